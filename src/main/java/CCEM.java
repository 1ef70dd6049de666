/**
 * Builds the set of equation chains of a system as soon as it is constructed. Clones of every
 * equation from every component and model are pooled. Each pooled equation in turn seeds a chain,
 * and Justificar grows that chain recursively by adding equations that share a pending unobserved
 * variable. A chain is kept only when no unobserved variable is pending and no chain with the same
 * equation names exists. Kept chains are named CEM1, CEM2 and so on, and linked from raiz in the
 * order they are found.
 */
public class CCEM {
	CEM raiz;
	int numcadenas=0;
	public int longitud(){
		int i=0;
		for (CEM lcem=raiz;lcem!=null;lcem=lcem.siguiente)
			i++;
		return i;	
	}

	/**
	 * Two chains count as equal when they have the same length and every equation name of lcem
	 * occurs in lcem2, so E1 E2 matches E2 E1.
	 */
	public boolean contiene(CEM lcem){
		CEM lcem2=raiz;
		boolean find=false;
		while (lcem2!=null&&find==false){
			if (lcem2.longitud()==lcem.longitud()){
				boolean itera=true;
				ecuacion lecuacion=lcem.raiz;
				while (lecuacion!=null&&itera){
					itera=lcem2.contieneEc(lecuacion);
					lecuacion=lecuacion.siguiente;
				}
				if (itera)
					find=true;
			}
			lcem2=lcem2.siguiente;
		}
		return find;
	}
	public CCEM(descSist sistema){
		super();
		raiz=null;
		CalcularCadenas(sistema);
		
	}
	public void aXml(String archivo){
		  
		}
	public void CalcularCadenas(descSist sistema){
		listaEc ListaEc=new listaEc();
		for (componente lcomp=sistema.raiz;lcomp!=null;lcomp=lcomp.siguiente)
			for(modelo lmod=lcomp.raiz;lmod!=null;lmod=lmod.siguiente)
				for (ecuacion lecuacion=lmod.raiz;lecuacion!=null;lecuacion=lecuacion.siguiente){
					ListaEc.anadeEc(lecuacion.clonar());
				}
		// Each pass seeds a chain with the head equation. The candidates for growing it are a copy
		// of the list left after avanza, so the seed is not offered to itself.
		while (!ListaEc.esVacia()){
			ecuacion lecuacion=ListaEc.raiz.clonar();
			CEM lcem=new CEM();
			ListaEc.avanza();
			ConstruirCadena(lcem,lecuacion,ListaEc.clonar());
		}

	}
	public void ConstruirCadena(CEM cem, ecuacion lecuacion,listaEc ListaEc){
		cem.anadeEc(lecuacion);
		listaVar centro=new listaVar();
		for (variable lvariable=lecuacion.variables.raiz;lvariable!=null;lvariable=lvariable.siguiente)
			if (lvariable.observada==false)
				centro.anadeVar(lvariable.clonar());
		listaVar exterior=new listaVar();
		Justificar(cem,centro,exterior,ListaEc);
	}
	/**
	 * centro holds pending unobserved variables, exterior holds those already covered, and ListaEc
	 * holds the unused equations. Each equation that contains the first pending variable and is
	 * not yet in the chain opens its own branch on clones, so sibling branches never share state.
	 * If no equation contains that variable, the branch ends without a chain.
	 */
	public void Justificar(CEM lcem,listaVar centro,listaVar exterior,listaEc ListaEc){
		if (centro.esVacia()){
			if(!contiene(lcem)){
				numcadenas++;lcem.muestra();
				anadeCEM(lcem,"CEM"+numcadenas);
			}
		}
		else{
			variable lvariable=centro.raiz;
			for(ecuacion lecuacion=ListaEc.raiz;lecuacion!=null;lecuacion=lecuacion.siguiente)
				if (lecuacion.contieneVar(lvariable))
					if (!lcem.contieneEc(lecuacion)){
						listaEc exteriorLEC=ListaEc.clonar();
						CEM exteriorCEM=lcem.clonar();
						listaVar exteriorLV=exterior.clonar();
						listaVar centroLV=centro.clonar();
						exteriorLEC.borraEc(lecuacion);
						exteriorCEM.anadeEc(lecuacion);
						exteriorLV.anadeVar(lvariable.clonar());
						// New pending variables are the equation's unobserved ones that are not
						// already covered or pending. The chosen variable is in exteriorLV by now,
						// so it is never queued again.
						for (variable lvari=lecuacion.variables.raiz;lvari!=null;lvari=lvari.siguiente){
							if (lvari.observada==false)
								if (!exteriorLV.contieneVar(lvari))
									if (!centroLV.contieneVar(lvari)){
										centroLV.anadeVar(lvari.clonar());
									}
						}
						centroLV.borraVar(lvariable);
						Justificar(exteriorCEM,centroLV,exteriorLV,exteriorLEC);
					}
		}
	}
	private void anadeCEM(CEM lcem,String nombre){
		lcem.nombre=nombre;
		if (raiz==null)
			raiz=lcem;
		else{
			CEM fin;
			for (fin=raiz;fin.siguiente!=null;fin=fin.siguiente);
			fin.siguiente=lcem;
		}
	}
}
