package COM.dradevo._21;

/**
 * Written from the classes that implement it and the calls made on it.
 */
public interface _239 extends _137
{
	public void addStatement(_747 statement);

	public void addVariableDeclaration(_370 v);

	public _239 newCatchBlock(_337 caughtThrowable);

	public void newReturnStatement();

	/** The call of the superclass no-argument constructor. */
	public _744 newSuperCall();

	public void newReturnStatement(_744 e);

	public void newStatement(_744 e);

	public void newThrowStatement(_744 e);

	public _239 newTryBlock();

	public _337 newExceptionDeclaration(String a, String b);

	public _744 newVariableAccess(_239 a, String b);

	public _744 superExpression();

	public _239 popStatementBlock();
}
