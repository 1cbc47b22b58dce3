package COM.dradevo._59;

import COM.telvarel.authentication.Interface.AuthenticationException;

import java.util.Properties;

/**
 * An authentication service: it accepts or refuses the users of a database.
 */
public interface _216
{
	/** Returns when the user may connect; throws otherwise. */
	public void authenticate(String userName, String password, String databaseName, Properties info) throws AuthenticationException;

	/** A property of the database this service belongs to, or null. */
	public String getDatabaseProperty(String key);

	/** A property of the system, or null. */
	public String getSystemProperty(String key);
}
