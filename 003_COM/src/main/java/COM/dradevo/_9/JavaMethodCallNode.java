package COM.dradevo._9;

import COM.dradevo._12._534;
import COM.dradevo._21._137;
import COM.dradevo._21._744;
import COM.dradevo._24._540;
import COM.dradevo._27._1187;
import COM.dradevo._27._1188;
import COM.dradevo._48._330;
import COM.dradevo._53._736;
import COM.dradevo._73._324;
import COM.dradevo._89._701;
import COM.dradevo._99._634;

import java.lang.reflect.Modifier;

/**
 * A JavaMethodCallNode represents a call to a named Java method
 * with a specific receiver expression.
 */

public class JavaMethodCallNode extends _1104
{
    _34 receiver;
    private boolean isStatic;

    /**
     * Constructor for a JavaMethodCallNode.
     *
     * @param methodName Method name
     * @param receiver The receiver expression
     * @param cm The context manager
     *
     * @exception _324 Thrown on error
     */
    JavaMethodCallNode(String methodName,
                                     _842 receiver,
                                     _701 cm)
	    throws _324
	{
		super(methodName);
		setContextManager(cm);

        // In either branch the receiver ends up a _34 built from the given expression.
        if (receiver instanceof _21)
            this.receiver = ((_21) receiver).getJavaValueNode();
        else
            this.receiver = getNodeFactory().getSQLToJavaValueNode(receiver, getContextManager());
	}
	
	/**
	 * Bind this expression.  This means binding the sub-expressions,
	 * as well as figuring out what the return type is for this expression.
	 *
	 * @param dataDictionary	The data dictionary to use for binding
	 * @param fromList			The FROM list to use for binding
	 *
     * @exception _324 Thrown on error
	 */

	public	void	bindExpression(
			_534 dataDictionary,
			_736 fromList,
			_858 wherePredicates,
            _512  havingClause,
            _960  whereSubquerys)
		throws _324
	{
		// An untyped parameter cannot be used as a receiver.
		if (receiver instanceof _244) {
			// This check runs before any binding, while the parameter still has no type.
			_842 realReceiver = ((_244) receiver).getSQLValueNode();
			if (realReceiver instanceof _33 &&
				((_33)realReceiver).getTypeServices() == null)
				throw _634.parameterReceiver(methodName);
		}
		super.bindExpression(dataDictionary, fromList,
							 wherePredicates, havingClause,  whereSubquerys);

		// The receiver must be bound before its Java type name is read by the primitive check and
		// by method resolution.
		receiver.bindExpression(dataDictionary, fromList, wherePredicates, havingClause,
								whereSubquerys);

		// A primitive receiver has no methods to call, so it is rejected here.
		if (getClassFactory().getClassInspector().primitiveType(receiver.getJavaTypeName()))
			throw _634.primitiveReceiver(methodName, receiver.getJavaTypeName());

        resolveMethodCall((receiver.getJavaTypeName()), false);

        // This is set only once binding has resolved method. generateExpression depends on both
        // isStatic and method.
        isStatic = Modifier.isStatic(method.getModifiers());
	
	}

	public boolean categorize(_540 referencedColumns) throws _324
	{
		// The result is true only if this node and the receiver both return true. The leading
		// "true &&" has no effect.
		boolean referencesSessionSchema = true && super.categorize(referencedColumns);
		if (receiver != null)
			referencesSessionSchema = (referencesSessionSchema &&
					receiver.categorize(referencedColumns));
		return referencesSessionSchema;
	}

	public void remapColumnReferences()
	{
		super.remapColumnReferences();
		if (receiver != null)
			receiver.remapColumnReferences();
	}
	public void unRemapColumnReferences()
	{
		super.unRemapColumnReferences();
		if (receiver != null)
			receiver.unRemapColumnReferences();
	}

	/* Remap the receiver's column references to expressions, then the rest
	 * of the node.
	 */
	public _34 remapColumnReferencesToExpressions()
                                                   throws _324
	{
		if (receiver != null)
			receiver.remapColumnReferencesToExpressions();
		return super.remapColumnReferencesToExpressions();
	}

	/**
	 * Nothing to print.
	 */
	public void printSubNodes(int depth) {
	}

	/**
	 * Preprocess an expression tree.
	 * @param fromList     List of tables
	 * @param numTables Number of tables
	 */

	public void preprocess(_534 dataDictionary,
		_736 fromList,
		int numTables,
		_858 wherePredicates,
		_512 gbl,
		_1176 dde)
		throws _324
	{

		super.preprocess(dataDictionary, fromList, numTables, wherePredicates, gbl, dde);

		// Unlike the remap methods, preprocess and getTablesReferenced use receiver without
		// checking for null.
		receiver.preprocess(dataDictionary, fromList, numTables, wherePredicates, gbl, dde);

	}

	/**
	 * Create the list of tables referenced by a this routine call
	 *
	 * @param tableList	The list to build
	 */

	void getTablesReferenced(_540 tableList)
	{
		super.getTablesReferenced(tableList);
		receiver.getTablesReferenced(tableList);
	}
		
			
	/**
	 * Generate the code to evaluate this expression
	 *
	 * @param ecb	the expression to hang the code off of
     *
     * @exception _324 Thrown on error
	 */

	public _744 generateExpression(_330 ecb, _137 mb)
        throws _324
    {
        _744 receiverExpr = null;


        receiverExpr = receiver.generateExpression(ecb, mb);

        Class declaredClass = method.getDeclaringClass();
        
        _744 e;
        // The interface test comes first, so any method declared on an interface uses the
        // interface call form even if it is static.
        if (declaredClass.isInterface()) {
            e = mb.newInterfaceMethodCall(receiverExpr,
                    declaredClass.getName(), methodName, 
                    getJavaTypeName(),
                    generateParameters(ecb, mb));
        }
        else if (this.isStatic) {
            // receiverExpr is generated above in every case and is still passed for static calls.
            e = mb.newStaticMethodCall(receiverExpr,
                    declaredClass.getName(), methodName, 
                    getJavaTypeName(),
                    generateParameters(ecb, mb));
        }
        else {
            e = mb.newMethodCall(receiverExpr,
                    declaredClass.getName(), methodName,
                    getJavaTypeName(),
                    generateParameters(ecb, mb));
        }
        
		
		return e;

	}

    public _1188 accept(_1187 v)
        throws _324
    {
        // When children are skipped, only this node is visited and the receiver is left unchanged.
        if (v.skipChildren(this)) {
            return v.visit(this);
        }

        // The receiver is visited after the superclass's children and is replaced by whatever the
        // visitor returns.
        _1188 ret = super.accept(v);
        // receiver may be null
        if (receiver != null && ! v.stopTraversal())
            receiver = (_34) receiver.accept(v);
        return ret;
    }

}
