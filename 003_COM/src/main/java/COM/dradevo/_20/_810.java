/*
 * Describes a numeric, fixed-size type whose primitive form is long, reporting its sizes and
 * limits as constants. Arithmetic resolution and the comparison, conversion and storage checks are
 * handed to static methods of _1043. Code for null and non-null values comes from DataValueCodegen
 * through the getNullLong and getDataValue factory methods, with COM.dradevo._7._16 as the
 * interface name. Each pair of overloads leads into a single codegen call.
 */
package COM.dradevo._20;

import COM.dradevo._1._127;
import COM.dradevo._10._904;
import COM.dradevo._21._137;
import COM.dradevo._21._744;
import COM.dradevo._27._2342;
import COM.dradevo._33._1057;
import COM.dradevo._53._708;
import COM.dradevo._53._716;
import COM.dradevo._53._907;
import COM.dradevo._7._55;
import COM.dradevo._73._324;
import COM.dradevo._89._701;

// Class name stays as is: it is looked up through CLASS_NAME.
public class _810 extends _127
    implements _907
{
  public static final int FORMAT_NUMBER = 16634;
  public static final String CLASS_NAME = "COM.dradevo._20._810";
  /**
   * Computed once from the same number as FORMAT_NUMBER; getFormatId returns this array itself, so
   * all callers share it.
   */
  private static final byte formatId[] = _904.getFormatId(16634);

  public _810()
  {
  }

  public _810(_1057 typeDescriptor)
  {
    super(typeDescriptor);
  }

  public String interfaceName()
  {
    return "COM.dradevo._7._16";
  }

  public String getCorrespondingPrimitiveTypeName()
  {
    return "long";
  }

  public boolean convertibleToPrimitiveType()
  {
    return true;
  }

  public String getPrimitiveMethodName()
  {
    return "longValue";
  }

  public int getMaximumMaximumWidth()
  {
    // A long takes 8 bytes, the same figure estimatedMemoryUsage reports.
    return 8;
  }

  public int getCastToCharWidth(_55 dts)
  {
    // The longest text form of a long is Long.MIN_VALUE, 19 digits plus a minus sign, which gives
    // 20 characters.
    return 20;
  }

  public int getMaximumPrecision()
  {
    // Long.MAX_VALUE has 19 decimal digits, and with a maximum scale of 0 none of them are
    // fractional.
    return 19;
  }

  public int getMaximumScale()
  {
    return 0;
  }

  public boolean isNumber()
  {
    return true;
  }

  public boolean isString()
  {
    return false;
  }

  public boolean isBinary()
  {
    return false;
  }

  public boolean variablePrecision()
  {
    return false;
  }

  public boolean variableScale()
  {
    return false;
  }

  public boolean variableLength()
  {
    return false;
  }

  public double estimatedMemoryUsage(_716 descriptor)
  {
    return 8D;
  }

  public _55 resolveArithmeticOperation(_708 typeContext, _55 leftType, _55 rightType, String operator)
    throws _324
  {
    return _1043.resolveArithmeticOperation(typeContext, leftType, rightType, operator);
  }

  public boolean comparable(_907 otherDataTypeId)
  {
    return _1043.comparable(otherDataTypeId);
  }

  public boolean convertible(_907 otherDataTypeId)
  {
    return _1043.convertible(otherDataTypeId);
  }

  public boolean storable(_907 otherDataTypeId, _701 cf)
  {
    // Unlike comparable and convertible, this passes this instance along with the target type and
    // cf.
    return _1043.storable(this, otherDataTypeId, cf);
  }

  public _744 generateNull(_137 mb, String className, _2342 blankEnvironment)
  {
    // A null value makes the codegen emit a typed null literal rather than a cast.
    return generateNull(mb, className, blankEnvironment, ((_744) (null)));
  }

  public _744 generateNull(_137 mb, String className, _2342 blankEnvironment, _744 value)
  {
    return DataValueCodegen.generateNullValue(mb, blankEnvironment, value, "getNullLong", "COM.dradevo._7._16");
  }

  public _744 generateDataValue(_137 mb, String className, int intValue, boolean nullable, String dataValueFieldName)
  {
    // The int is widened into a long literal, so 7 becomes 7L, and then goes through the
    // expression-based overload.
    return generateDataValue(mb, className, mb.newLongLiteral(intValue), nullable, dataValueFieldName);
  }

  public _744 generateDataValue(_137 mb, String className, _744 varName, boolean nullable, String dataValueFieldName)
  {
    return DataValueCodegen.generateDataValueAssignment(mb, className, varName, nullable, dataValueFieldName, "getDataValue", "COM.dradevo._7._16");
  }

  public byte[] getFormatId()
  {
    return formatId;
  }

}
