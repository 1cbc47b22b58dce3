package weblogic.rmi.extensions;

/**
 * Maps objects to activation identifiers and activates or deactivates their targets.
 */
public interface ActivationHelper {

	/**
	 * Activate will get a reference to the target of some reference
	 */
	public Object activate(Object websID);

	public Object getID(Object obj);

	public void deactivate(Object websID);
}
