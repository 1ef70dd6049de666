/**
 * Singly linked list of equations chained through their siguiente fields. The first equation added
 * is stored as given; later ones are appended as clones, so the caller's object stays out of the
 * chain after the first. clonar rebuilds the list from clones through anadeEc. avanza drops the
 * head and needs a non-empty list. borraEc unlinks the first equation whose name matches, whether
 * at the head or further on, and does nothing when none matches. muestra prints the names on one
 * line.
 */
public class listaEc {
    
    ecuacion raiz = null;
    
    public void avanza(){
        
        raiz = raiz.siguiente;
    }
    
    public listaEc clonar(){
        
        listaEc aux = new listaEc();
        
        ecuacion ec = raiz;
        
        while(ec != null){
            
            aux.anadeEc(ec.clonar());
            
            ec = ec.siguiente;
        }
        
        return aux;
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
    
    public void borraEc(ecuacion e){
        
        boolean encontrada;
        ecuacion ec1,ec2;
        
        encontrada = false;
        
        if(raiz != null){
            
            if(raiz.nombre.compareTo(e.nombre)==0)
                raiz = raiz.siguiente;
            else{
                ec1 = raiz;
                ec2 = ec1.siguiente;
                
                while((ec2!=null) && (encontrada==false)){
                    
                    if(ec2.nombre.compareTo(e.nombre)==0){
                        
                        encontrada = true;
                        ec1.siguiente = ec2.siguiente;
                    }
                    else{
                        
                        ec1 = ec2;
                        ec2 = ec2.siguiente;
                    }
                }
            }
        }
    }
    
    public void muestra(){
        
        ecuacion aux;
        
        aux = raiz;
        
        while(aux!=null){
            
            System.out.print(aux.nombre+" ");
            aux = aux.siguiente;
        }
        
        System.out.println();
    }
    
    public boolean esVacia(){
        
        return raiz==null;
    }
}
