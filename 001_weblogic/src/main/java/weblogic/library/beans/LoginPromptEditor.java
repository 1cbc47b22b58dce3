package weblogic.library.beans;

import java.beans.PropertyEditor;

/**
 * Editor for the Java bean property <i> showLogin </i>.
 *
 */


public class LoginPromptEditor extends EnumPropertyEditor implements PropertyEditor {

    /**
     * Sets up the numeric values (0, 1, 2), the text values ("Prompt Always", "Prompt Never", "Prompt On Login Failure"), and the variable names in which those integers are stored.
     */

  public LoginPromptEditor() {
    // The three arrays are parallel by index: 0 is "Prompt Always", 1 is "Prompt Never" and 2 is
    // "Prompt On Login Failure", each with its constant name. Keep their orders matched.
    super(
      new int[] {
        0,
        1,
        2,
      },
      new String[] {
        "Prompt Always",
        "Prompt Never",
        "Prompt On Login Failure",
      },
      new String[] {
        "weblogic.library.beans.LoginButton.PROMPT_ALWAYS",
        "weblogic.library.beans.JfcButtonAdapter.PROMPT_NEVER",
        "weblogic.library.beans.JfcButtonAdapter.PROMPT_ON_FAILURE",
      });
    }
}
