package weblogic.cmp.rdbms.finders;

/**
 * Thrown when a finder's query cannot be read.
 */
public class InvalidFinderException extends Exception {

  public InvalidFinderException(String msg) {
    super(msg);
  }
}
