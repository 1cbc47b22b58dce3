/*
 * Gives a data set over the result of a SQL query. It either wraps a ResultSet the caller passes
 * in, with no statement, or runs a query string on a connection through its own statement, in
 * which case it can be reset. resultSet() runs the query only while resultval is null. It then
 * builds a Schema from the result's metadata and keeps the result for later calls.
 */
package weblogic.db.jdbc;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

public class QueryDataSet
    extends DataSet
{

    private String sql;

    public QueryDataSet(ResultSet resultset)
        throws SQLException, DataSetException
    {
        sql = "";
        if(resultset == null)
        {
            throw new DataSetException("results parameter is null");
        } else
        {
            stmt = null;
            resultval = resultset;
            resetable = false;
            Schema schema = new Schema();
            // resultval is already set at this point, so resultSet() returns it without running
            // anything.
            schema.setup(resultSet().getMetaData());
            internal_schema(schema);
            return;
        }
    }

    public QueryDataSet(Connection connection, String query)
        throws SQLException, DataSetException
    {
        sql = "";
        internal_connection(connection);
        sql = query;
        stmt = connection.createStatement();
        try
        {
            // resultSet() runs the query now, because no result is held yet.
            resultval = resultSet();
        }
        catch(SQLException sqlexception)
        {
            try
            {
                // Any failure while closing is ignored, so the first query exception is the one
                // thrown.
                stmt.close();
            }
            catch(SQLException sqlexception1) { }
            stmt = null;
            throw sqlexception;
        }
        resetable = true;
    }

    public QueryDataSet(Connection connection, SelectStmt selectstmt)
        throws SQLException, DataSetException
    {
        // The SQL text comes from SelectStmt.toString().
        this(connection, selectstmt.toString());
    }

    public String getSelectString()
    {
        return sql;
    }

    public ResultSet resultSet()
        throws SQLException, DataSetException
    {
        checkIfCached();
        if(resultval == null)
        {
            resultval = stmt.executeQuery(sql);
            // When no ResultSet comes back, the statement is closed and cleared before reporting
            // the failure.
            if(resultval == null)
            {
                stmt.close();
                stmt = null;
                throw new DataSetException("SQL did not produce a ResultSet");
            }
            resetable = true;
            Schema schema = new Schema();
            // This nested call finds resultval already set, so it does not run the query a second
            // time.
            schema.setup(resultSet().getMetaData());
            internal_schema(schema);
        }
        return resultval;
    }

    public QueryDataSet()
    {
        sql = "";
    }
}
