/*
 * Joins the list contract with modifiable property display; declares no members.
 */
package weblogic.admin.managedobject_ui.def;

import weblogic.ui.def.ListCmpDef;

public interface ListMPUIDef extends ListCmpDef, ModifiablePropertyDisplayDef
{
}
