package weblogic.ejb.common;

/**
 * An ejb deployment that can be updated.
 */
public interface UpdatableDeployment extends EJBDeployment {
  /**
   * No checked exceptions are declared, so implementations can signal failure only through
   * unchecked exceptions.
   */
  void update();
}
