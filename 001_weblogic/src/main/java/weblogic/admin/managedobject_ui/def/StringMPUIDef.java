/*
 * Joins the string contract with plain, not modifiable, property display; declares nothing.
 */
package weblogic.admin.managedobject_ui.def;

import weblogic.ui.def.StringCmpDef;

public interface StringMPUIDef extends StringCmpDef, PropertyDisplayDef
{
}
