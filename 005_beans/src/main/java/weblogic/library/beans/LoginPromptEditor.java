/*
 * Property editor for LoginButton's prompt mode: three LoginButton constants, their display labels
 * and their Java source strings, passed to EnumPropertyEditor as arrays matched by index.
 */
package weblogic.library.beans;

import java.beans.PropertyEditor;

public class LoginPromptEditor
	extends EnumPropertyEditor
	implements PropertyEditor
{
	public LoginPromptEditor() {
		super(
			new int[] {
				 LoginButton.PROMPT_ALWAYS
				,LoginButton.PROMPT_NEVER
				,LoginButton.PROMPT_ON_FAILURE},
			new String[] {
				"Prompt Always",
				"Prompt Never",
				"Prompt On Login Failure"},
			new String[] {
				 "weblogic.library.beans.LoginButton.PROMPT_ALWAYS",
				 "weblogic.library.beans.LoginButton.PROMPT_NEVER",
				 "weblogic.library.beans.LoginButton.PROMPT_ON_FAILURE"
			});
	}
}
