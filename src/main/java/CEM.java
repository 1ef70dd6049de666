/**
 * Keeps a chain as a singly linked list of equations, identified by equation name in lookups and
 * removals; siguiente links chains inside CCEM.
 */
public class CEM {
	String nombre;
	ecuacion raiz=null;
	CEM siguiente=null;
	public int longitud(){
		int i=0;
		ecuacion lecuacion=raiz;
		while (lecuacion!=null){
			i++;
			lecuacion=lecuacion.siguiente;
		}
		return i;	
	}
	/**
	 * Only the first equation is stored as given. Later ones are appended as clones at the tail,
	 * which is found by walking the whole list.
	 */
	public void anadeEc(ecuacion lecuacion){
		if (raiz==null)
			raiz=lecuacion;
		else{
			ecuacion fin;
			for (fin=raiz;fin.siguiente!=null;fin=fin.siguiente);
			fin.siguiente=lecuacion.clonar();
		}
			
	}
	public boolean contieneEc(ecuacion lecuacion){
		boolean find=false;
		ecuacion actual=raiz;
		if (raiz.nombre.compareTo(lecuacion.nombre)==0)
			find=true;
		else 
			while (find==false&&actual!=null){
				if (actual.nombre.compareTo(lecuacion.nombre)==0)
					find=true;
				else actual=actual.siguiente;
			}
		return find;
	}
	public void muestra(){
		ecuacion lecuacion=raiz;
		while (lecuacion!=null){
			System.out.print(lecuacion.nombre+" ");
			lecuacion=lecuacion.siguiente;
		}
		System.out.println();
	}
	/**
	 * Removes only the first equation whose name matches; an absent name or an empty list leaves
	 * the chain unchanged.
	 */
	public void borraEc(ecuacion lecuacion){
		boolean find=false;
		if (raiz!=null)
		if (raiz.nombre.compareTo(lecuacion.nombre)==0)
				raiz=raiz.siguiente;
			else{
				ecuacion anterior=raiz;
				ecuacion actual=anterior.siguiente;
				while (actual!=null && find==false){
					if (actual.nombre.compareTo(lecuacion.nombre)==0){
						find=true;
						anterior.siguiente=actual.siguiente;
					}
					else{
						anterior=actual;
						actual=actual.siguiente;
					}
				}
		}
	}
	/**
	 * Every equation is cloned before anadeEc, so the copy shares no equation with this chain. The
	 * chain link siguiente is not copied.
	 */
	public CEM clonar(){
		CEM lcem=new CEM();
		lcem.nombre=nombre;
		for (ecuacion lecuacion=raiz;lecuacion!=null;lecuacion=lecuacion.siguiente)
			lcem.anadeEc(lecuacion.clonar());
		return lcem;
	}
	public boolean esVacia(){
		return raiz==null;
	}
}
