/*
 * Stands in as the property info for a bean property that holds sub-objects rather than a plain
 * value. Only the id, the property's index in the descriptor array, is kept; the descriptor is
 * ignored. Every other getter returns null or a fixed value, and every setter except setId
 * discards its argument.
 */
package weblogic.common.managedobject.internal;

import java.beans.PropertyDescriptor;

import weblogic.common.managedobject.DisplayType;
import weblogic.common.managedobject.InputValidatorDef;
import weblogic.common.managedobject.ManagedPropertyInfoDef;
import weblogic.common.managedobject.ModifyType;
import weblogic.common.managedobject.NotifyChangeType;
import weblogic.common.managedobject.ValueTypeInfoDef;

class SubObjectsInfo implements ManagedPropertyInfoDef
{
  private Object id;

  public SubObjectsInfo(int id, PropertyDescriptor pd)
  {
    this.id = new Integer(id);
  }

  public Object getId() { return id; }
  public void setId(Object id) { this.id = id; }
  public String getName() { return null; }
  public String getDefaultDisplayName() { return null; }
  public void setDefaultDisplayName(String val) { }
  public String getDefaultToolTip() { return null; }
  public void setDefaultToolTip(String val) { }
  public int getNotifyChangeType() { return NotifyChangeType.NotifyAtInterval; }
  public void setNotifyChangeType(int val) { }
  /**
   * Always reported as not modifiable, whatever setModifyType receives.
   */
  public int getModifyType() { return ModifyType.ModifyNone; }
  public void setModifyType(int val) { }
  public DisplayType[] getDisplayTypes() { return null; }
  public void setDisplayTypes(DisplayType[] val) {}
  public DisplayType getDefaultDisplayType() { return null; }
  public void setDefaultDisplayType(DisplayType val) {}
  public InputValidatorDef getValidator() { return null; }
  public void setValidator(InputValidatorDef val) {}
  public ValueTypeInfoDef getValueType() { return null; }
  public void setValueType(ValueTypeInfoDef val) {}
}
