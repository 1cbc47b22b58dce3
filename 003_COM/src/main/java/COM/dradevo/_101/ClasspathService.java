package COM.dradevo._101;

import COM.dradevo._111._1171;
import COM.dradevo._98._601;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Properties;

/**
 * Service provider that reads service properties from the class path.
 *
 **/


public class ClasspathService extends _601 {

//
//
// implement _601

	/**
	 * Get the name of protocol handled by this module.
	 **/
	public String getType()
	{
		return "classpath";
	}

	/*
	 *@return null. Not a boot-time service.
	 */
	public Enumeration getBootTimeServices()
	{
		return null;
	}

	/**
	 * Loads the service.properties resource of the given service from the
	 * class path, with the given properties as defaults. Returns null if
	 * the resource does not exist.
	 */
	public Properties getServiceProperties(String instanceURL, Properties properties)
		throws _1171 {



		// For example, "/db" gives "/db/service.properties". With a leading "/", the resource is
		// looked up from the class path root; without one, it is relative to this class's package.
		String propsURL = instanceURL+"/"+"service.properties";

		InputStream is = getClass().getResourceAsStream( propsURL );
		if( is == null )
			return null;

		try {
			// The passed properties are used only as defaults for lookups; entries loaded from the
			// file take precedence.
			Properties retCh = new Properties( properties );
			try {
				retCh.load( new BufferedInputStream( is ) );
			}
			finally {
				// The stream is non-null here because of the earlier check. Close errors are
				// ignored so they do not replace the loaded result or the load's own exception.
				if ( is != null ) {
					try { is.close(); }
					catch ( IOException ioe ) {  }
					is = null;
				}
			}
			return retCh;
		}
		catch( SecurityException e ) {
			throw _1171.exceptionStartingModule(e);
		}
		catch( IOException e ) {
			throw _1171.exceptionStartingModule(e);
		}
	}


	/**
	* Returns the canonical name of a service handled here, or null.
	* Names that already start with "/" are canonical; a "classpath:/"
	* prefix is stripped, keeping the leading "/".
	*/
	public String getCanonicalServiceName(String serviceName) {

		// canonical names already start with /

		if ( serviceName.startsWith( "/" ) ) {
			return serviceName;
		}

		// urlStart is "classpath:/", so "classpath:/db" becomes "/db". The substring starts one
		// short of the prefix length to keep the slash.
		String urlStart = getType() + ":" + "/";

		if ( serviceName.startsWith( urlStart ) ) {

			// keep the slash that ends the prefix

			return serviceName.substring( urlStart.length() - 1);
		}
		else {
	 		return null;
		}
	}

	public String getUserServiceName(String serviceName) {
		return serviceName;
	}
	
	public boolean isSameService( String service1, String service2 ) {
		// Services match only on an exact, case-sensitive name comparison.
		return service1.equals( service2 );
	}
	

}
