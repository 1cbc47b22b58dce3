/*
 * Provides the single Database node of the managed-object tree. Its children are any dynamically
 * held objects, the JDBC connection pool object, the driver information object and the JDBC log.
 * The pool entry is resolved on demand: getManagedSubObjects looks up the JdbcServices binding
 * through a WebLogic initial context, falls back to a new ConnectionPool when the name is not
 * bound, and retries on the next call if anything else fails. The assembled list is filtered by
 * read permission before it is returned.
 */
package weblogic.jdbc.common.internal;

import java.util.Hashtable;
import java.util.Vector;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import weblogic.common.managedobject.BaseManagedObjectDef;
import weblogic.common.managedobject.InterfaceInfo;
import weblogic.common.managedobject.ManagedObject;
import weblogic.common.managedobject.MetaData;
import weblogic.common.managedobject.NotifyChangeType;
import weblogic.common.managedobject.internal.LogManagedObject;
import weblogic.jndi.Environment;
import weblogic.rmi.RemoteException;
import weblogic.t3.services.Property;
import weblogic.t3.srvr.T3Srvr;
import weblogic.utils.I18nString;

public class DatabaseInfo extends ManagedObject {
    /**
     * Singleton instance, created on the first call to getDatabaseInfo.
     */
    private static DatabaseInfo databaseInfo;
    
    private LogManagedObject log = null;
    public LogManagedObject getLog() { return log; }

    private static InterfaceInfo[] notifyTypes = {
        new InterfaceInfo("weblogic.common.managedobject.BaseManagedObjectDef", NotifyChangeType.NotifyAtInterval)
    };
    
    private static MetaData moMetaData = 
        new MetaData(I18nString.create("Database", "Database"), "/weblogic/admin/images/dbFolder.gif", notifyTypes);
        
    /**
     * Cached pool object; it stays null after any failure other than a NamingException, so the
     * next listing tries again.
     */
    private ConnectionPool jdbcConnectionPoolInfo;
    private DriverInfo jdbcDriverInfo;
    /**
     * Extra sub-objects listed ahead of the fixed ones; each listing works on a clone, so building
     * the list never changes this vector.
     */
    private Vector dynamicMOs = new Vector();

    private DatabaseInfo() {
        log = new LogManagedObject(I18nString.create("JDBCLog", "JDBC log"));
        // its sub-objects (and the driver info's) are filtered by the realm's managed-object ACLs
        installSecurityHelper();
    }
    
    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized DatabaseInfo getDatabaseInfo() {
        if (databaseInfo == null) {
            databaseInfo = new DatabaseInfo();
        }
        return databaseInfo;
    }
    
    protected MetaData getManagedObjectMetaData() {
        return moMetaData;
    }
    
    public BaseManagedObjectDef[] getManagedSubObjects() throws RemoteException {
        Vector tempArray = (Vector) dynamicMOs.clone();
    
        if (jdbcConnectionPoolInfo == null) {
            try {
                Context ctx = null;
                try { // try to lookup connection pool service from jndi through WLInitialContext
		    Hashtable env = new Hashtable();
		    // The factory class is resolved once and cached in wlInitialContextFactoryClass; only
		    // its name goes into the environment.
		    env.put(Context.INITIAL_CONTEXT_FACTORY, 
			    (wlInitialContextFactoryClass != null ? wlInitialContextFactoryClass : (wlInitialContextFactoryClass = classForName("weblogic.jndi.WLInitialContextFactory"))).getName());
		    env.put(Environment.CREATE_INTERMEDIATE_CONTEXTS, "true");
                    ctx = new InitialContext(env);
                    // A binding that is not a ConnectionPool throws ClassCastException, which the
                    // outer handler logs, leaving the field null.
                    jdbcConnectionPoolInfo = (ConnectionPool) ctx.lookup("weblogic.jdbc.JdbcServices");
                                    
                } catch (NamingException ne) {
                    // lookup failed, so use a plain ConnectionPool instead
                    jdbcConnectionPoolInfo = new ConnectionPool();
                } finally {
                    // The context is closed whether or not the lookup succeeded; a close failure
                    // is only logged and does not change the result.
                    if (ctx != null) {
                        try {
                            ctx.close();
                        } catch (Exception ex) {
                            T3Srvr.getT3Srvr().getLog().log("Unable to close jndi Context", ex);
                        }
                    }
                }
                
            } catch (Exception e) { 
                T3Srvr.getT3Srvr().getLog().log("Unable to create jdbcConnectionPoolInfo", e);
            }
        }
        
        if (jdbcConnectionPoolInfo != null)
            tempArray.addElement(jdbcConnectionPoolInfo.getManagedObject());
        
        if (jdbcDriverInfo == null)
            jdbcDriverInfo = new DriverInfo();
                
        tempArray.addElement(jdbcDriverInfo);
                
        // Log file settings are reapplied to the log object on every listing, before it is added
        // as the last entry.
        Property[] props = new Property[2];
        props[0] =  JdbcInfo.logfileProp;
        props[1] =  JdbcInfo.logfileEnableProp;
        log.setLogFileProps(props);
        tempArray.addElement(log);

        // Resulting order: dynamic objects, the pool object when present, the driver info, then
        // the log.
        BaseManagedObjectDef[] retArray = new BaseManagedObjectDef[tempArray.size()];
        tempArray.copyInto(retArray);
        
        // return filtered list of managed objects
        return filterSubObjects(retArray, getReadPermission());
    }
    
    // Cached class object of the WebLogic initial context factory
    static Class wlInitialContextFactoryClass;
    /**
     * Resolves a class by name; a missing class becomes a NoClassDefFoundError.
     */
    static Class classForName(String className) {
	    try {
		return Class.forName(className);
	    } catch (ClassNotFoundException e) {
		throw new NoClassDefFoundError(e.getMessage());
	    }
    }
    
    
}
