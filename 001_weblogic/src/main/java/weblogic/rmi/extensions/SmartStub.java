/*
 * Serializable wrapper that holds a delegate stub and, when serialized, writes only that delegate.
 * It uses the WebLogic object stream methods when the stream supports them and the standard ones
 * otherwise.
 */
package weblogic.rmi.extensions;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import weblogic.common.WLObjectInput;
import weblogic.common.WLObjectOutput;

public abstract class SmartStub
  implements StubInfo, Externalizable
{
  private Object delegate;

  /**
   * Externalizable needs a public no-arg constructor. The delegate stays null until readExternal
   * runs.
   */
  public SmartStub()
  {
  }

  public SmartStub(Object delegate)
  {
    this.delegate = delegate;
  }

  public final Object getStub()
  {
    return this.delegate;
  }

  public void writeExternal(ObjectOutput output) throws IOException
  {
    if ((output instanceof WLObjectOutput))
      ((WLObjectOutput)output).writeObjectWL(this.delegate);
    else
      output.writeObject(this.delegate);
  }

  /**
   * Must read the delegate in the same way writeExternal wrote it, or the stream falls out of
   * step.
   */
  public void readExternal(ObjectInput input)
    throws IOException, ClassNotFoundException
  {
    if ((input instanceof WLObjectInput))
      this.delegate = ((WLObjectInput)input).readObjectWL();
    else
      this.delegate = input.readObject();
  }
}
