import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

import javax.swing.JPanel;

import org.apache.crimson.tree.ElementNode;
import org.apache.crimson.tree.XmlDocument;
import org.w3c.dom.Element;

/**
 * El proposito de esta clase es aplicar el Conjunto Predictivo Completo a
 *un sistema lineal.
 * Herencia: Ninguna.
 * Campos:
 * @param destino Sera el panel del interfaz principal donde se mostraran los resultados.
 * 			Se utiliza como referencia para crear la pestana /el panel con la nueva informacion.
 * @param interfaz Es una referencia a la interfaz grafica con la informacion sobre el CPC
 * @param cadenas Sera el conjunto de cadenas en las que se divide el sistema lineal tras aplicar el CPC
 * @param modelos Sera el conjunto de modelos resultados de aplicar el CPC al sistema lineal.
 * @param sistema Es el sistema lineal al que se aplica el CPC Valladares
 * Constructora: Crea un CPCvall
 * Metodos publicos:
 * 	- Calcula las cadenas (y ciclos) y muestra los resultados.
 * 	- Calcula los modelos, dando como resultado el conjunto predictivo completo.
 */
public class CPCvall implements CPC,ActionListener {
	JPanel destino;
	intCPCVall interfaz;
	CCEM cadenas;
	CMEM modelos;
	descSist sistema;
	/**
	 * @see CPC.actualizaSistema();
	 */
	public void actualizaSistema(descSist sistema){
		this.sistema=sistema;
	}
	/**
	 * @see CPC.limpiaPaneles();
	 */
	public void limpiaPaneles(){
		interfaz.textoCCEM.setText("");
		interfaz.textoCMEM.setText("");
		interfaz.textoCPC.setText("");
	}
	/**
	 * Commands are matched by exact text. "Calcular CMEM" reads cadenas, so "Calcular CCEM" must
	 * have run first.
	 */
	public void actionPerformed(ActionEvent e){
		System.out.println(e.getActionCommand());
		if (e.getActionCommand().equals("Calcular CCEM")){
			interfaz.textoCCEM.setText("");
			calcularCadenas();
			interfaz.imprimeCadenas(cadenas);
		}
		if (e.getActionCommand().equals("Calcular CMEM")){
			interfaz.textoCMEM.setText("");
			calcularModelos();
			interfaz.imprimeModelos(modelos);
		}
		if (e.getActionCommand().equals("Calcular CPC"))
			calcularCPC(sistema);
	}
	/**
	 * Asigna el panel donde se mostrara la interfaz del CPC.
	 * @param destino panel donde se creara la interfaz.
	 *
	 */
	public void asignaPanel(JPanel destino){
		this.destino=destino;
		interfaz=new intCPCVall(this.destino,this);
	}
	public CPCvall(){
		super();
	}
	/**
	 * Calculara todas las cadenas, modelos y ciclos del sistema lineal.
	 * @param sistema sobre el que queremos aplicar el CPC
	 */
	public void calcularCPC(descSist sistema){
		this.sistema=sistema;
		this.calcularCadenas();
		this.calcularModelos();
		calcularCiclos();
		aXml();
	}
	/**
	 * Calculara las cadenas.
	 *
	 */
	public void calcularCadenas(){
		cadenas=new CCEM(this.sistema);
	}
	/**
	 * Calculara el conjunto predictivo completo
	 *
	 */
	public void calcularModelos(){
		modelos=new CMEM(this.sistema);
		CEM lcem=cadenas.raiz;
		while (lcem!=null){
			modelos.ConstruirModelos(lcem);
			lcem=lcem.siguiente;
		}
	}
	public void calcularCiclos(){
		modelos.calcularCiclos();
	}
	/**
	 * Writes sal.xml in the working directory with ISO-8859-1 encoding; a write failure is only
	 * reported on stderr.
	 */
	public void aXml(){
		//generar el documento xml. en dom.
		XmlDocument doc=new XmlDocument();
		ElementNode root;
		root=(ElementNode)doc.createElement("CCEM");
		doc.appendChild(root);
		root.setAttribute("nom_stma",sistema.nombre);
		CEM lcem=cadenas.raiz;
		// One pointer walks the models across all chains. This relies on calcularModelos appending
		// each chain's models together and in chain order; a chain without models leaves the
		// pointer where it is.
		MEM lmem=modelos.raiz;
		Element cadena;
		Element dato;
		while (lcem!=null){
			cadena=doc.createElement("CADENA");
			cadena.setAttribute("id_cadena", lcem.nombre);
			// si_PC is "si" when any model names this chain.
			if (modelos.ContieneCadena(lcem))
				cadena.setAttribute("si_PC","si");
			else cadena.setAttribute("si_PC","no");
			ecuacion lecuacion=lcem.raiz;
			while (lecuacion!=null){
				dato=doc.createElement("nombre_modelo");
				dato.appendChild(doc.createTextNode(lecuacion.nombre));
				cadena.appendChild(dato);
				lecuacion=lecuacion.siguiente;
			}
			boolean usada=false;
			while (lmem!=null&&lmem.cadena.compareTo(lcem.nombre)==0){
				Element modelo=doc.createElement("MEM");
				modelo.setAttribute("id", lmem.nombre);
				// Only the first model of each chain is marked usado="si".
				if (usada==false){
					usada=true;
					modelo.setAttribute("usado","si");
				}
				else
					modelo.setAttribute("usado","no");
				interpretacion lint=lmem.raiz;
				while (lint!=null){
					dato=doc.createElement("nombre_interpretacion");
					dato.appendChild(doc.createTextNode(lint.nombre));
					modelo.appendChild(dato);
					lint=lint.siguiente;
				}
				cadena.appendChild(modelo);
				lmem=lmem.siguiente;
			}
			lcem=lcem.siguiente;
			root.appendChild(cadena);
		}
		// The document declares cadena.dtd as its external DTD.
		doc.setDoctype(null, "cadena.dtd", null);
		try{
			OutputStreamWriter fw=new OutputStreamWriter(new FileOutputStream("sal.xml"),"ISO-8859-1");
			doc.write(fw,"ISO-8859-1");
			fw.close();
		}
		catch(IOException excepcion) {
			System.err.println("Error escribiendo a fichero");
		}
	}
}
