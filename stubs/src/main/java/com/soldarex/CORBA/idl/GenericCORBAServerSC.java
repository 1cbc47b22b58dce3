// Stand-in for the ORB runtime that the ORB classes of 002_com call (outside code that no
// registry serves): written from those callers, handing TypeCodes and Anys on to the served ORB.
package com.soldarex.CORBA.idl;

import com.soldarex.CORBA.EndPoint;
import com.soldarex.CORBA.IOR;
import com.soldarex.CORBA.ORB;
import com.soldarex.CORBA.ServerRequest;
import com.soldarex.CORBA.ServerResponse;
import com.soldarex.CORBA.ServerSubcontract;
import com.soldarex.CORBA.util.Utility;

import java.util.Enumeration;
import java.util.Hashtable;

import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.OBJECT_NOT_EXIST;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;

/**
 * The server side of CORBA references: servants are kept by object key, and requests are
 * dispatched to their InvokeHandler.
 */
public class GenericCORBAServerSC implements ServerSubcontract {

    private int id;
    private ORB orb;
    private int counter;
    private Hashtable servants = new Hashtable();

    public void setId(int id) { this.id = id; }
    public void setOrb(ORB orb) { this.orb = orb; }
    public Class getClientSubcontractClass() { return GenericCORBAClientSC.class; }

    private static String keyOf(byte[] objectKey) {
        return new String(objectKey, java.nio.charset.StandardCharsets.ISO_8859_1);
    }

    /**
     * Registers a servant. A null key gets a new one: JAVAMAGIC, this subcontract's id, the
     * ORB's transient server id and a counter.
     */
    public synchronized Object createObjref(byte[] objectKey, Object local) {
        if (objectKey == null) {
            objectKey = new byte[16];
            Utility.intToBytes(JAVAMAGIC, objectKey, 0);
            Utility.intToBytes(id, objectKey, 4);
            Utility.intToBytes(orb.getTransientServerId(), objectKey, 8);
            Utility.intToBytes(++counter, objectKey, 12);
        }
        servants.put(keyOf(objectKey), local);
        EndPoint ep = orb.getServerGIOP().getDefaultEndpoint();
        String typeId = local instanceof ObjectImpl ? ((ObjectImpl) local)._ids()[0] : "";
        return createObjref(new IOR(orb, typeId, ep.getHostName(), ep.getPort(), objectKey));
    }

    public Object createObjref(IOR ior) {
        return ((com.soldarex.CORBA.idl.ORB) orb).makeObject(ior);
    }

    public synchronized void destroyObjref(Object local) {
        for (Enumeration e = servants.keys(); e.hasMoreElements(); ) {
            Object key = e.nextElement();
            if (servants.get(key) == local) {
                servants.remove(key);
            }
        }
    }

    public Object getServant(byte[] objectKey) {
        return servants.get(keyOf(objectKey));
    }

    /** Objects served here are located here: no forward. */
    public IOR locate(byte[] objectKey) {
        if (getServant(objectKey) == null) {
            throw new OBJECT_NOT_EXIST(0, CompletionStatus.COMPLETED_NO);
        }
        return null;
    }

    public ServerResponse dispatch(final ServerRequest req) {
        Object servant = getServant(req.getObjectKey());
        if (!(servant instanceof InvokeHandler)) {
            return req.createSystemExceptionResponse(new OBJECT_NOT_EXIST(0, CompletionStatus.COMPLETED_NO), null);
        }
        final ServerResponse[] reply = new ServerResponse[1];
        ResponseHandler rh = new ResponseHandler() {
            public OutputStream createReply() {
                reply[0] = req.createResponse(null);
                return (OutputStream) reply[0];
            }
            public OutputStream createExceptionReply() {
                reply[0] = req.createUserExceptionResponse(null);
                return (OutputStream) reply[0];
            }
        };
        try {
            ((InvokeHandler) servant)._invoke(req.getOperationName(), (InputStream) req, rh);
        } catch (SystemException e) {
            return req.createSystemExceptionResponse(e, null);
        }
        return reply[0] != null ? reply[0] : req.createResponse(null);
    }
}
