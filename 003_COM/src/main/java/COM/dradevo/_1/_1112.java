package COM.dradevo._1;

import COM.dradevo._10._904;
import COM.dradevo._23._523;
import COM.dradevo._23._543;
import COM.dradevo._33._1057;
import COM.dradevo._7._1099;
import COM.dradevo._7._55;
import COM.dradevo._7._989;
import COM.dradevo._73._324;

/**
	The type descriptor for the LongVarchar type.

 */
public class _1112 extends _773
{
    ////////////////////////////////////////////////////////////
    //
    //    CONSTANTS
    //
    ////////////////////////////////////////////////////////////

    public	static	final	int     FORMAT_NUMBER = 16614;

    public  static  final   String  CLASS_NAME = "COM.dradevo._1._1112";
    private static  final   byte[]  FORMAT_ID = _904.getFormatId( FORMAT_NUMBER );
    
    ////////////////////////////////////////////////////////////
    //
    //    CONSTRUCTOR
    //
    ////////////////////////////////////////////////////////////

	/** Default constructor for Formatable machinery */
    public  _1112() { super(); }
    
    public  _1112(_1057 baseTypeID) { super( baseTypeID ); }

    /**
     * The copy keeps the same base type id. _1093.setTypeId uses this for the serialized type id.
     */
    _1199 _5234() { return new _1112( baseTypeId ); }

    ////////////////////////////////////////////////////////////
    //
    //    _55 BEHAVIOR
    //
    ////////////////////////////////////////////////////////////

    public int getJDBCTypeId() { return java.sql.Types.LONGVARCHAR; }

    /**
     * 15 ranks above VARCHAR's 10. In getDominantType a lower-precedence _1112 takes the other
     * side's width, and a lower _1112 under a _299 or _1152 has its width scaled by 16.
     */
    public    int            typePrecedence() { return 15; }

   /**
     * Return the Java type corresponding to SQL LONG VARCHAR.
     *
     * @return    the name of the corresponding Java type
     */
	public String getCorrespondingJavaTypeName()
	{
		return "java.lang.String";
	}

    // Formatable BEHAVIOR

    /** Return this object's format identifier, needed in case it has to write itself out */
    public  byte[]  getFormatId() { return FORMAT_ID; }

	@Override
	public _1099 getLongvarcharDataValue(String value)
			throws _324 {
		return new _12(value);
	}

    public _989 getNull(_523 compType)
    {
		// compType is ignored. The null is always a _12.
		return new _12();
    }

	@Override
	public _989 normalize(_543 cf, _989 source,
			_989 cachedDest) throws _324 {
		return _12.normalize(cf, source, cachedDest);
	}

    /**
     * Get the approximate byte length of a long varchar value.
     */
    public int getApproximateLengthInBytes( _55 dtd )
    {
        // This is a fixed estimate, independent of the width in dtd.
        return 10240;
    }

   
}
