/**
 * Singly linked list of variables chained through each variable's own siguiente field; raiz starts
 * null as a field default. anadeVar appends the given object itself, so one object can belong to
 * only one list at a time, which is why callers add clones. contieneVar matches on both nombre and
 * tipo, while borraVar unlinks the first entry matching nombre alone and ignores a missing name.
 * clonar rebuilds the list from variable clones; muestra prints names without a trailing newline.
 */
public class listaVar {
    
    public variable raiz;
    
    public void listaVar(){
        
        raiz = null;
        
    }
    
    public listaVar clonar(){
        
        listaVar aux;
        variable var;
        
        aux = new listaVar();
        
        var = raiz;
        
        while(var != null){
            
            aux.anadeVar(var.clonar());
            
            var = var.siguiente;
        }
        
        return aux;
    }
    
    public void anadeVar(variable v){
        
        if(raiz==null)
            raiz = v;
        else{
            
            variable var;
            
            var = raiz;
            
            while(var.siguiente!=null)
                var = var.siguiente;
            
            var.siguiente = v;
        }
    }
    
    public void muestra(){
        
        variable var;
        
        var = raiz;
        
        while(var!=null){
            
            System.out.print(" "+var.nombre);
            var = var.siguiente;
        }
    }
    
    public boolean esVacia(){
        
        return raiz==null;
    }
    
    public void borraVar(variable v){
        
        variable var1, var2;
        
        var1 = raiz;
        var2 = null;
        
        while(var1 != null && var1.nombre.compareTo(v.nombre)!=0){
            
            var2 = var1;
            var1 = var1.siguiente;
        }

        if(var1 != null)
            if(var2 == null)    //Es lo primero.
                raiz = var1.siguiente;
            else
                var2.siguiente = var1.siguiente;
    }
    
    public boolean contieneVar(variable v){
        
        boolean encontrada=false;
        
        variable var;
        
        var = raiz;
        
        if(raiz != null)
            if(raiz.nombre.compareTo(v.nombre)==0 && raiz.tipo.compareTo(v.tipo)==0)
                return true;
            else{
                
                var = var.siguiente;
                
                while(!encontrada && var!=null){
                
                    if(var.nombre.compareTo(v.nombre)==0 && var.tipo.compareTo(v.tipo)==0)
                        encontrada = true;
                    else
                        var = var.siguiente;

                }
            }
        
        return encontrada;
    }
}
