package weblogic.ejb.ejbc;

/**
 * Thrown when the EJB compiler cannot generate or compile the classes of a
 * bean.
 */
public class EJBCException extends Exception {

  public EJBCException(String msg) {
    super(msg);
  }
}
