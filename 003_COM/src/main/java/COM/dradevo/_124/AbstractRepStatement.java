/*
 * Turns subclass-supplied pieces (a constant action, changed column ids and parameter values) into
 * a prepared language statement, then executes it. prepare() has to run before execute() or the
 * named-parameter accessors, because they dereference languageStatement, which prepare assigns.
 * prepare() pushes statement and compiler contexts on the language connection context from the
 * current context manager, builds the activation inside them, and pops them in a finally block.
 * After a normal execution, the statement context end is consumed from the read container when one
 * is set. The overloaded execute, the other prepare variants, getPreparedStatement and drop all
 * throw a feature-not-implemented error.
 */
package COM.dradevo._124;

import COM.dradevo._12._468;
import COM.dradevo._140._2030;
import COM.dradevo._142._1938;
import COM.dradevo._145._2016;
import COM.dradevo._158._1904;
import COM.dradevo._23._186;
import COM.dradevo._23._326;
import COM.dradevo._23._350;
import COM.dradevo._23._501;
import COM.dradevo._23._505;
import COM.dradevo._27._194;
import COM.dradevo._49._387;
import COM.dradevo._49._402;
import COM.dradevo._65._270;
import COM.dradevo._65._709;
import COM.dradevo._65._713;
import COM.dradevo._73._1011;
import COM.dradevo._73._324;
import COM.dradevo._89._700;
import COM.dradevo._89._701;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInput;
import java.io.ObjectOutput;

abstract public class AbstractRepStatement implements _2030 {
	
	/**
	 * Assigned by prepare(); execute() and the named-parameter methods use it without a null
	 * check.
	 */
	protected transient _505 languageStatement;
	/**
	 * Optional. prepare() hands it to the activation, so setReadContainer must come before
	 * prepare() for the activation to see it. When null, eatStatementContextEnd does nothing.
	 */
	protected transient _1938 readContainer;
	
	abstract public int[] getChangedColumnIDs();
	abstract public _402 getConstantAction( _701 contextManager ) throws _324;
	abstract public _186 getParameterValues() throws _324;

    ////////////////////////////////////////////////////////////////////////
    //
    //  STATE
    //
    ////////////////////////////////////////////////////////////////////////

    private transient _709  connectionContext;
    private transient _713  pendingCompiler;
    private transient _387   preparedCache;
    private transient _701 contextManager;

    /////////////////////////////////////////////////////////////////////
	//
	//	STATEMENT BEHAVIOR
	//
	/////////////////////////////////////////////////////////////////////

	/**
	 * Execute the prepared language statement and consume the
	 * statement context end.
	 *
	 * @return the _501 of the execution.
	*/
	public _501 execute() throws _324   
	{
	    // Parameter values are fetched from the subclass on each execution, not captured at
	    // prepare time.
	    _501 result = languageStatement.execute(getParameterValues());
	    
	    // Reached only if execution returns normally; if execute throws, the statement context end
	    // is left unconsumed.
	    eatStatementContextEnd();
	    return result;
	}

	
	/**
	 * Build the language statement from this statement's constant action
	 * and activation, then prepare it.
	 *
	 * @exception _324 on error
	*/	
	public _350 prepare() throws _324   
	{
	    _350 preparedStatement = null;
	    _701 statementContextManager = getContextManager();
	    _709 lcc = (_709)
	        statementContextManager.getContext("LanguageConnectionContext");
	    // Both contexts are pushed before the constant action and activation are built, so the
	    // subclass's getConstantAction runs with them active.
	    _270 statementContext = lcc.pushStatementContext();
	    _194 compilerContext = lcc.pushCompilerContext();
	    try {
                _402 constAct = getConstantAction( statementContextManager );
                // getActivation casts the constant action to _1904, so a constant action of any
                // other type fails here with a ClassCastException.
                _2016 activation = getActivation( constAct, statementContextManager );
                activation.setConstantAction( constAct);

		activation.setReadContainer(readContainer);
		activation.setChangedColumnIDs( getChangedColumnIDs() );

	        languageStatement = lcc.getLanguageConnectionFactory().getStatement(activation);
	    } finally {
	        // Popping in finally removes both contexts even when building the activation or
	        // statement throws, keeping the context stacks balanced.
	        if (compilerContext != null)
	            lcc.popCompilerContext(compilerContext);

	        if (statementContext != null)
	            lcc.popStatementContext(statementContext, null);
	    }
	    // The statement is prepared only after both contexts have been popped, outside the
	    // compiler context.
	    preparedStatement = languageStatement.prepare();
	    return preparedStatement;
	}

	/**
	 * Both named-parameter methods delegate to languageStatement and so need a prior prepare().
	 */
	public  void    setNamedParameterSet( _326 parameterSet )
	{ languageStatement.setNamedParameterSet(parameterSet); }
	public  _326   getNamedParameterSet() { return languageStatement.getNamedParameterSet(); }

    public _501 execute( _186 params ) throws _324
    {
       throw _1011.featureNotImplemented();
    }

    public _350 prepare( _326 publicationInfo, boolean rollover )
        throws _324 {
        throw _1011.featureNotImplemented();
    }

    public _350 prepareStorable( _326 publicationInfo, boolean rollover,
                                                 _468 tx, Object[] parameters )
        throws _324 {
        throw _1011.featureNotImplemented();
    }

    public _350 getPreparedStatement() throws _324
    {
       throw _1011.featureNotImplemented();
    }
    
    public void drop() throws _324 {
        throw _1011.featureNotImplemented();
    }

    /////////////////////////////////////////////////////////////////////
	//
	//	SOURCE BEHAVIOR
	//
	/////////////////////////////////////////////////////////////////////

    public  String  getSource() { return null; }
    public  String  getSPSName() { return null; }
    public  InputStream getInputStream() { return null; }
    public  boolean needsSavepoint() { return false; }

    /**
     * Affects only later calls: the activation receives the container during prepare(), and each
     * execute checks it afterwards.
     */
    public void setReadContainer(_1938 readContainer) {
        this.readContainer = readContainer;
    }

    /////////////////////////////////////////////////////////////////////
	//
	//	INTERNAL BEHAVIOR
	//
	/////////////////////////////////////////////////////////////////////

	protected void eatStatementContextEnd() throws _324 {
	    // consume the statement context end from the read container, if any
	    if (readContainer != null) {
	        readContainer.getStatementContextEnd();
	    }
	}

	/**
	 * Get the activation from the constant action.
	 *
	 * @return the activation for the given constant action.
	*/
    protected _2016 getActivation( _402 constAct, _701 contextManager )  throws _324
    { return ((_1904)constAct).getActivation( contextManager ); }
    
    /**
     * Looks up the current context manager from the factory on every call; prepare() uses it to
     * reach the language connection context.
     */
    _701 getContextManager() {
        _701 contextManager =
        _700.getFactory().getCurrentContextManager();
        return contextManager;
    }
    
    void setContextManager(_701 contextManager) {
        this.contextManager = contextManager;
    }

    /////////////////////////////////////////////////////////////////////
    //
    //  TOKEN BEHAVIOR
    //
    /////////////////////////////////////////////////////////////////////

    /**
     * Returns the type of the token.
     * @return the type of the token.
     */
    public abstract short getTokenType();

    /**
     * Returns the parse sense of the token.
     * @return the type of parser sense.
     */
    public abstract short getParseSense();


	/////////////////////////////////////////////////////////////////////
	//
	//	EXTERNALIZABLE INTERFACE
	//
	/////////////////////////////////////////////////////////////////////

    public abstract void writeExternal( ObjectOutput out ) throws IOException;

	public abstract void readExternal( ObjectInput in ) throws IOException, ClassNotFoundException;

	/**
	 * Abstract, so each concrete statement supplies its own format id for its stored form.
	 */
	public abstract byte[] getFormatId();
	
} // End class AbstractRepStatement
