/*
 * Constant node for a BOOLEAN literal that holds either the given value or the type's null value.
 * When the superclass produces no expression, generateExpression emits that value as a boolean
 * literal.
 */
package COM.dradevo._9;

import COM.dradevo._21._137;
import COM.dradevo._21._744;
import COM.dradevo._48._330;
import COM.dradevo._53._736;
import COM.dradevo._73._324;

public class _1102
        extends _509
{
    _1102(Boolean literal, _736 compilerContext)
            throws _324
    {
        super(compilerContext, compilerContext.getCompilationTypeIdFactory().getBuiltInTypeId("BOOLEAN"), true, 1);
        // A null Boolean becomes the type's SQL null, not false.
        if(literal == null)
            setValue(getTypeServices().getNull(getTypeServices().getTypeId()));
        else
            setValue(getTypeServices().getDataValue(literal.booleanValue()));
    }

    public _744 generateExpression(_330 classBuilder, _137 codeBuilder)
            throws _324
    {
        _744 expression = super.generateExpression(classBuilder, codeBuilder);
        // Falls back to emitting the stored value directly as a literal.
        if(expression == null)
            expression = super.generateValue(classBuilder, codeBuilder, codeBuilder.newBooleanLiteral(value.getBoolean()));
        return expression;
    }
}
