/*
 * Wraps a driver DatabaseMetaData for a JTS connection so that metadata queries obey the same
 * rules as statements. Each method first checks that the owning connection's transaction is not
 * rolled back and that the environment cc is enabled, then asks the wrapped dbmd. A failure is
 * checked once more for rollback and rethrown as SQLException, with any other exception converted
 * using its stack trace text. getConnection returns the wrapping JTS connection and not the
 * driver's, so callers stay inside the checked layer. getUDTs registers its result set with cc and
 * returns a wrapped ResultSet, which newResultSet also builds.
 */
package weblogic.jdbc20.jts;

import java.sql.SQLException;

import weblogic.jdbc.common.internal.ConnectionEnv;
import weblogic.jdbc.common.internal.ResultSetHolder;

/**
 * methods that are implemented as a pass-thru to the underlying
 * JDBC driver.
 */
public class DatabaseMetaData
extends weblogic.jdbcbase.jts.DatabaseMetaData
implements java.sql.DatabaseMetaData {
    /**
     * The inherited fields are set directly; every method below reads all three, so none of them
     * may be null.
     */
    public DatabaseMetaData(java.sql.DatabaseMetaData dbmd, ConnectionEnv cc,
			     weblogic.jdbcbase.jts.Connection conn) {
        this.dbmd = dbmd;
        this.cc=cc;
        this.conn=conn;
    }

    /** {@inheritDoc}
	 */
    public boolean deletesAreDetected(int type) throws java.sql.SQLException {
        // type is a ResultSet type constant passed through unchanged; the answer comes from the
        // driver.
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try{
            // The boolean comes straight from the driver; this layer adds only the guards and
            // exception translation.
            return dbmd.deletesAreDetected(type);

        }catch(Exception cause){
            // A rollback detected after the failure is reported instead of the driver's error when
            // checkIfRolledBack throws.
            conn.checkIfRolledBack();
            if (cause instanceof java.sql.SQLException)
                throw (java.sql.SQLException) cause;
            throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(cause));
        }
    }

    /** {@inheritDoc}
	 */
    public java.sql.Connection getConnection() throws java.sql.SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try{
            // The wrapper connection is returned and not the driver's own, so statements made from
            // it go through the JTS checks again. The cast holds for this package's Connection,
            // which implements java.sql.Connection.
            return (java.sql.Connection)conn;

        }catch(Exception cause){
            conn.checkIfRolledBack();
            if (cause instanceof java.sql.SQLException)
                throw (java.sql.SQLException) cause;
            throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(cause));
        }
    }
    /** {@inheritDoc}
	 */
    public java.sql.ResultSet getUDTs(String catalog, String schema, String typeNamePattern, int[] types) throws java.sql.SQLException {
        // The guards run even for metadata reads, so a rolled-back transaction blocks schema
        // queries too.
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try{
            // types may list type codes to filter by; it is forwarded as given, including a null
            // value.
            java.sql.ResultSet rs = dbmd.getUDTs(catalog,schema,typeNamePattern,types);
            // The driver result set is registered with cc, and the id returned is stored in the
            // wrapper so later calls on it can be matched to this entry.
            ResultSetHolder rsHolder = new ResultSetHolder(rs);
            String id = cc.addResultSet(rsHolder);
            // Built directly here rather than through newResultSet, with the same arguments.
            return new ResultSet(rs, cc, id, conn);

        }catch(Exception cause){
            conn.checkIfRolledBack();
            if (cause instanceof java.sql.SQLException)
                throw (java.sql.SQLException) cause;
            throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(cause));
        }
    }

    /** {@inheritDoc}
	 */
    public boolean insertsAreDetected(int type) throws java.sql.SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try{
            return dbmd.insertsAreDetected(type);

        }catch(Exception cause){
            conn.checkIfRolledBack();
            if (cause instanceof java.sql.SQLException)
                throw (java.sql.SQLException) cause;
            throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(cause));
        }
    }

    /**
     * Factory hook that lets shared code build this package's ResultSet wrapper around a driver
     * result set and its cc id.
     */
    public java.sql.ResultSet newResultSet(java.sql.ResultSet rs, ConnectionEnv cc, String id, weblogic.jdbcbase.jts.Connection conn) throws SQLException {
        return new ResultSet(rs, cc, id, conn);
    }

    /** {@inheritDoc}
	 */
    public boolean othersDeletesAreVisible(int type) throws java.sql.SQLException {
        // Asks whether deletes made by other transactions are visible for the given result set
        // type.
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try{
            return dbmd.othersDeletesAreVisible(type);

        }catch(Exception cause){
            conn.checkIfRolledBack();
            if (cause instanceof java.sql.SQLException)
                throw (java.sql.SQLException) cause;
            throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(cause));
        }
    }

    /** {@inheritDoc}
	 */
    public boolean othersInsertsAreVisible(int type) throws java.sql.SQLException {
        // Same check for inserts made by other transactions.
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try{
            return dbmd.othersInsertsAreVisible(type);

        }catch(Exception cause){
            conn.checkIfRolledBack();
            if (cause instanceof java.sql.SQLException)
                throw (java.sql.SQLException) cause;
            throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(cause));
        }
    }

    /** {@inheritDoc}
	 */
    public boolean othersUpdatesAreVisible(int type) throws java.sql.SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try{
            return dbmd.othersUpdatesAreVisible(type);

        }catch(Exception cause){
            conn.checkIfRolledBack();
            if (cause instanceof java.sql.SQLException)
                throw (java.sql.SQLException) cause;
            throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(cause));
        }
    }

    /** {@inheritDoc}
	 */
    public boolean ownDeletesAreVisible(int type) throws java.sql.SQLException {
        // Asks about changes made through the result set itself, as opposed to the "others"
        // variants above.
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try{
            return dbmd.ownDeletesAreVisible(type);

        }catch(Exception cause){
            conn.checkIfRolledBack();
            if (cause instanceof java.sql.SQLException)
                throw (java.sql.SQLException) cause;
            throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(cause));
        }
    }

    /** {@inheritDoc}
	 */
    public boolean ownInsertsAreVisible(int type) throws java.sql.SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try{
            return dbmd.ownInsertsAreVisible(type);

        }catch(Exception cause){
            conn.checkIfRolledBack();
            if (cause instanceof java.sql.SQLException)
                throw (java.sql.SQLException) cause;
            throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(cause));
        }
    }

    /** {@inheritDoc}
	 */
    public boolean ownUpdatesAreVisible(int type) throws java.sql.SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try{
            return dbmd.ownUpdatesAreVisible(type);

        }catch(Exception cause){
            conn.checkIfRolledBack();
            if (cause instanceof java.sql.SQLException)
                throw (java.sql.SQLException) cause;
            throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(cause));
        }
    }


    /** {@inheritDoc}
	 */
    public boolean supportsBatchUpdates() throws java.sql.SQLException {
        // A plain capability query; it still needs an active transaction and an enabled
        // environment to answer.
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try{
            return dbmd.supportsBatchUpdates();

        }catch(Exception cause){
            conn.checkIfRolledBack();
            if (cause instanceof java.sql.SQLException)
                throw (java.sql.SQLException) cause;
            throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(cause));
        }
    }



    /** {@inheritDoc}
	 */
    public boolean supportsResultSetConcurrency(int type, int concurrency) throws java.sql.SQLException {
        // Both arguments are ResultSet constants, a type and a concurrency mode, passed through
        // unchanged.
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try{
            return dbmd.supportsResultSetConcurrency(type,concurrency);

        }catch(Exception cause){
            conn.checkIfRolledBack();
            if (cause instanceof java.sql.SQLException)
                throw (java.sql.SQLException) cause;
            throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(cause));
        }
    }

    /** {@inheritDoc}
	 */
    public boolean supportsResultSetType(int type) throws java.sql.SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try{
            return dbmd.supportsResultSetType(type);

        }catch(Exception cause){
            conn.checkIfRolledBack();
            if (cause instanceof java.sql.SQLException)
                throw (java.sql.SQLException) cause;
            throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(cause));
        }
    }

    /** {@inheritDoc}
	 */
    public boolean updatesAreDetected(int type) throws java.sql.SQLException {
        // updatesAreDetected asks whether rowUpdated reports changes for this result set type.
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try{
            return dbmd.updatesAreDetected(type);

        }catch(Exception cause){
            conn.checkIfRolledBack();
            if (cause instanceof java.sql.SQLException)
                throw (java.sql.SQLException) cause;
            throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(cause));
        }
    }
}
