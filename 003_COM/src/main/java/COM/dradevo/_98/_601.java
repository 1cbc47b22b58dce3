/*
 * Makes the writing operations of _809 refuse: saving service properties and creating a service
 * root both throw _1171 with "read only", and removing a service root just reports false.
 */
package COM.dradevo._98;

import COM.dradevo._111._1171;

import java.util.Properties;

abstract public class _601 extends _809 {

    @Override
    public void saveServiceProperties(String serviceName, Properties props, boolean flush) throws _1171 {
        throw new _1171("read only");
    }

    @Override
    public String createServiceRoot(String serviceName, boolean system)
            throws _1171 {
        throw new _1171("read only");
    }

    @Override
    public boolean removeServiceRoot(String service) {
        return false;
    }
}
