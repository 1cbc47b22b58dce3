package COM.dradevo._20;

import COM.dradevo._1._1093;
import COM.dradevo._1._1199;
import COM.dradevo._33._1009;
import COM.dradevo._53._708;
import COM.dradevo._53._907;
import COM.dradevo._7._55;

/**
 * Implements a _708 that can provide a
 * _55.
 *
 */
public class _504
        implements _708
{

	/**
	 * Get a _55 for the given _907 with no 
	 * precision or scale and the input nullability.
	 *
	 * @param drvdType	_907 type of value
	 * @param isNullable	True if type is nullable
	 * @param maxWidth      Maximum length
	 *
	 * @return The _55 associated with the input parameters
	 */
	public _55 getDataTypeServices(
								 _907 drvdType,
								 boolean isNullable,
								 int maxWidth)
	{
		
		// No precision or scale is given here. _1093 receives only the type, the nullability and
		// the width.
		return new _1093(drvdType,
									   isNullable,
									   maxWidth);
	}
  
	
  /**
	 * Get a _55 specifically for the
	 * given _907, precision, scale, nullability, and maximum maximum 
	 * width.
	 *
	 * @param drvdType		_907 of the requested description.
	 * @param precision		precision of the input type
	 * @param scale		Scale of the input type
	 * @param isNullable	True if type is nullable
	 * @param maxWidth      Maximum length
	 *
	 * @return The dts associated with the input parameters
	 */
	public _55 getDataTypeServices(
								 _907 drvdType,
								int precision,
								int scale,
								boolean isNullable,
								int maxWidth)
	{
		return new _1093(drvdType,
									   precision,
									   scale,
									   isNullable,
									   maxWidth);
	}
	
   /**
	 * Get a _55 specifically for the
	 * given _907.
	 *
	 * @param collationInfo	descriptor passed on to the _55
	 * @param drvdType		_907 of the requested description.
	 *
	 * @return The dts associated with the input parameters
	 */
	public _55 getDataTypeServices(
								_1009 collationInfo,
								 _907 drvdType)
		{
			// The cast throws ClassCastException if drvdType is not a _1199.
			return new _1093(collationInfo,(_1199)drvdType);
		}
	
	/**
	  *	Get a nullable _55 for the base type object for the 
	  *	given java class name, with the maximum precision, scale and width.
	  *
	  *	@param javaClassName	the name of the java class whose DataTypeServices we'd like
	  *
	  *	@return	the _55 or null if the class has no SQL type
	  */
	public	_55	getDataTypeServices( String javaClassName )
	{
        // A class with no SQL type gives null, not an exception.
        _907 drvdType = _795.staticGetSQLTypeForJavaType( javaClassName );
        if ( drvdType == null )
        {
            return null;
        }
        else
        {
            // The result is always nullable and filled with the type's maxima. For _428 that means
            // precision 10, scale 0 and width 4.
            return new _1093
                (
                 drvdType,
                 drvdType.getMaximumPrecision(),
                 drvdType.getMaximumScale(),
                 true,
                 drvdType.getMaximumMaximumWidth()
                );
        }
	}
	
}
