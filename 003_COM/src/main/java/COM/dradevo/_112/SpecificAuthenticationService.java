/*
 * Selects and starts an authentication service backed by a scheme class named in the properties.
 * canSupport reads the require-authentication flag and the provider name, and stores the name in a
 * field that boot relies on. canSupport must therefore run before boot on the same instance. boot
 * creates the named class by reflection and checks that it implements AuthenticationScheme. It
 * then marks the service active and registers it with that scheme.
 */
package COM.dradevo._112;

import COM.telvarel.authentication.Interface.AuthenticationScheme;
import COM.dradevo._111._1171;
import COM.dradevo._24._452;
import COM.dradevo._59._564;

import java.util.Properties;

public class SpecificAuthenticationService extends _564
{

    private String authenticationProvider;

    public boolean canSupport(Properties properties)
    {
        boolean foundOne = false;
        // Boolean.valueOf gives false for null or for anything but a case-insensitive "true", so a
        // missing flag turns this service off.
        String booleanString = _452.getPropertyFromSet(properties, "cloudscape.connection.requireAuthentication");
        authenticationProvider = _452.getPropertyFromSet(properties, "cloudscape.authentication.provider");
        // Only user-supplied providers; the built-in schemes are handled by other services
        if (Boolean.valueOf(booleanString).booleanValue() && authenticationProvider != null && authenticationProvider.length() != 0 && 
                !authenticationProvider.equalsIgnoreCase("CLOUDSCAPE") &&
                !authenticationProvider.equalsIgnoreCase("LDAP") &&
                !authenticationProvider.equalsIgnoreCase("NIS+")
        )
            foundOne = true;
        return foundOne;
    }

    public void boot(boolean reboot, Properties p)
        throws _1171
    {
        super.boot(reboot, p);
        try
        {
            // Any failure here is caught below and rethrown as _1171 carrying only the original's
            // toString. This includes an unknown class name, a class without a public no-arg
            // constructor, or a class that fails the cast.
            authenticationScheme = (AuthenticationScheme)Class.forName(authenticationProvider).newInstance();
            // schemeInterface holds the interface's Class object, which loadClass looks up on
            // first use.
            if (!(schemeInterface != null ? schemeInterface : (schemeInterface = loadClass("COM.telvarel.authentication.Interface.AuthenticationScheme"))).isAssignableFrom(authenticationScheme.getClass()))
                throw new _1171((new StringBuffer()).append("Specified Authentication scheme class ").append(authenticationProvider).append(" does not implement Interface ").append("COM.telvarel.authentication.Interface.AuthenticationScheme").append(" as expected!").toString());
        }
        catch (Throwable e)
        {        throw new _1171(e.toString());
        }
        setActiveState(true);
        setAuthenticationService(this, authenticationScheme);
    }

    public void stop()
    {
    }

    public String toString()
    {
        return (new StringBuffer()).append("Specific authentication service:\n[").append(authenticationProvider).append("]").toString();
    }

    static Class loadClass(String className)
    {        try
        {
            // A ClassNotFoundException becomes an unchecked NoClassDefFoundError, so callers don't
            // have to declare it.
            return Class.forName(className);        }        catch(ClassNotFoundException ex)
        {            throw new NoClassDefFoundError(ex.getMessage());
        }
        }



    private AuthenticationScheme authenticationScheme;
     static Class schemeInterface;

}
