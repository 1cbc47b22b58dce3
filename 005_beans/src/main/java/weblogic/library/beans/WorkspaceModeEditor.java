/*
 * Offers Workspace's three mode constants as a choice list, pairing each value by position with a
 * label and a qualified constant name.
 */
package weblogic.library.beans;

import java.beans.PropertyEditor;

public class WorkspaceModeEditor extends EnumPropertyEditor implements PropertyEditor {
    public WorkspaceModeEditor() {
        super(
            new int[] {Workspace.OPEN, Workspace.CREATE, Workspace.ATTACH},
            new String[] {"OPEN", "CREATE", "ATTACH"},
            new String[] {"Workspace.OPEN", "Workspace.CREATE", "Workspace.ATTACH"});
    }
}
