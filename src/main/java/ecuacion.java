/**
 * Holds one equation: its name, its variables in a listaVar, a chain of interpretations starting
 * at raiz, and a link to the next equation in siguiente. observada returns the observed flag of
 * the first variable with the given name and false when none matches. anadeInt appends the given
 * interpretation object itself at the chain's tail. clonar copies the variable list but shares the
 * interpretation chain and clears siguiente. The no-argument constructor leaves variables null, so
 * observada, anadeVar, contieneVar and muestra need an equation made with the String constructor.
 */
public class ecuacion {
    
    public String nombre;
    public listaVar variables;
    public ecuacion siguiente;
    public interpretacion raiz;
    
    public ecuacion(){
        
        raiz = null;
        siguiente = null;
    }
    
    public boolean observada(String nombre){
        //OJO termina cuando se encuentra la variable,
        //puede haber otra que no especifique obs y no la vea.
        
        boolean aux=false;
        
        int mirar=0;
        
        variable var;
        
        var = this.variables.raiz;
        
        while(mirar==0 && var!=null){
            
            if(var.nombre.compareTo(nombre)==0){
                
                mirar = 1;
                
                aux = var.observada;
            }
            
            var = var.siguiente;
        }
        
        return aux;
    }
    
    public ecuacion(String nombre){
        
        this.nombre = nombre;
        variables = new listaVar();
        raiz = null;        
        siguiente = null;
    }
    
    public ecuacion clonar(){
        
        ecuacion aux;
        
        aux = new ecuacion(nombre);
        
        aux.variables = variables.clonar();
        aux.raiz = raiz;
        aux.siguiente = null;
        
        return aux;
    }
    
    public void anadeVar(variable v){
        
        variables.anadeVar(v);
    }
    
    public void muestra(){
        
        System.out.print("    "+nombre+"(");
        variables.muestra();
        System.out.println(")");
        
        System.out.println("     ** Interpretaciones: ");
        
        interpretacion inter = raiz;
        
        while(inter!=null){
            
            inter.muestra();
            
            inter = inter.siguiente;
        }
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
    
    public boolean contieneVar(variable v){
        
        return variables.contieneVar(v);
    }

}
