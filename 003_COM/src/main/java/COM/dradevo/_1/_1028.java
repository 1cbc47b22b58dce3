package COM.dradevo._1;

import COM.dradevo._10._904;
import COM.dradevo._23._523;
import COM.dradevo._23._543;
import COM.dradevo._33._1057;
import COM.dradevo._33._333;
import COM.dradevo._33._385;
import COM.dradevo._7._1185;
import COM.dradevo._7._55;
import COM.dradevo._7._989;
import COM.dradevo._73._324;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

/**
 * Type id for date, time and timestamp values that are held as
 * object values (_1192) of the class named by the base type id.
 */
public class _1028 extends _1027
{
    ////////////////////////////////////////////////////////////////
    //
    //    CONSTANTS
    //
    ////////////////////////////////////////////////////////////////

    public	static	final	int     FORMAT_NUMBER = 16651;

    /**
     * Must stay equal to the name registered for format number 16651 in the format class
     * registrations.
     */
    public  static  final   String  CLASS_NAME = "COM.dradevo._1._1028";
    /**
     * Derived from FORMAT_NUMBER, so the id returned by getFormatId changes if that number
     * changes.
     */
    private static  final   byte[]  FORMAT_ID = _904.getFormatId( FORMAT_NUMBER );

    ////////////////////////////////////////////////////////////////
    //
    //    CONSTRUCTOR
    //
    ////////////////////////////////////////////////////////////////

    /** Default constructor for Formatable machinery */
    public  _1028() {}
    
    public  _1028( _1057 baseTypeID ) { super( baseTypeID ); }
    
    /**
     * The new instance keeps the same base type id, so it yields values of the same class.
     */
    _1199 _5234() { return new _1028( baseTypeId ); }

    
    ////////////////////////////////////////////////////////////////
    //
    //    BEHAVIOR
    //
    ////////////////////////////////////////////////////////////////

    public _989 getNullValue()
        throws _324
    {
        // The base type id must be a _333; any other kind fails here with a ClassCastException.
        // The null value takes its class name from that catalog type.
        _385    catalogType = (_333) baseTypeId;

        return new  _1192( catalogType.getClassName() );
    }

    // return the format id of this type
    public  byte[]  getFormatId() { return FORMAT_ID; }

    // wrap a java.sql.Date as an object value
    public _1185 getDataValue( Date date )
        throws _324
    { return new _1192( date, false, "java.sql.Date" ); }

    // wrap a java.sql.Time as an object value
    public _1185 getDataValue( Time time )
        throws _324
    { return new _1192( time, false, "java.sql.Time" ); }

    // wrap a java.sql.Timestamp as an object value
    public _1185 getDataValue( Timestamp ts )
        throws _324
    { return new _1192( ts, false, "java.sql.Timestamp" ); }

    /**
     * Return a null object value of the class named by the base type id.
     **/
    public _989 getNull( _523 compType )
    {
        // Same result as getNullValue; compType does not affect which class the null value names.
        _385    catalogType = (_333) baseTypeId;
        return new _1192( catalogType.getClassName() );
    }

    /**
     * Normalize the source value through _1192.
     */
    public _989 normalize( _543 cf, _989 source, _989 cachedDest )
        throws _324
    {
        // The cached destination is handed on unchanged; whether it is reused is decided by
        // _1192.normalize.
        return  _1192.normalize( cf, source, cachedDest);
    }

    /**
     * Get the approximate byte length of a date, time or timestamp value,
     * chosen by the JDBC type id of the base type; other types use 200.
     */
    public int getApproximateLengthInBytes( _55 dtd )
    {
        int             calculatedSize;
        // Only a _385 is required here, unlike getNull, which needs a _333. The estimate ignores
        // dtd and depends on the JDBC type id alone.
        int             catalogValueType  = ((_385) baseTypeId).getJDBCTypeId();

        switch (catalogValueType)
        {
		case java.sql.Types.DATE:
			calculatedSize = 18;
			break;
		case java.sql.Types.TIME:
			calculatedSize = 16;
			break;
		case java.sql.Types.TIMESTAMP:
			calculatedSize = 29;
			break;
        default:
            // Any other JDBC type gets a flat 200, whatever the width held in dtd.
            calculatedSize = 200;
        }

        return calculatedSize;
    }

}
