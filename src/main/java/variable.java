/**
 * Tipo que permite manejar variables en el sistema. Una variable tiene asociado
 * tres campos: el nombre, tipo y si es observada o no. La clase variable
 * permite almacenar listas de variables a partir del campo siguiente.
 */
public class variable{
  /** El nombre de la variable*/
  public String nombre;
  /** El tipo de la variable*/
  public String tipo;
  /** Campo booleano para saber si la variable es o no observada*/
  public boolean observada;
  /** El siguiente nodo en la lista de variables*/
  public variable siguiente;

  /**
   * El constructor a partir del nombre, tipo y un campo booleano para contemplar
   * si la variable es o no observada.
   * @param _nombre El nombre
   * @param _tipo El tipo
   * @param _observada Booleano para indicar si la variable es observada o no
   */
  public variable(String _nombre, String _tipo, boolean _observada){
    nombre = _nombre;
    tipo = _tipo;
    observada = _observada;
    // A new variable is the end of its list until siguiente is set.
    siguiente = null;
  }

  /**
   * Metodo para clonar una variable
   * @return Una copia de la variable
   */
  public variable clonar(){
    // The copy is detached from any list and shares the same immutable name and type Strings.
    variable a = new variable(nombre,tipo,observada);
    a.siguiente = null;
    return a;
  }
}
