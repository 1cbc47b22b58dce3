/*
 * Column-metadata wrapper that records the driver metadata, connection environment and connection
 * in fields it inherits.
 */
package weblogic.jdbc.jts;

import weblogic.jdbc.common.internal.ConnectionEnv;

public class ResultSetMetaData extends weblogic.jdbcbase.jts.ResultSetMetaData implements java.sql.ResultSetMetaData {

	public ResultSetMetaData(java.sql.ResultSetMetaData rsmd, ConnectionEnv cc, weblogic.jdbcbase.jts.Connection conn) {
		this.rsmd 	= rsmd;
		this.cc		= cc;
		this.conn	= conn;
	}

}
