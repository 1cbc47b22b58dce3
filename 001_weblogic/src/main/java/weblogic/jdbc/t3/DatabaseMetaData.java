/*
 * Metadata class for the t3 driver whose one addition builds query results as this package's
 * ResultSet, passing on the connection, statement, id and extra values unchanged.
 */
package weblogic.jdbc.t3;

import java.sql.SQLException;

import weblogic.jdbc.common.internal.Msg;

public class DatabaseMetaData extends weblogic.jdbcbase.t3.DatabaseMetaData implements java.sql.DatabaseMetaData, Msg {

	public weblogic.jdbcbase.t3.ResultSet newResultSet(weblogic.jdbcbase.t3.Connection connection, weblogic.jdbcbase.t3.Statement statement, String id, String extra) throws SQLException  {
		return new weblogic.jdbc.t3.ResultSet (connection, statement, id, extra);
    }

}
