package weblogic.jdbc.pool;

import weblogic.jdbc.common.internal.ConnectionEnv;

/**
 * Prepared statement proxy of the pool driver; it only narrows the wrapped type.
 */
public class PreparedStatement extends Statement implements java.sql.PreparedStatement {

	public PreparedStatement(java.sql.PreparedStatement s, ConnectionEnv cc, String key, weblogic.jdbcbase.pool.Connection conn) {
		super(s, cc, key, conn);
	}
}
