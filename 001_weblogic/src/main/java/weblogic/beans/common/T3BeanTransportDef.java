/*
 * Transport a bean uses: topic registration, sending parameter, method-invoke and result events,
 * binding and unbinding, and notice that migration has finished.
 */
package weblogic.beans.common;

public interface T3BeanTransportDef {

  // Registration
  public void register(int topic);
  public void unregister(int topic);

  // Events
  public void sendParameterEvent(T3BeanMsg msg);
  /**
   * The returned invoke id is what getMethodResult takes to fetch the result later.
   */
  public int  sendMethodInvokeEvent(T3BeanMsg msg);
  public Object  getMethodResult(int invokeID) throws Exception;
  public void putMethodResult(T3BeanMsg result);
  public void sendMethodResultEvent(T3BeanMsg msg);
  public void sendEvent(T3BeanMsg msg);

  // Binding
  public void bind(boolean impl);
  public void unbind(boolean impl);

  // internal
  public void migrationComplete();

}
