/*
 * Contract for checking a user name and password for a named database, signalling rejection by
 * AuthenticationException.
 */
package COM.telvarel.authentication.Interface;

import java.util.Properties;

public interface AuthenticationScheme {

    public void authenticateUser( String userName, String password, String  databaseName, Properties beingActivatedProperties ) throws AuthenticationException;

    public String toString();

}
