package COM.dradevo._171;

import COM.telvarel.authentication.Interface.AuthenticationScheme;
import COM.dradevo._111._1171;
import COM.dradevo._24._452;
import COM.dradevo._59._564;

import java.lang.reflect.Constructor;
import java.util.Properties;

/**
*   
*   Authentication service that delegates to an LDAP or NIS+ JNDI
*   authentication scheme, chosen by "cloudscape.authentication.provider".
*   
*/
public class JndiAuthenticationService extends _564
{	
	/**
        JNDI context class and authentication scheme class names
	*/
	private final static String JNDI_CONTEXT_CLASS_NAME = "javax.naming.directory.InitialDirContext";
	/**
	 * Loaded by name in boot, so these classes are needed only when this service boots.
	 */
	private final static String LDAP_SCHEME_CLASS_NAME = "COM.dradevo._181._2287";
	private final static String NIS_SCHEME_CLASS_NAME = "COM.dradevo._182._2307";


	/**
	 * Set by canSupport and read by boot and toString, so canSupport must run before boot.
	 */
	private String providerName;

	private AuthenticationScheme authenticationScheme;

	public boolean canSupport(Properties identifier)
	{

		// If "cloudscape.connection.requireAuthentication" = true then...
		String search = _452.getPropertyFromSet(identifier,"cloudscape.connection.requireAuthentication");
		
		// then, check on whether "cloudscape.authentication.provider" value is JNDI compliant
		providerName = _452.getPropertyFromSet(identifier,"cloudscape.authentication.provider");

		// requireAuthentication counts only if it reads "true" (any case); absent or any other
		// value is false. The provider must be LDAP or NIS+, ignoring case.
		if ( Boolean.valueOf(search).booleanValue() && (providerName != null) && 
			(providerName.equalsIgnoreCase("LDAP") || providerName.equalsIgnoreCase("NIS+")) )
		
		{
			return true;
		}
		else return false;
	}

	/**
	* Checks that the JNDI classes are available and loads the
	* authentication scheme for the configured provider.
	*/

	public void boot(boolean create,Properties startParams)
		throws _1171
	{
		super.boot(create,startParams);
        
		try
		{
			// Probes for the JNDI directory class first, so its absence is logged with the
			// provider name before boot fails.
			Class.forName(JNDI_CONTEXT_CLASS_NAME);
		}
		catch (ClassNotFoundException cnfe)
		{
			logMsg("\nAuthentication Service Exception:"+
				"\nRequired JNDI classes for the authentication scheme "+providerName+
				"\ncould not be found in the CLASSPATH\n"+
				"No connection will be allowed to the database");
			throw(new _1171(
			"JNDI Authentication Service reports:\nFatal Error:"+
			cnfe.toString()));
		}
		catch (Throwable e)
		{
			throw _1171.exceptionStartingModule(e);
		}        

        try
		{
			Constructor c = null;
			Class constructorParamClass = null;

			// the scheme constructors take the authentication service
			Object[] cparam = new Object[1];
			Class[] cpcn = new Class[1];

			// Each scheme class needs a public constructor taking exactly one _216; this service
			// is passed as that argument.
			cpcn[0] = Class.forName("COM.dradevo._59._216");

			cparam[0] = this;

			// Any provider other than LDAP takes the NIS+ branch; canSupport admits only these
			// two.
			if (providerName.equalsIgnoreCase("LDAP"))
			{
				c = Class.forName(LDAP_SCHEME_CLASS_NAME).getConstructor(cpcn);
			} 
			else //NIS
			{
				c = Class.forName(NIS_SCHEME_CLASS_NAME).getConstructor(cpcn);
			} 

			authenticationScheme = (AuthenticationScheme)c.newInstance(cparam);

		} 
		catch ( ClassNotFoundException e )
		{
			throw(new _1171(
				"JNDI Authentication Service Fatal Error:\n"+
					e.toString()));
		} 
		catch (Throwable e)
		{
			throw _1171.exceptionStartingModule(e);
		}

		// Reached only when the scheme was built; every failure above throws before registration
		// and activation.
		setAuthenticationService(this,authenticationScheme);
		
		setActiveState(true);

	}
            
  	public void stop()
	{
	}

	public String toString()
	{
		return "JNDI authentication service:["+providerName+"]";
	}


}
