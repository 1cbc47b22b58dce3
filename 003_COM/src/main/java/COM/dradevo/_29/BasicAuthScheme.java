package COM.dradevo._29;

import COM.telvarel.authentication.Interface.AuthenticationException;
import COM.telvarel.authentication.Interface.AuthenticationScheme;
import COM.dradevo._59._216;

import java.util.Properties;

public class BasicAuthScheme implements AuthenticationScheme 
{
  private _216 host = null;

  /**
   * Requiring a BasicAuthService keeps the later cast of host valid.
   */
  public BasicAuthScheme( BasicAuthService svc )
  {
    host = svc;
  }

  public void authenticateUser( String userName, String userPassword, 
    String databaseName, Properties info ) 
    throws AuthenticationException
  {
    // Make sure a user name is specified.
    if( userName == null )
      throw AuthenticationException.loginFailed();

    // A database entry takes precedence; the system-wide entry is consulted only when it is
    // absent.
    String systemProperty = null;
    String userEncryptedPw = null;

    // For user "alice" the key is "cloudscape.user.alice".
    String dbProp = "cloudscape.user." + userName;

    // Look for the property in this database
    if( (systemProperty = host.getDatabaseProperty( dbProp )) != null )
    {
      // If we found it, we are encrypted
      userEncryptedPw = ((BasicAuthService)host).encryptPassword( userPassword );
    }
    else // Look for a system-wide property.
    {
      // System-wide passwords are compared exactly as supplied, without encrypting.
      userEncryptedPw = userPassword;
      systemProperty = host.getSystemProperty( dbProp );
    }

    // Now make sure that the password supplied by the
    // user is the same as the system/database password.
    if( systemProperty == null ) 
      throw AuthenticationException.loginFailed();

    // Case-sensitive comparison; a missing entry and a wrong password give the same failure.
    if( !systemProperty.equals( userEncryptedPw ))
      throw AuthenticationException.loginFailed();
  } // end of authenticateUser

  public String toString()
  {
    return "Cloudscape Basic authentication scheme";
  }
}
