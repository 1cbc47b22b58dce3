/*
 * Joins the container contract with modifiable property display; declares no members.
 */
package weblogic.admin.managedobject_ui.def;

import weblogic.ui.def.ContainerDef;

public interface PanelMPUIDef extends ContainerDef, ModifiablePropertyDisplayDef
{
}
