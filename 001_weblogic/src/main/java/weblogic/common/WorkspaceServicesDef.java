package weblogic.common;

import java.util.Enumeration;

import weblogic.workspace.common.WorkspaceDef;
import weblogic.workspace.server.Workspace;

/**
 * The workspaces of a T3 server: named values kept for a client, a scope, or a named
 * workspace.
 */
public interface WorkspaceServicesDef {

    /** The ID of the caller's own workspace. */
    public String getID();

    /** The caller's own workspace. */
    public WorkspaceDef getWorkspace() throws T3Exception;

    public void store(String key, Object value, int scope) throws T3Exception;

    public void store(String key, Object value, String workspaceName) throws T3Exception;

    public Object fetch(String key, int scope) throws T3Exception;

    public Object fetch(String key, String workspaceName) throws T3Exception;

    public Object remove(String key, int scope) throws T3Exception;

    public Object remove(String key, String workspaceName) throws T3Exception;

    public Enumeration keys(int scope) throws T3Exception;

    public Enumeration keys(String workspaceName) throws T3Exception;

    public void destroy(String key) throws T3Exception;

    /** The names of the workspaces within the named one; for the server's own proxies. */
    public Enumeration private_subspaces(String workspaceName) throws T3Exception;

    /** The server's workspace for a scope; for the server's own proxies. */
    public Workspace private_getWS(int scope) throws T3Exception;
}
