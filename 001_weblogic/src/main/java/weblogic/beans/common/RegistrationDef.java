package weblogic.beans.common;

/**
 * RegistrationDef is implemented by any instance that wants to
 * receive a T3BeanMsg
 */
public interface RegistrationDef {

  /**
   * Delivers one message to this receiver, either locally or to a client.
   */
  public void post(T3BeanMsg msg);

}
