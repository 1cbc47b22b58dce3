package weblogic.rmi.internal;

import java.io.IOException;
import java.lang.reflect.Method;

import weblogic.kernel.Kernel;
import weblogic.rjvm.RemoteRequest;
import weblogic.rmi.RemoteException;
import weblogic.rmi.UnmarshalException;
import weblogic.rmi.extensions.ActivatableRequestDispatcher;
import weblogic.rmi.extensions.ActivatableRuntimeDescriptor;
import weblogic.rmi.extensions.ActivationHelper;
import weblogic.rmi.extensions.BasicRequestDispatcher;
import weblogic.rmi.extensions.IncomingRequest;
import weblogic.rmi.extensions.InitialReferenceConstants;
import weblogic.rmi.extensions.OutgoingResponse;
import weblogic.rmi.extensions.Request;
import weblogic.rmi.extensions.RequestDispatcher;
import weblogic.rmi.extensions.Stub;
import weblogic.utils.StackTraceUtils;

public class ActivationRequestDispatcher extends BasicRequestDispatcher
    implements RequestDispatcher, InitialReferenceConstants, DGCPolicyConstants
{
    private ActivationHelper activationHelper;

    public ActivationRequestDispatcher() throws RemoteException
    {
        super(RMI_DISPATCHER_ID);
        // to export the request dispatcher with a dummy remote invokable
        int oid = getObjectID();
        new BasicRemoteInvokable2(this, oid);

        if (executer == null)
        {
            executer = Kernel.getExecuteThreadManager();
        }
    }
    
    public void dispatch(IncomingRequest req) throws RemoteException
    {
        try 
        {
	        // REVIEW: associate a caller identity
	        // REVIEW: set up TX context
	        
            // The following kludges should be part of some IntiialReferenceConstants
            // stuff.
            Object activationId=null;
            try
            {
                activationId = req.readObject( (objectClass != null)
                        ? objectClass
                        : (objectClass = classForName("java.lang.Object")) );
            }
            catch (IOException e) {
		        UnmarshalException sysError;
		        sysError = new UnmarshalException("Could not marshal activation ID", e);
    		    trySendThrowable(req, sysError);
		        return;
            }
            catch (ClassNotFoundException e) {
		        UnmarshalException sysError;
		        sysError = new UnmarshalException("Could not marshal activation ID", e);
    		    trySendThrowable(req, sysError);
		        return;           
            }
        
            ActivationHelper activationHelper = ActivationHelperManager.getActivationHelper(activationId.getClass());
            Object activatedInstance = activationHelper.activate(activationId);
            ActivatableRequestDispatcher activatedDispatcher = 
                (ActivatableRequestDispatcher)OIDManager.getOIDManager().getRequestDispatcher(activatedInstance,activationHelper);
        
            // Compute the remoteref and set it into the request so that the response has the correct
            // remoteref slot filled.
            BasicIncomingRequest2 basicReq = (BasicIncomingRequest2)req;
            basicReq.setRemoteRef(getActivatedRemoteReference(activatedDispatcher));
        
            activatedDispatcher.dispatch(basicReq);
        }
        catch (RuntimeException t) {
            trySendThrowable(req, t);
        }
        catch (RemoteException t) {
            trySendThrowable(req, t);
        }
        catch (Error t) {
            try
            {
                try
                {
                    log.error("Error in Dispatcher", t);
                    trySendThrowable(req, t);
                }
                catch(Throwable ex)
                {
                    System.err.println("Original error in Dispatcher:" + StackTraceUtils.throwable2StackTrace(t));
                    System.err.println("Subsequent failure on logging/send:" + StackTraceUtils.throwable2StackTrace(ex));
                }
            }
            finally
            {
                if(t instanceof ThreadDeath || t instanceof OutOfMemoryError)
                {
                    // If the send of the error throwable causes an error or
		            // something is really broken, then let this percolate
		            // outside of this executeThread.  We just hope the 
        		    // thread pool won't get unstable over time if frequent
		            // ThreadDeath exceptions happen.
		            throw t;
                }
            }
        }
   }
   

    // Most methods for an activation request dispatcher are unsupported...
    public Stub getStub() throws RemoteException
    {
        throw new RemoteException("Can not export the ActivationRequestDispatcher");
    }
    public Request getRequest(Method m, int type) throws IOException
    {
        throw new RemoteException("A stub can not hold a reference to the ActivationRequestDispatcher");
    }


    // This method bassed on the descriptor type shall compute the corresponding
    // remoteref (in its various forms, to be inserted into the response to correctly
    // simulate the semantics of a normal dispatch. We have choices of PDA reference
    // and OISA style reference, for now we shall choose per DGC Policy, but eventually
    // we shall have to do better.
    private Object getActivatedRemoteReference(ActivatableRequestDispatcher rd) throws RemoteException
    {
    ActivatableRuntimeDescriptor desc = (ActivatableRuntimeDescriptor)rd.getDescriptor();
    switch(desc.getDGCPolicy())
    {
        case -1:
        case 0:
        case 1:
        case 2:
        case 3:
        return desc.getActivatedRemoteReference(rd.getObjectID(), rd.getImplementation());
        case 4:
        return null;
        default:
            throw new weblogic.common.AssertionError("Unknown DGC Policy specified: " + desc.getDGCPolicy());
    }
    }
    static Class classForName(String cName)
    {
        try
        {
            return Class.forName(cName);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    static class BasicRemoteInvokable2 extends BasicRemoteInvokable
    {
        RequestDispatcher dispatcher;

        BasicRemoteInvokable2(RequestDispatcher dispatcher, int oid)
        {
            super(dispatcher, oid);
            this.dispatcher = dispatcher;
       }

        public void invoke(RemoteRequest req) throws RemoteException
        {
            dispatcher.dispatch(new BasicIncomingRequest2(req));
        }
    }

    static class BasicIncomingRequest2 extends BasicIncomingRequest
    {

        // The remoteref that should be inserted into the OUTPUT STREAM of the RESPONSE...
        // This will be filled in by the ActivationRequestDispatcher...
        private Object ror;

        BasicIncomingRequest2(RemoteRequest req)
        {
            super(req);
        }

        public void setRemoteRef(Object ror)
        {
         this.ror = ror;
        }

        public OutgoingResponse getResponseStream()
        {
            return new BasicOutgoingResponse2(ror, delegate);
        }
    }
    static class BasicOutgoingResponse2 extends BasicOutgoingResponse
    {
        RemoteRequest req;

        BasicOutgoingResponse2(Object obj, RemoteRequest req)
        {
            super(req.getResponseStream());
            this.req = req;

            try
            {
                writeObject(obj, (objectClass != null)
                            ? objectClass
                            : (objectClass = classForName("java.lang.Object")));
            }
            catch (IOException e)
            {
                throw new weblogic.utils.AssertionError("Remote Ref not serializable", e);
            }
        }

        public void send() throws RemoteException
        {
            delegate.send();
        }

        public void sendThrowable(Throwable t)
        {
            req.getResponseStream().sendThrowable(t);
        }
    }
    
    static Class objectClass;
}
