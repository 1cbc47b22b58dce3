/*
 * Constant node holding a long value. One constructor stores a given long under built-in type -5;
 * the other takes a caller-supplied type id and stores no value. The getters and
 * generateExpression all read the stored value, falling back to a long literal when the superclass
 * yields no expression.
 */
package COM.dradevo._9;

import COM.dradevo._21._137;
import COM.dradevo._21._744;
import COM.dradevo._48._330;
import COM.dradevo._53._736;
import COM.dradevo._53._907;
import COM.dradevo._73._324;

public class _1124
        extends _509
{
    _1124(long longValue, _736 compilerContext)
            throws _324
    {
        super(compilerContext, compilerContext.getCompilationTypeIdFactory().getBuiltInTypeId(-5), 19, 0, false, 8);
        setValue(getTypeServices().getDataValue(longValue));
    }

    /**
     * No value is set here, so getLong, getLength and getConstantValueAsObject need a value stored
     * before they are called.
     */
    _1124(_907 typeId, _736 compilerContext)
            throws _324
    {
        super(compilerContext, typeId, 19, 0, true, 8);
    }

    public long getLong()
            throws _324
    {
        return value.getLong();
    }

    public int getLength()
            throws _324
    {
        return value.getLength();
    }

    public Object getConstantValueAsObject()
            throws _324
    {
        // Boxes the stored long so callers get an Object.
        return new Long(value.getLong());
    }

    public _744 generateExpression(_330 classBuilder, _137 codeBuilder)
            throws _324
    {
        _744 expression = super.generateExpression(classBuilder, codeBuilder);
        // Emits the long value as a literal when the superclass produces no expression.
        if(expression == null)
            expression = super.generateValue(classBuilder, codeBuilder, codeBuilder.newLongLiteral(getLong()));
        return expression;
    }
}
