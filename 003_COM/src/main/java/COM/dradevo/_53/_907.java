package COM.dradevo._53;

import COM.dradevo._21._137;
import COM.dradevo._21._744;
import COM.dradevo._23._523;
import COM.dradevo._27._2342;
import COM.dradevo._24._101;
import COM.dradevo._7._55;
import COM.dradevo._73._324;
import java.math.BigDecimal;

/**
 * Written from the classes that implement it and the calls made on it.
 */
public interface _907 extends _523
{
	public boolean orderable();
	public boolean builtIn();
	public double estimatedMemoryUsage(_716 colInfo);

	public _744 generateDataValue(_137 mb, String sqlTypeDescName, BigDecimal variableName, boolean isNullable, String fieldName) throws _324;

	public _744 generateDataValue(_137 ecb, String varcharTypeName, String taaValue, boolean isCodeGeneratedDefault, String columnDefaultMethodName) throws _324;

	public _744 generateDataValue(_137 mb, String sqlTypeDescName, _101 bit, boolean isNullable, String fieldName) throws _324;

	public _744 generateDataValue(_137 mb, String sqlTypeDescName, _744 variableName, boolean isNullable, String fieldName) throws _324;

	public _744 generateDataValue(_137 mb, String sqlTypeDescName, boolean variableName, boolean isNullable, String fieldName) throws _324;

	public _744 generateDataValue(_137 acb, String className, byte value, boolean forSet, String attachedGeneratedObjectName) throws _324;

	public _744 generateDataValue(_137 ecb, String dtdName, double taaValue, boolean isCodeGeneratedDefault, String columnDefaultMethodName) throws _324;

	public _744 generateDataValue(_137 acb, String className, float value, boolean forSet, String attachedGeneratedObjectName) throws _324;

	public _744 generateDataValue(_137 mb, String sqlTypeDescName, int variableName, boolean isNullable, String fieldName) throws _324;

	public _744 generateDataValue(_137 ecb, String shortTypeName, short taaValue, boolean isCodeGeneratedDefault, String columnDefaultMethodName) throws _324;

	/** Code that makes a null value of this type through the class built by receiver. */
	public _744 generateNull(_137 mb, String className, _2342 receiver) throws _324;

	public String getCorrespondingJavaTypeName();

	public int getMaximumMaximumWidth();

	public int getMaximumPrecision();

	public int getMaximumScale();

	public String interfaceName();

	public boolean isBinary();

	public boolean isNumber();

	public boolean isString();

	public boolean variablePrecision();

	public boolean variableScale();

	public boolean variableLength();

	public _55 resolveArithmeticOperation(_708 a, _55 b, _55 c, String d) throws _324;
}
