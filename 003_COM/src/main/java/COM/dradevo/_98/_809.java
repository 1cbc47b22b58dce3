/*
 * Gives a base for _712 and _900 implementations that leaves service storage, naming and
 * comparison abstract, but supplies defaults for the support check and the lifecycle: every
 * configuration is accepted, and boot and stop do nothing.
 */
package COM.dradevo._98;

import COM.dradevo._103._712;
import COM.dradevo._111._1171;
import COM.dradevo._111._900;

import java.util.Enumeration;
import java.util.Properties;

abstract public class _809
    implements _712,
               _900
{
    @Override
    public boolean canSupport(Properties config) {
        // Accepts any configuration, null included, since config is never read.
        return true;
    }

    @Override
    public abstract String getType();

    @Override
    public abstract Enumeration getBootTimeServices();

    @Override
    public abstract Properties getServiceProperties(String serviceName, Properties serviceDefaults) throws _1171;

    @Override
    public abstract void saveServiceProperties(String serviceName, Properties props,
            boolean flush) throws _1171;

    @Override
    public abstract String createServiceRoot(String serviceName, boolean system)
            throws _1171;

    @Override
    public abstract boolean removeServiceRoot(String serviceName);

    @Override
    public abstract String getCanonicalServiceName(String serviceName);

    @Override
    public abstract String getUserServiceName(String serviceName);

    @Override
    public abstract boolean isSameService(String serviceName1, String serviceName2);

    /**
     * Empty: booting reads neither first nor props and never throws _1171.
     */
    @Override
    public void boot(boolean first, Properties props) throws _1171 {
    }

    /**
     * Empty as well, so stopping has no effect.
     */
    @Override
    public void stop() {
    }
}
