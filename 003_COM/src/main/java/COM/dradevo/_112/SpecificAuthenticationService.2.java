package COM.dradevo._112;

import COM.telvarel.authentication.Interface.AuthenticationScheme;
import COM.dradevo._111._1171;
import COM.dradevo._24._452;
import COM.dradevo._59._564;

import java.util.Properties;

/**
	Implementation of authentication service that uses an authentication scheme
	specified by the user.
*/
public class SpecificAuthenticationService extends _564 {

	private String providerName;
	private AuthenticationScheme scheme;

	/**
	 * canSupport records providerName as a side effect, and boot loads that class, so canSupport
	 * must run before boot.
	 */
	public boolean canSupport(Properties startParams) {

		String requestedAuthentication = _452.getPropertyFromSet(startParams, "cloudscape.connection.requireAuthentication");
		providerName = _452.getPropertyFromSet(startParams,
											   "cloudscape.authentication.provider");

		// note:  properties will be normalized at this stage, so 
		// don't need to check all possible representations of "boolean
		// true" or worry about case.

		if (!Boolean.valueOf(requestedAuthentication).booleanValue()) {
			// A missing property or any text other than true, in any case, counts as false.
			return false;
		}

		// a provider named on the properties is honored unless it is
		// one of the built-in, LDAP or NIS+ schemes.
		if (providerName != null &&
			providerName.length() > 0 &&
			(! providerName.equalsIgnoreCase("CLOUDSCAPE")) &&
			(! providerName.equalsIgnoreCase("LDAP")) &&
			(! providerName.equalsIgnoreCase("NIS+"))) 
		{
			return true;
		} 

		// Null, empty, or a built-in name declines; the comparisons ignore case, so ldap declines
		// too.
		return false;
	}

	/**
		Creates an user specified authentication scheme.  Sets it as the engine's
		authentication service.

		@exception _1171 The user specified scheme cannot be created.
	 */
	public void boot(boolean create, Properties startParams)
		throws _1171 {

		super.boot(create, startParams);

		try {
			// providerName must be a fully qualified class name with a public no-argument
			// constructor.
			Class schemeClass = Class.forName(providerName);
			scheme = (AuthenticationScheme)(schemeClass.newInstance());

			/*
			  verify that the class you got implements AuthenticationScheme
			*/
			if (!(AuthenticationScheme.class.isAssignableFrom(scheme.getClass()))) {
				throw new _1171("Specified Authentication scheme class " + providerName
						+ " does not implement Interface "
						+ "COM.telvarel.authentication.Interface.AuthenticationScheme" + " as expected!");
			}
		}
		catch (Throwable t) {
			// Any failure, such as a missing class or a failed cast, is reported only as the
			// throwable's text.
			throw new _1171(t.toString());
		}

		// Reached only after the scheme was created, so a failed boot never activates the service.
		setActiveState(true);
		setAuthenticationService(this, scheme);
	}

	public void stop() {

	}

	public String toString() {

        return "Specific authentication service:\n" + "[" + providerName + "]";
    }
 
}
