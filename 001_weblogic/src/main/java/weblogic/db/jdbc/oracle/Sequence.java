package weblogic.db.jdbc.oracle;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import weblogic.db.jdbc.DataSetException;
import weblogic.db.jdbc.QueryDataSet;

/**
* This is a Helper class for sequence creation and 
* manipulation and could be used in preparation of a Test Database.
*
* Given a sequence name, create, drop and read values of
* that sequence.<br>
*
* Example:
*   <PRE>
*       Sequence.create(conn, "SEQ1", incr, startWith);
*       Sequence seq = new Sequence( conn, "SEQ1");
*       seq.nextValue();
*       seq.currentValue();
*       seq.close();
*       Sequence.drop(conn, "SEQ1");
*  </PRE>
*/

public final class Sequence
{
/************************ private members ******************************/
    private Connection      connectionval;
    private String          seqnameval;
    private QueryDataSet    currds;
    private QueryDataSet    nextds;

/***********************************************************************/

public Sequence(Connection conn, String seqName) throws SQLException, DataSetException
{
    this.connectionval = conn;
    this.seqnameval = seqName;
}

/**
 * Close the query data sets.
 */
public void close() throws SQLException, DataSetException
{
    // Either set may be null, since each is made only on the first currentValue or nextValue call.
    if (currds != null) {
        currds.close();
    }

    if (nextds != null) {
	nextds.close();
    }
}

/**
 * Returns the name of the sequence.
 */
public String name()
{
    return seqnameval;
}

/**
 * Returns the connection.
 */
public Connection connection()
{
    return connectionval;
}

/**
 * Returns the current value of the sequence.
 */
public int currentValue() throws DataSetException, SQLException
{
    // The query is built on first use and reused by later calls; the sequence name goes into the
    // SQL text as is.
    if (currds == null) {
	// Oracle raises an error for currval until nextval has been called in the same session, so
	// call nextValue first.
	currds = new QueryDataSet(connection(), new StringBuffer("select ").append(name()).append(".currval from dual").toString());
    }

    return getValue(currds);
}

/**
 * Returns the next value of the sequence.
 */
public int nextValue() throws DataSetException, SQLException
{
    if (nextds == null) {
	nextds = new QueryDataSet(connection(), new StringBuffer("select ").append(name()).append(".nextval from dual").toString());
    }

    return getValue(nextds);
}

private int getValue(QueryDataSet ds) throws SQLException, DataSetException
{
    // A data set read to the end is reset before fetching, so each call gets a row instead of
    // finding none.
    if (ds.allRecordsRetrieved()) {
	ds.reset();
    }

    ds.fetchRecords();
    return ds.getRecord(0).getValue(1).asInt();
}

/**
 * Creates the sequence with the given INCREMENT and START values.
 */
static public void create(Connection conn, String seqName, int incr, int startWith) 
    throws SQLException, DataSetException
{
    Statement stmt = conn.createStatement();
    try {
    // The numbers are written in decimal; incr 1 and startWith 100 give CREATE SEQUENCE SEQ1
    // INCREMENT BY 1 START WITH 100.
    stmt.execute(new StringBuffer("CREATE SEQUENCE ").append(seqName).append(" INCREMENT BY ").append(incr).append(" START WITH ").append(startWith).toString());
    } finally {
    stmt.close();
    }
}

/**
 * Drops the sequence.
 */
static public void drop(Connection conn, String seqName) throws SQLException
{
    Statement stmt = conn.createStatement();
    try {
    stmt.execute(new StringBuffer("DROP SEQUENCE ").append(seqName).toString());
    } finally {
    stmt.close();
    }
}
}
