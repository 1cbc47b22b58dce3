package weblogic.jdbcbase.oci;

import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
* OCI database metadata: who is connected, and tables, columns and keys from the server's
* dictionary views. Names are upper-cased unless the connection allows mixed-case metadata.
*
*/
public abstract class DatabaseMetaData implements java.sql.DatabaseMetaData
{
    protected Connection conn;

    public void private_setup(Connection c)
    {
        conn = c;
    }

    protected String name(String pattern)
    {
        if (pattern == null) return "%";
        return conn.allowmixedmetadata ? pattern : pattern.toUpperCase();
    }

    protected java.sql.ResultSet query(String sql, String[] args) throws SQLException
    {
        PreparedStatement ps = conn.prepareStatement(sql);
        try {
            for (int i = 0; i < args.length; i++) ps.setString(i + 1, args[i]);
            // The statement is closed with its result set, which releases the server cursor.
            ResultSet rs = (ResultSet) ps.executeQuery();
            rs.closesStatement = true;
            return rs;
        } catch (SQLException e) {
            ps.close();
            throw e;
        }
    }

    public String getURL() throws SQLException { return conn.url; }
    public String getUserName() throws SQLException { return conn.props.getProperty("user"); }
    public String getDriverName() throws SQLException { return conn.driver; }
    public String getDriverVersion() throws SQLException { return weblogic.jdbc.oci.version.driver_version; }
    public int getDriverMajorVersion() { return 1; }
    public int getDriverMinorVersion() { return 22; }

    public java.sql.ResultSet getSchemas() throws SQLException
    {
        return query("select username TABLE_SCHEM from all_users order by username", new String[0]);
    }

    public java.sql.ResultSet getTables(String catalog, String schemaPattern, String tableNamePattern,
                                        String[] types) throws SQLException
    {
        if (types == null) types = new String[] { "TABLE", "VIEW", "SYNONYM" };
        StringBuffer in = new StringBuffer();
        String[] args = new String[types.length + 2];
        args[0] = name(schemaPattern);
        args[1] = name(tableNamePattern);
        for (int i = 0; i < types.length; i++) {
            in.append(i == 0 ? "?" : ",?");
            args[i + 2] = types[i];
        }
        return query("select null TABLE_CAT, owner TABLE_SCHEM, object_name TABLE_NAME, object_type TABLE_TYPE,"
            + " null REMARKS from all_objects where owner like ? and object_name like ? and object_type in ("
            + in + ") order by object_type, owner, object_name", args);
    }

    public java.sql.ResultSet getColumns(String catalog, String schemaPattern, String tableNamePattern,
                                         String columnNamePattern) throws SQLException
    {
        return query("select null TABLE_CAT, owner TABLE_SCHEM, table_name TABLE_NAME, column_name COLUMN_NAME,"
            + " decode(data_type, 'CHAR', 1, 'VARCHAR2', 12, 'NUMBER', 3, 'DATE', 93, 'RAW', -3, 'LONG', -1,"
            + " 'LONG RAW', -4, 1111) DATA_TYPE, data_type TYPE_NAME, nvl(data_precision, data_length) COLUMN_SIZE,"
            + " 0 BUFFER_LENGTH, data_scale DECIMAL_DIGITS, 10 NUM_PREC_RADIX, decode(nullable, 'N', 0, 1) NULLABLE,"
            + " null REMARKS, data_default COLUMN_DEF, 0 SQL_DATA_TYPE, 0 SQL_DATETIME_SUB,"
            + " data_length CHAR_OCTET_LENGTH, column_id ORDINAL_POSITION, decode(nullable, 'N', 'NO', 'YES') IS_NULLABLE"
            + " from all_tab_columns where owner like ? and table_name like ? and column_name like ?"
            + " order by owner, table_name, column_id",
            new String[] { name(schemaPattern), name(tableNamePattern), name(columnNamePattern) });
    }

    public java.sql.ResultSet getPrimaryKeys(String catalog, String schema, String table) throws SQLException
    {
        return query("select null TABLE_CAT, c.owner TABLE_SCHEM, c.table_name TABLE_NAME, k.column_name COLUMN_NAME,"
            + " k.position KEY_SEQ, c.constraint_name PK_NAME from all_constraints c, all_cons_columns k"
            + " where c.constraint_type = 'P' and c.owner like ? and c.table_name = ?"
            + " and k.owner = c.owner and k.constraint_name = c.constraint_name order by k.column_name",
            new String[] { name(schema), name(table) });
    }
}
