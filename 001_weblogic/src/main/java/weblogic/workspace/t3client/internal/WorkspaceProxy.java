/*
 * Executes a WorkspaceMsg on the server against the calling context's workspace service, choosing
 * the operation by its command byte. Most commands have two routes: with no workspace name the
 * operation targets the workspace selected by paramScope, and with a name it targets that named
 * workspace. For attach, create and open, the named workspace is looked up through Workspace.find.
 * Fetch, remove, keys, subspaces and the attach, create and open commands put their result in
 * paramValue and return the message. Destroy returns the message unchanged, while store and the
 * monitor commands return null.
 */
package weblogic.workspace.t3client.internal;

import weblogic.common.Monitor;
import weblogic.common.T3Exception;
import weblogic.common.T3Executable;
import weblogic.t3.srvr.ExecutionContext;
import weblogic.workspace.common.WorkspaceDef;
import weblogic.workspace.server.Workspace;

/**
 * WLX Workspace Server objects receive Command Messages and
 * reply with Response messages. This class is used for both.
 */
public class WorkspaceProxy implements T3Executable
{

    
	public void initialize() { }
	public void destroy() { }

    /** server side */
    public Object execute(ExecutionContext context, Object o) throws Exception {
        // The cast throws ClassCastException if the argument is not a WorkspaceMsg. The incoming
        // message object is reused as the reply.
        WorkspaceMsg M = (WorkspaceMsg) o;
        String keyname = M.paramKey;
		String wsname = M.paramWorkspace;
        Object value = M.paramValue;
        int scope = M.paramScope;
		Workspace ws;

        // getWorkspace modes: 1 = attach, 2 = create, 3 = open
        switch (M.cmd) {
            case WorkspaceMsg.CMD_STORE:
				// A null workspace name selects the scope-based overload; otherwise the scope
				// value is ignored.
				if (wsname == null)
					context.services.workspace().store( keyname, value, scope );
				else
					context.services.workspace().store( keyname, value, wsname );
                break;
            case WorkspaceMsg.CMD_FETCH:
				if (wsname == null)
					M.paramValue = context.services.workspace().fetch( keyname, scope );
				else
					M.paramValue = context.services.workspace().fetch( keyname, wsname );
                return M;
            case WorkspaceMsg.CMD_REMOVE:
				if (wsname == null)
					M.paramValue = context.services.workspace().remove( keyname, scope );
				else
					M.paramValue = context.services.workspace().remove( keyname, wsname );
                return M;
            case WorkspaceMsg.CMD_KEYS:
				if (wsname == null)
					M.paramValue = context.services.workspace().keys( scope );
				else
					M.paramValue = context.services.workspace().keys( wsname );
                return M;
            case WorkspaceMsg.CMD_ATTACH_WS:
				// Mode 1 is attach, per the note above. The reply carries the ID of the workspace
				// that getWorkspace returns for paramKey, or null when Workspace.find does not
				// find the named workspace.
				try {
				if (wsname == null)
					M.paramValue = context.services.workspace().private_getWS(scope)
							.getWorkspace( keyname, 1 ).getID();
				else {
					ws = Workspace.find(wsname);
					M.paramValue = (ws == null) ? null :
						ws.getWorkspace( keyname, 1).getID();
				}
                return M;
				} catch (T3Exception e) {
					M.paramValue = null;
					throw e;
				}
            // Same flow as attach, but with mode 2 (create).
            case WorkspaceMsg.CMD_CREATE_WS:
				try {
				if (wsname == null)
					M.paramValue = context.services.workspace().private_getWS(scope)
							.getWorkspace( keyname, 2 ).getID();
				else {
					ws = Workspace.find(wsname);
					M.paramValue = (ws == null) ? null :
						ws.getWorkspace( keyname, 2).getID();
				}
                return M;
				} catch (T3Exception e) {
					M.paramValue = null;
					throw e;
				}
            // Same flow as attach, but with mode 3 (open).
            case WorkspaceMsg.CMD_OPEN_WS:
				try {
				if (wsname == null)
					M.paramValue = context.services.workspace().private_getWS(scope)
							.getWorkspace( keyname, 3 ).getID();
				else {
					ws = Workspace.find(wsname);
					M.paramValue = (ws == null) ? null :
						ws.getWorkspace( keyname, 3).getID();
				}
                return M;
				} catch (T3Exception e) {
					M.paramValue = null;
					throw e;
				}
            case WorkspaceMsg.CMD_DESTROY_WS:
				// Destroys by paramKey alone; scope and workspace name are not consulted, and
				// paramValue goes back unchanged.
				context.services.workspace().destroy( keyname );
                return M;
            case WorkspaceMsg.CMD_SUBSPACES:
				// Always passes wsname, which may be null; this command has no scope-based route.
				M.paramValue = context.services.workspace().private_subspaces( wsname );
                return M;
            case WorkspaceMsg.CMD_ADD_MONITOR: {
                // Monitor commands have no scope fallback, so the workspace must be found by name
                // or a T3Exception is thrown.
                WorkspaceDef def = Workspace.find( wsname );
                if (def == null)
                    throw new T3Exception( "Unknown workspace: "+wsname );
                // With a key the keyed overload is used, otherwise the key-less one. value must be
                // a Monitor or the cast throws ClassCastException.
                if ((keyname != null))
                    def.addMonitor( keyname, (Monitor)value );
                else
                    def.addMonitor( (Monitor)value );
                break;
            }
            case WorkspaceMsg.CMD_REM_MONITOR: {
                WorkspaceDef def = Workspace.find( wsname );
                if (def == null)
                    throw new T3Exception( "Unknown workspace: "+wsname );
                if ((keyname != null))
                    def.removeMonitor( keyname, (Monitor)value );
                else
                    def.removeMonitor( (Monitor)value );
                break;
            }
            default:
                throw new T3Exception( "Unknown WorkspaceMsg Command: "+M.cmd );
        }
        // Reached only by store and the two monitor commands, whose replies carry no result.
        return null;
    }
}
