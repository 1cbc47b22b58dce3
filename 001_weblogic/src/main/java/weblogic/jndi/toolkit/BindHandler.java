package weblogic.jndi.toolkit;

import javax.naming.NamingException;

/**
 * bind handler for JNDI context
 *
 */
public interface BindHandler
{

  /**
   * called when object is bound
   * an object is bound when you do ctx.bind(name, obj)
   * @exception NamingException if there is an error in binding
   */
  public void onBind(NamingStore store, String key) throws NamingException;

  /**
   * called when object is rebound
   * an object is rebound when you do ctx.rebind(name, obj)
   * @exception NamingException if there is an error in binding
   */
  public void onRebind(NamingStore store, String key) throws NamingException;

  /**
   * called when object is unbound
   * @exception NamingException if there is an error in binding
   */
  public void onUnbind(NamingStore store, String key) throws NamingException;

  /**
   * called when object is unbound, with the object that was unbound as the last argument
   * @exception NamingException if there is an error in binding
   */
  public void onUnbind(NamingStore store, String key, Object obj) throws NamingException;

}
