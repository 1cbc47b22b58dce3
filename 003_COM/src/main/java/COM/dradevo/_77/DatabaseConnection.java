/*
 * Builds a database connection by pushing a fixed sequence of contexts onto the current context
 * manager. Database comes first, then the data dictionary context, LanguageConnectionContext,
 * DependencyContext, ExecutionContext and OptimizerFactoryContext. The language context is then
 * initialized and committed. After close, statement creation returns null and commit and rollback
 * do nothing. commit and rollback find the language context by name at call time.
 */
package COM.dradevo._77;

import COM.dradevo._111._1193;
import COM.dradevo._12._524;
import COM.dradevo._23._505;
import COM.dradevo._23._68;
import COM.dradevo._28._90;
import COM.dradevo._28._91;
import COM.dradevo._39._1117;
import COM.dradevo._39._157;
import COM.dradevo._53._736;
import COM.dradevo._65._709;
import COM.dradevo._65._713;
import COM.dradevo._7._46;
import COM.dradevo._73._324;
import COM.dradevo._89._700;
import COM.dradevo._89._701;

import java.io.InputStream;

public class DatabaseConnection implements _90
{
	DatabaseConnection(_340 parent, String drdaID) throws _324
	{
		this.parent = parent;

		_701 csf = _700.getFactory().getCurrentContextManager();

		DatabaseContext dbc = new DatabaseContext(parent);
		// Pushed first so a session-severity error during the setup below can reach
		// DatabaseContext cleanup.
		csf.pushContext("Database", dbc);

		languageFactory = (_713) _1193.findServiceModule(parent,
				"COM.dradevo._65._713");

		_524 ddf = languageFactory.getDataDictionaryFactory();
		ddf.pushDataDictionaryContext();

		ddf.getDataDictionary();

		_157 transFactory =
				(_157) _1193.findServiceModule(parent, "COM.dradevo._39._157");

		// A single transaction from the transaction factory is shared by the language, execution
		// and optimizer contexts created below.
		_1117 tran = transFactory.getTransaction();

		_46 dvf = languageFactory.getDataValueFactory();

		_736 tcf = languageFactory.getTypeCompilationFactory();

		_68 classFactory =
				(_68) _1193.findServiceModule(parent, "COM.dradevo._23._68");

		// The connection passes itself in, so the language context can reach back to this object.
		languageContext = languageFactory.getLanguageConnectionContext(
				tran, tcf, dvf, classFactory, parent, this, drdaID);

		csf.pushContext("LanguageConnectionContext", languageContext);

		csf.pushContext("DependencyContext", parent.newDependencyContext());
		csf.pushContext("ExecutionContext",
				languageFactory.getExecutionFactory().newExecutionContext(tran));

		csf.pushContext("OptimizerFactoryContext",
				languageFactory.getOptimizerFactory().newOptimizerFactoryContext(
						tran));
		// Runs only after every context is on the stack. It is followed by a commit that starts
		// the connection from a committed state.
		languageContext.initialize();
		languageContext.languageCommit(true);
	}

	//  implementation methods of _90
	public _505 statementFactory(int statementType, InputStream txtIn)
	{
		return null;
	}

	public _505 statementFactory(String statementText, boolean genStmtClass)
			throws _324
	{
		// Returns null rather than throwing once closed, so callers must check the result.
		if (closed)
			return null;

		return languageFactory.getStatement(statementText, genStmtClass);
	}
	public void close()
	{
		closed = true;
	}

	public boolean isClosed()
	{
		return closed;
	}

	public void rollback() throws _324
	{
		if (closed)
			return;

		// The context is looked up by name on the current context stack, not through the
		// languageContext field. If none is found, the call does nothing.
		_709 conn =
				(_709) _700.getContextOrNull("LanguageConnectionContext");
		if (conn != null)
			conn.languageRollback();
	}

	public void commit() throws _324
	{
		if (closed)
			return;

		_709 conn =
				(_709) _700.getContextOrNull("LanguageConnectionContext");
		if (conn != null)
			conn.languageCommit(true);
	}

	public _91 getDatabase()
	{
		return parent;
	}

	/**
	 * Set only by close and never cleared, so a closed connection stays closed.
	 */
	private boolean closed = false;
	protected _709 languageContext;
	protected _713 languageFactory;
	protected _91 parent;
}
