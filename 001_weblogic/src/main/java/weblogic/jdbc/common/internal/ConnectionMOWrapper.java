/*
 * Presents one JDBC connection to the management framework as a managed object. The constructor
 * fixes a display name built from the connection's class and an ID from ConnectionID. Each call to
 * getManagedProperties then queries the live connection and reports its open state, autocommit
 * flag and isolation level as read-only info properties. The property descriptors and the metadata
 * are built on first use and kept in static fields shared by all instances.
 */
package weblogic.jdbc.common.internal;

import java.sql.Connection;
import java.sql.SQLException;

import weblogic.common.managedobject.BaseManagedPropertyDef;
import weblogic.common.managedobject.InfoManagedProperty;
import weblogic.common.managedobject.InterfaceInfo;
import weblogic.common.managedobject.ManagedObject;
import weblogic.common.managedobject.ManagedPropertyInfo;
import weblogic.common.managedobject.ManagedPropertyInfoDef;
import weblogic.common.managedobject.MetaData;
import weblogic.common.managedobject.ModifyType;
import weblogic.common.managedobject.NotifyChangeType;
import weblogic.rmi.RemoteException;
import weblogic.utils.I18nString;
import weblogic.utils.model.I18nStringDef;

/**
 *   This is a wrapper of a jdbc connection.
 */
public class ConnectionMOWrapper 
extends ManagedObject
{
    /**
     * Set once in the constructor and returned unchanged by getInstanceDisplayName.
     */
    private I18nStringDef i18name;
    private String name;
    private Connection conn;

    /**
     * Internal property keys, used as the internal names of the descriptors built in
     * getKnownProps.
     */
    private static final String iClosed = "closed".intern();
    private static final String iAutocommit = "autocommit".intern();
    private static final String iCurrisolation = "currisolation".intern();
	
    /**
     * Values reported by getManagedProperties; the isolation strings carry the names of the
     * matching java.sql.Connection constants.
     */
    private final String is_open = "open".intern();
    private final String is_closed = "closed".intern();
	private final String transaction_none = "TRANSACTION_NONE".intern();
	private final String transaction_read_committed = "TRANSACTION_READ_COMMITTED".intern();
	private final String transaction_read_uncommitted = "TRANSACTION_READ_UNCOMMITTED".intern();
	private final String transaction_repeatable_read="TRANSACTION_REPEATABLE_READ".intern();
	private final String transaction_serializable = "TRANSACTION_SERIALIZABLE".intern();


    private static final String jdbc_kona_oracle_name 
	= "jdbcKona/Oracle connection";
    private static final String jdbc_kona_sybase_name 
	= "jdbcKona/Sybase connection";
    private static final String jdbc_kona_mssql_name 
	= "jdbcKona/MSSQLServer connection";
    private static final String jdbc_kona_ifmx_name 
	= "jdbcKona/Informix connection";

    private static final String [] knownPropertyNames =  {
	iClosed,
	iAutocommit,
	iCurrisolation
    };

    /*
     * Creates a new ConnectionMOWrapper to manage the connection
     */
    public ConnectionMOWrapper (Connection c) {
	conn = c;
	
	// The runtime class name picks the label and is also the key passed to ConnectionID.getNextID.
	name = conn.getClass().getName();

	// Example: a dblib connection whose dbType() is "sybase" in any case gets "jdbcKona/Sybase
	// connection-" plus the next ID, any other dbType gets the MSSQLServer label, and an unmatched
	// class puts its own class name before the dash.
	if (name.equals("weblogic.jdbc.oci.Connection"))
	    i18name = I18nString.create(jdbc_kona_oracle_name +
		"-" +  ConnectionID.getNextID(name));
	else if (name.equals("weblogic.jdbc.dblib.Connection")) {
		// The cast requires dblib connections to implement DBTypeable, otherwise construction
		// fails with a ClassCastException.
		String dbname = ((DBTypeable)conn).dbType();
		if (dbname.equalsIgnoreCase ("SYBASE"))
 	    		i18name = I18nString.create(jdbc_kona_sybase_name + "-" + ConnectionID.getNextID(name));
		else
		    i18name = I18nString.create(jdbc_kona_mssql_name + "-" + ConnectionID.getNextID(name));
	} else if (name.equals("weblogic.jdbc.ifmx.Connection"))
	    i18name = I18nString.create(jdbc_kona_ifmx_name + "-" 
	         + ConnectionID.getNextID(name));
	else
	    i18name = I18nString.create(name + "-" + ConnectionID.getNextID(name));
    }

    private static InterfaceInfo [] notifyTypes = {
       new InterfaceInfo("weblogic.common.managedobject.BaseManagedObjectDef", NotifyChangeType.NotifyAtInterval)
    };
    private static MetaData ConnectionMoMetaData = null;
    protected MetaData getManagedObjectMetaData() {
	// Built on the first call and cached in a static field, so later calls and other instances get
	// the same MetaData.
	if (ConnectionMoMetaData == null ) {
	    ConnectionMoMetaData = new MetaData(
	       I18nString.create("Connection"), // display name
	       "/weblogic/admin/images/dbconn.gif", // icon path on server
	       notifyTypes 
	    );
	}
	return ConnectionMoMetaData;
    }

    /**
     *
     * Lazily builds the descriptions of the known connection properties.
     */
    private static  ManagedPropertyInfoDef[] knownProps=null;
    private static synchronized ManagedPropertyInfoDef[] getKnownProps() {
	// Filled once under the class lock; slot order 0 state, 1 autocommit, 2 isolation is what
	// getManagedProperties relies on when it indexes kp.
	if ( knownProps == null ) {
	    knownProps = new ManagedPropertyInfo[3];
	    knownProps[0] = new ManagedPropertyInfo(
	      /* internal name */ iClosed,
	      /* name for display */ "Connection state",
	      /* description */ "Indicates whether this connection is open or closed",
              /* notify change type */ NotifyChangeType.NotifyAtInterval,
              /* modify type */ ModifyType.ModifyNone,
				 null,
				 null);
	    knownProps[1] = new ManagedPropertyInfo(
	      /* internal name */ iAutocommit,
	      /* name for display */ "Autocommit",
	      /* description */ "Indicates whether SQL updates through this connection are automatically committed.",
              /* notify change type */ NotifyChangeType.NotifyAtInterval,
              /* modify type */ ModifyType.ModifyNone,
	      null,
	      null);

	    knownProps[2] = new ManagedPropertyInfo(
	      /* internal name */ iCurrisolation,
	      /* name for display */ "Current transaction isolation level",
	      /* description */ "Indicates the transaction isolation level.",
              /* notify change type */ NotifyChangeType.NotifyAtInterval,
              /* modify type */ ModifyType.ModifyNone,
	      null,
	      null);
	}
	return knownProps;
    }

    public BaseManagedPropertyDef[] getManagedProperties()  {
	int isolationLevel;
	// One slot per known property, in descriptor order; values are read from the connection on
	// every call, never cached.
	BaseManagedPropertyDef[] p=new BaseManagedPropertyDef[3];
	ManagedPropertyInfoDef[] kp=getKnownProps();
	try {
	    if ( conn.isClosed() ) {
		p[0]=new InfoManagedProperty(kp[0],is_closed);
	    } else {
		p[0]=new InfoManagedProperty(kp[0],is_open);
	    }
	} catch( SQLException ignored ) {
	    // A connection whose state cannot be read is reported as closed.
	    p[0]=new InfoManagedProperty(kp[0],is_closed);
	}

	try {
	    p[1]=new InfoManagedProperty(kp[1],
					       new Boolean(conn.getAutoCommit()));
	} catch( SQLException ignored ) {
	    p[1]=new InfoManagedProperty(kp[1],new Boolean(false));
	}


	try {
	    isolationLevel = conn.getTransactionIsolation();
	} catch (SQLException e) {
	    // A failed read falls into the TRANSACTION_NONE case below, so the property then shows
	    // TRANSACTION_NONE.
	    isolationLevel = Connection.TRANSACTION_NONE;
	}
	switch (isolationLevel) {
	  case  Connection.TRANSACTION_READ_COMMITTED:
	      p[2]=new InfoManagedProperty(kp[2], transaction_read_committed);
	      break;
	  case  Connection.TRANSACTION_READ_UNCOMMITTED:
	      p[2]=new InfoManagedProperty(kp[2], transaction_read_uncommitted);
	      break;
	    case Connection.TRANSACTION_REPEATABLE_READ:
		p[2]=new InfoManagedProperty(kp[2], transaction_repeatable_read);
		break;
	    case Connection.TRANSACTION_SERIALIZABLE:
		p[2]=new InfoManagedProperty(kp[2], transaction_serializable);
		break;
	    case Connection.TRANSACTION_NONE:
		p[2]=new InfoManagedProperty(kp[2], transaction_none);
	}

	return p;
    }

    /**
     * The name does not change when the connection is later closed.
     */
    public I18nStringDef getInstanceDisplayName() throws RemoteException {
	return i18name;
    }
}
