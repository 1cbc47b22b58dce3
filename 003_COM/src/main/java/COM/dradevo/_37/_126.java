package COM.dradevo._37;

import COM.dradevo._111._1171;
import COM.dradevo._111._1193;
import COM.dradevo._98._601;

import com.marimba.intf.application.IApplicationContext;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Properties;

/**
 * This is the Channel based service provider plug-in. The root
 * of this service provider is determined by the IApplicationContext
 * passed to the servicemonitor.
 *
 * <p>If there is a service decriptor called "service.properties"
 * relative to the base URL of the channel, it is treated as a service.
 * The properties from this file is returned for the service. 
 */

public class _126 extends _601 {

    /**
     * Must equal this class's fully qualified name.
     */
    public final static String CLASS_NAME = "COM.dradevo._37._126";

    /**
     * Directory services are not started by this provider.
     */
    protected void startDirectoryServices() {
    }

    /**
     * Returns true only if the environment it's been passed is an
     * IApplicationContext.
     */ 
    public boolean canSupport(Properties props){
        // The properties argument is not consulted; only the monitor's environment decides.
        Object env = _1193.getMonitor().getEnvironment();
        if (env instanceof IApplicationContext)
            return true;
        else
            return false;
    }

    /**
     * This function is used to boot the service provider plugin.
     * It takes the channel context from the current
     * module environment. 
     *
     * <p>This method should only be used to boot this service provider.
     *
     * @param plugin <b>true</b> means we are booted from a plugin file
     * @param props the properties passed when the module was being sart.
     *  
     * @exception _1171 thrown when any bad happens
     */
    public void boot(boolean plugin, Properties props) throws _1171 {
    
        // The cast fails unless the environment is an IApplicationContext, which canSupport
        // checks. channelContext is set before super.boot runs.
        channelContext = (IApplicationContext)_1193.getMonitor().getEnvironment();
        super.boot(plugin, props);
    }

    /**
     * Gets the type of this service provider. In this case it is
     * 'channel'. 
     * 
     * @return the type "channel" of this service provider
     */
    public String getType() {
        return "channel";
    }


    /**
     * Gets the services which are to be started by default.
     * This provider starts none by default.
     *
     * @return null
     */
    public Enumeration getBootTimeServices() {
        // Callers must accept null, meaning no services start at boot.
        return null;
    }

    /**
     * The properties of the service are obtained from this function.
     * This function reads the file called service.properties relative to
     * the channel's base URL, then returns it.
     *
     * @param base the service root from getCanonicalServiceName
     * @param properties the default properties
     */ 
    public Properties getServiceProperties(String base,
                                                                            Properties properties) throws _1171 {
        InputStream fis = null;
        String propName = base + "/" + "service.properties";
        
        try {
            URL u = new URL (channelContext.getBaseURL(), propName);
            fis = u.openStream();
            if (fis == null)
                return null;
            // The passed properties act as defaults for keys the file does not set.
            Properties p = new Properties(properties);
            p.load(new BufferedInputStream(fis));
            return p;
        }
        catch (MalformedURLException e) {
                // Unlike the directory provider, a missing file arrives as an IOException and is
                // thrown, not returned as null.
                throw _1171.exceptionStartingModule(e);
        }
        catch (SecurityException e) {
            throw _1171.exceptionStartingModule(e);
        }
        catch (IOException e) {
            throw _1171.exceptionStartingModule(e);
        }

        finally {
            if (fis != null) {
                try { fis.close(); } catch(IOException e) {}
                fis = null;
            }
        }
    }

    /**
     * This method takes a canonical service name as an input and
     * returns a corresponding userServiceName that can be presented
     * to the user. For the channel service provider the canonical
     * name is returned unchanged.
     *
     * @param service the canonical service name
     *
     * @return the user service name from canonical service name
     *
     */
    public String getUserServiceName(String service) {
        return service;
    }

    /**
     * This method takes an input userServiceName and returns a
     * name used as the key which maps to an instance of the service.
     * For channel service provider, this method strips the type prefix
     * and rejects names starting with '/'.
     *
     * @param service the name of the service
     * 
     * @return the service name which is the canonical name of the service root.
     */
    public String getCanonicalServiceName(String service) {

        String taggedName = getType() + ":";
        if (service.startsWith(taggedName)) {
            service = service.substring(taggedName.length());
        }

        // A leading '/' would resolve against the host root and drop the channel's base path, so
        // such names are rejected.
        if (service.startsWith("/"))
            return null;
        else
            return service;
    }

    /**
     * This method returns true is service1 is the same as service2,
     * comparing their URLs relative to the channel's base URL.
     *
     * @param service1 the name of service1
     * @param service2 the name of service2
     *
     * @return boolean to indicate if the service names are representing
     *   the same service
     * */
    public boolean isSameService(String service1, String service2) {
        try {
            URL pmURL = new URL (channelContext.getBaseURL(), service1);
            URL pmURL2 = new URL (channelContext.getBaseURL(), service2);
            // Names are equal when they resolve to the same URL. URL.equals may resolve host
            // names, so this can block on a lookup.
            return pmURL.equals(pmURL2);
        }
        catch (MalformedURLException e) {
            return false;
        }
    }

    protected IApplicationContext channelContext;

}
