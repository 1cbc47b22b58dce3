/*
 * Prepared-statement class for the t3 driver; it only passes the SQL text to Statement.
 */
package weblogic.jdbc.t3;

import weblogic.jdbc.common.internal.Msg;

public class PreparedStatement extends weblogic.jdbc.t3.Statement implements java.sql.PreparedStatement, Msg {
	 
	public PreparedStatement(String sqlstring)
	{
		 super(sqlstring);
	}	

}
