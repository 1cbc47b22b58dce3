package COM.dradevo._172;

import COM.dradevo._12._522;
import COM.dradevo._166._2021;
import COM.dradevo._21._137;
import COM.dradevo._21._221;
import COM.dradevo._21._239;
import COM.dradevo._21._400;
import COM.dradevo._21._744;
import COM.dradevo._48._303;
import COM.dradevo._48._330;
import COM.dradevo._53._907;
import COM.dradevo._7._2659;
import COM.dradevo._73._324;
import COM.dradevo._9._1104;
import COM.dradevo._9._244;
import COM.dradevo._9._34;
import COM.dradevo._9._627;

/**
	A WorkUnitCallNode is a parse tree node for a routine call which may be a work unit.
	For a work unit, the generated class also gets fields and methods which log the
	call and its parameters.
*/
public class WorkUnitCallNode extends _627
{ 
	/**
	 * Every generated member shares this prefix. Parameter fields are the prefix plus the 0-based
	 * parameter index, e.g. "wup_0" and "wup_1".
	 */
	public	static	final	String	PREFIX = "wup_";
	public	static	final	String	CALL_PARAMETERS = PREFIX + "callParameters";
	public	static	final	String	CONSTANT_ACTION = PREFIX + "constantAction";
	public	static	final	String	LOG_CALL_METHOD = PREFIX + "logCall";
	public	static	final	String	WRITE_LOG_RECORD_METHOD = PREFIX + "writeLogRecord";

	/**
	 * Only initWorkUnitNames sets this. It routes generateParameters and generateOneParameter to
	 * the work unit paths.
	 */
	private	boolean	workUnit = false;

	/**
	 * addWorkUnitMembers creates these builders and completeWorkUnitMethods closes them.
	 * logCallTryBlock stays null when the routine has no parameters.
	 */
	_400			logCallMethod;
	_239			logCallTryBlock;
	_400			writeLogRecordMethod;
	
	/**
		Construct from information about the routine.
	*/
	WorkUnitCallNode( String sqlName, String javaName )  { super( sqlName, javaName ); }

	//  Methods

	/** Returns TRUE if the routine is a work unit. */
	public	boolean	isWorkUnit() { return workUnit; }

	/** Set up the Java method name and class. */
	public	void	setClassAndMethodName( _522 routineDescriptor )
		throws _324
	{
		if ( !routineDescriptor.isWorkUnit() ) { super.setClassAndMethodName( routineDescriptor ); }
		else { initWorkUnitNames( routineDescriptor ); }
	}

	/**
		Initialize the Java class name and method name for a work unit.
	*/
	private	void	initWorkUnitNames( _522 routineDescriptor )
		throws _324
	{
		workUnit = true;

		// With replication type bit 4 set, use the routine's own names;
		// otherwise use the target names.
		if ( (replicationType() & 4) != 0 )
		{
			methodName = routineDescriptor.getMethodName();
			javaClassName = routineDescriptor.getJavaClassName();
		}
		else
		{
			methodName = routineDescriptor.getTargetMethodName();
			javaClassName = routineDescriptor.getTargetClassName();
		}
	}

	/**
		Do code generation for the parameters to the method.

		@param mb the method
		@param acb the rep class

		@return the generated parameter expressions
	 
		@exception _324 on error
	*/
	public	_744[]	generateParameters
		(
			_330			mb,
			_137	acb
		)
		throws _324
	{
		return
			( workUnit ) ?
				generateWorkUnitParameters( mb, acb )   :
				super.generateParameters( mb, acb );
	}
	/**
		Do code generation for the parameters to the method.

		@param mb the method
		@param acb the rep class

		@return the generated parameter expressions
	 
		@exception _324 on error
	*/
	private	_744[]	generateWorkUnitParameters
		(
			_330			mb,
			_137	acb
		)
		throws _324
	{
		// The order matters. The members must exist before the superclass generates parameters,
		// because each parameter then writes into logCallTryBlock and writeLogRecordMethod. The
		// two methods are closed only after every parameter statement is in.
		addWorkUnitMembers( mb );

		_744[]	result = super.generateParameters( mb, acb );

		completeWorkUnitMethods( mb );

		return result;
	}

	/**
		Generate code for a single parameter to a method call.

		@param mb the method the parm is being pushed to
		@param acb the rep class
		@param parmNum what parm to push

		@return Value to be passed in
	 
		@exception _324 on error
	*/
	public	_744	 generateOneParameter
	(
		_330		mb,
		_137	acb,
		int     parmNum
	)
		throws _324
	{
		return
			( workUnit ) ?
				generateWorkUnitParameter( mb, acb, parmNum )   :
				super.generateOneParameter( mb, acb, parmNum );
	}
	/**
		Generate code for a single parameter to a method call.

		@param mb the method the parm is being pushed to
		@param acb the rep class
		@param parmNum what parm to push

		@return Value to be passed in
	 
		@exception _324 on error
	*/
  private _744	 generateWorkUnitParameter
	(
		_330		mb,
		_137	acb,
		int     parmNum
	)
		throws _324
	{
		// getParameterFieldAccess builds the same name, so the value passed to the method is read
		// back from the field declared here.
		String	fieldName = PREFIX + parmNum;
		String	parmTypeName = getParameterJavaTypeName( methodParms[ parmNum ] );

		// Add the field which will hold the SQL representation of this column in the call record.
		mb.newFieldDeclaration( 2, parmTypeName, fieldName );

		// This is the SQL parameter to log. It may not match up in a one-to-one manner with
		// the Java parameter to the method which is invoked.
		_744	parmValue = generateParameterSqlValue( mb, acb, parmNum );
		// This assignment runs inside the try block of the log-call method. That block exists
		// because addWorkUnitMembers creates it whenever parameterCount() is above zero.
		_221	assignee = logCallTryBlock.newFieldTarget
			( logCallTryBlock.thisExpression(), null, fieldName, parmTypeName );
		_744	setParameterStatement = logCallTryBlock.newAssignment( assignee, parmValue );
		logCallTryBlock.newStatement( setParameterStatement );

		//
		// Copy the value into the call parameters row in the write-log-record method.
		//
		_239	writeLog = writeLogRecordMethod.getStatementBlock();
		_744	callParameters = writeLog.newFieldAccess
			( writeLog.thisExpression(), null, CALL_PARAMETERS, "COM.dradevo._49._183" );
		_744	parmColumn = generateParameterColumnValue( mb, acb, writeLog, parmNum );
		_744	cast = writeLog.newCastExpression( "COM.dradevo._23._499", parmColumn );
		// Row columns are 1-based and parmNum is 0-based, so parameter 0 goes to column 1.
		_744	setColumnMethod = writeLog.newInterfaceMethodCall( callParameters, "COM.dradevo._23._297", "setColumn", "void",
			_330.exprArray( writeLog.newIntegerLiteral( parmNum + 1 ), cast ) );
		writeLog.newStatement( setColumnMethod );

		// The invoked method receives the value read back from the field assigned above, not a
		// fresh evaluation.
		return generateParameterJavaValue( mb, acb, parmNum );
	}

	/** Get the Java type for a work unit parameter */
	private	String	getParameterJavaTypeName( _34 parameterType )
		throws _324
	{
		if ( parameterType instanceof _244 )
		{
			return ( (_244) parameterType ).getSQLValueInterfaceName();
		}
		else
		{
			return _1104.getParameterTypeName( parameterType );
		}
	}

	/**
		Generate Java code to set up the SQL values to log in a work unit call record.
		This may or may not be the same as the work unit's method parameters.
	*/
	private	_744	generateParameterSqlValue
		(
			_330		mb,
			_137	acb,
			int     parmNum
		)
		throws _324
	{
		_34	parameterType = methodParms[ parmNum ];

		if ( parameterType instanceof _244 )
		{
			return ( (_244) parameterType ).generateSQLValue( mb, acb );
		}
		else
		{
			// Non-_244 parameters are generated into logCallTryBlock rather than acb, so they are
			// evaluated inside the log-call method's try.
			return super.generateOneParameter( mb, logCallTryBlock, parmNum );
		}
	}

	/**
		Generate Java code to set up the value of the logged call parameter.
	*/
	private	_744	generateParameterColumnValue
		(
			_330		mb,
			_137	acb,
			_239		bodyBlock,
			int     parmNum
		)
		throws _324
	{
		_34	parameterType = methodParms[ parmNum ];
		// The accessor is built in bodyBlock, so the field is read from within the
		// write-log-record method.
		_744	accessor = getParameterFieldAccess( mb, bodyBlock, parmNum );

		if ( parameterType instanceof _244 )
		{
			return accessor;
		}
		else
		{
			// A non-_244 field holds a plain Java value. It is wrapped as a data value of the
			// column's SQL type, with a newly declared field as the holder.
			_907	typeId = (_907)
				signature[ parmNum ].getSQLType( getContextManager() ).getTypeId();

			String	fieldName = mb.newFieldDeclaration( 2, typeId.interfaceName() );

			return typeId.generateDataValue
				(
					bodyBlock,
					mb.getBaseClassName(),
					accessor,
					true,
					fieldName
				);
		}
	}

	/**
		Generate the Java value which is passed to the work unit's method for one parameter.
*/
	private	_744	generateParameterJavaValue
		(
			_330		mb,
			_137	acb,
			int     parmNum
		)
		throws _324
	{
		_34	parameterType = methodParms[ parmNum ];
		_744	accessor = getParameterFieldAccess( mb, acb, parmNum );

		if ( parameterType instanceof _244 )
		{
			_744		external = ( (_244) parameterType ).generateJavaValue( mb, acb, accessor );

			// a primitive parameter of kind 1 gets an explicit cast to its primitive type
			_2659	columnType = signature[ parmNum ];

			// Only category 2 with primitive kind 1 is cast. Every other type is returned exactly
			// as the parameter type generated it.
			if (
					( columnType.getCategory() ==  2 ) &&
					( columnType.getPrimitiveKind() == 1 )
				)
			{
				String				castTypeName = _2659.primitiveNames[ columnType.getPrimitiveKind() ];

				return acb.newCastExpression( castTypeName, external );
			}
			else
			{
				return external;
			}
		}
		else
		{
			return accessor;
		}
	}

	/** Get the field which can access one of the work unit's method parameters */
	private	_744	getParameterFieldAccess
		(
			_330		mb,
			_137	acb,
			int     parmNum
		)
		throws _324
	{
		String	fieldName = PREFIX + parmNum;
		String	parmTypeName = getParameterJavaTypeName( methodParms[ parmNum ] );

		return acb.newFieldAccess
			( acb.thisExpression(), null, fieldName, parmTypeName );
	}

	/**
		Add the fields and methods which log the work unit call to the
		generated class.
<P>
There are two fields which need to be added:
<UL>
<LI>A field which holds the row of the work unit's call parameters</LI>
<LI>A field which holds the constant action</LI>
</UL>
	*/
	private	void	addWorkUnitMembers( _330 mb )
		throws _324
	{
		mb.java();
		
		mb.newFieldDeclaration( 2, "COM.dradevo._49._183", CALL_PARAMETERS );
		mb.newFieldDeclaration( 2, "COM.dradevo._169._2189", CONSTANT_ACTION );

		//
		// Construct the method which logs the call.
		//
		logCallMethod = mb.getClassBuilder().newMethodBuilder
			( 1, "void", LOG_CALL_METHOD );
		logCallMethod.addThrownException( "COM.dradevo._73._324" );
		
		// The parameter code goes in a try block only if the work unit has parameters.
		if ( parameterCount() > 0 ) { logCallTryBlock = logCallMethod.getStatementBlock().newTryBlock(); }

		//
		// Construct the method which writes the log record.
		//
		writeLogRecordMethod = mb.getClassBuilder().newMethodBuilder
			( 1, "void", WRITE_LOG_RECORD_METHOD );
		writeLogRecordMethod.addThrownException( "COM.dradevo._73._324" );
		
		_239		writeLog = writeLogRecordMethod.getStatementBlock();

		// Each log record first reloads the constant action, then starts from a fresh vacuous row.
		// The setColumn statements for each parameter are appended after this assignment.
		assignConstantAction( mb, writeLog );

		_744	constantAction = writeLog.newFieldAccess
			( writeLog.thisExpression(), null, CONSTANT_ACTION, "COM.dradevo._169._2189" );
		_744		message = writeLog.newMethodCall
			(
				constantAction,
				"COM.dradevo._169._2189",
				"makeVacuousRow",
				"COM.dradevo._49._183"
			);
		_221		assignee = writeLog.newFieldTarget
			(
				writeLog.thisExpression(),
				null,
				CALL_PARAMETERS,
				"COM.dradevo._49._183"
			);
		_744		assignment = writeLog.newAssignment( assignee, message );

		writeLog.newStatement( assignment );

		//
		// Make the execute method mark the work unit and log the call.
		//
		_239		executeMethod = mb.getExecuteMethod().getStatementBlock();

		// The execute method assigns the constant action itself before calling markWorkUnit and
		// then the log-call method. Otherwise the field is set only inside the write-log-record
		// method.
		assignConstantAction( mb, executeMethod );
		_744	constantAction1 = executeMethod.newFieldAccess
			( executeMethod.thisExpression(), null, CONSTANT_ACTION, "COM.dradevo._169._2189" );
		_744		markClickMessage = executeMethod.newMethodCall
			(
				constantAction1,
				"COM.dradevo._169._2189",
				"markWorkUnit",
				"void"
			);

		executeMethod.newStatement( markClickMessage );

		_744		logCallMessage = executeMethod.newMethodCall
			(
				executeMethod.thisExpression(),
				null,
				LOG_CALL_METHOD,
				"void"
			);

		executeMethod.newStatement( logCallMessage );
	}

	/** Assign the constantAction field */
	private	void	assignConstantAction
		(
			_330		mb,
			_239		body
		)
	{
		// this.wup_constantAction = (cast) this.getPreparedStatement().getConstantAction();
		_744	temp1 = body.newInterfaceMethodCall
			(
				body.thisExpression(),
				"COM.dradevo._49._1096",
				"getPreparedStatement",
				"COM.dradevo._49._981"
			);
		_744	temp2 = body.newInterfaceMethodCall
			(
				temp1,
				"COM.dradevo._49._981",
				"getConstantAction",
				"COM.dradevo._49._402"
			);

		_744	temp3 = body.newCastExpression( "COM.dradevo._169._2189", temp2 );
		
		_221	assignee = body.newFieldTarget
			(
				body.thisExpression(),
				null,
				CONSTANT_ACTION,
				"COM.dradevo._169._2189"
			);

		body.newStatement( body.newAssignment( assignee,  temp3 ) );
	}

	/**
		Close out the methods needed to support work units.
	*/
	private	void	completeWorkUnitMethods( _330 mb )
		throws _324
	{
		_239		logCallBody;

		if ( parameterCount() > 0 )
		{
			// With parameters, the try block gets a catch for Throwable. The enclosing block is
			// then popped, so the writeLogRecord call lands after the try/catch. Without
			// parameters it goes straight into the method body.
			logCallBody = _303.catchThrowable( logCallTryBlock ).popStatementBlock();
		}
		else
		{
			logCallBody = logCallMethod.getStatementBlock();
		}

		logCallBody.newStatement( logCallBody.newMethodCall
				(
					logCallBody.thisExpression(),
					null,
					WRITE_LOG_RECORD_METHOD,
					"void"
				) );
		// completeMethod appends the return and completes the builder, so nothing may be added to
		// this method afterwards.
		completeMethod( logCallBody, logCallMethod );

		_239		writeRecordBody = writeLogRecordMethod.getStatementBlock();

		// This is the last statement of the write-log-record method. It hands the row, filled by
		// the earlier setColumn statements, to the constant action's logCall.
		_744		constantAction = writeRecordBody.newFieldAccess
			( writeRecordBody.thisExpression(), null, CONSTANT_ACTION, "COM.dradevo._169._2189" );
		_744		callParameters = writeRecordBody.newFieldAccess
			( writeRecordBody.thisExpression(), null, CALL_PARAMETERS, "COM.dradevo._49._183" );
		_744		logRecordMessage = writeRecordBody.newMethodCall
			(
				constantAction,
				"COM.dradevo._169._2189",
				"logCall",
				"void",
				_330.exprArray( callParameters )
			);

		writeRecordBody.newStatement( logRecordMessage );
		completeMethod( writeRecordBody, writeLogRecordMethod );
	}
	
	/** Complete a method */
	private	void	completeMethod( _239 body, _400 mb )
		throws _324
	{
		body.newReturnStatement();
		mb.complete();
	}

	/**
	 * Get the replication type from the replication database context.
	 */
	private	int	replicationType()
		throws _324
	{
		// This assumes a _2021 is registered under "RepDbContext". Otherwise the cast fails.
		_2021	ctx = (_2021) getContextManager().getContext( "RepDbContext" );

		return ctx.getReplicationType();
	}
	
	/**
	 * A null parameter array counts as zero parameters.
	 */
	private	int	parameterCount() { return ( methodParms == null ) ? 0 : methodParms.length; }
	
}
