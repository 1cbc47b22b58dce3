package COM.dradevo._171;

import COM.telvarel.authentication.Interface.AuthenticationException;
import COM.telvarel.authentication.Interface.AuthenticationScheme;
import COM.dradevo._111._1193;
import COM.dradevo._39._157;
import COM.dradevo._59._216;
import COM.dradevo._73._324;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

/**
 * Base for JNDI schemes. It collects "java.naming." properties once, at construction, and hands
 * out copies.
 */
public abstract class AbstractJndiAuthenticationScheme implements AuthenticationScheme
{
	public _216 authenticationService;

	protected String providerURL;

	protected final static String SERVER_AUTHENTICATION_FAILURE = " Could not authenticate. Contact your System Administrator";

	private _157 transactionResource;

	private Properties jndiProperties;

	/**
	 * loadJndiProperties runs here, before any subclass constructor body, so it may rely only on
	 * fields of this class.
	 */
	public AbstractJndiAuthenticationScheme(_216 authenticationService)
	{
		this.authenticationService = authenticationService;
		// the transaction factory of the database this service belongs to
		transactionResource = (_157) _1193.findServiceModule(authenticationService, "COM.dradevo._39._157");
		// get the k/v properties for java.naming
		loadJndiProperties();
	}

	public void authenticateUser(String userName, String userPassword, String databaseName, Properties bootingProperties)
	throws AuthenticationException
	{

	}

	public String toString()
	{
		return "JNDI authentication scheme";
	}

	/**
	*   the concrete classes that extend this class set up the JNDI Provider properties
	*/
	abstract protected void setJNDIProviderProperties();

	/**
	* return a copy of the base set of JNDI properties
	*/
	protected Properties getInitDirContextEnv()
	{
		// A copy, so callers can add provider settings without changing the shared base set.
		return(Properties)jndiProperties.clone();
	}

	/**
	*	loadJndiProperties:
	*
	*	collects the "java.naming." properties of the transaction, if any
	*/
	
	private void loadJndiProperties()
	{
		Properties dirProviderProperties = null;
		// Assigned before anything can fail, so jndiProperties is never null afterwards, even when
		// empty.
		jndiProperties = new Properties();

		// Read from the transaction properties, if any 
		try
		{
			if (transactionResource != null)
			{
				Hashtable properties = transactionResource.getTransaction().getProperties();

				// loop through the stored properties and
				// pick up the ones with the form "java.naming.xxx" as required by JNDI
				for (Enumeration e = properties.keys() ; e.hasMoreElements() ;)
				{
					String key = (String)e.nextElement();
					Object val = properties.get(key);
					// Entries whose value is not a String are dropped, even under the prefix.
					if (val instanceof String && key.startsWith("java.naming."))
					{
						jndiProperties.put(key,val);
					}
				}

				// jndiProperties has a copy of all properties that are required by JNDI
				return;

			}

		} catch (_324 se) {
		}

	} // end of loadJndiProperties
	
} // end of class AbstractJndiAuthenticationScheme
