package COM.dradevo._21;

import COM.dradevo._73._324;
/**
 * Written from the classes that implement it and the calls made on it.
 */
public interface _239
{
	public void addStatement(_747 statement);

	public void addVariableDeclaration(_370 v);

	public _239 newCatchBlock(_337 caughtThrowable);

	public void newReturnStatement();

	public void newReturnStatement(_744 e);

	public void newStatement(_744 e);

	public void newThrowStatement(_744 e);

	public _239 newTryBlock();

	public _337 newExceptionDeclaration(String a, String b);

	public Object newVariableAccess(_239 a, String b);

	public Object superExpression() throws _324;

	public _744 thisExpression();

	public _744 newIntegerLiteral(int a) throws _324;

	public _744 newAssignment(_221 a, _744 b);

	public _744 newCastExpression(String a, _744 b);

	public _744 newMethodCall(_744 a, String b, String c, String d) throws _324;

	public _744 newInterfaceMethodCall(_744 a, String b, String c, String d) throws _324;

	public _239 popStatementBlock();
}
