package COM.dradevo._114;

import COM.dradevo._111._1171;
import COM.dradevo._24._452;
import COM.dradevo._59._564;

import java.util.Properties;

/**
	Implementation of authentication service that does no authentication.
*/
public class NoAuthenticationService extends _564 {

	public boolean canSupport(Properties startParams) {
		// This test is the exact complement of the one in SpecificAuthenticationService.
		String requestedAuthentication = 
			_452.getPropertyFromSet(startParams, "cloudscape.connection.requireAuthentication");

		// no authentication required, i.e. valid iff authentiation not required
		// note:  property will be normalized at this stage, so 
		// don't need to check all possible representations of "false"
		if (Boolean.valueOf(requestedAuthentication).booleanValue()) {
			// A missing property falls to the else branch, so this service is chosen when nothing
			// is set.
			return false;
		} else { // booleanValue "false":
			return true;
		}
	}

	public void boot(boolean create, Properties startParams) 
		throws _1171 {

		super.boot(create, startParams);

		setActiveState(true);
		// Each boot installs a new scheme that accepts any credentials.
		setAuthenticationService(this, new NoAuthenticationScheme());
	}
	
	public void stop() {
	
	}

	public String toString() {

		return "No authentication service";
	}

}
