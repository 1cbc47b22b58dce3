package weblogic.workspace.common;

import java.util.Enumeration;

import weblogic.common.Monitor;
import weblogic.common.T3Exception;

/**
 * A workspace, on the server or seen from a client: named objects and named subspaces. Modes
 * for getWorkspace are 1 attach, 2 create, 3 open; scopes are 1 the client's, 3 the server's.
 */
public interface WorkspaceDef {
    String getID();

    String getName();

    void store(String key, Object item) throws T3Exception;

    Object fetch(String key) throws T3Exception;

    Object remove(String key) throws T3Exception;

    Enumeration keys() throws T3Exception;

    Enumeration subspaces() throws T3Exception;

    WorkspaceDef getWorkspace(String name) throws T3Exception;

    WorkspaceDef getWorkspace(String name, int mode) throws T3Exception;

    WorkspaceDef getWorkspace(String name, int mode, int scope) throws T3Exception;

    void addMonitor(String key, Monitor monitor) throws T3Exception;

    void removeMonitor(String key, Monitor monitor) throws T3Exception;

    void addMonitor(Monitor monitor) throws T3Exception;

    void removeMonitor(Monitor monitor) throws T3Exception;

    void destroy() throws T3Exception;
}
