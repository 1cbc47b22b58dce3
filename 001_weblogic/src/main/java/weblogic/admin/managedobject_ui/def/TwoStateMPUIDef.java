/*
 * Joins the two-state contract with modifiable property display; declares no members.
 */
package weblogic.admin.managedobject_ui.def;

import weblogic.ui.def.TwoStateCmpDef;

public interface TwoStateMPUIDef extends TwoStateCmpDef, ModifiablePropertyDisplayDef
{
}
