package COM.dradevo._59;

import COM.dradevo._111._1171;
import COM.dradevo._111._1193;
import COM.dradevo._111._900;
import COM.telvarel.authentication.Interface.AuthenticationException;
import COM.telvarel.authentication.Interface.AuthenticationScheme;

import java.util.Properties;

/**
 * The base of the authentication services: a subclass boots, installs its
 * scheme and makes itself active. Users are accepted only by an active
 * service, through its scheme.
 */
public abstract class _564 implements _216, _900
{
	private AuthenticationScheme authenticationScheme;
	private boolean active;
	/** the properties of the database, as handed to boot */
	private Properties databaseProperties;

	public void boot(boolean create, Properties properties) throws _1171
	{
		databaseProperties = properties;
	}

	protected void setActiveState(boolean active)
	{
		this.active = active;
	}

	protected void setAuthenticationService(_216 service, AuthenticationScheme scheme)
	{
		authenticationScheme = scheme;
	}

	protected void logMsg(String message)
	{
		_1193.getStream().printlnWithHeader(message);
	}

	public void authenticate(String userName, String password, String databaseName, Properties info)
		throws AuthenticationException
	{
		if (!active || authenticationScheme == null)
			throw AuthenticationException.loginFailed();
		authenticationScheme.authenticateUser(userName, password, databaseName, info);
	}

	public String getDatabaseProperty(String key)
	{
		return (databaseProperties == null) ? null : databaseProperties.getProperty(key);
	}

	public String getSystemProperty(String key)
	{
		return _1193.getMonitor().getProperty(key);
	}
}
