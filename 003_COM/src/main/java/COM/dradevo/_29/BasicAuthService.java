package COM.dradevo._29;

import COM.dradevo._111._1171;
import COM.dradevo._122._1631;
import COM.dradevo._24._452;
import COM.dradevo._59._564;

import java.security.MessageDigest;
import java.util.Properties;

public class  BasicAuthService extends _564
{
  public Properties usersProperties;

  /**
   * Supported only when requireAuthentication is true and the provider is unset, empty or
   * CLOUDSCAPE in any letter case.
   */
  public boolean canSupport( Properties p )
  {
    String cloudscapeRequired =
      _452.getPropertyFromSet(
          p , "cloudscape.connection.requireAuthentication" );
    
    // Always log a warning if the deprecated
    // cloudscape.connection.specificAuthentication property is set.
    String specificRequired =
    	_452.getPropertyFromSet(
    	      p, "cloudscape.connection.specificAuthentication" );
    // An empty value does not trigger the warning.
    if( specificRequired != null && specificRequired.length() != 0 )
    	logMsg( "WARNING: The property cloudscape.connection.specificAuthentication\n"
    			+ "has been deprecated in version " + _1631.getProductVersion()
    			+ "\nUse property cloudscape.authentication.provider instead." );
    
    // Auth provider, check for special values
    String authProvider =
      _452.getPropertyFromSet(
          p , "cloudscape.authentication.provider" );

    // Boolean.valueOf gives false for null or any text other than "true", ignoring case.
    if( Boolean.valueOf(cloudscapeRequired).booleanValue() )
    {
      // Only support authentication if there is *no* auth provider specified
    	  // or if the auth provider is explicitly the cloudscape provider
    	  if( authProvider == null || authProvider.length() == 0 || authProvider.equalsIgnoreCase("CLOUDSCAPE") ) 
    		  return true;
    	  else
    		  return false;
    }

    return false;
  } // end of canSupport

  public void boot( boolean create, Properties properties )
    throws _1171
  {
    // Parent boot runs first, then this service becomes active and installs its scheme.
    super.boot( create, properties );

    // Set this service as active
    setActiveState( true );

    // Set the cloudscape authentication system as ourselves.
    setAuthenticationService( this, new BasicAuthScheme( this ) );
    
  } // end of boot

  /**
   * Nothing to release on stop.
   */
  public void stop()
  {
  } // end of stop

  /**
   * Database passwords are kept as the hex SHA-1 digest of the password, never as the password
   * itself. Without a digest the result is null, which matches no stored password.
   */
  public String encryptPassword( String userPassword )
  {
    if( userPassword == null )
      return null;
    try
    {
      byte[] digest = MessageDigest.getInstance( "SHA-1" ).digest( userPassword.getBytes( "UTF-8" ) );
      StringBuffer hex = new StringBuffer();
      for( int i = 0; i < digest.length; i++ )
        hex.append( Integer.toHexString( ( digest[ i ] & 0xff ) | 0x100 ).substring( 1 ) );
      return hex.toString();
    }
    catch( Exception e )
    {
      return null;
    }
  }

  public String toString()
  {
    return "Cloudscape Basic authentication service";
  }
}
