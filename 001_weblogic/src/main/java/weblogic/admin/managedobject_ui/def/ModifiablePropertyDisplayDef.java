/*
 * Adds editing to a property display: registering and removing state listeners, undo, reading the
 * current value, a background color for modifiable fields, and an integer editing state.
 */
package weblogic.admin.managedobject_ui.def;

import java.awt.Color;

public interface ModifiablePropertyDisplayDef extends PropertyDisplayDef {

  //
  //   public methods
  //

  public void addModifiablePropertyDisplayListener( ModifiablePropertyDisplayListener mpdlis );


  public void removeModifiablePropertyDisplayListener( ModifiablePropertyDisplayListener mpdlis );



  public void undo();


  public Object getValue();


  public void setModifiableBackground(Color c);


  public int getEditingState();

}
