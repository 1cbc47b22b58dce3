/*
 * Wraps a dispatch object and returns each property read or method call result as a new Variant.
 */
package weblogic.com;

/**
 * Wraps a COM dispatch object.
 */
public class Dispatch extends com.ms.com.Dispatch
{
  private Object _disInt;
 
  public Dispatch(Object disInt) {
     _disInt = disInt;
  }
  public Variant get(String propName) {
    // Delegates to the static helper with the stored object.
    Object value = com.ms.com.Dispatch.get(_disInt,propName);
    return(new Variant(value));
  }
  public Variant call(String methodName) {
    Object result = com.ms.com.Dispatch.call(_disInt,methodName);
    return(new Variant(result));
  }
}
