/*
 * Binds and generates SQL substring. Binding types any untyped operands, turns non-built-in
 * operand types into SQL trees, checks the source type, and picks a VARCHAR result for character
 * input or VARBINARY for binary input. Other kinds of input are first cast to VARCHAR, except type
 * OTHER, which is rejected. Generation calls the named method on the source value with start,
 * length, a holder field and the character-based flag, and stores the result in that field.
 */
package COM.dradevo._9;

import COM.dradevo._12._534;
import COM.dradevo._21._137;
import COM.dradevo._21._744;
import COM.dradevo._23._523;
import COM.dradevo._27._1187;
import COM.dradevo._27._1188;
import COM.dradevo._48._330;
import COM.dradevo._53._736;
import COM.dradevo._53._907;
import COM.dradevo._73._324;
import COM.dradevo._99._634;

import java.sql.Types;

/**
 * This node represents the substring operator.
 *
 */
public class _2268 extends _2396
{
    private boolean characterBased; //true to create Substring
    /**
     * Constructor for a substring node.
     *
     * @param source		The string to take the substring of.
     * @param start		The start position.
     * @param length		The length, may be null.
     * @param cb		Whether the substring is character based.
     */

    _2268(
        _842 source,
        _842 start,
        _842 length,
        boolean cb)
    {
        super(source, start, length,
              "substring", "substring",
              "COM.dradevo._7._1206",
              "COM.dradevo._7._1206",
              "COM.dradevo._7._16",
              "COM.dradevo._7._16");
              // Passed as the last argument of the generated call.
              characterBased = cb;
    }
	 /**
     * Convert this object to a String.  See comments in _842.Java
     * for how this should be done for tree printing.
     *
     * @return		This object as a String
     */

    public String toString()
    {
        return "";
    }

    public void printSubNodes(int depth)
    {
    }

    public _842 bindExpression( _534 dd, _736 cc, _858 tf, _512 sq, _960 pc)
        throws _324
    {
        // Defaults to VARCHAR and is replaced only when the source is binary.
        _907 charidtype = cc.getCompilationTypeIdFactory().getBuiltInTypeId(Types.VARCHAR);

        // The superclass binds the operands first, so the type checks below can read their type
        // ids.
        super.bindExpression( dd, cc, tf, sq, pc);

        // Gives an untyped source a nullable VARCHAR type whose maximum width is
        // Integer.MAX_VALUE.
        if (receiver instanceof _33)
            ((_33)receiver).setDescriptor(
                    cc.getDataTypeServicesFactory().getDataTypeServices(
                        cc.getCompilationTypeIdFactory().getBuiltInTypeId(Types.VARCHAR),
                        true, Integer.MAX_VALUE), cc);

        // Gives an untyped start position a nullable INTEGER type with precision 10, scale 0 and
        // width 4.
        if (leftOperand instanceof _33)
            ((_33)leftOperand).setDescriptor(
                    cc.getDataTypeServicesFactory().getDataTypeServices(
                    cc.getCompilationTypeIdFactory().getBuiltInTypeId(Types.INTEGER),
                        10,0,true,4), cc);

        if (rightOperand instanceof _33)
            ((_33)rightOperand).setDescriptor(
                    cc.getDataTypeServicesFactory().getDataTypeServices(
                    cc.getCompilationTypeIdFactory().getBuiltInTypeId(Types.INTEGER),
                        10, 0,true,4), cc);

        if (!receiver.getTypeId().systemBuiltIn())
            receiver = receiver.genSQLJavaSQLTree(cc);

        if (!leftOperand.getTypeId().systemBuiltIn())
            leftOperand = leftOperand.genSQLJavaSQLTree(cc);

        // The length is optional, so it is checked for null here, while the start position is not.
        if (rightOperand != null)
            {
                if (!rightOperand.getTypeId().systemBuiltIn())
                    rightOperand = rightOperand.genSQLJavaSQLTree(cc);
            }

        // input must be character or possible to convert
        _523 sourceTypeId = receiver.getTypeId();
        // For example, a CHAR(10) source keeps VARCHAR and gives a result whose maximum width is
        // 10, while a BINARY source switches the result to VARBINARY.
        switch (sourceTypeId.getJDBCTypeId())
            {

            case Types.LONGVARBINARY:
            case Types.VARBINARY:
            case Types.BINARY:
                charidtype = cc.getCompilationTypeIdFactory().getBuiltInTypeId(Types.VARBINARY);
                break;
            case Types.LONGVARCHAR:
            case Types.CHAR:
            case Types.VARCHAR:

                break;
            case Types.OTHER:
                // Sources of type OTHER are refused with a bad-type error for "substring".
                throw _634.unaryFunctionBadType("substring",
                                                sourceTypeId.getSQLTypeName());
            default:

                // Any other type, such as a number, is cast to a nullable VARCHAR as wide as its
                // character form, and the cast is bound at once so that its type can be read.
                receiver = getNodeFactory().getCastNode(receiver,
                                                         cc.getDataTypeServicesFactory().getDataTypeServices(cc.getCompilationTypeIdFactory().getBuiltInTypeId(Types.VARCHAR),
                                                                          true, sourceTypeId.getCastToCharWidth(receiver.getTypeServices())), getContextManager());
                ((_857) receiver).bindCastNodeOnly(cc);
                sourceTypeId = receiver.getTypeId();
            }

        // result will be VARCHAR if input is char, otherwise VARBINARY
        setType(cc.getDataTypeServicesFactory().getDataTypeServices(charidtype,
                                                                 true, receiver.getTypeServices().getMaximumWidth()));

        return this;
    }

    public _744 generateExpression( _330 mb, _137 cb)
        throws _324
    {

        _744 theExpr = null;

        _744 receiverExpr = receiver.generateExpression(mb, cb);


        _744 leftExpr = leftOperand.generateExpression(mb, cb);
        _744 rightExpr;

        // With no length, a null literal of the right operand's interface type is passed, so the
        // call always gets the same arguments.
        if (rightOperand != null)
            rightExpr = cb.newUpCastExpression(rightInterfaceType,rightOperand.generateExpression(mb, cb));
        else
            rightExpr = cb.newNullLiteral(rightInterfaceType);

        // This field holds the result and is passed into the call as well.
        String resultField = mb.newFieldDeclaration(2,
                                                resultInterfaceType);


        _744 castMethodCall = cb.newInterfaceMethodCall( cb.newUpCastExpression(
                                    receiverInterfaceType,receiverExpr),
                                    receiverInterfaceType,
                                    methodName,
                                    resultInterfaceType,
                                    _330.exprArray(cb.newUpCastExpression(leftInterfaceType,leftExpr), rightExpr,
                                    cb.newFieldAccess(cb.thisExpression(),
                                                         null, resultField, resultInterfaceType),
                                    cb.newBooleanLiteral(characterBased)));

        // The value of the whole expression is the call's result after it is assigned to the
        // field.
        return cb.newAssignment(cb.newFieldTarget(cb.thisExpression(),
                                                   null,
                                                   resultField, resultInterfaceType), castMethodCall);

    }


	public _1188 accept
	(
		_1187 visitor
   	) 
		throws _324
	{
		// Visits this node before its children.
		_1188 ret_node = visitor.visit( this );
		
		if( visitor.skipChildren( this ) )
			return ret_node;
		
        // Each child is replaced by the node the visitor returns, and traversal stops as soon as
        // the visitor asks it to.
        if( receiver != null && ! visitor.stopTraversal())
            receiver = (_842) receiver.accept( visitor );

        if( leftOperand != null && ! visitor.stopTraversal())
            leftOperand = (_842) leftOperand.accept( visitor );

        if( rightOperand != null && ! visitor.stopTraversal())
            rightOperand = (_842) rightOperand.accept( visitor );

		return ret_node;
	}

}
