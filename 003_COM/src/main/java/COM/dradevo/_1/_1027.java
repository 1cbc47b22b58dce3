/*
 * Describes a type whose behaviour is chosen by the JDBC type id that its base type id reports,
 * read on each call by casting baseTypeId to _385. The DATE, TIME and TIMESTAMP kinds get fixed
 * precedence and size estimates. OTHER marks a user type that is neither system built-in nor
 * orderable. Null and date/time values are wrapped in _1202 objects labelled with a Java class
 * name, and normalization is handed to _1202 as well.
 */
package COM.dradevo._1;

import COM.dradevo._10._904;
import COM.dradevo._23._523;
import COM.dradevo._23._543;
import COM.dradevo._33._1057;
import COM.dradevo._33._385;
import COM.dradevo._7._1185;
import COM.dradevo._7._55;
import COM.dradevo._7._989;
import COM.dradevo._73._324;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;

/**
 * Type id for values whose base type is given by a JDBC type id.
 * Values of type OTHER are treated as user types.
 **/
public class _1027 extends _1199
{
    public	static	final	int		FORMAT_NUMBER = 16396;
    public	static	final String	CLASS_NAME = "COM.dradevo._1._1027";	


    private	static	final	byte[]	formatId =
        _904.getFormatId( 16396 );
    
    public _1027() { super(); }

    public _1027(_1057 userType)
    { super( userType ); }
    
    /**
     * Builds a new instance over the same base type id, so the result reports the same JDBC type
     * as this one.
     */
    _1199 _5234() { return new _1027( baseTypeId ); }

    /**
     * DATE 100 ranks below TIMESTAMP 110, which ranks below TIME 120; every other JDBC type, OTHER
     * included, gets -10, which is below the 70 the decimal type reports.
     */
    public int typePrecedence() {
        switch ( ((_385) baseTypeId).getJDBCTypeId() )
        {
        	case Types.DATE: return 100;
        	case Types.TIME: return 120;
        	case Types.TIMESTAMP: return 110;
        	default: return -10;
        }
    }

    public int getJDBCTypeId() { return ((_385) baseTypeId).getJDBCTypeId(); }
    /**
     * This and userType are exact opposites: OTHER gives false here and true there.
     */
    public boolean systemBuiltIn() {
        if ( ((_385) baseTypeId).getJDBCTypeId() == Types.OTHER )
        {
            return false;
        }
        else
        {
            return true;
        }
    }
    public boolean userType()
    {
        if ( ((_385) baseTypeId).getJDBCTypeId() == Types.OTHER )
        {
            return true;
        }
        else
        {
            return false;
        }
    }
    /**
     * Returns false for every base type, even those systemBuiltIn accepts.
     */
    public boolean builtIn()
    {
        return false;
    }
    public boolean orderable() {
        return ( ((_385) baseTypeId).getJDBCTypeId() != Types.OTHER );
    }

    public	String	getCorrespondingJavaTypeName()
    { return ((_385) baseTypeId).getClassName(); }
    public _989 getNullValue()
    throws _324
    {
        _385  jaboti = (_385) baseTypeId;

        return new _1202( jaboti.getClassName() );
    }

    /**
       Return my format identifier.
    */
    public byte[] getFormatId()
    { return formatId; }

    public _1185 getDataValue( Date date ) throws _324
    {
        return new _1202( date, false, "java.sql.Date" );	
    }
    public _1185 getDataValue( Time time ) throws _324
    {
        return new _1202( time, false, "java.sql.Time" );	
    }
    public _1185 getDataValue( Timestamp timestamp ) throws _324
    {
        return new _1202( timestamp, false, "java.sql.Timestamp" );	
    }

    /**
     * Gives the same empty _1202 as getNullValue; the _523 argument is not consulted.
     */
    public _989 getNull(_523 LCF)
    { 
        _385  jaboti = (_385) baseTypeId;

        return new _1202( jaboti.getClassName() );
    }

    /**
     * Take the input DataValueDescriptor and return its value after
     * converting it to a DataValueDescriptor that is the correct
     * implementor of _989 for this TypeId.
     */
    public _989 normalize(_543 toType, _989 source,
                                     _989 cachedDest)
	throws _324
    {
        return _1202.normalize( toType, source, cachedDest );
    }

    /**
     * TIME and DATE share 77 and TIMESTAMP gets 94; any other JDBC type, OTHER included, gets 200.
     */
    public int getApproximateLengthInBytes( _55 dd )
    {
        switch ( ((_385) baseTypeId).getJDBCTypeId() )
        {
            case Types.TIME:
            case Types.DATE:
                return 77;
                
            case Types.TIMESTAMP:
                return 94;
                
            default:
                return 200; // who knows?
        }
    }

}
