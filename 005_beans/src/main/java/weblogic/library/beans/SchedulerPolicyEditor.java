/*
 * Property editor for EventScheduler's scheduling policy that offers four policy constants through
 * EnumPropertyEditor, each with a display label and a Java source string; the first entry of each
 * array belongs to SCHEDULE_ON_INPUT_EVENT.
 */
package weblogic.library.beans;

import java.beans.PropertyEditor;

public class SchedulerPolicyEditor
	extends EnumPropertyEditor
	implements PropertyEditor
{
	public SchedulerPolicyEditor() {
		// The values, labels and Java strings pair up by index.
		super(
			new int[] {
				EventScheduler.SCHEDULE_ON_INPUT_EVENT,
				EventScheduler.RESET_ON_INPUT_EVENT,
				EventScheduler.REPLACE_VALUE_ON_INPUT,
				EventScheduler.SCHEDULE_ON_LOGIN_EVENT
			},
			new String[] {
				"Schedule On Input Event",
				"Reset On Input Event",
				"Repace Value On Input",
				"Schedule On Login Event"
			},
			new String[] {
				"EventScheduler.SCHEDULE_ON_INPUT_EVENT",
				"EventScheduler.RESET_ON_INPUT_EVENT",
				"EventScheduler.REPLACE_VALUE_ON_INPUT",
				"EventScheduler.SCHEDULE_ON_LOGIN_EVENT"
			});
	}
}
