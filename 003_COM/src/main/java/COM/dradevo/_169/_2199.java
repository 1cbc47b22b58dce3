package COM.dradevo._169;

import COM.telvarel.system.UUIDFactory;
import COM.dradevo._140._1836;
import COM.dradevo._142._2048;
import COM.dradevo._158._1899;
import COM.dradevo._158._2004;
import COM.dradevo._166._2021;
import COM.dradevo._39._1117;
import COM.dradevo._49._173;
import COM.dradevo._49._387;
import COM.dradevo._49._432;
import COM.dradevo._5._616;
import COM.dradevo._73._324;

/**
 * This class is an execution context which handles replication constants. It carries around
 * the replication factories.
 */
public class _2199 extends _616
{
	/////////////////////////////////////////////////////////////////////////////
	//
	//	STATE
	//
	/////////////////////////////////////////////////////////////////////////////

	protected			_1899	repResultSetFactory;
	protected			_2048	messagesFactory;
	protected			_1836	containerFactory;
	protected			_2004	constantActionFactory;
	protected			UUIDFactory										uuidFactory;
	private			_2021		repDbContext;
	
	/////////////////////////////////////////////////////////////////////////////
	//
	//	CONSTRUCTOR
	//
	/////////////////////////////////////////////////////////////////////////////

	public _2199(
							   _1899			repResultSetFactory,
							   _173			rowFactory,
							   _1117 			lcc,
							   _387			owner,
							   _2048	messagesFactory,
							   _1836		containerFactory,
							   UUIDFactory    										uuidFactory,
							   _2004	constantActionFactory,
							   _432	sqlFactory
							   )
	{
		// The replication result set factory also serves as the superclass's result set factory.
		super( repResultSetFactory, rowFactory, lcc, owner, sqlFactory );

		this.repResultSetFactory = repResultSetFactory;
		this.messagesFactory = messagesFactory;
		this.containerFactory = containerFactory;
		this.uuidFactory = uuidFactory;
		this.constantActionFactory = constantActionFactory;
	}

	/////////////////////////////////////////////////////////////////////////////
	//
	//	ACCESSORS
	//
	/////////////////////////////////////////////////////////////////////////////

	/**
	 * get the result set factory
     *
	 * @return the result set factory
	 */
	public			_1899	getRepResultSetFactory() { return repResultSetFactory; }

	/**
	 * get the messages factory
     *
	 * @return the messages factory
	 */
	public			_2048	getRepMessagesFactory() { return messagesFactory; }

	/**
	 * get the container factory
     *
	 * @return the container factory
	 */
	public			_1836	getRepContainerFactory() { return containerFactory; }

	/**
	 * get the constant action factory
     *
	 * @return the constant action factory
	 */
	public 			_2004	getRepConstantActionFactory() { return constantActionFactory; }
	
	/**
	 * get the UUID factory
     *
	 * @return the UUID factory
	 */
	public          UUIDFactory								getUUIDFactory() { return uuidFactory; }

	public _2021 getRepDbContext() throws _324
	{
		// Looked up once and cached for the life of this context. A later change of RepDbContext
		// in the context manager is not seen.
		if ( repDbContext == null )
		{
			repDbContext = (_2021) getContextManager().getContext( "RepDbContext" );
		}

		return repDbContext;
	}

	/**
	   Returns the keys unchanged, or null if the refresh step has bit 0x10 set.
	*/
	public Object[] siftForeignKeys( Object[] originalKeys )
		throws _324
	{
		// A null input returns null before the context is looked up.
		if ( originalKeys == null ) { return null; }
		
		// When bit 0x10 of the refresh step is set, the keys are dropped. Otherwise the same array
		// instance is returned, not a copy.
		if ( (getRepDbContext().getRefreshStep() & 0x10) != 0 ) { return null; }

		return originalKeys;
	}
	
}
