package COM.dradevo._34;

import COM.dradevo._73._324;

/**
 * A generated class as loaded by the class factory.
 */
public interface _108
{
	/** The version of the class loader that loaded it; it changes when classes are reloaded. */
	public int getClassLoaderVersion();

	/** A new instance of the class. */
	public Object newInstance() throws _324;

	public _113 getMethod(String a) throws _324;
}
