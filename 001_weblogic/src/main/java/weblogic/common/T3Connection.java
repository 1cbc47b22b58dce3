package weblogic.common;

import java.io.IOException;

import weblogic.rjvm.RJVM;
import weblogic.rjvm.ServerURL;

/**
 * The connection of this JVM to one T3 server, given by its URL (such as t3://host:7001), and
 * the user that logs in over it. Several T3Clients, each with its own workspace, may share it.
 */
public class T3Connection {

    String url;
    T3User user;
    private ServerURL serverURL;
    private RJVM rjvm;

    /** A connection for guest; IOException when the URL is malformed. */
    public T3Connection(String url) throws IOException {
	this(url, T3User.GUEST);
    }

    public T3Connection(String url, T3User user) throws IOException {
	this.url = url;
	this.user = user;
	serverURL = new ServerURL(url);
    }

    /** Finds the server's JVM, or connects to it; connecting again is harmless. */
    public synchronized void connect() throws IOException {
	if (rjvm == null || rjvm.isDead()) rjvm = serverURL.findOrCreateRJVM();
    }

    /** Gives up the server's JVM; the clients over this connection are disconnected with it. */
    public synchronized void disconnect() throws IOException {
	rjvm = null;
    }

    public String getHost() {
	return serverURL.getHost();
    }

    public int getPort() {
	return serverURL.getPort();
    }

    public T3User getUser() {
	return user;
    }

    public synchronized boolean isConnected() {
	return rjvm != null && !rjvm.isDead();
    }

    /** The server's JVM; T3Exception when not connected. */
    synchronized RJVM getRJVM() throws T3Exception {
	if (!isConnected()) throw new T3Exception("Not connected to " + url);
	return rjvm;
    }

    public String toString() {
	return "T3Connection to " + url + (isConnected() ? "" : " (not connected)");
    }
}
