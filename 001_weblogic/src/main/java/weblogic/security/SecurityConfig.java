package weblogic.security;

import weblogic.kernel.Kernel;
import weblogic.security.net.ConnectionFilterImpl;
import weblogic.t3.services.ConfigDef;
import weblogic.t3.services.ConfigurationException;
import weblogic.t3.services.StringPropertyDef;

/**
 * Security settings shared by clients and servers: the connection filter.
 */
public final class SecurityConfig {
    private static StringPropertyDef connectionFilterProp;

    private SecurityConfig() {
    }

    public static void declareProperties(ConfigDef def) throws ConfigurationException {
        connectionFilterProp = Kernel.getStringProperty("weblogic.security.net.connectionFilter",
            "Class that accepts or refuses incoming connections", null);
        def.addProperty(connectionFilterProp);
    }

    /**
     * Installs the configured connection filter, if any.
     */
    public static void initialize() {
        String name = (connectionFilterProp == null) ? null : connectionFilterProp.getValue();
        if (name == null || ConnectionFilterImpl.filterEnabled()) return;
        try {
            ConnectionFilterImpl.setFilter(
                (ConnectionFilterImpl) weblogic.Server.loadClass(name).newInstance());
        } catch (Exception e) {
            throw new SecurityException("Cannot install connection filter " + name + ": " + e);
        }
    }
}
