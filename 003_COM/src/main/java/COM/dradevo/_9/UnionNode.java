package COM.dradevo._9;

import COM.dradevo._12._368;
import COM.dradevo._12._534;
import COM.dradevo._21._137;
import COM.dradevo._21._744;
import COM.dradevo._23._543;
import COM.dradevo._24._540;
import COM.dradevo._27._1186;
import COM.dradevo._27._2141;
import COM.dradevo._27._768;
import COM.dradevo._27._88;
import COM.dradevo._27._96;
import COM.dradevo._48._168;
import COM.dradevo._48._330;
import COM.dradevo._53._736;
import COM.dradevo._53._907;
import COM.dradevo._7._55;
import COM.dradevo._73._324;
import COM.dradevo._89._701;
import COM.dradevo._99._634;
import COM.objectspace.jgl.DListIterator;

/**
 * A set operation over two result sets. Its result columns are a copy of the left side's. Without
 * ALL, duplicate removal is added as a DISTINCT wrapper when access paths are modified.
 */
public
class UnionNode extends _1046
{
    boolean all;
    boolean tableConstructor;
	boolean topTableConstructor = false;
	private boolean pathsModified = false;
	private _827 orderByList;

	public UnionNode(_935 leftResult, _935 rightResult,
					 boolean all, boolean tableConstructor,
					 _701 cm)
					throws _324

	{
		super(leftResult, rightResult, cm);
		this.all = all;
		this.tableConstructor = tableConstructor;
		// Column names come from the left side from construction on. bindUnionResultColumns takes
		// a fresh copy once the sides are bound.
		resultColumns = leftResultSet.getResultColumns().copyListAndObjects();
	}

	/**
	 * Mark this UnionNode as the top node of a table constructor.
	 *
	 * @see _1046#bindExpressions
	 */
	public void markTopTableConstructor() {
		topTableConstructor = true;
	}

	/**
	 * Does this UnionNode markup a table constructor?
	 *
	 * @return true if we have marked this as a table constructor
	 */
	boolean tableConstructor() {
		return tableConstructor;
	}

	/**
	 * Reject ? parameters, unless this is a table constructor.
	 * @throws _324 Thrown on error
	 */
	public void rejectParameters()
		throws _324
	{
		if (!tableConstructor()) {
			super.rejectParameters();
		}
	}

	/**
	 * Set the type of all the ?-parameters in every row of this
	 * table constructor. Does nothing if this is not a table constructor.
	 *
	 * @param rclToBind result column list to take the types from
	 * @param typeFactory used for type resolution 
	 * @throws _324 Thrown on error
	 */
	void setParamTypes(_942 rclToBind,
									_736 typeFactory)
			throws _324
	{
		// A table constructor is a left-deep chain of UnionNodes. Each right child is one row and
		// the leftmost non-union node is the first row, so the walk visits every row once, last
		// row first. Every row must be a _289 or the cast fails.
		if (!tableConstructor())
			return;
		_935 currentResultSetNode = this;
		UnionNode uNode;
		while (currentResultSetNode instanceof UnionNode) {
			uNode = (UnionNode)currentResultSetNode;
			((_289)uNode.rightResultSet).setParamTypes(rclToBind,
														typeFactory);
			currentResultSetNode = uNode.leftResultSet;
		}
		((_289)currentResultSetNode).setParamTypes(
								rclToBind, typeFactory);
	}

	public _96 optimizeIt
	(
		_1186 optimizer,
		_768 predList,
		_96 outerCost,
		_2141				wherePredicates
	)
		throws _324
	{
		/*
		** Optimize the children, then this node.
		*/
		leftResultSet = optimizeSource(optimizer, leftResultSet, null, outerCost);
		rightResultSet = optimizeSource(optimizer, rightResultSet, null, outerCost);

		
		// The following assumes zero cost for the union itself
		_96 unionCost = getCostEstimate(optimizer);
		// The union itself adds no cost. The estimate starts from the left side's cost and row
		// count, then has the right side's estimate added into it.
		unionCost.setCost(leftResultSet.costEstimate.getEstimatedCost(), leftResultSet.costEstimate.rowCount());
		unionCost.add(rightResultSet.costEstimate, unionCost);

		getCurrentAccessPath().getJoinStrategy().
			estimateCost
			(
				this,
				predList,
				null,
				outerCost, 
				optimizer,
				unionCost
			);

		optimizer.considerCost(this, predList, unionCost, outerCost);

		return unionCost;
	}

  public _88 modifyAccessPath(_540 outerTables)
    throws _324
  {
    _88 ap = super.modifyAccessPath(outerTables);

    // Once the wrapper has been built, return what the superclass produced instead of wrapping
    // again.
    if (pathsModified) return ap;

    return (_88) applyDistinctOrOrderBy();
  }

  public _935 modifyAccessPaths()
    throws _324
  {
    _935 rs  = super.modifyAccessPaths();

    // the guard flag keeps DISTINCT / ORDER BY from being applied twice
    if (pathsModified) return rs;

    return applyDistinctOrOrderBy();
  }

  private _935 applyDistinctOrOrderBy()
      throws _324
  {
    _935 result = this;

    // The flag is set before any wrapper is built, so a call made while building returns this node
    // unwrapped.
    if (pathsModified)
      return this;
    else
      pathsModified = true;

      resultColumns.isExactTypeAndLengthMatch(leftResultSet.getResultColumns());
      resultColumns.isExactTypeAndLengthMatch(rightResultSet.getResultColumns());

      if (!all)
      {
        // When column types differ, the union is normalized first, so the DISTINCT compares rows
        // in the common result types.
        if (!columnTypesAndLengthsMatch())
        {
          result = genNormalizeResultSetNode(this);
        }
        // The DISTINCT sits on a project-restrict over the union, and the table map is cloned so
        // it is not shared with this node. Setting all afterwards marks duplicate removal as
        // handled by the wrapper.
        result = getNodeFactory().getDistinctNode((_1083) result.genProjectRestrict(), false, getContextManager());
        result.setReferencedTableMap((_540) referencedTableMap.clone());
        all = true;
      }

      // apply ORDER BY AFTER applying DISTINCT
      if (orderByList != null) {
        result = getNodeFactory().getOrderByNode(result, orderByList, getContextManager());
      }

    return result;
  }

	public String toString()
	{
		return "";
	}

	/**
	 * Bind this expression.  This means binding the sub-expressions,
	 * and, for the top node of a table constructor, setting the types
	 * of the ?-parameters in every row.
	 *
	 * @param cc		The context for this compiler
	 * @param typeTree	A tree of the actual type bindings  
	 * @param fsp		The FromList to use when binding
	 * @throws _324		Thrown on error
	 *
	 */
	public void bindExpressions(
								_534 cc,
								_736 typeTree,
								_858 fsp
								)
							throws _324
	{
		super.bindExpressions(cc, typeTree, fsp);

		// Parameter types are inferred only on the top node of a table constructor, and not when
		// it feeds an INSERT.
		if (topTableConstructor && !insertSource)
		{
			_55[] types = new _55[leftResultSet.getResultColumns().size()];

			_935 currentResultSetNode = this;
			UnionNode uNode;
			int filledParams = 0;
			// First pass: each column takes the type of the first non-parameter value met,
			// scanning rows from last to first. filledParams counts the columns typed and never
			// exceeds types.length.
			while (currentResultSetNode instanceof UnionNode) {
				uNode = (UnionNode)currentResultSetNode;
				filledParams += getParamColumnTypes(types,
						(_289)uNode.rightResultSet);
				currentResultSetNode = uNode.leftResultSet;
			}
			filledParams += getParamColumnTypes(types,
							(_289)currentResultSetNode);

			// Example: VALUES (?, 1), (?, 2) has two columns but fills only one, so it is
			// rejected.
			if (filledParams < types.length)
			{
				// some column is a parameter in every row
				throw _634.tableConstructorAllParamColumn();
			}
			// Second pass: every ? in every row gets the type found for its column. After the
			// check above, no entry of types is null.
			currentResultSetNode = this;
			while (currentResultSetNode instanceof UnionNode) {
				uNode = (UnionNode)currentResultSetNode;
				setParamColumnTypes(types,
						(_289)uNode.rightResultSet, typeTree);
				currentResultSetNode = uNode.leftResultSet;
			}
			setParamColumnTypes(types,
							(_289)currentResultSetNode, typeTree);
		}
	}

	/**
	 * Bind the result columns for this ResultSetNode to a base table.
	 * This is useful for joins, which have their RCL bound initially
	 * to the RCL for the left result set.
	 *
	 * @param fromListParam		FromList to use when binding result columns.
	 *
	 * @throws _324		Thrown on error
	 */

	public void bindResultColumns(_858 fromListParam)
							throws _324
	{
		super.bindResultColumns(fromListParam);
		bindUnionResultColumns();
	}

	/**
	 * Bind the result columns for this ResultSetNode to a base table.
	 * This is useful for joins, which have their RCL bound initially
	 * to the RCL for the left result set.
	 *
	 * @param cc					The context for this compiler
	 * @param targetTableDescriptor TableDescriptor for table that RCL
	 *								is getting bound to.
	 * @param targetRCL				If null, then all columns are getting bound.
	 *								If not null, then only a particular set
	 *								of columns are getting bound.  
	 * @param outerFromList			The outer from list
	 * @param fromListParam		FromList to use when binding result columns.
	 *
	 * @throws _324		Thrown on error
	 */

	public void bindResultColumns(_534 cc,
								  _368 targetTableDescriptor,
								  _942 targetRCL,
								  _274 outerFromList,
								  _858 fromListParam)
							throws _324
	{
		super.bindResultColumns(cc, targetTableDescriptor, targetRCL, outerFromList,
				fromListParam);
		bindUnionResultColumns();
	}

	private void bindUnionResultColumns()
		throws _324
	{
		// Both sides must have the same number of columns, or the error is thrown before any
		// column is combined.
		if (leftResultSet.getResultColumns().size() !=
				rightResultSet.getResultColumns().size())
		{
			throw _634.unionUnmatchedColumns();
		}

		/*
		** The columns names always come from the left side.  Make a copy
		** so that the names don't change if there are changes to the
		** left side.
		*/
		resultColumns = leftResultSet.getResultColumns().copyListAndObjects();

			// The right side's columns, with this node's table number and level, set up the union
			// result expression of each column.
			resultColumns.setUnionResultExpression(
				rightResultSet.getResultColumns(),
				tableNumber, level);
	}


	/**
	 * Bind any untyped null nodes to the types in the given RCL.
	 * With no RCL given, each side is bound to its own RCL.
	 *
	 * @param bindingRCL			The RCL with the types to bind to.
	 *
	 * @throws _324
	 */
	public void bindUntypedNullsToResultColumns(_942 bindingRCL)
		throws _324
	{
		// With no binding list, each side binds its untyped nulls to its own columns. Otherwise
		// both sides use the given list.
		if (bindingRCL == null)
		{
			_942 rightRCL = rightResultSet.getResultColumns();
			_942 leftRCL = leftResultSet.getResultColumns();
			leftResultSet.bindUntypedNullsToResultColumns(leftRCL);
			rightResultSet.bindUntypedNullsToResultColumns(rightRCL);
		}
		else
		{
			leftResultSet.bindUntypedNullsToResultColumns(bindingRCL);
			rightResultSet.bindUntypedNullsToResultColumns(bindingRCL);
		}
	}

	/**
	 * Fill the still empty entries of the _55[] with the types of
	 * the non-parameter columns of the given _289.
	 * 
	 * @param parameterTypes _55[] to fill
	 * @param rsn _289 to work from
	 * @return Number of parameter columns filled in this pass
	 */
	int getParamColumnTypes(_55[] parameterTypes,
							_289 rsn)
	{
		int notNullCount = 0;
		int i;

		// Only entries still null are filled, so a type from a row visited earlier is never
		// replaced. Parameter columns leave their entry null for a later row. rsn must have at
		// least parameterTypes.length columns.
		for (i = 0; i < parameterTypes.length; i++)
		{
			if (parameterTypes[i] == null)
			{
				_507 rc =
									(_507) rsn.
									getResultColumns().at(i);
				if (rc.getExpression() instanceof _33)
				{
					continue;
				}
				else
				{
					parameterTypes[i] = rc.getExpressionType();
					notNullCount++;
				}
			}
		}
		return notNullCount;
	}

	/**
	 * Set the type of the _33 for each column in the
	 * given _289.
	 * 
	 * @param parameterTypes _55[] to fill from
	 * @param rsn _289 to work from
	 * @param typeFactory _736 to encode type parameters
	 */
	void setParamColumnTypes(_55[] parameterTypes,
								_289 rsn,
								_736 typeFactory)
					throws _324
	{
		// The iterator index is 0-based, matching the positions in parameterTypes.
		DListIterator rcls = rsn.getResultColumns().begin();
		while (!rcls.atEnd())
		{
			_507 rc = (_507) rcls.get();
			if (rc.getExpression()
					instanceof _33) {
				((_33)rc.getExpression()).setDescriptor(
							parameterTypes[rcls.index()], typeFactory);
			}
			rcls.advance();
		}
	}

    /**
	 * Bind the expressions in the selectnodes.
	 *
	 * @param cc		The context for this compiler
	 * @param typeTree	A tree of the actual type bindings  
	 * @param fsp		The FromList to use when binding
	 * @throws _324		Thrown on error
	 *
	 */
	public void bindExpressionsWithTables(
								_534 cc,
								_736 typeTree,
								_858 fsp
								)
							throws _324
	{
		super.bindExpressionsWithTables(cc, typeTree, fsp);
	}

	/**
	 * Bind the target expressions of both sides of this UnionNode.
	 *
	 * @param cc		The context for this compiler
	 * @param typeTree	A tree of the actual type bindings  
	 * @param fsp		The FromList to use when binding
	 * @throws _324		Thrown on error
	 *
	 */
	public void bindTargetExpressions(
								_534 cc,
								_736 typeTree,
								_858 fsp
								)
							throws _324
	{
		leftResultSet.bindTargetExpressions(cc, typeTree, fsp);
		rightResultSet.bindTargetExpressions(cc, typeTree, fsp);		
	}

	/** @see _935#pushOrderByList */
	void pushOrderByList(_827 orderByList)
	{
		// Kept until preprocess may drop it. Otherwise applyDistinctOrOrderBy places an ORDER BY
		// node above the DISTINCT.
		this.orderByList = orderByList;
	}

	/**
	 * Preprocess both children and combine their referenced table maps.
	 *
	 */
	public _935 preprocess(
		 _534 cc,
		_736 typeTree,
		int numTables,
	    _830 gbl,
		_858 fromList)
		throws _324
	{

	 	UnionNode result = this;

		// Both children are preprocessed first, so their table maps are current before they are
		// combined.
		leftResultSet = leftResultSet.preprocess(cc, typeTree,
									numTables, gbl, fromList);
		rightResultSet = rightResultSet.preprocess(cc, typeTree,
								 numTables, gbl, fromList);

		// start from the left _540 and add the tables of the right
		referencedTableMap =
				(_540) leftResultSet.
					getReferencedTableMap().
						clone();
		// The clone keeps the left side's map unchanged while the right side's tables are or'ed
		// in.
		referencedTableMap.or(rightResultSet.getReferencedTableMap());

		/* For a non-ALL union, drop an all-ascending ORDER BY that is a
		 * prefix of the result columns.
		 */
		if (!all && orderByList != null && orderByList.allAscending() && orderByList.isInOrderPrefix(resultColumns))
		{
		  orderByList = null;
		}

		return result;
	}

    /**
	 * Ensure that this node has a ResultColumn with the columns we
	 * need.
	 *
	 * @return the new ProjectRestrictNode.
	 * @throws _324		Thrown on error
	 *
	 */
	public _935 ensurePredicateList(int numTables)
			throws _324
	{
		return genProjectRestrict(numTables);
	}

	/**
	 * @see _935#verifySelectStarSubquery
	 */
	public void verifySelectStarSubquery(_858 fromList,
											int numTables)
			throws _324
	{
		leftResultSet.verifySelectStarSubquery
							(fromList, numTables);
		rightResultSet.verifySelectStarSubquery
							(fromList, numTables);
	}

    /**
	 * Return a named FromTable from the left side of this UnionNode, if any.
	 *
	 * @param name The exposed name
	 * @param schema Schema name
	 * @param exposedName Whether the name is an exposed name or table name.
	 * @return The FromTable, if any.
	 * @exception _324 Thrown on error
	 * @see _935#getFromTableByName(String,String,boolean)
	 */
	_853 getFromTableByName(
			String	 		name,
			String 			schema,
			boolean 		exposedName)
		throws _324
	{
		// Only the left side is searched, so tables that appear only on the right side are never
		// found by name here.
		return leftResultSet.getFromTableByName(name, schema, exposedName);
	}

	/**
	 * Set the result of this node and of both sides to boolean true.
	 *
	 * @param typeFactory Descriptor factory
	 * @param checkHomonyms Are there homonyms in the RCL of 
	 * the underlying subqueries?
	 * @throws _324 Throws exception on error
	 */
	public void setResultToBooleanTrueNode(_736 typeFactory,
											boolean checkHomonyms)
			throws _324
	{
		super.setResultToBooleanTrueNode(typeFactory, checkHomonyms);
		leftResultSet.setResultToBooleanTrueNode(typeFactory, checkHomonyms);
		rightResultSet.setResultToBooleanTrueNode(typeFactory, checkHomonyms);
	}

	/**
	 * Build a result column list for an INSERT into the given table:
	 * mapped columns refer to this node's result columns, the others
	 * get a null of the column's type.
	 *
	 *	@param columnCount	Number of columns in the target table
	 *	@param colMap	For each target column, the 0-based source column, or -1
	 * 	@param cc The _534
	 * 	@param tab The _368
	 *	@param typeTree	Type factory
	 *	@return A project-restrict node over this node with the new list
	 *	@exception _324	Thrown on error
	 */
	public _935 enhanceRCLForInsert(
						  int columnCount,
						  int     [] colMap,
						  _534 cc,
						  _368 tab,
								_736 typeTree) throws _324
	{

		_942 newRCL =
								getNodeFactory().getResultColumnList(getContextManager());

		resultColumns.size();
		// colMap holds a 0-based source position for each target column, or -1 for none, and needs
		// at least columnCount entries. Example: columnCount 3 with colMap {1, -1, 0} makes column
		// 1 read source position 2, column 2 a typed null, and column 3 read source position 1.
		for (int index = 0; index < columnCount; index++)
		{
			_507 resultColumn;
			if (colMap[index] != -1) {
				// getResultColumn uses a 1-based position
				_507 derivedColumn =
									resultColumns.getResultColumn(colMap[index]+1);
				_933 cr =
									getNodeFactory().getColumnReference(
											derivedColumn.getName(),
											null,
											getContextManager());
				// The reference points directly at this node's result column, at nesting and
				// source level 0, with its type copied.
				cr.setSource(derivedColumn);
				cr.setType(derivedColumn.getExpressionType());
				cr.setNestingLevel(0);
				cr.setSourceLevel(0);
	
				resultColumn = 
									getNodeFactory().getResultColumn(
											derivedColumn.getType(),
											cr, getContextManager());
			} else {
				// create a null result column of the correct type
				_543 dts = cc.getColumnDescriptor(tab, index + 1).getType();
				// Column descriptor positions are 1-based, hence index + 1 above.
				resultColumn =
									getNodeFactory().getResultColumn(
											dts,
									getNodeFactory().getNullNode((_907) dts.getTypeId(), 
											typeTree, getContextManager()), getContextManager());
			}
			newRCL.addResultColumn(resultColumn);
		}

		/* Wrap this node in a project-restrict node */
		return
									getNodeFactory().getProjectRestrictNode(
											this,
											newRCL,
											null,
											null,
											null,
											null,
											getContextManager());
	}

	/**
	 * A UNION is never flattenable in a from subquery.
	 */
	public boolean flattenableInFromSubquery(_858 fromList)
	{
		return false;
	}

	/**
	 * The result of this node is materialized.
	 */
	public boolean performMaterialization()
	{
		return true;
	}

	/**
	 * Generate the code for the union result set, normalizing either
	 * side whose columns do not exactly match the result columns.
	 *
	 * @param acbi  The ActivationClassBuilder for the class
	 *			being built
	 * @param mb the method  for the execute() method to be
	 *			built
	 * @throws _324  	Thrown on error
	 *
	 * @return		The expression for the union result set
	 */
	public _744
				generate(	_168 acbi,
									_137 mb)
								throws _324
	{
		_744	leftResult;
		_744	rightResult;

		assignResultSetNumber();

		// the right side is generated before the left side
		rightResult = rightResultSet.generate(acbi, mb);
		leftResult = leftResultSet.generate(acbi, mb);
		
		// A side whose column types or lengths differ from the union's result columns is wrapped
		// in a normalization result set with its own number, so both inputs deliver rows in the
		// union's types.
		if (!resultColumns.isExactTypeAndLengthMatch(leftResultSet.getResultColumns()))
		{
		  leftResult = generateNormalizationResultSet (acbi, mb, leftResult, getCompilerContext().getNextResultSetNumber(),makeResultDescription());
		}
    
        if (!resultColumns.isExactTypeAndLengthMatch(rightResultSet.getResultColumns()))
        {
          rightResult = generateNormalizationResultSet (acbi, mb, rightResult, getCompilerContext().getNextResultSetNumber(), makeResultDescription());
        }
		
        // The optimizer's row count and cost estimates are passed through as literals.
        return
            mb.newInterfaceMethodCall(
                    acbi.getGetResultSetFactoryExpression(mb),
                    null,
                    "getUnionResultSet",
                    "COM.dradevo._49._405",
                    _330.exprArray(
                        leftResult,
                        rightResult,
                        acbi.thisAsActivationExpression(),
                        mb.newIntegerLiteral(resultSetNumber),
                        // optimizer est rowcount
                        mb.newDoubleLiteral(costEstimate.rowCount()),
                        // optimizer est cost
                        mb.newDoubleLiteral(costEstimate.getEstimatedCost()),
                        closeMethodArgument(acbi, mb)
                    ));
	}
}
