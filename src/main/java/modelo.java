/**
 * A named model holding a chain of equations from raiz, linked to the next model through
 * siguiente. anadeEc stores the first equation as given and appends later ones as clones. muestra
 * prints the name and each equation.
 */
public class modelo {
    
    public String nombre;
    public ecuacion raiz;
    public modelo siguiente;
    
    public modelo(String nombre){
        
        this.nombre = nombre;
        raiz = null;
        siguiente = null;        
    }
    
    public void anadeEc(ecuacion e){
        
        if(raiz==null)
            raiz = e;
        else{
            
            ecuacion aux;
            
            aux = raiz;
            
            while(aux.siguiente!=null)
                aux = aux.siguiente;
            
            aux.siguiente = e.clonar();
        }
    }
    
    public void muestra(){
        
        ecuacion ec = raiz;
        
        System.out.println("  "+nombre);
        System.out.println("   ** Ecuaciones: ");
        
        while(ec!=null){
            
            ec.muestra();
            
            ec = ec.siguiente;
        }
    }
}
