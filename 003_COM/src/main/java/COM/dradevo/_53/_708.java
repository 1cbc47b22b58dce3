package COM.dradevo._53;

import COM.dradevo._33._1009;
import COM.dradevo._7._55;
import COM.dradevo._73._324;

/**
 * Written from the classes that implement it and the calls made on it.
 */
public interface _708
{
	public _55 getDataTypeServices(String javaClassName);

	public _55 getDataTypeServices(_1009 collationInfo, _907 drvdType) throws _324;

	public _55 getDataTypeServices(_907 drvdType, boolean isNullable, int maxWidth);

	public _55 getDataTypeServices(_907 drvdType, int precision, int scale, boolean isNullable, int maxWidth);
}
