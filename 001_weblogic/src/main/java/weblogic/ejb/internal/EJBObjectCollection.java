/*
 * Collects objects in a Vector and enumerates them through a cursor that is created lazily. WL
 * serialization writes and reads only the vector.
 */
package weblogic.ejb.internal;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

import weblogic.common.WLObjectInput;
import weblogic.common.WLObjectOutput;
import weblogic.common.WLSerializable;

public class EJBObjectCollection implements Enumeration,WLSerializable {
  private Vector v=new Vector();
  /**
   * This cursor is built from v on the first hasMoreElements or nextElement call and is then
   * reused, so the elements can be walked only once.
   */
  private transient Enumeration e;

  public void addElement(Object object) {
    v.addElement(object);
  }

  public boolean hasMoreElements() {
    if (e==null) e=v.elements();
    return e.hasMoreElements();
  }

  public Object nextElement() {
    if (e==null) e=v.elements();
    return e.nextElement();
  }

  public void writeObject(WLObjectOutput s) throws IOException {
    s.writeVector(v);
  }

  public void readObject(WLObjectInput s) throws IOException, ClassNotFoundException {
    // This swaps in the read vector. On a freshly read object the transient cursor is still null,
    // so enumeration starts at the first element.
    v=s.readVector();
  }

}
