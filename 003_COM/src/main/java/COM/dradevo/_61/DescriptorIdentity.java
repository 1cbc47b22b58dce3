package COM.dradevo._61;

import COM.dradevo._117.ParameterSpec;
import COM.dradevo._117.Identifiable;
import COM.dradevo._24.Descriptors;
import COM.dradevo._47.ConsistencyContext;

/**
 * Identity holding a descriptor, derived either from a type name string
 * or from a _1001.
 */

public class DescriptorIdentity implements Identifiable {
  private String descriptor; 
  private Object identity;

  /**
   * No identity
   */
  public void clearIdentity() {
    identity = null;
    descriptor = null;
  }
  /**
   * Gets object identity of the content
   */
  public Object getIdentity() {
    return identity;
  }

  /**
   * Returns this object as the identity
   */
  public Identifiable createIdentity(Object cx, Object par) {
    // Every created identity is this same object.
    return this;
  }

  /**
   * A String identity is converted through Descriptors and a _1001 builds its own
   * descriptor. Any other value leaves descriptor as it was before.
   */
  public Identifiable setIdentity(Object identity) {
    this.identity = identity;
    if (identity instanceof String)
      descriptor = 
	Descriptors.convertToInternalDescriptor((String)identity);
    else
    if (identity instanceof _1001)
      descriptor = ((_1001)identity).buildMethodDescriptor();

    return this;
  }

  public void initParameter(ParameterSpec spec, Object value) {}

  public boolean isDirty() { return false; }
  public void clean(boolean recursive) {}
  public void changeKeptState(boolean kept) {}
  public String toDebugString() { return null; }

  public boolean isConsistent() { return true; }
  public boolean isConsistent(ConsistencyContext scx) { return true; }
  /**
   * Returns null until a String or _1001 is set, and again after clearIdentity.
   */
  public String toString() { return descriptor; }
}
