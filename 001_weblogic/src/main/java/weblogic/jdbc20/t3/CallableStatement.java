/*
 * Adds server-forwarded getters for CallableStatement output parameters to the T3
 * PreparedStatement it extends. Each method calls checkIfClosed, sets a verb code and the
 * parameter index on the inherited stmtargs message, sends it through executeRequest and casts the
 * reply. The Array, Blob and Clob getters receive a server id and wrap it in the matching proxy
 * tied to the same connection and context. They return null when the server answers NULL.
 */
package weblogic.jdbc20.t3;

import java.sql.SQLException;

import weblogic.jdbc.common.DbLibStatement;
import weblogic.jdbc.common.OracleCallableStatement;
import weblogic.jdbc.common.internal.Msg;

public class CallableStatement extends PreparedStatement implements java.sql.CallableStatement, Msg, OracleCallableStatement, DbLibStatement{
    
    /**
     * Only passes the SQL text on to PreparedStatement.
     */
    public CallableStatement(String sql) {
        super(sql);
    }
   public java.sql.Array getArray(int j)
	throws SQLException
    {
    	Array ret = null;
    	String arrayid;

    	// checkIfClosed runs first in every method here, before stmtargs is changed or any request
    	// is sent.
    	checkIfClosed();
    	stmtargs.verb((short) 10005);
            stmtargs.colpos = j;
    	arrayid = (String) executeRequest(stmtargs);

        // The literal reply NULL maps to a null Array; any other string is the server's id for the
        // array.
        if(arrayid.equals("NULL"))
            return (java.sql.Array) null;

    	// conn is cast to this package's Connection because the Array proxy sends its requests
    	// through that connection's t3 channel.
    	ret = new Array((Connection) conn, stmtargs.conncontextid, arrayid);
    	return (java.sql.Array) ret;
    }

    public java.math.BigDecimal getBigDecimal(int j)
	throws SQLException
    {
    	checkIfClosed();
    	stmtargs.verb((short) 10000);
            stmtargs.colpos = j;
    	return (java.math.BigDecimal) executeRequest(stmtargs);
    }

   public java.sql.Blob getBlob(int j)
	throws SQLException
    {
    	Blob ret = null;
    	String blobid;

    	checkIfClosed();
    	stmtargs.verb((short) 10003);
            stmtargs.colpos = j;
    	blobid = (String) executeRequest(stmtargs);

        // The same NULL convention applies to blobs; a non-NULL id becomes a Blob proxy on the
        // same context.
        if(blobid.equals("NULL"))
            return (java.sql.Blob) null;

    	ret = new Blob((Connection) conn, stmtargs.conncontextid, blobid);
    	return (java.sql.Blob) ret;
    }

   public java.sql.Clob getClob(int j)
	throws SQLException
    {
    	Clob ret = null;
    	String clobid;

    	checkIfClosed();
    	stmtargs.verb((short) 10004);
            stmtargs.colpos = j;
    	clobid = (String) executeRequest(stmtargs);

        if(clobid.equals("NULL"))
            return (java.sql.Clob) null;

    	ret = new Clob((Connection) conn, stmtargs.conncontextid, clobid);
    	return (java.sql.Clob) ret;
    }

   public java.sql.Date getDate(int j, java.util.Calendar cal)
	throws SQLException
    {
    	checkIfClosed();
    	stmtargs.verb((short) 10006);
            stmtargs.colpos = j;
            // The Calendar travels in the textptr field of stmtargs; getTime and getTimestamp use
            // the same field.
            stmtargs.textptr = cal;
    	return (java.sql.Date) executeRequest(stmtargs);
    }

   public Object getObject(int j, java.util.Map map)
	throws SQLException
    {
    	checkIfClosed();
    	stmtargs.verb((short) 10001);
            stmtargs.colpos = j;
            // The type map travels in the input field.
            stmtargs.input = map;
    	return executeRequest(stmtargs);
    }

   public java.sql.Ref getRef(int j)
	throws SQLException
    {
    	checkIfClosed();
    	stmtargs.verb((short) 10002);
            stmtargs.colpos = j;
    	return (java.sql.Ref) executeRequest(stmtargs);
    }

   public java.sql.Time getTime(int j, java.util.Calendar cal)
	throws SQLException
    {
    	checkIfClosed();
    	stmtargs.verb((short) 10007);
            stmtargs.colpos = j;
            stmtargs.textptr = cal;
    	return (java.sql.Time) executeRequest(stmtargs);
    }

   public java.sql.Timestamp getTimestamp(int j, java.util.Calendar cal)
	throws SQLException
    {
    	checkIfClosed();
    	stmtargs.verb((short) 10008);
            stmtargs.colpos = j;
            stmtargs.textptr = cal;
    	return (java.sql.Timestamp) executeRequest(stmtargs);
    }

   /**
    * Sends the parameter index, the int in scale and the type name in columnname. The reply is
    * discarded.
    */
   public void registerOutParameter(int j, int scale, String sqltype)
	throws SQLException
    {
    	checkIfClosed();
    	stmtargs.verb((short) 10009);
            stmtargs.colpos = j;
            stmtargs.scale = scale;
            stmtargs.columnname = sqltype;
    	executeRequest(stmtargs);
    }



}
