/*
 * Runs a SQL string against a DbConnection looked up on the InfoBus by name and publishes the
 * fetched rows as a DbQueryData output event. An input event may carry its own "query" and
 * "displayColumns"; otherwise the configured query is used. Queries with '?tag' placeholders are
 * rewritten to bare '?' markers, and each tag is resolved against the input event and bound as a
 * PreparedStatement parameter; other queries run through a plain Statement. The connection and the
 * DbQueryData are cached between events and dropped on deactivate.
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

import weblogic.db.jdbc.DataSetException;
import weblogic.db.jdbc.QueryDataSet;

/** <code>DbQuery</code> runs a SQL query on the database connection
 * found on the InfoBus and sends the results as its output event.
 *<p>
 * The query itself may be either static (the query generates the same results
 * every time) or it may be parameterized. If parameterized, put a '?'
 * followed by a tag name in place of the value to be inserted; the value
 * for that tag is taken from the input event and set as the matching
 * PreparedStatement parameter.
 * </p>
 */
public class DbQuery extends WebLogicBean
	implements Serializable {
	private String  query = "";
	private DbConnection dbConnection;
	private DbQueryData queryData;
	private String dbConnectionName = "dbBean";
	private PreparedStatement preparedStmt;
	/**
	 * Scratch list reused by each parameterized run: it is first filled with tag names, then each
	 * entry is overwritten in place by the event's value for that tag.
	 */
	private Vector tags;
	private Vector displayColumns;
	
	
	public DbQuery () {
		super();
	}
	
	public void setQuery(String query) {
		this.query = query;
	}
	
	public String getQuery() {
		return query;
	}
	
	public void setDbConnectionName (String name) {
		this.dbConnectionName = name;
	}
	
	public String getDbConnectionName () {
		return dbConnectionName;
	}
	
	/** Specifies the column names passed along with the query results.
	 */
	public void setDisplayColumns (Vector columns) {
		this.displayColumns = columns;
	}

	public Vector getDisplayColumns () {
		return this.displayColumns;
	}
	
	private void runQuery(String query) {
		if (ensureConnection()) {
			try {
				Statement stmt = dbConnection.getConnection().createStatement();
				try {
				
				// Only text starting with "SELECT " (any case, trailing space included) counts as
				// returning rows; anything else, including a SELECT after leading whitespace, goes
				// through execute() and sends no output event.
				if (hasResultSet(query)) {
					verbose( "executing: " + query);
							
					// processResults fetches every record before the finally block closes the
					// statement, and under JDBC closing the statement also closes its result set.
					processResults(stmt.executeQuery(query));
				}
				else {
					stmt.execute(query );
				}
				} finally {
					stmt.close();
				}
			} 
			catch (SQLException e) {
				logError(e);
			}
		}
	}
	
	private boolean hasResultSet (String query) {
		return query.regionMatches(true, 0, "SELECT ", 0, 7);
	}
	
	private boolean isPreparedQuery (String query) {
		if (query.indexOf ("?") > 0) {
			return true;
		}
		else {
			return false;
		}
	}
	
	
	private void runQuery(String query, 
						  WebLogicBeanEvent event) {
		if ( !isPreparedQuery(query) ) {
			runQuery(query);
		}
		else {
			tags = new Vector ();
			// Example: "SELECT * FROM emp WHERE id = ?empId" becomes "SELECT * FROM emp WHERE id =
			// ?", with tags holding "empId"; the loop then replaces "empId" with
			// event.get("empId"). A parse IllegalArgumentException is not caught here or in
			// inputEventReceived.
			String statement = parseQueryTemplate (query, tags);
			Object value;
			
			for (int ii=0; ii < tags.size(); ii++) {
				value = event.get((String)tags.elementAt(ii));
				tags.setElementAt(value, ii);
			}
			
			executePreparedStatement(statement, tags);
		}
	}
	
	/**
	 * Binds values in order to 1-based positions. A null entry, such as a tag the event lacks,
	 * raises an SQLException that is only logged, so nothing executes. Results are published only
	 * when execute() reports a result set.
	 */
	public void executePreparedStatement(String statement, Vector parameters) {
		if (ensureConnection()) {
			try {
				preparedStmt = dbConnection.prepareStatement(statement);
				Object value;
				
				for (int ii=0; ii < parameters.size(); ii++) {

					value = parameters.elementAt(ii);
					
					if (value == null) 
						throw new SQLException ("Parameter " + (ii+1) + 
												" missing for query " + statement);
					
					verbose("setObject(" + (ii+1) + ", " + value +
							", class=" + value.getClass() + ")"
						);

						preparedStmt.setObject(ii+1, value);
				}
				
				verbose(statement + ", values=" + parameters);

				if (preparedStmt.execute())
					processResults(preparedStmt.getResultSet());
			} 
			catch (SQLException e) {
				logError(e);
			}
		}
	}
	
	private String parseQueryTemplate (String query, Vector tagNames) {
		
		StringBuffer buffer = new StringBuffer();
		int start_of_tok = 0;
		int end_of_tok;
		
		int param_index = query.indexOf('?', start_of_tok);
		
		// Each pass copies text up to and including the next '?', then skips the tag name after
		// it. The '?' must lie strictly past the current position, so a '?' at index 0, or one
		// directly after a tag, ends parsing and stays in the copied remainder.
		while (param_index > start_of_tok) {
			
			param_index++;	//bumps past ?
			
			buffer.append(query.substring (start_of_tok, param_index));
			
			start_of_tok = param_index;
			end_of_tok = end_of_tok (query, start_of_tok);
			
			// If no tag name, throw an exception
			if (start_of_tok == end_of_tok) {
				throw new IllegalArgumentException 
					("Tag missing for PreparedStatement: " + 
					 query.substring(0, param_index) + "<HERE>" +
					 query.substring (param_index)
					 );
			}
			else
				tagNames.addElement (query.substring(start_of_tok, end_of_tok).trim());
			
			start_of_tok = end_of_tok;
			param_index = query.indexOf('?', start_of_tok);
		}
		
		buffer.append(query.substring(start_of_tok));
		return buffer.toString();
	}
	
	
	/**
	 * Returns the first index at or after beginIndex that is not an ASCII letter or digit, or the
	 * length; an underscore ends a tag.
	 */
	private int end_of_tok (String query, int beginIndex ) {
		
		int length = query.length();
		
		while (beginIndex < length &&
			   is_tok_char(query.charAt(beginIndex))) 
			   beginIndex ++;
		
		return beginIndex;
	}
	
	
	private static boolean is_tok_char (int test_char) {
		return ((test_char >= 'a' && test_char <= 'z') || 
				(test_char >= 'A' && test_char <= 'Z') || 
				(test_char >= '0' && test_char <= '9')
				);
	}
	
	
	/**
	 * Loads the whole result set into a QueryDataSet and then reuses one DbQueryData across runs.
	 * setQueryDataSet resets its cursor, and first() makes row 1 current before the event is sent,
	 * so receivers can read columns at once.
	 */
	private void processResults(ResultSet queryResults) {
		
		try {
			QueryDataSet localQds = new QueryDataSet(queryResults);

			localQds.fetchRecords();
			localQds.close();

			if (queryData == null) {
				queryData =  new DbQueryData();
				queryData.setDb(dbConnection);
			}

			queryData.setQueryDataSet(localQds);
			queryData.setDisplayColumns(displayColumns);
			queryData.first();
			sendOutputEvent(queryData);
		}
		catch (SQLException e) {
			logError(e);
		}
		catch (DataSetException e) {
			logError(e);
		}
		catch (RowsetValidationException e) {
			logError(e);
		}
	}
	
	private boolean ensureConnection() {
		if (dbConnection == null) {
			dbConnection =
				(DbConnection) getInfoBus().findDataItem(
					dbConnectionName,
					WebLogicBean.IMMEDIATE_FLAVOR,
					this);
			if (dbConnection == null)
				return false;
		}
			
		return dbConnection.isConnected();
	}
	
	public boolean deactivate () {
		queryData = null;
		dbConnection = null;
		return true;
	}
	
	/**
	 * An event "query" overrides the configured query for this run only, while an event
	 * "displayColumns" replaces the stored columns for later runs too.
	 */
	public void inputEventReceived(WebLogicBeanEvent event) {		
		String eventQuery = (String)event.get("query");
		verbose("eventQuery=" + eventQuery);
		
		if (eventQuery != null) {
			if (!eventQuery.equals(query))
				preparedStmt = null;
		}
		else {
			eventQuery = query;
		}

		Vector displayColumns = (Vector)event.get("displayColumns");
		if (displayColumns != null) {
			setDisplayColumns(displayColumns);
		}
		
		if (eventQuery != null)
			runQuery(eventQuery, event);
	} 
	
	
	public DataFlavor[] getOutputFlavors() {
		return WebLogicBean.ROWSET_FLAVOR;
	}
	
}
