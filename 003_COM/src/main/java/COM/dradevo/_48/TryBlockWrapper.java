/*
 * Redirects statements and variable declarations into a try block opened in the delegate's
 * statement block, while name and thrown-exception requests pass to the delegate; complete then
 * adds a Throwable catch and completes the delegate.
 */
package COM.dradevo._48;

import COM.dradevo._21._239;
import COM.dradevo._21._370;
import COM.dradevo._21._400;
import COM.dradevo._21._747;

public class TryBlockWrapper implements _400
{
    _400 delegate;

    _239 tryBlock;

    public TryBlockWrapper(_330 _method, _400 delegate_, String name)
    {
        _method.java();
        delegate = delegate_;
        // Created once here, so all later statements land inside it; needs delegate already
        // assigned.
        tryBlock = delegate.getStatementBlock().newTryBlock();
    }

    public void addThrownException(String typeName)
    {
        delegate.addThrownException(typeName);
    }

    public void addStatement(_747 statement)
    {
        tryBlock.addStatement(statement);
    }

    public void addVariableDeclaration(_370 varDecl)
    {
        tryBlock.addVariableDeclaration(varDecl);
    }

    public String getName()
    {
        return delegate.getName();
    }

    public _239 getStatementBlock()
    {
        return tryBlock;
    }

    public void complete()
    {
        // The catch is added before the delegate completes, closing the try first.
        catchThrowable(tryBlock);
        delegate.complete();
    }

    // Adds a catch block for Throwable that rethrows it through unexpectedUserException.
    public static _239 catchThrowable(_239 tryBlock)
    {
        _239 result;

        // The catch variable is named t, which the throw below reads back by that name.
        result = tryBlock.newCatchBlock(tryBlock.newExceptionDeclaration("java.lang.Throwable", "t"));
        result.newThrowStatement(
            result.newStaticMethodCall(
                "COM.dradevo._99._634",
                "unexpectedUserException",
                "COM.dradevo._73._324",
                _330.exprArray(result.newVariableAccess(result, "t"))));
        return result;
    }

}
