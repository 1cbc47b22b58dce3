/*
 * Server-side dispatcher for JavaRemoteManageable. invoke receives a method index from the
 * request. Index 0 calls getManagedObject on the implementation behind the reference and writes
 * the result, typed as BaseManagedObjectDef, into the response. Any other index raises
 * UnmarshalException. The Class used for writing is loaded on first use and kept in a static
 * field.
 */
package weblogic.common.managedobject;

import java.io.IOException;

import weblogic.rmi.MarshalException;
import weblogic.rmi.UnmarshalException;
import weblogic.rmi.extensions.IncomingRequest;
import weblogic.rmi.extensions.OutgoingResponse;
import weblogic.rmi.extensions.ServerObjectReference;
import weblogic.rmi.extensions.Skeleton;

public final
class
JavaRemoteManageable_WLSkel
    extends
        Skeleton
{
    private static final boolean verbose_methods = false;
    
    static final int WEBLOGIC_TEMPLATE_VERSION = 4;
    protected final int get_weblogic_template_version () { return WEBLOGIC_TEMPLATE_VERSION; }
    
    
    public OutgoingResponse
    invoke (
	ServerObjectReference ror,
	int methodIndex,
	IncomingRequest incomingRequest,
	OutgoingResponse outgoingResponse)
	    throws Throwable
    {
	switch(methodIndex){
	    
	    case 0:
	    {
		//public BaseManagedObjectDef getManagedObject() throws java.rmi.RemoteException;
		
		JavaRemoteManageable _serverImpl = (JavaRemoteManageable) ror.getImplementation();
		BaseManagedObjectDef _resultImpl = null;
		
		//  method core
		_resultImpl = _serverImpl.getManagedObject();
		
		try {
		    // Only marshalling failures become MarshalException; exceptions from getManagedObject
		    // itself leave invoke unchanged.
		    outgoingResponse.writeObject(
			_resultImpl,(baseManagedObjectDefClass != null ? baseManagedObjectDefClass : (baseManagedObjectDefClass = loadClass("weblogic.common.managedobject.BaseManagedObjectDef"))));
		} catch (IOException _ioe) {
		    throw new MarshalException(
			"error marshalling return",_ioe);
		}
		    
		break;
		
	    }
	    
	    default:
		throw new UnmarshalException("Method identifier ["+methodInfo(methodIndex)+"] out of range");
		
	}
	
	return outgoingResponse;
	
    }
    
    
    /**
     * A missing class becomes NoClassDefFoundError, an unchecked error.
     */
    static Class loadClass(String name) {
	try {
	    return Class.forName(name);
	} catch (ClassNotFoundException e) {
	    throw new NoClassDefFoundError(e.getMessage());
	}
    }
    
	/**
	 * Null until case 0 first needs it.
	 */
	static Class baseManagedObjectDefClass;
}
