/*
 * Runs JdbcMsg commands on the server. execute looks up JdbcServices in JNDI and resets or shrinks
 * the named pool, while executeLazy rejects every message.
 */
package weblogic.jdbc.common.internal;

import javax.naming.InitialContext;

import weblogic.common.T3Exception;
import weblogic.common.T3Executable;
import weblogic.common.T3ExecutableLazy;
import weblogic.jdbc.common.JdbcServices;
import weblogic.t3.srvr.ExecutionContext;

public class JdbcProxy implements T3Executable, T3ExecutableLazy
{

  public void initialize() {};

  public void destroy() {}  

  public Object execute(ExecutionContext ctx, Object arg)
    throws Exception 
 {  
   JdbcServices  jds = null;
   String                poolName = null;

   // An argument that is not a JdbcMsg fails here with ClassCastException.
   JdbcMsg msg = (JdbcMsg) arg;
   switch(msg.cmd){
   case JdbcMsg.CMD_CONPOOL_RESET:
   case JdbcMsg.CMD_CONPOOL_SHRINK:
      poolName = msg.poolName;
	InitialContext ic = new InitialContext();
	jds = (JdbcServices)ic.lookup("weblogic.jdbc.JdbcServices");
	// A name with no pool throws an exception that quotes the name, and neither action runs.
	if(jds.poolExists(poolName)) {
	  // The outer switch has already limited cmd to these two values, so one branch always runs.
	  switch(msg.cmd) {
	  case JdbcMsg.CMD_CONPOOL_RESET:
	    jds.getPool(poolName).reset();
	    break;
	  case JdbcMsg.CMD_CONPOOL_SHRINK:
	    jds.getPool(poolName).shrink();
	    break;
	  }
	} else {
	  throw new Exception(new StringBuffer().append("There is no pool named '").append(poolName).append("'").toString());
	}
	// Null is the success result for both commands.
	return null;
      default:
	throw new T3Exception(new StringBuffer().append("Unknown JdbcMsg Command: ").append(msg.cmd).append(" for non-lazy proxy.").toString());
      }
    }

    public void executeLazy(ExecutionContext ctx, Object arg)
      throws Exception {  
	JdbcMsg msg = (JdbcMsg) arg;
	// Every command is rejected on the lazy path, including reset and shrink.
	throw new T3Exception(new StringBuffer().append("Unknown JdbcMsg Command: ").append(msg.cmd).append(" for lazy proxy.").toString());
    }

}
