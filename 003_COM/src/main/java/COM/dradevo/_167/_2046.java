package COM.dradevo._167;

import COM.dradevo._4._129;
import COM.dradevo._4._140;
import COM.dradevo._73._324;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A page that can be written to the RRR side log. Generation, id and offset identify the copy, and
 * RRRController.appendToSideLog accepts it.
 */
public interface _2046 extends _140 {
	/**
	 * @return The current generation of the page.
	 */
	public int pageGeneration();
	
	/**
	 * @return The identifier of the page.
	 */
	public Object pageId();
	
	/**
	 * @return File offset of the page.
	 */
	public long pageOffset();
	
	public boolean needsBIPageImage();

	public void setBIPage(byte[] newPageData, int newPageDataLength);

	public byte[] biPageData();

	public int pageBIDataLength();

	/**
	 * Write the optional RRR data of the page.
	 */
	public abstract void writeRRROptionalData(OutputStream out) throws _324, IOException;

	/**
	 * Size of the optional RRR data of the page.
	 */
	public int optionalDataLength();
	
	/**
	 * Generate a side log page operation to log the page.
	 */
	public _2068 generateTransactionOperation(_129 t, int operationFlag) throws _324;

	public void releaseResource(_129 a);
}
