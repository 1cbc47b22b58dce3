package COM.dradevo._5;

import COM.telvarel.types.RunTimeStatistics;
import COM.dradevo._12._525;
import COM.dradevo._23._186;
import COM.dradevo._23._205;
import COM.dradevo._23._501;
import COM.dradevo._34._108;
import COM.dradevo._34._113;
import COM.dradevo._34._125;
import COM.dradevo._39._145;
import COM.dradevo._39._150;
import COM.dradevo._49._173;
import COM.dradevo._49._183;
import COM.dradevo._49._472;
import COM.dradevo._49._485;
import COM.dradevo._49._529;
import COM.dradevo._49._964;
import COM.dradevo._49._981;
import COM.dradevo._62._249;
import COM.dradevo._65._709;
import COM.dradevo._73._2280;
import COM.dradevo._73._324;
import COM.dradevo._89._700;
import COM.dradevo._89._701;
import COM.dradevo._99._634;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Base for activations. It holds the prepared statement, its result set and result description,
 * warnings, and the in-use and closed flags. Subclasses supply row and parameter handling.
 */
public
abstract class _1066 extends _732 implements _472, _125
{
	public	static	final	String	CLASS_NAME = "COM.dradevo._5._1066";

	protected	final	_529	rsFactory;
	protected	final	_173	rowFactory;
	// data dictionary context, looked up once at construction
	private		final	_525			dataDictionaryContext;
	protected			_981				preStmt;
	protected			_501				resultSet;
	protected			_964				resultDescription;
	protected			boolean				closed = false;
	
	protected			String				cursorName;
	// The following will be 0 if there are no subqueries
	protected			int					numSubqueries;

	private				boolean				singleExecution;

	private				boolean				generatedCursorName = false;

	// state for isInUse()
	private				boolean				inUse;
	private				Vector				warnings;
	private				_108		generatedClass;

	/**
		Base constructor for all Activations.
	 */
	public _1066()
	{
		super();
		
		// Both factories come from the execution context, which relies on cm and lcc, so super()
		// must run first.
		rsFactory = getExecutionContext().getResultSetFactory();
		rowFactory = getExecutionContext().getRowFactory();

		// Without a language connection context, the data dictionary context is looked up by name
		// on the context manager.
		dataDictionaryContext = (getLanguageConnectionContext() != null) ? 
			getLanguageConnectionContext().getDataDictionaryContext() :
 			(_525) cm.getContext("DataDictionaryContext");

		// A new activation starts out in use, with an empty warning list.
		inUse = true;
		warnings = new Vector();

		// Register this activation (if used in a SC).
		if (getLanguageConnectionContext() != null)
			getLanguageConnectionContext().addActivation(this);

	}

	/**
	 * Same setup as the no-argument constructor, but against the given context manager instead of
	 * the current one.
	 */
	public _1066(_701 cm)
	{
		super(cm);
		
		rsFactory = getExecutionContext().getResultSetFactory();
		rowFactory = getExecutionContext().getRowFactory();

		dataDictionaryContext = (getLanguageConnectionContext() != null) ? 
			getLanguageConnectionContext().getDataDictionaryContext() :
 			(_525) cm.getContext("DataDictionaryContext");

		inUse = true;
		warnings = new Vector();

		// Register this activation (if used in a SC).
		if (getLanguageConnectionContext() != null)
			getLanguageConnectionContext().addActivation(this);

	}

	/**
	 * Returns the prepared statement that this activation is tied
	 * to.
	 *
	 * @return the prepared statement for this activation
	 */
	public _981	getPreparedStatement()
	{
		return preStmt;
	}

	/**
	 * Sets the prepared statement for the activation.
	 */
	public void setPreparedStatement(_981 ps)
	{
		preStmt = ps;
		// resultDescription follows the statement, so setting a null statement clears it too.
		if (preStmt != null) {
			resultDescription = preStmt.getResultDescription();
		} else {
			resultDescription = null;
		}
	}

	/**
	 * Returns the ResultSet for the activation.
	 *
	 * @return the resultset for the activation
	 */
	public _501	getResultSet()
	{
	  	return resultSet;
	}

	/**
	 * Clears the ResultSet for the activation.
	 */
	public void clearResultSet()
	{
		resultSet = null;
	}

	/**
		Get a clone of the row location template saved in the prepared
		statement.

		@param generatedColumnPosition The index of the saved object.
		
		@return						a clone of the saved RowLocation template.

	 */
	public _150 getRowLocationTemplate( int generatedColumnPosition)
	{
		// A clone is returned so callers can change the location without touching the template
		// kept in the prepared statement. A prepared statement must already be set.
		return (_150) ((_150) getPreparedStatement().getSavedObject( generatedColumnPosition)).cloneObject();
	}
	
	/**
	 * Returns a ResultDescription describing the shape of the rows
	 * gotten by running this activation.
	 *
	 * @return the result
	 */
	public _205	getResultDescription()
	{
	  	return resultDescription;
	}

	/**
	 * Tells the activation that it needs to reset itself (prior to doing a
	 * reexecution).
	 *
	 */
	public void reset() 
	{
		// Only a result set that returns rows is closed. Either way it is dropped and warnings are
		// cleared. With no result set, warnings are kept.
		if (resultSet != null)
		{
			if (resultSet.returnsRows())
				resultSet.close();

                        resultSet = null;
			clearWarnings();
		}
	}

	public final void close() 
		throws _324 
	{
		// Closing twice does nothing. resultSet is finished and nulled first, so the reset() below
		// finds no result set and leaves the warnings as they are.
		if (!closed) {

			inUse = false;
			if (resultSet != null)
			{
				resultSet.finish();
				resultSet = null;
			}
			reset();
			closed = true;
			// Let the lcc know that we're closed
			if (getLanguageConnectionContext() != null)
				getLanguageConnectionContext().removeActivation(this);
			// preStmt is dropped last; resultDescription is left unchanged.
			preStmt = null;
		}
	}

	/**
	 * Returns true if closed.
	 *
	 * @return true if closed.
	 */
	public boolean isClosed()
	{
		return closed;
	}

	/**
	 * Marks the activation as executed only once.
	 */
	public void setSingleExecution()
	{
		singleExecution = true;
	}

	/**
	 * Returns true if the activation is marked as executed only once.
	 *
	 * @return true if single execution.
	 */
	public boolean isSingleExecution()
	{
		return singleExecution;
	}

	/**
	 * Get the number of subqueries in the query.
	 *
	 * @return int	The number of subqueries in the query.
	 */
	public int getNumSubqueries()
	{
		return numSubqueries;
	}

	/**
		Get the _108 associated with this activation's class, loading it
		by class name on first use.

		@exception _324		Thrown on failure to find the generated class
	 */
	public _108 getGC() throws _324 {
		// Loaded once by this object's runtime class name and then cached; getMethod also goes
		// through here.
		if (generatedClass == null) { // load it by name of the class...
			generatedClass =
				getLanguageConnectionContext().getLanguageConnectionFactory().
				getClassFactory().findGeneratedClass(getClass().getName());
		}

		return generatedClass;
	}

	/**
		Get a _113 object describing a method of this activation's
		generated class.

		@exception _324		Thrown on failure to find the generated class
	*/
	public _113 getMethod(String name) throws _324 {
		return getGC().getMethod(name);
	}

	/**
	 * Ignored here; only cursor activations keep the cursor name.
	 *
	 * @param cursorName the cursor name for this activation
	 */
	public void setCursorName(String cursorName)
	{
		String tempString = cursorName;
	}

	/**
	 * Gets the cursor name for this activation
	 *
	 * @return String the cursor name for this activation
	 */
	public String getCursorName()
	{
		// The first call without a name takes a unique non-cursor name from the lcc and marks it
		// as generated. Later calls return the same name.
		if	(cursorName == null)
		{
			cursorName = getLanguageConnectionContext().getUniqueNonCursorName();
			generatedCursorName = true;
		}
		return cursorName;
	}

	/**
	 * Returns true if this activation has a generated cursor name.
	 *
	 * @return true if this activation has a generated cursor name.
	 */
	public boolean hasGeneratedCursorName()
	{
		return generatedCursorName;
	}

	/**
		Return the connection associated with the "current context".

		@exception SQLException		Thrown on error
	 */
	public Connection getCurrentConnection() throws SQLException {
		_249	jdbcContext =
			(_249) cm.getContext("JDBC_ConnectionContext");
		Connection userCon = null;

		// Inside a JDBC connection context its proxy connection is returned. Otherwise
		// DriverManager is asked for the current connection.
		return (jdbcContext != null ?
				jdbcContext.getProxyConnection() :
				DriverManager.getConnection("jdbc:cloudscape:;current=true"));
	}

	/**
	 * Returns the run time statistics of the current language connection context.
	 */
	public static RunTimeStatistics getRunTimeStatistics()
	{
		// get the current language connection context and ask it
        return ((_709) _700.getContext(
			"LanguageConnectionContext")).getRunTimeStatisticsObject();
	}

	public _529	getResultSetFactory()
	{
		return rsFactory;
	}

	public _173	getRowFactory()
	{
		return rowFactory;
	}

	public _485	getTargetResultSet() { return null; }

	public _485	getCursorResultSet() { return null; };

	/**
	 * Utility routine to throw a dynamic error if the activation is closed.
	 *
	 * @param methodName The long form of the method name
	 * 
	 */
	public void throwIfClosed(String methodName) throws _324 {
		if (closed) {
			throw _634.activationClosed(methodName);
		}
	}

	/**
	 * Stores a column number at a position of the array.
	 *
	 * @param positions the saved positions
	 * @param position	the position to set
	 * @param columnNumber	the column number to store
	 */
	public static void setColumnPosition(int[] positions, int position, int columnNumber) {
		// There is no bounds check; a position outside the array throws
		// ArrayIndexOutOfBoundsException.
		positions[position] = columnNumber;
	}


	/**
	 * Set a qualification for the passed in scan conjunction node.
	 *
	 * @param conjuncts the set of qualifiers
	 * @param qualifier	the qualifier to add
	 * @param position	the corresponding position in the list
	 *
	 */
	public static void setQualifier(_145[] conjuncts, _145 qualifier, int position) 
	{
		conjuncts[position] = qualifier;
	}

	/**
	 * Reinitialize the set of qualifiers for the reexecution
	 *
	 * @param conjuncts the set of qualifiers
	 */
	public static void reinitializeQualifiers(_145[] conjuncts) {
		// A null array is accepted, but a null entry inside it is not, because every entry is
		// reinitialized.
		if (conjuncts != null) {
			for (int position = 0; position < conjuncts.length; position++) {
				conjuncts[position].reinitialize();
			}
		}
	}

	/**
	 * Mark the activation as unused.
	 */
	public void markUnused()
	{
		// This only clears inUse; the activation stays open until close().
		inUse = false;
	}

	/**
	 * Determine if the activation is in use or not
	 *
	 * @return boolean  Whether or not the activation is in use.
	 */
	public boolean isInUse()
	{
		return inUse;
	}

	/**
	 * Add a warning to the current list of warnings.
	 *
	 * @param w the warning
	 */
	public void addWarning(_2280 w) {
		warnings.addElement(w);
	}

	/**
	 * Get the warnings collected so far.
	 */
	public Enumeration getWarnings() {
		// The enumeration reads the live Vector, so later add or clear calls show through it.
		return warnings.elements();
	}

	/**
	 * Empty the association of warnings.
	 */
	public void clearWarnings() {
		warnings.removeAllElements();
	}

	/**
	 * Throw an exception if the object that is being converted to a primitive value is null.
	 *
	 * @param o						the object
	 * @param primitiveTypeName		the name of the primitive type to convert to
	 *
	 * @exception _324 if o is null
	 */
	public void nullToPrimitiveTest(Object o, String primitiveTypeName) throws _324
	{
		// A null cannot become a primitive, so it is reported as a _324 that carries the type
		// name.
		if (o == null)
		{
			throw _634.nullToPrimitiveParameter(primitiveTypeName);
		}
	}

    /**
		Set the current row in the provided slot.
     */
    abstract public void setCurrentRow(_183 row, int resultSetNumber) throws _324;

    /**
		Clear the current row in the provided slot.
     */
    abstract public void clearCurrentRow(int resultSetNumber);

    /**
		Return the parameter value set which may be used by the Activation.
     */
    abstract public _186 getParameterValueSet();

    /**
		Set the parameter value set which may be used by the Activation.
     */
    abstract public void setParameters(_186 parameterValues);

	/**
	 * Execute the prepared statement.
	 *
	 * @return result set
	 *
	 * @exception _324 Standard JBMS error policy
	 */
	public abstract _501	execute() throws _324;
}
