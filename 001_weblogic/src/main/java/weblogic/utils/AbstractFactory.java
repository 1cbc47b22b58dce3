package weblogic.utils;

/**
 * Creates new instances of objects
 *
 * AbstractFactory.java
 * @see weblogic.utils.Dispenser
 */
public interface AbstractFactory
{
	/** Create a new instance of the object that this factory represents */
	public Object newInstance()
			throws InstantiationException;

}
