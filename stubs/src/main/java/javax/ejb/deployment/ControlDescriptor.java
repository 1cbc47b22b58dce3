/*
 * Stand-in for javax.ejb.deployment.ControlDescriptor of the EJB 1.0 API:
 * the transaction and run-as settings of one method (or of the whole bean
 * when the method is null).
 */
package javax.ejb.deployment;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.security.Identity;

public class ControlDescriptor implements Serializable {

  private Method method;
  private int isolationLevel;
  private Identity runAsIdentity;
  private int runAsMode;
  private int transactionAttribute;

  public ControlDescriptor(Method method) {
    this.method = method;
  }

  public Method getMethod() { return method; }
  public int getIsolationLevel() { return isolationLevel; }
  public void setIsolationLevel(int v) { isolationLevel = v; }
  public Identity getRunAsIdentity() { return runAsIdentity; }
  public void setRunAsIdentity(Identity v) { runAsIdentity = v; }
  public int getRunAsMode() { return runAsMode; }
  public void setRunAsMode(int v) { runAsMode = v; }
  public int getTransactionAttribute() { return transactionAttribute; }
  public void setTransactionAttribute(int v) { transactionAttribute = v; }
}
