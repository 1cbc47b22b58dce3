package COM.dradevo._2;

import COM.telvarel.system.UUIDFactory;
import COM.dradevo._10._904;
import COM.dradevo._109._848;
import COM.dradevo._12._468;
import COM.dradevo._12._534;
import COM.dradevo._39._1117;
import COM.dradevo._7._46;
import COM.dradevo._70._302;
import COM.dradevo._73._324;

import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Upgrades the system catalogs to this data dictionary version.
 *
 */

public class _997 extends _693
{
	public	static	final	int	SOCRATES_VERSION_NUMBER = 10;
	public	static	final	String	CLASS_NAME = "COM.dradevo._2._997";

	/**
	 * Format number of this version.
	 */
	public static final int	FORMAT_NUMBER = 16558;

	/**
	 * The format id is built once from FORMAT_NUMBER, and getFormatId returns this same array.
	 */
	private static final	byte[]	FORMAT_ID = _904.getFormatId( FORMAT_NUMBER );
	
	/**
     * Public niladic constructor.
     */
	public _997() { super(); }

	/**
     * Constructor taking the booting data dictionary.
     */
    public _997( _534 level ) { super( level, 0 ); }

	// _693 INTERFACE BEHAVIOR

	/**
	 * Return the previous version in the upgrade chain.
	 */
	public	_693		getPreviousVersion( _534 level )
	{
		// Returning null ends the upgrade chain at this version.
		return	null;
	}

	/**
	 * Get the version number which is implemented by this object.
	 */
	public	int	getMajorVersionNumber() { return SOCRATES_VERSION_NUMBER; }

	/** Get the format id from this object */
	public	byte[]	getFormatId() { return FORMAT_ID; }

    /**
	 * Upgrade the system catalogs to this version. Does nothing when
	 * properties are passed in.
	 */
	public	void		upgrade( _302 afterProps )
		throws _324
	{
		if ( afterProps != null ) { return; }

		_1117 tc = bootingDictionary.getTransactionController();

		// Create SYSERRORS, drop SYSINFO, rebuild SYSJDBCTYPEINFO and add columns
		createSystemCatalogs( tc );

		// The version is recorded only after every catalog step has returned. If a step throws,
		// this line is never reached.
		tc.setProperty( "DataDictionaryVersion", this );

		return;
	}

	/**
	 *	Read a _997 from a stream
	 *
	 */
	public void readExternal(ObjectInput in)
	{	
		// writeExternal writes nothing, so nothing is read back here. The minor version is always
		// reset to 0.
		minorVersionNumber = 0;
	}

	/**
	 * Store this object into a stream.
	 * 
	 *	@param	out		write bytes here.
	 *
	 */
	public void writeExternal(ObjectOutput out)
	{
		// No-op. There is nothing in this format.
	}

	////////////////////////////////////////////////////////////
	//
	// MINIONS
	//
	////////////////////////////////////////////////////////////

	private	void createSystemCatalogs( _1117 tc )
		throws _324
	{
		// All four steps run through the same tc. SYSERRORS is created first, and the new columns
		// are added last, after SYSJDBCTYPEINFO has been rebuilt.
		createErrorsCatalog( tc );
		dropSysinfoTable( tc );
		recreateJdbcTypeInfo( tc );
		addUpgradeColumns( tc );
	}

	/**
	 * Create SYSERRORS catalog.
	 *
	 */

	private void createErrorsCatalog( _1117 tc )
	   throws _324
	{
		_46 dvf	= bootingDictionary.getDataValueFactory();
		UUIDFactory	uuidFactory = bootingDictionary.getUUIDFactory();
		
		_643  tabInfo =
			new _643
			(new _938(uuidFactory),
			 bootingDictionary.getExecutionFactory(), 
			 dvf);

		// The new catalog is placed in the SYS schema, like the other catalogs touched by this
		// upgrade.
		_468 sd = bootingDictionary.getSchemaDescriptor("SYS", tc);

		bootingDictionary.makeCatalog( tabInfo, sd, tc);
	}
	
	/**
	 * Drop SYSINFO table.
	 *
	 */
    private void dropSysinfoTable( _1117 tc )
	   throws _324
	{
		_468 sd   = bootingDictionary.getSchemaDescriptor("SYS", tc);
	    // The descriptor is built from the name and schema rather than read from the dictionary.
	    _848 td =
                bootingDictionary.getDataDescriptorGenerator().newTableDescriptor("SYSINFO",
                                                  sd,
                                                  1);

		bootingDictionary.dropTableDescriptor(td, sd, tc);
	}

	/**
	 * Add the new columns 5 and 6 to the existing catalog.
	 *
	 */
	private void    addUpgradeColumns( _1117 tc )
		throws _324
    {
		_280       table = new _280();
		int[]   columnIDs = new int[]
        {
            5,
            6
        };

		bootingDictionary.upgrade_addColumns( table, columnIDs, tc );
	}

	/**
	 * Drop and recreate the SYSJDBCTYPEINFO system catalog and load it again.
	 *
	 */
	private void recreateJdbcTypeInfo( _1117 tc )
		throws _324
    {
        // This object is used only for its catalog name.
        _347 dummy = new _347();
        _468 sd   = bootingDictionary.getSchemaDescriptor("SYS", tc);

		_848	td	= bootingDictionary.getTableDescriptor
			( dummy.getCatalogName(), sd );
        _46	dvf	= bootingDictionary.getDataValueFactory();

		// this throws out the old version of SYSJDBCTYPEINFO
		bootingDictionary.dropTableDescriptor( td, sd, tc );

		// clear the caches so that makeCatalog does not see the dropped catalog
		bootingDictionary.clearCaches();
		bootingDictionary.makeCatalog( bootingDictionary.getSYSJDBCTYPEINFOTabInfo(),
													  sd, tc);
        // Loading runs after makeCatalog, so the rows go into the newly created catalog rather
        // than the dropped one.
        bootingDictionary.populateSYSJDBCTYPEINFO( tc, dvf);
    }
}
