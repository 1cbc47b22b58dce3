/*
 * Declares creation and destruction of objects; creation can fail.
 */
package weblogic.utils.reuse;

import java.lang.reflect.InvocationTargetException;

public interface Factory {

  public Object newInstance()
    throws InvocationTargetException;

  public void destroyInstance(Object o);
}
