/**
 * Derives models from the chains. ConstruirModelos seeds one search per interpretation of each
 * equation of a chain, and ConstruirModelo extends it recursively by assigning interpretations of
 * the chain's remaining equations to pending unobserved variables. Complete models that are new by
 * interpretation names are numbered, linked from raiz and tagged with the chain name held in
 * nomcad, so ConstruirModelos must run per chain before calcularCiclos. calcularCiclos then
 * builds, per model, a tree of variables expanded through interpretations, marks resolvable nodes
 * and prints every root-to-leaf path, flagging those that repeat a variable.
 */
public class CMEM {
	descSist sistema;
	MEM raiz;
	int llamadas;
	String nomcad;
	public CMEM(descSist sistema){
		super();
		this.sistema=sistema;
	}
	private void anadeModelo(MEM lmem){
		if (raiz==null)
			raiz=lmem;
		else{
			MEM fin;
			for (fin=raiz;fin.siguiente!=null;fin=fin.siguiente);
			fin.siguiente=lmem;
		}
	}
	public boolean ContieneCadena(CEM lcem){
		MEM lmem=raiz;
		while (lmem!=null){
			if (lmem.cadena.compareTo(lcem.nombre)==0)
				return true;
			lmem=lmem.siguiente;
		}
		return false;
	}
	/**
	 * Each seed starts from a fresh clone of the chain minus the seed's equation. Its pending list
	 * holds the unobserved tail variables and head variable of the interpretation.
	 */
	public void ConstruirModelos(CEM lcem){
		nomcad=lcem.nombre;
		ecuacion lecuacion=lcem.raiz;
		while (lecuacion!=null){
			interpretacion linterpretacion=lecuacion.raiz;
			while (linterpretacion!=null){
				MEM lmem=new MEM();
				CEM cmem=lcem.clonar();
				lmem.anadeInt(linterpretacion.clonar());
				listaVar centro=new listaVar();
				
				for (variable lvariable=linterpretacion.cola.raiz;lvariable!=null;lvariable=lvariable.siguiente)
					if (lvariable.observada==false)
						centro.anadeVar(lvariable.clonar());
				variable lvariable=linterpretacion.cabeza;
				if (lvariable.observada==false)
					centro.anadeVar(lvariable.clonar());
			
				listaVar exterior=new listaVar();
				cmem.borraEc(lecuacion);
				ConstruirModelo(lmem,cmem,centro,exterior);
				linterpretacion=linterpretacion.siguiente;
			
			}
			lecuacion=lecuacion.siguiente;
		}
	}
	/**
	 * mexterior, cexterior, exterior and Lexterior are snapshots taken on entry. The loop below
	 * mutates lmem, lcem and pendientes before each recursive call and restores them afterwards,
	 * so every alternative interpretation starts from the same state.
	 */
	public void ConstruirModelo(MEM lmem,CEM lcem, listaVar pendientes,listaVar resueltas){
		MEM mexterior=lmem.clonar();
		CEM cexterior=lcem.clonar();
		listaVar exterior=pendientes.clonar();
		listaVar Lexterior=resueltas.clonar();
		// A model is recorded only when nothing is pending and every equation of the chain has
		// been used. With nothing pending but equations left, find stays false below and the
		// branch ends without a model.
		if (pendientes.esVacia()&& lcem.esVacia()){
			if(!contiene(lmem)){
				lmem.cadena=nomcad;
				lmem.nombre="MODELO "+(longitud()+1);
				lmem.muestra();anadeModelo(lmem);
			}
		}
		else{
			ecuacion lecuacion=lcem.raiz;
			
			while(lecuacion!=null){
				ecuacion cecuacion=lecuacion.clonar();
				boolean find=false;
				interpretacion linterpretacion=lecuacion.raiz;
				// Looks for the first interpretation of this equation whose head is the first
				// pending variable. Only equations offering one are tried, starting from that
				// interpretation.
				while (linterpretacion!=null&&find==false){
					if (!pendientes.esVacia())
						find=(pendientes.raiz.nombre.compareTo(linterpretacion.cabeza.nombre)==0);
					if (find==false)
						linterpretacion=linterpretacion.siguiente;
				}
					
				if (find){
					while (linterpretacion!=null){
						interpretacion lint=linterpretacion.clonar();
						// From there, any interpretation whose head is pending is taken. The
						// equation is used up, its head becomes resolved, and its unobserved tail
						// variables that are neither pending nor resolved become pending.
						if (pendientes.contieneVar(lint.cabeza)){
							if (!lmem.contieneInt(lint))
								lmem.anadeInt(lint.clonar());
							lcem.borraEc(cecuacion);
							pendientes.borraVar(lint.cabeza);
							for (variable lvar=lint.cola.raiz;lvar!=null;lvar=lvar.siguiente)
								if (pendientes.contieneVar(lvar)==false)
									if (lvar.observada==false)
										if (Lexterior.contieneVar(lvar)==false)
											pendientes.anadeVar(lvar.clonar());
							Lexterior.anadeVar(lint.cabeza.clonar());
							ConstruirModelo(lmem,lcem,pendientes,Lexterior);
						}
						linterpretacion=linterpretacion.siguiente;
						lmem=mexterior.clonar();
						lcem=cexterior.clonar();
						pendientes=exterior.clonar();
						Lexterior=resueltas.clonar();
					}
				}
				lecuacion=lecuacion.siguiente;
			}
		}
	}
	public void calcularCiclos(){
		MEM lmem=raiz;
		while (lmem!=null){
			interpretacion linterpretacion=lmem.raiz;
			listaInt ciclos=new listaInt();
			pasoCamino arbol=new pasoCamino(linterpretacion.cabeza.clonar(),linterpretacion.clonar());
			camino lcamino=new camino();
			variable lvariable=linterpretacion.cola.raiz;
			while (lvariable!=null){
				arbol.anadeHijo(new pasoCamino(lvariable.clonar(),new interpretacion("HOJA")));
				ciclos.anadeInt(linterpretacion.clonar());
				creaArbol(arbol,lmem,ciclos);
				lvariable=lvariable.siguiente;
			}
			calcularResolubles(arbol);
			camino camin=new camino();
			buscaCiclos(arbol,camin);
			lcamino.raiz=arbol;
			lmem=lmem.siguiente;
		}
	}
	/**
	 * Expands each child by the model's interpretations whose head matches the child's variable.
	 * lista records the interpretations already used, so each one enters the tree at most once and
	 * expansion stops even when variables depend on each other.
	 */
	public void creaArbol(pasoCamino arbol,MEM lmem,listaInt lista){
		for (int j=0;j<arbol.hijos.size();j++){
			pasoCamino hijo=(pasoCamino)(arbol.hijos.elementAt(j));
			interpretacion linterpretacion=lmem.raiz;
			variable lvariable=hijo.variable.clonar();
			while (linterpretacion!=null){
				if (linterpretacion.cabeza.nombre.compareTo(lvariable.nombre)==0)
					if (!lista.contieneInt(linterpretacion)){
						lista.anadeInt(linterpretacion.clonar());
						hijo.interpretacion=linterpretacion.clonar();
						for (variable lvari=linterpretacion.cola.raiz;lvari!=null;lvari=lvari.siguiente){
							hijo.anadeHijo(new pasoCamino(lvari.clonar(),new interpretacion("HOJA")));
							creaArbol(hijo,lmem,lista);
						}
					}
				linterpretacion=linterpretacion.siguiente;
			}
		}
	}
	/**
	 * Works bottom-up: a leaf is resolvable when its variable is observed, and an inner node when
	 * all its children are. For example, a node with leaves x observed and y unobserved is not
	 * resolvable.
	 */
	public void calcularResolubles(pasoCamino arbol){
		if (arbol.hijos.size()==0)
			arbol.resoluble=arbol.variable.observada;
		else{
			boolean resoluble=true;
			for (int i=0;i<arbol.hijos.size();i++){
				pasoCamino hijo=(pasoCamino)(arbol.hijos.elementAt(i));
				calcularResolubles(hijo);
				resoluble=resoluble&& hijo.resoluble;
			}
			arbol.resoluble=resoluble;
		}
	}
	/**
	 * Walks the tree depth-first, appends a clone of each node to the path and prints the path on
	 * reaching a leaf.
	 */
	public void buscaCiclos(pasoCamino arbol,camino lcamino){	
		lcamino.anadePaso(arbol);
		if (arbol.hijos.size()==0){
			System.out.println("Camino total encontrado: ");
			lcamino.mostrar();
			if (contieneCiclo(lcamino))
				System.out.println("CAMINO CON CICLOS");
			//Comprobar si el lcamino tiene ciclos o no.
		}
		else{
			for (int i=0;i<arbol.hijos.size();i++){
				pasoCamino hijo=(pasoCamino)(arbol.hijos.elementAt(i));
				camino caminon=lcamino.clonar();
				buscaCiclos(hijo,lcamino);
				lcamino=caminon.clonar();
			}
		}
	}
	/**
	 * A path has a cycle when a step's variable already appeared earlier on it, as in x a y b x.
	 */
	public boolean contieneCiclo(camino lcamino){
		listaVar nodos=new listaVar();
		pasoCamino lpaso=lcamino.raiz;
		while (lpaso!=null){
			if (nodos.contieneVar(lpaso.variable))
				return true;
			else{
				nodos.anadeVar(lpaso.variable.clonar());
			}
			lpaso=lpaso.siguiente;
		}
		return false;
	}
	public int longitud(){
		int i=0;
		for (MEM lmem=raiz;lmem!=null;lmem=lmem.siguiente)
			i++;
		return i;	
	}
	
	/**
	 * Uses the same test as for chains: equal length, and every interpretation name of lmem found
	 * in an existing model.
	 */
	public boolean contiene(MEM lmem){
		MEM modelo=raiz;
		boolean encontrado=false;
		while (modelo!=null&&encontrado==false){
			if (modelo.longitud()==lmem.longitud()){
				boolean itera=true;
				interpretacion int1=lmem.raiz;
				while (int1!=null&&itera){
					itera=modelo.contieneInt(int1);
					int1=int1.siguiente;
				}
				if (itera)
					encontrado=true;
			}
			modelo=modelo.siguiente;
		}
		return encontrado;
	}
	
}
