/**
 *Clase camino: tipo camino
 *
 */


public class camino {
	public pasoCamino raiz=null;
	public camino siguiente=null;
	public camino(){
		super();
	}
	/**
	 * Each step goes through anadePaso, which clones it, so the copy shares no steps with this
	 * path.
	 */
	public camino clonar(){
		camino lcamino=new camino();
		pasoCamino paso=raiz;
		while (paso!=null){
			lcamino.anadePaso(paso);
			paso=paso.siguiente;
		}
		return lcamino;
	}
	/**
	 * Appends a clone of the step at the tail, walking the whole path to find it.
	 */
	public void anadePaso(pasoCamino paso){
			if (raiz==null)
				raiz=paso.clonar();
			else{
				pasoCamino fin;
					for (fin=raiz;fin.siguiente!=null;fin=fin.siguiente);
				fin.siguiente=paso.clonar();
			}
	}
	public void mostrar(){
		pasoCamino paso=raiz;
		while (paso!=null){
			// A step with no interpretation prints as HOJA.
			if (paso.interpretacion==null)
				System.out.print(paso.variable.nombre+" HOJA");
			else
				System.out.print(paso.variable.nombre+" "+paso.interpretacion.nombre+" ");
			paso=paso.siguiente;
		}
		System.out.println();
	}
}
