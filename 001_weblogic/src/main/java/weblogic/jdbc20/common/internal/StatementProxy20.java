/*
 * Executes JDBC 2.0 statement calls on the server, where each call arrives as a StatementMsg.
 * execute finds the ConnectionEnv by the message's connection id in the execution context, then
 * the StatementEnv by its statement id, and runs the operation chosen by msg.method on the
 * underlying java.sql.Statement. Codes in the 10000s act on a CallableStatement, codes in the
 * 10300s on a PreparedStatement, and codes in the 10600s on any Statement. The work runs while
 * holding the ConnectionEnv's monitor, and SQL exceptions from the driver are converted through
 * DriverProxy before leaving.
 */
package weblogic.jdbc20.common.internal;

import weblogic.common.T3Exception;
import weblogic.common.T3Executable;
import weblogic.jdbc.common.internal.ConnectionEnv;
import weblogic.jdbc.common.internal.ConnectionHolder;
import weblogic.jdbc.common.internal.DriverProxy;
import weblogic.jdbc.common.internal.Msg;
import weblogic.jdbc.common.internal.StatementEnv;
import weblogic.jdbc.common.internal.StatementMsg;
import weblogic.t3.srvr.ExecutionContext;


public class StatementProxy20 implements T3Executable, Msg{
  
  public StatementProxy20() {

  }
  
  public void initialize() {
  }

  public void destroy() {
  }

  public String executeClassName() {
	return null;
  }

  /**
   * Each missing context throws T3Exception naming the id and method code, so an unknown id fails
   * before any JDBC call is made.
   */
  public Object execute(ExecutionContext runtime, Object input) throws Exception {

    StatementMsg msg = (StatementMsg)input;
    ConnectionEnv env = (ConnectionEnv) runtime.get(msg.conncontextid);
    if (env == null) {
      throw new T3Exception("Missing ConnectionEnv "+msg.conncontextid
			    +" - "+msg.method);
    }    
    StatementEnv stmtenv = env.getStatement(msg.stmtcontextid);
    if (stmtenv == null) {
      throw new T3Exception("Missing StatementEnv "+msg.stmtcontextid
			    +" - "+msg.method);
    }

    // Codes below 10000 are refused with a plain Exception, so only this extension's numbering
    // reaches the switch. For example, method 42 is rejected here.
    if(msg.method < 10000) {
	throw new Exception(" JDBC20 StatementProxy20 Extension has recieved NON-JDBC20 Request: "+msg.method+"  ! ");
    }

    ConnectionHolder conn = env.conn;
    java.sql.Statement jstmt = stmtenv.stmt.jstmt;
    try {
      // Locking env serialises calls that share a connection. For a pooled connection,
      // checkIfEnabled runs inside the lock before the driver is touched.
      synchronized(env) {
        if(env.isPooled()) env.checkIfEnabled();


      switch(msg.method) {        
        // Message fields are reused by meaning: colpos is the parameter index, textptr carries a
        // Calendar, and input carries the value or the type map.
        case 10000:
          return ((java.sql.CallableStatement)jstmt).getBigDecimal(msg.colpos);

        case 10001:
          return ((java.sql.CallableStatement)jstmt).getObject(msg.colpos, (java.util.Map)msg.input);

        case 10002:
          return ((java.sql.CallableStatement)jstmt).getRef(msg.colpos);

        case 10003: {
          // LOB and array results are not returned directly. Each is wrapped in a holder and
          // registered with env, and whatever the add call returns is sent back to the caller.
          java.sql.Blob blob = ((java.sql.CallableStatement)jstmt).getBlob(msg.colpos);
          return env.addBlob(new BlobHolder(blob));
        }

        case 10004: {
          java.sql.Clob clob = ((java.sql.CallableStatement)jstmt).getClob(msg.colpos);
          return env.addClob(new ClobHolder(clob));
        }

        case 10005: {
          java.sql.Array sqlArray = ((java.sql.CallableStatement)jstmt).getArray(msg.colpos);
          return env.addArray(new ArrayHolder(sqlArray));
        }

        case 10006:
          return ((java.sql.CallableStatement)jstmt).getDate(msg.colpos, (java.util.Calendar)msg.textptr);

        case 10007:
          return ((java.sql.CallableStatement)jstmt).getTime(msg.colpos, (java.util.Calendar)msg.textptr);

        case 10008:
          return ((java.sql.CallableStatement)jstmt).getTimestamp(msg.colpos, (java.util.Calendar)msg.textptr);

        case 10009: {
          ((java.sql.CallableStatement)jstmt).registerOutParameter(msg.colpos, msg.scale, msg.columnname);
          // Calls that produce no value answer with the string OK.
          return "OK";
        }

        case 10300:
          ((java.sql.PreparedStatement)jstmt).addBatch();
          return "OK";

        case 10301:
          // 10301 and 10306 always throw: 10301 points the caller to setString, and 10306 to
          // handling on the client side.
          throw new java.lang.Exception("setCharacterStream should have invoked setString.");

        case 10302: {

          ((java.sql.PreparedStatement)jstmt).setRef(msg.colpos, (java.sql.Ref) msg.input);
          return "OK";
        }

        case 10303: {

          java.sql.PreparedStatement pstmt = (java.sql.PreparedStatement)jstmt;

          // the client sends the key of a blob previously registered with this connection
          BlobHolder blobHolder = (BlobHolder)env.getBlob(msg.sqlstring);
          java.sql.Blob blob = blobHolder.blob;

          pstmt.setBlob( msg.colpos, blob);
          return "OK";
        }

        case 10304: {

          java.sql.PreparedStatement pstmt = (java.sql.PreparedStatement)jstmt;

          ClobHolder clobHolder = (ClobHolder)env.getClob(msg.sqlstring);
          java.sql.Clob clob = clobHolder.clob;

          pstmt.setClob( msg.colpos, clob);
          return "OK";
        }

        case 10305: {

          ((java.sql.PreparedStatement)jstmt).setArray(msg.colpos, (java.sql.Array) msg.input);
          return  "OK";
        }

        case 10306:

  throw new java.sql.SQLException("-- method PREPSTMT_GETMETADATA should be handled on client side !  ");

        case 10307: {

          ((java.sql.PreparedStatement)jstmt).setDate(msg.colpos,
              (java.sql.Date) msg.input,
              (java.util.Calendar)msg.textptr);
          return  "OK";
        }

        case 10308: {

          ((java.sql.PreparedStatement)jstmt).setTime(msg.colpos,
              (java.sql.Time) msg.input,
              (java.util.Calendar)msg.textptr);
          return "OK";
        }

        case 10309: {

          ((java.sql.PreparedStatement)jstmt).setTimestamp(msg.colpos,
              (java.sql.Timestamp) msg.input,
              (java.util.Calendar)msg.textptr);
          return "OK";
        }

        case 10310:  {

          ((java.sql.PreparedStatement)jstmt).setNull(msg.colpos, msg.scale, msg.columnname);
          return "OK";
        }

        case 10600:
          	// Here colpos holds the fetch direction, and in 10602 the fetch size, rather than a
          	// parameter position.
          	jstmt.setFetchDirection(msg.colpos);
		return "OK";

        case 10601: {
		int i =  jstmt.getFetchDirection();
		// int results are boxed in an Integer so they fit the Object return type.
		return new Integer(i);
	}

        case 10602:
          	jstmt.setFetchSize(msg.colpos);
		return "OK";

        case 10603: {
		int i =  jstmt.getFetchSize();
		return new Integer(i);
	}

        case 10604: {
          int i = jstmt.getResultSetConcurrency();
          return new Integer(i); 
        }

        case 10605: {
          int i = jstmt.getResultSetType();
          return new Integer(i);
        }

        case 10606: {
		jstmt.addBatch(msg.sqlstring);
          return "OK";
        }

        case 10607: {
		jstmt.clearBatch();
          return "OK";
        }

        case 10608: {
		int i[] = jstmt.executeBatch();
          	// The update-count array from executeBatch is returned as it is.
          	return i;
        }

	default:
	// Any other code at or above 10000 ends here, including codes that fall between the three
	// ranges.
	throw new T3Exception("Illegal method: "+msg.method);

	}
    }
    }
	
    catch(java.sql.SQLWarning w){
	// SQLWarning is a subclass of SQLException, so it must be caught first or the broader handler
	// would take it. Each kind goes through its own DriverProxy conversion before being thrown.
	throw DriverProxy.getWLSQLFromSQLWarning(w);
    } catch (java.sql.SQLException e){
	throw DriverProxy.getWLSQLFromSQLException(e);
    }        
  }
}
