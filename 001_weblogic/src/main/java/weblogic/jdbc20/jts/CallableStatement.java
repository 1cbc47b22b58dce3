/*
 * Wraps a driver CallableStatement and adds the JDBC 2.0 call forms: typed getters by parameter
 * index, type-mapped getObject, named-type registerOutParameter and setNull, and getResultSet by
 * index. Every method follows one pattern. It checks that the owning JTS connection has not been
 * rolled back and that the connection environment cc is enabled. It then calls the wrapped
 * statement, and on failure checks for rollback again before rethrowing. Exceptions that are not
 * SQLException are turned into SQLException so callers only see the declared type. getResultSet
 * also registers the returned cursor with cc, so the environment tracks it like other result sets.
 */
package weblogic.jdbc20.jts;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.Map;

import weblogic.jdbc.common.OracleCallableStatement;
import weblogic.jdbc.common.internal.ConnectionEnv;
import weblogic.jdbc.common.internal.ResultSetHolder;

/**
 * methods that are implemented as a pass-thru to the underlying
 * JDBC driver.
 */
public class CallableStatement extends PreparedStatement
implements java.sql.CallableStatement, OracleCallableStatement {

    /**
     * The inherited stmt, cc and conn read by every method below come from these arguments. A null
     * cc or conn makes the first check in each method fail with a NullPointerException instead of
     * reaching the driver.
     */
    public CallableStatement(java.sql.CallableStatement stmt, ConnectionEnv cc, String id,
			      weblogic.jdbcbase.jts.Connection conn) {
        super(stmt, cc, id, conn);
    }

    /** {@inheritDoc}
	 */
    public java.sql.Array getArray(int i) throws java.sql.SQLException {
        // Both guards run before the driver is touched, so a rolled-back transaction or a disabled
        // environment stops the call without side effects on the database.
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try{
            // stmt is held under a wider statement type, so it is cast back; the constructor only
            // accepts a CallableStatement, which makes the cast hold.
            return ((java.sql.CallableStatement) stmt).getArray(i);

        }catch(Exception cause){
            // A driver error can be a symptom of a rollback that happened during the call.
            // Checking again lets the rollback condition be reported in place of the driver's
            // error whenever checkIfRolledBack raises one.
            conn.checkIfRolledBack();
            if (cause instanceof java.sql.SQLException)
                throw (java.sql.SQLException) cause;
            // Runtime failures are wrapped so the declared throws clause holds; the message is the
            // cause's full stack trace as text, since only a string is passed.
            throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(cause));
        }
    }

    /** {@inheritDoc}
	 */
    public BigDecimal getBigDecimal(int parameterIndex) throws java.sql.SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try{
            return ((java.sql.CallableStatement) stmt).getBigDecimal(parameterIndex);

        }catch(Exception cause){
            conn.checkIfRolledBack();
            if (cause instanceof java.sql.SQLException)
                throw (java.sql.SQLException) cause;
            throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(cause));
        }
    }

    /** {@inheritDoc}
	 */
    public java.sql.Blob getBlob(int i) throws java.sql.SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try{
            return ((java.sql.CallableStatement) stmt).getBlob(i);

        }catch(Exception cause){
            conn.checkIfRolledBack();
            if (cause instanceof java.sql.SQLException)
                throw (java.sql.SQLException) cause;
            throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(cause));
        }
    }
    /** {@inheritDoc}
	 */
    public java.sql.Clob getClob(int i) throws java.sql.SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try{
            return ((java.sql.CallableStatement) stmt).getClob(i);

        }catch(Exception cause){
            conn.checkIfRolledBack();
            if (cause instanceof java.sql.SQLException)
                throw (java.sql.SQLException) cause;
            throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(cause));
        }
    }
    /** {@inheritDoc}
	 */
    public java.sql.Date getDate(int i, java.util.Calendar c) throws java.sql.SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try{
            return ((java.sql.CallableStatement) stmt).getDate(i, c);

        }catch(Exception cause){
            conn.checkIfRolledBack();
            if (cause instanceof java.sql.SQLException)
                throw (java.sql.SQLException) cause;
            throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(cause));
        }
    }

    /** {@inheritDoc}
	 */
    public Object getObject(int parameterIndex, Map map) throws java.sql.SQLException {
        // The map is forwarded unchanged; how SQL user-defined types are mapped to classes is left
        // entirely to the driver.
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try{
            return ((java.sql.CallableStatement) stmt).getObject(parameterIndex, map);

        }catch(Exception cause){
            conn.checkIfRolledBack();
            if (cause instanceof java.sql.SQLException)
                throw (java.sql.SQLException) cause;
            throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(cause));
        }
    }
    /** {@inheritDoc}
	 */
    public java.sql.Ref getRef(int i) throws java.sql.SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try{
            return ((java.sql.CallableStatement) stmt).getRef(i);

        }catch(Exception cause){
            conn.checkIfRolledBack();
            if (cause instanceof java.sql.SQLException)
                throw (java.sql.SQLException) cause;
            throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(cause));
        }
    }

    /** {@inheritDoc}
    */
    public java.sql.ResultSet getResultSet(int index) throws SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try{ 
            // Only a driver statement that implements OracleCallableStatement can return a result
            // set for an output parameter; any other driver reaches the else branch.
            if (stmt instanceof OracleCallableStatement) {
                java.sql.ResultSet r=((OracleCallableStatement)stmt).getResultSet(index);
                // The raw result set is wrapped in a holder and added to cc, which returns an id.
                // That id is passed into the wrapper so later calls on the wrapper can be matched
                // to this entry.
                ResultSetHolder rsHolder = new ResultSetHolder(r);
                String id = cc.addResultSet(rsHolder);
                return newResultSet(r, cc, id, this.conn);
            } else {
                // This exception is thrown inside the try, so it is caught below, passes the
                // rollback check and is rethrown unchanged.
                throw new SQLException("CallableStatement.getResultSet() not implemented");
            }
        }catch (Exception cause){
            conn.checkIfRolledBack();
            if (cause instanceof SQLException)
                throw (SQLException) cause;
            throw new SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(cause));
        }
    }

    /** {@inheritDoc}
	 */
    public java.sql.Time getTime(int i, java.util.Calendar c) throws java.sql.SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try{
            return ((java.sql.CallableStatement) stmt).getTime(i,c);

        }catch(Exception cause){
            conn.checkIfRolledBack();
            if (cause instanceof java.sql.SQLException)
                throw (java.sql.SQLException) cause;
            throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(cause));
        }
    }

    /** {@inheritDoc}
	 */
    public java.sql.Timestamp getTimestamp(int i, java.util.Calendar c) throws java.sql.SQLException {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try{
            return ((java.sql.CallableStatement) stmt).getTimestamp(i,c);

        }catch(Exception cause){
            conn.checkIfRolledBack();
            if (cause instanceof java.sql.SQLException)
                throw (java.sql.SQLException) cause;
            throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(cause));
        }
    }

    /** {@inheritDoc}
	 */
    public void registerOutParameter(int paramIndex, int sqlType, String typeName) throws java.sql.SQLException {
        // typeName names the SQL user-defined or REF type for the out parameter; it is passed to
        // the driver as given.
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try{
            ((java.sql.CallableStatement) stmt).registerOutParameter(paramIndex, sqlType, typeName);

        }catch(Exception cause){
            conn.checkIfRolledBack();
            if (cause instanceof java.sql.SQLException)
                throw (java.sql.SQLException) cause;
            throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(cause));
        }
    }

    /** {@inheritDoc}
	 */
    public void setNull(int paramIndex, int sqlType, String typeName) throws java.sql.SQLException {
        // Same guard-and-delegate pattern as the getters, with nothing returned; a failure
        // surfaces only as the thrown SQLException.
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        try{
            ((java.sql.CallableStatement) stmt).setNull(paramIndex, sqlType, typeName);

        }catch(Exception cause){
            conn.checkIfRolledBack();
            if (cause instanceof java.sql.SQLException)
                throw (java.sql.SQLException) cause;
            throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(cause));
        }
    }
}
