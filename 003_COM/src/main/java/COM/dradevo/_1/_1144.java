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
	The type descriptor for the VARCHAR type.

 */
public class _1144 extends _773
{
    ////////////////////////////////////////////////////////////
    //
    //    CONSTANTS
    //
    ////////////////////////////////////////////////////////////

    public	static	final	int     FORMAT_NUMBER = 16397;

    public  static  final   String  CLASS_NAME = "COM.dradevo._1._1144";
    private static  final   byte[]  FORMAT_ID = _904.getFormatId( FORMAT_NUMBER );
    
    ////////////////////////////////////////////////////////////
    //
    //    CONSTRUCTOR
    //
    ////////////////////////////////////////////////////////////

	/** Default constructor for Formatable machinery */
    public  _1144() { super(); }
    
    public  _1144(_1057 baseTypeID) { super( baseTypeID ); }

    /**
     * The copy keeps the same base type id, which _1093 relies on when it builds its serialized
     * type id.
     */
    _1199 _5234() { return new _1144( baseTypeId ); }

    ////////////////////////////////////////////////////////////
    //
    //    _55 BEHAVIOR
    //
    ////////////////////////////////////////////////////////////

    public int getJDBCTypeId() { return java.sql.Types.VARCHAR; }

    /**
     * The lowest precedence of the types shown, so a VARCHAR paired with a LONG VARCHAR yields the
     * LONG VARCHAR.
     */
    public    int            typePrecedence() { return 10; }

   /**
     * Return the Java type corresponding to SQL VARCHAR.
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
	public _1099 getVarcharDataValue(String value)
			throws _324 {
		return new _13(value);
	}

    public _989 getNull(_523 compType)
    {
		// compType is ignored. The null is always a _13.
		return new _13();
    }

	@Override
	public _989 normalize(_543 cf, _989 source,
			_989 cachedDest) throws _324 {
		return _13.normalize(cf, source, cachedDest);
	}

    /**
     * Get the approximate byte length of a varchar value.
     */
    public int getApproximateLengthInBytes( _55 dtd )
    {
        // An unbounded width gets a fixed 200, since doubling Integer.MAX_VALUE would overflow an
        // int.
        if (dtd.getMaximumWidth() == Integer.MAX_VALUE)
        {
            return 200;
        }
        else
        {
            // Example: width 50 gives 102.
            return (dtd.getMaximumWidth() * 2) + 2;
        }
    }

   
}
