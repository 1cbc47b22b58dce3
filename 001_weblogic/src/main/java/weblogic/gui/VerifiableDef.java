package weblogic.gui;

/**
 * Something whose input can be checked before it is used.
 */
public interface VerifiableDef {
	
	/**
	 * @return true if the input is acceptable.
	 */
	public boolean verify();
}
