/*
 * Runs a SQL query when an input event arrives and publishes the resulting rows as an output
 * event. inputEventReceived takes the query text from the event's "query" entry or, failing that,
 * from the bean's own query property, and passes it to runQuery. Text with a '?' placeholder after
 * the first character is split into a '?'-template and tag names, whose values are read from the
 * same event and bound through executePreparedStatement. Other text runs as a plain Statement.
 * Both paths use a DbConnection found on the InfoBus by dbConnectionName and kept until
 * deactivate, and any result set goes through processResults into one reused DbQueryData.
 */
package weblogic.library.beans;

import java.awt.datatransfer.DataFlavor;
import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import javax.infobus.RowsetValidationException;

import weblogic.db.jdbc.DataSet;
import weblogic.db.jdbc.DataSetException;
import weblogic.db.jdbc.QueryDataSet;

/**
 *   Example of an event-based view/model component
 */
public class DbQuery extends WebLogicBean implements java.io.Serializable {
  private String query = "";
  private DbConnection dbConnection;
  private DbQueryData queryData;
  private String dbConnectionName = "dbBean";
  /**
   * Holds the last statement built by executePreparedStatement; it is closed before a new one is
   * prepared, or when an event names a different query.
   */
  private PreparedStatement preparedStmt;
  /**
   * Filled first with the tag names parsed from the query, then overwritten in place with the
   * matching event values before binding.
   */
  private Vector tags;
  private Vector displayColumns;

  public void setQuery(String query) {
    this.query = query;
  }

  public String getQuery() {
    return this.query;
  }

  public void setDbConnectionName(String name) {
    this.dbConnectionName = name;
  }

  public String getDbConnectionName() {
    return(dbConnectionName);
  }

  public void setDisplayColumns(Vector displayColumns) {
    this.displayColumns = displayColumns;
  }

  public Vector getDisplayColumns() {
    return displayColumns;
  }

  private void runQuery(String queryString) {

    if (ensureConnection()) {
      try {
	Statement stmt = dbConnection.getConnection().createStatement();
	try {
	  // Only text that starts with "SELECT " (any case, trailing space included) runs through
	  // executeQuery; anything else, such as an UPDATE, runs through execute and publishes
	  // nothing.
	  if (hasResultSet(queryString)) {
	    verbose("executing: " + queryString);
	    processResults(stmt.executeQuery(queryString));
	  } else {
	    stmt.execute(queryString);
	  }
	} finally {
	  // Closed in finally so the statement is released even when execution throws.
	  stmt.close();
	}
      } catch (SQLException se) {
	logError(se);
      }
    }
  }

  private boolean hasResultSet(String query) {
    if (query.regionMatches(true, 0, "SELECT ", 0, 7)) {
      return true;
    }
    return false;
  }
  
  private boolean isPreparedQuery(String query) {
    // A '?' at index 0 does not count as a placeholder, so such text runs as a plain query.
    if (query.indexOf("?") <= 0) {
      return false;
    }
    return true;
  }

  private void runQuery(String query, WebLogicBeanEvent evt) {
    if (!isPreparedQuery(query)) {
      runQuery(query);
      return;
    }
    tags = new java.util.Vector();
    String queryTemplate = parseQueryTemplate(query, tags);
    for (int i =0; i < tags.size(); i++) {
      // A tag the event does not carry yields null here, which executePreparedStatement then
      // reports as a missing parameter.
      Object value = evt.get((String) tags.elementAt(i));
      // Replace with real value 
      tags.setElementAt(value, i);
    }
    executePreparedStatement(queryTemplate, tags);
  }

  /** Use this method execute a pre-parsed PreparedStatement */
  public void executePreparedStatement(String query, Vector parameters) {
    if (ensureConnection()) {
      try {
	if (preparedStmt != null) {
	  preparedStmt.close();
	}
	preparedStmt = dbConnection.prepareStatement(query);

	// JDBC parameters are numbered from 1, so element i binds to index i + 1.
	for (int i = 0; i < parameters.size(); i++) {
	  Object value = parameters.elementAt(i);
	  if (value == null) {
	    throw new SQLException("Parameter " + (i + 1) + " missing for query " + query);
	  }
	  verbose("setObject(" + (i + 1) + ", " + value + ", class=" + value.getClass () +
		  ")");
	  preparedStmt.setObject(i + 1, value);
	}
	verbose (query + ", values=" + parameters);
	// execute returns true only when the statement produced a result set, so updates publish no
	// output event.
	if (preparedStmt.execute())
	  processResults(preparedStmt.getResultSet());
      } catch (SQLException se) {
	logError(se);
      }
    }
  }

  /**
   * Parse a query with embedded parameters
   * @param query query text with parameters embedded in the form '?param'
   * @param paramNames Vector to be filled with parameter names
   * @return query text with the parameter names stripped, leaving the '?' markers.
   */
  private String parseQueryTemplate(String query, Vector paramNames) {
    int last_x = 0;
    int x = 0;
    int y;
    StringBuffer template = new StringBuffer();
    // Example: "SELECT * FROM t WHERE a = ?id AND b = ?name" gives the tags id and name and the
    // template "SELECT * FROM t WHERE a = ? AND b = ?"; the loop stops once indexOf returns -1
    // because no later '?' exists.
    for (x = query.indexOf('?', last_x); x > last_x;
	 x = query.indexOf('?', last_x)) {
      template.append(query.substring(last_x, x + 1));
      y = end_of_tok(query, x + 1);
      // A '?' followed directly by a character that is not a letter or digit gives an empty tag,
      // which is rejected with the query marked at that spot.
      if (x + 1 == y) {
	throw new IllegalArgumentException("Tag missing for PreparedStatement: " +
					   query.substring(0, x + 1) + "<HERE>" +
					   query.substring(x + 1));
      }
      paramNames.addElement(query.substring(x + 1, y).trim());
      last_x = y;
    }
    template.append(query.substring(last_x));
    return template.toString();
  }

  private int end_of_tok(String s, int start) {
    int length = s.length();
    int i;
    for (i = start; i < length; i++) {
      if (!is_tok_char(s.charAt(i))) {
        break;
      }
    }
    return i;
  }

  /**
   * Tag names are ASCII letters and digits only, so an underscore, space or comma ends the tag.
   */
  private static boolean is_tok_char(int c) {
    if ((c >= 'a' && c <= 'z') ||
	(c >= 'A' && c <= 'Z') ||
	(c >= '0' && c <= '9')) {
      return true;
    }
    return false;
  }

  private void processResults(ResultSet rs) {
    try {
      QueryDataSet qds = new QueryDataSet(rs);
      // All records are fetched before the data set is closed, so DbQueryData can scroll over them
      // afterwards.
      qds.fetchRecords();
      qds.close();
      // The DbQueryData is created once and then reused, so a listener that holds it sees the new
      // rows after each query.
      if (queryData == null) {
	queryData = new DbQueryData();
	queryData.setDb(dbConnection);
      }
      queryData.setQueryDataSet(qds);
      queryData.setDisplayColumns(displayColumns);
      // Positions the cursor on the first row before the event goes out; on an empty result no row
      // is current.
      queryData.first();
      sendOutputEvent(queryData);
    } catch (SQLException se) {
      logError(se);
    } catch (DataSetException de) {
      logError(de);
    } catch (RowsetValidationException rve) {
      logError(rve);
    }
  }
  
  private boolean ensureConnection() {

    // Import a dbConnection
    if (dbConnection == null) {
      // The connection is looked up by name on the InfoBus; if nothing is published under that
      // name, the method returns false and the query is skipped without an error.
      dbConnection = (DbConnection) getInfoBus().findDataItem(this.dbConnectionName,
							      IMMEDIATE_FLAVOR,
							      this);
      if (dbConnection == null) {
	return false;
      }
    }
    return (dbConnection.isConnected());
  }

  public boolean deactivate() {
    // Dropping both references makes the next query look up the connection again and build a fresh
    // DbQueryData.
    queryData = null;
    dbConnection = null;
    return(true);
  }

  public void inputEventReceived(WebLogicBeanEvent evt) {

    // Invoked when an InputEvent is targeted at this bean.

    String eventQuery = (String) evt.get("query");
    verbose("eventQuery=" + eventQuery);
    /* If a query other than the default is specified, make sure
     * we discard any previous PreparedStatement.
     */
    if (eventQuery != null) {
      // A changed query discards the old PreparedStatement; the same query keeps it open until the
      // next executePreparedStatement replaces it.
      if (!eventQuery.equals(query)) {
	try {
	  if (this.preparedStmt != null) {
	    this.preparedStmt.close();
	  }
	} catch (SQLException se) {
	  logError(se);
	}
	this.preparedStmt = null;
      }
    } else {
      eventQuery = query;
    }

    // Display columns carried by the event replace the bean's setting and are copied onto the data
    // when the next result arrives.
    Vector dc = (Vector) evt.get("displayColumns");
    if (dc != null) {
      setDisplayColumns(dc);
    }
    if (eventQuery != null) {
      runQuery(eventQuery, evt);
    }
  }

  public DataFlavor[] getOutputFlavors() {
    return(ROWSET_FLAVOR);
  }

}
