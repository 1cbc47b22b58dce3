/*
 * Extends the standard javax.transaction.Transaction with string-keyed properties and with enlist
 * and delist calls for this package's own Resource type, using the standard checked exceptions.
 */
package weblogic.jts.common;

import javax.transaction.RollbackException;
import javax.transaction.SystemException;

public interface Transaction extends javax.transaction.Transaction {
    // jts property extension - jts specific
    void setProperty(String key, Object value);
    Object getProperty(String key);

    // wl specific - jts specific
    boolean enlistResource(Resource r)
        throws RollbackException, IllegalStateException, SystemException;
    boolean delistResource(Resource r) 
        throws IllegalStateException, SystemException;
}
