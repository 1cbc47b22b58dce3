package com.soldarex.CORBA;

/**
 * An Orb manages a single SubcontractRegistry for tracking (remote) per-instance
 * behavioral handling of CORBA objects and their actual Java implementation
 * behaviors.  
 * 
 * Subcontracts basically manage two lists of Java classes.  One list is used
 * by the client-level communications stack to instantiate ClientSubcontract 
 * instances to handle the result of a narrowing operation.  The second list is
 * for server-level Java code.
 *
 * Subcontract ids identify a particular Java subcontract implementation.  The ids
 * range from 0 to the registry size; the default subcontract id is given when the
 * registry is created.
 *
 * ClientSubcontracts are instantiated to manage the creation of new ClientRequests
 * for a particular subcontracted CORBA object reference.  ServerSubcontracts are
 * used to connect CORBA object receive references to ServerSkeleton and DSI object
 * implementations.
 *
 * objectReferences therefore contain the following:
 *
 *  A byte[] ORB external objectreference for the registry/etc.
 *
 *  On the server-side, an ORB internal (local) objectreference object each mapping
 *  to a single class that is responsible for managing the dispatch and target
 *  creation for a local Java object.  In the case of client-side, these are
 *  represented by the CORBA.Object reference itself.
 */
public class SubcontractRegistry
{

    private int size;
    private ServerSubcontract[] serverRegistry;
    private Class[] clientFactory;
    private int defaultId;

    protected ServerSubcontract bootstrapServer;

    public SubcontractRegistry(int defaultId)
    {
        this(defaultId, 256);
    }
    
    public SubcontractRegistry(int defaultId, int maxsize)
    {
        size = maxsize;
        this.defaultId = defaultId;
        serverRegistry = new ServerSubcontract[maxsize];
        clientFactory = new Class[maxsize];
    }

    /** 
     * Registers the ClientSubcontract implementation class used for the given id.
     * Returns false if the id is outside the registry.
     */

    public synchronized boolean registerClient(Class clientSubcontractClass, int clientId)
    {
        if (clientId >= 0 && clientId < size){
            clientFactory[clientId] = clientSubcontractClass;
            return true;
        }
        return false;
    }

    /**
     * Registers a new ServerSubcontract implementation. If the ServerSubcontract instance returns a
     * class from its getClientSubcontractClass() method, it is also registered as the preferred
     * support by the Client communications layer.  
     */
    public synchronized boolean registerServer(ServerSubcontract server, int id)
    {
        boolean retval=false;
        if (id >= 0 && id < size){
            serverRegistry[id] = server;
            server.setId(id);
            Class clientClass = server.getClientSubcontractClass();
            if (clientClass != null) {
                registerClient(clientClass, id);
            }
            retval=true;
        }

        return retval;
    }

    /**
     Registers the subcontract that serves the bootstrap object keys.
     */
    public void registerBootstrapServer(ServerSubcontract server){
        this.bootstrapServer = server;
    }

    /**
     * Fetch a ServerSubcontract that has been registered against the specified id.
     * If the specified id is not assigned to a ServerSubContract, the default
     * ServerSubcontract is returned intead.
     */
    public ServerSubcontract getServerSubcontract(int id)
    {
        ServerSubcontract sc = null;
        if (id >= 0 && id < size){
            sc = serverRegistry[id];
        }
        if (sc == null){
            return serverRegistry[defaultId];
        }
        return sc;
    }

    /**
     * Fetch the ServerSubcontract for the specified object key.  Four-byte bootstrap
     * keys map to the bootstrap server; other keys carry the subcontract id after the
     * magic.  If no ServerSubContract is found, the default ServerSubcontract is
     * returned intead.
     */
    public ServerSubcontract getServerSubcontract(byte[] ref)
    {
        ServerSubcontract sc=null;
        if (ref.length==4){
            int magic = getMagic(ref);
            if (magic == 0x494E4954 /* INIT */ ||
                magic == 0x54494E49 /* TINI */) {
                return this.bootstrapServer;
            }
        }
        
        if (ref.length >= 8 && getMagic(ref) == ServerSubcontract.JAVAMAGIC) {
            int id = getId(ref);
            if (id >= 0 && id < size){
                sc = serverRegistry[id];
            }
        } 

        if (sc == null){
            return serverRegistry[defaultId];
        }
        return sc;
    }


    public ClientSubcontract getClientSubcontract(byte[] ref)
    {
        Class internalSubClass=null;
        int id=defaultId;
        try {
            if (ref.length >= 8 && getMagic(ref) == ServerSubcontract.JAVAMAGIC) {
                // fetch the client registration for this id
                id = getId(ref);
                if (id >= 0 && id<size){
                    internalSubClass = clientFactory[id];
                }
            } 

            if (internalSubClass==null){
                // attempt to use the "default" client factory.
                internalSubClass = clientFactory[defaultId];
            }

            ClientSubcontract instance = (ClientSubcontract) internalSubClass.newInstance();
            instance.setId(id);
            return instance;
        } catch (Exception ex){
            throw new IllegalStateException("No usable client subcontract for id " + id, ex);
        }
    }

    protected int getMagic(byte[] ref) {
        return bytesToInt(ref, 0);
    }

    protected int getId(byte[] ref) {
        return bytesToInt(ref,4);
    }

    protected int getServerId(byte[] ref) {
        return bytesToInt(ref, 8);
    }

    private static int bytesToInt(byte[] b, int src) 
    {
        return ( (b[src++] << 24) & 0xFF000000 ) | ( (b[src++] << 16) & 0x00FF0000 )
            | ( (b[src++] <<8) & 0x0000FF00 ) | ( (b[src++]) & 0x000000FF) ;
    }

}
