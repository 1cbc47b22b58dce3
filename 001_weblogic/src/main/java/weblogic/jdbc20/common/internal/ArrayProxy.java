/*
 * Runs array requests on the server. execute finds the connection environment by the message's
 * context id and the array by its id. Then, while holding the environment's lock, it calls the
 * java.sql.Array method that matches the operation code. Array contents and type information are
 * returned directly, while result sets are registered in the environment and only their id is
 * returned. SQL exceptions and warnings are converted by DriverProxy before they are rethrown.
 */
package weblogic.jdbc20.common.internal;

import java.sql.Array;
import java.sql.SQLException;
import java.sql.SQLWarning;

import weblogic.common.T3Exception;
import weblogic.common.T3Executable;
import weblogic.jdbc.common.internal.ConnectionEnv;
import weblogic.jdbc.common.internal.ConnectionHolder;
import weblogic.jdbc.common.internal.DriverProxy;
import weblogic.jdbc.common.internal.IArrayHolder;
import weblogic.jdbc.common.internal.Msg;
import weblogic.jdbc.common.internal.ResultSetHolder;
import weblogic.t3.srvr.ExecutionContext;

public class ArrayProxy implements T3Executable, Msg {


	public void destroy () {
	}

	public void initialize () {
    }

    public String executeClassName () {
        return null;
    }

	public Object execute(ExecutionContext cxt, Object msg) throws Exception
	{
 	    ArrayMsg cxtm = (ArrayMsg)msg;

        ConnectionEnv cEnv =  (ConnectionEnv)cxt.get(cxtm.conncontextid);
        // An unknown context id fails before any array lookup, and the error text names the
        // operation.
        if (cEnv == null) throw new T3Exception("Missing ConnectionEnv " + cxtm.conncontextid + " - " + cxtm.getMethodVerb(cxtm.method));
        ConnectionHolder  ch = cEnv.conn;
        IArrayHolder ah = cEnv.getArray(cxtm.arrayid);
        if (ah==null) throw new T3Exception("Missing Array " + cxtm.arrayid) ;
		Array sqlArray = ((ArrayHolder)ah).array;
		try {
        	// Locking the environment serializes this call with any other code that locks the same
        	// environment.
        	synchronized(cEnv) {
			// Pooled environments are checked for being enabled before each operation runs.
			if (cEnv.isPooled()) cEnv.checkIfEnabled();
			switch (cxtm.method) {
            case 10902 : 
                 return sqlArray.getArray();
            case 10903 : // input must be Map
				return sqlArray.getArray((java.util.Map)cxtm.input );
            case 10904 :
				return sqlArray.getArray(cxtm.start,cxtm.length );
            case 10905 : // input must be Map
				return sqlArray.getArray(cxtm.start,cxtm.length,(java.util.Map)cxtm.input);
            case 10900 : 
				 return sqlArray.getBaseTypeName();
            case 10901 : 
				 // The int base type is boxed so it can go back as the Object reply.
				 return new Integer(sqlArray.getBaseType());
            case 10906 : {
				 ResultSetHolder r = new ResultSetHolder(sqlArray.getResultSet());
				 // A null result set is reported as the string "NULL" and is not registered;
				 // otherwise the id from addResultSet is the reply.
				 if (r.jresultset == null) return "NULL";
				 return cEnv.addResultSet(r);
			}
			case 10907 : { // input must be Map
				 ResultSetHolder r = new ResultSetHolder(sqlArray.getResultSet((java.util.Map)cxtm.input));
				 if (r.jresultset == null) return "NULL";
				 return cEnv.addResultSet(r);
			}
			case 10908 : {
				 ResultSetHolder r = new ResultSetHolder(sqlArray.getResultSet(cxtm.start,cxtm.length));
				 if (r.jresultset == null) return "NULL";
				 return cEnv.addResultSet(r);
			}
			case 10909 : { // input must be Map
				 ResultSetHolder r =  new ResultSetHolder(sqlArray.getResultSet(cxtm.start,cxtm.length,(java.util.Map)cxtm.input));
        		 if (r.jresultset == null) return "NULL";
					return cEnv.addResultSet(r);
			}
			default:
				throw new T3Exception("Illegal method: " + cxtm.method);
			}
			}
		} catch (SQLWarning sw) {
			// SQLWarning extends SQLException, so its catch must come first or the general handler
			// would take it.
			throw DriverProxy.getWLSQLFromSQLWarning(sw);
		} catch (SQLException se) {
			throw DriverProxy.getWLSQLFromSQLException(se);
		}
	}
}
