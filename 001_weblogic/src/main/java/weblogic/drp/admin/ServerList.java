package weblogic.drp.admin;

import java.util.Enumeration;

/**
 * An abstraction for a list of servers.
 */

public interface ServerList {
    /**
     * Each call returns an enumeration over the servers in this list.
     */
    public Enumeration getServers();
}
