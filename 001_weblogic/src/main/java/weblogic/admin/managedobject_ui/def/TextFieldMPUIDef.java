/*
 * Joins the string contract with modifiable property display; declares no members.
 */
package weblogic.admin.managedobject_ui.def;

import weblogic.ui.def.StringCmpDef;

public interface TextFieldMPUIDef extends StringCmpDef,ModifiablePropertyDisplayDef
{
}
