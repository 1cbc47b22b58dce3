/*
 * Keeps the directory that maps each conglomerate id to its _282 object, stored as rows of
 * conglomerate 1 and backed by an in-memory cache. boot must run first: it builds the cache
 * manager, then either creates a new "heap" for the directory and records its container id and
 * format number in the given properties, or reopens the directory from those properties and
 * preloads cache entries. Lookups check conglomCache first and fall back to a qualified directory
 * scan. Creates, updates and removals change both the cache and the directory rows. A second
 * Hashtable, rebuilt on demand, maps container ids back to conglomerate ids.
 */
package COM.dradevo._40;

import COM.dradevo._10._904;
import COM.dradevo._10._920;
import COM.dradevo._111._1171;
import COM.dradevo._111._1193;
import COM.dradevo._117._1127;
import COM.dradevo._117._1129;
import COM.dradevo._14._951;
import COM.dradevo._18._2368;
import COM.dradevo._22._351;
import COM.dradevo._39._1117;
import COM.dradevo._39._150;
import COM.dradevo._39._202;
import COM.dradevo._39._352;
import COM.dradevo._41._282;
import COM.dradevo._41._456;
import COM.dradevo._73._324;

import java.util.Hashtable;
import java.util.Properties;

public class _914 implements _920
{
	/**
	 * Written into the boot properties on create and compared against them on load; FORMAT_ID is
	 * also derived from it.
	 */
	public static final int FORMAT_NUMBER = 16480;
	public static final String CLASS_NAME = "COM.telvarel.impl.Database.Storage.Access.Raw.AccessManager.ConglomerateDirectory";

	private static final long ZERO_ID = 0L;
	private static final long ONE_ID = 1L;

	private static final String CONTAINER_ID_PROP = "ConglomerateDirectoryContainerId";
	private static final String CONFIG_ID_PROP = "ConglomerateDirectoryConfigId";

	private static final byte FORMAT_ID[] = _904.getFormatId( FORMAT_NUMBER);

	/**
	 * Holds _808 entries keyed by a Long conglomerate id; in this class every create or findCached
	 * is followed by a release or remove.
	 */
	private _1127		conglomCache;

	// Maps container id to conglomerate id
	private Hashtable		containerIdCache;

	/**
	 * Stays -1 until boot creates or loads the directory; searchdir_forcontainerid compares
	 * against it to answer id 1 without using containerIdCache.
	 */
	private long directoryContainerId = -1L;

	/**
	 * Zero means not yet computed, which makes allocate_nextid scan the directory; createDirectory
	 * sets it to 2 because id 1 belongs to the directory itself.
	 */
	private long	nextConglomId;
	/**
	 * Answers id 1 in getConglomerate. After a load it first holds the freshly booted heap, then
	 * the object stored in the directory's own row if the preload reaches that row.
	 */
	private _282	directoryConglom;

	/**
	 * Action codes for findOrDeleteConglom; any value other than SEARCH_FIND takes the delete
	 * branch.
	 */
	protected static final int SEARCH_FIND = 1;
	protected static final int SEARCH_DELETE = 2;


	/**
	 * Hands out ids in increasing order. On first use after a load it scans every directory row
	 * for the highest id: with ids 1, 5 and 7 present the field becomes 8, 8 is returned and 9 is
	 * kept for the next call. An empty scan leaves the field at 0, so 1 is returned. In this file
	 * it is called only from the synchronized createConglomerateId.
	 */
	long allocate_nextid( _1117 xact_manager) throws _324
	{

		if( nextConglomId == 0L)
		{
			_352 conglom_directory_scan = 
				openDirectoryScan( xact_manager, -1L);

			_134	row = new _134();

			while( conglom_directory_scan.next())
			{
				row.init_row_fromdisk( conglom_directory_scan);
				long id = row.getConglomid();
				if( id > nextConglomId)
					nextConglomId = id;
			}
			nextConglomId++;

			conglom_directory_scan.close();
		}

		return( nextConglomId++);
	}

	/**
	 * Builds the directory heap from a template row with id zero, then registers the heap under id
	 * 1, both in the cache and as a row of its own, so a later load can find it by scanning.
	 */
	private void createDirectory( Properties create_conglomerate_property, _1086 txn) throws _324
	{

		directoryConglom =
				(_351) txn.createConglomerateConglomerate(
				"heap",
				new _134(
				ZERO_ID,
				new _351()).getRow(),
				null,
				0);
		addDirectoryEntry( directoryConglom, txn);

		directoryContainerId = (((_351) directoryConglom).boot_hack_getcontainerid());

		// These two properties are exactly what loadDirectory reads back on the next boot.
		create_conglomerate_property.put(
			CONTAINER_ID_PROP,
			Long.toString( directoryContainerId));
		create_conglomerate_property.put(
			CONFIG_ID_PROP,
			Integer.toString( FORMAT_NUMBER));

		nextConglomId = 2L;
	}

	// Scan of the directory, limited to one conglomid when conglomid >= 0
	private _352	openDirectoryScan( _1117 xact_manager, long conglomid) throws _324
	{
		_2368[] qualifier = null;
		if( conglomid >= 0L)
		{
			qualifier = new _2368[1];
			qualifier[0] = new _2368(
					0,
					new _951( conglomid),
					2,
					false,
					true,
					true);
		}

		// Every scan is opened on conglomerate 1, the directory, whichever id is being sought.
		return(
			xact_manager.openScan(
				1L,
				false,
				0,
				6,
				2,
				null,
				null,
				null,
				null,
				0,
				qualifier,
				null,
				0));
	}

	/**
	 * A missing property makes getProperty return null, and the parse then throws
	 * NumberFormatException. A format number other than FORMAT_NUMBER raises invalidParameter
	 * before the heap is booted.
	 */
	private void loadDirectory( Properties create_conglomerate_property, _1086 txn) throws _324, _1171
	{
		_351			heap = new _351();

		directoryContainerId =
			Long.parseLong(
					create_conglomerate_property.getProperty(
									CONTAINER_ID_PROP));

		if( Integer.parseInt(
					create_conglomerate_property.getProperty(
									CONFIG_ID_PROP)) != FORMAT_NUMBER)
		{
			throw( _1171.invalidParameter( CONFIG_ID_PROP, Integer.toString( FORMAT_NUMBER)));
		}		

		heap.boot_create(
				directoryContainerId,
				new _134( ZERO_ID, new _351()).getRow());

		// The booted heap serves as directoryConglom while the scan below runs; the row for id 1,
		// when it is met, replaces it.
		directoryConglom = heap;

		_352 conglom_directory_scan = 
			openDirectoryScan( txn, -1L);
		_808		cache_entry;
		_134		conglomerate_directory_row;
		int			preload_entries = 0;

		while( conglom_directory_scan.next())
		{
			conglomerate_directory_row = new _134();
			conglomerate_directory_row.init_row_fromdisk(
							conglom_directory_scan);
			if( conglomerate_directory_row.getConglomid() == ONE_ID)
				directoryConglom = conglomerate_directory_row.getConglom();

			cache_entry =
				(_808) conglomCache.create(
						new Long( conglomerate_directory_row.getConglomid()),
						conglomerate_directory_row.getConglom());

			conglomCache.release( cache_entry);

			// The check comes after the insert, so at most 51 rows are preloaded: the 51st row
			// raises the count from 50 to 51 and ends the loop. Later ids are read on demand by
			// getConglomerate.
			if( ++preload_entries > 50)
				break;
		}
		conglom_directory_scan.close();

		return;
	}

	/**
	 * Scans the directory for conglomid and stops at the first row that is_matching_row accepts.
	 * With SEARCH_FIND it returns that row's _282, or null if no row matches. The delete branch
	 * removes the row through a separately opened handle on conglomerate 1 and always returns
	 * null.
	 */
	private synchronized _282
	findOrDeleteConglom( long conglomid, _1117 xact_manager, int action) throws _324
	{
		_282	conglom = (_282) null;
		_352	conglom_directory_scan;
		_134		conglomerate_directory_row;
		// Scratch key handed to is_matching_row for each row.
		_951	conglomerate_directory_key = new _951();
		conglom_directory_scan = openDirectoryScan( xact_manager, conglomid);

		while( conglom_directory_scan.next())
		{
			if( _134.is_matching_row(
									conglomid,
									conglomerate_directory_key, 
									conglom_directory_scan))
			{
				if( action == SEARCH_FIND)
				{
					conglomerate_directory_row = new _134();
					conglomerate_directory_row.init_row_fromdisk(
									conglom_directory_scan);
					conglom = conglomerate_directory_row.getConglom();
				}
				else
				{
					// The row's location is taken from the scan so the heap handle deletes exactly
					// that row.
					_150		row_location =
							conglom_directory_scan.newRowLocationTemplate();
					conglom_directory_scan.fetchLocation( row_location);
					_202	heap;
					heap =
						xact_manager.openConglomerate(
								1L,
								268435456,
								6,
								3);

					heap.delete( row_location);

					heap.close();
				}
				break;
			}
		}

		conglom_directory_scan.close();

		return( conglom);
	}

	/**
	 * Replaces the map with a fresh one built from a full scan. One row object is reused for every
	 * row, and if two rows share a container id, the later row wins.
	 */
	protected synchronized void
	load_containerid_cache( _1117 txn) throws _324
	{
		_134		rowdef      = new _134();
		Object  key         = null;
		_282	conglom;

		containerIdCache = new Hashtable();

		// Open scan on the directory conglom
		_352	scan =
			openDirectoryScan( txn, -1L);

		while ( scan.next() != false)
		{
			rowdef.init_row_fromdisk( scan);
			conglom = rowdef.getConglom();

			containerIdCache.put(
					new Long( conglom.getContainerid()),
					new Long( rowdef.getConglomid()));
		}
		scan.close();
     }

	/**
	 * Returns 1 for the directory's own container and 0 when no row maps the container. A cache
	 * miss discards the map and rebuilds it once: looking up an unknown container 42 sets the map
	 * to null, reloads it, and if 42 is still absent returns 0, so every such miss costs a full
	 * scan.
	 */
	protected synchronized long
	searchdir_forcontainerid( long container_id, _1117 txn) throws _324
	{
		long 	return_value = 0L;

		if( container_id == directoryContainerId)
		{
			return_value = ONE_ID;
		}
		else
		{
			Long		conglomid = null;

			if( containerIdCache != null)
			{
				conglomid = (Long) containerIdCache.get(
									new Long( container_id));

				if( conglomid == null)
					containerIdCache = null;
			}

			if( containerIdCache == null)
			{
				load_containerid_cache( txn);
				conglomid = (Long) containerIdCache.get(
									new Long( container_id));
            }

			if( conglomid != null)
				return_value = conglomid.longValue();
		}

		return( return_value);
	}

/**
 * Puts the entry into conglomCache first, then inserts a directory row built from the id and
 * object into conglomerate 1. Used for new ids, for re-inserts after a removal, and for the
 * directory's own id 1.
 */
private void
addCachedEntry( _282 conglom, _1117 xact_manager, long conglomid) throws _324
{
	_808 cache_entry;

	cache_entry =
		(_808) conglomCache.create(
			new Long( conglomid),
			conglom);
	conglomCache.release( cache_entry);

		_134		conglomerate_directory_row;
		_202		heap;
	
		conglomerate_directory_row = new _134( conglomid, conglom);
	
		heap =
			xact_manager.openConglomerate(
				1L,
				268435456,
				6,
				3);
	
		heap.insert( conglomerate_directory_row.getRow(), null);
	
		heap.close();
}

// Add an entry to the directory conglom
private void
addEntryRow( _282 conglom, _1117 xact_manager, long conglomid)
																	throws _324
{
	_134		conglomerate_directory_row;
	_202		heap;

	conglomerate_directory_row = new _134( conglomid, conglom);

	heap =
		xact_manager.openConglomerate(
			1L,
			268435456,
			6,
			3);

	heap.insert( conglomerate_directory_row.getRow(), null);

	heap.close();
}


private void addDirectoryEntry( _282 conglom,	_1117 xact_manager) throws _324
{
    addCachedEntry( conglom, xact_manager, ONE_ID);
}

	/**
	 * Must run before any other method here, because they all rely on conglomCache or the
	 * directory fields set below. A failure building the cache manager is rethrown as
	 * exceptionStartingModule. Create or load runs only once the cache exists, since both put
	 * entries into it.
	 */
	public synchronized void boot(
    boolean             create,
    Properties          create_conglom_properties,
    _1086 boot_time_transaction) throws _324, _1171
	{

		// Initialize the module.

		_1129	system_cache_control;
		system_cache_control =
					(_1129)
					(_1193.startSystemModule(
										"COM.dradevo._117._1129"));

		 try
		 {
			 // The _808 class is resolved once and kept in the static cacheEntryClass for later
			 // boots.
			 conglomCache = system_cache_control.newCacheManager(
					cacheEntryClass != null ? cacheEntryClass :
				(cacheEntryClass = classForName("COM.dradevo._40._808")) ,
				"ConglomerateDirectoryCache",
				null,
				200,
				300);
		 }
		 catch( _324 e)
		 {
			throw( _1171.exceptionStartingModule( e));
		 }

		// Create a new directory, or load the existing one and check its version.

		if( create)
		{
			// The directory table does not exist, create it up now.
			createDirectory( create_conglom_properties, boot_time_transaction);
		}
		else
		{
			loadDirectory( create_conglom_properties, boot_time_transaction);
		}

	}

	/**
	 * Id 1 comes straight from directoryConglom and never touches the cache. Other ids are tried
	 * in the cache, then by a directory search whose result is cached; null is returned when no
	 * row holds the id.
	 */
	synchronized _282 getConglomerate(
    long            conglomid,
    _456 opening_transaction) throws _324

	{
		_282		conglom          = null;
		_808    cached_entry;
		Long        conglomid_key    = new Long( conglomid);

		// Check for the directory conglomerate entry, with no i/o.
		if( conglomid != ONE_ID)
		{
			// Check for entry in non-directory cache with no I/O.
			cached_entry = (_808) conglomCache.findCached(conglomid_key);
			if( cached_entry != null)
			{
				conglom = cached_entry.getConglom();
				conglomCache.release(cached_entry);
			}
		}
		else
		{
			conglom = directoryConglom;
		}

		// Didn't find it in cache, do search of directory files.
		if(conglom == null)
		{
			conglom =
				findOrDeleteConglom(
							conglomid,
							opening_transaction,
							SEARCH_FIND);
			if( conglom != null)
			{
				cached_entry =
					(_808)
						conglomCache.create(
								conglomid_key,
								conglom);
				conglomCache.release( cached_entry);
			}
		}
		return( conglom);
    }

	/**
	 * One lock covers both allocate_nextid and the insert, so the id is reserved and recorded
	 * together.
	 */
	synchronized long
	createConglomerateId(
				_282            conglom,
				_1117   create_conglomerate_transaction) throws _324
	{

		 long                new_unique_id = allocate_nextid(
										create_conglomerate_transaction);

		addCachedEntry(
				conglom,
				create_conglomerate_transaction,
				new_unique_id);

		return( new_unique_id);
    }

	/**
	 * Only conglomCache is aged; containerIdCache and directoryConglom are left unchanged.
	 */
	protected synchronized void invalidateCache() throws _324
	{
		// age out cached entries so later lookups read the directory.
		conglomCache.ageOut();
	}

	/**
	 * Drops any cached entry first, so a later getConglomerate has to read the directory, then
	 * deletes the directory row. An id with no row leaves the directory unchanged and raises
	 * nothing here.
	 */
	synchronized void
	removeConglomerate(
				long                del_conglomid,
				_1117   drop_transaction) throws _324
	{

		_808    cached_entry    = null;
		Long                conglomid_key   = null;

		cached_entry =
			(_808) conglomCache.findCached( new Long( del_conglomid));

		if( cached_entry != null)
			conglomCache.remove( cached_entry);

		findOrDeleteConglom(
			del_conglomid,
			drop_transaction,
			SEARCH_DELETE);
	}

	/**
	 * Both steps run while this method holds the lock, because synchronized methods re-enter.
	 * Other callers therefore never see the id missing between the removal and the re-insert.
	 */
	synchronized void updateConglomerate(
					long                    conglomid,
					_282    new_conglom,
					_1117 update_transaction)
		throws _324 	
	{
		// remove entry and put a new one in.
		removeConglomerate( conglomid, update_transaction);
		addCachedEntry( new_conglom, update_transaction, conglomid);
	}

	/*
	** Methods of _920.
	*/

	public byte[] getFormatId()
	{
		// Computed once at class load from FORMAT_NUMBER; the same array is returned on every
		// call.
		return( FORMAT_ID);
	}


	synchronized void syncDirectory( _1117 txn) throws _324
	{
	}

	static Class cacheEntryClass;

	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so callers
	 * such as boot need not declare it.
	 */
	static Class classForName(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}   
}
