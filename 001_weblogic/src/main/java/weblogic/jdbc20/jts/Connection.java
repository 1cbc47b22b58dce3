/*
 * Represents a connection taken inside a transaction, built either from a pool id, a user and a
 * wait time, or around an existing driver connection. When a transaction id is given, the
 * connection is bound to it through associateXID and txOver is cleared. The statement factories
 * check for rollback and call openConnectionIfNecessary before using the driver connection. When
 * cc is present, they register each new driver statement with cc and return a wrapper carrying the
 * id. Without cc they return the raw driver object. The newStatement, newPreparedStatement and
 * newCallableStatement methods supply wrappers from this package for use elsewhere.
 */
package weblogic.jdbc20.jts;

import java.security.Principal;
import java.sql.SQLException;

import weblogic.jdbc.common.internal.ConnectionEnv;
import weblogic.jdbc.common.internal.StatementHolder;
import weblogic.jts.common.Transaction;
import weblogic.jts.common.TxConstants;
import weblogic.transaction.utils.TxUtils;

/**
 * JTS Connection methods are pass-thru methods.
 */
public final class Connection extends weblogic.jdbcbase.jts.Connection implements java.sql.Connection {


    /**
     * Constructs a new JTS Connection.
     *
     * @param user    the user
     * @param pool    the connection pool id
     * @param timeout the wait time in seconds
     * @param id      the transaction id
     */
    public Connection(Principal user, String pool, int timeout, String id)
    throws SQLException {
        // conn is deliberately left null here; methods below call openConnectionIfNecessary before
        // touching it, so the driver connection is obtained on first use.
        super();
        this.user = user;
        super.conn = null;
        waitSecs = timeout;
        poolId = pool;
        // txOver starts true and is cleared only when a transaction id is supplied, so a null id
        // yields a connection not tied to any transaction.
        txOver = true;
        if (id != null){
            txOver = false;
            Transaction tran;
            try {
                // The current transaction is looked up and tagged with this driver's URL under the
                // JDBC property before the XID is associated.
                tran = (weblogic.jts.common.Transaction)
                TxUtils.getTransaction();
                tran.setProperty(TxConstants.JDBC, weblogic.jdbcbase.jts.Driver.getMyURL());
            } catch (javax.transaction.SystemException e) {
                // Only the message of the SystemException is kept in the new SQLException.
                throw new SQLException("Exception obtaining transaction:" +
                e.getMessage());
            }
            super.associateXID(id);
        }
    }

    /**
     * Constructs a new JTS Connection.
     *
     * @param jconn the JDBC connection
     * @param id    the transaction id
     */
    public Connection(java.sql.Connection jconn, String id) {
        // This form reuses an already open driver connection and leaves user, pool and wait time
        // unset.
        this.conn = jconn;
        if (id != null){
            txOver = false;
            super.associateXID(id);
        }
    }

    /** {@inheritDoc}
	 */
    public java.sql.Statement createStatement(int resultsettype,int resultsetconcurrency)
    throws java.sql.SQLException {
        checkIfRolledBack();
        try {
            openConnectionIfNecessary();
            // With a connection environment, the driver statement is tracked by cc and wrapped;
            // without one the caller gets the driver's statement directly, which bypasses the
            // rollback and enable checks done by the wrappers.
            if (cc != null) {
                StatementHolder jtsStatement = new StatementHolder();
                jtsStatement.jstmt = conn.createStatement(resultsettype,
                resultsetconcurrency);
                // The id returned by cc is handed to the wrapper so its later calls refer to this
                // registered statement.
                String id = cc.addStatement(jtsStatement);
                return new Statement(jtsStatement.jstmt, cc, id, this);
            } else {
                if (conn != null) {
                    return conn.createStatement(resultsettype, resultsetconcurrency);
                } else {
                    // Reached when neither cc nor a driver connection is available after
                    // openConnectionIfNecessary.
                    throw new SQLException("Connection not opened");
                }
            }
        } catch (Exception cause) {
            // A rollback detected after the failure takes precedence over the original exception;
            // other non-SQL exceptions become SQLException carrying their stack trace text.
            checkIfRolledBack();
            if (cause instanceof java.sql.SQLException)
                throw (java.sql.SQLException) cause;
            throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(cause));
        }
    }

    /** {@inheritDoc}
	 */
    public java.util.Map getTypeMap()
    throws java.sql.SQLException {
        checkIfRolledBack();
        try {
            openConnectionIfNecessary();
            // Returned as the driver reports it; no copy is made here.
            return conn.getTypeMap();
        } catch (Exception cause) {
            checkIfRolledBack();
            if (cause instanceof java.sql.SQLException)
                throw (java.sql.SQLException) cause;
            throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(cause));
        }
    }

    /**
     * Factory hooks that let shared code produce statement wrappers from this package rather than
     * base versions.
     */
    public java.sql.CallableStatement newCallableStatement(java.sql.CallableStatement cstmt, ConnectionEnv cc, String id, weblogic.jdbcbase.jts.Connection conn) throws SQLException {
        return new CallableStatement(cstmt, cc, id, conn);
    }

    public java.sql.PreparedStatement newPreparedStatement(java.sql.PreparedStatement pstmt, ConnectionEnv cc, String id, weblogic.jdbcbase.jts.Connection conn) throws SQLException {
        return new PreparedStatement(pstmt, cc, id, conn);
        
    }

    public java.sql.Statement newStatement(java.sql.Statement stmt, ConnectionEnv cc, String id, weblogic.jdbcbase.jts.Connection conn) throws SQLException {
        return new Statement(stmt, cc, id, conn);
    }


    /** {@inheritDoc}
	 */
    public java.sql.CallableStatement prepareCall(
        String sql,
        int resultSetType,
        int resultSetConcurrency)
        throws java.sql.SQLException {
        checkIfRolledBack();
        try {
            openConnectionIfNecessary();
            if (cc != null) {
                StatementHolder jtsStatement = new StatementHolder();
                // The statement is created with the caller's scroll type and concurrency, which
                // must be values the driver accepts.
                jtsStatement.jstmt =
                    conn.prepareCall(sql, resultSetType, resultSetConcurrency);
                String id = cc.addStatement(jtsStatement);
                // The holder stores the statement under a general type, so it is cast back to
                // CallableStatement for the wrapper.
                return new CallableStatement(
                    (java.sql.CallableStatement) jtsStatement.jstmt, cc, id,
                    this);
            } else {
                if (conn != null) {
                    return conn.prepareCall(sql, resultSetType, resultSetConcurrency);
                } else {
                    throw new SQLException("Connection not opened");
                }
            }
        } catch (Exception cause) {
            checkIfRolledBack();
            if (cause instanceof java.sql.SQLException)
                throw (java.sql.SQLException) cause;
            throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(cause));
        }
    }

    /** {@inheritDoc}
	 */
    public java.sql.PreparedStatement prepareStatement(
        String sql,
        int resultsettype,
        int resultsetconcurrency)
        throws java.sql.SQLException {
        checkIfRolledBack();
        try {
            openConnectionIfNecessary();
            if (cc != null) {
                StatementHolder jtsStatement = new StatementHolder();
                jtsStatement.jstmt =
                    conn.prepareStatement(sql, resultsettype, resultsetconcurrency);
                String id = cc.addStatement(jtsStatement);
                // Same tracking as prepareCall, cast back to PreparedStatement.
                return new PreparedStatement(
                    (java.sql.PreparedStatement) jtsStatement.jstmt, cc, id,
                    this);
            } else {
                if (conn != null) {
                    return conn.prepareStatement(sql, resultsettype, resultsetconcurrency);
                } else {
                    throw new SQLException("Connection not opened");
                }
            }
        } catch (Exception cause) {
            checkIfRolledBack();
            if (cause instanceof java.sql.SQLException)
                throw (java.sql.SQLException) cause;
            throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(cause));
        }
    }

    /** {@inheritDoc}
	 */
    public void setTypeMap(java.util.Map map) throws java.sql.SQLException {
        checkIfRolledBack();
        try {
            openConnectionIfNecessary();
            // The map is set on the shared driver connection, so it also affects statements
            // already created on it.
            conn.setTypeMap(map);
        } catch (Exception cause) {
            checkIfRolledBack();
            if (cause instanceof java.sql.SQLException)
                throw (java.sql.SQLException) cause;
            throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(cause));
        }
    }
}
