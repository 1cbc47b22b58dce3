/*
 * Wraps a driver callable statement for transactional use and adds getResultSet(int), which works
 * only when the wrapped statement implements OracleCallableStatement. The result set it yields is
 * registered with the connection environment, and the registration key goes into the wrapper built
 * by the inherited newResultSet factory.
 */
package weblogic.jdbc.jts;

import java.sql.SQLException;

import weblogic.jdbc.common.OracleCallableStatement;
import weblogic.jdbc.common.internal.ConnectionEnv;
import weblogic.jdbc.common.internal.ResultSetHolder;
import weblogic.utils.StackTraceUtils;

public class CallableStatement extends PreparedStatement implements java.sql.CallableStatement, OracleCallableStatement {

	public CallableStatement(java.sql.CallableStatement s, ConnectionEnv cc, String key, weblogic.jdbcbase.jts.Connection conn) {
		super(s,cc,key,conn);
	}

	public java.sql.ResultSet getResultSet(int index) throws SQLException {
		conn.checkIfRolledBack();
		cc.checkIfEnabled();

		try {
			if (stmt instanceof OracleCallableStatement) {
				java.sql.ResultSet rs = ((OracleCallableStatement)stmt).getResultSet( index );
				ResultSetHolder rsh = new ResultSetHolder( rs );
				// The key returned for the holder is what ties the new wrapper to its registered
				// entry.
				String myKey = cc.addResultSet( rsh );
				java.sql.ResultSet myRs = newResultSet(rs, cc, myKey, conn);
				return myRs;
			} else {
				throw new SQLException("CallableStatement.getResultSet() not implemented");
			}

		} catch (Exception e) {
			// The rollback state is examined again before anything is rethrown, including the
			// not-implemented SQLException thrown inside the try.
			conn.checkIfRolledBack();
			if (e instanceof SQLException) {
				throw (SQLException)e;
			} else {
				// Non-SQL exceptions become an SQLException whose message is the full stack trace
				// text, since the method declares only SQLException.
				throw new SQLException( StackTraceUtils.throwable2StackTrace(e) );
			}
		}
	}
}
