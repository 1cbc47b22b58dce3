/*
 * Builds t3 statements and metadata for a connection. Each create or prepare method checks that
 * the connection is open, builds the local statement object, binds it to this connection, and then
 * sends a request whose reply is a server-side statement id. That id, together with the request's
 * connection context id, becomes the statement's message arguments for later calls. The remaining
 * methods only delegate to the base connection.
 */
package weblogic.jdbc.t3;

import java.sql.SQLException;

import weblogic.jdbc.common.internal.ConnectionMsg;
import weblogic.jdbc.common.internal.Msg;
import weblogic.jdbc.common.internal.StatementMsg;

public final class Connection extends weblogic.jdbcbase.t3.Connection implements java.sql.Connection, Msg  {

  public weblogic.jdbcbase.t3.DatabaseMetaData newDatabaseMetaData() throws SQLException {
	return new weblogic.jdbc.t3.DatabaseMetaData();
  }
	
  public java.sql.Statement createStatement() throws SQLException {
	 
    this.checkIfClosed();
    Statement stmt = new Statement();
	stmt.internal_connection(this);
    // Request code 101 asks the server to create a plain statement, which needs no SQL text.
    ConnectionMsg req = this.getMsg((short) 101);
    String id = (String)this.executeRequest(req);
    stmt.stmtargs = new StatementMsg(req.conncontextid, id);
    return stmt;
  }

  public java.sql.PreparedStatement prepareStatement(String sqlstring) throws java.sql.SQLException {
    this.checkIfClosed();

    PreparedStatement stmt = new PreparedStatement(sqlstring);
    stmt.internal_connection(this);
    // The marker count is set on the local object before the server is contacted.
    stmt.setCountOfParamMarkers();

    ConnectionMsg req = this.getMsg((short) 102);
    req.sqlstring = sqlstring;
    String id = (String)this.executeRequest(req);
    stmt.stmtargs = new StatementMsg(req.conncontextid, id);
    return stmt;
  }
  
  public java.sql.CallableStatement prepareCall(String sqlstring) throws java.sql.SQLException {
    this.checkIfClosed();

    CallableStatement stmt = new CallableStatement(sqlstring);
    stmt.internal_connection(this);
    stmt.setCountOfParamMarkers();

    // This request differs from prepareStatement only in its code, 103 instead of 102.
    ConnectionMsg req = this.getMsg((short) 103);
    req.sqlstring = sqlstring;
    String id = (String)this.executeRequest(req);
    stmt.stmtargs = new StatementMsg(req.conncontextid, id);
    return stmt;
  }

	public int cacheRows  () {
		return super.cacheRows();
	}

	public void cacheRows (int rows) throws java.sql.SQLException  {
		super.cacheRows(rows);
	}

	public void refresh () throws java.sql.SQLException  {
		super.refresh();
	}

	public void waitOnResources (boolean wait) throws java.sql.SQLException  {
		super.waitOnResources(wait);
	}

}
