/*
 * Holds a LONG BIT VARYING value and supplies its copy, null, result-set, normalize and
 * concatenate behaviour. normalize takes a source value, converts it to this class if needed, then
 * checks it against the nullability and maximum width of the target descriptor. concatenate joins
 * the bits of two values into a reusable result, which becomes null when either operand is missing
 * or null.
 */
package COM.dradevo._1;

import COM.dradevo._10._904;
import COM.dradevo._23._543;
import COM.dradevo._24._101;
import COM.dradevo._24._606;
import COM.dradevo._49._189;
import COM.dradevo._7._596;
import COM.dradevo._7._989;
import COM.dradevo._73._324;
import COM.dradevo._99._634;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * LONG BIT VARYING value.
 *
 */
public class _11 extends _1215 implements _596
{

    ////////////////////////////////////////////////////////////////
    //
    //    CONSTANTS
    //
    ////////////////////////////////////////////////////////////////

    public	static	final	int     FORMAT_NUMBER = 16618;

    public  static  final   String  CLASS_NAME = "COM.dradevo._1._11";
    private static  final   byte[]  FORMAT_ID = _904.getFormatId( FORMAT_NUMBER );
    
	public String getTypeName()
	{
		return "LONG BIT VARYING";
	}



	@Override
	public _189 getClone()
	{
		// A _634 raised while reading the bits makes the clone attempt return null.
		try {
			_101 bits = getBit();
			return new _11( bits == null ? null
				: new _606(value), true );
		} catch (_634 se) {
			return null;
		}
	}

	@Override
	public _189 getNewNull()
	{
		return new _11();
	}


	@Override
	public void setValueFromResultSet(ResultSet resultSet, int colNumber,
			boolean isNullable)
			throws _324 {
		try {
			// Keeps the column's binary stream and sets value to null; an SQLException is rethrown
			// as _634.
			stream = resultSet.getBinaryStream(colNumber);
            value = null;
		}
		catch (SQLException se) {
		    throw _634.unexpectedUserException(se);
		}
	}

    /** Return this object's format identifier, needed in case it has to write itself out */
    public  byte[]  getFormatId() { return FORMAT_ID; }

	public _11()
	{}

    public  _11( _101 source, boolean copy )
		throws _634
    {
		super( source, copy );
    }

    public  _11( byte[] source, boolean copy )
		throws _634
    {
		super( source, copy );
    }

	public static _989 normalize(
			_543 cf,
			_989 source,
            _989 cachedDest) throws _324
	{
	    int maximumWidth = cf.getMaximumWidth();

		_229				bitDataValue;

        // A source of this class is used as is; any other source is cast to _994 and its bits are
        // wrapped in a new _11.
        if( source instanceof _11)
		{
			bitDataValue = (_11) source;
		}
        else
		{
			bitDataValue =
                newBitValue(((_994) source).getBit(),
                                                cf.isNullable() );
		}
		// A null result is returned only when the target is nullable; otherwise nullIntoNonNull is
		// thrown.
		if (bitDataValue.isNull())
		{
			if (!cf.isNullable())
				throw _634.nullIntoNonNull();
			return bitDataValue;
		}
        else if ( bitDataValue.getLength() <= maximumWidth) { return bitDataValue; }
		else { throw _634.bitTruncation( bitDataValue.toString(), maximumWidth); }
	}
	
    /**
	 * Concatenation for _11.  Return left || right
     *
	 * @param left		The left parameter.
	 * @param right		The right parameter.
     */
	public _596 concatenate(
    _596 left,
    _596 right, boolean vcLength, _596 cachedValue)
			throws _324
	{   
		// A missing cached value is replaced by a new one, so the caller always gets a result
		// object back.
		if(cachedValue == null)
		{   
			cachedValue = new _11((_101)null, true);
		}
		// A null or missing operand on either side gives a null result rather than a partial
		// concatenation.
		if ((left == null) || (left.isNull()) || (right == null) || (right.isNull()))
		{
            cachedValue.setToNull();
            return cachedValue;
		}

        return cachedValue.setValue(left.getBit().concatenate(right.getBit()));
    }

	/**
		Return the type precedence.
	*/
	public int	typePrecedence() {
        // 160 ranks this type when dominant types are chosen by precedence.
        return 160;
	}


    /**
     * Create a new _11 from the given bits.
     *
     */
    private static _11 newBitValue( _101 source,
                                                                            boolean copy )
        throws _324
    {
        return new _11( source, copy );
    }
}
