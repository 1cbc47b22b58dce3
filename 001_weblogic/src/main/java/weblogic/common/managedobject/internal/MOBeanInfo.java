/*
 * Builds JavaBeans property descriptors for managed beans and turns them back into
 * managed-property info. A subclass makes each descriptor with a propDesc overload, which stores
 * optional settings as attribute values under the keys "displayTypes", "displayType", "validator"
 * and "notify". propInfos and propInfo later read the same keys, so the strings must match on both
 * sides. myClass finds the bean class from the subclass's own name.
 */
package weblogic.common.managedobject.internal;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;

import weblogic.common.managedobject.DisplayType;
import weblogic.common.managedobject.DisplayTypeDictionary;
import weblogic.common.managedobject.InputValidatorDef;
import weblogic.common.managedobject.ManagedPropertyInfo;
import weblogic.common.managedobject.ManagedPropertyInfoDef;
import weblogic.common.managedobject.ModifyType;
import weblogic.common.managedobject.NotifyChangeType;

public class MOBeanInfo extends SimpleBeanInfo
{
  private final static Class[] noParams = new Class[0];

  /**
   * The id is the boxed idx, the descriptor's position in the array given to propInfos. If there
   * is no "notify" value, NotifyAtInterval is used, and the property is settable only when a write
   * method was found.
   */
  public static ManagedPropertyInfoDef propInfo(int idx, PropertyDescriptor pd)
  {
    Object notifyObj = pd.getValue("notify");
    int nt = (notifyObj == null) ?
      NotifyChangeType.NotifyAtInterval : ((Integer) notifyObj).intValue();

    // 0 = read only, 2 = settable
    int mt = (pd.getWriteMethod() == null) ?
      ModifyType.ModifyNone : ModifyType.ModifyChange;

    DisplayType defaultDisplayType = (DisplayType) pd.getValue("displayType");

    DisplayType[] displayTypes;

    Class vt = pd.getPropertyType();

    // An explicit "displayTypes" list wins. Otherwise a read-only String gets nonSettableString
    // and a settable boolean gets settableBoolean. Every other type, including int, char or a
    // non-primitive with a default display type, falls to the number lists.
    displayTypes = (DisplayType[]) pd.getValue("displayTypes");
    if (displayTypes == null) {
      if (vt == String.class)
        displayTypes = (mt == ModifyType.ModifyChange)
          ? DisplayTypeDictionary.settableString :
          DisplayTypeDictionary.nonSettableString;
      else if (vt == boolean.class)
        displayTypes = (mt == ModifyType.ModifyChange)
          ? DisplayTypeDictionary.settableBoolean
          : DisplayTypeDictionary.nonSettableBoolean;
      else
        displayTypes = (mt == ModifyType.ModifyChange)
          ? DisplayTypeDictionary.settableNumber
          : DisplayTypeDictionary.nonSettableNumber;
    }

    return new ManagedPropertyInfo(new Integer(idx),
                                   pd.getDisplayName(),
                                   pd.getShortDescription(),
                                   nt, mt, displayTypes, defaultDisplayType,
                                   (InputValidatorDef)
                                   pd.getValue("validator"));
  }

  /**
   * Slot i of the result holds the info for pd[i]. Slots for hidden properties, for the inherited
   * "class" property and for properties with a null type stay null, so callers must skip nulls.
   */
  public static ManagedPropertyInfoDef[] propInfos(PropertyDescriptor[] pd)
  {
    ManagedPropertyInfoDef[] rval = new ManagedPropertyInfoDef[pd.length];
    for(int i=0; i < rval.length; i++) {
      if (!pd[i].isHidden() && !pd[i].getName().equals("class")) {
        Class propClass = pd[i].getPropertyType();
        if (propClass != null) {
          // Primitives, Strings and any property given a default display type become plain
          // properties; any other typed property gets a SubObjectsInfo placeholder.
          if (((propClass.isPrimitive()) ||
               (propClass == String.class)) ||
              (pd[i].getValue("displayType") != null))
            rval[i] = propInfo(i, pd[i]);
          else
            rval[i] = new SubObjectsInfo(i, pd[i]);
        }
      }
    }
    return rval;
  }

  /**
   * Upper-cases only the first character, so "size" becomes "Size"; the name must be non-empty.
   */
  private static String capitalize(String name)
  {
    char[] cArray = name.toCharArray();
    cArray[0] = Character.toUpperCase(cArray[0]);
    return new String(cArray);
  }

  /**
   * For "size" this tries a public no-argument getSize, then isSize. With a getter, the setter
   * must be setSize taking exactly the getter's return type; if none exists, the property is
   * read-only. With no getter, the first public one-argument setSize makes a write-only property.
   * If there is neither, an IntrospectionException names the property and class.
   */
  protected PropertyDescriptor propDesc(Class beanClass, String prop) throws IntrospectionException
  {
    Method getter = null;
    Method setter = null;

    String capPropName = capitalize(prop);
    try {
      getter = beanClass.getMethod(new StringBuffer("get").append(capPropName).toString(), noParams);
    } catch (NoSuchMethodException nse) {}

    if (getter == null) {
      try {
        getter = beanClass.getMethod(new StringBuffer("is").append(capPropName).toString(), noParams);
      } catch (NoSuchMethodException nse) {}
    }
    if (getter == null) {
      Method[] methods = beanClass.getMethods();
      String setter_name = new StringBuffer("set").append(capPropName).toString();
      for(int i=0; i < methods.length; i++) {
        if ((methods[i].getName().equals(setter_name)) &&
            (methods[i].getParameterTypes().length == 1)) {
          setter = methods[i];
          break;
        }
      }
      if (setter == null) {
        throw new IntrospectionException(new StringBuffer("No attribute ").append(prop).append(" in ").append(beanClass).toString());
      }
    } else {
      try {
        Class vtClass = getter.getReturnType();
        setter = beanClass.getMethod(new StringBuffer("set").append(capPropName).toString(), vtClass);
      } catch (NoSuchMethodException nse) {}
    }

    return new PropertyDescriptor(prop, getter, setter);
  }

  /**
   * Drops everything from the last "BeanInfo" on, so pkg.FooBeanInfo loads pkg.Foo; the runtime
   * class name must contain "BeanInfo".
   */
  protected Class myClass() throws ClassNotFoundException
  {
    String className = this.getClass().getName();
    return Class.forName(className.substring(0, className.lastIndexOf("BeanInfo")));
  }

  protected PropertyDescriptor propDesc(Class beanClass, String prop,
                                        String dispName, String shortDesc)
    throws IntrospectionException
  {
    PropertyDescriptor rval = propDesc(beanClass, prop);
    rval.setDisplayName(dispName);
    rval.setShortDescription(shortDesc);
    return rval;
  }

  /**
   * Null arguments are not stored, so propInfo falls back to its type-based list and gets null for
   * the default or validator.
   */
  protected PropertyDescriptor propDesc(Class beanClass, String prop,
                                        String dispName, String shortDesc,
                                        DisplayType[] displayTypes,
                                        DisplayType defaultDisplayType,
                                        InputValidatorDef validator)
    throws IntrospectionException
  {
    PropertyDescriptor rval = propDesc(beanClass, prop, dispName, shortDesc);
    if (displayTypes != null)
      rval.setValue("displayTypes", displayTypes);
    if (defaultDisplayType != null)
      rval.setValue("displayType", defaultDisplayType);
    if (validator != null)
      rval.setValue("validator", validator);
    return rval;
  }

  /**
   * Always stores the notify type, which replaces propInfo's NotifyAtInterval default.
   */
  protected PropertyDescriptor propDesc(Class beanClass, String prop,
                                        String dispName, String shortDesc,
                                        int notifyChange,
                                        DisplayType[] displayTypes,
                                        DisplayType defaultDisplayType,
                                        InputValidatorDef validator)
    throws IntrospectionException
  {
    PropertyDescriptor rval = propDesc(beanClass, prop, dispName, shortDesc,
                                       displayTypes,
                                       defaultDisplayType,
                                       validator);
    rval.setValue("notify", new Integer(notifyChange));
    return rval;
  }
}
