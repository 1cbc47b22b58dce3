package weblogic.beans.jdbc;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.EventObject;

/**
 * One chunk of a query's rows. ResultSetThread reuses a single instance and its arrays for every
 * chunk of a query, so the fields stay package-private for in-place updates.
 */
public class SQLEvent extends EventObject 
   implements Serializable 
{
   // Holds the events String column names
   String[] columnNames;
   /**
    * Non-null only on the first chunk of a query.
    */
   public String[] getColumnNames() {
      return columnNames;
   }

   // Here is where we store our Object array
   Object[][] records;
   public Object[][] getRecords() {
      return records;
   }

   // This contains the number of rows as returned from the ResultSet
   int numRows;
   public int getNumRows() {
      return numRows;
   }

   // This contains the number of columns from the ResultSet
   int numColumns;
   public int getNumColumns() {
      return numColumns;
   }

   // The row number that this result set starts from
   int startRow;
   public int getStartRow() {
      return startRow;
   }

   // If an error occurred anywhere during the process an SQLException
   // will be passed in here instead of the ResultSet
   SQLException sqle;

   // Passback the identifier of this query
   int sqlID;

   // If this is true we are finished with this resultSet
   boolean done;

   /**
    * Allows creation with no arguments, using a fresh Object as the source.
    */
   public SQLEvent() {
      // Call the parent class with a newly created empty Object
      super(new Object());
   }

   SQLEvent(Object source, Object[][] records, 
            String[] columnNames, int numRows, 
            int numColumns, int startRow, 
            SQLException sqle, int sqlID) {

      // Call the parent class
      super(source);
      this.records = records;
      this.columnNames = columnNames;
      this.numRows = numRows;
      this.numColumns = numColumns;
      this.startRow = startRow;
      this.sqle = sqle;
      this.sqlID = sqlID;
   }

   public boolean getDone() {
      return done;
   }

   public int getSQLID() {
      return sqlID;
   }

   public String toString() {
      StringBuffer buf = new StringBuffer();
      if(columnNames != null) {
         for(int i = 0; i < numColumns; i++) {
            buf.append(columnNames[i] + " ");
         }
         buf.append("\n");
      }
      // records may hold stale rows past numRows, so only the first numRows are printed. An error
      // event prints nothing, as numRows is 0.
      for(int i = 0; i < numRows; i++) {
         for(int j = 0; j < numColumns; j++) {
            buf.append(records[i][j] + " ");
         }
         buf.append("\n");
      }
      return buf.toString();
   }
}
