/*
 * Joins the button contract with modifiable property display; declares no members.
 */
package weblogic.admin.managedobject_ui.def;

import weblogic.ui.def.ButtonDef;

public interface ButtonMPUIDef extends ButtonDef, ModifiablePropertyDisplayDef
{
}
