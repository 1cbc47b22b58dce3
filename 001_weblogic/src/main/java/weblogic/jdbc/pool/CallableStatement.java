package weblogic.jdbc.pool;

import weblogic.jdbc.common.internal.ConnectionEnv;

/**
 * Callable statement proxy of the pool driver; it only narrows the wrapped type.
 */
public class CallableStatement extends PreparedStatement implements java.sql.CallableStatement {

	public CallableStatement(java.sql.CallableStatement s, ConnectionEnv cc, String key, weblogic.jdbcbase.pool.Connection conn) {
		super(s, cc, key, conn);
	}
}
