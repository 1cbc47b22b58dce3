package COM.dradevo._1;

import COM.dradevo._10._904;
import COM.dradevo._23._523;
import COM.dradevo._23._543;
import COM.dradevo._33._1057;
import COM.dradevo._7._16;
import COM.dradevo._7._989;
import COM.dradevo._73._324;

/**
 * Type id for the TINYINT type.
 */
public class _1195  extends _104
{

    /*
    ** Static information about this type
    */

    /* Format Id */
    public static final int FORMAT_NUMBER = 16579;
	public static final String CLASS_NAME = "COM.dradevo._1._1195";

    /** holds format id */
    private static final byte[] FORMAT_ID = _904.getFormatId(16579);

    /** @see _903#getFormatId */
    public byte[] getFormatId() { return FORMAT_ID; }

    /**
      Niladic constructor needed by formatable.
     */
    public _1195()
    {
        super();
    }

    /** Construct from a base type id */
    public _1195(_1057 baseTypeId)
    {
        super(baseTypeId);
    }

    /**
     * Create a type id of this class with the same base type id.
     */
    _1199 _5234()
    {
        // Keeps the base type id, so the copy reports the same SQL type name.
        return new _1195(baseTypeId);
    }

    /** @see _523#getJDBCTypeId */
    public int getJDBCTypeId() {
		return java.sql.Types.TINYINT;
    }

    public int typePrecedence()
    {
        // Precedence rank. It is 30 here, against 150 for _1152.
        return 30;
    }

    public String getCorrespondingJavaTypeName()
    {
        return "java.lang.Byte"; 
    }

	public _16 getDataValue(
								byte			value)
							
	{
		return new _2(value);
	}

	public _16 getDataValue(
								byte				   	theValue,
								_16 previous)
										throws _324
	{
		if (previous == null)
			return new _2(theValue);

		// A non-null previous holder is reused through setValue. Only a null one causes a new _2.
		return previous.setValue(theValue);
	}

    public _989 getNull(_523 cachedNull)
    {
        // The cached null is ignored, and every call returns a new _2.
        return new _2();
    }
    
    public _989 normalize(
									_543 		dtd,
									_989 source,
									_989 cachedHolderForNullObject)
							throws _324
	{
		return _2.normalize(dtd, source, cachedHolderForNullObject);
	}

}
