package weblogic.library.beans;

import java.beans.PropertyEditor;

public class TopicLifetimeEditor
	extends EnumPropertyEditor
	implements PropertyEditor
{
	/**
	 * EPHEMERAL is 1 and DURABLE is 2. The arrays pair up by index.
	 */
	public TopicLifetimeEditor() {
		super(
			new int[] {1, 2},
			new String[] {"EPHEMERAL", "DURABLE"},
			new String[] {"EventTopic.EPHEMERAL", "EventTopic.DURABLE"}
		);
	}
}
