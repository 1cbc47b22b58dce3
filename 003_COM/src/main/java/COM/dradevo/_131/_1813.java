package COM.dradevo._131;

import COM.dradevo._10._904;
import COM.dradevo._13._928;
import COM.dradevo._24._568;
import COM.dradevo._4._129;
import COM.dradevo._4._141;
import COM.dradevo._4._718;
import COM.dradevo._60._219;
import COM.dradevo._73._324;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Undoes a _1875 operation on its page by restoring it. It writes nothing of its
 * own: after a read, setUndoOp links it to the operation it undoes.
 */
public class _1813 implements _718
{
	public static final int FORMAT_NUMBER = 16553;
	public static final String CLASS_NAME = "COM.dradevo._131._1813";
	private static final byte[] formatId = _904.getFormatId(FORMAT_NUMBER);

	private transient _928 page;
	private transient _1875 undoOp;

	public _1813(_928 page, _1875 op)
	{
		this.page = page;
		undoOp = op;
	}

	public _1813()
	{
	}

	public byte[] getFormatId()
	{
		return formatId;
	}

	public void writeExternal(ObjectOutput out) throws IOException
	{
	}

	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
	{
	}

	public void setUndoOp(_141 op)
	{
		undoOp = (_1875) op;
	}

	public void doMe(_129 t, _219 instant, InputStream in) throws _324, IOException
	{
		if (page == null)
			page = undoOp.getOp().findpage(t);
		undoOp.restoreMe(t, page, instant, in);
		releaseResource(t);
	}

	public _568 getPreparedLog()
	{
		return null;
	}

	public boolean needsRedo(_129 t) throws _324
	{
		page = undoOp.getOp().findpage(t);
		return page != null;
	}

	public void releaseResource(_129 t)
	{
		page = null;
		undoOp.releaseResource(t);
	}

	public int group()
	{
		return 256;
	}
}
