package weblogic.db.utils;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Enumeration;
import java.util.Hashtable;

import weblogic.db.jdbc.DataSetException;
import weblogic.db.jdbc.QueryDataSet;
import weblogic.jdbc.common.internal.DriverPackageInfo;
import weblogic.t3.services.BooleanProperty;
import weblogic.t3.services.Config;
import weblogic.t3.services.ConfigurationException;
import weblogic.t3.services.HashtableProperty;
import weblogic.utils.StackTraceUtils;
import weblogic.utils.StringUtils;

/**
 * QueryManager obtains query strings from properties and executes them.<p>
 *
 * The query strings are looked up using a generic key.  In the query string,
 * terms within square brackets ([]) are interpreted as runtime arguments;
 * they are looked up in runtime arguments and substituted with their
 * value if found.<p>
 *
 * If no pool property is specified, the pool "defaultpool" is used.
 * The class corresponding to the pool driver ("weblogic.jdbc.pool.Driver")
 * is instantiated when the properties are declared.
 */
public class QueryManager implements DriverPackageInfo {

    //     _________________________________________________________
    //                      private data
    //     ---------------------------------------------------------
    // --- keys for tuning parameters:

    private static final String	DEFAULT_DB_SQL_QUERY_POOL ="defaultpool";
    private static final String	WEBLOGIC_QUERY		= "weblogic.query.";
    private static final String	VERBOSE 		= "debug";

    private static HashtableProperty
	querySQLProp = new HashtableProperty(
            WEBLOGIC_QUERY+"sql", "Query string", null);

    private static HashtableProperty
	queryPoolProp = new HashtableProperty(
            WEBLOGIC_QUERY+"pool", "Pool to use", null);

    private static BooleanProperty
        verboseProp = 
	new BooleanProperty("weblogic.debug.query",
			    "Specifies verbosity of query processing", false);


    private static final Hashtable queryMap = new Hashtable();

    //     _________________________________________________________
    //                      private methods
    //     ---------------------------------------------------------

    /**
     * Return the JDBC URL of the appropriate pool to use.
     * @param queryName is used to lookup a query-specific pool
     *        to use.  If the query-specific pool is not found,
     *        use a default pool.
     * @return the JDBC URL of a pool to use
     */
    private static String getPool(String queryName) {
        // first try a query-specific pool:
        String real = queryPoolProp.getValue(queryName);
        // if not found, try the default pool
        if (real == null) {
            real = DEFAULT_DB_SQL_QUERY_POOL;
        }
        return "jdbc:weblogic:pool:"+real;
    }

    /**
     * Adds properties that this software uses.
     * @param cfg is the Config to which properties should be added.
     * @exception ConfigurationException passes thru
     */
    public static void declareProperties(Config cfg)
	throws ConfigurationException
    {
	// --- make sure we load the Driver:
	try {
            Class queryManagerClass = (QueryManager.queryManagerClass != null)?
                                      QueryManager.queryManagerClass :
                                      (QueryManager.queryManagerClass = classForName(
                                            "weblogic.db.utils.QueryManager"));
	    ClassLoader cl = queryManagerClass.getClassLoader();
	    if (cl == null) {
		Class.forName("weblogic.jdbc.pool.Driver").newInstance();
	    } else {
		((Class)cl.loadClass("weblogic.jdbc.pool.Driver"))
		    .newInstance();
	    }
	} catch (Exception e) {
	    throw new ConfigurationException("Could not load pool driver "+
                                             StackTraceUtils.throwable2StackTrace(e));
	}

	// --- our exported properties:
	cfg.addProperty(querySQLProp).setPrivate(true);
	cfg.addProperty(queryPoolProp).setPrivate(true);
	cfg.addProperty(verboseProp.setPrivate(true));
    }


    /**
     * Performs a "SELECT * FROM COLUMNS" as retrieved by the
     * DatabaseMetaData.getColumns() method, given a particular table.
     * @exception SQLException is thrown on SQL error
     * @param pool is the key used to look up the jdbc connection pool
     * @param runTimeArgs contains String properties representing the
     *        "schema" and "table" entries, respectively.  These mirror the
     * 	      respective arguments to DatabaseMetaData.getColumns()
     */
    public static QueryDataSet makeColumnQuery(String pool,
                                               java.util.Hashtable runTimeArgs)
        throws weblogic.db.jdbc.DataSetException, java.sql.SQLException {

	Connection uc = null;
	Statement st = null;

	try {
	    uc = DriverManager.getConnection(getPool(pool));
	    java.sql.DatabaseMetaData md = uc.getMetaData();
	    QueryDataSet qp = new QueryDataSet(
		md.getColumns(null,			// catalog
			      (String)runTimeArgs.get("schema"),
                              (String)runTimeArgs.get("table"),
			      null));			// column

	    qp.fetchRecords();

	    return qp;
	} 

	finally {
	    if (st != null) {
                try {
                    st.close();
                } catch (SQLException sqle) {
                    // ignore.  shouldnt happen!
                }
            }

	    try {
		if (uc != null) {
		    uc.close();
		}
	    } catch (SQLException e) {
		// ignore.
	    }
	}
    }


    /**
     * Performs a "SELECT * FROM TABLES" as retrieved by the
     * DatabaseMetaData.getTables() method
     * @param runTimeArgs contains the "schema" entry.  It mirrors
     *        the respective argument to DatabaseMetaData.getTables()
     * @exception SQLException is thrown for SQL errors
     * @param pool is the key used to look up the jdbc connection pool for the query.
     */
    public static QueryDataSet makeTableQuery(
        String pool, java.util.Hashtable runTimeArgs)
        throws weblogic.db.jdbc.DataSetException, java.sql.SQLException
    {
	Connection uc = null;
	Statement st = null;

	try {
	    uc = DriverManager.getConnection(getPool(pool));
	    java.sql.DatabaseMetaData md = uc.getMetaData();
	    QueryDataSet qp = new QueryDataSet(
		md.getTables(null,			// catalog
			     (String)runTimeArgs.get("schema"),
			     null,				// tablePattern
			     new String [] {"TABLE","VIEW"}));  // types

	    qp.fetchRecords();

	    return qp;
	} 

	finally {
	    if (st != null) {
                try {
                    st.close();
                } catch (SQLException sqle) {
                    // ignore.  shouldnt happen!
                }
            }

	    try {
		if (uc != null) {
		    uc.close();
		}
	    } catch (SQLException e) {
		// ignore.
	    }
	}
    }
    

    /**
     * Executes a specified keyed SQL query.
     * @exception SQLException is thrown on SQL exceptions
     * @param runTimeArgs contains String arguments based on a per-query
     *        basis.  Each query has its own meanings for the respective
     *        string properties.
     * @param queryName is the "key" into the Properties for the SQL string
     */
    public static QueryDataSet makeQuery(
        String queryName, java.util.Hashtable runTimeArgs)
        throws weblogic.db.jdbc.DataSetException, java.sql.SQLException
    {
	boolean verbose = (runTimeArgs.get(VERBOSE)) != null;

	Object cur = null;

	String [] sql = (String[]) queryMap.get(queryName);
	if (sql == null) {
	    sql = tokenizeQuery(queryName);
	}

	if (sql == null) {
	    throw new SQLException("Could not tokenize query");
	}

	// --- at this point, inject the runTimeArgs:
	StringBuffer sb = new StringBuffer();
	for (int i=0; i<sql.length; i++) {
	    if (i % 2 == 0) {
		sb.append(sql[i]);
	    } else {
		String xx = (String)runTimeArgs.get(sql[i]);

		if (verbose) {
		    System.out.println("QM: looked up "+sql[i]+" got "+xx);
		}

		if (xx != null) {
		    sb.append(xx);
		} else {
		    sb.append("");
		}
	    }
	}

	// -- execute SQL
	if (verbose || verboseProp.getValue()) {
	    System.out.println("QM: query string "+sb);
	}


	Connection uc = null;
	QueryDataSet qp;
	Statement st = null;

	try {
	    uc = DriverManager.getConnection(getPool(queryName));
	    st = uc.createStatement();
	    st.execute(sb.toString());
	    ResultSet rs = st.getResultSet();
	    qp = new QueryDataSet(rs);
	    qp.fetchRecords();
		
	} 

	finally {
	    if (st != null) {
                try {
                    st.close();
                } catch (SQLException sqle) {
                    // ignore.  shouldnt happen!
                }
            }
	    try {
		if (uc != null) {
		    uc.close();
		}
	    } catch (SQLException e) {
		// ignore.
	    }
	}
		
	return qp;
    }


    /**
     * Translates the SQL in the properties-file into a series of strings
     * to be used as tokens.
     */
    private static String[] tokenizeQuery(String queryName)
	throws SQLException
    {
	if (verboseProp.getValue()) {
	    System.out.println("QM: = "+querySQLProp);
	    for (Enumeration e = querySQLProp.keys(); e.hasMoreElements(); ) {
		String next = (String) e.nextElement();
		System.out.println("QM: KEY<"+next+
				   ">;VAL<"+querySQLProp.getValue(next)+
				   ">");
	    }
	}

	String q = querySQLProp.getValue(queryName);

	if (q == null) {
	    throw new SQLException(
		"No such query:<"+queryName+">");
	}

	String [] qq = StringUtils.splitCompletely(q, "[");

	// --- now we have an array consisting of the unadorned
	//    string for each group;  elements 1...n each hold an
	// --- argument name and the text following its ']':
	String [] toks = new String [1+(2*(qq.length-1))];
	int x = 0;

	toks[x++] = qq[0];
	for (int i=1; i<qq.length; i++) {
	    String [] mm = StringUtils.split(qq[i], ']');
	    toks[x++] = mm[0];
	    toks[x++] = mm[1];
	}

	queryMap.put(queryName, toks);

	if (verboseProp.getValue()) {
	    System.out.println("\n\n------");
	    for (int i=0; i<toks.length; i++) {
		System.out.println("TOK["+i+"]="+toks[i]);
	    }
	    System.out.println("------\n\n");
	}

	return toks;
    }

    static Class queryManagerClass;

    /**
     * @param className fully qualified class name
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
