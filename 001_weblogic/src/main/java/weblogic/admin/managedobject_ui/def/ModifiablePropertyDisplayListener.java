/*
 * Callback that receives the modifiable property display concerned, an integer state and a reason
 * string.
 */
package weblogic.admin.managedobject_ui.def;

public interface ModifiablePropertyDisplayListener {

  //
  //   public methods
  //


  public void propertyStateChange( ModifiablePropertyDisplayDef  mod_prop_disp ,
				   int                                    state ,
				   String                                 reason );

}
