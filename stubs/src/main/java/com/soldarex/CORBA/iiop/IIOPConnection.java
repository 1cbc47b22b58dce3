// Stand-in for the ORB runtime that the ORB classes of 002_com call (outside code that no
// registry serves): written from those callers, handing TypeCodes and Anys on to the served ORB.
package com.soldarex.CORBA.iiop;

import com.soldarex.CORBA.RequestHandler;
import com.soldarex.CORBA.pool.PooledConnection;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.Enumeration;
import java.util.Hashtable;

import org.omg.CORBA.COMM_FAILURE;
import org.omg.CORBA.CompletionStatus;

/**
 * A GIOP connection over a socket. Its ReaderThread reads each message: requests go to a
 * WorkerThread for the request handler, replies to the call waiting for them.
 */
public class IIOPConnection extends Connection {
    private static final Object WAITING = new Object();

    private ConnectionTable table;
    private RequestHandler handler;
    private String host;
    private int port;
    private Socket socket;
    private InputStream in;
    private OutputStream out;
    private Hashtable replies = new Hashtable();
    private PooledConnection pooledConnection;
    private int failure = -1;
    private long lastUsed = System.currentTimeMillis();
    private int requestsDone;

    public IIOPConnection(com.soldarex.CORBA.ORB orb, ConnectionTable table, RequestHandler handler,
                          String host, int port) {
        super(orb);
        this.table = table;
        this.handler = handler;
        this.host = host;
        this.port = port;
    }

    public String getHost() { return host; }
    public int getPort() { return port; }
    public void setPooledConnection(PooledConnection pc) { pooledConnection = pc; }
    public PooledConnection getPooledConnection() { return pooledConnection; }
    public synchronized long getLastused() { return lastUsed; }
    public synchronized int getRequestsDone() { return requestsDone; }

    /** The calls sent on this connection still waiting for their reply. */
    public synchronized int getRequestsOutstanding() { return replies.size(); }

    /** Takes over the socket and starts reading from it, in the given thread group if any. */
    public void setConnection(Socket s, ThreadGroup group) throws IOException {
        socket = s;
        in = s.getInputStream();
        out = s.getOutputStream();
        ReaderThread reader = group != null ? new ReaderThread(group, this, host, port)
                                            : new ReaderThread(this, host, port);
        reader.setDaemon(true);
        reader.start();
    }

    public IIOPInputStream createInputStream() throws IOException {
        byte[] header = new byte[Message.GIOPMessageHeaderLength];
        Message m = Message.createFromStream(header, in);
        byte[] data = new byte[m.getSize()];
        System.arraycopy(header, 0, data, 0, header.length);
        Message.readFully(in, data, header.length, data.length - header.length);
        switch (m.getType()) {
        case Message.GIOPRequest:
            return new ServerRequestImpl(this, data, (RequestMessage) m);
        case Message.GIOPReply:
            return new ClientResponseImpl(this, data, (ReplyMessage) m);
        default:
            return new IIOPInputStream(this, data, m);
        }
    }

    /**
     * A null stream means the connection is gone. CloseConnection and MessageError end the
     * connection's calls.
     */
    public void processInput(IIOPInputStream is) throws DeleteConn {
        if (is == null) {
            throw new COMM_FAILURE("connection lost", 1, CompletionStatus.COMPLETED_MAYBE);
        }
        Message m = is.getMessage();
        switch (m.getType()) {
        case Message.GIOPRequest:
        case Message.GIOPLocateRequest:
        case Message.GIOPCancelRequest:
            if (handler != null) {
                new WorkerThread(handler, this, is).start();
            }
            break;
        case Message.GIOPReply:
        case Message.GIOPLocateReply:
            synchronized (this) {
                if (replies.get(new Integer(m.getRequestId())) == WAITING) {
                    replies.put(new Integer(m.getRequestId()), is);
                    notifyAll();
                }
            }
            break;
        default:
            throw new DeleteConn(1);
        }
    }

    private void write(IIOPOutputStream os) throws IOException {
        byte[] b = os.toMessageBytes();
        synchronized (out) {
            out.write(b);
            out.flush();
        }
    }

    /** Sends a request and, unless it is oneway, waits for its reply. */
    public IIOPInputStream send(IIOPOutputStream request, boolean oneWay) {
        Integer id = new Integer(request.getMessage().getRequestId());
        synchronized (this) {
            if (failure >= 0) {
                throw new COMM_FAILURE(failure, CompletionStatus.COMPLETED_NO);
            }
            if (!oneWay) {
                replies.put(id, WAITING);
            }
            lastUsed = System.currentTimeMillis();
        }
        try {
            write(request);
        } catch (IOException e) {
            replies.remove(id);
            throw new COMM_FAILURE(e.toString(), 1, CompletionStatus.COMPLETED_NO);
        }
        if (oneWay) {
            synchronized (this) {
                requestsDone++;
            }
            return null;
        }
        synchronized (this) {
            while (replies.get(id) == WAITING && failure < 0) {
                try {
                    wait();
                } catch (InterruptedException e) {
                    break;
                }
            }
            Object reply = replies.remove(id);
            requestsDone++;
            if (!(reply instanceof IIOPInputStream)) {
                throw new COMM_FAILURE(Math.max(failure, 1), CompletionStatus.COMPLETED_MAYBE);
            }
            return (IIOPInputStream) reply;
        }
    }

    public void sendReply(IIOPOutputStream reply) throws IOException {
        write(reply);
    }

    /**
     * Fails the calls waiting on this connection with the given minor code; an emergency also
     * closes it and takes it out of its table, so that the next call opens a new one.
     */
    public synchronized void purge_calls(int minorCode, boolean emergency, boolean fromReader) {
        failure = minorCode;
        notifyAll();
        if (emergency) {
            closeSocket();
            if (table != null) {
                table.remove(this);
            }
        }
    }

    public void abortConnection() {
        purge_calls(1, true, false);
    }

    private void closeSocket() {
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException e) {
        }
    }
}
