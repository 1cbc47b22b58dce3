package weblogic.ejb.deployment.dd;

/**
 * Thrown when a method signature is not of the form name or name(type,...).
 */
public class IncomprehensibleMethodSignatureException extends Exception {

  public IncomprehensibleMethodSignatureException(String msg) {
    super(msg);
  }
}
