/*
 * Reads a query's rows on their own thread and sends them to the SQL bean's listeners in batches
 * of up to cacheRows rows. The first batch carries the column names and the last has done set. A
 * SQLException becomes one error event, and the statement is closed either way.
 */
package weblogic.beans.jdbc;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;

class ResultSetThread extends Thread {
   private ResultSet resultSet;
   private int sqlID;
   private int cacheRows;
   private SQL   sql;

   ResultSetThread(SQL sql, ResultSet rs, int sqlID, int cacheRows) {
      this.sql = sql;
      this.resultSet = rs;
      this.sqlID = sqlID;
      this.cacheRows = cacheRows;
   }
   public void run() {
      SQLEvent resultEvent = null;
      
      try {
         ResultSetMetaData rsmd = resultSet.getMetaData();
         int numColumns = rsmd.getColumnCount();
         String[] columnNames = new String[numColumns];
         for(int i = 0; i < numColumns; i++) {
            columnNames[i] = rsmd.getColumnName(i+1);
         }

         // The same array and event are reused for every batch. Listeners run on this thread, so
         // they must copy rows before returning, and slots past numRows may still hold rows from
         // an older batch.
         Object[][] records = new Object[cacheRows][numColumns];
         int rowCounter = 0, arrayCounter = 0, startRow = 0;
         boolean done = false;

         while(!done) {
            if(resultSet.next()) {
               for(int i = 0; i < numColumns; i++) {
                  records[arrayCounter][i] = resultSet.getObject(i+1);
               }
               rowCounter++;
               arrayCounter++;
            } else {
               done = true;
            }

            // With cacheRows 10 and 20 rows, events go out after rows 10 and 20. A final event
            // then follows with numRows 0 and done true, because the failed next() leaves
            // rowCounter at 20.
            if((rowCounter % cacheRows == 0) || done) {
               if(resultEvent == null) {
                  resultEvent = new SQLEvent(this, records, 
                                             columnNames, arrayCounter, 
                                             numColumns, startRow, 
                                             null, sqlID);
               } else {
                  resultEvent.records = records;
                  resultEvent.columnNames = null;
                  resultEvent.numRows = arrayCounter;
                  resultEvent.startRow = startRow;
               }
               resultEvent.done = done;
               // Send the event to any listener
               sql.sendSQLEvent(resultEvent);

               // Reset for the next run
               arrayCounter = 0;
               startRow = rowCounter;
            }
         }
      }
      catch(SQLException e) {
         // Earlier batches have already gone out; this event carries no rows and leaves done
         // false.
         resultEvent = new SQLEvent(this, null, null, 0, 0, 0, e, sqlID);
         sql.sendSQLEvent(resultEvent);
      }
      finally {
         try {
            // Closing the statement closes the result set too.
            resultSet.getStatement().close();
         } catch(SQLException e) {
            // Every row or the error has been sent; there is nothing left to tell.
         }
      }
      return;
   }
}
