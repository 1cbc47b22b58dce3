package COM.dradevo._103;

import COM.dradevo._111._1171;
import java.util.Enumeration;
import java.util.Properties;

/**
 * Written from the classes that implement it and the calls made on it.
 */
public interface _712
{
	public String getType();

	public Enumeration getBootTimeServices();

	public Properties getServiceProperties(String serviceName, Properties serviceDefaults) throws _1171;

	public String createServiceRoot(String serviceName, boolean system) throws _1171;

	public boolean removeServiceRoot(String serviceName);

	public String getCanonicalServiceName(String serviceName);

	public String getUserServiceName(String serviceName);

	public boolean isSameService(String serviceName1, String serviceName2);

	public void saveServiceProperties(String serviceName, Properties props, boolean flush) throws _1171;
}
