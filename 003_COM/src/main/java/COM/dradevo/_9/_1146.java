/*
 * Expression node for a named parameter. It keeps only the name and the list to resolve it against
 * until bindExpression runs. Binding looks up the parameter, builds a constant node of the
 * parameter's type via getNullNode, fills it with the parameter's value, binds it and copies its
 * type. getValue and generateExpression rely on the fields set by binding, so they must follow it.
 * Code generation inlines the constant for a _168 class builder and otherwise emits a parameter
 * reference by name, id and type.
 */
package COM.dradevo._9;

import COM.dradevo._12._534;
import COM.dradevo._21._137;
import COM.dradevo._21._744;
import COM.dradevo._48._168;
import COM.dradevo._48._330;
import COM.dradevo._53._736;
import COM.dradevo._53._907;
import COM.dradevo._7._989;
import COM.dradevo._73._324;
import COM.dradevo._99._634;

public class _1146
        extends _842
{
    String parameterName;
    protected _1159 namedParameterList;
    /**
     * Null until bindExpression runs.
     */
    protected _509 constantNode;
    protected _1158 namedParameterNode;

    _1146(String parameterName, _1159 namedParameterList)
    {
        this.parameterName = parameterName;
        this.namedParameterList = namedParameterList;
    }

    public _989 getValue()
    {
        return constantNode.getValue();
    }

    public String toString()
    {
        return "";
    }

    public void printSubNodes(int i)
    {
    }

    public _842 bindExpression(_534 fromList, _736 compilerContext, _858 subqueryList, _512 aggregateList, _960 bindContext)
            throws _324
    {
        // A name missing from the list throws unknownNamedParameter.
        namedParameterNode = namedParameterList.lookupParameterName(parameterName);
        if(namedParameterNode == null)
            throw _634.unknownNamedParameter(parameterName);
        _907 typeId = (_907)namedParameterNode.getParameterType().getTypeId();
        constantNode = getNodeFactory().getNullNode(typeId, compilerContext, getContextManager());
        Object parameterValue = namedParameterNode.getParameterValue();
        if(constantNode instanceof _602)
        {
            // a null data value leaves the null node as it is
            if(!(parameterValue instanceof _989) || !((_989)parameterValue).isNull())
                ((_602)constantNode).setObjectValue(parameterValue);
        } else
        {
            // In this branch the parameter value must be a _989, otherwise the cast fails.
            constantNode.setValue((_989)parameterValue);
        }
        // The bound node replaces the unbound one, and this node takes its type services.
        constantNode = (_509)constantNode.bindExpression(fromList, compilerContext, subqueryList, aggregateList, bindContext);
        setType(constantNode.getTypeServices());
        return this;
    }

    public _744 generateExpression(_330 classBuilder, _137 codeBuilder)
            throws _324
    {
        // Only a _168 builder inlines the bound constant; any other builder resolves the parameter
        // at run time.
        if(classBuilder instanceof _168)
        {
            return constantNode.generateExpression(classBuilder, codeBuilder);
        } else
        {
            return classBuilder.getParameterReference(namedParameterNode.getParameterName(), namedParameterNode.getParameterID(), namedParameterNode.getParameterType(), codeBuilder);
        }
    }
}
