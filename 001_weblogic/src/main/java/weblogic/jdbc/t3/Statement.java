/*
 * Base statement class for the t3 driver, with one constructor taking SQL text for the prepared
 * and callable subclasses and one without it for createStatement, plus a factory that builds this
 * package's ResultSet.
 */
package weblogic.jdbc.t3;

import java.sql.SQLException;

import weblogic.jdbc.common.internal.Msg;

public class Statement extends weblogic.jdbcbase.t3.Statement implements java.sql.Statement, Msg {
	 
	public Statement(String sqlstring) {super(sqlstring);}
	public Statement() {
		super();
	}

	public java.sql.ResultSet newResultSet (weblogic.jdbcbase.t3.Connection connection, weblogic.jdbcbase.t3.Statement statement, String id, String extra) throws SQLException {
		return  new weblogic.jdbc.t3.ResultSet (connection, statement, id, extra);
	}
	public void fetchSize (int rows) throws SQLException  {
		super.fetchSize(rows);
	}

}
