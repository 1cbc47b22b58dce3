/*
 * Wraps a bit-string constant held in the inherited value field and exposes its bits, length and
 * raw bytes. generateExpression first defers to the superclass. Only when that returns null does
 * it emit a factory getBit call, which rebuilds the constant from its hex text and bit length.
 */
package COM.dradevo._9;

import COM.dradevo._21._137;
import COM.dradevo._21._744;
import COM.dradevo._24._101;
import COM.dradevo._48._330;
import COM.dradevo._53._736;
import COM.dradevo._53._907;
import COM.dradevo._73._324;

public class BitConstant extends _509 {

    BitConstant(_907 bc, _736 itype) throws _324 {
	super(itype, bc, true, 0);
    }

    public _101 getBit() throws _324 {
	return value.getBit();
    }

    public int getLength() throws _324 {
	return value.getLength();
    }

    public Object getConstantValueAsObject() throws _324 {
	return value.getBit().getByteArray();
    }

    public _744 generateExpression(_330 md,
                                                 _137 fty)
	throws _324 {

	_744 result =
	    super.generateExpression(md, fty);
	// A null result means the superclass built no expression, so the fallback below recreates the
	// value at run time.
	if (result == null) {
	    result = super.generateValue(md, fty,
                    fty.newInterfaceMethodCall(md.getDataValueFactory(fty), 
                                "COM.dradevo._7._46",
				"getBit",
                                "COM.dradevo._24._101",
                _330
                    .exprArray(fty
                              .newStringLiteral(getBit().toHexString()),
                              fty.newIntegerLiteral(getBit().getLength())
                              )));
	}

	return result;
    }
}
