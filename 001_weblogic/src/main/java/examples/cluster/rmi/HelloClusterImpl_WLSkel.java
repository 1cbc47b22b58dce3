/*
 * Server-side skeleton that takes a method index from an incoming request, calls the matching
 * method on the target implementation and writes the result into the outgoing response. Index 0 is
 * sayHello, whose String is written with writeString; any other index is rejected.
 */
package examples.cluster.rmi;

import java.io.IOException;

import weblogic.rmi.MarshalException;
import weblogic.rmi.UnmarshalException;
import weblogic.rmi.extensions.IncomingRequest;
import weblogic.rmi.extensions.OutgoingResponse;
import weblogic.rmi.extensions.ServerObjectReference;
import weblogic.rmi.extensions.Skeleton;
import weblogic.rmi.extensions.WRMIOutputStream;

public final class HelloClusterImpl_WLSkel extends Skeleton {
  private static final boolean verbose_methods = false;

  /**
   *  Version of the stub/skeleton template.
   */
  static final int WEBLOGIC_TEMPLATE_VERSION = 4;
  /**
   *  Return the version that attempts to enforce
   *  strongly-generated-skeleton to weakly-generated-stub consistency.
   */
  protected final int get_weblogic_template_version() {
    // Same value, 4, as the stub's constant, so a matching pair reports the same template version.
    return WEBLOGIC_TEMPLATE_VERSION;
  }

    //---------- Server-side implementations of the various methods ----------

    
    public OutgoingResponse invoke(
        ServerObjectReference serviceReference,
        int methodIndex,
        IncomingRequest inputMessage,
        OutgoingResponse outputMessage)
    throws Throwable {
      switch (methodIndex) {
        case 0:   
        { // start sayHello 

          String ret0 = ((HelloCluster)serviceReference.getImplementation()).sayHello();
          try {
            ((WRMIOutputStream)outputMessage).writeString(ret0);
          } catch(IOException ioe) {
            // Only a failure while writing the result is reported as a marshalling error;
            // exceptions from sayHello itself propagate out of invoke unchanged.
            throw new MarshalException("error marshalling return",ioe);
          }

        } // end sayHello 
        // Leaves the switch so the filled response is returned below.
        break;

        default: {
            UnmarshalException e = 
                new UnmarshalException(
                        "Method identifier [" +
                        methodInfo(methodIndex) + 
                        "] out of range");
            throw e;
        }
      }
      return outputMessage;
    }
}
