package weblogic.library.beans;

import weblogic.common.ParamSet;
import weblogic.common.ParamSetException;
import weblogic.common.SetMonitor;
import weblogic.common.Setable;
import weblogic.common.T3Exception;
import weblogic.common.T3ServicesDef;
import weblogic.event.common.EventGenerationException;
import weblogic.event.common.EventTopicDef;
import weblogic.workspace.server.WorkspaceValue;

/**
 * After each successful set of a WorkspaceValue, submits its new value to the configured event
 * topic.
 */
public class ValueChangedMonitor implements SetMonitor {

	private T3ServicesDef services;
	private EventTopicDef topic;
	private String topicName;

	public ValueChangedMonitor() {
	}

	/**
	 * Must be called before monitorInit, which uses services.
	 */
	public void setServices(T3ServicesDef services) {
		this.services = services;
	}

	public void monitorInit(ParamSet cfg, boolean isWatch) throws ParamSetException {
		topicName = cfg.getParam("TOPIC").asString();
		// The topic is resolved only once. A later TOPIC change is ignored, and a failed lookup
		// leaves topic null, so postSet sends nothing.
		if ((topicName != null) && (topic == null)) {
			try {
				topic = services.events().getEventTopic(topicName);
			} catch (T3Exception e) {
				try {
					services.log().error("monitorInit", e);
				} catch (T3Exception ee) {
					/* eat the exception */
				}
			}
		}
	}

	public void preSet(Setable s,ParamSet param) {}

	/* Send the workspace value as the event value */
	public void postSet(Setable s,ParamSet param,Exception e)
	{
		// A failed set publishes nothing.
		if (e != null) return; // do nothing if an exception (param set error) occured
		ParamSet event = new ParamSet();

		try
		{
			// Other Setable types are ignored.
			if (s instanceof WorkspaceValue)
			{
				if (topic == null) return; // do nothing if we don't know where to send it

				// Build errors are swallowed and submit errors are logged. The value change itself still stands.
				event.setParam("VALUE_CHANGED",true);
				event.setParam("VALUE",((WorkspaceValue)s).newValue());
				topic.submit(event);
			}
		}
		catch (ParamSetException pe)
		{
			// do nothing
		}
		catch (EventGenerationException ege)
		{
			try {
				services.log().error("postSet", ege);
			} catch (T3Exception ee) {
				/* eat the exception */
			}
		}
	}
}
