import javax.swing.JPanel;

public interface CPC {
	/**
	 * Asigna el sistema lineal sobre el que se aplica el CPC.
	 * @param sistema sobre el que queremos aplicar el CPC
	 */
	public void actualizaSistema(descSist sistema);
	public void limpiaPaneles();
	/**
	 * CPCvall builds its interface here, so this must be called before limpiaPaneles.
	 */
	public void asignaPanel(JPanel destino);
	/**
	 * Calculara todas las cadenas, modelos y ciclos del sistema lineal.
	 * @param sistema sobre el que queremos aplicar el CPC
	 */
	public void calcularCPC(descSist sistema);
	
	public void aXml();
}
