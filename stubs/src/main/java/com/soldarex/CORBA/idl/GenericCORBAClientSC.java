// Stand-in for the ORB runtime that the ORB classes of 002_com call (outside code that no
// registry serves): written from those callers, handing TypeCodes and Anys on to the served ORB.
package com.soldarex.CORBA.idl;

import com.soldarex.CORBA.ClientRequest;
import com.soldarex.CORBA.ClientResponse;
import com.soldarex.CORBA.ClientSubcontract;
import com.soldarex.CORBA.IOR;
import com.soldarex.CORBA.ORB;
import com.soldarex.CORBA.pool.ConnectionPool;
import com.soldarex.CORBA.pool.PooledConnection;

import org.omg.CORBA.Context;
import org.omg.CORBA.ContextList;
import org.omg.CORBA.ExceptionList;
import org.omg.CORBA.NVList;
import org.omg.CORBA.NamedValue;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * The client side of a CORBA reference: the delegate of its stub. Requests go out through the
 * ORB's GIOP, over the pinned pooled connection or else a connection of the pool when set.
 */
public class GenericCORBAClientSC extends org.omg.CORBA_2_3.portable.Delegate
    implements ClientSubcontract {

    private int id;
    private ORB orb;
    private IOR ior;
    private PooledConnection pooledConnection;
    private ConnectionPool pool;

    public void setId(int subcontractId) { id = subcontractId; }
    public void setOrb(ORB orb) { this.orb = orb; }
    public IOR marshal() { return ior; }
    public void unmarshal(IOR ior) { this.ior = ior; }
    public IOR getIOR() { return ior; }
    public void setPooledConnection(PooledConnection pc) { pooledConnection = pc; }
    public PooledConnection getPooledConnection() { return pooledConnection; }
    public void setPool(ConnectionPool pool) { this.pool = pool; }

    public ClientRequest createRequest(String operation, boolean oneWay) {
        if (pooledConnection != null) {
            return orb.getClientGIOP().createPinnedRequest(ior, operation, oneWay, null, pooledConnection);
        }
        if (pool != null) {
            return orb.getClientGIOP().createRequestforPool(ior, operation, oneWay, null, pool);
        }
        return orb.getClientGIOP().createRequest(ior, operation, oneWay, null);
    }

    /** Sends the request; a system exception in the reply is thrown. */
    public ClientResponse invoke(ClientRequest req) {
        ClientResponse resp = req.send();
        if (resp != null && resp.isSystemException()) {
            throw resp.getSystemException();
        }
        return resp;
    }

    public void releaseReply(ClientResponse response, String operation, Exception errorEx) {
    }

    public org.omg.CORBA.ORB orb(org.omg.CORBA.Object self) { return orb; }
    public org.omg.CORBA.Object get_interface_def(org.omg.CORBA.Object self) { throw new org.omg.CORBA.NO_IMPLEMENT(); }
    public org.omg.CORBA.Object duplicate(org.omg.CORBA.Object self) { return self; }
    public void release(org.omg.CORBA.Object self) { }

    public boolean is_a(org.omg.CORBA.Object self, String repositoryId) {
        String[] ids = ((org.omg.CORBA.portable.ObjectImpl) self)._ids();
        for (int i = 0; i < ids.length; i++) {
            if (ids[i].equals(repositoryId)) {
                return true;
            }
        }
        InputStream in = null;
        try {
            OutputStream out = request(self, "_is_a", true);
            out.write_string(repositoryId);
            in = invoke(self, out);
            return in.read_boolean();
        } catch (ApplicationException e) {
            throw new org.omg.CORBA.UNKNOWN(e.getId());
        } catch (org.omg.CORBA.portable.RemarshalException e) {
            return is_a(self, repositoryId);
        }
    }

    public boolean non_existent(org.omg.CORBA.Object self) {
        try {
            return invoke(self, request(self, "_non_existent", true)).read_boolean();
        } catch (ApplicationException e) {
            throw new org.omg.CORBA.UNKNOWN(e.getId());
        } catch (org.omg.CORBA.portable.RemarshalException e) {
            return non_existent(self);
        }
    }

    public boolean is_equivalent(org.omg.CORBA.Object self, org.omg.CORBA.Object other) {
        if (self == other) {
            return true;
        }
        if (!(other instanceof org.omg.CORBA.portable.ObjectImpl)
            || !(((org.omg.CORBA.portable.ObjectImpl) other)._get_delegate() instanceof GenericCORBAClientSC)) {
            return false;
        }
        return ior.isEquivalent(((GenericCORBAClientSC) ((org.omg.CORBA.portable.ObjectImpl) other)._get_delegate()).ior);
    }

    public int hash(org.omg.CORBA.Object self, int maximum) {
        byte[] key = ior.getProfile().getObjectKey();
        int h = 0;
        for (int i = 0; i < key.length; i++) {
            h = 31 * h + key[i];
        }
        return (h & 0x7fffffff) % (maximum + 1);
    }

    public org.omg.CORBA.Request request(org.omg.CORBA.Object self, String operation) {
        return new RequestImpl(orb, self, this, operation, null, null, null, null);
    }

    public org.omg.CORBA.Request create_request(org.omg.CORBA.Object self, Context ctx, String operation,
                                                NVList args, NamedValue result) {
        return new RequestImpl(orb, self, this, operation, args, result, null, ctx);
    }

    public org.omg.CORBA.Request create_request(org.omg.CORBA.Object self, Context ctx, String operation,
                                                NVList args, NamedValue result, ExceptionList exceptions,
                                                ContextList contexts) {
        return new RequestImpl(orb, self, this, operation, args, result, exceptions, ctx);
    }

    public OutputStream request(org.omg.CORBA.Object self, String operation, boolean responseExpected) {
        return (OutputStream) createRequest(operation, !responseExpected);
    }

    /** A user exception comes back as an ApplicationException whose stream starts at its id. */
    public InputStream invoke(org.omg.CORBA.Object self, OutputStream output)
        throws ApplicationException, org.omg.CORBA.portable.RemarshalException {
        ClientResponse resp = invoke((ClientRequest) output);
        if (resp != null && resp.isLocationForward()) {
            ior = resp.getForwardedIOR();
            throw new org.omg.CORBA.portable.RemarshalException();
        }
        if (resp != null && resp.isUserException()) {
            InputStream in = (InputStream) resp;
            throw new ApplicationException(((com.soldarex.CORBA.iiop.IIOPInputStream) in).peek_string(), in);
        }
        return (InputStream) resp;
    }

    public void releaseReply(org.omg.CORBA.Object self, InputStream input) {
    }
}
