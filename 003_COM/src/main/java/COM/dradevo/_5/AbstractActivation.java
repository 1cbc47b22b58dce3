/*
 * Base activation holding a prepared statement, its result description, a result set, a cursor
 * name and a list of warnings. Both constructors fetch the result set and row factories from the
 * execution context, take the data dictionary context from the language connection context or,
 * without one, from the context manager, and register the activation with that language connection
 * context. reset closes and drops the result set, while close finishes it, marks the activation
 * closed and not in use, unregisters it and drops the statement. Subclasses supply execute,
 * parameter handling and current-row tracking.
 */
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

public abstract class AbstractActivation extends ExecutionBase implements _472, _125
{
	public static final String CLASS_NAME = "COM.dradevo._5._1066";

	protected final _529 rsFactory;
	protected final _173   rowFactory;

	private final _525 dataDictionaryContext;

	protected _981 preStmt;
	protected _501 resultSet;
	protected _964 resultDescription;
	/**
	 * Once true it stays true; close checks it so that later calls do nothing.
	 */
	protected boolean closed = false;
	protected String cursorName;
	protected int numSubqueries;
	/**
	 * Set only by setSingleExecution; nothing here clears it.
	 */
	private boolean singleExecution;
	/**
	 * True only once getCursorName has made up a name because none was set.
	 */
	private boolean generatedCursorName = false;
	/**
	 * True from construction; markUnused and close both set it false.
	 */
	private boolean inUse;
	/**
	 * Filled by addWarning; reset clears it only when a result set was present.
	 */
	private Vector warnings;
	private _108 generatedClass;

	public AbstractActivation()
	{
		rsFactory = getExecutionContext().getResultSetFactory();
		rowFactory = getExecutionContext().getRowFactory();
		// Without a language connection context, the dictionary context is looked up by name in
		// the context manager.
		dataDictionaryContext =
			( (getLanguageConnectionContext() != null) ?
				getLanguageConnectionContext().getDataDictionaryContext() :
				(_525)cm.getContext("DataDictionaryContext") );
		inUse = true;
		warnings = new Vector();

		// This registration is undone in close by removeActivation.
		if (getLanguageConnectionContext() != null)
		{
			getLanguageConnectionContext().addActivation(this);
		}
	}
	/**
	 * Same setup as the no-argument constructor, but it uses the context manager passed in rather
	 * than the current one.
	 */
	public AbstractActivation(_701 cm)
	{
		super(cm);

		rsFactory = getExecutionContext().getResultSetFactory();
		rowFactory = getExecutionContext().getRowFactory();
		dataDictionaryContext =
			( (getLanguageConnectionContext() != null) ?
				getLanguageConnectionContext().getDataDictionaryContext() :
				(_525)cm.getContext("DataDictionaryContext") );
		inUse = true;
		warnings = new Vector();

		if (getLanguageConnectionContext() != null)
		{
			getLanguageConnectionContext().addActivation(this);
		}
	}

	public _981 getPreparedStatement()
	{
		return preStmt;
	}

	/**
	 * Keeps resultDescription in step with the statement; passing null clears both.
	 */
	public void setPreparedStatement(_981 ps)
	{
		preStmt = ps;
		if (preStmt != null)
		{
			resultDescription = preStmt.getResultDescription();
		}
		else
		{
			resultDescription = null;
		}
	}

	public _501 getResultSet()
	{
		return resultSet;
	}

	public void clearResultSet()
	{
		resultSet = null;
	}

	/**
	 * Precondition: a prepared statement is set and its saved object at position is a _150, else a
	 * NullPointerException or ClassCastException results; the caller receives what cloneObject
	 * returns.
	 */
	public _150 getRowLocationTemplate(int position)
	{
		return (_150) ((_150)
								getPreparedStatement().getSavedObject(
									position)).cloneObject();
	}

	public _205 getResultDescription()
	{
		return this.resultDescription;
	}

	/**
	 * Does nothing when there is no result set; otherwise closes it only if it returns rows, then
	 * drops it and clears warnings either way.
	 */
	public void reset()
	{
		if (resultSet != null)
		{
			/* Close this activation's result set if it has one
			 * and it returns rows.
			 */
			if (resultSet.returnsRows())
			{
				resultSet.close();
			}
			resultSet = null;
			clearWarnings();
		}
	}

	/**
	 * The steps run once, guarded by closed; because the result set is finished and nulled first,
	 * the reset that follows has no result set to act on.
	 */
	public final void close() throws _324
	{
		if (! closed)
		{
			inUse = false;

			/* Finish the result set before resetting, so the
			 * activation is closed even if nothing else can be.
			 */
			if (resultSet != null)
			{
				resultSet.finish();
				resultSet = null;
			}

			reset();
			closed = true;

			// Matches the addActivation done by the constructors.
			if (getLanguageConnectionContext() != null)
			{
				getLanguageConnectionContext().removeActivation(this);
			}

			preStmt = null;
		}
	}

	public boolean isClosed()
	{
		return closed;
	}

	public void setSingleExecution()
	{
		singleExecution = true;
	}

	public boolean isSingleExecution()
	{
		return singleExecution;
	}

	public int getNumSubqueries()
	{
		return numSubqueries;
	}

	/**
	 * On the first call, looks up the generated class by this object's runtime class name and
	 * caches it; requires a language connection context.
	 */
	public _108 getGC() throws _324
	{
		if (generatedClass == null)
		{
			generatedClass =
				getLanguageConnectionContext().getLanguageConnectionFactory().getClassFactory().findGeneratedClass(getClass().getName());
		}
		return generatedClass;
	}

	public _113 getMethod(String methodName) throws _324
	{
		return getGC().getMethod(methodName);
	}

	public void setCursorName(String name)
	{
		// The name is ignored here; cursor activations override this.
	}

	/**
	 * Without a set name, asks the language connection context for a unique non-cursor name and
	 * records that it was generated, so later calls return the same name.
	 */
	public String getCursorName()
	{
		if (cursorName == null)
		{
			cursorName = getLanguageConnectionContext().getUniqueNonCursorName();
			generatedCursorName = true;
		}
		return cursorName;
	}

	public boolean hasGeneratedCursorName()
	{
		return generatedCursorName;
	}

	/**
	 * Prefers the proxy connection of the JDBC connection context; without one, asks DriverManager
	 * for the current connection through a fixed URL.
	 */
	public Connection getCurrentConnection() throws SQLException
	{
		_249 jdbcContext =
			(_249) cm.getContext
				("JDBC_ConnectionContext");

		Connection conn = null;
		if (jdbcContext != null)
			conn = jdbcContext.getProxyConnection();
		else
		{
			// No connection context: fall back to the current connection.
			conn =  DriverManager.getConnection("jdbc:cloudscape:;current=true");
		}
		return conn;
	}

	/**
	 * Static, so it finds the language connection context through _700 rather than through this
	 * activation's lcc.
	 */
	public static RunTimeStatistics getRunTimeStatistics()
	{
		return ((_709)_700.getContext("LanguageConnectionContext")).getRunTimeStatisticsObject();
	}

	public _529 getResultSetFactory()
	{
		return rsFactory;
	}
	public _173 getRowFactory()
	{
		return rowFactory;
	}

	/**
	 * Returns null here; subclasses can override it.
	 */
	public _485 getTargetResultSet()
	{
		return null;
	}

	public _485 getCursorResultSet()
	{
		return null;
	}

	/**
	 * Guard for the operation named by op; raises the closed-activation error once close has run.
	 */
	public void throwIfClosed(String op) throws _324
	{
		if (closed)
		{
			throw _634.activationClosed(op);
		}
	}

	/**
	 * Stores leftSide at index leftColumnId; for example, setColumnPosition(a, 7, 2) makes a[2]
	 * equal 7. An index outside the array throws.
	 */
	public static void setColumnPosition(int[] rightSide, int leftSide, int leftColumnId)
	{
		rightSide[leftColumnId] = leftSide;
	}

	public static void setQualifier(_145[] rightSide, _145 leftSide, int leftColumnId)
	{
		rightSide[leftColumnId] = leftSide;
	}

	/**
	 * A null array is skipped, but every element must be non-null, since reinitialize is called on
	 * each.
	 */
	public static void reinitializeQualifiers(_145[] qualifiers)
	{	
		if(qualifiers!=null){
		 for (int i = 0; i < qualifiers.length; i++)
		         qualifiers[i].reinitialize();
		}
	}

	public abstract void setCurrentRow(_183 row, int resultSetNumber)
		throws _324;

	/**
		@see _125#clearCurrentRow
	*/
	public abstract void clearCurrentRow(int resultSetNumber);

	public abstract _186 getParameterValueSet();
	public abstract void setParameters(_186 parameterValues);

	public abstract _501 execute() throws _324;

	/**
	 * Clears inUse without closing, so isInUse returns false while the activation stays open.
	 */
	public void markUnused()
	{
		inUse = false;
	}

	public boolean isInUse()
	{
		return inUse;
	}

	public void addWarning(_2280 w)
	{
		warnings.addElement(w);
	}

	public Enumeration getWarnings()
	{
		return warnings.elements();
	}

	public void clearWarnings()
	{
		warnings.removeAllElements();
	}

	/**
	 * Raises an error naming primitiveType when result is null, as when a null would go into an
	 * int; non-null values pass.
	 */
	public void nullToPrimitiveTest(Object result, String primitiveType)
		throws _324
	{
		if (result == null)
			throw _634.nullToPrimitiveParameter(primitiveType);
	}
}
