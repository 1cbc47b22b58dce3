/*
 * Wraps a name as a serializable key whose hashCode and equals use only the name. Two instances
 * built from the same string therefore find the same Hashtable entry, and the WL stream form
 * carries just the name.
 */
package weblogic.beans.reflector;

import java.io.IOException;
import java.io.Serializable;

import weblogic.common.WLObjectInput;
import weblogic.common.WLObjectOutput;
import weblogic.common.WLSerializable;

  public class Reference implements Serializable, WLSerializable {

  private String name;

  public Reference() {
  }

  public Reference(String s) {
    // Interning means names built here and names read back in readObject share one String
    // instance.
    name = s.intern();
  }

  public String getName() {
    return name;
  }

  public int hashCode() {
    return name.hashCode();
  }

  public boolean equals(Object o) {
    if (! name.equals(((Reference) o).getName())) {
      return false;
    } else {
      return true;
    }
  }

  public String toString() {
    return name;
  }

  public void initialize() {
  }

  public void destroy() { }

  public void readObject(WLObjectInput in)
    throws IOException {
    name = in.readAbbrevString().intern();
  }

  public void writeObject(WLObjectOutput out)
    throws IOException {
    out.writeAbbrevString(name);
  }

}
