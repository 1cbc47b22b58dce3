package com.soldarex.CORBA;

import org.omg.CORBA.SystemException;

/**
 * ServerRequest is an InputStream and a Request that can also create
 * ServerResponse objects in response to request conditions(no result, a reply value,
 * a user exception, a system exception, or a locationforward).
 *
 * The implementation of this interface is, in the typical incarnation, responsible
 * for managing the internalized protocol bookkeeping details for a request inside
 * a ServerTransport instance (such as sockets or a multithreaded processing pool).
 */
public interface ServerRequest extends com.soldarex.CORBA.MarshalInputStream,com.soldarex.CORBA.Request{


    public ServerResponse createResponse(ServiceContext[] context);
    public ServerResponse createUserExceptionResponse(ServiceContext[] context);
    public ServerResponse createSystemExceptionResponse(org.omg.CORBA.SystemException ex,
                                                        ServiceContext[] context);
    public ServerResponse createLocationForward(IOR ior, ServiceContext[] context);
}
