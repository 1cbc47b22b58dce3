package COM.dradevo._131;

import COM.dradevo._13.StorageException;
import COM.dradevo._13._725;
import COM.dradevo._13._922;
import COM.dradevo._13._928;
import COM.dradevo._167._2046;
import COM.dradevo._167._2068;
import COM.dradevo._24._272;
import COM.dradevo._24._568;
import COM.dradevo._38._1177;
import COM.dradevo._4._129;
import COM.dradevo._60._219;
import COM.dradevo._73._324;
import COM.dradevo._84._661;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.OutputStream;

/**
 * Base for page operations. Records the page id, generation, offset and version at creation, so
 * redo can locate the page and decide whether to apply.
 */
public abstract class _1799 
	implements _2046
{
	/*
	** Fields of _1799
	*/

	//
	// The following fields are useful for constructing this operation, 
	// they may be used after generation to find the page to do without
	// reconstructing them after generation
	//

	// id of the slot to operation on
	protected _922      pageId;

	// version # of the target page when this operation is created
	// used to determine if redo is needed.
	private long versionAtCreation;

	// generation # of the target page when this operation is created.
	protected int  pageGeneration;

	// Offset withint the target page. 
	protected long pageOffset;

	//
	// these fields are mostly for the use of the undoable operation
	// subclass to avoid re-searching for the page.
	//

	// The target page
	protected transient _928 page;

	// container holding the target page
	protected transient _1177 containerHdl;

	// Has the page been found in the container
	protected transient boolean foundHere;


	//
	// the following methods are useful for constructing this operation
	//

	/*
	** Constructor
	*/
	
	protected _1799() {
		super();
	}

	protected _1799(_928 target, long offset) {
		super();
		this.page = target;
		this.pageId = this.page.getPageId();
		this.pageOffset = offset;
		// The version captured here is compared by needsRedo against the page's current version.
		this.versionAtCreation = this.page.getPageVersion();
		this.pageGeneration = this.page.getGeneration();
	}

	//
	// useful methods
	// 

	public Object pageId() {return pageId;}

	public int pageGeneration() { return pageGeneration;}

	public long pageOffset() { return pageOffset;}

	public byte[] biPageData() {return null;}


	/* 
		Methods of Formatable 
	*/

	abstract public byte[] getFormatId();

	/**
	 * Order: pageId, generation, offset, version. Subclasses append their own fields after these,
	 * and readExternal must mirror the order.
	 */
	public void writeExternal(  ObjectOutput out ) throws IOException
	{
		pageId.writeExternal( out );
		_272.writeInt( out, pageGeneration );
		_272.writeLong( out, pageOffset );
		_272.writeLong( out, versionAtCreation );
	}

	public void readExternal(  ObjectInput in )
		throws IOException, ClassNotFoundException
	{
		pageId = _922.read( in );
		pageGeneration = _272.readInt( in );
		pageOffset = _272.readLong( in );
		versionAtCreation = _272.readLong( in );
	}

	// generate the pre-formated after image log
	public _568 getPreparedLog() {return null;}

	/*
		Methods of the transactionOperation (subclass)
	 */
	// access resource needed to redo into
	// Make sure the page is actually there and needs redoing?
	public final boolean needsRedo(_129 t)
	    throws _324
	{
		// After a successful findpage, the page is latched and the container is open.
		if (findpage(t) == null) // page not found
			return false;

		long pageVersion = page.getPageVersion();

		// Equal versions: redo applies. The latch and container are kept for it.
		if (pageVersion == versionAtCreation) // normal
			return true;

		//since we are not going to do the redo, we have to release
		//the page
		releaseResource(t); 

		// A newer page already holds this change. An older page means the log to bring it up to
		// date is absent, so StorageException.missingLog is thrown after the release.
		if (pageVersion > versionAtCreation) // page has been flushed
			return false;
		else{ // page is older, the log needed to bring it up to date is missing
		    throw StorageException.missingLog(pageId, pageVersion, versionAtCreation);
		}
	}

	/*
		release any latches on this operation
		Both during recovery and runtime rollback.
	*/
	public void releaseResource(_129 t)
	{
		// foundHere is true only after a container was opened. Repeated calls are therefore
		// no-ops.
		if (!foundHere)
			return;	// nothing was acquired

		if (page != null) {
			page.unlatch();
			page = null;
		}

		if (containerHdl != null) {
			containerHdl.close();
			containerHdl = null;
		}

		foundHere = false;
	}


	/*
    	Group. 
     */
	public int group()
	{
		// Subclasses combine extra flags with this base group; _1842 ORs in a high bit.
		return 264;
	}

	/*
		Protected method
	*/

	protected _928 findpage(_129 t)
	    throws _324
	{
		// Releasing first means a repeated findpage never holds two latches or handles.
		releaseResource(t); // release existing resource

		// Dropped containers are opened too. A null handle throws containerVanished.
		containerHdl = ((_661) t).openDroppedContainer(pageId.getContainerId(), null);
		if (containerHdl == null)
			throw _725.containerVanished(pageId);
		// Set before fetching the page, so that a missing-page exception still lets
		// releaseResource close the container.
		foundHere = true;

		page = (_928) containerHdl.getAnyPage(pageId.getPageNumber());

		if (page == null)
			throw StorageException.missingPage(pageId);

		return page;
	}

	/*
	** Final Methods of the Logical Operation
	*/

	public final long getPageVersion() {return versionAtCreation;}

	/**
	 * Subclasses concatenate this value; Java renders null as "null".
	 */
	public String toString() {return null;}

	/*
		we need the following subclass to provide the following
		abstract method
	*/
	public abstract boolean needsBIPageImage();

	public abstract void setBIPage(byte [] biPageData, int biPageDataLength);

	public abstract int pageBIDataLength();

	public abstract void writeRRROptionalData(OutputStream ooi) throws _324, IOException;

	public abstract int optionalDataLength();

	public abstract _2068 generateTransactionOperation(_129 t, int op) throws _324;

	public abstract void doMe(_129 xact, _219 in, InputStream oi) throws _324, IOException;
}
