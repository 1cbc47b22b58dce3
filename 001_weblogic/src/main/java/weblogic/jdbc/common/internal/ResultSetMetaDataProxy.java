package weblogic.jdbc.common.internal;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLWarning;

import weblogic.common.T3Exception;
import weblogic.common.T3Executable;
import weblogic.t3.srvr.ExecutionContext;
import weblogic.utils.StackTraceUtils;

/**
 * Server-side handler for ResultSetMetaDataMsg. It resolves the connection and result set named in
 * the message and fills the message with every column's metadata.
 */
public class ResultSetMetaDataProxy implements T3Executable, Msg
{

    /**
     * Called when this class is instantiated
     */
    public void 
    initialize()
    {
	// proxy20 exists only after the first JDBC 2.0 request, so this and destroy do nothing before
	// then.
	if (proxy20 != null) {
	    proxy20.initialize();
	}
    }

    
    /**
     * Called when this class instance is no longer to be used, before it is
     * GC'd
     */
    public void 
    destroy()
    {
	if (proxy20 != null) {
	    proxy20.destroy();
	}

    }


    public Object 
    execute(ExecutionContext cxt, Object obj) 
	throws Exception
    {



	ResultSetMetaDataMsg msg = (ResultSetMetaDataMsg) obj;
	// The message carries ids, not objects. Both ids must resolve here, or the request fails with
	// a T3Exception naming the verb.
	ConnectionEnv cc = (ConnectionEnv) cxt.get(msg.conncontextid);

	if (cc == null) {

	    throw new T3Exception(
		"Missing ConnectionEnv " + msg.conncontextid +
		" - " + ResultSetMetaDataMsg.getMethodVerb(msg.method));
	}

	ResultSetHolder rs = cc.getResultSet(msg.resultsetid);
	if (rs == null) {
	    throw new T3Exception(
		"Missing ResultSet " + msg.resultsetid +
	   " - " + ResultSetMetaDataMsg.getMethodVerb(msg.method));
	}



	// Codes from 10000 up are JDBC 2.0 verbs. They go to a class loaded by name on first use and
	// kept in proxy20 for later calls.
	if (msg.method >= 10000) {

	    /* this is jdbc 2.0 */
	    if (proxy20 == null) {
		try {

		    // Uses this class's own loader; a null loader means the bootstrap loader, so
		    // Class.forName is used instead.
		    ClassLoader cl = (resultSetMetaDataProxyClass != null ? resultSetMetaDataProxyClass : (resultSetMetaDataProxyClass = classForName("weblogic.jdbc.common.internal.ResultSetMetaDataProxy"))).getClassLoader();
		    if (cl == null) {

			proxy20 = (T3Executable)Class.forName(
			   "weblogic.jdbc20.common.internal.ResultSetMetaDataProxy20").newInstance();

		    } else {

			Class proxyClass = cl.loadClass("weblogic.jdbc20.common.internal.ResultSetMetaDataProxy20");
			if (proxyClass == null) {
			    throw new Exception("Could not load class weblogic.jdbc20.common.internal." +
			       "ResultSetMetaDataProxy20");
			}

			proxy20 = (T3Executable)proxyClass.newInstance();

		    }



		} catch (Exception ex) {
		    // Any load or instantiation failure is rethrown with the full stack trace in its
		    // message.
		    throw new Exception(
		       "Could not load JDBC20 ResultSetMetaDataProxy Extension !  " +
		       StackTraceUtils.throwable2StackTrace(ex));
		}
		if (proxy20 == null) {
		    throw new Exception("Could not instantiate weblogic." +
			   "jdbc20.common.internal.ResultSetMetaDataProxy20");
		}
	    }

	    // The whole message is handed over, including the ids already checked above.
	    return proxy20.execute(cxt, obj);
	}



	// Only codes below 10000 reach here.
	ResultSetMetaData rsmd = rs.metadata.jmetadata;


	

	try { 

	    // Locks the connection so these metadata calls do not interleave with other work on it. A
	    // pooled connection must still be enabled.
	    synchronized(cc) {

		if (cc.isPooled()) {
		    cc.checkIfEnabled();
		}



		switch (msg.method) {


		    case 301:
		 



					   // A count of 0 yields an empty array.
					   int count=rsmd.getColumnCount();

					   msg.cachedata = new ResultSetMetaDataInfo[count];

					   for (int i=0;i<count;i++) {

						ResultSetMetaDataInfo 
						    info = new ResultSetMetaDataInfo();
						// JDBC columns are 1-based: slot i holds column i+1, e.g. slot 0 is column
						// 1.
						int idx=i+1;

						// Each attribute is read in its own try, so a driver that rejects one
						// still yields the rest. Failures become false, 0 or "".
						try {						   
						info.isautoincrement = rsmd.isAutoIncrement(idx);
						} catch (SQLException se) {
						    info.isautoincrement = 
							false;
						}
						try {						   
						info.iscasesensitive = rsmd.isCaseSensitive(idx);
						} catch (SQLException se) {
						    info.iscasesensitive = 
							false;
						}


						try {
						info.issearchable = rsmd.isSearchable(idx);
						} catch (SQLException se) {
						    info.issearchable = 
							false;
						}

						try {
						info.iscurrency = rsmd.isCurrency(idx);
						} catch (SQLException se) {
						    info.iscurrency = 
							false;
						}

						try {
						// The fallback 0 equals ResultSetMetaData.columnNoNulls.
						info.isnullable = rsmd.isNullable(idx);
						} catch (SQLException se) {
						    info.isnullable = 
							0;
						}

						try {
						info.issigned = rsmd.isSigned(idx);
						} catch (SQLException se) {
						    info.issigned = 
							false;
						}

						try {
						info.getcolumndisplaysize = rsmd.getColumnDisplaySize(idx);
						} catch (SQLException se) {
						    info.getcolumndisplaysize = 
							0;
						}

						try {
						info.getcolumnlabel = rsmd.getColumnLabel(idx);
						} catch (SQLException se) {
						    info.getcolumnlabel = 
							"";
						}

						try {
						info.getcolumnname = rsmd.getColumnName(idx);
						} catch (SQLException se) {
						    info.getcolumnname = 
							"";
						}


						try {
						info.getschemaname = rsmd.getSchemaName(idx);
						} catch (SQLException se) {
						    info.getschemaname = 
							"";
						}

						try {
						info.getprecision = rsmd.getPrecision(idx);
						} catch (SQLException se) {
						    info.getprecision = 
							0;
						}

						try {
						info.getscale = rsmd.getScale(idx);
						} catch (SQLException se) {
						    info.getscale = 
							0;
						}


						try {
						info.gettablename = rsmd.getTableName(idx);
						} catch (SQLException se) {
						    info.gettablename = 
							"";
						}

						try {
						info.getcatalogname = rsmd.getCatalogName(idx);
						} catch (SQLException se) {
						    info.getcatalogname = 
							"";
						}

						try {
						info.getcolumntype = rsmd.getColumnType(idx);
						} catch (SQLException se) {
						    info.getcolumntype = 
							0;
						}

						try {
						info.getcolumntypename = rsmd.getColumnTypeName(idx);
						} catch (SQLException se) {
						    info.getcolumntypename = 
							"";
						}


						try {
						info.isreadonly = rsmd.isReadOnly(idx);
						} catch (SQLException se) {
						    info.isreadonly = 
							false;
						}

						try {
						info.iswritable = rsmd.isWritable(idx);
						} catch (SQLException se) {
						    info.iswritable = 
							false;
						}


						try {
						info.isdefinitelywratable = rsmd.isDefinitelyWritable(idx);
						} catch (SQLException se) {
						    info.isdefinitelywratable = 
							false;
						}

						/*
						 * no old pxy equivalent
						 */
						info.getcolumnclassname = "";

						msg.cachedata[i] = info;

					   }



					   // The request object itself is returned as the reply.
					   return msg;



			


		// Any other code below 10000 is rejected.
		default: throw new T3Exception(
		    "Illegal method: " + msg.method);

		}
	    } 




	} catch (SQLWarning w) {
	    // SQLWarning is a subclass of SQLException, so it must be caught first; DriverProxy
	    // converts each kind.
	    throw weblogic.jdbc.common.internal.DriverProxy.getWLSQLFromSQLWarning(w); 
	} catch (SQLException se) {
	    throw weblogic.jdbc.common.internal.DriverProxy.getWLSQLFromSQLException(se); 
	} 


     }  /* end execute */

    /*
      Underlying implementations should override if necessary
      */
    public String 
    executeClassName() 
    { 
	return null; 
    }

    /**
     * Created on the first JDBC 2.0 request and reused afterwards; initialize and destroy forward
     * to it.
     */
    T3Executable proxy20;


	static Class resultSetMetaDataProxyClass;

	static Class classForName(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException cnfe)
		{
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}

}
