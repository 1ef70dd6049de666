/**
 * El proposito de esta clase es ser una clase "contenedora" de un conjunto de modelos.
 *Herencia: Ninguna
 *Campos:
 *@param raiz es la lista de modelos que contiene el componente.
 *Constructoras:
 *Con argumentos: otorga valores los introducidos directamente.
 *Metodos:
 *-AnadeMod() inserta modelo en un componente.
 *-Muestra() imprime datos del componente por pantalla
 */
public class componente {
	public String nombre;
	public modelo raiz;
	public componente siguiente;
	/**
	 * Starts with no models and unlinked from any other component.
	 */
	public componente(String nombre){
		super();
		this.nombre=nombre;
		this.raiz=null;
		this.siguiente=null;
	}
	/**
	 * AnadeMod
	 * Otorga un modelo al componente.
	 * @param lmod modelo a otorgar al componente.
	 */
	public void anadeMod(modelo lmod){
		// Appends at the tail; lmod is linked as given, so any models already chained after it
		// come along.
		if (raiz==null)
			raiz=lmod;
		else{
			for (modelo lm=raiz;lm!=null;lm=lm.siguiente){
				if (lm.siguiente==null){
					lm.siguiente=lmod;
					break;
				}
			}
		}
	}
	
	public void muestra(){
		System.out.println("Componente: "+this.nombre);
		modelo mod=raiz;
		System.out.println(" ** Modelos:");
		while (mod!=null){
			mod.muestra();
			mod=mod.siguiente;
		}
	}
}
