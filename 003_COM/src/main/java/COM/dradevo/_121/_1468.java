/*
 * Opens a query over every row of a named table or view and records each column's name and display
 * size from the result set's metadata, rejecting columns of type OTHER. getResultSet must be
 * called first; until then getColumnCount returns 0 and the two array accessors return null.
 */
package COM.dradevo._121;

import COM.telvarel.tools.ImportExportSQLException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.sql.Types;

public class _1468 
{
    private Connection connection;
    String        entityName;
    ResultSet     rs;
    int           columnCount;
    String        columnNames[];
    int           columnLengths[];
        
    public _1468( Connection connection, String entityName )
    {
        this.connection = connection;
        this.entityName = entityName;
    }
    
    public ResultSet getResultSet() throws Exception 
    {
            rs = null;
            // The entity name is appended verbatim, so it must already be a usable SQL table
            // reference, quoted if needed.
            StringBuffer sb = new StringBuffer();
            String statementStr;
            Statement s;
            
            sb.append("select * from ");
            sb.append(entityName);
            statementStr = sb.toString();
            s = connection.createStatement();
            try {
                rs = s.executeQuery(statementStr);       
            
                readMetaData();
            } catch (Exception e) {
                if (rs != null)
                    rs.close();
                s.close();
                throw e;
            }
            
            return rs;
    }
    
    public int getColumnCount() {
        return columnCount;
    }
    
    public String[] getColumnDefinition() {
        return columnNames;
    }

    public int[] getColumnLengths() {
        return columnLengths;
    }

    private void readMetaData() 
    throws Exception
    {

        ResultSetMetaData rsmd = rs.getMetaData();
        columnCount = rsmd.getColumnCount();
            
        columnNames = new String[columnCount];
        columnLengths = new int[columnCount];
        for (int i=0; i < columnCount; i++) {
            // Get the column type
            if (rsmd.getColumnType(i+1) == Types.OTHER)
                throw ImportExportSQLException.nonSqlTypeColumn();

            columnNames[i] = rsmd.getColumnName(i+1);
            columnLengths[i] = rsmd.getColumnDisplaySize(i+1);
        }
            
        
    }
}
