/*
 * Base for client stubs. A stub is a thin wrapper over a RemoteObjectReference, and equality,
 * hashing, string form and serialization all go through that reference. Static accessors let
 * callers read or replace the reference of any stub.
 */
package weblogic.rmi.extensions;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.lang.reflect.Method;

import weblogic.common.WLObjectInput;
import weblogic.common.WLObjectOutput;
import weblogic.rmi.RemoteException;

public abstract class Stub
  implements Externalizable
{
  protected RemoteObjectReference ror;
  static final int WEBLOGIC_TEMPLATE_VERSION = 3;

  /**
   * Public no-arg constructor for Externalizable. ror stays null until readExternal, so hashCode
   * and toString on such a stub throw NullPointerException.
   */
  public Stub()
  {
  }

  protected Stub(RemoteObjectReference ror)
    throws RemoteException
  {
    this.ror = ror;
  }

  public int hashCode()
  {
    return this.ror.hashCode();
  }

  public boolean equals(Object other) {
    if ((other instanceof Stub)) {
      return this.ror.equals(((Stub)other).ror);
    }

    return false;
  }

  public String toString() {
    return this.ror.toString();
  }

  /**
   * Mirrors writeExternal, using readObjectWL for a WLObjectInput and plain readObject otherwise.
   * The value read must be a RemoteObjectReference, or the cast fails.
   */
  public void readExternal(ObjectInput input)
    throws IOException, ClassNotFoundException
  {
    if ((input instanceof WLObjectInput))
      this.ror = ((RemoteObjectReference)((WLObjectInput)input).readObjectWL());
    else
      this.ror = ((RemoteObjectReference)input.readObject());
  }

  public void writeExternal(ObjectOutput output) throws IOException
  {
    if ((output instanceof WLObjectOutput))
      ((WLObjectOutput)output).writeObjectWL(this.ror);
    else
      output.writeObject(this.ror);
  }

  protected int get_weblogic_template_version()
  {
    return 0;
  }

  public static RemoteObjectReference getRemoteObjectReference(Stub stub) {
    return stub.ror;
  }

  public static void setRemoteObjectReference(Stub stub, RemoteObjectReference ror)
  {
    stub.ror = ror;
  }

  /**
   * Returns null by default; subclasses may return their methods.
   */
  public Method[] get_weblogic_methods()
  {
    return null;
  }
}
