/**
 * Singly linked list of interpretations chained through siguiente. anadeInt appends the given
 * object itself, so any chain already hanging from it comes along. clonar rebuilds the list from
 * interpretacion clones, whose links start cleared. contieneInt matches by exact name and is false
 * for an empty list. muestra prints the names without a trailing newline.
 */
public class listaInt {
    
    public interpretacion raiz;
    
    public listaInt(){
        
        raiz = null;
    }
    
    public listaInt clonar(){
        
        listaInt aux = new listaInt();
        
        interpretacion inter = raiz;
        
        while(inter != null){
            
            aux.anadeInt(inter.clonar());
            
            inter = inter.siguiente;
        }
        
        return aux;
    }
    
    public void anadeInt(interpretacion inter){
        
        if(raiz==null)
            raiz = inter;
        else{
            
            interpretacion aux;
            
            aux = raiz;
            
            while(aux.siguiente!=null)
                aux = aux.siguiente;
            
            aux.siguiente = inter;
        }
    }
    
    public void muestra(){
        
        interpretacion aux;
        
        aux = raiz;
        
        while(aux!=null){
            
            System.out.print(" "+aux.nombre);
            aux = aux.siguiente;
        }
    }
    
    public boolean esVacia(){
        
        return raiz==null;
    }
    
    public boolean contieneInt(interpretacion inter){
        
        boolean aux = false;
        interpretacion i;
        
        i = raiz;
        
        if(raiz != null)
            if(raiz.nombre.compareTo(inter.nombre)==0)
                return true;
            else{
                
                i = i.siguiente;
                
                while(!aux && i!=null)
                    if(i.nombre.compareTo(inter.nombre)==0)
                        aux = true;
                    else
                        i = i.siguiente;
            }
        
        return aux;
    }
}
