/*
 * Property editor for the JfcButtonAdapter enabled-state choices. It shows three labelled options
 * and writes the matching JfcButtonAdapter constant name into generated source, with all lookup
 * and text conversion done by EnumPropertyEditor.
 */
package weblogic.library.beans;

public class EnabledStateEditor extends weblogic.library.beans.EnumPropertyEditor implements java.beans.PropertyEditor {
    /**
     * The first value is also the one shown when the property has no Integer value yet.
     */
    public EnabledStateEditor() {
                // The values match by position both the display names and the source
                // constants that getJavaInitializationString returns.
                super(
                        new int[] {JfcButtonAdapter.ENABLED_BY_LOGIN_EVENT, JfcButtonAdapter.ENABLED_BY_INPUT_EVENT,
                                JfcButtonAdapter.ENABLED_ALWAYS},
                        new String[] {
                                "By Login Event",
                                "By Input Event",
                                "Always"
                                },
                        new String[] { // For "getJavaInitializationString"
                                "weblogic.library.beans.JfcButtonAdapter.ENABLED_BY_LOGIN_EVENT",
                                "weblogic.library.beans.JfcButtonAdapter.ENABLED_BY_INPUT_EVENT",
                                "weblogic.library.beans.JfcButtonAdapter.ENABLED_ALWAYS"
                                });
                }
	}
