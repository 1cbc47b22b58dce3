package com.soldarex.CORBA;

/**
 * A ServerSubcontract instance manages the creatin of subcontract Ids for per-instance
 * CORBA.Object references and the dispatch() for server-side transactions.
 */
public interface ServerSubcontract{

    public static final int JAVAMAGIC = 0xafabcafe;

    /**
    *  Create an Object reference for a Subcontract
    */
    public Object createObjref(byte[] objectKey, Object local);
    public Object createObjref(IOR ior) throws java.lang.Exception;
    public void destroyObjref(Object local);

    public ServerResponse dispatch(ServerRequest req);
    public IOR locate(byte[] objectKey);

    public Object getServant(byte[] objectKey);
    
    public Class getClientSubcontractClass();
    
    public void setId(int id);
    public void setOrb(ORB orb);
}
