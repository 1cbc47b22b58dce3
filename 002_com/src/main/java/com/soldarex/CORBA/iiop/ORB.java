package com.soldarex.CORBA.iiop;

import com.soldarex.CORBA.ClientGIOP;
import com.soldarex.CORBA.IOR;
import com.soldarex.CORBA.MarshalInputStream;
import com.soldarex.CORBA.MarshalOutputStream;
import com.soldarex.CORBA.RequestHandler;
import com.soldarex.CORBA.ServerGIOP;
import com.soldarex.CORBA.ServerRequest;
import com.soldarex.CORBA.ServerResponse;
import com.soldarex.CORBA.ServerSubcontract;
import com.soldarex.CORBA.SubcontractRegistry;
import com.soldarex.CORBA.idl.GenericCORBAClientSC;
import com.soldarex.CORBA.util.SubcontractList;

import java.util.Random;

import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.OBJ_ADAPTER;
import org.omg.CORBA.portable.ObjectImpl;

/**
 * The IIOP ORB. It registers the server and client subcontracts, owns the
 * GIOP transport and dispatches incoming requests to the server subcontract
 * named by their object key.
 */
public class ORB extends com.soldarex.CORBA.idl.ORB 
    implements RequestHandler
{
    protected SubcontractRegistry subcontractRegistry;
    protected GIOPImpl giopTransport;
    protected int transientServerId;
    ThreadGroup threadGroup;
    protected Object shutdownObj = new Object();

    public ORB() {
	// The group of the constructing thread is kept for the threads this ORB creates later.
	threadGroup = Thread.currentThread().getThreadGroup ();

        // Add some randomness to the id
        Random rn = new Random ();
        long tm = rn.nextLong ();
        int noBits = 0;
        while (tm > 0) {
            if ((tm & 1) != 0) {
                ++noBits;
            }
            tm = tm >> 1;
        }
        int skew = noBits * 100;
        for (int i = 0; i < skew; ++i)
        {
        }

	// Creation time in 10 ms units, truncated to int.
	transientServerId = (int) (System.currentTimeMillis () / 10);

	subcontractRegistry = new SubcontractRegistry (2);
	// Each entry is set up on its own. An exception skips only that entry. Because the server is
	// registered first, a failure there also leaves the entry's client unregistered.
	for (int i = 0; i < SubcontractList.subcontracts.length; i++) {
	    try {
		Class serverSC = SubcontractList.subcontracts[i].serverSC;
		ServerSubcontract serverSubcontract =
		    (com.soldarex.CORBA.ServerSubcontract) serverSC.newInstance();
		serverSubcontract.setOrb(this);
		subcontractRegistry.registerServer(serverSubcontract,
						   SubcontractList.subcontracts[i].id);
		// The generic CORBA server subcontract is also registered as the bootstrap server.
		if (serverSC == com.soldarex.CORBA.idl.GenericCORBAServerSC.class)
		    subcontractRegistry.registerBootstrapServer (serverSubcontract);

		Class clientSC = SubcontractList.subcontracts[i].clientSC;
		// Entries without a client class register only the server side.
		if (clientSC != null)
		    subcontractRegistry.registerClient(clientSC,
						   SubcontractList.subcontracts[i].id);

	    }
	    catch(Exception e) {
		// subcontracts that cannot be set up are skipped
	    }
	 }

	// Created last, after the registry is filled. This ORB is passed both as the ORB and as the
	// request handler, so incoming requests come back to process.
	giopTransport = new GIOPImpl (this, this);
    }

    /**
     * Returns the GIOP transport used for client requests.
     */
    public ClientGIOP getClientGIOP () {
        return giopTransport;
    }

    /**
     * Returns the GIOP transport used for server requests.
     */
    public ServerGIOP getServerGIOP () {
        return giopTransport;
    }

    /**
     * Creates a new input stream.
     * @return <code>MarshalInputStream</code> instance suitable for reading CDR data
     * @see MarshalInputStream
     */
    
    public MarshalInputStream newInputStream () {
	// Fresh 1024-byte buffer; sz is the buffer length.
	return new CDRInputStream (this, new byte [1024],
				   1024);
    }
    
    /**
     * Creates a new <code>MarshalInputStream</code> that reads from the given buffer.
     * @see MarshalInputStream
     * @param buf The buffer from which the returned stream reads.
     * @param sz  The size of <code>buf</code>.
     */


    public MarshalInputStream newInputStream (byte[] buf, int sz) {
	return new CDRInputStream (this, buf, sz);
    }

    /**
     * Creates a new output stream.
     * @return <code>MarshalOutputStream</code> instance suitable for writing
     * CDR data.
     * @see MarshalOutputStream
     */
    
    public MarshalOutputStream newOutputStream () {
	return new CDROutputStream(this);
    }

    IIOPOutputStream newOutputStream (Connection c) {
	return new IIOPOutputStream (this, c);
    }

    /**
     * <i>Application Support</i> Returns the ID used by transient servers,
     * derived from the time this ORB was created.
     */
    public int getTransientServerId () {
	return transientServerId;
    }

    public SubcontractRegistry getSubcontractRegistry () {
	return subcontractRegistry;
    }

    /**
     * Implementation of RequestHandler. Dispatches the request to the server
     * subcontract registered for its object key.
     * @param req The request to be processed. If no subcontract is registered
     * for its object key, an <code>OBJ_ADAPTER</code> system exception response
     * is returned.
     */
    public ServerResponse process (ServerRequest req) {
	// The subcontract is chosen by the request's object key alone.
	ServerSubcontract ssc =
	    subcontractRegistry.getServerSubcontract(req.getObjectKey());
	
	if (ssc == null) {
	    // No subcontract: OBJ_ADAPTER minor 1, COMPLETED_NO, with no service contexts.
	    return req.createSystemExceptionResponse (new OBJ_ADAPTER (1, CompletionStatus.COMPLETED_NO), null);
	}
    
	return ssc.dispatch (req);
    }
    public IOR locate (byte[] objectKey) {
	ServerSubcontract ssc =
	    subcontractRegistry.getServerSubcontract(objectKey);
	// A null result means the object is unknown.
	if (ssc == null) {
	    // Default behavior = UNKNOWN_OBJECT
	    return null;
	}
	return ssc.locate (objectKey);
    }

    /**
     * Returns false if the object key of the reference cannot be used or
     * names a domain other than <code>domain</code>.
     */

    public boolean checkDomainInReference(ObjectImpl obj, String domain) {

	// The reference's delegate must be a GenericCORBAClientSC. Any other delegate makes the cast
	// throw ClassCastException.
	ObjectKey key = 
	    ObjectKey.read (this,((GenericCORBAClientSC)obj._get_delegate())
	    .getIOR().getProfile().getObjectKey());
	
	// read returns null for BEA keys that are not Iceberg keys or that carry an unsupported
	// version.
	if(key == null) return false;
	// A null or empty domain matches any domain. Foreign keys have a null domain, so they pass.
	if((key.domain_id != null && !key.domain_id.equals(""))
	    && !key.domain_id.equals(domain)) return false;

	return true;
    }
}
