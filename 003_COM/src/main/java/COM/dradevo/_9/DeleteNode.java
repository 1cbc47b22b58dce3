package COM.dradevo._9;

import COM.dradevo._109._848;
import COM.dradevo._12._534;
import COM.dradevo._21._137;
import COM.dradevo._21._744;
import COM.dradevo._24._606;
import COM.dradevo._27._1194;
import COM.dradevo._27._194;
import COM.dradevo._48._168;
import COM.dradevo._48._330;
import COM.dradevo._49._183;
import COM.dradevo._49._402;
import COM.dradevo._5._2348;
import COM.dradevo._53._736;
import COM.dradevo._73._324;
import COM.dradevo._89._701;
import COM.dradevo._99._634;

/**
 * A DeleteNode is the top node (after the cursor node) in a DELETE query.
 */
public class DeleteNode extends _335 {

	public static final String COLUMNNAME = "###RowLocationToDelete";
	protected _848 targetTableDescriptor;
	public _534 dataDictionary;

	protected boolean				deferred = false;
	protected _183	emptyHeapRow;
	protected _853  targetTable;
    protected _2348 fkInfo;
	protected _606         readColsBitSet;
  
	/**
	 * Constructor for a DeleteNode
	 *
	 * @param targetTableName	The name of the table to delete from
	 * @param resultSet	The result set to delete rows from
	 * @param cm	The context manager
	 */
	public DeleteNode(_841 targetTableName,
						_935 resultSet,
						_701 cm) {
		super(resultSet,cm);
		this.targetTableName = targetTableName;
	}

	/**
	 * Return the type of statement.
	 *
	 * @return the type of statement (3 for DELETE)
	 */
	protected final int getStatementType() {
		return 3;
	}

	/**
	 * Return the value for this nodes statement type
	 * to be used in the argument list to a call to a 
	 * execute dml result set.
	 */
    protected String statementToString()
	{ return "DELETE"; }

	/**
	 * Bind this DeleteNode.  This means looking up the target table,
	 * checking that it can be deleted from, binding the expressions and
	 * constraints, and deciding whether the delete must be deferred.
	 *
	 * @return	This node.
	 *
	 * @exception _324 on error.
	 */

	public _1194 bind() throws _324 {
		_194 compilerContext = getCompilerContext();
		getNodeFactory().getFromList(getContextManager());

		_841 cultn = null;	
        _968  cn = null;
		_736  tcf =
			getLanguageConnectionContext().getTypeCompilationFactory();

		/*
		** Get the dataDictionary, we'll need it.
		*/
        dataDictionary = getDataDictionary();

		super.bindTables(dataDictionary);
					
		/* The target is either a cursor or a base table.
		 * If it is a cursor, get the underlying base table name.
		 */
		targetTable = (_853) ((_845) resultSet).fromList.front();
		if (targetTable instanceof _968)
		{
			cn = (_968) targetTable;
			cultn = cn.getBaseCursorTargetTableName();
		}
			
		/*
		** If the user has specified a different target name than is
		** in the cursor, throw an exception.
		*/
		if (targetTableName == null)
		{
			// With no explicit target name, the name comes from the cursor. cultn is only non-null
			// when the front table is a cursor.
			targetTableName = cultn;
		}
		else if (cultn != null && ! targetTableName.equals(cultn))
		{
			// cn is non-null here, because cultn is only set in the cursor branch above.
			throw _634.cursorDeleteMismatch
				(targetTableName.getFullTableName(),
				 cn.getCursorName().getCursorName());
		}
		// Only the table part of the name is used for the lookup. The schema comes from
		// getSchemaDescriptor.
		targetTableDescriptor = dataDictionary.getTableDescriptor(targetTableName.getTableName(), getSchemaDescriptor());
		/*
		** Can't delete from a view (table type 2).
		*/
		if (targetTableDescriptor.getTableType()
										== 2)
		{
			throw _634.viewNotUpdateable
									(targetTableName.getFullTableName());
		}
		
		/*
		** Can't delete from a SYSTEM table (table type 1).
		*/
		if (targetTableDescriptor.getTableType()
									== 1)
		{
			throw _634.updateSystemTableAttempted
			(targetTableName.getFullTableName());
		}
		
		compilerContext.createDependency(targetTableDescriptor);

		_942 afterColumns = null;
		/*
		** Start with all of the columns.
		*/

		_942 dependentResultColumns = new _942();
		_1037 allResultColumns = getResultColumnList(
					dataDictionary,
                    compilerContext,
					targetTableName,
					targetTableDescriptor, dependentResultColumns);
		/*
		** Expand the column list with the columns that have to be read.
		*/

		readColsBitSet = getReadMap(dataDictionary,
									targetTableDescriptor);

		afterColumns = allResultColumns.addColsToList(dataDictionary,
							dependentResultColumns, readColsBitSet);
		// If every column is read, no read map is needed.
		boolean isColumnReferenced = true;
		int maxColumnID = targetTableDescriptor.getMaxColumnID(dataDictionary);
		// Column ids run from 1 to maxColumnID, so bit 0 is never checked. The loop stops at the
		// first column that is not read. If maxColumnID is 0, isColumnReferenced stays true and
		// the map is dropped.
		for (int i = 1; i <= maxColumnID;i++) {
		    isColumnReferenced = readColsBitSet.get(i);
		    if (!isColumnReferenced)
		    	break;
		}
		// A null read map means every column is read. The constant action below passes null on as
		// null.
		if (isColumnReferenced)
			readColsBitSet = null;

		emptyHeapRow = targetTableDescriptor.getEmptyExecRow(dataDictionary, getContextManager());
		
		/*
		** Add a generated column for the current row location.
		*/
		_363 node =
			getNodeFactory().getCurrentRowLocationNode(getContextManager());
		_507 rc = getNodeFactory().getResultColumn(
									DeleteNode.COLUMNNAME, 
									node,
									getContextManager());
		rc.markGenerated();
		// The row location column is appended after all the table columns. It is set on the result
		// set before bindExpressions so that it is bound together with them.
		afterColumns.addResultColumn(rc);
		resultSet.setResultColumns(afterColumns);
		super.bindExpressions(dataDictionary, tcf);

		/*
		** Bind untyped nulls to the result columns.
		*/
		resultSet.getResultColumns().bindUntypedNullsToResultColumns(afterColumns);
        // The generated column is bound to its expression only after the untyped nulls in the list
        // have been typed.
        rc.bindResultColumnToExpression(dataDictionary);
		
		/* bind the constraints */
		bindConstraints(dataDictionary,
						getNodeFactory(),
						targetTableDescriptor,
						null,
						getNamedParameters(dataDictionary),
						afterColumns,
						null,
						readColsBitSet,
						false);

		/*
		** If there is a subquery of the target table in the query, then
		** the delete must be deferred, so that the target table is not
		** updated while being "subscanned".
		*/
		if (resultSet.subqueryReferencesBaseTable(targetTableDescriptor.getTableName())
			|| requiresDeferredRIProcessing())
		{
			deferred = true;
		}

		return this;
	}

	/**
	 * Compile constants that Execution will use.
	 *
	 * @return the constant action for this delete
	 *
	 * @exception _324 Thrown on failure
	 */
	public _402 makeConstantAction() throws _324
	{
		int					lockMode;

		// The lock mode is taken from the source result set at the time the constant action is
		// built.
		lockMode = resultSet.updateTargetLockMode();

		return getGenericConstantActionFactory().getDeleteConstantAction(

			targetTableDescriptor.getHeapConglomerateId(dataDictionary),
			indicesToMaintain,
			indexConglomerateNumbers, 
			emptyHeapRow,
			deferred,
			false,
			targetTableDescriptor.getUUID(),
			lockMode,
			null,
			null,
			null,
			0L,
			null,
			null,
			getFKInfo(),
			readColsBitSet == null ? null : new _606(readColsBitSet),
			null);
	}
	
	/**
	 * Code generation for delete.  Generates a call to the result set
	 * factory's getDeleteResultSet, passing the source result set, the
	 * constant action of the prepared statement and this activation.
	 *
	 * @return		The expression for the delete result set.
	 *
	 * @exception _324 Thrown on error
	 */
	public _744 generate(_168 acb, _137 mb) throws _324
	{
		generateParameterValueSet(acb);

		acb.newFieldDeclaration(2,
								"COM.dradevo._49._485",
								"RowLocationResultSet");

		_744 deleteResultSet = mb.newInterfaceMethodCall(
				acb.getGetResultSetFactoryExpression(mb),
				null,
				"getDeleteResultSet",
				"COM.dradevo._23._501",
				_330.exprArray(
					resultSet.generate(acb, mb),
					mb.newInterfaceMethodCall(
						mb.newInterfaceMethodCall(mb.thisExpression(),
							"COM.dradevo._49._1096",
							"getPreparedStatement",
							"COM.dradevo._49._981"),
						"COM.dradevo._49._981",
						"getConstantAction",
						"COM.dradevo._49._402"),
					acb.thisAsActivationExpression()));
		
		generateParameterHolders(acb);
	   
		return deleteResultSet;
	}



	/**
	 * Return a read map from the read columns
	 *
	 *	@param	dataDictionary data dictionary to find descriptor for index cols 
	 *	@param	baseTable	TableDescriptor of the base table
	 *	@return a read map from the read columns
	 *	@exception _324  Thrown on failure
	 */
	public _606 getReadMap
	    (
			_534			dataDictionary, 
			_848					baseTable
		) throws _324
	{
		final int columnCount = baseTable.getMaxColumnID(dataDictionary);
		// The size is columnCount + 1 so that the highest column id, used directly as a bit index,
		// fits. For example, 5 columns need bits 1 to 5, which takes a size of 6.
		_606	readMap = new _606( columnCount + 1 );
        // readMap is passed in empty and filled here. The loop in bind decides whether it is kept.
        getAffectedIndexes (dataDictionary, baseTable, null, readMap);
		
		return readMap;
	}
} // end of class DeleteNode
