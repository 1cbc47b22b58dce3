package COM.dradevo._44;

import COM.dradevo._103._712;
import COM.dradevo._111._900;

import java.util.Properties;

/**
 * A ServiceEntry holds a module instance together with its identifier
 * and the services it belongs to.
 */
class ServiceEntry
{
	protected _900 instance;
	protected String identifier;
	protected _900 topLevelService;
	protected _900 service;

	/**
	 * Note the order: the service comes before the top-level service.
	 */
	protected ServiceEntry(_900 instance, String identifier,
						   _900 service, _900 topLevelService) {
		this.instance = instance;
		this.identifier = identifier;
		this.topLevelService = topLevelService;
		this.service = service;
	}
		
	/**
	 * With a null identifier, this entry matches only requests with no identifier, unless a store
	 * is consulted.
	 */
	protected ServiceEntry(_900 instance) {
		this(instance, null, null, null);
	}

	/**
	 * Do both the indicated and actual types and the specified identifiers
	 * imply that the actual instance can be used to fulfill an
	 * indirection request to the specified type and identifier?
	 */
	protected boolean
	isTypeAndName(_712 rawStore, Class moduleClass, String identifier)
	{
		if (! moduleClass.isInstance(instance) )
			return false;

		if (rawStore == null || identifier == null)
		{
			if (identifier != null)
			{
				if (this.identifier == null) return false;
				return identifier.equals(this.identifier);
			}

			if (this.identifier != null)
				return false;
			else
				return true;
		}
		else
			return rawStore.isSameService(this.identifier, identifier);
    }

	/**
	 * Does this service entry support indirection to service types
	 * indicated by the specified properties.
	 */
	protected boolean canSupport(Properties properties)
	{ return instance.canSupport(properties); }

	protected String   getIdentifier()
	{
		return identifier;
	}

	protected _900 getTopLevelService()
	{
		return topLevelService;
	}

	protected _900 getInstance()
	{
		return instance;
	}
}
