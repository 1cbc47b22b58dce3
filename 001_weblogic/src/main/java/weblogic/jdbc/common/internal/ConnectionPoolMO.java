/*
 * Exposes the server's JDBC connection pools as a managed object: it reports how many pools exist,
 * lists one sub-object per entry in the pool workspace, and offers a CreatePool command.
 * getManagedProperties hands out that command with a fourteen-slot argument array prefilled with
 * example defaults. The caller fills the array and passes it back to setManagedPropertyValue. That
 * method reads the array by position, turns it into pool Properties and asks the JdbcServices
 * object, found through the pool's naming context, to create the pool. The slot order in
 * createPoolArgInfo, in the default array and in the Properties mapping must therefore stay the
 * same.
 */
package weblogic.jdbc.common.internal;

import java.util.Hashtable;
import java.util.Properties;

import weblogic.common.T3Exception;
import weblogic.common.managedobject.BaseManagedObjectDef;
import weblogic.common.managedobject.BaseManagedPropertyDef;
import weblogic.common.managedobject.DisplayTypeDictionary;
import weblogic.common.managedobject.InfoManagedProperty;
import weblogic.common.managedobject.InterfaceInfo;
import weblogic.common.managedobject.ManagedObject;
import weblogic.common.managedobject.ManagedObjectDef;
import weblogic.common.managedobject.ManagedPropertyInfo;
import weblogic.common.managedobject.ManagedPropertyInfoDef;
import weblogic.common.managedobject.MetaData;
import weblogic.common.managedobject.ModifyType;
import weblogic.common.managedobject.NotifyChangeType;
import weblogic.common.managedobject.PropertyChangeException;
import weblogic.jdbc.common.JdbcServices;
import weblogic.rmi.RemoteException;
import weblogic.utils.I18nString;
import weblogic.utils.ObjectNotFoundException;

public class ConnectionPoolMO extends ManagedObject
{
    /**
     * Top-level properties, read by index in getManagedProperties: entry 0 is the read-only pool
     * count refreshed at intervals, and entry 1 is the CreatePool command, whose id
     * setManagedPropertyValue compares against.
     */
    private static final ManagedPropertyInfoDef[] knownProps = {
    	new ManagedPropertyInfo("NumberJDBCConnections", "JDBC connection pools", "Number of JDBC connection pools", NotifyChangeType.NotifyAtInterval, ModifyType.ModifyNone, null, null), 
  	    new ManagedPropertyInfo("CreatePool", "Create connection pool", "Create a new JDBC connection pool", 
  	    						NotifyChangeType.NotifyOnChange,
  	    						ModifyType.ModifyChange, 
  	    						DisplayTypeDictionary.command, null) 
    };

	// arguments are:  name, altname, description, attribute, valuetype, displaytypeid, badValue
    private static final ManagedPropertyInfoDef[] createPoolArgInfo = {  
    	new ManagedPropertyInfo("PoolName", "Pool name", "JDBC connection pool name (example: demoPool) ", 
    			NotifyChangeType.NotifyOnChange, ModifyType.ModifyChange, DisplayTypeDictionary.settableString, null), 
    	new ManagedPropertyInfo("url", "URL", "JDBC driver URL (example: jdbc:cloudscape:demo) ",
    			NotifyChangeType.NotifyOnChange, ModifyType.ModifyChange, DisplayTypeDictionary.settableString, null), 
      	new ManagedPropertyInfo("Driver", "JDBC driver", "Full package name for JDBC driver (example: COM.telvarel.core.JDBCDriver) ", 
      			NotifyChangeType.NotifyOnChange, ModifyType.ModifyChange, DisplayTypeDictionary.settableString, null), 
     	new ManagedPropertyInfo("InitialCapacity", "Initial capacity", "Initial number of connections in the pool ", 
     			NotifyChangeType.NotifyOnChange, ModifyType.ModifyChange, DisplayTypeDictionary.settableNumber, null), 
      	new ManagedPropertyInfo("MaxCapacity", "Maximum capacity", "Maximum number of connections in the pool ", 
      			NotifyChangeType.NotifyOnChange, ModifyType.ModifyChange, DisplayTypeDictionary.settableNumber, null), 
 	    new ManagedPropertyInfo("IncrementInterval", "Capacity increment", "Number of connections to add at a time ", 
 	    		NotifyChangeType.NotifyOnChange, ModifyType.ModifyChange, DisplayTypeDictionary.settableNumber, null),
      	new ManagedPropertyInfo("LoginDelaySecs", "Login delay seconds", "Seconds between each login attempt ", 
      			NotifyChangeType.NotifyOnChange, ModifyType.ModifyChange, DisplayTypeDictionary.settableNumber, null),  
      	new ManagedPropertyInfo("Props", "Connection properties", "Properties for DBMS connection \n(example: user=none;password=none;server=none) ", 
      			NotifyChangeType.NotifyOnChange, ModifyType.ModifyChange, DisplayTypeDictionary.settableString, null),   
      	new ManagedPropertyInfo("AllowShrinking", "Allow shrinking", "Allow the pool to shrink", 
      			NotifyChangeType.NotifyOnChange, ModifyType.ModifyChange, DisplayTypeDictionary.settableBoolean, null), 
      	new ManagedPropertyInfo("ShrinkPeriod", "Shrink period (minutes)", "Interval to wait before shrinking", 
      			NotifyChangeType.NotifyOnChange, ModifyType.ModifyChange, DisplayTypeDictionary.settableNumber, null),
	    new ManagedPropertyInfo("TestTable", "Test table name", "Name of table for connection test", 
	    		NotifyChangeType.NotifyOnChange, ModifyType.ModifyChange, DisplayTypeDictionary.settableString, null), 
        new ManagedPropertyInfo("RefreshMinutes", "Refresh minutes", "Interval for connection test retries", 
        		NotifyChangeType.NotifyOnChange, ModifyType.ModifyChange, DisplayTypeDictionary.settableNumber, null),
        new ManagedPropertyInfo("testConnsOnReserve", "Test connections on reserve", "true to test connection at reserve", 
        		NotifyChangeType.NotifyOnChange, ModifyType.ModifyChange, DisplayTypeDictionary.settableBoolean, null),
        new ManagedPropertyInfo("testConnsOnRelease", "Test connections on release", "true to test connection on release", 
        		NotifyChangeType.NotifyOnChange, ModifyType.ModifyChange, DisplayTypeDictionary.settableBoolean, null)
    };
    /**
     * Pairs each managed-object interface name with its notification mode: interval updates for
     * object definitions, none for property definitions.
     */
    private static InterfaceInfo[] notifyTypes = {
	    	new InterfaceInfo("weblogic.common.managedobject.BaseManagedObjectDef", NotifyChangeType.NotifyAtInterval),
	    	new InterfaceInfo("weblogic.common.managedobject.BaseManagedPropertyDef", NotifyChangeType.NotifyNone)
	};
    /**
     * Display metadata shared by every instance: localized title, icon path and the notification
     * table above, returned by getManagedObjectMetaData.
     */
    private static MetaData moMetaData = new MetaData( 
    										I18nString.create( "JDBCConnectionPools",
    														   "JDBC connection pools"),
											"/weblogic/admin/images/bridge.gif", 
											notifyTypes);
	/**
	 * Pool whose naming context supplies the JdbcServices lookup when a new pool is created.
	 */
	private ConnectionPool myPool;
	
	ConnectionPoolMO( ConnectionPool myPool) {
		this.myPool = myPool;
	}
    protected MetaData getManagedObjectMetaData() {
        return moMetaData;
    }

    /**
     * Fixed id under which this object sits in its parent, the same for every instance.
     */
    public Object getParentRelativeId() throws RemoteException {
        return "JDBCConnectionPool";
    }

	/**
	 * Builds one sub-object per key of the shared pool workspace, fetching each with private_get
	 * and casting it to ManagedObjectDef. The array is sized from space.size() before the keys are
	 * walked, so a workspace holding three pools yields a three-element array.
	 */
	public BaseManagedObjectDef[] getManagedSubObjects() throws RemoteException {
	    weblogic.workspace.server.Workspace space =  ConnectionPool.ws();
	    BaseManagedObjectDef[] mo1 = new BaseManagedObjectDef[space.size()];
	    int i =0;
	    for ( java.util.Enumeration e = space.allKeys();e.hasMoreElements();) 
		    mo1[i++] = (ManagedObjectDef) space.private_get((String) e.nextElement());
	    
	    return  mo1;
	}
	 
	 /**
	  * Returns exactly two properties: the current pool count from ConnectionPool.getNumberCPs,
	  * and the CreatePool command carrying its argument array.
	  */
	 public BaseManagedPropertyDef[] getManagedProperties() throws RemoteException {
	     BaseManagedPropertyDef[] bmpa = new BaseManagedPropertyDef[2];
	     bmpa[0] = new InfoManagedProperty(knownProps[0], new Integer(ConnectionPool.getNumberCPs()));
	     // One slot per createPoolArgInfo entry, filled by position with an example default that
	     // the client shows and may overwrite before sending the array back.
	     InfoManagedProperty[] dummy = new InfoManagedProperty[createPoolArgInfo.length];
	     dummy[0] = new InfoManagedProperty(createPoolArgInfo[0], new String("demoPool"));	   
	     dummy[1] = new InfoManagedProperty(createPoolArgInfo[1], new String("jdbc:cloudscape:demo"));	 
	     dummy[2] = new InfoManagedProperty(createPoolArgInfo[2], new String("COM.telvarel.core.JDBCDriver"));	 
	     dummy[3] = new InfoManagedProperty(createPoolArgInfo[3], new Integer(1));	 
	     dummy[4] = new InfoManagedProperty(createPoolArgInfo[4], new Integer(2));	 
	     dummy[5] = new InfoManagedProperty(createPoolArgInfo[5], new Integer(1));	 
	     dummy[6] = new InfoManagedProperty(createPoolArgInfo[6], new Integer(1));	 
	     dummy[7] = new InfoManagedProperty(createPoolArgInfo[7], new String("user=none;password=none;server=none"));
	     dummy[8] = new InfoManagedProperty(createPoolArgInfo[8], new Boolean(false));
	     // ShrinkPeriod and RefreshMinutes start as null, which valueToString turns into the
	     // literal empty string, so the create call leaves those keys out of the pool Properties.
	     dummy[9] = new InfoManagedProperty(createPoolArgInfo[9], null);
	     dummy[10] = new InfoManagedProperty(createPoolArgInfo[10], new String(""));
	     dummy[11] = new InfoManagedProperty(createPoolArgInfo[11], null);
	     dummy[12] = new InfoManagedProperty(createPoolArgInfo[12], new Boolean(false));	 
	     dummy[13] = new InfoManagedProperty(createPoolArgInfo[13], new Boolean(false));	 
	     bmpa[1] = new InfoManagedProperty(knownProps[1], dummy);
	  
       return bmpa;
      }
	 
	 /**
	  * Handles only the CreatePool id and passes any other id to the superclass. It is
	  * synchronized so that, on one instance, the exists check and the creation for one request
	  * finish before another request starts.
	  */
	 public synchronized void setManagedPropertyValue(Object propertyId, Object value) 
	  				throws 	PropertyChangeException, ObjectNotFoundException, RemoteException {
	     Object ret = null;
	    	 
	     if (propertyId.equals("CreatePool")) {
		     // The value must be the InfoManagedProperty array handed out by getManagedProperties;
		     // slot 0 holds the pool name, which is used for the existence check and in every
		     // error message.
		     String poolName = ((InfoManagedProperty[])value)[0].getValue().toString();
		     Hashtable argHash = new Hashtable();
		     try {
		    	 // A NamingException from this lookup ends the call with no pool created and
		    	 // is reported to the caller as FailedToCreatePool.
		    	 JdbcServices jserv = (JdbcServices) myPool.getContext().lookup("weblogic.jdbc.JdbcServices");
		    	   try {
			    	   // Rejects a name already in use before any Properties are built.
			    	   if (jserv.poolExists(poolName)) 
			    		   throw new PropertyChangeException("PoolAlreadyExitst", "There is already a pool named \"{0}\"", new Object[] {poolName});
			    	   try {
				    	   // Maps argument slots 1 to 13 onto the pool property keys; for example,
				    	   // slot 4 with its default 2 becomes maxCapacity="2", and slot 8 with
				    	   // false becomes allowShrinking="false".
				    	   Properties p = new Properties();
				    	   p.put("poolName", poolName);
				    	   p.put("url", valueToString(value, 1));
				    	   p.put("driver", valueToString(value, 2));
				    	   p.put("initialCapacity", valueToString(value, 3));
				    	   p.put("maxCapacity", valueToString(value, 4));
				    	   p.put("capacityIncrement", valueToString(value, 5));
				    	   p.put("loginDelaySecs", valueToString(value, 6));
				    	   p.put("props", valueToString(value, 7));
				    	   p.put("allowShrinking", valueToString(value, 8));  
				    	   // For a null argument, valueToString returns the literal empty string;
				    	   // these identity checks then skip the optional key instead of storing
				    	   // an empty value.
				    	   if (valueToString(value, 9) != "") p.put("shrinkPeriodMins", valueToString(value, 9));
				    	   p.put("testTable", valueToString(value, 10));
				    	   String refreshMinutesString = valueToString(value, 11);
				    	   if (refreshMinutesString != "") p.put("refreshTestMinutes", refreshMinutesString);
				    	   String testConnsOnReserveString = valueToString(value, 12);
				    	   if (testConnsOnReserveString != "") p.put("testConnsOnReserve", testConnsOnReserveString);
				    	   p.put("testConnsOnRelease", valueToString(value, 13));
			    	      	
				    	   // updateManagedProperty runs only after createPool returns normally; a
				    	   // T3Exception skips it.
				    	   jserv.createPool(p);
				    	   updateManagedProperty(propertyId);
			    	   }
			    	   catch (T3Exception t) {
			    		   // A nested SecurityException is recognized by searching the nested
			    		   // exception's text for that class name and gets its own message; any
			    		   // other nested cause becomes FailedToCreatePool with the cause's text
			    		   // appended.
			    		   if (t.getNestedException().toString().indexOf("SecurityException") != -1) 
				    		   throw new PropertyChangeException("SecurityException", "A SecurityException occurred that prevented the creating of the pool \"{0}\"." +
				    		   													    "\nThe username/password you supplied is not authorized for this operation.", new Object[] {poolName});
			    		   throw new PropertyChangeException("FailedToCreatePool", "Failed to create pool \"{0}\": " + t.getNestedException().toString(), new Object[] {poolName});
			    	   }
		    	   }
		    	   catch (Exception e) {throw new PropertyChangeException("FailedToCreatePool", "Failed to create pool \"{0}\": " + e.toString(), new Object[] {poolName});
		    	   }
 
		     }
		     catch (javax.naming.NamingException e) {throw new PropertyChangeException("FailedToCreatePool", "Failed to create pool \"{0}\": " + e.toString(), new Object[] {poolName});}
	     }
	     else { super.setManagedPropertyValue(propertyId, value);}

	}
	 
	/**
	 * Reads the argument at position iprop from the CreatePool array and returns its toString, or
	 * the empty string when the value is null, so the result can go into Properties, which rejects
	 * null values.
	 */
	private String valueToString(Object value, int iprop) {
		String ret;
		 Object obj = ((InfoManagedProperty[])value)[iprop].getValue();
		 if (obj == null) ret = "";
		 else ret = obj.toString();
		
		 return ret;
	}
 
}
