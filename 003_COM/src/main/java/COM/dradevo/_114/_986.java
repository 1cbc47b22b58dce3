package COM.dradevo._114;

import COM.telvarel.authentication.Interface.AuthenticationException;
import COM.telvarel.authentication.Interface.AuthenticationScheme;

import java.util.Properties;

/**
	Scheme that does no authentication.  In other words, any
	credentials are believed to be valid.
*/
public class _986 implements AuthenticationScheme {

	/**
		Does nothing.

		@param userName The identifier for the user.
		@param userPassword The password for the user.
		@param databaseName The name of the database the user is connecting to.
		@param info Connection properties.
	*/
	public void authenticateUser(String userName,
								 String userPassword,
								 String databaseName,
								 Properties info)
		throws AuthenticationException {
	}
	
	/**
		Get the name of this authentication scheme.

		@return the name of this authentication scheme
	*/
	public String toString() {
	
		// Fixed text; the scheme holds no state, so every instance returns the same name.
		return "No Authentication scheme";
	}
}
