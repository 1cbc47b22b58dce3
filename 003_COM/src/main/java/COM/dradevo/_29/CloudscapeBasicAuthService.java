/*
 * Authentication service that accepts startup only when requireAuthentication is true and the
 * provider is unset, empty or CLOUDSCAPE, compared case-insensitively. canSupport logs a
 * deprecation warning whenever the old specificAuthentication property is non-empty, even when it
 * goes on to return false. boot runs the parent boot, marks the service active, then registers
 * itself together with a new _98 built from it.
 */
package COM.dradevo._29;

import COM.dradevo._111._1171;
import COM.dradevo._122._1631;
import COM.dradevo._24._452;
import COM.dradevo._59._564;

import java.util.Properties;

public class CloudscapeBasicAuthService extends _564 
{
	public Properties 			usersProperties;
	

	public boolean canSupport(Properties startParams)
	{
		// If they have not set requireAuthentication
		// then we're not the service for them.
		String requireAuthentication = 
			_452.getPropertyFromSet(
                                   	 startParams, 
									"cloudscape.connection.requireAuthentication");
		String specificAuth = _452.getPropertyFromSet(
                                   	 startParams, 
				                   "cloudscape.connection.specificAuthentication");

		if (specificAuth != null && specificAuth.length() != 0) {
			StringBuffer sb = new StringBuffer();
			sb.append("WARNING: The property ");
			sb.append("cloudscape.connection.specificAuthentication");
			sb.append("\nhas been deprecated in version ");
			sb.append(_1631.getProductVersion());
			sb.append("\nUse property ");
			sb.append("cloudscape.authentication.provider");
			sb.append(" instead.");
			logMsg(sb.toString());
		}
		// The old property's value is dropped here; only cloudscape.authentication.provider feeds
		// the provider check below.
		specificAuth = 
			_452.getPropertyFromSet(
               	 startParams, 
				 "cloudscape.authentication.provider");


		// Boolean.valueOf is true only for "true" in any case, so a missing or other value such as
		// "yes" returns false.
		if (!Boolean.valueOf(requireAuthentication).booleanValue())
			return false;
		
		// If a provider other than CLOUDSCAPE is set
		// then we don't support it here.
		if (specificAuth != null && 
			specificAuth.length() != 0 &&
			!specificAuth.equalsIgnoreCase(
					"CLOUDSCAPE"))
			return false;
			
		return true;
	}

	
    public void			boot(boolean create, Properties properties) 
        		throws _1171 
	{
		super.boot(create, properties);

		setActiveState(true);
		setAuthenticationService(this, new _98(this));
	}

	
	public void stop()
	{
	}
	
	public String toString()
	{
		return "Cloudscape Basic authentication service";
	}
}
