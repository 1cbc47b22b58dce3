package weblogic.jdbc.common.internal;

import java.sql.Connection;

import weblogic.common.managedobject.ManagedObjectDef;

/**
 * setConnection reuses one holder, so state and dbmetadata outlive a connection swap.
 */
public class ConnectionHolder
{

    public Connection           jconn; // encapsulated connection

    public ConnectionState      state; // encapsulated state

    public DatabaseMetaDataHolder dbmetadata; // encapsulated metadata

    public ManagedObjectDef     jmo; // encapsulated managed obj
}
