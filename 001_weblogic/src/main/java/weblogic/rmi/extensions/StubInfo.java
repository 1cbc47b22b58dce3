/*
 * Contract for any object that can return the stub it wraps, as SmartStub does.
 */
package weblogic.rmi.extensions;

public abstract interface StubInfo
{
  public abstract Object getStub();
}
