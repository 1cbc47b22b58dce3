package COM.dradevo._9;

import COM.dradevo._12._534;
import COM.dradevo._21._137;
import COM.dradevo._21._744;
import COM.dradevo._24._540;
import COM.dradevo._27._1187;
import COM.dradevo._27._1188;
import COM.dradevo._34._451;
import COM.dradevo._48._330;
import COM.dradevo._53._736;
import COM.dradevo._73._324;
import COM.dradevo._99._634;

/**
 * Boolean test of whether the operand's value, as a Java object, is an instance of javaClassName;
 * the class name is checked at bind time and used as is in generated code.
 */
public class _948 extends _510
{
	String          javaClassName;
	_842 operand;

	_948(_842 operand,
                       String          javaClassName)
	{
		this.operand = operand;
		this.javaClassName = javaClassName;
	}

	/**
	  @return		An empty String
	 */
	public String toString()
	{
		return "";
	}

	/**
	  Prints nothing.
	  @param depth		The indentation level for printing, in spaces
	 */
	public void printSubNodes(int depth)
	{
	}
	/**
		Set the clause of this expression. Sets it for this node and its children.
	*/
	public void setClause(int clause)
	{
		// The operand must carry the same clause as this node, so the setting is passed down.
		super.setClause(clause);
		operand.setClause(clause);
	}

	/**
	  Bind this expression.   

	  @param fromList			The FROM list for the query.
	  @param compilerContext	The compiler context.
	  @param subqueryList		The subquery list being built as we find subqueries
	  @param groupList			The group by list
	  @param aggregates			The aggregate list being built as we find AggregateNodes

	  @return		The new top of the expression tree.

	 @exception _324
	 */
	public _842 bindExpression(
							_534 fromList,
							_736 compilerContext,
							_858	subqueryList,
							_512		  groupList,
							_960 aggregates
							)
		throws _324
	{
		// NOTE: instanceOf operand cannot have parameters, there is no context (type)
		// available (at generateExpression time) for the parameter.
		//
		operand = operand.bindExpression(fromList, compilerContext, subqueryList, groupList, aggregates);

		/* We always return a boolean */
		setType(compilerContext.getDataTypeServicesFactory().getDataTypeServices(compilerContext.getCompilationTypeIdFactory().getBuiltInTypeId("BOOLEAN"), false, 1));

		// The class must be accessible and must not be a primitive type, since the generated
		// instanceof needs a reference type; either failure ends binding with an error.
		_451 classInspector =
            getClassFactory().getClassInspector();

		if (! classInspector.accessible(javaClassName)) {
			throw _634.typeDoesntExist2
                (javaClassName, null);
        }

		if (classInspector.primitiveType(javaClassName)) {
			throw _634.
                typeDoesntExist3(javaClassName, null);
        }

		// An operand of this type always ends binding with the error thrown by bindParameter,
		// because no Java type is known for it here.
		if (operand instanceof _33) {
			bindParameter(compilerContext);
        }

		return this;
	}

	/**
	 * Preprocess the operand of this expression.
	 *
	 * @return	This node.
	 * @exception _324			Thrown on error
	 */
	public _842 preprocess(_534 fromList, _736 compilerContext, int numTables,
							_858 outerFromList, _512 groupList, _1176 outerSubqueryList)
		throws _324
	{
		// Reassigned because preprocessing may return a different node to stand in for the
		// operand.
		operand = operand.preprocess(fromList, compilerContext, numTables, outerFromList, groupList, outerSubqueryList);
		return this;
	}

	/**
	 * Categorize this predicate by building a bit map of the
	 * referenced tables of the operand.
	 *
	 * @param referencedTabs	JBitSet with bit map of referenced FromTables
	 * @return boolean		The result of categorizing the operand.
	 */
	public boolean categorize(_540 referencedTabs)
		throws _324
	{
		return operand.categorize(referencedTabs);
	}

	/** 
	 * @inheritDoc 
	 */
	public void remapColumnReferences()
	{
		operand.remapColumnReferences();
	}

	/** 
	 * @inheritDoc 
	 */
	public void unRemapColumnReferences()
	{
		operand.unRemapColumnReferences();
	}

	/**
	 * Remap the column references of the operand to expressions.
	 *
	 * @return	This node.
	 * @exception _324			Thrown on error
	 */
	public _842 remapColumnReferencesToExpressions()
		throws _324
	{
		operand = operand.remapColumnReferencesToExpressions();
		return this;
	}

	/**
	 * Collect the tables referenced by the operand.
	 *
	 * @param referencedTabs	JBitSet with bit map of referenced FromTables
	 */
	void getTablesReferenced(_540 referencedTabs)
	{
		operand.getTablesReferenced(referencedTabs);
	}

	/**
	 * Return the variant type for the underlying expression.
	 *
	 * @return	The variant type for the underlying expression.
	 * @exception _324			Thrown on error
	 */
	protected int getOrderableVariantType()
		throws _324
	{
		return operand.getOrderableVariantType();
	}


	/**
		Bind a ? parameter. Instanceof must be implicitly cast to Boolean, but
		we don't know the parameter's java type at bind time. As a result, throw
		an exception.

		@exception _324 Always.
	 */
	void bindParameter( _736 compilerContext) throws _324
	{
		// Always throws, so a caller never continues past this call.
		throw _634.unaryOperandParm("instanceof");
	}

	/**
	  Return an Expression representing this expression tree.

	  @param acb	The ActivationClassBuilder for the class we're building
	  @param mb		The MethodBuilder the expression will go into


	  @return		An expression that evaluates to the correct boolean.

	  @exception _324		Thrown on error
	 */

	public _744 generateExpression(_330 acb,
											   _137 mb)
									throws _324
	{
		_744	genOperand;

		// The operand's code is generated first; its value is then read with getObject so the
		// instanceof check works on a plain Object.
		genOperand = operand.generateExpression(acb, mb);

		/*
			Get the operand as a java object and check if
			it's of the given java type.  The result is a
			boolean data value with its value set to the result.
		*/
		genOperand =
			mb.newInterfaceMethodCall(
				genOperand,
				"COM.dradevo._23._526",
				"getObject",
				"java.lang.Object");
		

		/* Get the field holding the data type for this node. */
		String typeName = getTypeId().interfaceName();

		// The result holder lives in a field of the generated class. The field's current value is
		// passed to getDataValue and the returned value is stored back, so each evaluation hands
		// in the holder left by the previous one.
		_744 dataTypeField =
            acb.getDataValueFactory(
                mb);

        String dvdField =
            acb.newFieldDeclaration
                (2, typeName);

        _744 dvdFieldRef =
            mb.newFieldAccess
                (mb.thisExpression(),
                 null,
                 dvdField,
                 typeName);


		/*
			Get the DataValueDescriptor for the type.
		 */
		_744 dvdValue =
			mb.newInterfaceMethodCall(
				dataTypeField,
				"COM.dradevo._7._46",
				"getDataValue",
				typeName,
				_330.
					exprArray
						(dvdFieldRef));

		// The assignment is itself the receiver of setValue, so storing the holder and setting the
		// boolean happen in one expression.
		dvdValue =
			mb.newAssignment(
				mb.newFieldTarget
					(mb.thisExpression(),
					 null,
					 dvdField,
					 typeName),
				dvdValue);


		/*
				dts.setValue(instanceofOperand)
		*/


		genOperand =
			mb.newInterfaceMethodCall(
				dvdValue,
				typeName,
				"setValue",
				typeName,
				_330.exprArray
					(mb.newInstanceofOperation
						(genOperand,
						 javaClassName)));


		return genOperand;
	}

	/**
	 * Accept a visitor, and call v.visit()
	 * on child nodes as necessary.  
	 * 
	 * @param v the visitor
	 *
	 * @return the visitable node
	 *
	 * @exception _324 if an error occurs on the way down or up the tree
	 */
	public _1188 accept(_1187 v) 
		throws _324
	{
		_1188 returnNode = v.visit(this); 

		// When the visitor skips children, the operand is left untouched and not visited.
		if (v.skipChildren(this))
		{
			return returnNode;
		}
		
		// Reassigned because the visitor may replace the operand; nothing is visited once the
		// visitor asks to stop.
		if (operand != null && ! v.stopTraversal())
		{
		    operand = (_842)operand.accept(v);
		}

		return returnNode;
	}
}
