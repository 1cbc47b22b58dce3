package COM.dradevo._48;

import COM.dradevo._21._137;
import COM.dradevo._21._744;
import COM.dradevo._73._324;

/**
 * Written from the calls made on it.
 */
public interface _168
{
	public _744 getGetResultSetFactoryExpression(_137 a) throws _324;
	public Object newFieldDeclaration(int a, String b, String c) throws _324;
	public _744 thisAsActivationExpression() throws _324;
}
