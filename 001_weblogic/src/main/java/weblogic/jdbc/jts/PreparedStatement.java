/*
 * Prepared-statement wrapper that adds only the java.sql.PreparedStatement type to Statement and
 * passes construction straight up.
 */
package weblogic.jdbc.jts;

import weblogic.jdbc.common.internal.ConnectionEnv;

public class PreparedStatement extends Statement implements java.sql.PreparedStatement {

	public PreparedStatement(java.sql.PreparedStatement s, ConnectionEnv cc, String key, weblogic.jdbcbase.jts.Connection conn) {
		super(s,cc,key,conn);
	}

}
