/*
 * Result set for the t3 driver that supplies this package's metadata type and fetches each single
 * column value from the server by request.
 */
package weblogic.jdbc.t3;

import java.sql.SQLException;

import weblogic.jdbc.common.internal.Msg;

public class ResultSet extends weblogic.jdbcbase.t3.ResultSet implements java.sql.ResultSet, Msg {

	ResultSet (weblogic.jdbcbase.t3.Connection connection, weblogic.jdbcbase.t3.Statement statement, String id, String extra) {
		super(connection, statement, id, extra);
	}

	public weblogic.jdbcbase.t3.ResultSetMetaData newResultSetMetaData() throws SQLException {
		return new weblogic.jdbc.t3.ResultSetMetaData();
	}

    protected Object getSingleObject(int col) throws SQLException {
        // Verb 248 with the column number turns the reused message into a single-value fetch; the
        // reply object is returned as is.
        this.resultsetargs.verb((short) 248, col );
        return this.executeRequest(this.resultsetargs);
    }

}
