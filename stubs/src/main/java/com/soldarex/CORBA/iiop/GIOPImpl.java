// Stand-in for the ORB runtime that the ORB classes of 002_com call (outside code that no
// registry serves): written from those callers, handing TypeCodes and Anys on to the served ORB.
package com.soldarex.CORBA.iiop;

import com.soldarex.CORBA.ClientGIOP;
import com.soldarex.CORBA.ClientRequest;
import com.soldarex.CORBA.EndPoint;
import com.soldarex.CORBA.IOR;
import com.soldarex.CORBA.RequestHandler;
import com.soldarex.CORBA.ServerGIOP;
import com.soldarex.CORBA.ServiceContext;
import com.soldarex.CORBA.pool.ConnectionPool;
import com.soldarex.CORBA.pool.PooledConnection;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Vector;

import org.omg.CORBA.COMM_FAILURE;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.OBJECT_NOT_EXIST;

/**
 * The ORB's GIOP over TCP: client requests go out on a connection per host and port (or the
 * pooled one given), and each listening endpoint hands incoming connections to the request
 * handler.
 */
public class GIOPImpl implements ClientGIOP, ServerGIOP {

    private com.soldarex.CORBA.ORB orb;
    private RequestHandler handler;
    private ConnectionTable table = new ConnectionTable();
    private int nextRequestId;
    private Vector endpoints = new Vector();

    public GIOPImpl(com.soldarex.CORBA.ORB orb, RequestHandler handler) {
        this.orb = orb;
        this.handler = handler;
    }

    public synchronized int allocateRequestId() {
        return nextRequestId++;
    }

    private IIOPConnection connectionFor(IOR ior) {
        return table.getConnection(orb, handler, ior.getProfile().getHost(), ior.getProfile().getPort());
    }

    public ClientRequest createRequest(IOR ior, String operation, boolean isOneWay, ServiceContext[] context) {
        return createRequest(ior, operation, isOneWay, context, allocateRequestId());
    }

    public ClientRequest createRequest(IOR ior, String operation, boolean isOneWay, ServiceContext[] context,
                                       int explicitRequestId) {
        return new ClientRequestImpl(orb, connectionFor(ior), ior, operation, isOneWay, context, explicitRequestId);
    }

    public ClientRequest createPinnedRequest(IOR ior, String operation, boolean isOneWay, ServiceContext[] context,
                                             PooledConnection pooledConnection) {
        return new ClientRequestImpl(orb, pooledConnection.getIIOPConnection(), ior, operation, isOneWay,
                                     context, allocateRequestId());
    }

    public ClientRequest createRequestforPool(IOR ior, String operation, boolean isOneWay, ServiceContext[] context,
                                              ConnectionPool connectionPool) {
        return new ClientRequestImpl(orb, (IIOPConnection) connectionPool.getConnectionFromPool(false), ior,
                                     operation, isOneWay, context, allocateRequestId());
    }

    /** The IOR to use for the object: the one asked for when it is there, the forward otherwise. */
    public IOR locate(IOR requestIOR) {
        IIOPConnection conn = connectionFor(requestIOR);
        LocateRequestMessage msg = new LocateRequestMessage(allocateRequestId(), requestIOR.getProfile().getObjectKey());
        IIOPOutputStream os = new IIOPOutputStream(orb, conn);
        msg.write(os);
        os.setMessage(msg);
        IIOPInputStream reply = conn.send(os, false);
        switch (((LocateReplyMessage) reply.getMessage()).getLocateStatus()) {
        case Message.GIOPLocateReplyObjectHere:
            return requestIOR;
        case Message.GIOPLocateReplyObjectForward:
            IOR ior = new IOR(orb);
            ior.read(reply);
            return ior;
        default:
            throw new OBJECT_NOT_EXIST(0, CompletionStatus.COMPLETED_NO);
        }
    }

    /** A listening socket; each connection it accepts is served by the request handler. */
    private class Listener extends ORBThread implements EndPoint {
        private ServerSocket ss;
        private String hostName;

        Listener(int port) throws IOException {
            ss = new ServerSocket(port);
            hostName = orb.getORBServerHost();
        }

        public int getType() { return CLEAR_TEXT; }
        public int getPort() { return ss.getLocalPort(); }
        public String getHostName() { return hostName; }
        public InetAddress getInetAddress() { return ss.getInetAddress(); }

        public void run() {
            while (true) {
                try {
                    Socket s = ss.accept();
                    IIOPConnection c = new IIOPConnection(orb, null, handler,
                                                          s.getInetAddress().getHostAddress(), s.getPort());
                    c.setConnection(s, null);
                } catch (IOException e) {
                    return;
                }
            }
        }
    }

    private synchronized EndPoint listen(int port) {
        for (int i = 0; i < endpoints.size(); i++) {
            EndPoint ep = (EndPoint) endpoints.elementAt(i);
            if (port != 0 && ep.getPort() == port) {
                return ep;
            }
        }
        try {
            Listener l = new Listener(port);
            endpoints.addElement(l);
            l.start();
            return l;
        } catch (IOException e) {
            throw new COMM_FAILURE(e.toString(), 1, CompletionStatus.COMPLETED_NO);
        }
    }

    public synchronized void initEndpoints() {
        if (endpoints.isEmpty()) {
            listen(orb.getORBServerPort());
        }
    }

    public synchronized EndPoint getDefaultEndpoint() {
        initEndpoints();
        return (EndPoint) endpoints.elementAt(0);
    }

    public synchronized EndPoint getEndpoint(int type, int port, InetAddress hostName) {
        for (int i = 0; i < endpoints.size(); i++) {
            EndPoint ep = (EndPoint) endpoints.elementAt(i);
            if (ep.getType() == type && ep.getPort() == port) {
                return ep;
            }
        }
        return null;
    }

    public EndPoint getBootstrapEndpoint(int port) {
        return listen(port);
    }

    public boolean isLocalHost(String hostname) {
        try {
            InetAddress a = InetAddress.getByName(hostname);
            return a.isLoopbackAddress() || a.equals(InetAddress.getLocalHost());
        } catch (IOException e) {
            return false;
        }
    }

    public void setRequestHandler(RequestHandler r) {
        handler = r;
    }

    public RequestHandler getRequestHandler() {
        return handler;
    }
}
