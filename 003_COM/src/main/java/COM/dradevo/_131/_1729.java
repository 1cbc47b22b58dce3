package COM.dradevo._131;

import COM.dradevo._10._904;
import COM.dradevo._13.StorageException;
import COM.dradevo._13._928;
import COM.dradevo._167._2068;
import COM.dradevo._24._272;
import COM.dradevo._24._568;
import COM.dradevo._24._993;
import COM.dradevo._4._129;
import COM.dradevo._51._1107;
import COM.dradevo._60._219;
import COM.dradevo._73._324;
import COM.dradevo._84._661;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.OutputStream;

/**
    This class deals with swapping pages in and out.  In particular:
    <ul>
    <li>re-initializing a page that had been dropped with minimal information
        accross checkpoints.
    </ul>
 */
public class _1729 extends _1107 implements _2068
{
    /**
     * Supplies the before-image data. It is not serialized, so it is only set by the full
     * constructor.
     */
    private transient _1847 biOperation;
    protected transient _928 AIpage;
	protected transient _993    logBuffer;

    /**
     * Page generation written onto the page after doMe or restoreMe, keeping it consistent with
     * the log.
     */
    private int generation;
	private int biLength;
	private int aiLength;
    private long pageOffset;

    /**
	 * Common id for store layer log records.
     */
	public static final int FORMAT_NUMBER = 16549;
	public static final String CLASS_NAME =
		"COM.dradevo._131._1729";

	private static final byte[] formatId =
		_904.getFormatId(FORMAT_NUMBER);
	
	public byte[] getFormatId()
	{
		return formatId;
	}
    //
    // constructor
    //
    public _1729(_129 t, _928 p, int aiLength, long pageOffset, int pageGeneration, _1847 logOperation) {
        super(p);
		this.pageOffset = pageOffset;
		this.aiLength = aiLength;
        this.generation = pageGeneration;
        this.biOperation = logOperation;
		// Must follow the biOperation assignment. biLength is fixed here from the operation's
		// before-image length.
		this.biLength = biOperation.pageBIDataLength();

		// get a hold of the log buffer so we can generate ai log
		this.logBuffer = ((_661) t).getLogBuffer();
    }

    /** 
        Zero arg constructor for Formatable.
     */

    public _1729()
    {
    }
	
	/*
	 ** Methods of Formatable
	 */

    /** Extends the super classes writeExternal () */
    public void writeExternal( ObjectOutput out ) throws IOException
    {
        // Field order after the superclass data must match readExternal: offset, generation,
        // biLength, aiLength.
        super.writeExternal( out );
		_272.writeLong( out, pageOffset );
    	_272.writeInt( out, generation );
		_272.writeInt( out, biLength );
		_272.writeInt( out, aiLength );
    }

    /** Extends the super classes readExternal () */
    public void readExternal( ObjectInput in )
        throws IOException, ClassNotFoundException
    {
        // Reads back in exactly the order writeExternal wrote.
        super.readExternal( in );
		pageOffset = _272.readLong( in );
    	generation = _272.readInt( in );
		biLength = _272.readInt( in );
		aiLength = _272.readInt(in);
    }

	 /**
	 ** Methods to support redo
     **
	 **/

	public _568 getPreparedLog()
		throws _324
	{
		// The optional data is appended to the shared log buffer. Its length is the position
		// difference: a start of 100 and an end of 340 give 240 bytes from offset 100.
		int logStart = logBuffer.getPosition();
		
		try {
			writeRRROptionalData(logBuffer);
		} catch (IOException ioe) {
			// IOException is rethrown wrapped through StorageException.unexpectedException.
			throw StorageException.unexpectedException(ioe);
		}
		int ailen = logBuffer.getPosition() - logStart;
		return new _568(logBuffer.getByteArray(), logStart, ailen);
	}

	/**	
		Do myself assuming no latch on this or any other recovery operation
		Both during recovery and runtime rollback.
	*/
	public void doMe(_129 t, _219 in, InputStream ois)
	    throws _324, IOException 
	{
		// A stream carries a logged page image to restore. Without one, the before-image operation
		// is redone instead.
		if (ois != null) {
			// redo format
			ois.skip(biLength); // skip BI data
			page.restorePage(in, ois);
		} else {
			// RRR format
			biOperation.doMe(t, in, ois);
		}

        // update the generation of this page to be consistent with the log
        page.setGeneration(generation);
        return;
	}

	/**	
		Restore myself assuming no latch on this or any other recovery operation
		Both during recovery and runtime rollback.
	*/
	public void restoreMe(_129 t, _928 ppg, _219 in, InputStream ois)
	    throws _324, IOException
	{

		// The optional data holds the before image first and then the page, as
		// writeRRROptionalData writes it. biLength bytes are skipped to reach the page.
		ois.skip(biLength); // skip BI data

		ppg.restorePage(in, ois); // read the page

        // update the generation of this page to be consistent with the log
        ppg.setGeneration(generation);
	}


	/**
	 * Undo is the same as restore.
	 */
	public void undoMe(_129 t, _928 page, _219 in, InputStream ois)
	    throws _324, IOException
	{
		restoreMe(t, page, in, ois);
	}
	/****************************************************************************
	 *
	 *	RAW STORE RUNTIME CODE
	 *
	 ****************************************************************************/

	public void writeRRROptionalData(OutputStream ooi) 
 		throws IOException, _324
	{

		// The order must match restoreMe: before image first, then the after page image.
		biOperation.writeRRROptionalData(ooi);

		// after the before image write out what this page turns into
		// after the operation (this is a new format page)
		page.logPage(ooi);
	}

	// How many bytes will be written out by writeRRROptionalData
	public int optionalDataSize(_129 xact) 
	{	
		// Must equal the bytes writeRRROptionalData produces. For example, biLength 0 and aiLength
		// 4096 give 4096.
		return aiLength + biLength;
	}
	
	public String toString() {
		return "RRR_PageSwapOperation: " +
			"pageOffset=" +pageOffset+
			" generation=" + generation + 
			" biLength="+biLength + " aiLength=" + aiLength + "\n" + 
			super.toString();
	}
}
