/*
 * Sets up JDBC services for the server from configuration properties: it can send DriverManager's
 * log to a file, start connection pools, and bind DataSource and transactional DataSource objects
 * into JNDI. declareProperties registers the five properties on a Config. startup then runs
 * initLog, builds an InitialContext, and calls initPools before initDataSources. Data sources are
 * built by reflection: getRmiDataSourceConstrs picks the RmiDataSource class from the Java
 * version, and the two factory methods search its public constructors for a matching signature. A
 * failure on one pool or data source entry is logged and the loop moves on to the next entry.
 */
package weblogic.jdbc.common.internal;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.sql.DriverManager;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import weblogic.Server;
import weblogic.common.internal.LogOutputStream;
import weblogic.common.managedobject.internal.LogManagedObject;
import weblogic.jndi.Environment;
import weblogic.t3.services.BooleanProperty;
import weblogic.t3.services.Config;
import weblogic.t3.services.ConfigurationException;
import weblogic.t3.services.HashtableProperty;
import weblogic.t3.services.OutputFileProperty;
import weblogic.utils.TypeConversionUtils;

public class JdbcInfo 
{
    /**
     * Set by initLog even when file logging is off or the log file could not be opened.
     */
    private static boolean    jdbcLogInitialized = false;
    /**
     * Static stream for this class's messages; initLog's local variable of the same name hides it
     * only inside its try block.
     */
    static LogOutputStream    log                = new LogOutputStream("JDBC Init");
  
    /**
     * Defaults to false, so the JDBC log file is opened only when this is set to true.
     */
    public static BooleanProperty logfileEnableProp = new BooleanProperty("weblogic.jdbc.enableLogFile",
	"Enables logging of JDBC logstream", false);
 
    public static OutputFileProperty logfileProp = new OutputFileProperty("weblogic.jdbc.logFileName",
	"Output file for WebLogic Server JDBC logstream", "jdbc.log", true);
  
    /**
     * Each key is a pool name and its value is a parameter string parsed by
     * TypeConversionUtils.stringToDictionary; there is no default.
     */
    public static HashtableProperty connectionPoolProp = new HashtableProperty("weblogic.jdbc.connectionPool",
	"Adds an element to the JDBC connection pool", null);
 
    public static HashtableProperty dataSourceProp = new HashtableProperty("weblogic.jdbc.DataSource",
	"Adds a DataSource for a particular pool", null);

    /**
     * Same key and value shape as dataSourceProp, but each entry is bound as a transactional data
     * source that reaches the pool through a jts driver URL.
     */
    public static HashtableProperty txDataSourceProp = new HashtableProperty("weblogic.jdbc.TXDataSource",
	"Adds a TXDataSource for a particular pool", null);

    /**
     * If any addProperty call throws ConfigurationException, the properties after it are not
     * registered.
     */
    public static void declareProperties(Config config)
	throws ConfigurationException
    {
	config.addProperty(logfileEnableProp);
	config.addProperty(logfileProp);
	config.addProperty(connectionPoolProp);
	config.addProperty(dataSourceProp);
	config.addProperty(txDataSourceProp);
    }

    public static void initLog()
    {
	if (logfileEnableProp.getValue()){
	  try {
	    File fn = logfileProp.getValue();
	    // FileOutputStream truncates an existing file, and a FileNotFoundException from it is an
	    // IOException, so it lands in the catch below.
	    FileOutputStream fos = new FileOutputStream(fn);
	    BufferedOutputStream bos = new BufferedOutputStream(fos);
	    // This local log lives only inside the try block, so the catch below writes to the static
	    // log stream instead.
	    LogManagedObject log = DatabaseInfo.getDatabaseInfo().getLog();
	    weblogic.jdbc.common.internal.ObservablePrintStream oos =
		new weblogic.jdbc.common.internal.ObservablePrintStream(
		                         bos,log);
	    DriverManager.setLogStream(oos);
	    // Marks the start of each run in the file with a banner that carries the current time.
	    DriverManager.println(new StringBuffer().append("-------------------------------------------------------------\n").
			append("JDBC log stream started at ").append((new Date()).toString()).
			append("\n-------------------------------------------------------------").toString());
	  } catch (IOException e) {
	    log.error(new StringBuffer().append("Could not initialize JDBC log file: ").append(e.toString()).toString());
	  }
	}
	// This runs on every path, including when logging is disabled or the IOException was caught.
	jdbcLogInitialized = true;
    }

    /**
     * Gets the ConnectionPool bound under weblogic.jdbc.JdbcServices, or constructs one if the
     * lookup throws NamingException. Any other failure at this point logs and returns before any
     * pool is created.
     */
    private static void initPools(Context ic)
    {
      ConnectionPool cp = null;
      Properties props = null;
      Enumeration names = null;
      String name = "";
      String params = null;

      // Initialize connection pools
      try {
	try {
	  // A ClassCastException here skips the inner catch and reaches the outer one, which ends
	  // initPools.
	  cp = (ConnectionPool)ic.lookup("weblogic.jdbc.JdbcServices");
	} catch (NamingException e) {
          cp = new ConnectionPool();
	}
      } catch(Exception e) {
	ConnectionPool.log.error("Failed to init pools: ", e);
        return;
      }
            
        names = connectionPoolProp.keys();
        // A null key enumeration means no pools are configured and nothing is started.
        if(names != null) {
          while (names.hasMoreElements()) {
            name = (String)names.nextElement();
            params = connectionPoolProp.getValue(name);
	    // Each pool gets a new Properties object, so settings from one pool don't carry over to
	    // the next.
	    props = new Properties();
	if (params != null){
	      TypeConversionUtils.stringToDictionary(params,props);
	}
	// These puts run after parsing, so they replace any poolName or aclName given in the parameter
	// string. For example, a pool named demo gets aclName weblogic.jdbc.connectionPool.demo.
	props.put("poolName", name);

	props.put("aclName",
           new StringBuffer().append("weblogic.jdbc.connectionPool.").append(name).toString());

            ConnectionPool.log.info(new StringBuffer().append("Creating connection pool ").append(name).append(" with:\n").append(props).toString());
            try {
	      // A failed startup is logged with its pool name, and the loop continues with the
	      // remaining pools.
	      ConnectionPool.startup(props);
            } catch (Exception e) {
	      ConnectionPool.log.error(new StringBuffer().append("Failed to create connection pool \"").append(name).append("\"").toString(), e);
            }
	}
        }
    }
    private static void initDataSources(Context ic)
    {
      Enumeration names = dataSourceProp.keys();
      String name, pool;

      // Start up all DataSources:
      //
      // DataSourceProp should look like this:
      //
      // -Dweblogic.jdbc.DataSource.myds=d395
      //
      // This will start up one DataSource named 'myds'
      // which points to the connection pool named 'd395'.
      //

      while (names.hasMoreElements()) {
        // Each entry has its own try block, so a failure, including the exception Context.bind
        // throws when a name is already bound, is logged and the next entry still runs.
        try {
          name = (String)names.nextElement();
          pool = dataSourceProp.getValue(name);

	  log.info(new StringBuffer().append("Creating standard DataSource named ").append(name).append(" for ").append(pool).append(" pool").toString());
          // The pool name is passed to RmiDataSource's single-String constructor.
          ic.bind(name, getRmiDataSourceS(pool));
        } catch(Exception e) {
	  log.error(new StringBuffer().append("ERROR during DataSource creation: ").append(e.toString()).toString());
        }
      }

      // transactional DS

      names = txDataSourceProp.keys();

      while (names.hasMoreElements()){
        try {
          name = (String)names.nextElement();
          pool = txDataSourceProp.getValue(name);

	  String ver = System.getProperty("java.version");
	  String driver, url;
	  Properties props;
	  // When java.version starts with 1.1, the older jts driver and the jdbc: URL prefix are used.
	  // For any other value, including a missing property, the jdbc20 variants are chosen. For
	  // example, pool d395 on Java 1.2 gives jdbc20:weblogic:jts:d395.
	  if (ver != null && ver.startsWith("1.1")){
	    driver = "weblogic.jdbc.jts.Driver";
	    url = "jdbc:weblogic:jts:" + pool;
	    props = new Properties();
	  } else {
	    driver = "weblogic.jdbc20.jts.Driver";
	    url = "jdbc20:weblogic:jts:" + pool;
	    props = new Properties();
	  }

	  log.info(new StringBuffer().append("Creating Tx DataSource named ").append(name).append(" for ").append(pool).append(" pool").toString());
          // The transactional flag is passed as true, together with an empty Properties object.
          ic.bind(name, getRmiDataSourceSSPZ(driver, url, props, true));
        } catch(Exception e) {
	  log.error(new StringBuffer().append("ERROR during TXDataSource creation: ").append(e.toString()).toString());
        } 
      }
    }

    /**
     * The steps run in order: log setup, then the JNDI context, pools, data sources and the stream
     * proxy.
     */
    static public void startup()
    {
      initLog();

      Context ic = null;
      try {
        Hashtable h = new Hashtable();
        h.put(Context.INITIAL_CONTEXT_FACTORY, Environment.DEFAULT_INITIAL_CONTEXT_FACTORY);
        h.put(Environment.CREATE_INTERMEDIATE_CONTEXTS, "true");
        ic = new InitialContext(h);
      } catch(Exception e) {
	log.error(new StringBuffer().append("ERROR: Could not get JNDI context: ").append(e.toString()).toString());
        // Without a context, no pools, data sources or proxy are set up; only the log step has
        // run.
        return;
      }

      initPools(ic);
      initDataSources(ic);
      // T3 clients send stream parameters in blocks through this proxy.
      try {
        // A bind failure here is only logged, and the pools and data sources already set up stay
        // in place.
        ic.bind("JdbcInputStreamProxy", new RemoteInputStreamProxyImpl());
      } catch(Exception e) {
	log.error(new StringBuffer().append("ERROR: Could not bind JdbcInputStreamProxy: ").append(e.toString()).toString());
      }
    }
  
  /**
   * Returns a new RmiDataSource built with its first public constructor that takes exactly one
   * String. The exception thrown when no such constructor exists propagates to the caller.
   */
  static private Object getRmiDataSourceS(String pool)
    throws Exception
    {
      Constructor co = null;
      Constructor[] constrs = getRmiDataSourceConstrs();

    for(int i=0; i< constrs.length; i++) {
	co = constrs[i];
	Class params[] = co.getParameterTypes();
      if(params.length == 1 &&
	   params[0].getName().equals("java.lang.String")) { 
	  break;
	}
	// co is reset after every mismatch, so a null after the loop means no constructor matched.
	co = null;
      }
      if(co == null)
	throw(new Exception("unable to find constructor for RmiDataSource(String)"));

      Object args[] = new Object[1];
      args[0] = pool;
      // An exception thrown inside the constructor comes back wrapped in InvocationTargetException
      // and reaches the caller's catch.
      Object rds = co.newInstance(args);
      if(rds == null)
	throw(new Exception(new StringBuffer().append("unable to instantiate RmiDataSource(").append(args[0]).append(")").toString()));
      
      return(rds);
    }

  /**
   * Uses the constructor that takes String, String, Properties and the primitive boolean, matched
   * by type name in that order.
   */
  static private Object getRmiDataSourceSSPZ (String DRIVER, 
					      String URI, 
					      Properties props, 
					      boolean trans)

    throws Exception
    {
      Constructor co = null;
      Constructor[] constrs = getRmiDataSourceConstrs();

    for(int i=0; i< constrs.length; i++) {
	co = constrs[i];
	Class params[] = co.getParameterTypes();
      // The name of the primitive type boolean is "boolean", so a constructor taking a Boolean
      // object would not match.
      if(params.length == 4 &&
	   params[0].getName().equals("java.lang.String") &&
	   params[1].getName().equals("java.lang.String") &&
	   params[2].getName().equals("java.util.Properties") &&
	   params[3].getName().equals("boolean")
	  ) { 
	  break;
	}
	co = null;
      }
      if(co == null)
	throw(new Exception("unable to find constructor for RmiDataSource(String, String,Properties,boolean)"));

      Object args[] = new Object[4];
      args[0] = DRIVER;
      args[1] = URI;
      args[2] = props;
      // Reflection needs an object here; newInstance unboxes it back to the primitive parameter.
      args[3]= new Boolean(trans);

      Object rds = co.newInstance(args);
      if(rds == null)
	throw(new Exception(new StringBuffer().append("unable to instantiate RmiDataSource(").append(DRIVER).append(")").toString()));
      
      return(rds);
  }

    /**
     * getConstructors returns only public constructors, so a non-public matching constructor can't
     * be found by either factory method.
     */
    static Constructor[]  getRmiDataSourceConstrs() throws Exception{
      Class cls = null;
      String ver = System.getProperty("java.version");
      String rmiDS;
      // This version test matches the one in initDataSources, so the driver and the RmiDataSource
      // class come from the same package family.
      if (ver != null && ver.startsWith("1.1")){
	rmiDS = "weblogic.jdbc.common.internal.RmiDataSource";
      } else {
	rmiDS = "weblogic.jdbc20.common.internal.RmiDataSource";
      }

      cls = Server.loadClass(rmiDS);
      if(cls != null)
	return cls.getConstructors();
      throw(new Exception(new StringBuffer().append("in getRmiDataSourceConstrs: got NULL for class: ").append(rmiDS).toString()));
  }
}
