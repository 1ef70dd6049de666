import java.util.Vector;

/**
 * Tipo  para representar la estructura de datos en forma de grafo que
 * representa un camino. Dicho camino va enlazando pares variable-interpretacion
 * que definen un camino por el cual se puede alcanzar la variable objetivo.
 */
public class pasoCamino {
  /** La variable */
  variable variable;
  /** La interpretacion */
  interpretacion interpretacion;
  /** El siguiente paso en el camino */
  pasoCamino siguiente;
  /** Vector de pasosCamino que son hijos de un paso sobre una interpretacion */
  Vector hijos;
  /** booleano para saber si el paso se puede resolver */
  boolean resoluble;
  /**
   * El constructor
   * @param variable La variable
   * @param interpretacion La interpretacion
   */
  public pasoCamino(variable variable, interpretacion interpretacion){
    // Children start empty, not null, so mostrar and anadeHijo can call size() directly.
    this.variable = variable;
    this.interpretacion = interpretacion;
    siguiente = null;
    hijos = new Vector();
    resoluble = false;
  }

  /**
   * Metodo para clonar el pasoCamino
   * @return Una copia del pasoCamino
   */
  public pasoCamino clonar(){
    // Only the variable and interpretation are copied; the constructor leaves the copy with no
    // children, no next step and resoluble false.
    pasoCamino a = new pasoCamino(variable.clonar(),interpretacion.clonar());
    a.siguiente = null;
    return a;
  }
  /**
   * Metodo para mostrar por salida estandar el pasoCamino: primero los hijos
   * en una linea y despues, recursivamente, cada uno de ellos
   */
  public void mostrar(){
    pasoCamino paso;
    int i;
      // With no children only an empty line is printed; children A/x and B/y print "A x B y "
      // before their own listings.
      if (hijos.size()>0){
        paso = (pasoCamino) hijos.elementAt(0);
        for (i=1;i<hijos.size();i++){
          System.out.print(paso.variable.nombre+" "+paso.interpretacion.nombre+" ");
          paso = (pasoCamino) hijos.elementAt(i);
        }
        System.out.print(paso.variable.nombre+" "+paso.interpretacion.nombre+" ");
      }
    System.out.println();
    if (hijos.size()>0){
      paso = (pasoCamino) hijos.elementAt(0);
      for (i=1;i<hijos.size();i++){
        paso.mostrar();
        paso = (pasoCamino) hijos.elementAt(i);
      }
      paso.mostrar();
    }
  }

  /**
   * Metodo para anadir un hijo al pasoCamino. No se anade si ya existe un hijo
   * con una variable del mismo nombre.
   * @param _hijo El pasoCamino que se va a anadir
   */
  public void anadeHijo(pasoCamino _hijo){
    int i;
    int iguales=0;
    for ( i =0 ; i< hijos.size(); i++){
          // Matches by variable name only, so a child with the same variable but another
          // interpretation is dropped and the first one stays.
          if (((pasoCamino) hijos.elementAt(i)).variable.nombre.compareTo(_hijo.variable.nombre)==0){
              iguales=1;
          }
    }
    if (iguales==0)
      hijos.add(_hijo);
  }
}
