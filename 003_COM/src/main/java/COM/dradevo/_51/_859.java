package COM.dradevo._51;

import COM.dradevo._13.StorageException;
import COM.dradevo._13._725;
import COM.dradevo._13._922;
import COM.dradevo._13._928;
import COM.dradevo._24._272;
import COM.dradevo._24._568;
import COM.dradevo._38._1177;
import COM.dradevo._4._129;
import COM.dradevo._4._140;
import COM.dradevo._60._219;
import COM.dradevo._73._324;
import COM.dradevo._84._661;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Base of the logged operations on one page. It records the page's key and
 * version when made, so that redo finds the page again and applies only to
 * the version it was made on.
 */
public abstract class _859 implements _140
{
	protected _922 pageId;
	private long pageVersion;

	// the page and its container while this operation holds them
	protected transient _928 page;
	protected transient _1177 containerHdl;
	protected transient boolean foundHere;

	protected _859(_928 page)
	{
		this.page = page;
		pageId = page.getPageId();
		pageVersion = page.getPageVersion();
	}

	public _859()
	{
		super();
	}

	public void writeExternal(ObjectOutput out) throws IOException
	{
		pageId.writeExternal(out);
		_272.writeLong(out, pageVersion);
	}

	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
	{
		pageId = _922.read(in);
		pageVersion = _272.readLong(in);
	}

	public _568 getPreparedLog() throws _324
	{
		return null;
	}

	public int group()
	{
		return 256;
	}

	public final long getPageVersion()
	{
		return pageVersion;
	}

	/**
	 * Redo applies when the page is found at the version this operation was
	 * made on; the page then stays latched for doMe.
	 */
	public boolean needsRedo(_129 t) throws _324
	{
		if (findpage(t) == null)
			return false;
		long version = page.getPageVersion();
		if (version == pageVersion)
			return true;
		releaseResource(t);
		if (version > pageVersion)
			return false;
		throw StorageException.missingLog(pageId, version, pageVersion);
	}

	public void releaseResource(_129 t)
	{
		if (!foundHere)
			return;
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

	/**
	 * Opens the container, dropped or not, and fetches the page latched.
	 */
	public _928 findpage(_129 t) throws _324
	{
		releaseResource(t);
		containerHdl = ((_661) t).openDroppedContainer(pageId.getContainerId(), null);
		if (containerHdl == null)
			throw _725.containerVanished(pageId);
		foundHere = true;
		page = (_928) containerHdl.getAnyPage(pageId.getPageNumber());
		if (page == null)
			throw StorageException.missingPage(pageId);
		return page;
	}

	public abstract void doMe(_129 t, _219 handler, InputStream in) throws _324, IOException;

	public abstract void restoreMe(_129 t, _928 page, _219 handler, InputStream in)
		throws _324, IOException;
}
