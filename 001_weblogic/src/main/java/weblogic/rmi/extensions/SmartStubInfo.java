/*
 * Contract for producing a smart stub object from a given stub.
 */
package weblogic.rmi.extensions;

public abstract interface SmartStubInfo
{
  public abstract Object getSmartStub(Object stub);
}
