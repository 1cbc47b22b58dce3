/*
 * Contract for a UI component that shows one managed property. It is configured with a display
 * type, populated from a property definition and later updated with one, and can be told to stop
 * updating. It also exposes label text, the value as text, a display name, a link to its
 * properties container, and whether it stretches horizontally or lets the user change the value.
 * The constants STABLE through IMMEDIATE_DISPATCH are eight distinct integer states numbered 1 to
 * 8.
 */
package weblogic.admin.managedobject_ui.def;

import weblogic.admin.PropertiesContainerDef;
import weblogic.common.managedobject.BaseManagedPropertyDef;
import weblogic.common.managedobject.DisplayType;
import weblogic.ui.def.ComponentDef;
import weblogic.utils.model.I18nStringDef;

public interface PropertyDisplayDef extends ComponentDef {
  //
  //   static fields
  //

  public static final int STABLE                     = 1;
  public static final int RECENT                     = 2;
  public static final int EDITING                    = 3;
  public static final int VALIDATED                  = 4;
  public static final int INVALID                    = 5;
  public static final int POSTED                     = 6;
  public static final int VALIDATED_IMMEDIATE_DISPATCH = 7;
  public static final int IMMEDIATE_DISPATCH         = 8;

  //
  //   public methods
  //


  public BaseManagedPropertyDef getProperty();


  public void configure( DisplayType displayType );


  public void populate( BaseManagedPropertyDef property_def );


  public boolean update( BaseManagedPropertyDef property_def );

  
  public void stopUpdating();


  public boolean hasLabel();


  public String getLabelText();


  public String getValueAsText();


  public I18nStringDef getDisplayName();


  public void setPropertiesContainer( PropertiesContainerDef pcdef );


  public boolean stretchesHorizontally();


  public boolean isValueUserModifiable();

}
