/*
 * Holds a decimal SQL constant built either from a BigDecimal or from a bare type id. When the
 * superclass produces no expression for it, it emits code that rebuilds the value from its string
 * form.
 */
package COM.dradevo._9;

import COM.dradevo._1._10;
import COM.dradevo._21._137;
import COM.dradevo._21._744;
import COM.dradevo._48._330;
import COM.dradevo._53._736;
import COM.dradevo._53._907;
import COM.dradevo._73._324;

import java.math.BigDecimal;

public class SQLDecimalConstant extends _1167 {
    SQLDecimalConstant(BigDecimal val, _736 cm) throws _324 {
        // A null val passes scale 0 and length 0. Otherwise length counts the characters of
        // val.toString(), so 12.50 gives scale 2 and length 5.
        super(cm, cm.getCompilationTypeIdFactory().getBuiltInTypeId(3), _10.getPrecision(val), (val == null) ? 0 : val.scale(), true, (val == null) ? 0 : val.toString().length());
        this.setValue(this.getTypeServices().getDataValue(val));
    }

    SQLDecimalConstant(_907 typeId, _736 cm) throws _324 {
        super(cm, typeId, 18, 0, true, 2147483647);
    }

    public _10 getSQLDecimal() throws _324 {
        // The cast throws ClassCastException if the stored value is not a _10.
        return (_10) this.value;
    }

    public int getLength() throws _324 {
        return this.value.getLength();
    }

    public Object getConstantValueAsObject() throws _324 {
        return this.value;
    }

    @Override
    public _744 generateExpression(_330 acb, _137 mb) throws _324 {
        _744 expr = super.generateExpression(acb, mb);
        if (expr == null) {
            // Fall back to building the value as new BigDecimal(String)
            expr = super.generateValue(acb, mb, mb.newNewExpression("java.math.BigDecimal", _330.exprArray(mb.newStringLiteral(value.toString()))));
        }
        return expr;
    }
}
