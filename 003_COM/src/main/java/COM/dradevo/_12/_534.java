package COM.dradevo._12;

import COM.telvarel.system.UUIDFactory;
import COM.dradevo._73._324;

/**
 * The data dictionary: the descriptors of the database's schemas and other objects.
 */
public interface _534
{
	public UUIDFactory getUUIDFactory() throws _324;

	/** The schema of this name, or null. */
	public _468 getSchemaDescriptor(String schemaName) throws _324;

	public _522 getMethodAliasDescriptorByAlias(String alias) throws _324;

	public _537[] getDictionaryParameterValues() throws _324;

	/** Marks every stored statement's plan invalid, so each is compiled again. */
	public void invalidateAllSPSPlans() throws _324;
}
