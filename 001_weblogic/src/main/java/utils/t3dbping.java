/*
 * Tests a database connection through the WebLogic t3 JDBC driver, then prints sample Java source
 * that opens the same connection. The argument count alone selects the form. With 8, 6, 5 or 3
 * arguments it decides both how main builds the connection properties and which print method
 * echoes them back; any other count prints usage and returns. A missing driver class or a failed
 * connection ends the JVM with status -1 before any sample is printed.
 */
package utils;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Properties;

/**
 * This program pings a database via the WebLogic JDBC Driver for the
 * purpose of testing your database connections, and then prints out
 * the code to actually connect via the WebLogic JDBC Driver.
 */

public class t3dbping {

  private static final String DOCURL = "http://docs.example";

  public static void main (String[] argv) throws Exception {
    int n = argv.length;

    // Only these four counts go on; the empty branch lets every other count fall through to the
    // usage text.
    if (	(n == 8) || (n == 6) ||
	(n == 5) || (n == 3)) {
    } else {
      System.out.println("Usage: java utils.t3dbping weblogicURL Username passwd DBMS driverClass driverURL\n");

      System.out.println("Oracle V2 Example:");
      System.out.println("  java utils.t3dbping t3://localhost:7001 scott tiger DEMO weblogic.jdbc.oci.Driver jdbc:weblogic:oracle\n");

      System.out.println("Sybase Example:");
      System.out.println("  java utils.t3dbping t3://localhost:7001 sa secret DEMODB weblogic.jdbc.dblib.Driver jdbc:weblogic:sybase\n");

      System.out.println("MSSQLServer Example:");
      System.out.println("  java utils.t3dbping t3://localhost:7001 sa secret DEMODB weblogic.jdbc.dblib.Driver jdbc:weblogic:mssqlserver\n");

      System.out.println("ODBC Bridge Example:");
      System.out.println("  java utils.t3dbping t3://localhost:7001 scott tiger \"\" jdbc.odbc.JdbcOdbcDriver jdbc:odbc:VISIORA73\n");

      System.out.println("Oracle Thin Example:");
      System.out.println("  java utils.t3dbping t3://localhost:7001 scott tiger \"\" oracle.jdbc.driver.OracleDriver jdbc:oracle:thin:@bigbox:1521:DEMOSID\n");

      System.out.println("Informix Example:");
      System.out.println("  java utils.t3dbping t3://localhost:7001 user secret database@serverhost:portnumber weblogic.jdbc.informix4.Driver jdbc:weblogic:informix4");
      System.out.println(" or:");
      System.out.println("  java utils.t3dbping t3://localhost:7001 user secret database serverhost portnumber weblogic.jdbc.informix4.Driver jdbc:weblogic:informix4");

      System.out.println("\nOR");
      System.out.println("Usage: java utils.t3dbping username password longURL");

      System.out.println("Example:");
      System.out.println("  java utils.t3dbping scott tiger jdbc:weblogic:t3:oracle:demo?weblogic.t3.serverURL=t3://localhost:7001");

      System.out.println("Informix Example:");
      System.out.println("  java utils.t3dbping user secret database port jdbc:weblogic:t3:informix4:serverhost?weblogic.t3.serverURL=t3://localhost:7001");
      return;
    }

    Connection con = null;

    boolean bServer = false;

    // True only when a fourth argument exists and is non-empty, so passing "" in the six-argument
    // form suppresses the server property; only the six-argument branches use it.
    if (argv.length > 3 && argv[3] != null && argv[3].length() > 0)
	bServer = true;


    try {
      String url;
      // dbprops is a Properties held as a Hashtable and stored as a nested value in props under
      // weblogic.t3.dbprops, while top-level settings go directly into props.
      Hashtable dbprops = new Properties();
      Properties props = new Properties();
      // Six arguments: serverURL, user, password, server, driver class, driver URL.
      if (argv.length == 6) {
        dbprops.put("user", argv[1]);
        dbprops.put("password", argv[2]);
	// Uses the same test as print6ArgProgram, so the printed sample carries a server entry exactly
	// when one was sent here.
	if (bServer && !argv[5].startsWith("jdbc:oracle:thin"))
            dbprops.put("server", argv[3]);
        props.put("weblogic.t3.dbprops", dbprops);
        props.put ("weblogic.t3.serverURL", argv[0]);
        props.put ("weblogic.t3.driverClassName", argv[4]);
        props.put ("weblogic.t3.driverURL", argv[5]);
        // Forms that name the remote driver connect to the fixed URL jdbc:weblogic:t3 and pass the
        // real driver class and URL as properties.
        url = "jdbc:weblogic:t3";
      } else if (argv.length == 8) {
        dbprops.put("user", argv[1]);
        dbprops.put("password", argv[2]);
        dbprops.put("db", argv[3]);
        dbprops.put("server", argv[4]);
        dbprops.put("port", argv[5]);
        props.put("weblogic.t3.dbprops", dbprops);
        props.put ("weblogic.t3.serverURL", argv[0]);
        props.put ("weblogic.t3.driverClassName", argv[6]);
        props.put ("weblogic.t3.driverURL", argv[7]);
        url = "jdbc:weblogic:t3";
      } else if (argv.length == 5) {
        dbprops.put("user", argv[0]);
        dbprops.put("password", argv[1]);
        dbprops.put("db", argv[2]);
        dbprops.put("port", argv[3]);
        props.put("weblogic.t3.dbprops", dbprops);
        url = argv[4];
      } else {
        // Reached only with three arguments; user and password go straight into props rather than
        // into dbprops.
        props.put("user", argv[0]);
        props.put("password", argv[1]);
        url = argv[2];
      }

      System.out.println( "Connecting to WebLogic with the WebLogic JDBC Driver" );

      try {
      // Only ClassNotFoundException is handled here; other reflection failures propagate out of
      // main, which declares throws Exception.
      Class.forName ("weblogic.jdbc.t3.Driver").newInstance();
      } catch (ClassNotFoundException e) {
	System.out.println("Missing class: " + e.getMessage());
	System.out.println("Are you sure your CLASSPATH is set properly?");
	// System.exit does not return, so the finally block below does not run on this path.
	System.exit(-1);
      }
      try {
	  con = DriverManager.getConnection(url, props);
      } catch (SQLException e) {
	  System.out.println("Can't connect with the WebLogic JDBC driver:\n  " + e.getMessage());
	  System.exit(-1);
      }
      // Reached only after getConnection succeeded.
      System.out.println( "\nSuccess!!!\n" );

      System.out.println ("You can connect to the database in your WebLogic JDBC program using:\n");

      // Dispatches on the same counts as the property branches above, with the last else covering
      // three arguments.
      if (argv.length == 8)
          print8ArgProgram(argv);
      else if (argv.length == 6)
          print6ArgProgram(argv, bServer);
      else if (argv.length == 5)
          print5ArgProgram(argv);
      else
          print3ArgProgram(argv);

      System.out.println("For more information, please see: \n" + DOCURL);
    } finally {
      try {
        // The empty catch also absorbs the NullPointerException raised when an exception thrown
        // before getConnection leaves con null.
        con.close();
      } catch (Exception e) {
      }

    }
  }

  /**
   * Prints a complete sample with each argument inserted as given between double quotes. The probe
   * in main sends the server URL as weblogic.t3.serverURL, but this sample opens its own T3Client,
   * passes it under weblogic.t3 and disconnects it in the finally block.
   */
  private static void print8ArgProgram(String args[])
  {
    System.out.println (
      "import java.sql.*;\n"+
      "import java.util.Properties;\n"+
      "import weblogic.common.*;\n"+
      "\n"+
      "T3Client   t3   = null;\n"+
      "Connection conn = null;\n"+
      "\n"+
      "try {\n"+
      "  t3 = new T3Client(\"" + args[0] + "\");\n" +
      "  t3.connect();\n"+
      "\n"+
      "  Properties dbprops = new Properties();\n"+
      "  dbprops.put(\"user\",     \"" + args[1] + "\");\n" +
      "  dbprops.put(\"password\", \"" + args[2] + "\");\n" +
      "  dbprops.put(\"db\",       \"" + args[3] + "\");\n" +
      "  dbprops.put(\"server\",   \"" + args[4] + "\");\n" +
      "  dbprops.put(\"port\",     \"" + args[5] + "\");\n");

    // The trailing newline of the first string, the println newline and the leading newline here
    // leave blank lines between the dbprops and t3props blocks.
    System.out.println (
      "\n"+
      "  Properties t3props = new Properties();\n"+
      "  t3props.put(\"weblogic.t3.dbprops\",         dbprops);\n"+
      "  t3props.put(\"weblogic.t3\",                 t3);\n"+
      "  t3props.put(\"weblogic.t3.driverClassName\", \"" + args[6] + "\");\n" +
      "  t3props.put(\"weblogic.t3.driverURL\",       \"" + args[7] + "\");\n" +
      "\n"+
      "  Class.forName(\"weblogic.jdbc.t3.Driver\").newInstance();\n"+
      "  conn = DriverManager.getConnection(\"jdbc:weblogic:t3\", t3props);\n"+
      "\n"+
      "  // Do something with the database connection\n"+
      "  // and then close and disconnect in try blocks\n"+
      "\n" +
      "} finally {\n" +
      "  try {conn.close();}    catch (Exception e) {;}\n"+
      "  try {t3.disconnect();} catch (Exception e) {;}\n" +
      "}\n\n");
  }

  /**
   * Same layout as print8ArgProgram but without db and port entries; driver class and URL come
   * from indices 4 and 5, and the server entry depends on bServer.
   */
  private static void print6ArgProgram(String args[], boolean bServer)
  {
    System.out.println (
      "import java.sql.*;\n"+
      "import java.util.Properties;\n"+
      "import weblogic.common.*;\n"+
      "\n"+
      "T3Client   t3   = null;\n"+
      "Connection conn = null;\n"+
      "\n"+
      "try {\n"+
      "  t3 = new T3Client(\"" + args[0] + "\");\n" +
      "  t3.connect();\n"+
      "\n"+
      "  Properties dbprops = new Properties();\n"+
      "  dbprops.put(\"user\",     \"" + args[1] + "\");\n" +
      "  dbprops.put(\"password\", \"" + args[2] + "\");\n");
    // The server line is printed only when the fourth argument was non-empty and the driver URL
    // does not start with jdbc:oracle:thin.
    if (bServer && !args[5].startsWith("jdbc:oracle:thin"))
        System.out.println (
		"  dbprops.put(\"server\",   \"" + args[3] + "\");\n");

    System.out.println (
      "\n"+
      "  Properties t3props = new Properties();\n"+
      "  t3props.put(\"weblogic.t3.dbprops\",         dbprops);\n"+
      "  t3props.put(\"weblogic.t3\",                 t3);\n"+
      "  t3props.put(\"weblogic.t3.driverClassName\", \"" + args[4] + "\");\n" +
      "  t3props.put(\"weblogic.t3.driverURL\",       \"" + args[5] + "\");\n" +
      "\n"+
      "  Class.forName(\"weblogic.jdbc.t3.Driver\").newInstance();\n"+
      "  conn = DriverManager.getConnection(\"jdbc:weblogic:t3\", t3props);\n"+
      "\n"+
      "  // Do something with the database connection\n"+
      "  // and then close and disconnect in try blocks\n"+
      "\n" +
      "} finally {\n" +
      "  try {conn.close();}    catch (Exception e) {;}\n"+
      "  try {t3.disconnect();} catch (Exception e) {;}\n" +
      "}\n\n");
  }

  /**
   * Prints a sample without T3Client: the last argument is the connection URL, and user, password,
   * db and port are put in dbprops.
   */
  private static void print5ArgProgram(String args[]) {
    System.out.println (
      "import java.sql.*;\n"+
      "import java.util.Properties;\n"+
      "import weblogic.common.*;\n"+
      "\n"+
      "Connection conn = null;\n"+
      "\n"+
      "try {\n"+
      "  Properties dbprops = new Properties();\n"+
      "  dbprops.put(\"user\",     \"" + args[0] + "\");\n" +
      "  dbprops.put(\"password\", \"" + args[1] + "\");\n" +
      "  dbprops.put(\"db\",       \"" + args[2] + "\");\n" +
      "  dbprops.put(\"port\",     \"" + args[3] + "\");\n" +
      "\n"+
      "  Class.forName(\"weblogic.jdbc.t3.Driver\").newInstance();\n"+
      "  conn = DriverManager.getConnection\n"+
      "           (\"" + args[4] + "\",\n"+
      "            dbprops);\n"+
      "\n"+
      "  // Do something with the database connection\n"+
      "  // and then close and disconnect in try blocks\n"+
      "\n" +
      "} finally {\n" +
      "  try {conn.close();}    catch (Exception e) {;}\n" +
      "}\n");

  }

  /**
   * Three-argument sample: only user and password are set, and the third argument is the
   * connection URL.
   */
  private static void print3ArgProgram(String args[]) {
    System.out.println (
      "import java.sql.*;\n"+
      "import java.util.Properties;\n"+
      "import weblogic.common.*;\n"+
      "\n"+
      "Connection conn = null;\n"+
      "\n"+
      "try {\n"+
      "  Properties dbprops = new Properties();\n"+
      "  dbprops.put(\"user\",     \"" + args[0] + "\");\n" +
      "  dbprops.put(\"password\", \"" + args[1] + "\");\n" +
      "\n"+
      "  Class.forName(\"weblogic.jdbc.t3.Driver\").newInstance();\n"+
      "  conn = DriverManager.getConnection\n"+
      "           (\"" + args[2] + "\",\n"+
      "            dbprops);\n"+
      "\n"+
      "  // Do something with the database connection\n"+
      "  // and then close and disconnect in try blocks\n"+
      "\n" +
      "} finally {\n" +
      "  try {conn.close();}    catch (Exception e) {;}\n" +
      "}\n");

  }
}
