/*
 * Column metadata for OCI result sets, created by ResultSet.getMetaData, adding getColumnClassName
 * on top of the inherited getColumnType.
 */
package weblogic.jdbc.oci;

import java.sql.SQLException;
import java.sql.Types;

public class ResultSetMetaData extends weblogic.jdbcbase.oci.ResultSetMetaData {

	/**
	 * The Java class of each JDBC type that getColumnType reports.
	 */
	public String getColumnClassName(int column) throws SQLException {
		// Type codes not listed fall to java.lang.Object, so NUMERIC, DATE and BINARY columns
		// report Object. "[B" is the name Class.getName gives byte[], and TINYINT and SMALLINT
		// report Integer.
		switch (getColumnType(column)) {
			case Types.CHAR:
			case Types.VARCHAR:
			case Types.LONGVARCHAR:
				return "java.lang.String";
			case Types.TINYINT:
			case Types.SMALLINT:
			case Types.INTEGER:
				return "java.lang.Integer";
			case Types.BIGINT:
				return "java.lang.Long";
			case Types.FLOAT:
			case Types.DOUBLE:
				return "java.lang.Double";
			case Types.TIMESTAMP:
				return "java.sql.Timestamp";
			case Types.VARBINARY:
			case Types.LONGVARBINARY:
				return "[B";
			default:
				return "java.lang.Object";
		}
	}
}
