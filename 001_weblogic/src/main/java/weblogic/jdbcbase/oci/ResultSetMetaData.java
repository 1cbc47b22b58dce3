/*
 * Describes a result set's columns by reading each column's descriptor from the OciCursor handed
 * in through private_setup. Each per-column method goes through getColumn, which turns any lookup
 * failure into an SQLException. It then maps the column's internal or external type code to JDBC
 * answers. Display size for date columns comes from the datewidth given at setup. Subclasses
 * supply getColumnClassName.
 */
package weblogic.jdbcbase.oci;

import java.sql.SQLException;
import java.sql.Types;

import weblogic.db.oci.OciColumn;
import weblogic.db.oci.OciCursor;

/**
* object that describes the number, types and properties of a ResultSet's columns
*
*/
public abstract class ResultSetMetaData implements java.sql.ResultSetMetaData
{
    /**
     * reference to associated OCI cursor
     */
    private OciCursor cursor = null;
    /**
     * Stays -1 until private_setup runs, so a DATE column reports -1 as its display size before
     * then.
     */
    private int datewidth = -1;
    /**
    * {@inheritDoc}
    */
    public String getCatalogName(int column) throws SQLException
    {
       return "";  // unsupported
    }
    protected OciColumn getColumn(int column) throws SQLException {
        // Any exception from the cursor, including the one raised while private_setup has not yet
        // supplied a cursor, becomes an Invalid column index SQLException, so callers see a single
        // error type.
        OciColumn col = null;
        try {
            col = cursor.getSelectColumn(column);
        } catch (Exception e) {
            throw new SQLException("Invalid column index: "+column);
        }
        return col;
    }
    /**
    * {@inheritDoc}
    */
    public abstract String getColumnClassName(int column) throws SQLException;
    /**
    * {@inheritDoc}
    */
    public int getColumnCount() throws SQLException
    {
        // Unlike the per-column methods, this does not go through getColumn, so a cursor error
        // surfaces unchanged.
        return cursor.size();
    }
    /**
    * {@inheritDoc}
    */
    public int getColumnDisplaySize(int column) throws SQLException
    {
        OciColumn col = getColumn(column);
        int prec, scale;
        int ret = 0;
        switch(col.internalType()) {
            case 12: // DATE
                ret = datewidth;
                break;
            case 2: // NUMBER
                prec = getPrecision(column);
                // Worked values: precision 10 with scale 0 gives 10; precision 10 with scale 2
                // gives 12; precision 3 with scale 5 gives 7; precision 5 with scale -2 gives 4;
                // scale -127 with precision 126 gives 42, which is capped to 38.
                scale = getScale(column);
                //this is specified as approximate largest number of digits,
                //so we have the case where scale=prec=0, return 38
                if (scale == 0 && prec == 0)
                    ret = 38;
                else if (scale == 0)
                    ret = prec;
                else if (scale == -127)
                    ret = ((prec / 3) > 38) ? 38 : prec / 3; //approximation, capped at 38
                else if (scale < 0)
                    ret = prec + scale + 1; //handle negative scale
                else if (prec > scale)
                    ret = prec + 2;         //room for sign and decimal point
                else
                    ret = scale + 2;        //positive scale, scale>=prec, so taking into account decimal point and leading 0
                    // Ends the NUMBER case after whichever branch set ret; the final else covers
                    // only the single assignment above it.
                    break;
            default:
                // Any other type reports the column's own length.
                ret = col.length();
        }
        return ret;
    }
    /**
    * {@inheritDoc}
    */
    public String getColumnLabel(int column) throws SQLException
    {
        // Returns the same value as getColumnName; no separate alias is tracked here.
        return getColumn(column).name();
    }
    /**
    * {@inheritDoc}
    */
    public String getColumnName(int column) throws SQLException
    {
        return getColumn(column).name();
    }
    /**
    * {@inheritDoc}
    */
    public int getColumnType(int column) throws SQLException
    {
        int prec;
        int scale;
        OciColumn col = getColumn(column);
        switch(col.internalType()) {
            case 8:  // LONG
                return Types.LONGVARCHAR;

            case 2:  // NUMBER
                prec = getPrecision(column);
                scale = getScale(column);
                // Worked values: precision 0 with scale 0 maps to FLOAT. With scale 0, precision 3
                // maps to SMALLINT, 9 to INTEGER and 12 to BIGINT. With scale 2, precision 5 maps
                // to FLOAT and precision 10 to DOUBLE. Scale -127 with precision 126 maps to
                // DOUBLE.
                if ((scale==0) && (prec == 0))
                    return Types.FLOAT;
                else if (scale==0)
                {
                    if (prec <= 2)
                        return Types.TINYINT;
                    if (prec <= 4)
                        return Types.SMALLINT;
                    else if (prec <= 9)
                        return Types.INTEGER;
                    else
                        return Types.BIGINT;
                } else if ((scale == -127) && (prec < 24))
                    return Types.FLOAT;
                else if ((scale != -127) && (prec < 8))
                    return Types.FLOAT;
                else
                    return Types.DOUBLE;

            case 12: // DATE
                return Types.TIMESTAMP;

            case 1:  // VARCHAR2
                return Types.VARCHAR;

            case 11: // ROWID
            // Shares the VARCHAR mapping with ROWID.
            case 105:
                return Types.VARCHAR;
            case 23: // RAW
                return Types.VARBINARY;
            case 24: // LONG RAW
                return Types.LONGVARBINARY;
            case 96: // CHAR
                return Types.CHAR;
            default: // UnimplementedLookup
                return Types.OTHER; // JDBC Type OTHER
        }
    }
    /**
    * {@inheritDoc}
    */
    public String getColumnTypeName(int column) throws SQLException
    {
        OciColumn col = getColumn(column);
        // typeString is given the internal type code, so the name follows the same code that
        // getColumnType switches on.
        return col.typeString(col.internalType());
    }
    /**
    * {@inheritDoc}
    */
    public int getPrecision(int column) throws SQLException
    {
        OciColumn col = getColumn(column);
        return col.precision();
    }
    /**
    * {@inheritDoc}
    */
    public int getScale(int column) throws SQLException
    {
        OciColumn col = getColumn(column);
        return col.scale();
    }
    /**
    * {@inheritDoc}
    */
    public String getSchemaName(int column) throws SQLException
    {
       return "";  // unsupported
    }
    /**
    * {@inheritDoc}
    */
    public String getTableName(int column) throws SQLException
    {
       return "";  // unsupported
    }
    /**
    * {@inheritDoc}
    */
    public boolean isAutoIncrement(int column) throws SQLException
    {
       return false; // unsupported
    }
    /**
    * {@inheritDoc}
    */
    public boolean isCaseSensitive(int column) throws SQLException
    {
        boolean ret = true;
        OciColumn col = getColumn(column);
        // This check, isSearchable and isSigned switch on the external type, not the internal one;
        // the listed codes report case-insensitive and every other code reports true.
        switch(col.actualExternalType()) {
            case 2:
            case 3:
            case 4:
            case 11:
            case 12:
            case 105:
                ret = false;
        }
        return ret;
    }
    /**
    * {@inheritDoc}
    */
    public boolean isCurrency(int column) throws SQLException
    {
        return false; // number is not a currency in Oracle
    }
    /**
    * {@inheritDoc}
    */
    public boolean isDefinitelyWritable(int column) throws SQLException
    {
        boolean ret = true;
        OciColumn col = getColumn(column);
        // The ROWID case falls through into an empty default, so only that code yields false.
        switch(col.internalType()) {
            case 11: // ROWID
                ret = false;
            default:
        }
        return ret;
    }
    /**
    * {@inheritDoc}
    */
    public int isNullable(int column) throws SQLException
    {
        if (getColumn(column).nullAllowed())
            return columnNullable;
        return columnNoNulls;
    }
    /**
    * {@inheritDoc}
    */
    public boolean isReadOnly(int column) throws SQLException
    {
        boolean ret = false;
        OciColumn col = getColumn(column);
        // This check and the two writable checks differ from their defaults only for ROWID, so for
        // any column isReadOnly is the opposite of isWritable.
        switch(col.internalType()) {
            case 11: // ROWID
                ret = true;
                break;
            default:
        }
        return ret;
    }
    /**
    * {@inheritDoc}
    */
    public boolean isSearchable(int column) throws SQLException
    {
        boolean ret = true;
        OciColumn col = getColumn(column);
        switch(col.actualExternalType()) {
             case 8:  // LONG
             case 23: // RAW
             case 24: // LONG RAW
                 ret = false;
        }
        return ret;
    }
    /**
    * {@inheritDoc}
    */
    public boolean isSigned(int column) throws SQLException
    {
        switch(getColumn(column).actualExternalType()) {
            case 2: // numeric external types
            case 3:
            case 4:
                return true;
        }
        return false;
    }
    /**
    * {@inheritDoc}
    */
    public boolean isWritable(int column) throws SQLException
    {
        boolean ret = true;
        OciColumn col = getColumn(column);
        switch(col.internalType()) {
            case 11: // ROWID
                ret = false;
        }
        return ret;
    }
    /*
    *  set the associated cursor and datewidth value
    */
    public void private_setup(OciCursor crs, int datewidth) {
        // Must be called before anything else here; until then the cursor is null and every column
        // lookup fails.
        this.cursor = crs;
        this.datewidth = datewidth;
    }

    public <T> T unwrap(Class<T> iface) throws SQLException {
        // Only casts to types this object itself implements, because nothing is wrapped inside it.
        if (iface.isInstance(this)) return iface.cast(this);
        throw new SQLException("Not a wrapper for " + iface.getName());
    }

    public boolean isWrapperFor(Class<?> iface) throws SQLException {
        return iface.isInstance(this);
    }
}
