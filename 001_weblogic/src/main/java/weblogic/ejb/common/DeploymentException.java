package weblogic.ejb.common;

import weblogic.ejb.deployment.dd.BeanDescriptor;

/**
 * Thrown when an EJB deployment, or one bean of it, cannot be deployed.
 * The exception that caused it, if any, is held in detail.
 */
public class DeploymentException extends java.rmi.RemoteException {

  private transient BeanDescriptor beanDescriptor;

  public DeploymentException() {
    super();
  }

  public DeploymentException(String msg) {
    super(msg);
  }

  public DeploymentException(String msg, Throwable t) {
    super(msg, t);
  }

  /**
   * For a failure of one bean: bd is the descriptor of that bean.
   */
  public DeploymentException(String msg, Throwable t, BeanDescriptor bd) {
    super(bd == null ? msg : msg + " (bean " + bd.getEJBName() + ")", t);
    beanDescriptor = bd;
  }

  public BeanDescriptor getBeanDescriptor() {
    return beanDescriptor;
  }
}
