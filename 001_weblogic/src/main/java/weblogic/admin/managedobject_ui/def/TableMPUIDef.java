/*
 * Joins the table contract with modifiable property display; declares no members.
 */
package weblogic.admin.managedobject_ui.def;

import weblogic.ui.def.TableCmpDef;

public interface TableMPUIDef extends TableCmpDef, ModifiablePropertyDisplayDef
{
}
