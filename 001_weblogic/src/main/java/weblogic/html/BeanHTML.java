package weblogic.html;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.Enumeration;

/**
 * Lays JavaBeans out as HTML tables by introspection: one column per simple, visible property.
 */
public class BeanHTML
{
  private static final Object noArgs[] = new Object[0];

  /**
   * The bean information of the class, stopping above Object. Introspection failures are
   * reported as an IllegalArgumentException.
   */
  public static BeanInfo getBeanInfo(Class cls) {
    try {
      return Introspector.getBeanInfo(cls, Object.class);
    } catch (IntrospectionException e) {
      throw new IllegalArgumentException(e.toString());
    }
  }

  /**
   * True for a readable property whose value prints as one plain value: a primitive, a String,
   * a number, a Boolean or a Character.
   */
  public static boolean isSimpleProperty(PropertyDescriptor p) {
    Class t = p.getPropertyType();
    return p.getReadMethod() != null && t != null
      && (t.isPrimitive() || t == String.class || Number.class.isAssignableFrom(t)
          || t == Boolean.class || t == Character.class);
  }

  public static boolean isVisibleProperty(PropertyDescriptor p) {
    return !p.isHidden() && !p.isExpert();
  }

  /**
   * Gives the cell the property's short description as its TITLE, where it says more than the
   * display name.
   */
  public static TableDataElement adorn(TableDataElement td, PropertyDescriptor p) {
    String desc = p.getShortDescription();
    if (desc != null && !desc.equals(p.getDisplayName()))
      td.setQuotedAttribute("TITLE", desc);
    return td;
  }

  /**
   * Adds a heading row for the class of the first bean, then one row per bean of that class.
   */
  public static TableElement fillTable(TableElement t, Enumeration beans) {
    PropertyDescriptor[] props = null;
    Class cls = null;
    while (beans.hasMoreElements()) {
      Object o = beans.nextElement();
      if (props == null) {
        cls = o.getClass();
        props = getBeanInfo(cls).getPropertyDescriptors();
        TableRowElement tr = new TableRowElement();
        for (int i = 0; i < props.length; i++)
          if (isSimpleProperty(props[i]) && isVisibleProperty(props[i]))
            tr.addElement(adorn(new TableHeadingElement(props[i].getDisplayName()), props[i]));
        t.addElement(tr);
      }
      if (o.getClass() != cls) continue;
      TableRowElement tr = new TableRowElement();
      for (int i = 0; i < props.length; i++) {
        if (isSimpleProperty(props[i]) && isVisibleProperty(props[i])) {
          Object v;
          try {
            v = props[i].getReadMethod().invoke(o, noArgs);
          } catch (Exception e) {
            v = e;
          }
          tr.addElement(adorn(new TableDataElement(String.valueOf(v)), props[i]));
        }
      }
      t.addElement(tr);
    }
    return t;
  }
}
