/*
 * Builds exceptions for failures to create a service from a format id. Each static factory turns
 * the format id into a string, packs it with any class name into an argument array, and returns a
 * new instance under a fixed message id, passing on the cause when one is given.
 */
package COM.dradevo._44;

import COM.dradevo._10._904;
import COM.dradevo._24._1212;
import COM.dradevo._73._1011;

/**
 * ServiceCreationException reports that no class is registered for a
 * format id, or that the registered class could not be loaded or
 * instantiated.
 */
public class ServiceCreationException extends _1011
{
	protected ServiceCreationException(String id, Object[] args)
	{ super(id, args); }

	protected ServiceCreationException(String id, Object[] args, Throwable t)
	{ super(id, args, t); }

	// ---- //

	public static _1011 
	noClassRegistered(byte[] formatId)
	{
		// With no class registered there is no class name, so only the format id is packed.
		Object[] args = _1212.get(_904.formatIdToString(formatId));

		return
			new ServiceCreationException("noClassRegistered", args);
	}

	public static _1011
	classLoadException(byte[] formatId, String className, Throwable t)
	{
		Object[] args = _1212.get(_904.formatIdToString(formatId), className);

		return
			new ServiceCreationException("classLoadException", args, t);
	}
	
	public static _1011
	classInstanceException(byte[] formatId, String className, Throwable t)
	{
		Object[] args = _1212.get(_904.formatIdToString(formatId), className);

		return
			new ServiceCreationException("classInstanceException", args, t);
	}
}
