/*
 * Drives CPCvall as a user would: it loads a system description, attaches a panel and clicks the
 * CCEM, CMEM and CPC buttons. It then checks the resulting texts, the chain list, the sal.xml file
 * and the printed paths. The cpc helper repeats principal's setup, and cadenas flattens the chain
 * list into one comparable string. The polibox example must give three chains and 23 models, and a
 * file of three sensed equations must give three pairwise chains. In the ciclo example only one
 * path may be flagged as cyclic.
 */
import static org.junit.Assert.*;

import java.awt.BorderLayout;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import javax.swing.JPanel;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

public class CPCvallTest {
    
    @Rule
    public TemporaryFolder carpeta = new TemporaryFolder();
    
    /**
     * Walks each chain and, inside it, each equation, putting a space after every name and "| "
     * after every chain; chains E1_1 E2_1 and E1_1 E3_1 give "E1_1 E2_1 | E1_1 E3_1 | ", and an
     * empty list gives "".
     */
    static String cadenas(CCEM ccem){
        String aux="";
        for (CEM c=ccem.raiz;c!=null;c=c.siguiente){
            for (ecuacion e=c.raiz;e!=null;e=e.siguiente)
                aux += e.nombre+" ";
            aux += "| ";
        }
        return aux;
    }
    
    // As principal joins it: a BorderLayout panel, then the system.
    static CPCvall cpc(String fichero){
        descSist sistema = new descSist();
        sistema.desdeTxt(fichero);
        CPCvall cpc = new CPCvall();
        cpc.asignaPanel(new JPanel(new BorderLayout()));
        cpc.actualizaSistema(sistema);
        return cpc;
    }
    
    @Test
    public void botonCalcularCCEMMuestraLasCadenas(){
        CPCvall cpc = cpc("ejemplos/polibox.txt");
        cpc.interfaz.botonCalcularCCEM.doClick();
        String texto = cpc.interfaz.textoCCEM.getText();
        assertTrue(texto, texto.contains("Cadena 1: M1_1 A1_1 M2_1 "));
        assertTrue(texto, texto.contains("Cadena 2: M1_1 A1_1 A2_1 M3_1 "));
        assertTrue(texto, texto.contains("Cadena 3: M2_1 A2_1 M3_1 "));
        assertFalse(texto, texto.contains("Cadena 4"));
    }
    
    @Test
    public void botonCalcularCMEMMuestraLosModelos(){
        CPCvall cpc = cpc("ejemplos/polibox.txt");
        cpc.interfaz.botonCalcularCCEM.doClick();
        cpc.interfaz.botonCalcularCMEM.doClick();
        String texto = cpc.interfaz.textoCMEM.getText();
        assertTrue(texto, texto.contains("Modelo 1(CEM1): \nx := M1_1_1(  a c )\nx := A1_1_2(  f y )\ny := M2_1_1(  b d )\n"));
        // Model 23 being present and model 24 absent pins the count at 23.
        assertTrue(texto, texto.contains("Modelo 23("));
        assertFalse(texto, texto.contains("Modelo 24("));
    }
    
    // Chains and models that differ from a kept one only in their last element are new ones.
    @Test
    public void tresSensoresDanTresCadenasYTresModelos() throws Exception{
        File f = carpeta.newFile("sensores.txt");
        // Three equations each tie the unobserved x to one observed variable, a, b or c, as the
        // models checked below show.
        Files.write(f.toPath(), "E1_1\nx\n$\na\n$\nx\na\n$\n$\nE2_1\nx\n$\nb\n$\nx\nb\n$\n$\nE3_1\nx\n$\nc\n$\nx\nc\n$\n$\n$\n".getBytes());
        CPCvall cpc = cpc(f.getPath());
        cpc.interfaz.botonCalcularCCEM.doClick();
        cpc.interfaz.botonCalcularCMEM.doClick();
        // Any two of the three equations form a chain, listed in equation order, and no chain
        // holds all three.
        assertEquals("E1_1 E2_1 | E1_1 E3_1 | E2_1 E3_1 | ", cadenas(cpc.cadenas));
        String texto = cpc.interfaz.textoCMEM.getText();
        assertTrue(texto, texto.contains("Modelo 1(CEM1): \nx := E1_1_1(  a )\nx := E2_1_1(  b )\n"));
        assertTrue(texto, texto.contains("Modelo 2(CEM2): \nx := E1_1_1(  a )\nx := E3_1_1(  c )\n"));
        assertTrue(texto, texto.contains("Modelo 3(CEM3): \nx := E2_1_1(  b )\nx := E3_1_1(  c )\n"));
        assertFalse(texto, texto.contains("Modelo 4("));
    }
    
    @Test
    public void botonCalcularCPCEscribeSalXmlValido() throws Exception{
        // sal.xml lands in the working directory, so deleting it first keeps a file left by an
        // earlier run from passing the test.
        new File("sal.xml").delete();
        CPCvall cpc = cpc("ejemplos/polibox.txt");
        cpc.interfaz.botonCalcularCPC.doClick();
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newDefaultInstance();
        dbf.setValidating(true);
        javax.xml.parsers.DocumentBuilder db = dbf.newDocumentBuilder();
        // DefaultHandler ignores validation errors, so rethrowing them makes any breach of the
        // declared document type fail the parse.
        db.setErrorHandler(new DefaultHandler(){
            public void error(SAXParseException e) throws SAXParseException { throw e; }
        });
        Document doc = db.parse(new File("sal.xml"));
        NodeList lista = doc.getElementsByTagName("CADENA");
        assertEquals(3, lista.getLength());
        String[] ecuaciones = {"M1_1 A1_1 M2_1 ", "M1_1 A1_1 A2_1 M3_1 ", "M2_1 A2_1 M3_1 "};
        for (int i=0;i<3;i++){
            Element cadena = (Element) lista.item(i);
            assertEquals("CEM"+(i+1), cadena.getAttribute("id_cadena"));
            assertEquals("si", cadena.getAttribute("si_PC"));
            NodeList nombres = cadena.getElementsByTagName("nombre_modelo");
            String aux = "";
            for (int j=0;j<nombres.getLength();j++)
                aux += nombres.item(j).getTextContent()+" ";
            assertEquals(ecuaciones[i], aux);
            NodeList mem = cadena.getElementsByTagName("MEM");
            assertTrue(mem.getLength()>0);
            // Within each chain the first MEM is marked used and every later one unused.
            assertEquals("si", ((Element) mem.item(0)).getAttribute("usado"));
            for (int j=1;j<mem.getLength();j++)
                assertEquals("no", ((Element) mem.item(j)).getAttribute("usado"));
        }
        assertTrue(doc.getElementsByTagName("nombre_interpretacion").getLength()>0);
    }
    
    @Test
    public void botonCalcularCPCMarcaSoloElCaminoConCiclos(){
        CPCvall cpc = cpc("ejemplos/ciclo.txt");
        PrintStream antes = System.out;
        ByteArrayOutputStream salida = new ByteArrayOutputStream();
        // Printed output is captured, and System.out is restored in finally so a failing click
        // does not leave later tests writing into the buffer.
        System.setOut(new PrintStream(salida));
        try {
            cpc.interfaz.botonCalcularCPC.doClick();
        } finally {
            System.setOut(antes);
        }
        // Carriage returns are dropped so the checks hold with either line ending.
        String texto = salida.toString().replace("\r", "");
        assertTrue(texto, texto.contains("r E1_1_1 v E2_1_1 r E3_1_1 c HOJA \nCAMINO CON CICLOS\n"));
        assertTrue(texto, texto.contains("b HOJA \nCamino total"));
        assertTrue(texto, texto.contains("a HOJA \n"));
        // The paths ending at leaves a and b must not carry the cycle mark that follows the r
        // E1_1_1 v E2_1_1 r E3_1_1 c path.
        assertFalse(texto, texto.contains("a HOJA \nCAMINO CON CICLOS"));
        assertFalse(texto, texto.contains("b HOJA \nCAMINO CON CICLOS"));
    }
}
