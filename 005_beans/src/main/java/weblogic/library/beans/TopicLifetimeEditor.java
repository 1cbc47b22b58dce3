/*
 * Property editor that lets an EventTopic's lifetime be chosen as EPHEMERAL or DURABLE through
 * EnumPropertyEditor.
 */
package weblogic.library.beans;

import java.beans.PropertyEditor;

public class TopicLifetimeEditor
	extends EnumPropertyEditor
	implements PropertyEditor
{
	/**
	 * The arrays pair up by index.
	 */
	public TopicLifetimeEditor() {
		super(
			new int[] {EventTopic.EPHEMERAL, EventTopic.DURABLE},
			new String[] {"EPHEMERAL", "DURABLE"},
			new String[] {"EventTopic.EPHEMERAL", "EventTopic.DURABLE"}
		);
	}
}
