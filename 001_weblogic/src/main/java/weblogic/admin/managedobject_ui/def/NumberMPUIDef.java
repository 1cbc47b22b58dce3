/*
 * Joins the number contract with plain, not modifiable, property display; declares nothing.
 */
package weblogic.admin.managedobject_ui.def;

import weblogic.ui.def.NumberCmpDef;

public interface NumberMPUIDef extends NumberCmpDef, PropertyDisplayDef
{
}
