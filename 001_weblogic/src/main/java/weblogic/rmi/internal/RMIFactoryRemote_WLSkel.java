/*
 * Server-side dispatch for RMIFactoryRemote: invoke reads create's arguments from the request,
 * calls create on the target implementation, and writes the returned Remote into the response.
 * Method id 0 is the only one handled, and any other id is rejected as an UnmarshalException.
 */
package weblogic.rmi.internal;

import java.io.IOException;

import weblogic.rmi.MarshalException;
import weblogic.rmi.Remote;
import weblogic.rmi.UnmarshalException;
import weblogic.rmi.extensions.IncomingRequest;
import weblogic.rmi.extensions.OutgoingResponse;
import weblogic.rmi.extensions.ServerObjectReference;
import weblogic.rmi.extensions.Skeleton;

public final class RMIFactoryRemote_WLSkel extends Skeleton
{
   static final int WEBLOGIC_TEMPLATE_VERSION = 4;
   protected final int get_weblogic_template_version() { return WEBLOGIC_TEMPLATE_VERSION; }

    private static final boolean verbose_methods = false;

   /**
    * This method will cast the implementation to the correct interface
    * and invoke.
    */
   public OutgoingResponse
   invoke(ServerObjectReference obj_ref, int method_id, IncomingRequest req, OutgoingResponse resp)
      throws Throwable
   {
      String bindName;
      String className;
      boolean doRebind;

       switch (method_id)
       {
           case 0:
               try {
      // The read order must match the stub's write order: two strings, then a boolean.
      bindName = req.readString();
      className = req.readString();
      doRebind = req.readBoolean();
               } catch (IOException ex) {
                  throw new UnmarshalException("error unmarshalling arguments", ex);
               }
               // Exceptions thrown by create propagate out of invoke unchanged.
               Remote return_var = ((RMIFactoryRemote) obj_ref.getImplementation()).create(bindName, className, doRebind);

       try {
		   // The Class for Remote is resolved on first use and cached in the static remoteClass
		   // field.
		   resp.writeObject(return_var, ((remoteClass!=null) ? remoteClass : (remoteClass=classForName("weblogic.rmi.Remote"))));
       } catch (IOException ex) {
	   throw new MarshalException("error marshalling return", ex);
		   }
               return resp;
           default:
               throw new UnmarshalException("Method identifier [" + methodInfo(method_id)+"] out of range"); 
       }
   }
   
   /*---------------- base convenience ---------------------- */
   static Class remoteClass;
   /**
    * Turns ClassNotFoundException into NoClassDefFoundError, so lookups can sit inside expressions
    * without a checked exception.
    */
   static Class classForName(String className) {
    try {
	return Class.forName(className);
    } catch (ClassNotFoundException cnfe) {
	throw new NoClassDefFoundError(cnfe.getMessage());
    }
   }
}
