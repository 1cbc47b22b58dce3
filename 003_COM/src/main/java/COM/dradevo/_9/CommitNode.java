/*
 * Compiles a COMMIT WORK statement: generate emits a call to getCommitResultSet on the result-set
 * factory expression, passing this activation.
 */
package COM.dradevo._9;

import COM.dradevo._21._137;
import COM.dradevo._21._744;
import COM.dradevo._48._168;
import COM.dradevo._48._330;
import COM.dradevo._73._324;
import COM.dradevo._89._701;

public class CommitNode extends _1139
{
	CommitNode(_701 cm)
	{
		super(cm);
	}

	public String toString()
	{
		return "";
	}

	protected String statementToString() {
		return "COMMIT WORK";
	}

	public _744
					generate(_168 acb, _137 mb) throws _324
	{
		// The activation is the emitted call's only argument, and the string gives the call's
		// declared return type.
		return mb.newInterfaceMethodCall(
				acb.getGetResultSetFactoryExpression(mb),
				null,
				"getCommitResultSet",
				"COM.dradevo._23._501",
				_330.exprArray(
							acb.thisAsActivationExpression()));
	}
}
