package weblogic.ejb.deployment.dd;

/**
 * Thrown when the deployment descriptors of an ejb-jar cannot be read.
 */
public class DDProcessingException extends Exception {

  public DDProcessingException(String msg) {
    super(msg);
  }

  public DDProcessingException(String msg, Throwable t) {
    super(msg + ": " + t, t);
  }
}
