package weblogic.deployment.descriptors;

/**
 * Thrown when a descriptor names a type that its setting does not accept.
 */
public class IllegalTypeException extends Exception {

  public IllegalTypeException(String msg) {
    super(msg);
  }
}
