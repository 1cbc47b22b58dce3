package weblogic.t3.srvr;

import weblogic.common.T3Client;
import weblogic.common.T3Exception;
import weblogic.common.T3User;
import weblogic.common.internal.ThreadStorage;
import weblogic.rjvm.LocalRJVM;
import weblogic.rjvm.RJVM;
import weblogic.rjvm.RemoteInvokable;
import weblogic.rjvm.RemoteRequest;
import weblogic.rjvm.ReplyStream;
import weblogic.rmi.RemoteException;
import weblogic.rmi.extensions.InitialReferenceConstants;
import weblogic.security.acl.internal.AuthenticatedUser;
import weblogic.security.acl.internal.Security;

/**
 * The server's boot services, which T3Client's requests reach by BOOT_SERVICES_ID (its class
 * comment gives the layout): CONNECT opens a client context, or joins the named one of the same
 * user, and answers its ID; the other operations run in the context of that ID, when the caller
 * is its user.
 */
public final class BootServices implements RemoteInvokable {

    private static int next;

    /** Puts the boot services where requests from other JVMs find them. */
    public static void initialize() {
	LocalRJVM.getLocalRJVM().getFinder().put(InitialReferenceConstants.BOOT_SERVICES_ID, new BootServices());
    }

    private static synchronized String nextName() {
	return "client" + (++next);
    }

    /** A client context is used only by the user that it runs as. */
    private static void checkOwner(AuthenticatedUser u, ClientContext cc) {
	if (u == null ? cc.getUser() != null : !u.equals(cc.getUser()))
	    throw new SecurityException("User \"" + u + "\" does not own client context " + cc.getID());
    }

    public void invoke(RemoteRequest r) throws RemoteException {
	ReplyStream rs = r.getResponseStream();
	Object result = null;
	try {
	    int op = r.readInt();
	    if (op == T3Client.OP_CONNECT) {
		T3User user = (T3User)r.readObjectWL();
		String name = (String)r.readObjectWL();
		AuthenticatedUser u = user != null ? Security.authenticate(user) : r.getUser();
		// a locked server lets only system log in
		T3Srvr.getT3Srvr().checkServerLock(u != null ? u : new AuthenticatedUser("guest", null));
		// later requests from that JVM run as this user, and so does this one: the context's
		// workspace is made for it
		((RJVM)r.getOrigin()).setUser(u);
		ThreadStorage.current().setUser(u);
		ClientContext cc = name == null ? null : ClientContext.findContext(
		    T3Srvr.getT3Srvr().getServerWorkspace().getID() + "|" + name);
		if (cc != null) checkOwner(u, cc);
		if (cc == null) cc = new ClientContext(name != null ? name : nextName(), u, null);
		cc.setPeer(T3Client.callbackPeer((RJVM)r.getOrigin(), cc.getID()));
		result = cc.getID();
	    } else {
		String id = (String)r.readObjectWL();
		ClientContext cc = ClientContext.findContext(id);
		if (cc == null) throw new T3Exception("No client context " + id);
		checkOwner(r.getUser(), cc);
		switch (op) {
		case T3Client.OP_DISCONNECT:
		    cc.hardDisconnect();
		    break;
		case T3Client.OP_EXECUTE:
		case T3Client.OP_EXECUTE_ONE_WAY:
		    String className = (String)r.readObjectWL();
		    Object msg = r.readObjectWL();
		    cc.incWorkQueueDepth();
		    try {
			result = cc.execute(className, msg);
		    } finally {
			cc.decWorkQueueDepth();
		    }
		    break;
		case T3Client.OP_SET_TIMEOUT:
		    int kind = ((Integer)r.readObjectWL()).intValue();
		    int mins = ((Integer)r.readObjectWL()).intValue();
		    if (kind == 0) cc.setHardDisconnectTimeoutMins(mins);
		    else if (kind == 1) cc.setSoftDisconnectTimeoutMins(mins);
		    else cc.setIdleDisconnectTimeoutMins(mins);
		    break;
		default:
		    throw new T3Exception("Unknown boot services operation " + op);
		}
	    }
	} catch (Throwable t) {
	    rs.sendThrowable(t);
	    return;
	}
	try {
	    rs.writeObjectWL(result);
	} catch (java.io.IOException e) {
	    rs.sendThrowable(e);
	    return;
	}
	rs.send();
    }
}
