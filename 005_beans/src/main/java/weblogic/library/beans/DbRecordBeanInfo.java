/*
 * Describes DbRecord to JavaBeans introspection, naming the properties a builder tool may edit,
 * with short hints, and supplying color icons. The bean class is resolved by name once and cached
 * for every descriptor built afterward.
 */
package weblogic.library.beans;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class DbRecordBeanInfo extends WebLogicBeanBeanInfo implements BeanInfo {

  /**
   * Holds the resolved DbRecord class; it stays null until beanClass first runs.
   */
  static Class class$dbRecord;
  protected Class beanClass() {
    if (class$dbRecord == null)
      return class$dbRecord = WebLogicBeanBeanInfo.class$("weblogic.library.beans.DbRecord");
    return class$dbRecord;
  }

  /**
   * Each PropertyDescriptor needs matching get and set methods on DbRecord; if any is missing, the
   * constructor throws, the trace is printed and the method returns null instead of a partial
   * array.
   */
  public PropertyDescriptor [] getPropertyDescriptors() {
    try {
      PropertyDescriptor databaseConnection = new PropertyDescriptor("dbConnectionName", beanClass());
      databaseConnection.setShortDescription("Name of the database connection");

      PropertyDescriptor displayColumns = new PropertyDescriptor("displayColumns", beanClass());
      displayColumns.setShortDescription("syntax: field1, field2, field3");

      PropertyDescriptor foreignKeys = new PropertyDescriptor("foreignKeys", beanClass());
      foreignKeys.setShortDescription("syntax: field1=table1.key, field2=table2.key");

      PropertyDescriptor primaryKey = new PropertyDescriptor("primaryKey", beanClass());
      primaryKey.setShortDescription("Name of primary key field");

      PropertyDescriptor tableName = new PropertyDescriptor("tableName", beanClass());
      tableName.setShortDescription("Name of the underlying database table");

      PropertyDescriptor tableEvent = new PropertyDescriptor("tableEvent", beanClass());
      tableEvent.setShortDescription("Name of the event used by table fields & dbbuttons");

      // The inherited input and output event descriptors sit between the connection name and this
      // bean's own properties.
      return new PropertyDescriptor[] {
          databaseConnection, inputEvent(), outputEvent(),
          displayColumns, foreignKeys, primaryKey, tableName, tableEvent,
      };

    } catch (Exception e) {
      e.printStackTrace();
    }

    return null;
  }

  /**
   * Only the two color sizes have images; monochrome and unknown kinds return null.
   */
  public java.awt.Image getIcon(int iconKind) {
    switch (iconKind) {
      case BeanInfo.ICON_COLOR_16x16: return loadImage("/weblogic/graphics/beanlib/dbrecord16.gif");
      case BeanInfo.ICON_COLOR_32x32: return loadImage("/weblogic/graphics/beanlib/dbrecord32.gif");
      // We don't have these
      case BeanInfo.ICON_MONO_32x32:  return null;
      case BeanInfo.ICON_MONO_16x16:  return null;
    }

    return null;
  }

}
