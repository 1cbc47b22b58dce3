/*
 * A reply handler that also reports a database name and user name.
 */
package COM.dradevo._154;

public interface DatabaseInfoReplyHandler
    extends ReplyHandler
{
    public String getDatabaseName();

    public String getUserName();
}
