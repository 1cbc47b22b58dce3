package weblogic.ejb.persistence;

/**
 * Thrown when the server home, under which the persistence types are
 * installed, is not set.
 */
public class PropertiesNotSetException extends Exception {

  public PropertiesNotSetException() {
    super("The server home is not set: the installed persistence types cannot be found");
  }
}
