package weblogic.beans.jdbc;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Enumeration;
import java.util.Vector;

/**
 * SQL
 *
 * This is the class which represents a SQL bean.
 *
 */

public class SQL {

   // The driver we are using for this instance of the SQL database
   private String  driver;
   public void setDriver(String driver) {
      this.driver = driver;
   }
   public String getDriver() {
      return driver;
   }

   // The user name we are using for this instance of the SQL database
   private String  user;
   public void setUser(String user) {
      this.user = user;
   }
   public String getUser() {
      return user;
   }

   // The password we are using for this instance of the SQL database
   private String  password;
   public void setPassword(String password) {
      this.password = password;
   }
   public String getPassword() {
      return password;
   }

   // The URL we are using for this instance of the SQL database
   private String  url;
   public void setURL(String url) {
      this.url = url;
   }
   public String getURL() {
      return url;
   }

   // The number of rows to cache at any one time
   private int cacheRows;
   /**
    * Read at each executeSQL call, so a change affects only later queries. It must be at least 1.
    */
   public void setCacheRows(int cacheRows) {
      this.cacheRows = cacheRows;
   }
   public int getCacheRows() {
      return cacheRows;
   }

   // Lets the user explicitly connect to the database 
   // (with the attributes passed in as bean properties)
   public synchronized void connect()
      throws SQLException,
             ClassNotFoundException,
             InstantiationException,
             IllegalAccessException 
   {
      // If we are already connected, just return
      if(connected) {
         return;
      }
      // Load the driver class for this JDBC 
      Class.forName(driver).newInstance();

      // Get a new instance of a connection class
      // using the url, user, and password
      connection = DriverManager.getConnection(url, user, password);
      
      // Set the connected flag to true
      connected = true;
   }

   public synchronized void disconnect() 
      throws SQLException 
   {
      // If we are already disconnected, just return
      if(!connected) {
         return;
      }
      // If close throws, connected stays true.
      connection.close();
      connected = false;
   }

   /**
    * Requires an earlier connect(), since connection is null until then.
    */
   public synchronized Integer executeSQL(String sqlStatement)
      throws SQLException
   {
      Statement statement = connection.createStatement();
      ResultSet rs;
      try {
         rs = statement.executeQuery(sqlStatement);
      } catch(SQLException e) {
         statement.close();
         throw e;
      }
      // The rows are read on a new thread, which closes the statement after them, so listeners may
      // get events for this ID before the call returns. The returned ID is the one those events
      // carry, taken before the increment.
      new ResultSetThread(this, rs, sqlID, cacheRows).start();
      
      // Return the identifier of this query
      return new Integer(sqlID++);
   }

   public void debug() {
      System.out.println("This is the context I am executing in.");
   }

   // This attribute keeps track of any listeners
   private Vector sqlListeners = new Vector();

   // This attribute tracks whether or not we are connected to a database
   private boolean connected;

   // The current instance of a connection
   private Connection connection;

   private int sqlID;

   // Always have empty constructor
   public SQL() {
   }

   /**
    * The Vector keeps duplicates, so a listener added twice is called twice, and each removal
    * drops one copy.
    */
   public void addSQLListener(SQLListener sqlListener) {
      sqlListeners.addElement(sqlListener);
   }

   public void removeSQLListener(SQLListener sqlListener) {
      sqlListeners.removeElement(sqlListener);
   }

   /**
    * Runs on the ResultSetThread and calls listeners in the order they were added.
    */
   void sendSQLEvent(SQLEvent e) {
      // Send it to everyone on the vector
      Enumeration listeners = sqlListeners.elements();
      while(listeners.hasMoreElements()) {
         SQLListener l = (SQLListener)listeners.nextElement();
         l.rowsReturned(e);
      }
   }

}
