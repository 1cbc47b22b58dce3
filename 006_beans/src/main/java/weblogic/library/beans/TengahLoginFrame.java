package weblogic.library.beans;

/**
 * TengahLoginFrame is a LoginFrame built for a TengahLogin bean.
 * 
 */

public class TengahLoginFrame extends LoginFrame
{
   
	/**
	 * Hands the bean straight to LoginFrame; adds no state of its own.
	 */
	public TengahLoginFrame (TengahLogin login) {
		super(login);
	}
        
}
