/*
 * Binds a "||" concatenate expression in three stages. It binds both operands, then gives an
 * untyped parameter operand a type inferred from the other operand. Next, each operand whose type
 * is not built in is rebuilt with genSQLJavaSQLTree, and any operand whose type id is not a _773
 * is wrapped in a cast to type 12. Finally the result type comes from the left operand's
 * resolveConcat.
 */
package COM.dradevo._9;

import COM.dradevo._1._773;
import COM.dradevo._12._534;
import COM.dradevo._53._736;
import COM.dradevo._53._907;
import COM.dradevo._73._324;
import COM.dradevo._99._634;

public class _1101
        extends _29
{
    _1101(_842 leftOperand, _842 rightOperand)
    {
        // The same class name is passed for both of the last two arguments.
        super(leftOperand, rightOperand, "||", "concatenate", "COM.dradevo._7._1206", "COM.dradevo._7._1206");
    }

    /**
     * The order matters: parameter inference reads the other operand's bound type, and the cast
     * checks read the types left by the earlier steps.
     */
    public _842 bindExpression(_534 fromList, _736 compilerContext, _858 subqueryList, _512 aggregateList, _960 bindContext) throws _324
    {
        leftOperand = leftOperand.bindExpression(fromList, compilerContext, subqueryList, aggregateList, bindContext);
        rightOperand = rightOperand.bindExpression(fromList, compilerContext, subqueryList, aggregateList, bindContext);
        // an untyped parameter takes a binary type (-3) next to a binary operand, otherwise a character type (12)
        if(leftOperand instanceof _33)
        {
            // When both sides are parameters, neither has a type to infer from, so binding fails.
            if(rightOperand instanceof _33)
                throw _634.binaryOperandsBothParms(operator);
            _907 typeId;
            if(rightOperand.getTypeId().isBinary())
                typeId = compilerContext.getCompilationTypeIdFactory().getBuiltInTypeId(-3);
            else
                typeId = compilerContext.getCompilationTypeIdFactory().getBuiltInTypeId(12);
            ((_33)leftOperand).setDescriptor(compilerContext.getDataTypeServicesFactory().getDataTypeServices(typeId, true, typeId.getMaximumMaximumWidth()), compilerContext);
        }
        // This branch runs only when the left operand is not a parameter, because both being
        // parameters has already thrown, so the left type read here is real.
        if(rightOperand instanceof _33)
        {
            _907 typeId;
            if(leftOperand.getTypeId().isBinary())
                typeId = compilerContext.getCompilationTypeIdFactory().getBuiltInTypeId(-3);
            else
                typeId = compilerContext.getCompilationTypeIdFactory().getBuiltInTypeId(12);
            ((_33)rightOperand).setDescriptor(compilerContext.getDataTypeServicesFactory().getDataTypeServices(typeId, true, typeId.getMaximumMaximumWidth()), compilerContext);
        }
        // Non-built-in types are rewritten first, so the cast checks below see the rewritten node.
        if(!leftOperand.getTypeId().systemBuiltIn())
            leftOperand = leftOperand.genSQLJavaSQLTree(compilerContext);
        if(!rightOperand.getTypeId().systemBuiltIn())
            rightOperand = rightOperand.genSQLJavaSQLTree(compilerContext);
        if(!(leftOperand.getTypeId() instanceof _773))
        {
            // The cast width comes from getCastToCharWidth on the operand's own type services. The
            // operand is already bound, so bindCastNodeOnly binds just the new cast node.
            leftOperand = getNodeFactory().getCastNode(leftOperand, compilerContext.getDataTypeServicesFactory().getDataTypeServices(compilerContext.getCompilationTypeIdFactory().getBuiltInTypeId(12), true, leftOperand.getTypeId().getCastToCharWidth(leftOperand.getTypeServices())), getContextManager());
            ((_857)leftOperand).bindCastNodeOnly(compilerContext);
        }
        if(!(rightOperand.getTypeId() instanceof _773))
        {
            rightOperand = getNodeFactory().getCastNode(rightOperand, compilerContext.getDataTypeServicesFactory().getDataTypeServices(compilerContext.getCompilationTypeIdFactory().getBuiltInTypeId(12), true, rightOperand.getTypeId().getCastToCharWidth(rightOperand.getTypeServices())), getContextManager());
            ((_857)rightOperand).bindCastNodeOnly(compilerContext);
        }
        // Both operands are now _773 types, so the left type id can combine both type services
        // into the result type.
        setType(leftOperand.getTypeId().resolveConcat(compilerContext.getDataTypeServicesFactory(), leftOperand.getTypeServices(), rightOperand.getTypeServices()));
        // The left operand's interface name is used for both sides.
        setLeftRightInterfaceType(leftOperand.getTypeId().interfaceName());
        return this;
    }
}
