package COM.dradevo._23;

import COM.dradevo._34._108;
import COM.dradevo._49._711;
import COM.dradevo._73._324;

public interface GeneratedClassProvider 
								extends _711 {

	/**
	 *
	 * Loads the actual generated class.
	 *
	 * @return a Class object for this generated object
	 */
	public _108 loadGeneratedClass()
		throws _324;


	/**
	 *
	 * Returns the cached activation Class object without
	 * attempting to load it if it isn't loaded already.
	 *
	 * @return a loaded Class object for this generated
	 *	activation class
	 */
	public _108 getActivationClassNoLoad()
		throws _324;
	
	/**
	 * Unlike the two methods that return the class, this declares no exception.
	 */
	public void unloadGeneratedClass();

}
