/*
 * A DataSetException for bad dates whose message is wrapped in brackets, so "x" becomes "[x]".
 */
package weblogic.db.jdbc;

public final class InvalidDateException
    extends DataSetException
{

    public InvalidDateException(String message)
    {
        super(new StringBuffer("[").append(message).append("]").toString());
    }
}
