package COM.dradevo._62;

import java.sql.Connection;

/**
 * Written from the calls made on it.
 */
public interface _249
{
	public Connection getProxyConnection();
}
