/*
 * Exposes a column-metadata view whose accessors each delegate to the driver object in rsmd,
 * guarded by the transaction state in conn and the environment in cc. Almost every accessor
 * follows the same sequence: run the rollback check, run the enabled check, call the driver, and
 * on any failure run the rollback check again before rethrowing. SQLExceptions pass through
 * unchanged, and other exceptions are converted into SQLException. getColumnClassName runs the
 * checks but has no failure handling, and unwrap and isWrapperFor delegate without any checks.
 * Nothing here assigns the three fields, so a subclass or package peer must set them before the
 * first accessor call.
 */
package weblogic.jdbcbase.jts;

import java.sql.SQLException;

import weblogic.jdbc.common.internal.ConnectionEnv;
import weblogic.utils.StackTraceUtils;

/**
 * A wrapper around ResultSetMetaData that takes care of the JTS layer
 *
 */
 
public abstract class ResultSetMetaData
{
    /**
     * Driver metadata that every accessor reads from. If it is null, the NullPointerException is
     * raised inside a try block, so most accessors convert it to a SQLException, while
     * getColumnClassName, unwrap and isWrapperFor let it escape as it is.
     */
    protected java.sql.ResultSetMetaData rsmd;
    /**
     * Environment consulted through checkIfEnabled before each guarded delegation. Every accessor
     * except unwrap and isWrapperFor depends on it being non-null.
     */
    protected ConnectionEnv cc;
    /**
     * Connection checked before each guarded call and again after any driver failure. If it is
     * null, the first statement of most accessors fails before the driver is reached.
     */
    protected Connection conn;

    /**
     * What's the number of columns in the ResultSet?.
     */
    public int getColumnCount() throws SQLException
    {
        // The rollback check runs before the enabled check, and both run outside the try block, so
        // anything they throw reaches the caller unchanged.
        conn.checkIfRolledBack();
        cc.checkIfEnabled();

        try
        {
            // The try block covers only this delegation. Failures from the guard checks above it
            // are therefore never converted.
            return rsmd.getColumnCount();
        }
        catch (Exception e)
        {
            // Rechecked after a failure. If this call throws, its exception replaces the driver's
            // exception, so the rollback condition takes priority over the driver error.
            conn.checkIfRolledBack();
            // An existing SQLException is rethrown as the same object, so its SQLState, vendor
            // code and chained exceptions are preserved.
            if (e instanceof SQLException)
            {
                throw (SQLException)e;
            }
            else
            {
                // Any other exception, such as a driver RuntimeException, becomes a new
                // SQLException whose reason text is the full stack trace. The original exception
                // is not attached as a cause, so only that text survives.
                throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
            }
        }
    }

    /**
     * Is the column automatically numbered?
     */
    public boolean isAutoIncrement(int column) throws SQLException
    {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();

        try
        {
            // The column index is passed to the driver without validation. JDBC numbers columns
            // from 1, so 0 or a value above getColumnCount() is left to the driver to reject.
            return rsmd.isAutoIncrement(column);
        }
        catch (Exception e)
        {
            conn.checkIfRolledBack();
            if (e instanceof SQLException)
            {
                throw (SQLException)e;
            }
            else
            {
                throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
            }
        }
    }



    /**
     * Does a column's case matter?
     */
    public boolean isCaseSensitive(int column) throws SQLException
    {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();

        try
        {
            // The same guard, delegate and convert sequence repeats in every accessor down to
            // isDefinitelyWritable. A change to the error handling has to be made in each copy.
            return rsmd.isCaseSensitive(column);
        }
        catch (Exception e)
        {
            conn.checkIfRolledBack();
            if (e instanceof SQLException)
            {
                throw (SQLException)e;
            }
            else
            {
                throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
            }
        }
    }

    /**
     * Can you put a where clause on the column?
     */
    public boolean isSearchable(int column) throws SQLException
    {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();

        try
        {
            return rsmd.isSearchable(column);
        }
        catch (Exception e)
        {
            conn.checkIfRolledBack();
            if (e instanceof SQLException)
            {
                throw (SQLException)e;
            }
            else
            {
                throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
            }
        }
    }

    /**
     * Is the column a cash value?
     */
    public boolean isCurrency(int column) throws SQLException
    {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();

        try
        {
            return rsmd.isCurrency(column);
        }
        catch (Exception e)
        {
            conn.checkIfRolledBack();
            if (e instanceof SQLException)
            {
                throw (SQLException)e;
            }
            else
            {
                throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
            }
        }
    }

    /**
     * Can you store NULLs in this column?
     */
    public int isNullable(int column) throws SQLException
    {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();

        try
        {
            // The result is one of JDBC's int codes rather than a boolean: columnNoNulls (0),
            // columnNullable (1) or columnNullableUnknown (2).
            return rsmd.isNullable(column);
        }
        catch (Exception e)
        {
            conn.checkIfRolledBack();
            if (e instanceof SQLException)
            {
                throw (SQLException)e;
            }
            else
            {
                throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
            }
        }
    }


    /**
     * Is the column a signed number?
     */
    public boolean isSigned(int column) throws SQLException
    {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();

        try
        {
            // Under the JDBC contract this reports whether a numeric column can hold negative
            // values.
            return rsmd.isSigned(column);
        }
        catch (Exception e)
        {
            conn.checkIfRolledBack();
            if (e instanceof SQLException)
            {
                throw (SQLException)e;
            }
            else
            {
                throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
            }
        }
    }

    /**
     * What's the column's normal maximum width in chars?
     */
    public int getColumnDisplaySize(int column) throws SQLException
    {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();

        try
        {
            // The width is reported in characters, so a VARCHAR(40) column would normally report
            // 40.
            return rsmd.getColumnDisplaySize(column);
        }
        catch (Exception e)
        {
            conn.checkIfRolledBack();
            if (e instanceof SQLException)
            {
                throw (SQLException)e;
            }
            else
            {
                throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
            }
        }
    }

    /**
     * What's the suggested column title for use in  printouts and displays?
     */
    public String getColumnLabel(int column) throws SQLException
    {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();

        try
        {
            // Under JDBC the label is the AS alias when the query supplies one. For "SELECT id AS
            // key", the label would be key while getColumnName gives id.
            return rsmd.getColumnLabel(column);
        }
        catch (Exception e)
        {
            conn.checkIfRolledBack();
            if (e instanceof SQLException)
            {
                throw (SQLException)e;
            }
            else
            {
                throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
            }
        }
    }



    /**
     * What's a column's name?
     */
    public String getColumnName(int column) throws SQLException
    {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();

        try
        {
            // Under JDBC this is the underlying column name, not any alias.
            return rsmd.getColumnName(column);
        }
        catch (Exception e)
        {
            conn.checkIfRolledBack();
            if (e instanceof SQLException)
            {
                throw (SQLException)e;
            }
            else
            {
                throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
            }
        }
    }



    /**
     * What's a column's table's schema?
     *
     * <p><b>RETURNS: </b>schema name or "" if not applicable
     */
    public String getSchemaName(int column) throws SQLException
    {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();

        try
        {
            return rsmd.getSchemaName(column);
        }
        catch (Exception e)
        {
            conn.checkIfRolledBack();
            if (e instanceof SQLException)
            {
                throw (SQLException)e;
            }
            else
            {
                throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
            }
        }
    }

    /**
     * What's a column's number of decimal digits?
     */
    public int getPrecision(int column) throws SQLException
    {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();

        try
        {
            // For a DECIMAL(10,2) column, JDBC reports a precision of 10, meaning the total number
            // of significant digits.
            return rsmd.getPrecision(column);
        }
        catch (Exception e)
        {
            conn.checkIfRolledBack();
            if (e instanceof SQLException)
            {
                throw (SQLException)e;
            }
            else
            {
                throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
            }
        }
    }

    /**
     * What's a column's number of digits to right of the decimal point?
     */
    public int getScale(int column) throws SQLException
    {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();

        try
        {
            // For the same DECIMAL(10,2) column, the scale is 2, meaning the digits after the
            // decimal point.
            return rsmd.getScale(column);
        }
        catch (Exception e)
        {
            conn.checkIfRolledBack();
            if (e instanceof SQLException)
            {
                throw (SQLException)e;
            }
            else
            {
                throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
            }
        }
    }

    /**
     * What's a column's table's name?
     *
     * <p><b>RETURNS: </b> table name or "" if not applicable
     */
    public String getTableName(int column) throws SQLException
    {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();

        try
        {
            return rsmd.getTableName(column);
        }
        catch (Exception e)
        {
            conn.checkIfRolledBack();
            if (e instanceof SQLException)
            {
                throw (SQLException)e;
            }
            else
            {
                throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
            }
        }
    }

    /**
     * What's a column's table's catalog name?
     *
     * <p><b>RETURNS: </b> catalog name or "" if not applicable.
     */
    public String getCatalogName(int column) throws SQLException
    {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();

        try
        {
            return rsmd.getCatalogName(column);
        }
        catch (Exception e)
        {
            conn.checkIfRolledBack();
            if (e instanceof SQLException)
            {
                throw (SQLException)e;
            }
            else
            {
                throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
            }
        }
    }

    /**
     * What's a column's SQL type?
     */
    public int getColumnType(int column) throws SQLException
    {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();

        try
        {
            // The result is a java.sql.Types constant; for example, a VARCHAR column yields
            // Types.VARCHAR (12).
            return rsmd.getColumnType(column);
        }
        catch (Exception e)
        {
            conn.checkIfRolledBack();
            if (e instanceof SQLException)
            {
                throw (SQLException)e;
            }
            else
            {
                throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
            }
        }
    }

    /**
     * What's a column's data source specific type name?
     */
    public String getColumnTypeName(int column) throws SQLException
    {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();

        try
        {
            // Unlike getColumnType, this returns the database's own type name as text, which may
            // differ between vendors for the same Types code.
            return rsmd.getColumnTypeName(column);
        }
        catch (Exception e)
        {
            conn.checkIfRolledBack();
            if (e instanceof SQLException)
            {
                throw (SQLException)e;
            }
            else
            {
                throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
            }
        }
    }

    /**
     * Is a column definitely not writable?
     */
    public boolean isReadOnly(int column) throws SQLException
    {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();

        try
        {
            // isReadOnly, isWritable and isDefinitelyWritable are separate driver answers. This
            // wrapper passes each one through and never derives one from another.
            return rsmd.isReadOnly(column);
        }
        catch (Exception e)
        {
            conn.checkIfRolledBack();
            if (e instanceof SQLException)
            {
                throw (SQLException)e;
            }
            else
            {
                throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
            }
        }
    }

    /**
     * Is it possible for a write on the column to succeed?
     */
    public boolean isWritable(int column) throws SQLException
    {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();

        try
        {
            return rsmd.isWritable(column);
        }
        catch (Exception e)
        {
            conn.checkIfRolledBack();
            if (e instanceof SQLException)
            {
                throw (SQLException)e;
            }
            else
            {
                throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
            }
        }
    }

    /**
     * Will a write on the column definitely succeed?
     */
    public boolean isDefinitelyWritable(int column) throws SQLException
    {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();

        try
        {
            // Under JDBC this is stricter than isWritable, since it claims a write will succeed
            // rather than only that it may.
            return rsmd.isDefinitelyWritable(column);
        }
        catch (Exception e)
        {
            conn.checkIfRolledBack();
            if (e instanceof SQLException)
            {
                throw (SQLException)e;
            }
            else
            {
                throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
            }
        }
    }

    /**
     * Unlike the accessors above, this method has no try block. A driver failure skips the second
     * rollback check, and non-SQL exceptions are not converted.
     */
    public String getColumnClassName(int column) throws SQLException
    {
        conn.checkIfRolledBack();
        cc.checkIfEnabled();
        // Returns the fully qualified Java class name that getObject would produce for the column,
        // as the driver reports it.
        return rsmd.getColumnClassName(column);
    }

    /**
     * Delegates straight to the driver with no rollback or enabled check, so it still works after
     * the environment is disabled. It returns the driver's own object, which is not wrapped by
     * this class.
     */
    public <T> T unwrap(Class<T> iface) throws SQLException
    {
        return rsmd.unwrap(iface);
    }

    /**
     * Also runs without the guard checks, so its answer comes entirely from the driver's metadata
     * object.
     */
    public boolean isWrapperFor(Class<?> iface) throws SQLException
    {
        return rsmd.isWrapperFor(iface);
    }
}
