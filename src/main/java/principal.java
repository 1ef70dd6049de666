/*
 * Entry point: loads the system from the path in the first argument, reading it as XML when the
 * path ends in .xml and as text otherwise, then shows it through a CPCvall in an 800x600 window
 * whose closing ends the program.
 */
import java.awt.BorderLayout;

import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Arranque: carga la descripcion del sistema dada, la muestra y abre la ventana del CPC.
 */
public class principal {
	public static void main(String[] args){
		if (args.length==0){
			System.out.println("Uso: principal <fichero de descripcion del sistema (.txt o .xml)>");
			return;
		}
		descSist sistema=new descSist();
		if (args[0].endsWith(".xml"))
			sistema.desdeXml(args[0]);
		else
			sistema.desdeTxt(args[0]);
		sistema.muestra();
		CPC cpc=new CPCvall();
		JPanel panel=new JPanel(new BorderLayout());
		cpc.asignaPanel(panel);
		cpc.actualizaSistema(sistema);
		JFrame ventana=new JFrame(sistema.nombre);
		ventana.getContentPane().add(panel);
		ventana.setSize(800,600);
		ventana.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		ventana.setVisible(true);
	}
}
