package weblogic.jdbc.common.internal;

import java.sql.DatabaseMetaData;

/**
 * ConnectionProxy fills jmetadata and stores this holder in the connection's dbmetadata.
 */
public class DatabaseMetaDataHolder {
	
	/** JDBC DatabaseMetaData object */
	public DatabaseMetaData jmetadata;	// JDBC metadata	
	
	/** 
	 * Public empty constructor
	 *
	 */
	public DatabaseMetaDataHolder(){}
}
