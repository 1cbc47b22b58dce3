package weblogic.jdbc.common.internal;

import java.io.IOException;

import weblogic.rmi.UnmarshalException;
import weblogic.rmi.extensions.IncomingRequest;
import weblogic.rmi.extensions.OutgoingResponse;
import weblogic.rmi.extensions.ServerObjectReference;
import weblogic.rmi.extensions.Skeleton;

/**
 * Server-side dispatcher that turns an incoming request into a call on the RemoteInputStreamProxy
 * implementation.
 */
public final class RemoteInputStreamProxy_WLSkel
  extends Skeleton
{
  private static final boolean verbose_methods = false;
  static final int WEBLOGIC_TEMPLATE_VERSION = 4;
  
  protected final int get_weblogic_template_version()
  {
    return 4;
  }
  
  public OutgoingResponse invoke(ServerObjectReference objref, int methodIndex, IncomingRequest in, OutgoingResponse out)
    throws Throwable
  {
    // Index 0 is setBlockGetter, matching methods[0] in the stub; any other index is rejected.
    switch (methodIndex)
    {
    case 0: 
      BlockGetter arg0 = null;
      String arg1 = null;
      int arg2 = 0;
      try
      {
        // Arguments must be read in the order the stub writes them: object, string, int. The class
        // is resolved once and cached.
        arg0 = (BlockGetter)in.readObject(blockGetterClass != null ? blockGetterClass : (blockGetterClass = classForName("weblogic.jdbc.common.internal.BlockGetter")));
        arg1 = in.readString();
        arg2 = in.readInt();
      }
      catch (IOException e)
      {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      catch (ClassNotFoundException e)
      {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      ((RemoteInputStreamProxy)objref.getImplementation()).setBlockGetter(arg0, arg1, arg2);
      
      // The method is void, so nothing is written to the response.
      return out;
    }
    throw new UnmarshalException(new StringBuffer().append("Method identifier [").append(methodInfo(methodIndex)).append("] out of range").toString());
  }
  
  static Class blockGetterClass;
  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException cnfe)
    {
      // A missing class is raised as a linkage error rather than a checked exception.
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }
}
