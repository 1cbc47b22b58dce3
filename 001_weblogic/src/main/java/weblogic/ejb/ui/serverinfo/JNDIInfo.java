package weblogic.ejb.ui.serverinfo;

import weblogic.rmi.Remote;
import weblogic.rmi.RemoteException;

/**
 * Find objects in JNDI of interest to deployers.
 * <p>
 * Find objects which are suitable targets to be at the
 * end of foreign jndi name mappings in ejb deployment descriptors.
 *
 */
public interface
JNDIInfo extends Remote
{

    /**
     * Find objects of interest in the JNDI tree.
     * @param interfaces       JNDI entries whose impl class implements a remote interface
     *                         in this set of interfaces will produce a set of
     *                         property values
     * @param includeContexts  Only make entries for JNDI names which have this string
     *                         as a prefix.  null for no filtering
     * @param excludeContexts  string prefixes to filter out of desired list
     *
     * @return list of JNDIMap containing information about each JNDI name
     *         in the JNDI tree that passes through the filter.
     */
    public JNDIMap[] getBoundObjectInfo(String interfaces[],
                                        String includeContexts[],
                                        String excludeContexts[])
    throws ClassNotFoundException, RemoteException;
}
