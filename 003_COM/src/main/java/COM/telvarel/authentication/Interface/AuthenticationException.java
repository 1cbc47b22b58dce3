package COM.telvarel.authentication.Interface;

/**
 * A user could not be authenticated.
 */
public class AuthenticationException extends Exception
{
	public AuthenticationException(String message)
	{
		super(message);
	}

	public static AuthenticationException loginFailed()
	{
		return new AuthenticationException("Login failed.");
	}

	/** detail is appended to the message. */
	public static AuthenticationException loginFailed(String detail)
	{
		return new AuthenticationException("Login failed." + detail);
	}

	public static AuthenticationException notAValidDatabaseUser(String userName, String databaseName)
	{
		return new AuthenticationException("User " + userName + " is not a valid user of database " + databaseName + ".");
	}
}
