package weblogic.deployment.descriptors;

/**
 * Thrown when a descriptor holds a value that cannot be read as its setting requires.
 */
public class IllegalValueException extends Exception {

  public IllegalValueException(String msg) {
    super(msg);
  }

  public IllegalValueException(Throwable t) {
    super(t.toString(), t);
  }
}
