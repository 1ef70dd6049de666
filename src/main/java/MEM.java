/**
 * Holds a model as a linked list of interpretation clones and keeps in variables every head and
 * tail variable they mention, without repeats; cadena names the chain the model came from.
 */
public class MEM {
	String nombre;
	String cadena;
	listaVar variables;
	interpretacion raiz=null;
	MEM siguiente;
	camino ciclos;
	public MEM(){
		super();
		variables=new listaVar();
	}
	/**
	 * Copies interpretations and variables only. nombre and cadena stay unset in the copy, and
	 * CMEM assigns them when it records a model.
	 */
	public MEM clonar(){
		MEM lmem=new MEM();
		for (interpretacion linterpretacion=raiz;linterpretacion!=null;linterpretacion=linterpretacion.siguiente)
			lmem.anadeInt(linterpretacion.clonar());
		lmem.variables=variables.clonar();
		return lmem;
	}
	/**
	 * Matches by interpretation name only.
	 */
	public boolean contieneInt(interpretacion lint){
		interpretacion linterpretacion=raiz;
		while (linterpretacion!=null){
			if (linterpretacion.nombre.compareTo(lint.nombre)==0)
				return true;
			linterpretacion=linterpretacion.siguiente;
		}
		return false;
	}
	/**
	 * Variables are collected before the interpretation is appended, and a null head or tail is
	 * skipped.
	 */
	public void anadeInt(interpretacion lint){
		if (lint.cabeza!=null)
			if (!variables.contieneVar(lint.cabeza))
				variables.anadeVar(lint.cabeza.clonar());
		if (lint.cola!=null){
			variable lvariable=lint.cola.raiz;
			while (lvariable!=null){
				if (!variables.contieneVar(lvariable))
					variables.anadeVar(lvariable.clonar());
				lvariable=lvariable.siguiente;
			}
		}
		if (raiz==null)
			raiz=lint.clonar();
		else{
			interpretacion fin;
			for (fin=raiz;fin.siguiente!=null;fin=fin.siguiente);
			fin.siguiente=lint.clonar();
		}
	}
	public void muestra(){
		System.out.println(nombre);
		System.out.println(cadena);
		interpretacion lint=raiz;
		while(lint!=null){
			lint.muestra();
			lint=lint.siguiente;
		}
		System.out.println("Lista de variables del modelo: ");
		variables.muestra();
		System.out.println("\n");
	}
	public int longitud(){
		int i=0;
		interpretacion lint=raiz;
		while(lint!=null){
			i++;
			lint=lint.siguiente;
		}
		return i;
	}
}
