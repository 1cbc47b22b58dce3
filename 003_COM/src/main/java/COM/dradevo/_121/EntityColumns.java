package COM.dradevo._121;

import COM.telvarel.tools.ImportExportSQLException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;

/**
 * Reads ResultSetMetaData information for export operations.
 * EntityColumns selects all rows of a table or view and gathers the
 * name and display size of each column from the ResultSet Metadata.  It then
 * makes this information available in a String[] giving column names
 * and an int[] giving column sizes.
 */
public class EntityColumns {
    // Parameters
    private Connection connection;
    String entityName;
    
    // State of the object
    ResultSet rs;
    int columnCount;
    String[] columnNames;
    int[] columnLengths;

    /**
     * Constructs an Entity Columns object that will interrogate the given
     * table name over the given connection.
     */
    public EntityColumns(Connection con, String entityName) {
        connection = con;
        this.entityName = entityName;
    }

    /**
     * Gathers column metadata for the given table or view.  Read the table
     * and return its ResultSet to the caller along with the column metadata
     * for the table.  If the call to this method returns normally, the
     * state of the EntityColumns object will be valid and users can use
     * the other API methods to retrieve column metadata.
     *
     * @return The ResultSet from reading the table.
     */
    public ResultSet getResultSet() throws Exception {
        rs = null;
        String selectString = "select * from " + entityName;
        Statement statement = connection.createStatement();
        try {
            rs = statement.executeQuery(selectString);        
            readColumnMetadata();
        } catch (Exception e) {
            try {
                statement.close();
            } catch (Exception ignored) {
            }
            throw e;
        }
        return rs;
    }

    /**
     * Returns the column count for the current table.
     */
    public int getColumnCount() {
        return columnCount;
    }

    /**
     * Returns the column definition for the current table.
     */
    public String[] getColumnDefinition() {
        return columnNames;
    }

    /**
     * Returns column length for the current table.
     */
    public int[] getColumnLengths() {
        return columnLengths;
    }

    /**
     * Read column metadata from the current ResultSet, gathering the name
     * and display size of each column.  Columns of a non-SQL type are rejected.
     */
    private void readColumnMetadata() throws Exception {
        ResultSetMetaData md = rs.getMetaData();
        columnCount = md.getColumnCount();
        columnNames = new String[columnCount];
        columnLengths = new int[columnCount];

        for (int i=0; i<columnCount; i++) {
            if (md.getColumnType(i+1) == java.sql.Types.OTHER) {
                throw ImportExportSQLException.nonSqlTypeColumn();
            }
            columnNames[i] = md.getColumnName(i+1);
            columnLengths[i] = md.getColumnDisplaySize(i+1);
        }
    }
}
