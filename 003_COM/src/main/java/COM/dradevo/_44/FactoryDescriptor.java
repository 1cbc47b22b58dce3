package COM.dradevo._44;

import COM.dradevo._111._1171;

/**
 * A FactoryDescriptor is used as a key in a hash table to
 * identify a particular complex factory by its factory interface
 * and an optional identifier.
 */
class FactoryDescriptor
{
	/**
	 * Compared by identity in equals, so two descriptors match only when both hold the same loaded
	 * Class object.
	 */
	protected Class factoryInterface;
	protected String   identifier;

	protected FactoryDescriptor(Class factoryI, String identifier)
	{
		this.factoryInterface = factoryI;
		this.identifier  = identifier;
	}

	/**
	 * Loads the interface by name; an unknown name or a rejected argument is rethrown as a
	 * module-startup error.
	 */
	static FactoryDescriptor
	create(String factoryICN, String factoryIdentifier)
		throws _1171
	{
		Class factoryI;
		try { factoryI = Class.forName(factoryICN); }
		catch (ClassNotFoundException e)
		{ throw _1171.exceptionStartingModule(e); }
		catch (IllegalArgumentException e)
		{ throw _1171.exceptionStartingModule(e); }

		return 
			new FactoryDescriptor(factoryI, factoryIdentifier);
	}

	///////////////////////////////////////////////////////////

	protected Class getFactoryInterface() { return factoryInterface; }
	protected String   getIdentifier() { return identifier; }

	/**
	 * Stays consistent with equals: a null identifier adds 0, so it hashes like the interface
	 * alone.
	 */
	public int 
	hashCode() 
	{ 
		return 
			this.factoryInterface.hashCode() + 
			( (identifier==null) ? 0 : this.identifier.hashCode() ); 
	}

	/**  Two descriptors are equal when they have the same factory
	 ** interface and equal (or both null) identifiers.
	 */
	public boolean
	equals( Object obj )
	{
		if (!(obj instanceof FactoryDescriptor)) return false;
		
		FactoryDescriptor actual = (FactoryDescriptor)obj;
		return
			(this.factoryInterface == actual.factoryInterface) &&
			((this.identifier == null) ?
			 (actual.identifier == null) :
			 ((actual.identifier != null) &&
				(this.identifier.equals(actual.identifier))));
	}

	///////////////////////////////////////////////////////////

	public String
	toString()
	{ return factoryInterface.getName() + " (" + identifier + ")"; }
}
