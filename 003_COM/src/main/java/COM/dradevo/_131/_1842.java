package COM.dradevo._131;

import COM.dradevo._10._904;
import COM.dradevo._13._928;
import COM.dradevo._167._2068;
import COM.dradevo._24._272;
import COM.dradevo._25._588;
import COM.dradevo._4._129;
import COM.dradevo._60._219;
import COM.dradevo._73._324;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.OutputStream;

/**
	InitPageOperation is used to make a page generation number consistent.
	It does not generate any before images.
*/

public class _1842 extends  _1799
{
	public static final int FORMAT_NUMBER = 	16554;
	public static final String CLASS_NAME =
		"COM.dradevo._131._1842";

	private static final byte[] formatId =
		_904.getFormatId(FORMAT_NUMBER);
		
	public byte[] getFormatId()
	{
		return formatId;
	}

	private int initValue;

	public _1842(_928 formatThis, int initValue, long pageOffset)
    {
		super(formatThis,pageOffset);
		// Besides the base fields, initValue is the only state this operation adds.
		this.initValue = initValue;
    }

	
    /*
     * Formatable methods
     */

    public _1842()  { super();}

	// extends the super class's writeExternal and readExternal
	public void writeExternal(  ObjectOutput out ) throws IOException {
		super.writeExternal(out);
		// initValue follows the base fields, and readExternal reads it in the same position.
		_272.writeInt(out, initValue);
	}

	public void readExternal(  ObjectInput in )
		throws IOException, ClassNotFoundException
	{
		super.readExternal(in);
		initValue = _272.readInt(in);
	}

	/**
	 * There is no before image, so pageBIDataLength and optionalDataLength are 0 and
	 * writeRRROptionalData writes nothing.
	 */
	public boolean needsBIPageImage() {return false;}

	public void writeRRROptionalData(OutputStream ooi) 
		throws _324, IOException
	{}

	public void setBIPage(byte[] biPageData, int biLength)
	{}

	public int pageBIDataLength()
	{return 0;}

	public int optionalDataLength()
	{return 0;}

	/**
	 * Returns the "group" for this operation.
	 * @return an int.
	 */
	public int group() {
		// Keeps the base group bits and adds a flag. With base 264 (0x108), the result is
		// 0x10000108.
		return super.group() | 0x10000000;
	}

	public _2068 generateTransactionOperation(_129 xact, int op) throws _324
	{
		// findpage throws if the container or page is gone, so pg is never null below.
		_588 pg = (_588)findpage(xact);

		// A dirty page needs no re-initialization. Returning null means no transaction operation
		// is generated.
		if (pg.isDirty())	// dirty page, no need to initialize it
		{
			return null;
		}

		// re-initialize the generation number and init the page
		return new _2083(xact, pg, initValue, pageOffset,
															op, this);
	}

	/**
		we don't acquire any RTI before image so we
		don't need to get rid of it
	 */
	public void doMe(_129 xact, _219 in, InputStream original)
			throws _324, IOException
	{}

	public String toString()
	{
		return "SL_InitPageOperation "+ super.toString();
	}
}
