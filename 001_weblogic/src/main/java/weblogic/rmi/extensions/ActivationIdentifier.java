package weblogic.rmi.extensions;

/**
 * ActivationIdentifier is an object for identifying an activatable object.
 * The {@link ActivationHelper}s work with activation identifiers.
 */
public interface ActivationIdentifier {
	
}
