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

/**

In memory directory of all conglomerates, with a cache of conglomerate
objects.

**/

public class ConglomerateDirectory implements _920

{

	public static final int FORMAT_NUMBER = 0x4060;
	public static final String CLASS_NAME = 
		"COM.telvarel.impl.Database.Storage.Access.Raw.AccessManager.ConglomerateDirectory";

	// module
	private static final byte[] FORMAT_ID = _904.getFormatId(FORMAT_NUMBER);

    /**************************************************************************
     * Fields of the class
     **************************************************************************
     */
    private _1127      cacheManager;            // Cache of conglomerate objects.
    private Hashtable   containerIdCache;   // Maps container ids to conglomerate ids.
	/**
	 * Stays -1 until boot creates or loads the directory. searchdir_forcontainerid compares
	 * against it to recognise the directory's own container.
	 */
	private long        containerId = -1;   // container id of directory


	// next conglomerate id to hand out; 0 until computed from the directory
	private long        nextConglomId;

    private _282  directoryConglom;   // conglomerate used to implement the directory.

	/**
	Conglomerate id used when building the directory row template.
	**/
    private static final long ZERO_ID = 0;

	/**
	The conglomerate id of the directory itself.
	**/
	private static final long ONE_ID = 1;

	private static final String CONTAINER_ID_PROPERTY = "ConglomerateDirectoryContainerId";
	private static final String CONFIG_ID_PROPERTY = "ConglomerateDirectoryConfigId";

	/**
	Algorithm will be to go through the catalog and look for the largest
	conglomid, and then start with that id.

	**/
    long allocate_nextid(_1117 tc)
		throws _324
	{
		// Zero means the counter has not been computed yet. After a create it is already 2, so no
		// scan runs. After a load it starts at 0, and the first call scans every row.
		if (nextConglomId == 0)
		{
			// scan the conglomerate directory for the largest
			// conglomerate number.

			_352	cd_scan = 
                this.openDirectoryScan(tc, -1);

			_134    cdrow   = new _134();
			while (cd_scan.next())
			{
                cdrow.init_row_fromdisk(cd_scan);
				long conglomerateNumber = cdrow.getConglomid();
				if (conglomerateNumber > nextConglomId)
					nextConglomId = conglomerateNumber;
			}

			// add one to get to first free conglomerate number.
			nextConglomId++;
			
			cd_scan.close();
		}

		// at this point we know the number we are going to allocate,
		// advance the counter in this object.

		return(nextConglomId++);
	}

    private void createDirectory(
    Properties      create_conglomid_properties,
    _1086        tc) 
		throws _324
    {

        /* Setup the conglomerate conglomerate, that is create
		 * an in memory conglomerate object which will describe
		 * the containers used to implement the directory.  Then
		 * create the directory container which will be used to
		 * store rows which map conglomerate ids to _282 objects.
		 */
		directoryConglom = 
			(_351) tc.createConglomerateConglomerate(
				 "heap",
                 (new _134(ZERO_ID, new _351())).getRow(),
				 null,
                 0);

		// The directory's own row goes in under id 1. The directory must be assigned above before
		// this, since the row describes it.
		this.addDirectoryEntry(directoryConglom, tc);

		/* Get the container id and store it so we can open directory after
		 * reboot.
		 */
		containerId = 
			((_351) directoryConglom).boot_hack_getcontainerid();

		// These two properties are what loadDirectory reads on a later boot. The format number is
		// written in decimal, so 0x4060 is stored as "16480".
		create_conglomid_properties.put(
			CONTAINER_ID_PROPERTY, Long.toString(containerId));
		create_conglomid_properties.put(
			CONFIG_ID_PROPERTY, Integer.toString(FORMAT_NUMBER));

		// Id 1 is the only row so far, so 2 is the first free id.
		nextConglomId = 2;

   }

	/**
	Open a scan on the directory.
	**/
    private _352 openDirectoryScan (_1117 rawtran, long conglomerateNumber)
	throws _324
	{
		_2368     qualifier[] = null;
		// A negative number scans every row unfiltered. A number of 0 or more adds one qualifier
		// on column 0 for that id.
		if (conglomerateNumber >= 0)
		{
			qualifier = new _2368[1];
			qualifier[0] = 
				new _2368(0,
								new _951(conglomerateNumber),
											2,
											false, true, true);
		}

		_352 scan = 
			rawtran.openScan(ConglomerateDirectory.ONE_ID, false, 0,
							6,
							2, 
							null, null,
							null,
							null, 0,
							/* qualifier list */
							qualifier,
							null, 0);
		return(scan);
	}

    private void loadDirectory(
    Properties      startParams, 
    _1086        tc) 
		throws _324, _1171
    {
        //  Make the container object for the  directory
        _351 directory = new _351();

		// Both properties must be present and numeric. Otherwise the parse throws
		// NumberFormatException before the format check can run.
		containerId = 
			Long.parseLong(startParams.getProperty(CONTAINER_ID_PROPERTY));

		// A directory written under a different format number is refused, and nothing is read from
		// the container.
		if (Integer.parseInt(startParams.getProperty(CONFIG_ID_PROPERTY)) != 
			ConglomerateDirectory.FORMAT_NUMBER)
			throw  _1171.invalidParameter(
                CONFIG_ID_PROPERTY, Integer.toString(FORMAT_NUMBER));

		directory.boot_create(
			containerId,
			(new _134(ZERO_ID, new _351())).getRow());
          
        //  Use the container as the directory until its own row is found
		directoryConglom = directory;

		int cache_load = 0;
        _352 cd_scan = this.openDirectoryScan(tc, -1);
        while (cd_scan.next())
		{
			_134 cdrow = new _134();
            cdrow.init_row_fromdisk(cd_scan);

			// remember the directory conglom for future use

			if (cdrow.getConglomid() == ONE_ID)
				directoryConglom = cdrow.getConglom();

			// put this entry in the cache
			_808 me =
				(_808)
                this.cacheManager.create(
					new Long(cdrow.getConglomid()), cdrow.getConglom());

			// put it in the cache
			this.cacheManager.release(me);

			// limit number of cache loads on startup.
			if (++cache_load > 50)
				break;
        }
        cd_scan.close();
    }

	/* For search during get() and remove() */
	protected static final int SEARCH_FIND = 1;
	protected static final int SEARCH_DELETE = 2;

	// cached class of the cache entries
	static Class entryClass;

    private synchronized _282 searchDirectory(
    long        conglomid, 
    _1117        tc, 
	int			search_type)
		throws _324
    {
        _282  retval = null;

        _951     conglomid_row = new _951();

        _352 cd_scan = this.openDirectoryScan(tc, conglomid);
        while (cd_scan.next())
        {
            //  See if this record has the
            //  conglomid of this table in it.
            if (_134.is_matching_row(conglomid, conglomid_row, cd_scan))
            {
				// Any search_type other than SEARCH_FIND deletes the row. The delete path always
				// returns null.
				if (search_type == SEARCH_FIND)
				{
					// load the row, extract the conglomerate, and return it.
					_134 cdrow = new _134();
					cdrow.init_row_fromdisk(cd_scan);
					retval = cdrow.getConglom();
				}
				else
				{
					_150 cd_rowloc = cd_scan.newRowLocationTemplate();
					cd_scan.fetchLocation(cd_rowloc);

					// make a conglomerate to the directory container, and
					// delete the row.

					_202 cd_cos = 
						tc.openConglomerate(
							ConglomerateDirectory.ONE_ID, 
							268435456,
							6, 
							3);

					cd_cos.delete(cd_rowloc);

					cd_cos.close();
				}

                break;
            }
        }
        cd_scan.close();
        return(retval);
    }

    protected synchronized void load_containerid_cache(
    _1117        tc)
		throws _324
    {
		_134 cdrow = new _134();
		_282 conglom = null;

        this.containerIdCache = new Hashtable();

        _352 cd_scan = this.openDirectoryScan(tc, -1);

		while (cd_scan.next())
		{
			// Load the row and insert into the hash table.

			cdrow.init_row_fromdisk(cd_scan);
			conglom = cdrow.getConglom();

            // Hashtable.put replaces an earlier value, so if two rows share a container id, the
            // later row in the scan wins. The directory's own row (id 1) is included.
            this.containerIdCache.put(
                new Long(conglom.getContainerid()), new Long(cdrow.getConglomid()));
		}
        cd_scan.close();
    }

    protected synchronized long searchdir_forcontainerid(
    long        container_id,
    _1117        tc)
		throws _324
    {
		// Zero is returned when no conglomerate uses the container. Real ids start at 1, so zero
		// never names one.
		long retval = 0;

        // special case the conglomerate directory, because stored
        // in a data member for efficiency.
        if (container_id == containerId)
            retval = ONE_ID;
        else
        {
            // Not accessing the directory conglomerate, so here is where
            // we are going to search for a conglom with this container id
            // in the container cache.  First make sure we have a cache,
            // then check it for the entry.  If not present drop the
            // cache, then load the cache again and find the entry.

            Long rent = null;
            // A miss drops the whole map and reloads it once from disk. If the id is still absent
            // after the reload, the result is 0.
            if (this.containerIdCache != null)
            {
                rent = (Long) this.containerIdCache.get(new Long(container_id));

                if (rent == null)
                    this.containerIdCache = null;
            }

            // we have to either make it the first time or refresh it.

            if (this.containerIdCache == null)
            {
                this.load_containerid_cache(tc);
                rent = (Long) this.containerIdCache.get(new Long(container_id));
            }

            if (rent != null)
                retval = rent.longValue();
        }

		return(retval);
    }

	/**
	  Add conglomerate row with given objects to the cache and directory.
	 */
    private void addConglomerate(
    _282  conglom, 
    _1117			tc,
	long						conglomid)
		throws _324
    {
        // First insert an entry for the new conglomerate into the cache,

		_808 me = 
			(_808) 
                this.cacheManager.create(
                  new Long(conglomid),
				  conglom);

		// put it in the cache
		this.cacheManager.release(me);

        _134 cdrow = 
			new _134(conglomid, conglom);

        // make a conglomerate to the directory container.

        _202 cd_cos = 
            tc.openConglomerate(
                ConglomerateDirectory.ONE_ID, 
                268435456,
                6, 
                3);

        cd_cos.insert(cdrow.getRow(), (_150) null);
        cd_cos.close();
    }
	private void insertDirectoryRow(
	_282  conglom, 
    _1117			tc,
	long						conglomid)
		throws _324
    {
		// Writes only the directory row and leaves the cache untouched.
		_134 cdrow = 
			new _134(conglomid, conglom);

		// make a conglomerate to the directory container.
		_202 cd_cos = 
			tc.openConglomerate(
				ConglomerateDirectory.ONE_ID, 
				268435456,
				6, 
				3);
		
		cd_cos.insert(cdrow.getRow(), (_150) null);
		cd_cos.close();
	}

	/**
	 * Add a entry for the directory itself ("conglomid" 1) into the
	 * directory.  This is called as part of a create operation.
	 *
	 *
	 * @param conglom The conglomerate of the directory conglom.
	 * @param tc A transaction from which to add the row to the directory.
	 *
     * @exception  _324 Standard Exception Policy
	 **/
    private void addDirectoryEntry(
    _282  conglom, 
    _1117			tc) 
		throws _324
	{
		this.addConglomerate(conglom, tc, ConglomerateDirectory.ONE_ID);
	}


    /**************************************************************************
     * Public Methods of This class:
     **************************************************************************
     */

    /* 
     * Boot implementation described on conglomerate directory interface.
     *
	 * @param create        If true, then create the directory on disk.
     * @param startParams   Properties holding the directory's container id
     *                      and config id.
     *
     * @exception  _324   Conglomerate fails to boot.
     **/
    public synchronized void boot(
    boolean         create,
    Properties      startParams,
    _1086        tc)
		throws _324, _1171
	{
		// The cache must exist before createDirectory or loadDirectory runs, because both put
		// entries into it.
		_1129 flush = 
			(_1129) 
				_1193.
					startSystemModule(
						 "COM.dradevo._117._1129");
		// Create the cache for the conglomerate directory.

		try
		{
			this.cacheManager =
                flush.newCacheManager(
                           entryClass != null ? entryClass : (entryClass = classForName("COM.dradevo._40._808")),
						   "ConglomerateDirectoryCache",
						   null, 200, 300);
		}
		catch (_324 dbe)
		{
			// A failure to build the cache is reported as a module start failure, not as the
			// original exception.
			throw _1171.exceptionStartingModule(dbe);
		}


        // if true, then create the directory on disk.
		if (create == true)
		{
			this.createDirectory(startParams, tc);
		}
        else
        {
			this.loadDirectory(startParams, tc);
        }

        return;
    }

	synchronized _282 getConglomerate(
    long        conglomid,
	_456	tc)
		throws _324
    {
        _282      retval;

		Long search_key = new Long(conglomid);

		// Id 1 is always answered from the field and never from the cache. This is what lets the
		// directory be read while it is itself being loaded.
		if (conglomid == ConglomerateDirectory.ONE_ID)
		{
			// first see if this request is for the directory conglomerate,
			// an internal, not a user, conglomerate.
			retval = this.directoryConglom;
		}
		else
		{
			// Only access user conglomerate from cache.
			_808 me =
                (_808) this.cacheManager.findCached(search_key);
			if (me != null)
			{
				retval = me.getConglom();
				this.cacheManager.release(me);
			}
			else
            {
				retval = null;
            }
		}

		// A cache miss goes to disk. A result found on disk is cached; a result not found there is
		// returned as null and nothing is cached.
		if (retval == null)
		{
			// the conglomerate was not "cached", so look up in the directory,
			// will have to go to disk.  Then put it in the conglomerate cache.
			retval = 
				this.searchDirectory(conglomid, tc,
									 ConglomerateDirectory.SEARCH_FIND);

			if (retval != null)
			{
				// put this entry in the cache
				_808 me =
					(_808)
                        this.cacheManager.create(search_key, retval);

				// put it in the cache
				this.cacheManager.release(me);
			}
		}
	
		return(retval);
    }

    /* 
     * Add a conglomerate to the conglomerate directory.
	 * <p>A new conglomid is allocated for the passed in conglom.
     *
     * @param conglom The conglomerate to add to the conglomerate directory.
     * @param tc    Transaction to perform the create under.
     *
	 * @return The new conglomid associated with the new conglomerate.
     *
     * @exception  _324   Add fails due to write problems.
     **/
    synchronized long createConglomerate(
        _282  conglom,
		_1117			tc)
		throws _324
    {
		long conglomid = allocate_nextid(tc);

		this.addConglomerate(conglom, tc, conglomid);

		return(conglomid);
    }

	/**
     * Age out infrequently used cached conglom objects.
     * <p>
     *
     * @exception  _324  Standard Exception Policy
	 **/
	protected synchronized void invalidateCache()
		 throws _324
	{
        this.cacheManager.ageOut();
	}

    /**
     * Drop conglomerate entry out of directory.
     *
     * @param conglomid The id of the conglomerate to drop.
     *
	 * @param tc The transaction that the operation is going to run in.
     *
     * @exception  _324 Standard Exception Policy
     **/
    synchronized void removeConglomerate(
    long        conglomid, 
    _1117        tc)
		throws _324
    {
		_808 cache_entry = null;

		// First drop any cached entry associated with the object.
		if ((cache_entry = 
				(_808) 
                    this.cacheManager.findCached(
					new Long(conglomid))) != null)
		{
			this.cacheManager.remove(cache_entry);
		}


		this.searchDirectory(conglomid, tc,
							 ConglomerateDirectory.SEARCH_DELETE);
    }

	/**
	 * Replace conglomerate entry out of directory.
	 * <p>
	 * Replace the entry for conglomid with the passed in conglomerate.
	 * <p>
	 * Must be called in the context of a transaction.
	 *
     * @param conglomid The id of the conglomerate to replace.
     *
     * @param conglom   The new conglomerate for that id.
	 *
	 * @param tc        The transaction that the operation is going to run in.
     *
     * @exception  _324 Standard Exception Policy
     **/
    synchronized void replaceConglomerate(
    long        conglomid, 
	_282  conglom,
    _1117        tc)
		throws _324
    {
		// Removal must come first. It clears both the cache entry and the directory row for this
		// id, so the add leaves one of each.
		removeConglomerate(conglomid, tc);
		addConglomerate(conglom, tc, conglomid);
    }


	/* 
     * Return the module's implementation type identifier.
     */	
    public byte[] getFormatId() 
    {
		return(FORMAT_ID);
	}


    /**************************************************************************
     * Private/Protected methods of This class:
     **************************************************************************
     */
    /* 
     * Reset hook; currently does nothing.
     *
     * @exception  _324   Cache reset fails due to write problems.
     **/
    synchronized void reset(_1117 tc)
		throws _324
    {
        return;
    }

	/**
	Load a class by name, rethrowing a missing class as NoClassDefFoundError.
	*/
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException  e) {
			// Turns a missing class into an error, so callers need not handle
			// ClassNotFoundException.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
    

}
