/*
 * Wraps a weblogic.common.T3Connection as a CORBA servant, so remote clients can connect,
 * disconnect and read the host, port and user through it. Each init overload stores or opens the
 * wrapped connection and then registers this object with the BOA via obj_is_ready. Failures from
 * the wrapped connection are printed and rethrown as the IDL exception types.
 */
package weblogic.corba.visi.t3clientimpl;

import java.io.IOException;

import org.omg.CORBA.BOA;
import org.omg.CORBA.ORB;

import weblogic.corba.visi.t3client._sk_T3Connection;

public class T3Connection extends _sk_T3Connection {

    /**
     * Wrapped connection; it stays null until an init overload succeeds, so every public method
     * needs init to have run first.
     */
    weblogic.common.T3Connection wlt3Conn;
    String url;

    weblogic.common.T3Connection wlt3Conn() {
        return wlt3Conn;
    }

    public T3Connection() {
        super();
    }

    public T3Connection(String name) {
        super(name);
    }

    void init(weblogic.common.T3Connection t) {
        this.wlt3Conn = t;
        ORB orb = ORB.init();
        BOA boa = BOA.init(orb);
        boa.obj_is_ready(this);
    }

    /**
     * If the connection cannot be constructed, the IOException becomes a T3ConnectException and
     * the method leaves before obj_is_ready, so this object is never registered.
     */
    void init(String url) throws weblogic.corba.visi.t3client.T3ConnectException {
        try {
            wlt3Conn = new weblogic.common.T3Connection(url);
            this.url = url;
        }
        catch (IOException ex) {
            throw new weblogic.corba.visi.t3client.
                T3ConnectException("Cannot connect to T3Server at " + url);
        }
        /* obj_is_ready() makes this service available */
        ORB orb = ORB.init();
        BOA boa = BOA.init(orb);
        boa.obj_is_ready(this);
    }

    /**
     * Works like the URL-only overload, but opens the connection with the underlying user taken
     * from the T3User wrapper.
     */
    void init(String url, T3User user) throws
        weblogic.corba.visi.t3client.T3ConnectException {
        try {
            wlt3Conn = new weblogic.common.T3Connection(url, user.wlt3user());
            this.url = url;
        }
        catch (IOException ex) {
            throw new weblogic.corba.visi.t3client.
                T3ConnectException("Cannot connect to T3Server at " + url);
        }
        /* obj_is_ready() makes this service available */
        ORB orb = ORB.init();
        BOA boa = BOA.init(orb);
        boa.obj_is_ready(this);
    }

    /**
     * Both failure types are reported with the same message built from url, so the original cause
     * shows only in the printed stack trace.
     */
    public void connect() throws
        weblogic.corba.visi.t3client.T3ConnectException {
        try {
            wlt3Conn.connect();
        }
        catch (weblogic.common.T3Exception t3ex) {
            t3ex.printStackTrace();
            throw new weblogic.corba.visi.t3client.
                T3ConnectException("Cannot connect to T3Server at " + url);
        }
        catch (IOException ioex) {
            ioex.printStackTrace();
            throw new weblogic.corba.visi.t3client.
                T3ConnectException("Cannot connect to T3Server at " + url);
        }
    }

    /**
     * Unlike connect, the rethrown T3Exception carries the original exception's message.
     */
    public void disconnect() throws
        weblogic.corba.visi.t3client.T3Exception {
        try {
            wlt3Conn.disconnect();
        }
        catch (weblogic.common.T3Exception t3ex) {
            t3ex.printStackTrace();
            throw new weblogic.corba.visi.t3client.T3Exception(t3ex.getMessage());
        }
        catch (IOException ioex) {
            ioex.printStackTrace();
            throw new weblogic.corba.visi.t3client.T3Exception(ioex.getMessage());
        }
    }

    public String getHost() {
        return wlt3Conn.getHost();
    }

    public int getPort() {
        return wlt3Conn.getPort();
    }

    /**
     * Each call builds and registers a new T3User wrapper around the current underlying user.
     */
    public weblogic.corba.visi.t3client.T3User getUser() {
	weblogic.common.T3User wlt3User = wlt3Conn.getUser();
	T3User t3User = new T3User();
	t3User.init(wlt3User);
        return (weblogic.corba.visi.t3client.T3User) t3User;
    }

    public String asString() {
        return wlt3Conn.toString();
    }
}
