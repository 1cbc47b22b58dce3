/*
 * Describes the columns of a query result as an array of Column objects, with indices that start
 * at 1 like JDBC and an unused slot 0. A Schema is filled by setup() from ResultSetMetaData. The
 * static schema() factories do this by running a select that returns no rows on a given table.
 * Columns can be looked up by 1-based index, or by name ignoring case. toString() prints a
 * fixed-width table of the columns. The WLSerializable methods write and read the column count and
 * the whole array, slot 0 included.
 */
package weblogic.db.jdbc;

import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;

import weblogic.common.WLObjectInput;
import weblogic.common.WLObjectOutput;
import weblogic.common.WLSerializable;
import weblogic.utils.StringUtils;

public final class Schema
    implements WLSerializable
{

    private Column[] colsbuf;
    private int colcnt;
    private String attributes;
    private String tableName;

    void setup(ResultSetMetaData resultsetmetadata)
        throws SQLException
    {
        colcnt = resultsetmetadata.getColumnCount();
        // The array has one extra slot so that colsbuf[i] lines up with JDBC column i, leaving
        // slot 0 null.
        colsbuf = new Column[colcnt + 1];
        for(int i = 1; i <= colcnt; i++)
        {
            Column column = new Column();
            column.setup(resultsetmetadata, i);
            colsbuf[i] = column;
        }

    }

    public static Schema schema(Connection connection, String tableName)
        throws SQLException, DataSetException
    {
        return schema(connection, tableName, "*");
    }

    public static Schema schema(Connection connection, String tableName, String attributes)
        throws SQLException, DataSetException
    {
        Statement statement = connection.createStatement();
        ResultSet resultset = null;
        try
        {
        String query = new StringBuffer("select ").append(attributes).append(" from ").append(tableName).toString();
        // The always-false condition returns no rows, so only the metadata is fetched. With
        // attributes "*" and table "emp" the query is "select * from emp where  1 = 0".
        resultset = statement.executeQuery(new StringBuffer(String.valueOf(query)).append(" where  1 = 0").toString());
        if(resultset == null)
        {
            throw new DataSetException(new StringBuffer("Error retrieving Schema info for: [").append(query).append("]").toString());
        } else
        {
            Schema schema = new Schema();
            schema.attributes = attributes;
            schema.tableName = tableName;
            schema.setup(resultset.getMetaData());
            return schema;
        }
        }
        finally
        {
            // This runs on success and on failure, so the result set and the statement are closed
            // even if setup() throws.
            if(resultset != null)
                resultset.close();
            statement.close();
        }
    }

    public String attributes()
    {
        return attributes;
    }

    public String tableName()
    {
        return tableName;
    }

    public int numberOfColumns()
    {
        return colcnt;
    }

    public int index(String name)
        throws DataSetException
    {
        // The search is linear and ignores case, and the first match wins when names repeat.
        // "NAME" finds a column named "name".
        for(int i = 1; i <= numberOfColumns(); i++)
            if(column(i).name().equalsIgnoreCase(name))
                return i;

        throw new DataSetException(new StringBuffer("Invalid column name: ").append(name).toString());
    }

    public Column column(String name)
        throws DataSetException
    {
        return column(index(name));
    }

    public Column column(int i)
        throws DataSetException
    {
        try
        {
            // An index past the end, or a Schema never set up, becomes a DataSetException. Index
            // 0, though, returns the null slot without an error.
            return colsbuf[i];
        }
        catch(Exception exception)
        {
            throw new DataSetException(new StringBuffer("Invalid column index: ").append(i).toString());
        }
    }

    public String toString()
    {
        try
        {
            String result = "";
            int i = numberOfColumns();
            // The header widths 20, 15, 15, 7, 5, 6 and 8 match the widths used for each column
            // row below.
            String header = StringUtils.padStringWidth("Name", 20);
            header = new StringBuffer(String.valueOf(header)).append(StringUtils.padStringWidth("DB Type", 15)).toString();
            header = new StringBuffer(String.valueOf(header)).append(StringUtils.padStringWidth("Type", 15)).toString();
            header = new StringBuffer(String.valueOf(header)).append(StringUtils.padStringWidth("Length", 7)).toString();
            header = new StringBuffer(String.valueOf(header)).append(StringUtils.padStringWidth("Prec", 5)).toString();
            header = new StringBuffer(String.valueOf(header)).append(StringUtils.padStringWidth("Scale", 6)).toString();
            header = new StringBuffer(String.valueOf(header)).append(StringUtils.padStringWidth("Null OK", 8)).toString();
            result = new StringBuffer(String.valueOf(header)).append("\n").toString();
            for(int j = 1; j <= i; j++)
                try
                {
                    Column column = column(j);
                    String line = StringUtils.padStringWidth(column.name(), 20);
                    line = new StringBuffer(String.valueOf(line)).append(StringUtils.padStringWidth(column.dbtype(), 15)).toString();
                    line = new StringBuffer(String.valueOf(line)).append(StringUtils.padStringWidth(column.type(), 15)).toString();
                    line = new StringBuffer(String.valueOf(line)).append(StringUtils.padStringWidth(column.length(), 7)).toString();
                    line = new StringBuffer(String.valueOf(line)).append(StringUtils.padStringWidth(column.precision(), 5)).toString();
                    line = new StringBuffer(String.valueOf(line)).append(StringUtils.padStringWidth(column.scale(), 6)).toString();
                    line = new StringBuffer(String.valueOf(line)).append(StringUtils.padStringWidth(column.nullAllowed() ? "yes" : "no", 8)).toString();
                    line = new StringBuffer(String.valueOf(line)).append("\n").toString();
                    result = new StringBuffer(String.valueOf(result)).append(line).toString();
                }
                catch(DataSetException datasetexception) { }

            return result;
        }
        catch(Exception exception)
        {
            // Any other failure is returned as text instead of being thrown.
            return new StringBuffer("Exception: ").append(exception.getMessage()).toString();
        }
    }

    Column[] getColumnArray()
    {
        try
        {
            int i = numberOfColumns();
            // The copy keeps the same 1-based layout, but on failure the method returns a
            // zero-length array rather than an empty slot 0.
            Column acolumn[] = new Column[i + 1];
            for(int j = 1; j <= i; j++)
                acolumn[j] = column(j);

            return acolumn;
        }
        catch(Exception exception)
        {
            return new Column[0];
        }
    }

    public void initialize()
    {
    }

    public void destroy()
    {
    }

    public void readObject(WLObjectInput wlobjectinput)
        throws IOException, ClassNotFoundException
    {
        colcnt = wlobjectinput.readInt();
        // Expects the layout that writeObject writes: colcnt + 1 entries with slot 0 null.
        // attributes and tableName are not read and stay null.
        Object columns[] = wlobjectinput.readArrayOfConsistentObjects();
        colsbuf = new Column[colcnt + 1];
        for(int i = 0; i < colsbuf.length; i++)
            colsbuf[i] = (Column)columns[i];

    }

    public void writeObject(WLObjectOutput wlobjectoutput)
        throws IOException
    {
        wlobjectoutput.writeInt(colcnt);
        // The whole buffer goes out, including the null slot 0, which readObject then copies back.
        wlobjectoutput.writeArrayOfConsistentObjects(colsbuf);
    }

    public Schema()
    {
    }
}
