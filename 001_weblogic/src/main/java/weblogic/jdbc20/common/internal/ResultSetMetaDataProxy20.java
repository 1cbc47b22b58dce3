/*
 * Serves a ResultSetMetaDataMsg by collecting the metadata of every column of a registered result
 * set in one pass. It finds the ConnectionEnv by context id and the ResultSetHolder by result set
 * id, and under the ConnectionEnv's lock reads each column property into a ResultSetMetaDataInfo.
 * It then returns the same message with the filled array in cachedata, so the caller gets every
 * value in one reply instead of one request per property. Each property read has its own try
 * block: a driver that cannot answer one property leaves a default (false, 0 or empty string) and
 * the other properties and columns are still collected.
 */
package weblogic.jdbc20.common.internal;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLWarning;

import weblogic.common.T3Exception;
import weblogic.common.T3Executable;
import weblogic.jdbc.common.internal.ConnectionEnv;
import weblogic.jdbc.common.internal.DriverProxy;
import weblogic.jdbc.common.internal.Msg;
import weblogic.jdbc.common.internal.ResultSetHolder;
import weblogic.jdbc.common.internal.ResultSetMetaDataInfo;
import weblogic.jdbc.common.internal.ResultSetMetaDataMsg;
import weblogic.t3.srvr.ExecutionContext;

public class ResultSetMetaDataProxy20 implements T3Executable, Msg {
	public ResultSetMetaDataProxy20() {
	}

	public void destroy() {
	}

	public Object execute(ExecutionContext ec, Object p1) throws Exception {

        ResultSetMetaDataMsg msg = (ResultSetMetaDataMsg)p1;

		ConnectionEnv connenv
			= (ConnectionEnv)ec.get(msg.conncontextid);
		if (connenv == null)
			throw new T3Exception( "Missing ConnectionEnv " + msg.conncontextid + " - " + ResultSetMetaDataMsg.getMethodVerb(msg.method) );

        // The result set must already be registered in this ConnectionEnv under resultsetid;
        // otherwise a T3Exception names the id and operation.
        ResultSetHolder wlRset
            = connenv.getResultSet(msg.resultsetid);

		if (wlRset == null)
			throw new T3Exception( "Missing ResultSet " + msg.resultsetid + " - " + ResultSetMetaDataMsg.getMethodVerb(msg.method));

		ResultSetMetaData jmetadata
            = wlRset.metadata.jmetadata;

		Object res = null;
		try {
			synchronized (connenv) {
				if (connenv.isPooled())
                    connenv.checkIfEnabled();


				switch (msg.method) {

					// The only supported code; every other code reaches the default case.
					case 10500 : // cache info for every column
						// getColumnCount has no fallback. If it fails, the whole request fails
						// through the outer catch. If it returns 0, the loop is skipped and an
						// empty array is returned.
						int i,col, numcols = jmetadata.getColumnCount();
						// Replaces whatever cachedata the message arrived with; index i holds
						// column i+1.
						msg.cachedata = new ResultSetMetaDataInfo[numcols];
						ResultSetMetaDataInfo dinfo;
						for( i=0; i < numcols;i++) {
							 dinfo = new ResultSetMetaDataInfo();
							// JDBC columns are numbered from 1 while the array starts at 0, so i=0
							// reads column 1 into cachedata[0].
							col = i+1;
							try {
								dinfo.isautoincrement = jmetadata.isAutoIncrement(col);
							} catch( SQLException e) {
								dinfo.isautoincrement = false;
							}
							try {
								dinfo.iscasesensitive = jmetadata.isCaseSensitive(col);
							} catch( SQLException e) {
								dinfo.iscasesensitive = false;
							}
							try {
								dinfo.issearchable = jmetadata.isSearchable(col);
							} catch( SQLException e) {
								dinfo.issearchable = false;
							}
							try {
								dinfo.iscurrency = jmetadata.isCurrency(col);
							} catch( SQLException e) {
								dinfo.iscurrency = false;
							}
							try {
								// The fallback 0 equals JDBC's columnNoNulls, so a driver that
								// cannot answer makes the column look non-nullable rather than
								// unknown.
								dinfo.isnullable = jmetadata.isNullable(col);
							} catch( SQLException e) {
								dinfo.isnullable = 0;
							}
							try {
								dinfo.issigned = jmetadata.isSigned(col);
							} catch( SQLException e) {
								dinfo.issigned = false;
							}
							try {
								// Numeric properties fall back to 0, which cannot be told apart
								// from a real 0 answer.
								dinfo.getcolumndisplaysize = jmetadata.getColumnDisplaySize(col);
							} catch( SQLException e) {
								dinfo.getcolumndisplaysize = 0;
							}
							try {
								dinfo.getcolumnlabel = jmetadata.getColumnLabel(col);
							} catch( SQLException e) {
								// String properties fall back to "" rather than null.
								dinfo.getcolumnlabel = "";
							}
							try {
							    dinfo.getcolumnname = jmetadata.getColumnName(col);
							} catch( SQLException e) {
								dinfo.getcolumnname = "";
							}
							try {
								dinfo.getschemaname = jmetadata.getSchemaName(col);
							} catch( SQLException e) {
								dinfo.getschemaname = "";
							}
							try {
								dinfo.getprecision = jmetadata.getPrecision(col);
							} catch( SQLException e) {
								dinfo.getprecision = 0;
							}
							try {
								dinfo.getscale = jmetadata.getScale(col);
							} catch( SQLException e) {
								dinfo.getscale = 0;
							}
							try {
								dinfo.gettablename = jmetadata.getTableName(col);
							} catch( SQLException e) {
								dinfo.gettablename = "";
							}
							try {
								dinfo.getcatalogname = jmetadata.getCatalogName(col);
							} catch( SQLException e) {
								dinfo.getcatalogname = "";
							}
							try {
								// 0 is also the value of java.sql.Types.NULL, so a failed read
								// looks like that type code.
								dinfo.getcolumntype = jmetadata.getColumnType(col);
							} catch( SQLException e) {
								dinfo.getcolumntype = 0;
							}
							try {
								dinfo.getcolumntypename = jmetadata.getColumnTypeName(col);
							} catch( SQLException e) {
								dinfo.getcolumntypename = "";
							}
							try {
								dinfo.isreadonly = jmetadata.isReadOnly(col);
							} catch( SQLException e) {
								dinfo.isreadonly = false;
							}
							try {
								dinfo.iswritable = jmetadata.isWritable(col);
							} catch( SQLException e) {
								dinfo.iswritable = false;
							}
							try {
								dinfo.isdefinitelywratable = jmetadata.isDefinitelyWritable(col);
							} catch( SQLException e) {
								dinfo.isdefinitelywratable = false;
							}
							try {
								dinfo.getcolumnclassname = jmetadata.getColumnClassName(col);
							}
							catch( SQLException e) {
								dinfo.getcolumnclassname = "";
							}
							// Stored only after all properties are read, so each slot holds a
							// fully built object.
							msg.cachedata[i] = dinfo;
						}
						// The request object itself is the reply, carrying cachedata back to the
						// caller.
						res = msg;
						break;

					// Codes other than the caching request are rejected.
					default :
						throw new T3Exception("Illegal method: " + msg.method);

				}
			}
		} catch (SQLWarning ew) {
			throw DriverProxy.getWLSQLFromSQLWarning(ew);
		} catch (SQLException e) {
			throw DriverProxy.getWLSQLFromSQLException(e);
		}
		return res;
	}

	public String executeClassName() {
		return null;
	}

	public void initialize() {
	}

}
