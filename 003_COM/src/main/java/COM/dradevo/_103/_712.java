package COM.dradevo._103;

import COM.dradevo._111._1171;
import java.util.Properties;

/**
 * Written from the classes that implement it and the calls made on it.
 */
public interface _712
{
	public boolean isSameService(String serviceName1, String serviceName2);

	public void saveServiceProperties(String serviceName, Properties props, boolean flush) throws _1171;
}
