package weblogic.library.beans;

public class EnabledStateEditor extends weblogic.library.beans.EnumPropertyEditor implements java.beans.PropertyEditor {
    public EnabledStateEditor() {
                // The values 0, 1 and 2 match by position both the display names and the source
                // constants that getJavaInitializationString returns.
                super(
                        new int[] {0, 1, 2},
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
