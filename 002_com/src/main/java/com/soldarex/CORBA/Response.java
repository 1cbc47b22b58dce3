package com.soldarex.CORBA;

import org.omg.CORBA.SystemException;

/**
 Generic base interface representing a CORBA response, just enough information
 to deliver the results of a request to the appropriate method invocation processing.
 
*/
public interface Response{
    public boolean isSystemException();
    public boolean isUserException();
    public boolean isLocationForward();
    public IOR getForwardedIOR();
    public int getRequestId();
    public ServiceContext[] getServiceContextList();
    public org.omg.CORBA.SystemException getSystemException();
}
