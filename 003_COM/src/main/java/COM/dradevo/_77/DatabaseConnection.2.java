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

/**
	A database connection object is used by JDBC connection objects
	to manage all of the per-(database)connection stuff.

 */
public class DatabaseConnection
implements _90
{
	private boolean closed = false;

	/** Cache these once the database/connection comes on line. */
	protected _713	lcf;
	protected _709	lctx;
	protected _91		parent;

	/**
		Create a connection to a database.
		@param database Database we are connected to.
		@param username Name of the user who is connecting

		@exception _324	Thrown on error
	 */
	DatabaseConnection(_340 database, String username) throws _324 {
		this.parent = database;

		/* Get the ContextManager for the current thread.	*/
		_701 cm =
					_700.getFactory().
															getCurrentContextManager();

		// The database context is pushed first, so it sits below every context pushed later for
		// this connection.
		cm.pushContext("Database", new DatabaseContext(database));

		/*
		** Push all of the contexts this connection needs.
		*/
		lcf = (_713) _1193.findServiceModule(
														database,
														"COM.dradevo._65._713");

		// The data dictionary context is pushed and the dictionary loaded before the language
		// connection context is built.
		_524 dd = lcf.getDataDictionaryFactory();
		// push the data dictionary context first
		dd.pushDataDictionaryContext();

		// load the data dictionary
		dd.getDataDictionary();

		_1117 					rawStore = 
									((_157)
									(_1193.findServiceModule(
														database, 
														"COM.dradevo._39._157"))).
									// the transaction rawstore
									getTransaction();

		_46 					dvf = 
									lcf.getDataValueFactory();
		
		// type compilation factory
		_736		tcf = lcf.getTypeCompilationFactory();

		_68			cf = 
									 (_68)
									(_1193.findServiceModule(
														database, 
														"COM.dradevo._23._68"));

		// The language context receives this connection and the username, and is pushed onto the
		// context manager next.
		lctx = lcf.getLanguageConnectionContext(
											rawStore, 
											tcf, 
											dvf,
											cf,
											database, 
											this,
											username);

		/* Now put the Language context on the stack.	*/
		cm.pushContext("LanguageConnectionContext", lctx);

		/*****************************************************
		**
		** Set up dependency management
		**
		*/

		cm.pushContext( "DependencyContext", database.newDependencyContext());

		/*****************************************************
		**
		** Set up the execution context.
		**
		*/
		cm.pushContext("ExecutionContext", lcf.getExecutionFactory().newExecutionContext(rawStore));

		cm.pushContext( "OptimizerFactoryContext", 
			lcf.getOptimizerFactory().newOptimizerFactoryContext(rawStore) 
			);


		// Initialization runs only after every context it may need has been pushed.
		lctx.initialize();

		/*
		** Commit the creation of the connection, so that we don't
		** have any open transactions.
		*/
		lctx.languageCommit(true);
	}

	/**
	 * This overload always returns null.
	 */
	public _505 statementFactory(int resultSetType, InputStream reader) {
		return null;
	}

	public _505 statementFactory(String reader, boolean b) 
		throws _324 {
		// A closed connection yields null rather than throwing.
		if (!closed)
			return lcf.getStatement(reader, b);
		else
			return null;
	}

	/**
	 * Only the flag is set; contexts pushed by the constructor are not popped here.
	 */
	public void close() {
		closed = true;
	}

	public boolean isClosed() {
		return closed;
	}

	public void rollback() throws _324 {
		if (closed) {
			return;
		}

		// Rollback and commit use the language context found on the current thread, not the lctx
		// field; with none found they do nothing.
		_709 lctx = (_709)
			_700.getContextOrNull("LanguageConnectionContext");

		if (lctx != null) {
			lctx.languageRollback();
		}
	}

	public void commit() throws _324 {
		if (closed) {
			return;
		}

		_709 lctx = (_709)
			_700.getContextOrNull("LanguageConnectionContext");

		if (lctx != null) {
			lctx.languageCommit(true);
		}
	}


	public _91 getDatabase() {
		return parent;
	}
}
