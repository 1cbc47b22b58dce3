package COM.telvarel.impl.Connectivity.JDBC.Local;

import java.sql.SQLException;

/**
 * An SQLException raised inside the embedded driver; its message is the
 * message id, which callers compare to tell an expected system shutdown apart.
 */
public class LocalSQLException extends SQLException
{
	public LocalSQLException(String messageId, String sqlState)
	{
		super(messageId, sqlState);
	}
}
