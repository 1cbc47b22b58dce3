package COM.dradevo._1;

import COM.dradevo._10._904;
import COM.dradevo._23._523;
import COM.dradevo._23._543;
import COM.dradevo._33._1057;
import COM.dradevo._7._16;
import COM.dradevo._7._989;
import COM.dradevo._73._324;

import java.sql.Types;

/**
 * This contains an instance of a SQL DOUBLE data type.
 * <p>
 *
 */

public class _265 extends _104
{
	public static final int FORMAT_NUMBER = 16390;
	public static final String CLASS_NAME = "COM.dradevo._1._265";
	private static final byte[] formatId = _904.getFormatId(FORMAT_NUMBER);


	public _265()
	{
	    super();
	}

	public _265(_1057 baseType)
	{
		super(baseType);
	}

	/*
	** Methods required by _104
	*/

	_1199 _5234()
	{
		return new _265(baseTypeId);
	}
	
	public int   getJDBCTypeId() { return Types.DOUBLE; }

    /**
     * Return the name of the corresponding Java type.
     * This is the type stored in memory.
     */
    public String  getCorrespondingJavaTypeName() { return "java.lang.Double"; }

	public int typePrecedence()
	{
		// This is 90, above the 70 that _262 returns.
		return 90;
	}

    /**
     * Get the format identifier associated with this class.
     */
	public byte[] getFormatId() { return formatId; }

    /**
     * To Base Data Values
     */

    public _16 getDataValue
    (
        double val
    )
        throws _324
    {
        return new _6( val);
    }
    
    public _16 getDataValue
    (
        double val,
        _16 throwAway
    )
        throws _324
    {
        // With no descriptor to reuse it allocates. Otherwise throwAway is overwritten in place
        // and returned, so it must not be used as a separate value afterwards.
        if( throwAway == null)
           return new _6( val);

        return throwAway.setValue( val);
    }
    
    /**
     * The descriptor argument is not used. An empty _6 is always returned.
     */
    public _989 getNull( _523 rd)
	{
		return new _6();
	}

    /**
     * Normalization method - delegates to _6.
     *
     * @param desiredType    The _543 to normalize to
     * @param source        The value to normalize
     * @param cachedDest    Destination value, or null
     *
     * @exception _324        Thrown on error
     */
	public _989 normalize(
				_543 desiredType,
		        _989 source, 
				_989 cachedDest)
			throws _324
	{
		return _6.normalize( desiredType, source, cachedDest);
	}
}
