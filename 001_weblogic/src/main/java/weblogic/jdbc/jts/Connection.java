/*
 * Transactional connection wrapper with two ways to build it: one prepares a connection for a pool
 * with a wait time, and the other wraps an existing driver connection. Both join a transaction
 * branch only when an xid is given. The three factory methods return this package's Statement,
 * PreparedStatement and CallableStatement wrappers around a driver statement.
 */
package weblogic.jdbc.jts;

import java.security.Principal;
import java.sql.SQLException;

import javax.transaction.SystemException;

import weblogic.jdbc.common.internal.ConnectionEnv;
import weblogic.jts.common.Transaction;
import weblogic.jts.common.TxConstants;
import weblogic.transaction.utils.TxUtils;

public final class Connection extends weblogic.jdbcbase.jts.Connection implements java.sql.Connection {


	private static final boolean verbose = false;

	public Connection(Principal user, String poolId, int waitSeconds, String xid) throws SQLException {
		this.user = user;
		this.conn = null;
		this.waitSecs = waitSeconds;
		this.poolId = poolId;
		
		// When xid is null, txOver stays true and no transaction is touched. With an xid, the
		// current transaction records the JTS driver URL under TxConstants.JDBC before the xid is
		// associated.
		txOver = true;
		if (xid!=null) {
			txOver = false;
			try {
				((Transaction) TxUtils.getTransaction()).setProperty(TxConstants.JDBC, weblogic.jdbcbase.jts.Driver.getMyURL());
				associateXID(xid);
			} catch (SystemException syse) {
				// A SystemException from fetching the transaction is rethrown as an SQLException
				// that carries only its message.
				throw new SQLException("Exception obtaining transaction:"+syse.getMessage());
			}
		}

	}

	public Connection(java.sql.Connection conn, String xid) {
		this.conn = conn;
		// When xid is null, txOver is not assigned here, unlike in the other constructor, so it
		// keeps the value the base class gives it.
		if (xid!=null) {
			txOver = false;
			associateXID(xid);
		}
	}

	public java.sql.Statement newStatement(java.sql.Statement s, ConnectionEnv cc, String key, weblogic.jdbcbase.jts.Connection conn) throws SQLException {
		return new Statement(s,cc,key,conn);
	}

	public java.sql.CallableStatement newCallableStatement(java.sql.CallableStatement s, ConnectionEnv cc, String key, weblogic.jdbcbase.jts.Connection conn) throws SQLException {
		return new CallableStatement(s,cc,key,conn);
	}

	public java.sql.PreparedStatement newPreparedStatement(java.sql.PreparedStatement s, ConnectionEnv cc, String key, weblogic.jdbcbase.jts.Connection conn) throws SQLException {
		return new PreparedStatement(s,cc,key,conn);
	}
}
