/*
 * Gives a client a handle to a named workspace on a server, turning each operation into a
 * WorkspaceMsg that is sent through a T3Client, then waiting for the reply. A handle is located
 * either under a parent (given by name or path) or by scope. It has no ID until private_attach,
 * private_create or private_open gets one from the server; after that, store, fetch, remove, keys
 * and subspaces address the workspace by that ID. Child handles come from getWorkspace, which
 * picks one of the three private_* calls by mode. After destroy the ID is cleared and every call
 * that runs checkDestroyed throws.
 */
package weblogic.workspace.t3client;

import java.util.Enumeration;

import weblogic.common.Monitor;
import weblogic.common.T3Client;
import weblogic.common.T3Exception;
import weblogic.workspace.common.WorkspaceDef;
import weblogic.workspace.t3client.internal.WorkspaceMsg;

/**
 * This class represents a workspace from a client's perspective. It is
 * found in a server, and represents a handle for a client to interact
 * with the server.
 *
 */

public class Workspace implements WorkspaceDef
{
    private String wsName;
    /**
     * Null until the server answers an attach, create or open, and reset to null by destroy;
     * hashCode and equals depend on it.
     */
    private String wsID;
    private String wsParent;
    private int wsScope;
    private transient T3Client t3;
    /**
     * Set only after the server has accepted a destroy request; checkDestroyed turns it into an
     * exception for later calls.
     */
    private transient boolean destroyed = false;

    /**
     * get the root of a full path.
     * @param path - the full path
     * @return null if not a full path, the root otherwise
     */
    static public String getRoot(String path) {
        // Returns the text between the first two '|' characters: "|root|a|b" gives "root", while
        // "root|a" gives null because no second bar follows the first.
        if (path == null)
            return null;
        int start = path.indexOf("|");
        if (start == -1)
            return null;
        int end   = path.indexOf("|", start + 1);
        if (end == -1)
            return null;
        return path.substring(start + 1, end);
    }

    /**
     * Creates a workspace handle with the given scope.
     */
    public Workspace(T3Client t3, String wsName, int wsScope) {
        this.t3 = t3;
        this.wsName = wsName;
        this.wsScope = wsScope;
    }

    /**
     * Creates a workspace handle below the given parent workspace.
     */
    public Workspace(T3Client t3, String wsName, String wsParent) {
        this.t3 = t3;
        this.wsName = wsName;
        this.wsParent = wsParent;
    }

    /**
     * Creates a workspace handle from a full path.
     */
    public Workspace(T3Client t3, String path) {
        this.t3 = t3;
        // The part after the last '|' becomes the name and the rest becomes the parent, so
        // "|root|a" gives name "a" and parent "|root"; a path with no bar makes substring(0, -1)
        // throw.
        int lastIndexOf = path.lastIndexOf("|");
        wsName = path.substring(lastIndexOf + 1);
        wsParent = path.substring(0, lastIndexOf);
    }

    public String getID() {
        return wsID;
    }

    public String getName() {
        return wsName;
    }

    public void checkDestroyed() throws T3Exception {
        if (destroyed)
            throw new T3Exception("Workspace has been destroyed");
    }

    public void store(String name, Object o) throws T3Exception {
        checkDestroyed();
        WorkspaceMsg wsm = new WorkspaceMsg(WorkspaceMsg.CMD_STORE, 
                                            name, o, wsID);
        t3.sendRecv(WorkspaceMsg.PROXYCLASS,
                    wsm);
    }

    public Object fetch(String name) throws T3Exception {
        checkDestroyed();
        WorkspaceMsg wsm = new WorkspaceMsg(WorkspaceMsg.CMD_FETCH, 
                                            name, wsID);
        WorkspaceMsg ret = (WorkspaceMsg)
            t3.sendRecv(WorkspaceMsg.PROXYCLASS,
                        wsm);
        // The fetched object comes back in the reply message's paramValue.
        return ret.paramValue;
    }

    public Object remove(String name) throws T3Exception {
        checkDestroyed();
        WorkspaceMsg wsm = new WorkspaceMsg(WorkspaceMsg.CMD_REMOVE, 
                                            name, wsID);
        WorkspaceMsg ret = (WorkspaceMsg)
            t3.sendRecv(WorkspaceMsg.PROXYCLASS,
                        wsm);
        return ret.paramValue;
    }

    public WorkspaceDef getWorkspace(String wsName) throws T3Exception {
	// Mode 3 opens the subspace; the overload lists the other modes.
	return getWorkspace(wsName, 3);
    }

    public WorkspaceDef getWorkspace(String wsName, int mode) throws T3Exception {
	checkDestroyed();
	// The new handle's parent is this handle's wsID, so the child is located relative to this
	// workspace.
	Workspace ws = new Workspace(t3, wsName, wsID);
	WorkspaceDef w_inner;
	// Modes: 1 attaches, 2 creates, 3 opens; any other value throws before a message is sent.
	switch (mode) {
	case 1: w_inner = ws.private_attach(); break;
	case 2: w_inner = ws.private_create(); break;
	case 3: w_inner = ws.private_open(); break;
	default:
	    throw new T3Exception("Invalid mode: "+mode);
	}
	return w_inner;
    }

    public WorkspaceDef getWorkspace(String wsName, int mode, int scope) throws T3Exception {
	checkDestroyed();
	// Unlike the two-argument overload, the new handle is located by scope alone and is not placed
	// under this workspace.
	Workspace ws = new Workspace(t3, wsName, scope);
	WorkspaceDef w_inner;
	switch (mode) {
	case 1: w_inner = ws.private_attach(); break;
	case 2: w_inner = ws.private_create(); break;
	case 3: w_inner = ws.private_open(); break;
	default:
	    throw new T3Exception("Invalid mode: "+mode);
	}
	return w_inner;
    }

    public Enumeration keys() throws T3Exception {
        checkDestroyed();
        WorkspaceMsg wsm = new WorkspaceMsg(WorkspaceMsg.CMD_KEYS, wsID);
        WorkspaceMsg ret = (WorkspaceMsg)
        t3.sendRecv(WorkspaceMsg.PROXYCLASS,
                    wsm);
        // The reply's paramValue is cast to Enumeration, so a reply carrying another type throws
        // ClassCastException.
        return (Enumeration)ret.paramValue;
    }

    public Enumeration subspaces() throws T3Exception {
        checkDestroyed();
        WorkspaceMsg wsm = new WorkspaceMsg(WorkspaceMsg.CMD_SUBSPACES, wsID);
        WorkspaceMsg ret = (WorkspaceMsg)
        t3.sendRecv(WorkspaceMsg.PROXYCLASS,
                    wsm);
        return (Enumeration)ret.paramValue;
    }

    public void destroy() throws T3Exception {
        checkDestroyed();
        WorkspaceMsg wsm = new WorkspaceMsg(WorkspaceMsg.CMD_DESTROY_WS, 
                                            wsID, 4);
        t3.sendRecv(WorkspaceMsg.PROXYCLASS,
                    wsm);
        // Local state is cleared only after sendRecv returns; if sendRecv throws, the handle keeps
        // its ID and stays usable.
        wsID = null;
        destroyed = true;
    }

    public WorkspaceDef private_attach() throws T3Exception {
        WorkspaceMsg wsm;

	// A parent, when set, takes precedence over the scope, which the name-and-parent and path
	// constructors leave at 0.
	if (wsParent != null) {
	    wsm = new WorkspaceMsg(WorkspaceMsg.CMD_ATTACH_WS, wsName, wsParent);
	} else {
	    wsm = new WorkspaceMsg(WorkspaceMsg.CMD_ATTACH_WS, wsName, wsScope);
	}
        WorkspaceMsg ret = (WorkspaceMsg)
       t3.sendRecv(WorkspaceMsg.PROXYCLASS, wsm);
       // The server's reply carries the ID; null means failure, and the handle is left without
       // one.
       wsID = (String)ret.paramValue;
       if (wsID == null)
           throw new T3Exception("Could not attach to workspace");
       else
           return this;
    }

    public WorkspaceDef private_create() throws T3Exception {
        WorkspaceMsg wsm;
        
	if (wsParent != null) {
	    wsm = new WorkspaceMsg(WorkspaceMsg.CMD_CREATE_WS, wsName, wsParent);
	} else {
	    wsm = new WorkspaceMsg(WorkspaceMsg.CMD_CREATE_WS, wsName, wsScope);
	}
        WorkspaceMsg ret = (WorkspaceMsg)
       t3.sendRecv(WorkspaceMsg.PROXYCLASS, wsm);
       wsID = (String)ret.paramValue;
       if (wsID == null)
           throw new T3Exception("Workspace could not be created");
       else
           return this;
    }

    public WorkspaceDef private_open() throws T3Exception {
        WorkspaceMsg wsm;
        
	if (wsParent != null) {
	    wsm = new WorkspaceMsg(WorkspaceMsg.CMD_OPEN_WS, wsName, wsParent);
	} else {
	    wsm = new WorkspaceMsg(WorkspaceMsg.CMD_OPEN_WS, wsName, wsScope);
	}
        WorkspaceMsg ret = (WorkspaceMsg)
       t3.sendRecv(WorkspaceMsg.PROXYCLASS, wsm);
       wsID = (String)ret.paramValue;
       if (wsID == null)
           throw new T3Exception("Workspace could not be created");
       else
           return this;
    }


    /**
     * Opens the workspace and then replaces its name with the given one.
     */
    public WorkspaceDef private_open(String wsName) throws T3Exception {
        // The open uses the name given at construction, and only afterwards is the handle's name
        // replaced, so the new name has no effect on which workspace was opened.
        private_open();
        this.wsName = wsName;
        return this;
    }

    /**
     * Uses the hashCode of the workspace ID when one is set.
     */
    public int hashCode() {
        // The hash switches from identity-based to ID-based when an ID is assigned, and back again
        // after destroy clears it, so a handle should not sit in a hash collection across those
        // steps.
        if (wsID == null) {
            return super.hashCode();
        } else {
            return wsID.hashCode();
        }
    }

    /**
     * We check this against other Workspaces only, comparing using
     * workspace ID.
     */
    public boolean equals(Object o) {
        try {
            // A destroyed handle compares unequal to any object.
            checkDestroyed();
        } catch (T3Exception t3e) {
            return false;
        }
        if (o == null) {
            return false;
        } else {
            try {
                Workspace w = (Workspace)o;
                // Two handles match when their IDs are equal, and also when both lack an ID.
                if (wsID != null) {
                    return wsID.equals(w.wsID);
            } else if (w.wsID != null) {         // We already know this is null
                    return false;
                } else {
                         return true;
                }
            } catch (ClassCastException cce) {
                // Any argument that is not a Workspace ends up here and yields false.
                return false;
            }
        }
    }

    /**
     * This method will set a monitor for the given key.
     */
    public void addMonitor(String key, Monitor m) throws T3Exception {
	// A null key is reserved for workspace-level monitors, which the one-argument overloads signal
	// by passing null as the key.
	if (key == null)
	    throw new T3Exception("invalid key (null)");
        sendMonitor(WorkspaceMsg.CMD_ADD_MONITOR, key, m);
    }

    /**
     * This method will remove a monitor for the given key.
     */
    public void removeMonitor(String key, Monitor m) throws T3Exception {
	if (key == null)
	    throw new T3Exception("invalid key (null)");
        sendMonitor(WorkspaceMsg.CMD_REM_MONITOR, key, m);
    }

    /**
     * This method will set a monitor at the Workspace level (i.e., a
     * workspace operation monitor).
     */
    public void addMonitor(Monitor m) throws T3Exception {
        sendMonitor(WorkspaceMsg.CMD_ADD_MONITOR, null, m);
    }

    /**
     * This method will remove a monitor at the Workspace level (i.e., a
     * workspace operation monitor).
     */
    public void removeMonitor(Monitor m) throws T3Exception {
        sendMonitor(WorkspaceMsg.CMD_REM_MONITOR, null, m);
    }

    private final void sendMonitor(byte type,
	String key, Monitor m) throws T3Exception {
        // The key (null for workspace-level monitors) and the monitor travel in the same message
        // form as store, addressed by this handle's wsID.
        WorkspaceMsg wsm = new WorkspaceMsg(type, key, m, wsID);
        t3.sendRecv(WorkspaceMsg.PROXYCLASS,
                    wsm);
    }
}
