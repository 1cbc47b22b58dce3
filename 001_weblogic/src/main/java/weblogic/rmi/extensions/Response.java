/*
 * Reply to a call, exposing its Throwable and its message as a WRMIInputStream.
 */
package weblogic.rmi.extensions;

public abstract interface Response
{
  public abstract Throwable getThrowable();

  public abstract WRMIInputStream getMsg();
}
