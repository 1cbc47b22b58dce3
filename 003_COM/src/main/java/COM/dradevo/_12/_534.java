package COM.dradevo._12;

import COM.dradevo._109._1131;
import COM.dradevo._109._1014;
import COM.dradevo._109._848;
import COM.dradevo._109._906;
import COM.dradevo._23._543;
import COM.dradevo._39._1117;
import COM.dradevo._65._709;
import COM.telvarel.types.Dependable;
import COM.telvarel.types.UUID;
import java.sql.Timestamp;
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

	public _543 getColumnDescriptor(_368 a, int b) throws _324;

	public boolean dropErrorDescriptor(UUID a, _1117 b) throws _324;

	public int dropErrorDescriptors(UUID a, Timestamp b, _1117 c) throws _324;

	public void startWriting(_709 a) throws _324;

	public Object getAllSPSDescriptors() throws _324;

	public void dropSPSDescriptor(_906 a, _1117 b) throws _324;

	public _2258 getFileInfoDescriptor(_468 a, String b) throws _324;

	public _245 getIndexLister(_848 a) throws _324;

	public _1106 getDataDescriptorGenerator() throws _324;

	public Object getConstraintDescriptorIterator(_848 a, int b) throws _324;

	public _566 getConstraintDescriptors(_848 a) throws _324;

	public _848 getTableDescriptor(UUID a);

	public _1084 getColumnDescriptorIterator(_848 a) throws _324;

	public _1014 getConstraintDescriptor(String a, UUID b) throws _324;

	public _296 getConstraintDescriptor(UUID a) throws _324;

	public _522 getMethodAliasDescriptor(UUID a) throws _324;

	public _1055 getConglomerateDescriptors(_368 a, _1055 b) throws _324;

	public _2258 getFileInfoDescriptor(UUID a) throws _324;

	public _812 getSPSDescriptor(UUID a) throws _324;

	public _1131 getConglomerateDescriptor(UUID a) throws _324;

	public Dependable getViewDescriptor(UUID a);

	public Dependable getPublicationDescriptor(UUID a) throws _324;

	public long getConglomerateDescriptor(_848 a, UUID b) throws _324;

	public Object getTableDescriptor(String a, _468 b);
}
