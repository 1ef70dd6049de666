/**
 * One interpretation: a head variable computed from a tail list of variables, linked to the next
 * through siguiente. clonar copies head and tail and drops the link. muestra prints "head := name(
 * tail )" and needs a non-null head.
 */
public class interpretacion {
    
    public String nombre;
    public variable cabeza;
    public listaVar cola;
    public interpretacion siguiente;
    
    public interpretacion(String nombre){
        
        this.nombre = nombre;
        cabeza = null;
        cola = new listaVar();
        siguiente = null;
    }
    
    public interpretacion clonar(){
        
        interpretacion aux=new interpretacion(nombre);
        
        if(cabeza!=null)
            aux.cabeza = cabeza.clonar();
        
        if(cola!=null)
            aux.cola = cola.clonar();
            
        aux.siguiente = null;
        
        return aux;
    }
    
    public void muestra(){
        
        System.out.print("      "+cabeza.nombre+" := "+nombre+"(");
        cola.muestra();
        System.out.println(")");
    }
}
