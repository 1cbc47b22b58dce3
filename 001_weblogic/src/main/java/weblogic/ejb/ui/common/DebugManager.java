/*
 * Reports a debug flag as on when either the named system property or the shared deployer.debug
 * property is "true".
 */
package weblogic.ejb.ui.common;

public final class DebugManager
{
    private static final String DEPLOYER_DEBUG_KEY = "deployer.debug";

    public static boolean get(String key)
    {
        if(Boolean.getBoolean(key) || Boolean.getBoolean(DEPLOYER_DEBUG_KEY))
            return true;
        return false;
    }
}
