/*
 * Joins the text component contract with the managed-object sub-container contract; declares
 * nothing.
 */
package weblogic.admin.managedobject_ui.def;

import weblogic.admin.ManagedObjectSubContainerDef;
import weblogic.ui.def.TextCmpDef;

public interface MessageMUIDef extends TextCmpDef, ManagedObjectSubContainerDef
{
}
