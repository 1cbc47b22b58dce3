package weblogic.jdbcbase.jts;

import java.security.Principal;
import java.sql.SQLClientInfoException;
import java.sql.SQLException;
import java.util.Hashtable;

import weblogic.jdbc.common.internal.ConnectionEnv;
import weblogic.jdbc.common.internal.ConnectionPool;
import weblogic.jdbc.common.internal.StatementHolder;
import weblogic.utils.StackTraceUtils;

/**
 * A connection of the JTS driver. It reserves its pool connection on first use. While it takes
 * part in a transaction (txOver false) it is registered under the transaction id, the
 * application may not commit or roll back, and a close is held until the transaction completes.
 * Once the transaction has finished, the connection can no longer be used.
 */
public abstract class Connection implements java.sql.Connection
{
    /**
     * Connections taking part in a transaction, by transaction id.
     */
    private static Hashtable txConnections = new Hashtable();

    protected Principal user;
    protected java.sql.Connection conn;
    protected ConnectionEnv cc;
    protected int waitSecs;
    protected String poolId;
    protected boolean txOver = true;

    private String xid;
    private String pool;
    private boolean txFinished = false;
    private boolean closePending = false;
    private boolean closed = false;

    public abstract java.sql.Statement newStatement(java.sql.Statement s, ConnectionEnv cc, String key, Connection conn) throws SQLException;

    public abstract java.sql.PreparedStatement newPreparedStatement(java.sql.PreparedStatement s, ConnectionEnv cc, String key, Connection conn) throws SQLException;

    public abstract java.sql.CallableStatement newCallableStatement(java.sql.CallableStatement s, ConnectionEnv cc, String key, Connection conn) throws SQLException;

    public static Connection getConnAssociatedWithTx(String txid)
    {
        return (Connection) txConnections.get(txid);
    }

    protected void associateXID(String xid)
    {
        this.xid = xid;
        txConnections.put(xid, this);
    }

    /**
     * Called when the transaction completes, before its commit or rollback reaches the database.
     */
    public void jtsTxFinished()
    {
        if (xid != null) {
            txConnections.remove(xid);
            txFinished = true;
        }
        txOver = true;
    }

    public String getPool()
    {
        return pool;
    }

    public void setPool(String pool)
    {
        this.pool = pool;
    }

    public void checkIfRolledBack() throws SQLException
    {
        if (txFinished)
            throw new SQLException("The transaction is no longer active; the connection cannot be used");
        if (closed)
            throw new SQLException("Connection has already been closed");
    }

    /**
     * Reserves the pool connection on first use. In a transaction, auto-commit is turned off.
     */
    protected void openConnectionIfNecessary() throws SQLException
    {
        if (conn != null) return;
        if (poolId == null) throw new SQLException("Connection not opened");
        try {
            cc = waitSecs > 0 ? ConnectionPool.reserveWaitSecs(user, poolId, waitSecs)
                              : ConnectionPool.reserve(user, poolId);
        } catch (Exception e) {
            throw fail(e);
        }
        if (cc == null) throw new SQLException("No connection available in pool " + poolId);
        conn = cc.conn.jconn;
        if (!txOver) conn.setAutoCommit(false);
    }

    protected SQLException fail(Exception e) throws SQLException
    {
        checkIfRolledBack();
        if (e instanceof SQLException) return (SQLException) e;
        return new SQLException(StackTraceUtils.throwable2StackTrace(e));
    }

    /**
     * With a connection env, the driver statement is registered with it and wrapped; without one
     * the driver statement is returned as is.
     */
    private StatementHolder hold(java.sql.Statement s)
    {
        StatementHolder h = new StatementHolder();
        h.jstmt = s;
        return h;
    }

    protected java.sql.Statement wrapStatement(java.sql.Statement s) throws SQLException
    {
        return cc == null ? s : newStatement(s, cc, cc.addStatement(hold(s)), this);
    }

    protected java.sql.PreparedStatement wrapPreparedStatement(java.sql.PreparedStatement s) throws SQLException
    {
        return cc == null ? s : newPreparedStatement(s, cc, cc.addStatement(hold(s)), this);
    }

    protected java.sql.CallableStatement wrapCallableStatement(java.sql.CallableStatement s) throws SQLException
    {
        return cc == null ? s : newCallableStatement(s, cc, cc.addStatement(hold(s)), this);
    }

    public java.sql.Statement createStatement() throws SQLException {
        checkIfRolledBack();
        try {
            openConnectionIfNecessary();
            return wrapStatement(conn.createStatement());
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.PreparedStatement prepareStatement(String sql) throws SQLException {
        checkIfRolledBack();
        try {
            openConnectionIfNecessary();
            return wrapPreparedStatement(conn.prepareStatement(sql));
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.CallableStatement prepareCall(String sql) throws SQLException {
        checkIfRolledBack();
        try {
            openConnectionIfNecessary();
            return wrapCallableStatement(conn.prepareCall(sql));
        } catch (Exception e) {
            throw fail(e);
        }
    }

    /**
     * Inside a transaction only the transaction may commit.
     */
    public void commit() throws SQLException {
        if (!txOver)
            throw new SQLException("Cannot commit a connection that takes part in a transaction");
        if (conn != null) conn.commit();
        if (closePending) close();
    }

    public void rollback() throws SQLException {
        if (!txOver)
            throw new SQLException("Cannot roll back a connection that takes part in a transaction");
        if (conn != null) conn.rollback();
        if (closePending) close();
    }

    /**
     * Inside a transaction the close waits for its completion. A pooled connection goes back to
     * its pool; a wrapped one is closed.
     */
    public void close() throws SQLException {
        if (!txOver) {
            closePending = true;
            return;
        }
        closePending = false;
        if (closed) return;
        closed = true;
        try {
            if (cc != null) {
                ConnectionPool.release(cc);
            } else if (conn != null) {
                conn.close();
            }
        } catch (Exception e) {
            if (e instanceof SQLException) throw (SQLException) e;
            throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
        } finally {
            cc = null;
            conn = null;
        }
    }

    public boolean isClosed() throws SQLException {
        return closed || closePending;
    }

    public void abort(java.util.concurrent.Executor p1) throws SQLException {
        checkIfRolledBack();
        try {
            openConnectionIfNecessary();
            conn.abort(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void clearWarnings() throws SQLException {
        checkIfRolledBack();
        try {
            openConnectionIfNecessary();
            conn.clearWarnings();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.Array createArrayOf(String p1, Object[] p2) throws SQLException {
        checkIfRolledBack();
        try {
            openConnectionIfNecessary();
            return conn.createArrayOf(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.Blob createBlob() throws SQLException {
        checkIfRolledBack();
        try {
            openConnectionIfNecessary();
            return conn.createBlob();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.Clob createClob() throws SQLException {
        checkIfRolledBack();
        try {
            openConnectionIfNecessary();
            return conn.createClob();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.NClob createNClob() throws SQLException {
        checkIfRolledBack();
        try {
            openConnectionIfNecessary();
            return conn.createNClob();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.SQLXML createSQLXML() throws SQLException {
        checkIfRolledBack();
        try {
            openConnectionIfNecessary();
            return conn.createSQLXML();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.Statement createStatement(int p1, int p2) throws SQLException {
        checkIfRolledBack();
        try {
            openConnectionIfNecessary();
            return wrapStatement(conn.createStatement(p1, p2));
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.Statement createStatement(int p1, int p2, int p3) throws SQLException {
        checkIfRolledBack();
        try {
            openConnectionIfNecessary();
            return wrapStatement(conn.createStatement(p1, p2, p3));
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.Struct createStruct(String p1, Object[] p2) throws SQLException {
        checkIfRolledBack();
        try {
            openConnectionIfNecessary();
            return conn.createStruct(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean getAutoCommit() throws SQLException {
        checkIfRolledBack();
        try {
            openConnectionIfNecessary();
            return conn.getAutoCommit();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public String getCatalog() throws SQLException {
        checkIfRolledBack();
        try {
            openConnectionIfNecessary();
            return conn.getCatalog();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.util.Properties getClientInfo() throws SQLException {
        checkIfRolledBack();
        try {
            openConnectionIfNecessary();
            return conn.getClientInfo();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public String getClientInfo(String p1) throws SQLException {
        checkIfRolledBack();
        try {
            openConnectionIfNecessary();
            return conn.getClientInfo(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public int getHoldability() throws SQLException {
        checkIfRolledBack();
        try {
            openConnectionIfNecessary();
            return conn.getHoldability();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.DatabaseMetaData getMetaData() throws SQLException {
        checkIfRolledBack();
        try {
            openConnectionIfNecessary();
            return conn.getMetaData();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public int getNetworkTimeout() throws SQLException {
        checkIfRolledBack();
        try {
            openConnectionIfNecessary();
            return conn.getNetworkTimeout();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public String getSchema() throws SQLException {
        checkIfRolledBack();
        try {
            openConnectionIfNecessary();
            return conn.getSchema();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public int getTransactionIsolation() throws SQLException {
        checkIfRolledBack();
        try {
            openConnectionIfNecessary();
            return conn.getTransactionIsolation();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.util.Map getTypeMap() throws SQLException {
        checkIfRolledBack();
        try {
            openConnectionIfNecessary();
            return conn.getTypeMap();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.SQLWarning getWarnings() throws SQLException {
        checkIfRolledBack();
        try {
            openConnectionIfNecessary();
            return conn.getWarnings();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean isReadOnly() throws SQLException {
        checkIfRolledBack();
        try {
            openConnectionIfNecessary();
            return conn.isReadOnly();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean isValid(int p1) throws SQLException {
        checkIfRolledBack();
        try {
            openConnectionIfNecessary();
            return conn.isValid(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public boolean isWrapperFor(Class<?> p1) throws SQLException {
        checkIfRolledBack();
        try {
            openConnectionIfNecessary();
            return conn.isWrapperFor(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public String nativeSQL(String p1) throws SQLException {
        checkIfRolledBack();
        try {
            openConnectionIfNecessary();
            return conn.nativeSQL(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.CallableStatement prepareCall(String p1, int p2, int p3) throws SQLException {
        checkIfRolledBack();
        try {
            openConnectionIfNecessary();
            return wrapCallableStatement(conn.prepareCall(p1, p2, p3));
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.CallableStatement prepareCall(String p1, int p2, int p3, int p4) throws SQLException {
        checkIfRolledBack();
        try {
            openConnectionIfNecessary();
            return wrapCallableStatement(conn.prepareCall(p1, p2, p3, p4));
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.PreparedStatement prepareStatement(String p1, String[] p2) throws SQLException {
        checkIfRolledBack();
        try {
            openConnectionIfNecessary();
            return wrapPreparedStatement(conn.prepareStatement(p1, p2));
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.PreparedStatement prepareStatement(String p1, int p2) throws SQLException {
        checkIfRolledBack();
        try {
            openConnectionIfNecessary();
            return wrapPreparedStatement(conn.prepareStatement(p1, p2));
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.PreparedStatement prepareStatement(String p1, int p2, int p3) throws SQLException {
        checkIfRolledBack();
        try {
            openConnectionIfNecessary();
            return wrapPreparedStatement(conn.prepareStatement(p1, p2, p3));
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.PreparedStatement prepareStatement(String p1, int p2, int p3, int p4) throws SQLException {
        checkIfRolledBack();
        try {
            openConnectionIfNecessary();
            return wrapPreparedStatement(conn.prepareStatement(p1, p2, p3, p4));
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.PreparedStatement prepareStatement(String p1, int[] p2) throws SQLException {
        checkIfRolledBack();
        try {
            openConnectionIfNecessary();
            return wrapPreparedStatement(conn.prepareStatement(p1, p2));
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void releaseSavepoint(java.sql.Savepoint p1) throws SQLException {
        checkIfRolledBack();
        try {
            openConnectionIfNecessary();
            conn.releaseSavepoint(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void rollback(java.sql.Savepoint p1) throws SQLException {
        checkIfRolledBack();
        try {
            openConnectionIfNecessary();
            conn.rollback(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setAutoCommit(boolean p1) throws SQLException {
        checkIfRolledBack();
        if (p1 && !txOver)
            throw new SQLException("Cannot enable auto-commit on a connection that takes part in a transaction");
        try {
            openConnectionIfNecessary();
            conn.setAutoCommit(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setCatalog(String p1) throws SQLException {
        checkIfRolledBack();
        try {
            openConnectionIfNecessary();
            conn.setCatalog(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setClientInfo(java.util.Properties p1) throws SQLClientInfoException {
        try {
            checkIfRolledBack();
            openConnectionIfNecessary();
        } catch (SQLException e) {
            throw new SQLClientInfoException(e.getMessage(), null, e);
        }
        conn.setClientInfo(p1);
    }

    public void setClientInfo(String p1, String p2) throws SQLClientInfoException {
        try {
            checkIfRolledBack();
            openConnectionIfNecessary();
        } catch (SQLException e) {
            throw new SQLClientInfoException(e.getMessage(), null, e);
        }
        conn.setClientInfo(p1, p2);
    }

    public void setHoldability(int p1) throws SQLException {
        checkIfRolledBack();
        try {
            openConnectionIfNecessary();
            conn.setHoldability(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setNetworkTimeout(java.util.concurrent.Executor p1, int p2) throws SQLException {
        checkIfRolledBack();
        try {
            openConnectionIfNecessary();
            conn.setNetworkTimeout(p1, p2);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setReadOnly(boolean p1) throws SQLException {
        checkIfRolledBack();
        try {
            openConnectionIfNecessary();
            conn.setReadOnly(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.Savepoint setSavepoint() throws SQLException {
        checkIfRolledBack();
        try {
            openConnectionIfNecessary();
            return conn.setSavepoint();
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public java.sql.Savepoint setSavepoint(String p1) throws SQLException {
        checkIfRolledBack();
        try {
            openConnectionIfNecessary();
            return conn.setSavepoint(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setSchema(String p1) throws SQLException {
        checkIfRolledBack();
        try {
            openConnectionIfNecessary();
            conn.setSchema(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setTransactionIsolation(int p1) throws SQLException {
        checkIfRolledBack();
        try {
            openConnectionIfNecessary();
            conn.setTransactionIsolation(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public void setTypeMap(java.util.Map p1) throws SQLException {
        checkIfRolledBack();
        try {
            openConnectionIfNecessary();
            conn.setTypeMap(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public <T> T unwrap(Class<T> p1) throws SQLException {
        checkIfRolledBack();
        try {
            openConnectionIfNecessary();
            return conn.unwrap(p1);
        } catch (Exception e) {
            throw fail(e);
        }
    }
}
