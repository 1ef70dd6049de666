/*
 * Builds a system description from a text file or an XML file: a chain of components starting at
 * raiz, each holding models that each hold one equation with its variables and interpretations,
 * plus system-wide lists of observed and unobserved variables. desdeTxt and desdeXml each create
 * fresh obs and noobs lists and append components to raiz without clearing it. Components are
 * matched by exact name through contieneComp and appended at the tail with anadeComp. The private
 * componente helper maps an equation name to its component name. muestra prints components and
 * then both variable lists, so one of the loaders must have run first.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class descSist {
    
    /**
     * From desdeTxt, the file name up to its first '.'; from desdeXml, the root element's nombre
     * attribute.
     */
    String nombre;
    /**
     * System-wide observed variables, one entry per distinct nombre and tipo, each a separate
     * object from the ones placed in equations; noobs below keeps the unobserved ones the same
     * way.
     */
    listaVar obs;
    listaVar noobs;
    
    public descSist(){
        
        raiz = null;
        
    }
    
    /**
     * Head of the component chain; components link through their siguiente field, and anadeComp
     * appends at the tail, so load order is kept.
     */
    componente raiz = null;
    
    //Comprueba si el componente que se le pasa está contenido en el
    //sistema.
    public boolean contieneComp(componente lcomponente){
        
        componente comp;
        boolean aux=false;
        
        comp = raiz;
        
        // Linear scan by exact, case-sensitive name; returns true at the first match and false for
        // an empty chain.
        while(comp != null){
            
            if(comp.nombre.compareTo(lcomponente.nombre)==0){
                aux = true;
                return aux;
            }
            comp = comp.siguiente;
        }
        
        return aux;
    }
    
    //Comprueba si el componente cuyo nombre se le pasa está contenido en el
    //sistema.
    public boolean contieneComp(String nombre){
        
        componente comp;
        boolean aux=false;
        
        comp = raiz;
        
        // Same scan as the overload above but on a bare name, so desdeTxt can test a component
        // name before any componente object exists.
        while(comp != null){
            
            if(comp.nombre.compareTo(nombre)==0){
                aux = true;
                return aux;
            }
            comp = comp.siguiente;
        }
        
        return aux;
    }
    
    /**
     * Walks to the tail on every call and does not check names; desdeTxt calls contieneComp first,
     * desdeXml does not.
     */
    public void anadeComp(componente lcomponente){
        
        if(raiz==null)
            raiz = lcomponente;
        else{
            
            componente comp;
            
            comp = raiz;
            
            while(comp.siguiente!=null)
                comp = comp.siguiente;
            
            comp.siguiente = lcomponente;
        }
    }
    
    /**
     * Reads a text description made of equation blocks: a line with the equation name, unobserved
     * variable lines up to '$', observed variable lines up to '$', then interpretations, each a
     * head variable line followed by tail variable lines up to '$', and a '$' closing the
     * interpretations. One more '$' where a name is expected ends the file. For example the lines
     * c1_1, x, $, y, $, x, y, $, $, $ give equation c1_1 with interpretation x computed from y.
     */
    public void desdeTxt(String nombre){
        
        variable lvariable;
        ecuacion lecuacion;
        interpretacion linterpretacion;
        modelo lmodelo;
        componente lcomponente;
        listaVar cola;
        
        String cadena;
        int i;
        
        // Keeps the part before the first '.', so "planta.txt" gives "planta"; a name with no '.'
        // makes indexOf return -1 and substring throw before the try, so that exception reaches
        // the caller.
        this.nombre = nombre.substring(0,nombre.indexOf("."));
        
        // Replaced on each load while raiz is not, so a second call keeps the earlier components
        // but lists only the new variables.
        obs = new listaVar();
        noobs = new listaVar();
        
        i=1;
        
        // Any error, including an empty line (charAt(0)) or end of file before the closing '$'
        // (null line), ends parsing and is printed. Whatever was built so far is kept.
        try (BufferedReader buffer = new BufferedReader(new InputStreamReader(new FileInputStream(new File(nombre))))) {
            
            cadena = buffer.readLine();
            
            // Each pass reads one equation block; a line starting with '$' where an equation name
            // is expected ends the file.
            while(cadena.charAt(0)!='$'){
                
                lecuacion = new ecuacion(cadena);
                
                cadena = buffer.readLine();
                
                //Obtencion de las variables no observadas de la ecuacion.
                
                while(cadena.charAt(0)!='$'){
                    
                    // Unobserved variable with tipo " "; the system list gets a clone because
                    // listaVar links entries through their own siguiente field, so one object
                    // cannot sit in two lists.
                    lvariable = new variable(cadena," ",false);
                    
                    if(!noobs.contieneVar(lvariable)){
                        
                        noobs.anadeVar(lvariable.clonar());
                    }
                    
                    lecuacion.anadeVar(lvariable);
                    
                    cadena = buffer.readLine();
                }
                
                // Moves past the '$' that closes the unobserved list; the next line starts the
                // observed list.
                cadena = buffer.readLine();
                
                //Obtencion de las variables observadas de la ecuacion
                
                while(cadena.charAt(0)!='$'){
                    
                    lvariable = new variable(cadena," ",true);
                    
                    if(!obs.contieneVar(lvariable)){
                        
                        obs.anadeVar(lvariable.clonar());
                    }
                    
                    lecuacion.anadeVar(lvariable);
                    
                    cadena = buffer.readLine();
                }
                
                cadena = buffer.readLine();
                
                // Numbering restarts for each equation, so equation "c1_2" yields interpretations
                // "c1_2_1", "c1_2_2" and so on.
                i=1;
                
                //Obtencion de las interpretaciones de la ecuacion
                
                while(cadena.charAt(0)!='$'){
                    
                    linterpretacion = new interpretacion(lecuacion.nombre+"_"+i);
                    
                    i++;
                    
                    // The observed flag comes from the equation's own variables read above; a name
                    // not listed there is made unobserved.
                    linterpretacion.cabeza = new variable(cadena," ",lecuacion.observada(cadena));
                                
                    // Each interpretation gets a fresh tail list, so tails are not shared between
                    // interpretations.
                    cola = new listaVar();
                    
                    cadena = buffer.readLine();
                    
                    //Obtencion de las variables de la cola de la interpretacion
                    
                    while(cadena.charAt(0)!='$'){
                        
                        cola.anadeVar(new variable(cadena," ",lecuacion.observada(cadena)));
                        
                        cadena = buffer.readLine();
                    }
                    
                    linterpretacion.cola = cola;
                    
                    lecuacion.anadeInt(linterpretacion);
                                
                    cadena = buffer.readLine();
                }
                
                // Each equation becomes its own model, named like the equation and holding only
                // that equation.
                lmodelo = new modelo(lecuacion.nombre);
                
                lmodelo.anadeEc(lecuacion);
                
                // The component name is the equation name up to its first '_', so "c1_2" and
                // "c1_3" both land in component "c1", each as a separate model.
                if(!contieneComp(componente(lecuacion.nombre))){
                    
                    lcomponente = new componente(componente(lecuacion.nombre));
                    
                    lcomponente.anadeMod(lmodelo);
                    anadeComp(lcomponente);
                    }
                else{
                    
                    // This walk always stops on a match, because contieneComp just found this name
                    // with the same comparison.
                    lcomponente = raiz;
                    
                    while(lcomponente.nombre.compareTo(componente(lecuacion.nombre))!=0)
                        lcomponente = lcomponente.siguiente;
                        
                    lcomponente.anadeMod(lmodelo);
                }
                
                // Reads the next equation name, or the final '$'.
                cadena = buffer.readLine();
            }
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
    }
    
    /**
     * Reads an XML document whose root carries nombre and whose element descendants form nested
     * componente, modelo, interpretacion, cabeza and cola levels. Each modelo yields one equation
     * named by its id, whose variables are the distinct head and tail variables met under it.
     */
    public void desdeXml(String documento) {
        
      String tipo="Vacio",nombre2;
        boolean observable2;
        
      componente lcomponente;
      modelo lmodelo;
      ecuacion lecuacion;
      interpretacion linterpretacion;
      
      variable lvariable, lvariable2;
            
      obs = new listaVar();
        noobs = new listaVar();
        
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newDefaultInstance();
        dbf.setNamespaceAware(true);

        try {
            //No se resuelven entidades externas del documento.
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            DocumentBuilder db1 = dbf.newDocumentBuilder();
            Document doc = db1.parse(new File( documento ));
            Element elemento = doc.getDocumentElement();
            
            nombre = elemento.getAttribute("nombre");
            
            // All descendant elements in document order, so the nesting becomes a flat sequence.
            // The loops below consume it by tag name with index j. A tag that no loop expects, or
            // the end of the list, closes every open level and ends parsing.
            NodeList hijos = elemento.getElementsByTagName("*");
            
            // item(0) is null when the root has no child elements; getNodeName then throws, the
            // catch prints it and raiz is left as it was. If the first element is not componente,
            // nothing is loaded.
            int j=0;
            Node n = hijos.item(j);
            String nombre1 = n.getNodeName();
            while (nombre1.compareTo("componente")==0){
              NamedNodeMap atr = n.getAttributes();
              Node attrNode1 = atr.getNamedItem("nombre_com");
              // getNamedItem returns null for a missing attribute, so a componente without
              // nombre_com throws here; components finished earlier stay in raiz, and the one
              // being built is never added.
              String campo1 = attrNode1.getNodeValue();
              
              lcomponente = new componente(campo1);
              
              j++;
              n = hijos.item(j);
              // Past the last element item returns null; the empty name matches no tag, so every
              // open loop exits and the pending interpretation, model and component are still
              // added on the way out.
              nombre1 = (n==null) ? "" : n.getNodeName();
              
              while(nombre1.compareTo("modelo")==0){
                  
                  NamedNodeMap atr2 = n.getAttributes();
                  Node attrNode2 = atr2.getNamedItem("id");
                  String campo2 = attrNode2.getNodeValue();
                  
                  lmodelo = new modelo(campo2);
                  // The model's single equation takes the model's id as its name.
                  lecuacion = new ecuacion(campo2);
                  
                  j++;
                  n = hijos.item(j);
                  nombre1 = (n==null) ? "" : n.getNodeName();
                  
                  while(nombre1.compareTo("interpretacion")==0){
                      
                      NamedNodeMap atr3 = n.getAttributes();
                      Node attrNode3 = atr3.getNamedItem("nombre");
                      String campo3 = attrNode3.getNodeValue();
                  
                  linterpretacion = new interpretacion(campo3);
                  
                  j++;
                  n = hijos.item(j);
                  nombre1 = (n==null) ? "" : n.getNodeName();
                  
                  // Several cabeza elements in a row under one interpretation each replace the
                  // head, while their cola entries pile into the same tail.
                  while(nombre1.compareTo("cabeza")==0){
                      
                      NamedNodeMap atr4 = n.getAttributes();
                      Node attrNode4 = atr4.getNamedItem("nombre");
                      nombre2 = attrNode4.getNodeValue();
                      
                      Node attrNode5 = atr4.getNamedItem("observable");
                      String campo5 = attrNode5.getNodeValue();
                      
                      // Only the exact value "si" means observed; any other value, such as "no" or
                      // "Si", files the variable as unobserved.
                      if(campo5.compareTo("si")==0){
                          
                          observable2 = true;
                          
                          // Every variable here has tipo "Vacio", so contieneVar effectively
                          // matches on name within this load.
                          if(!obs.contieneVar(new variable(nombre2,tipo,observable2))){

                                obs.anadeVar(new variable(nombre2,tipo,observable2));
                            }
                      }
                      else{
                          
                          observable2 = false;
                          
                          if(!noobs.contieneVar(new variable(nombre2,tipo,observable2))){

                                noobs.anadeVar(new variable(nombre2,tipo,observable2));
                            }
                      }
                      
                      lvariable = new variable(nombre2,tipo,observable2);
                      
                      // The equation keeps each distinct variable once, even when it heads or
                      // appears in several interpretations, and receives a copy so its list links
                      // stay apart from the head's.
                      if(!lecuacion.contieneVar(lvariable))
                          lecuacion.anadeVar(lvariable.clonar());
                      
                      linterpretacion.cabeza = lvariable.clonar();
                      
                      j++;
                      n = hijos.item(j);
                      nombre1 = (n==null) ? "" : n.getNodeName();
                      
                      while(nombre1.compareTo("cola")==0){
                          
                          NamedNodeMap atr5 = n.getAttributes();
                          Node attrNode6 = atr5.getNamedItem("nombre");
                          nombre2 = attrNode6.getNodeValue();
                          
                          Node attrNode7 = atr5.getNamedItem("observable");
                          String campo7 = attrNode7.getNodeValue();
                          
                          if(campo7.compareTo("si")==0){
                          
                          observable2 = true;
                          
                          if(!obs.contieneVar(new variable(nombre2,tipo,observable2))){

                                obs.anadeVar(new variable(nombre2,tipo,observable2));
                            }
                          }
                          else{
                          observable2 = false;
                          
                          if(!noobs.contieneVar(new variable(nombre2,tipo,observable2))){

                                noobs.anadeVar(new variable(nombre2,tipo,observable2));
                            }
                          }
                          
                          lvariable2 = new variable(nombre2,tipo,observable2);
                          
                          if(!lecuacion.contieneVar(lvariable2))
                              lecuacion.anadeVar(lvariable2.clonar());
                          
                          linterpretacion.cola.anadeVar(lvariable2.clonar());
                                        
                          j++;
                          n = hijos.item(j);
                          nombre1 = (n==null) ? "" : n.getNodeName();
                          
                      }// fin cola
                      
                  }//fin cabeza
                  // Reached when the next tag is neither cabeza nor cola, so the interpretation is
                  // added, as a clone, only after all its elements are consumed.
                  lecuacion.anadeInt(linterpretacion.clonar());
                  
                  }//fin interpretacion
                  // ecuacion.clonar copies the variables but shares the interpretation chain, so
                  // the model's equation and lecuacion hold the same interpretation objects.
                  lmodelo.anadeEc(lecuacion.clonar());
                  lcomponente.anadeMod(lmodelo);
              }//fin modelo
              
              // Added without a contieneComp check, so two componente elements with the same name
              // give two entries.
              anadeComp(lcomponente);
              
                      }
            
        } catch(Exception e) {
            
            e.printStackTrace();
        }
    }
     
     /**
      * Component name for an equation or model id: the text before the first '_', or the whole id
      * when it has none; "bomba_2_1" gives "bomba", and "bomba" stays "bomba".
      */
     private String componente(String idmodelo){
         
         String aux;
         
        if(idmodelo.indexOf("_")<0)
            aux = idmodelo;
        
        else{

            aux=idmodelo.substring(0, idmodelo.indexOf("_"));  //Nombre del componente

            }
        
        return aux;
     }
    
    /**
     * Prints each component through its own muestra, then the names in obs and noobs; obs and
     * noobs exist only after desdeTxt or desdeXml has run.
     */
    public void muestra(){
        
        componente comp;
        
        comp = raiz;
        
        while(comp != null){
            
            comp.muestra();
            
            comp = comp.siguiente;
        }
        
        System.out.println("Variables observadas del sistema: ");
        obs.muestra();
    
        System.out.println("\nVariables no observadas del sistema: ");
        noobs.muestra();
    }
}
