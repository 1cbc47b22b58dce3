package COM.dradevo._179;

import COM.dradevo._21._137;
import COM.dradevo._21._744;
import COM.dradevo._48._168;
import COM.dradevo._48._330;
import COM.dradevo._73._324;
import COM.dradevo._89._701;
import COM.dradevo._9._947;

/**
	A statement node for REFRESH
*/

public class RefreshStatementNode extends _947
{
	/**
	 * Initializer for a RefreshStatementNode
	 */
    RefreshStatementNode(_701 cm)
    {
        super(cm);
    }

	public String toString()
	{
        // Always empty; the statement's text comes from statementToString instead.
        return "";
	}

	protected String  statementToString()
	{ return "REFRESH"; }

	public _744 generate(_168 a,
									   _137 mb)
							throws _324
	{
		// The generated code calls getRefreshResultSet on the result set factory, passing this
		// activation as its only argument.
		return mb.newInterfaceMethodCall(a.getGetResultSetFactoryExpression(mb),null, "getRefreshResultSet", "COM.dradevo._23._501",
										 _330.exprArray(a.thisAsActivationExpression()));
	}

	/**
	 * Return the type of activation this statement
	 * node needs.
	 *
	 * @return the activation kind
	 */
	protected int activationKind()
	{
		return 0;
	}

	/**
	 * Tells the caller whether this statement needs a savepoint.
	 *
	 */
	public boolean needsSavepoint() { return false; }
}
