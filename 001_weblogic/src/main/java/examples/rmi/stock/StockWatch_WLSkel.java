/*
 * Serves the server side of the remote StockWatch calls by dispatching each incoming request on
 * its integer method descriptor. For each case it reads the arguments from the request stream,
 * calls the matching StockWatch method on the implementation held by the object reference, and
 * writes any result into the response stream. Descriptors 0 to 3 and the order in which arguments
 * are read must match the numbers and the write order used in StockWatch_WLStub. The Class objects
 * used for reading and writing are resolved lazily and cached in static fields that every call
 * shares.
 */
package examples.rmi.stock;

import weblogic.rmi.extensions.WRMIInputStream;
import weblogic.rmi.extensions.WRMIOutputStream;

/**
 * Generated Skeleton class.
 */
public final class StockWatch_WLSkel
    extends weblogic.rmi.extensions.Skeleton
{
    private static final boolean verbose_methods = false;
    static final int WEBLOGIC_TEMPLATE_VERSION = 4;

    /**
     * Reports WEBLOGIC_TEMPLATE_VERSION (4) to the Skeleton base class through this override.
     */
    protected final int get_weblogic_template_version() {
        return WEBLOGIC_TEMPLATE_VERSION;
    }

    /**
     * Casts the request to WRMIInputStream and the response to WRMIOutputStream, so both must be
     * those stream types. Exceptions thrown by the implementation are not caught here and leave
     * through the throws Throwable clause.
     */
    public weblogic.rmi.extensions.OutgoingResponse invoke(weblogic.rmi.extensions.ServerObjectReference weblogic_ror,
        int methodDescriptor,
        weblogic.rmi.extensions.IncomingRequest _incoming_request,
        weblogic.rmi.extensions.OutgoingResponse weblogic_response)
        throws java.lang.Throwable
    {
        weblogic.rmi.extensions.IncomingRequest request = _incoming_request;
        
        switch (methodDescriptor) {
            // Descriptor 0 is list, matching the stub's getRequest(listMethod, 0).
            case 0: {
                // public abstract examples.rmi.stock.Stock[] examples.rmi.stock.StockWatch.list(examples.rmi.stock.StockNotify)

                StockNotify arg0;
                try {       
                    // Resolves StockNotify only on first use and then reuses the cached
                    // stockNotifyClass.
                    arg0 = (StockNotify) ((WRMIInputStream) request).readObject((stockNotifyClass != null ? stockNotifyClass : (stockNotifyClass = classForName("examples.rmi.stock.StockNotify"))));
                } catch (java.io.IOException t) {
                    // Both read failures become UnmarshalException and leave invoke before the
                    // implementation is called.
                    throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", t);
                } catch (java.lang.ClassNotFoundException t) {
                    throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", t);
                }

                // The implementation behind weblogic_ror must implement StockWatch, or the cast
                // throws ClassCastException.
                Stock[] weblogic_result =
                    ((StockWatch) weblogic_ror.getImplementation()).list(arg0);


                try {
                    ((WRMIOutputStream) weblogic_response).writeObject(weblogic_result, (stockArrayClass != null ? stockArrayClass : (stockArrayClass = classForName("[Lexamples.rmi.stock.Stock;"))));
                } catch (java.io.IOException t) {
                    throw new weblogic.rmi.MarshalException("error marshalling return", t);
                }
                break;
            }

            // Reads the String first and then the StockNotify, the same order in which the stub's
            // watch writes them.
            case 1: {
                // public abstract examples.rmi.stock.Stock examples.rmi.stock.StockWatch.watch(java.lang.String,examples.rmi.stock.StockNotify) throws examples.rmi.stock.StockNotFoundException

                String arg0;
                StockNotify arg1;
                try {       
                    arg0 = ((WRMIInputStream) request).readString();
                    arg1 = (StockNotify) ((WRMIInputStream) request).readObject((stockNotifyClass != null ? stockNotifyClass : (stockNotifyClass = classForName("examples.rmi.stock.StockNotify"))));
                } catch (java.io.IOException t) {
                    throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", t);
                } catch (java.lang.ClassNotFoundException t) {
                    throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", t);
                }

                // A StockNotFoundException thrown by watch is not caught, so it propagates out of
                // invoke.
                Stock weblogic_result =
                    ((StockWatch) weblogic_ror.getImplementation()).watch(arg0,
                    arg1);


                try {
                    ((WRMIOutputStream) weblogic_response).writeObject(weblogic_result, (stockClass != null ? stockClass : (stockClass = classForName("examples.rmi.stock.Stock"))));
                } catch (java.io.IOException t) {
                    throw new weblogic.rmi.MarshalException("error marshalling return", t);
                }
                break;
            }

            // Void method: nothing is written to the response, which is returned unchanged after
            // the call.
            case 2: {
                // public abstract void examples.rmi.stock.StockWatch.cancel(java.lang.String,examples.rmi.stock.StockNotify)

                String arg0;
                StockNotify arg1;
                try {       
                    arg0 = ((WRMIInputStream) request).readString();
                    arg1 = (StockNotify) ((WRMIInputStream) request).readObject((stockNotifyClass != null ? stockNotifyClass : (stockNotifyClass = classForName("examples.rmi.stock.StockNotify"))));
                } catch (java.io.IOException t) {
                    throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", t);
                } catch (java.lang.ClassNotFoundException t) {
                    throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", t);
                }

                ((StockWatch) weblogic_ror.getImplementation()).cancel(arg0,
                    arg1);


                break;
            }

            case 3: {
                // public abstract void examples.rmi.stock.StockWatch.cancelAll(examples.rmi.stock.StockNotify)

                StockNotify arg0;
                try {       
                    arg0 = (StockNotify) ((WRMIInputStream) request).readObject((stockNotifyClass != null ? stockNotifyClass : (stockNotifyClass = classForName("examples.rmi.stock.StockNotify"))));
                } catch (java.io.IOException t) {
                    throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", t);
                } catch (java.lang.ClassNotFoundException t) {
                    throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", t);
                }

                ((StockWatch) weblogic_ror.getImplementation()).cancelAll(arg0);


                break;
            }

            // Any descriptor outside 0 to 3 is rejected before anything is read from the request.
            default:
                throw new weblogic.rmi.UnmarshalException("Method identifier [" + this.methodInfo(methodDescriptor) + "] out of range");
        }
        // Returns the same response object that was passed in, now holding any marshalled result.
        return weblogic_response;
    }

    /**
     * Static caches shared by every call and filled the first time each type is needed.
     */
    static Class stockNotifyClass;
    static Class stockArrayClass;
    static Class stockClass;

    /**
     * Turns ClassNotFoundException into the unchecked NoClassDefFoundError so it can be called
     * inline in the ternaries. That error is not caught by the ClassNotFoundException handlers in
     * invoke.
     */
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch(ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
