/*
 * Shows a three-tab Swing view labelled CCEM, CMEM and CPC, each tab holding a scrolled text pane
 * above a bar with Calcular and Guardar buttons and a progress bar. The constructor puts the
 * tabbed pane into the given panel and then builds the tabs in jbInit. The Calcular buttons
 * forward their action events to padre, which tells them apart by action command. imprimeCadenas
 * and imprimeModelos write formatted text for a CCEM chain list and a CMEM model list into the
 * first two panes; they only append, so each call adds after earlier output.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

public class intCPCVall {

    /**
     * Receives the Calcular action events; it is passed to addActionListener, so CPCvall must
     * implement ActionListener.
     */
    CPCvall padre;
    
    
    /**
     * Walks the CEM chain from lccem.raiz and, for each entry, writes a bold heading "Cadena k:"
     * numbered from 1 followed by the names of its equations in plain 12-point text on the same
     * line, for example "Cadena 1: e1 e2".
     */
    public void imprimeCadenas(CCEM lccem){  //Imprime todas las cadenas en el documento StyledDocument.
        
        int k=1;
        CEM cem;
        ecuacion ec;
        
        cem = lccem.raiz;
        
        StyledDocument doc = textoCCEM.getStyledDocument();
        SimpleAttributeSet negrita = new SimpleAttributeSet();
        StyleConstants.setFontFamily(negrita, "SansSerif");
        StyleConstants.setFontSize(negrita, 16);
        StyleConstants.setBold(negrita, true);      

        while(cem!=null){
            try {

                //Para poner en negrita  
                StyleConstants.setFontFamily(negrita, "SansSerif");
                StyleConstants.setFontSize(negrita, 16);
                StyleConstants.setBold(negrita, true);
                // Inserting at getLength appends to the end, so the offset is always valid.
                doc.insertString(doc.getLength(), "\nCadena "+k+": ", negrita);
                
                k++;
                
                ec = cem.raiz;
                
                while(ec!=null){
                    
                    StyleConstants.setFontFamily(negrita, "SansSerif");
                    StyleConstants.setFontSize(negrita, 12);
                    StyleConstants.setBold(negrita, false);                    
                    
                    doc.insertString(doc.getLength(), ec.nombre+" ",negrita);
                    
                    ec = ec.siguiente;
                }
                
                cem = cem.siguiente;

            } catch (BadLocationException ble) {
                System.err.println("Couldn't insert initial text.");
            }
        }
    }
    
    /**
     * For each MEM, writes a bold heading "Modelo k(cadena):" and then one line per interpretation
     * as "head := name(  v1 v2 )", for example "x := c1_1(  y z )"; every interpretation must have
     * a head.
     */
    public void imprimeModelos(CMEM lcmem){  //Imprime todas los modelos en el documento StyledDocument.

        int k=1;
        MEM mem;
        interpretacion inter;
        
        mem = lcmem.raiz;
        
        StyledDocument doc = textoCMEM.getStyledDocument();
        SimpleAttributeSet negrita = new SimpleAttributeSet();
        StyleConstants.setFontFamily(negrita, "SansSerif");
        StyleConstants.setFontSize(negrita, 16);
        StyleConstants.setBold(negrita, true);      

        while(mem!=null){
            try {

                //Para poner en negrita  
                StyleConstants.setFontFamily(negrita, "SansSerif");
                StyleConstants.setFontSize(negrita, 16);
                StyleConstants.setBold(negrita, true);
                doc.insertString(doc.getLength(), "\nModelo "+k+"("+mem.cadena+")"+": "+"\n", negrita);
                
                k++;
                
                inter = mem.raiz;
                
                while(inter!=null){
                    
                    StyleConstants.setFontFamily(negrita, "SansSerif");
                    StyleConstants.setFontSize(negrita, 12);
                    StyleConstants.setBold(negrita, false);                    
                    
                    doc.insertString(doc.getLength(), inter.cabeza.nombre+" := "+inter.nombre+"("+" ",negrita);
                    
                    variable var = inter.cola.raiz;

                    while(var!=null){

                        doc.insertString(doc.getLength()," "+var.nombre,negrita);

                        var = var.siguiente;
                    }
                    
                    doc.insertString(doc.getLength()," )\n",negrita);
                    
                    inter = inter.siguiente;
                }
                
                mem = mem.siguiente;

            } catch (BadLocationException ble) {
                System.err.println("Couldn't insert initial text.");
            }
        }
    }

    /**
     * Field initializers have already created every component, so the tabbed pane can be added to
     * p before jbInit fills it; "Center" is BorderLayout's centre constraint. An exception in
     * jbInit is printed and leaves a partly built view.
     */
    public intCPCVall(JPanel p, CPCvall padre){
        this.padre = padre;
        
        p.add(jTabbedPane1, "Center");
        
        try{
            jbInit();
        }catch(Exception e){
            e.printStackTrace();
        }
        
    }
    
/**
 * Gives each tab panel its BorderLayout, labels the buttons, wires the Calcular buttons to padre,
 * then adds the three tabs and puts each text scroll pane in the centre and its button bar in the
 * south.
 */
private void jbInit() throws Exception{

//********************************************************//
//Ventana del CCEM
//******************************************************** 

  panelCCEM.setLayout(borderLayout1);
  panelCMEM.setLayout(borderLayout2);
  panelCPC.setLayout(borderLayout3);

  botonGuardarCCEM.setText("Guardar");
  
  // padre listens to the three Calcular buttons and tells them apart by these command strings, so
  // changing them changes what padre receives.
  botonCalcularCCEM.setActionCommand("Calcular CCEM");
  botonCalcularCCEM.setText("Calcular");
  botonCalcularCCEM.addActionListener(padre);
  
//********************************************************//
//Ventana del CMEM
//********************************************************  
  
  botonGuardarCMEM.setText("Guardar");
  
  botonCalcularCMEM.setActionCommand("Calcular CMEM");
  botonCalcularCMEM.setText("Calcular");
  botonCalcularCMEM.addActionListener(padre);
  
//********************************************************//
//Ventana del CPC
//********************************************************  
  
  botonGuardarCPC.setText("Guardar");
  
  botonCalcularCPC.setActionCommand("Calcular CPC");
  botonCalcularCPC.setText("Calcular");
  botonCalcularCPC.addActionListener(padre);
  
  
  // Tab titles in index order 0 to 2.
  jTabbedPane1.add(panelCCEM, "CCEM");
  jTabbedPane1.add(panelCMEM, "CMEM");
  jTabbedPane1.add(panelCPC, "CPC");
  
  // Each bar panel keeps JPanel's default FlowLayout, so its parts show left to right in the order
  // added: Calcular, Guardar, progress bar.
  panelCPC.add(jPanel3, "South");
  jPanel3.add(botonCalcularCPC);
  jPanel3.add(botonGuardarCPC);
  jPanel3.add(progresoCPC);
  panelCPC.add(scrollTextoCPC, "Center");
  
  panelCMEM.add(scrollTextoCMEM, "Center");
  panelCCEM.add(scrollTextoCCEM, "Center");
  
  panelCMEM.add(jPanel2, "South");
  jPanel2.add(botonCalcularCMEM);
  jPanel2.add(botonGuardarCMEM);
  jPanel2.add(progresoCMEM);
  panelCCEM.add(jPanel1, "South");
  jPanel1.add(botonCalcularCCEM);
  jPanel1.add(botonGuardarCCEM);
  jPanel1.add(progresoCCEM);
  
}
    JTabbedPane jTabbedPane1 = new JTabbedPane();
    JPanel panelCCEM = new JPanel();
    JPanel panelCMEM = new JPanel();
    JPanel panelCPC = new JPanel();
    
    BorderLayout borderLayout1 = new BorderLayout();
    BorderLayout borderLayout2 = new BorderLayout();
    BorderLayout borderLayout3 = new BorderLayout();
    
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    
    /**
     * textoCCEM receives imprimeCadenas output and textoCMEM imprimeModelos output; each pane is
     * wrapped in its scroll pane when the field is created.
     */
    JTextPane textoCCEM = new JTextPane();
    JScrollPane scrollTextoCCEM = new JScrollPane(textoCCEM);
  
    JTextPane textoCMEM = new JTextPane();
    JScrollPane scrollTextoCMEM = new JScrollPane(textoCMEM);
    
    JTextPane textoCPC = new JTextPane();
    JScrollPane scrollTextoCPC = new JScrollPane(textoCPC);  
    
    JButton botonGuardarCCEM = new JButton();
    JButton botonCalcularCCEM = new JButton();
    JProgressBar progresoCCEM = new JProgressBar();
    
    JButton botonGuardarCMEM = new JButton();
    JButton botonCalcularCMEM = new JButton();
    JProgressBar progresoCMEM = new JProgressBar();    
    
    JButton botonGuardarCPC = new JButton();
    JButton botonCalcularCPC = new JButton();
    JProgressBar progresoCPC = new JProgressBar();
    
    Dimension dimension1 = jTabbedPane1.getMaximumSize();
    Dimension dimension2 = jTabbedPane1.getMaximumSize();
}
