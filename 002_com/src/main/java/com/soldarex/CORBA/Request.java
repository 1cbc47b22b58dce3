package com.soldarex.CORBA;

/**
 * Generic base interface representing a CORBA request, just enough information
 * to deliver a response to the appropriate requestor.
 */
public interface Request{
    public int getRequestId();
    public boolean isOneWay();
    public ServiceContext[] getServiceContextList();
    public String getOperationName();
    public byte[] getObjectKey();
}
