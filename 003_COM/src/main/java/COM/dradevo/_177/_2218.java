package COM.dradevo._177;

import COM.dradevo._21._137;
import COM.dradevo._21._239;
import COM.dradevo._21._400;
import COM.dradevo._21._744;
import COM.dradevo._27._194;
import COM.dradevo._48._330;
import COM.dradevo._7._55;
import COM.dradevo._73._1011;
import COM.dradevo._73._324;
import COM.dradevo._89._701;

/**
  This class is a specialization of the generic code generator for generating
  a class to evaluate constraints.  
  */

public class _2218 extends _330
{
	/**
	 * Name of the field in the generated class's base that stuffConstraintEvaluator assigns.
	 */
	private static final String CHECK_CONSTRAINT = "checkConstraint";

    /**
      Create a _2218.
      */

	public _2218(String classNamePrefix, _701 factory)
                                throws _324
	{
		// The compiler context is looked up by name from the factory. The second superclass
		// argument is null.
		super(classNamePrefix,
				null,
				(_194) factory.getContext("CompilerContext"));
	}

    /**
      Get the package name for the generated class.

	  @return	String	"COM.telvarel.repexe."
	  */

	public String getPackageName()
	{
		return "COM.telvarel.repexe.";
    }

    /**
      Get the base class name for the generated class.

	  @return	String	"COM.dradevo._5._732"
	  */
	public String getBaseClassName() 
	{
		return "COM.dradevo._5._732";
	}

    /**
      Row count is always 1 for a constraint.

	  @return	int	1
      */
	public int getRowCount() throws _324
	{
		 return 1;
	}


   /**
     Not interesting for a constraint.
     */

	public void setNumSubqueries() throws _324
	{
		return;
	}


   /**
     Not used for a constraint.
     */

	public _400 beginExecuteMethod() throws _324
	{
		// Returns null, so callers must not emit statements into the result.
		return null;
	}


   /**
     Not used for a constraint.
     */

	public void finishExecuteMethod(_744 what, boolean parameterized) throws _324 
	{
		return;
	}

   /**
     Not used for a constraint.
     */

	public _744 getParameterReference(String parameterLabel,
                                                    int reuseLevel,
												   _55 parmNode,
                    			                   _137 cb)
				throws _324
	{
		// Constraint expressions take no parameters here, so any request fails.
		throw _1011.featureNotImplemented();
	}


    /**
      Store a reference to the evaluator for a check constraint with the
	  check constraint evaluator.

      @param userExprFun	The method whose reference is stored

      @exception _324		Standard Cloudscape errors
      */

	public void stuffConstraintEvaluator(_400 userExprFun) throws _324
  	{
		// The statement goes into the generated constructor, so the assignment runs every time the
		// generated class is instantiated.
		_239 constructor = getConstructor().getStatementBlock();
		_744 refExpr = getMethodReference(constructor, userExprFun);
		// The assignment goes through super to the inherited field, which is typed as
		// COM.dradevo._34._113.
		constructor.newStatement(constructor.newAssignment(constructor.newFieldTarget(
		        constructor.superExpression(), null, 
				CHECK_CONSTRAINT, "COM.dradevo._34._113"), 
				refExpr));
	}

    /**
      Stuff a name and method reference for a check constraint.

      @param userExprFun	The method whose reference is pushed as an argument

      @exception _324		Standard Cloudscape errors
      */

	public void stuffConstraintReference(_400 userExprFun) throws _324
  	{
  		_239 constructor = getConstructor().getStatementBlock();
		_744 refExpr = getMethodReference(constructor, userExprFun);
		// Each call adds one addCheckConstraint call on this. The calls run in the order this
		// method was called.
		constructor.newStatement(constructor.newMethodCall(
		       constructor.thisExpression(), "COM.dradevo._169._2225", 
			   "addCheckConstraint", "void", _330.exprArray(refExpr)));
	}

    /**
      Allocate an array to hold the check constraints.

      @param count	Number of constraints for this table/row

      @exception _324		Standard Cloudscape errors
      */

	public void allocateCheckArray(int count) throws _324
  	{
  		// Constructor statements run in the order they are added. Calls emitted before this one
  		// therefore run before the array is allocated.
  		_239 constructor = getConstructor().getStatementBlock();
		_744 lengthExpr = constructor.newIntegerLiteral(count);
		constructor.newStatement(constructor.newMethodCall(constructor.thisExpression(),
			"COM.dradevo._169._2225", "allocateCheckArray", "void", _330.exprArray(lengthExpr)));	   	    
	}

    /**
      Finish the class.

      @exception _324		Standard Cloudscape errors.
      */

	public void finishClass() throws _324
	{
	 	// Only the constructor is closed; no execute method is generated.
	 	finishConstructor();
	}                  
}
