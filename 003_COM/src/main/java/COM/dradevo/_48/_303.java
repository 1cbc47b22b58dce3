package COM.dradevo._48;

import COM.dradevo._21._239;
import COM.dradevo._21._370;
import COM.dradevo._21._400;
import COM.dradevo._21._747;

/**
 * Wraps a method so that its body runs inside a try block whose catch is added on completion.
 */
public class
_303
	implements _400
{
    _400 mb;
    _239 tryBlock;


	/**
	 * Construct a method that will carry out this method from a try block.
	 **  A catch of Throwable is added when the method is completed. */
	public
	_303( _330 owner, _400 method, String name)
	{
		owner.java();
		this.mb   = method;

		_239 methodSB = method.getStatementBlock();
		this.tryBlock = methodSB.newTryBlock();
	}

	/**
	 * Goes to the wrapped method's signature, not the try block.
	 */
	public void addThrownException( String exceptionCN ) {
		mb.addThrownException( exceptionCN);
	}

	public void      addStatement( _747 statement )
	{ tryBlock.addStatement( statement); }

	public void      addVariableDeclaration( _370 varDecl )
	{ tryBlock.addVariableDeclaration( varDecl); }

	public String   getName() { return mb.getName(); }
    /**
     * Callers receive the try block, so anything they add is covered by the catch.
     */
    public _239 getStatementBlock() { return tryBlock; }

	/**
	 * The catch must be added before the wrapped method is completed.
	 */
	public void complete()
	{
		_239 sbib = tryBlock;
		catchThrowable(sbib);
		mb.complete();
	}

	/**
	 * Add a catch of Throwable that rethrows it as an unexpected
	 * user exception.
	 */
	public static _239 catchThrowable( _239 block)
	{
		_239 catchBlock = block.newCatchBlock(
			block.newExceptionDeclaration("java.lang.Throwable", "t"));
		catchBlock.newThrowStatement(
			catchBlock.newStaticMethodCall(	"COM.dradevo._99._634",
				"unexpectedUserException", "COM.dradevo._73._324",
				_330.exprArray(catchBlock.newVariableAccess(
					catchBlock, "t"))));
		return catchBlock;
	}
}
