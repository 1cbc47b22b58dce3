package com.soldarex.CORBA;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.WrongTransaction;

/**
 * Top level directive class for subcontration work on the client side.  When a
 * CORBA object is created via a Java _create method (e.g., on a given objectKey),
 * a Subcontract class is instantiated and sent messages to handle the actual
 * construction of per-instance information.  
 *
 * The ClientSubcontract is responsible for knowing everything about handling a 
 * remote method invocation/request in the ORB on the client side.  It can therefore  
 * construct ClientRequests of varying implementation and perform direct or asynchronous
 * method invocation based on knowledge buried in the Subcontract instance.
 */
public interface ClientSubcontract 
{

    /**
     * Assigns the subcontract id of this subcontract.
     */
    public void setId( int subcontractId );
    /**
     * Attach the subcontract to an ORB for information about local configuration.
     */
    public void setOrb (ORB orb);

    /**
     * Create an internalized (wire-format) version of this subcontract
     * for transmission off-box.
     */
    public IOR marshal();

    /**
     * Consume information from a marshalled version of this subcontract for the
     * association of this subcontract with an CORBA object.
     */
    public void unmarshal (IOR ior);

    /**
     * Create an ORB-specific ClientRequest based on the marshalled version of this subcontract.
     * The "oneWay" property is used to optimize storage of ClientRequest attributes.
     */
    public ClientRequest createRequest (String operation, boolean oneWay);
    /**
     * Process a ClientRequest, returning a ClientResponse (which is always the responsibility
     * of the client).
     */
    public ClientResponse invoke (ClientRequest req);

    /**
     * Release system level resources for a ClientRequest/ClientResponse combination, including
     * any network resources.  This is called to enforce complete completion of a CORBA exchange
     * at the transport level between client/server.  Nominally called just before the Java stub returns
     * regardless of system exception (type) or user exception status.  Any type of potential
     * transaction failure will be rethrown by this method upon release().
     *
     * errorEx may contain a declared CORBA exception returned by the server, a system exception
     * resulting from a network failure, or NULL for none of the above.
     */
    public void releaseReply
        (ClientResponse response, String operation, Exception errorEx)
        throws org.omg.CORBA.WrongTransaction,
        org.omg.CORBA.SystemException;
}
