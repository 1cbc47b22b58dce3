/*
 * Acts as the authentication service when the require-authentication property is absent or not
 * "true". On boot it marks itself active and registers itself with a new _986 instance.
 */
package COM.dradevo._114;

import COM.dradevo._111._1171;
import COM.dradevo._24._452;
import COM.dradevo._59._564;

import java.util.Properties;

public class NoAuthenticationService extends _564
{

    public boolean canSupport(Properties properties)
    {
        String booleanString = _452.getPropertyFromSet(properties, "cloudscape.connection.requireAuthentication");
        // Any value other than a case-insensitive "true", null included, selects this service.
        if (Boolean.valueOf(booleanString).booleanValue())
            return false;
        else
            return true;
    }

    public void boot(boolean reboot, Properties p)
        throws _1171
    {
        super.boot(reboot, p);
        setActiveState(true);
        setAuthenticationService(this, new _986());
    }

    public void stop()
    {
    }

    public String toString()
    {
        return "No authentication service";
    }

    public NoAuthenticationService()
    {
    }
}
