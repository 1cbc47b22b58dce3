/*
 * Offers Workspace's two scope constants as a choice list, pairing each value by position with a
 * label and a qualified constant name.
 */
package weblogic.library.beans;

import java.beans.PropertyEditor;

public class WorkspaceScopeEditor extends EnumPropertyEditor implements PropertyEditor {
    public WorkspaceScopeEditor() {
        super(
            new int[] {Workspace.SCOPE_CLIENT, Workspace.SCOPE_SERVER},
            new String[] {"SCOPE_CLIENT", "SCOPE_SERVER"},
            new String[] {"Workspace.SCOPE_CLIENT", "Workspace.SCOPE_SERVER"});
    }
}
