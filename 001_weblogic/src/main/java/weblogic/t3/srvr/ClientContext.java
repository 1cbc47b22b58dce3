package weblogic.t3.srvr;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import weblogic.common.T3Executable;
import weblogic.common.T3ExecutableLazy;
import weblogic.common.internal.LinkMaker;
import weblogic.common.internal.T3ClientParams;
import weblogic.common.managedobject.BaseManagedObjectDef;
import weblogic.html.FontElement;
import weblogic.html.HtmlElement;
import weblogic.html.TableDataElement;
import weblogic.html.TableElement;
import weblogic.html.TableHeadingElement;
import weblogic.html.TableRowElement;
import weblogic.security.acl.internal.AuthenticatedUser;

/**
 * The server side of a logged-in T3 client: its workspace, the user it runs as, the requests it
 * has queued, and the peer through which the server sends it unsolicited data. A context whose
 * connection is lost lives on for its soft (lost connection) or hard (client gone) disconnect
 * timeout, and an idle one for its idle timeout, all in minutes, a negative one meaning never;
 * then the Scavenger destroys it.
 */
public class ClientContext extends ExecutionContext implements RemoteClientContext {

    /**
     * Where unsolicited data for the client goes: set by the connection that serves it.
     */
    public interface Peer {
        void receive(int channel, Object msg) throws IOException;
    }

    private static Hashtable contexts = new Hashtable();
    private static HtmlElement headingRow;

    private AuthenticatedUser user;
    private T3ClientParams params;
    private Peer peer;
    private int workQueueDepth = 0;
    private long lastUsed = System.currentTimeMillis();
    private long softDisconnectedAt = 0;
    private long hardDisconnectedAt = 0;
    private int hardDisconnectTimeoutMins = 0;
    private int softDisconnectTimeoutMins = -1;
    private int idleDisconnectTimeoutMins = -1;
    private boolean verbose = false;

    public ClientContext(String id, AuthenticatedUser user, T3ClientParams params) {
        super(id);
        this.user = user;
        this.params = params;
        services = new T3ServerServices(this);
        contexts.put(getID(), this);
    }

    public static BaseManagedObjectDef[] currentClients() {
        Vector v = new Vector();
        for (Enumeration e = contexts.elements(); e.hasMoreElements();) v.addElement(e.nextElement());
        BaseManagedObjectDef[] a = new BaseManagedObjectDef[v.size()];
        v.copyInto(a);
        return a;
    }

    public static int clientCount() {
        return contexts.size();
    }

    /**
     * The context with this workspace ID, or null.
     */
    public static ClientContext findContext(String id) {
        return id == null ? null : (ClientContext) contexts.get(id);
    }

    public AuthenticatedUser getUser() {
        return user;
    }

    public T3ClientParams getParams() {
        return params;
    }

    public void setPeer(Peer peer) {
        this.peer = peer;
        if (peer != null) softDisconnectedAt = hardDisconnectedAt = 0;
    }

    /**
     * Hands msg to the client's callback registered under channel.
     */
    public void sendUnsolicitedData(int channel, Object msg) throws IOException {
        Peer p = peer;
        if (p == null) throw new IOException("Client " + getID() + " is not connected");
        p.receive(channel, msg);
        if (verbose) log.info("Sent to channel " + channel + ": " + msg);
    }

    /**
     * Runs a client request in this context: a T3Executable of the named class, whose answer is
     * returned, or a T3ExecutableLazy, which answers nothing; each is initialized before and
     * destroyed after.
     */
    public Object execute(String className, Object msg) throws Exception {
        lastUsed = System.currentTimeMillis();
        Object ex = weblogic.Server.loadClass(className).newInstance();
        if (verbose) log.info("Executing " + className);
        if (ex instanceof T3ExecutableLazy) {
            T3ExecutableLazy lazy = (T3ExecutableLazy) ex;
            lazy.initialize();
            try {
                lazy.executeLazy(this, msg);
            } finally {
                lazy.destroy();
            }
            return null;
        }
        T3Executable t3ex = (T3Executable) ex;
        t3ex.initialize();
        try {
            return t3ex.execute(this, msg);
        } finally {
            t3ex.destroy();
        }
    }

    public synchronized void incWorkQueueDepth() {
        workQueueDepth++;
        lastUsed = System.currentTimeMillis();
    }

    public synchronized void decWorkQueueDepth() {
        workQueueDepth--;
    }

    public synchronized int getWorkQueueDepth() {
        return workQueueDepth;
    }

    public void setHardDisconnectTimeoutMins(int timeoutMins) {
        hardDisconnectTimeoutMins = timeoutMins;
    }

    public void setSoftDisconnectTimeoutMins(int timeoutMins) {
        softDisconnectTimeoutMins = timeoutMins;
    }

    public void setIdleDisconnectTimeoutMins(int timeoutMins) {
        idleDisconnectTimeoutMins = timeoutMins;
    }

    public void setVerbose(boolean enabled) {
        verbose = enabled;
    }

    /**
     * The connection was lost; the client may come back.
     */
    void softDisconnect() {
        peer = null;
        softDisconnectedAt = System.currentTimeMillis();
        log.info("Client " + getID() + " lost its connection");
    }

    /**
     * The client has gone for good.
     */
    public void hardDisconnect() {
        peer = null;
        hardDisconnectedAt = System.currentTimeMillis();
        log.info("Client " + getID() + " disconnected");
    }

    private static boolean expired(long since, int mins, long now) {
        return since > 0 && mins >= 0 && now - since >= mins * 60000L;
    }

    /**
     * Destroys the context when one of its timeouts has run out and it has no queued work.
     */
    boolean scavenge(long now) {
        if (getWorkQueueDepth() > 0) return false;
        if (expired(hardDisconnectedAt, hardDisconnectTimeoutMins, now)
            || expired(softDisconnectedAt, softDisconnectTimeoutMins, now)
            || expired(lastUsed, idleDisconnectTimeoutMins, now)) {
            destroyContext();
            return true;
        }
        return false;
    }

    /**
     * Forgets the client and destroys its workspace.
     */
    public void destroyContext() {
        contexts.remove(getID());
        peer = null;
        destroyNoCheck();
        log.info("Client context " + getID() + " destroyed");
    }

    static void scavengeAll(long now) {
        for (Enumeration e = contexts.elements(); e.hasMoreElements();)
            ((ClientContext) e.nextElement()).scavenge(now);
    }

    private static TableHeadingElement heading(String s) {
        return (TableHeadingElement) new TableHeadingElement(new FontElement(s).setFontFace("Helvetica")).setBgColor("#EEEEEE");
    }

    public static synchronized HtmlElement getHeadingRow() {
        if (headingRow == null) {
            headingRow = new TableRowElement().addElement(heading("Client ID"))
                .addElement(heading("User")).addElement(heading("Queued requests"))
                .addElement(heading("Idle (secs)")).addElement(heading("Connected"));
        }
        return headingRow;
    }

    private static TableDataElement cell(Object o) {
        return new TableDataElement(new FontElement(String.valueOf(o)).setFontFace("Helvetica"));
    }

    public HtmlElement toHtml(LinkMaker lm) {
        return new TableRowElement().addElement(cell(getID())).addElement(cell(user))
            .addElement(cell(new Integer(getWorkQueueDepth())))
            .addElement(cell(new Long((System.currentTimeMillis() - lastUsed) / 1000)))
            .addElement(cell(new Boolean(peer != null)));
    }

    /**
     * The names the client keeps in its workspace.
     */
    public HtmlElement contextHtml(LinkMaker lm) {
        TableElement table = new TableElement();
        for (Enumeration e = allKeys(); e.hasMoreElements();)
            table.addElement(new TableRowElement().addElement(cell(e.nextElement())));
        return table;
    }

    public String toString() {
        return "[ClientContext: " + getID() + " user: " + user + "]";
    }
}
