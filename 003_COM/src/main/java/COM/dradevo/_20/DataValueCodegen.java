/*
 * Builds code-generation expressions that obtain values from a data value factory, and decides
 * whether one user-defined type can be stored into another by comparing their Java type names
 * through the class inspector. The static helpers take a _137 to create expressions and return the
 * resulting _744.
 */
package COM.dradevo._20;

import COM.dradevo._21._137;
import COM.dradevo._21._744;
import COM.dradevo._27._2342;
import COM.dradevo._48._330;
import COM.dradevo._53._907;
import COM.dradevo._65._709;
import COM.dradevo._89._701;

public class DataValueCodegen
{

  /**
   * Private so no instances are made; every member is static.
   */
  private DataValueCodegen()
  {
  }

  public static boolean userTypeStorable(_907 thisDataTypeId, _907 otherDataTypeId, _701 contextManager)
  {
    // A built-in target type returns false before any context lookup, so only a non-built-in
    // target reaches the class inspector.
    if(otherDataTypeId.builtIn())
      return false;
    _709 lcc = (_709)contextManager.getContext("LanguageConnectionContext");
    // This type's Java name is passed first and the other type's second, so the order of the two
    // ids matters.
    return lcc.getLanguageConnectionFactory().getClassFactory().getClassInspector().assignableTo(thisDataTypeId.getCorrespondingJavaTypeName(), otherDataTypeId.getCorrespondingJavaTypeName());
  }

  static _744 generateDataValueAssignment(_137 mb, String className, _744 value, boolean nullable, String dataValueFieldName, String methodName, 
      String interfaceName)
  {
    // The generated call is this.getDataValueFactory().methodName(value, this.field), so the
    // factory gets the field's current value as its second argument, and the assignment that
    // follows stores the result back into the same field.
    _744 methodCall = mb.newInterfaceMethodCall(mb.newMethodCall(mb.thisExpression(), className, "getDataValueFactory", "COM.dradevo._7._46"), "COM.dradevo._7._46", methodName, interfaceName, _330.exprArray(value, mb.newFieldAccess(mb.thisExpression(), null, dataValueFieldName, interfaceName)));
    return mb.newAssignment(mb.newFieldTarget(mb.thisExpression(), null, dataValueFieldName, interfaceName), methodCall);
  }

  static _744 generateNullValue(_137 mb, _2342 blankEnvironment, _744 value, String methodName, String interfaceName)
  {
    // blankEnvironment must be a _330, since the factory expression comes from that cast.
    _744 dataValueFactory = ((_330)blankEnvironment).getDataValueFactory(mb);
    _744 nullValue;
    // With no value, the factory gets a null literal typed as interfaceName; otherwise the value
    // is cast to that type, so either way its one argument has the interface type.
    if(value == null)
      nullValue = mb.newNullLiteral(interfaceName);
    else
      nullValue = mb.newCastExpression(interfaceName, value);
    return mb.newInterfaceMethodCall(dataValueFactory, "COM.dradevo._7._46", methodName, interfaceName, _330.exprArray(nullValue));
  }
}
