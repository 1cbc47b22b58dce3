package COM.dradevo._137;

import COM.dradevo._10._904;
import COM.dradevo._111._900;
import COM.dradevo._154._1876;
import COM.dradevo._154._1963;

import java.util.Properties;

/** A module that provides application handlers.
 */
public class ServiceModule implements _1876, _900 {

	/* Constructors */

	/** Construct this module. */
	public ServiceModule() {
		super();
	}
	
	/* Methods of _1876 */

	/* Creates a _1963 service.*/
	public _1963 newApplicationHandler() {
	    return new ApplicationMessageHandler();
    }


	/* Methods of _900 */

	/** Indicate if this module will start up on the given type
	 * of system.
	 *
	 * @param serviceProperties properties about the system that
	 *  has been booted.
	 *
	 * @return true if the service module will boot in the current
	 * environment
	 */
	public boolean canSupport( Properties serviceProperties) {
		// Always supported.
	    return true;
	}

	public void stop() {
		// Nothing to close at the moment.
	}
	/** Required callable of _900 */
	public void boot(boolean create, Properties properties) {
	}
    
    public static void registerFormatClasses()
    {
        _904.register( _1760.CLASS_NAME, _1760.FORMAT_NUMBER );
    }
}
