/*
 * Checks that descSist builds the same linked structure from text and from XML: components holding
 * equations, equations holding interpretations with a head and a tail, and the lists of observed
 * and unobserved variables. The helpers turn those lists into strings, marking observed variables
 * with + and others with -.
 */
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class descSistTest {
    
    @Rule
    public TemporaryFolder carpeta = new TemporaryFolder();
    
    /**
     * For example, observed a followed by unobserved x gives "a+ x-", and an empty list gives "".
     */
    static String nombres(listaVar lista){
        String aux="";
        for (variable v=lista.raiz;v!=null;v=v.siguiente)
            aux += v.nombre+(v.observada ? "+" : "-")+" ";
        return aux.trim();
    }
    
    /**
     * Each interpretation is written as name:head(tail), so M1_1_1 with head x and tail a, c reads
     * "M1_1_1:x-(a+ c+)".
     */
    static String interpretaciones(ecuacion ec){
        String aux="";
        for (interpretacion i=ec.raiz;i!=null;i=i.siguiente)
            aux += i.nombre+":"+i.cabeza.nombre+(i.cabeza.observada ? "+" : "-")+"("+nombres(i.cola)+") ";
        return aux.trim();
    }
    
    // Both formats of polibox must give the same components, equations, interpretations and lists.
    static void compruebaPolibox(descSist sistema){
        String comps="";
        for (componente c=sistema.raiz;c!=null;c=c.siguiente)
            comps += c.nombre+"/"+c.raiz.nombre+"/"+c.raiz.raiz.nombre+" ";
        assertEquals("M1/M1_1/M1_1 M2/M2_1/M2_1 M3/M3_1/M3_1 A1/A1_1/A1_1 A2/A2_1/A2_1", comps.trim());
        ecuacion m1 = sistema.raiz.raiz.raiz;
        assertEquals("M1_1_1:x-(a+ c+) M1_1_2:a+(x- c+) M1_1_3:c+(x- a+)", interpretaciones(m1));
        // A1 is the fourth component, reached by three siguiente steps from the first.
        ecuacion a1 = sistema.raiz.siguiente.siguiente.siguiente.raiz.raiz;
        assertEquals("A1_1_1:f+(x- y-) A1_1_2:x-(f+ y-) A1_1_3:y-(f+ x-)", interpretaciones(a1));
        assertEquals("a+ c+ b+ d+ e+ f+ g+", nombres(sistema.obs));
        assertEquals("x- y- z-", nombres(sistema.noobs));
    }
    
    @Test
    public void cargaPoliboxTxt(){
        descSist sistema = new descSist();
        sistema.desdeTxt("ejemplos/polibox.txt");
        compruebaPolibox(sistema);
        assertEquals("x- a+ c+", nombres(sistema.raiz.raiz.raiz.variables));
    }
    
    @Test
    public void cargaPoliboxXmlComoElTxt(){
        descSist sistema = new descSist();
        sistema.desdeXml("ejemplos/polibox.xml");
        assertEquals("polibox", sistema.nombre);
        compruebaPolibox(sistema);
        CCEM xml = new CCEM(sistema);
        descSist txt = new descSist();
        txt.desdeTxt("ejemplos/polibox.txt");
        // Both loads must also yield identical CCEM chains, not just an equal structure.
        assertEquals(CPCvallTest.cadenas(new CCEM(txt)), CPCvallTest.cadenas(xml));
    }
    
    @Test
    public void txtQueAcabaAntesGuardaLoLeido() throws Exception{
        File f = carpeta.newFile("corto.txt");
        // The text ends after an empty line and a truncated second block, and only the complete E1
        // block is kept.
        Files.write(f.toPath(), "E1_1\nx\n$\na\n$\nx\na\n$\n$\n\nE2_1\nx\n$\n".getBytes());
        descSist sistema = new descSist();
        sistema.desdeTxt(f.getPath());
        assertEquals("E1", sistema.raiz.nombre);
        assertNull(sistema.raiz.siguiente);
        assertEquals("E1_1_1:x-(a+)", interpretaciones(sistema.raiz.raiz.raiz));
        // The observed list holds only a, the one observed variable of the kept block.
        assertEquals("a+", nombres(sistema.obs));
    }
}
