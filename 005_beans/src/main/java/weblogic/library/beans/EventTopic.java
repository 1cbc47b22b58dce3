package weblogic.library.beans;

import java.awt.datatransfer.DataFlavor;
import java.io.Serializable;

import weblogic.common.ParamSet;
import weblogic.common.T3Exception;
import weblogic.common.T3ServicesDef;
import weblogic.event.actions.Action;
import weblogic.event.actions.ActionDef;
import weblogic.event.common.EventGenerationException;
import weblogic.event.common.EventMessageDef;
import weblogic.event.common.EventRegistrationDef;
import weblogic.event.common.EventRegistrationException;
import weblogic.event.common.EventTopicDef;
import weblogic.event.evaluators.Evaluate;

/**
 * The <code>EventTopic</code> bean is used to bind to a topic for remote
 * submission and subscription of data via the WebLogic event mechanism.
 */
public class EventTopic extends WebLogicBean
	implements ActionDef, Serializable
{

	/** Ephemeral topic lifetime. */
	public static final int EPHEMERAL = 1;
	
	/** Durable topic lifetime. */
	public static final int DURABLE = 2;

	/**
	 * The default topic, used unless setTopicName is called before activate().
	 */
	private String topicName = "WEBLOGIC.BEANS";
	private int lifeTime = EPHEMERAL;

	/**
	 * Set only by a successful activate() and cleared by deactivate().
	 */
	private transient EventTopicDef theTopic;
	private transient EventRegistrationDef registration;
	private transient Params params;

	/**
	 * Sets the name of this <code>EventTopic</code> bean.
	 *
	 */
	public void setTopicName (String name)
	{
		topicName = name;
	}


	public String getTopicName()
	{
		return (topicName);
	}


	/**
	 * Sets the lifetime for this <code>EventTopic</code> bean. This can be
	 * specified as either <code>EPHEMERAL</code> or <code>DURABLE</code>.
	 */
	public void setLifetime(int life)
	{
		lifeTime = life;
	}


	public int getLifetime()
	{
		return (lifeTime);
	}


	/**
	 * submit is used to send an object to the event topic.
	 */
	public void submit(Object params)
	{
		// Before activate() or after deactivate(), submitted data is silently dropped.
		if (theTopic != null) {
			try {
				super.verbose("submitting " + params);
				theTopic.submit(params);
			} catch (EventGenerationException e) {
				super.logError(e);
			}
		}
	}


	public EventTopicDef getEventTopic(String name, int lifetime)
		throws T3Exception
	{
		// Requires a prior successful activate(). Otherwise theTopic is null.
		return (theTopic.getEventTopic(name, lifetime));
	}


	public void registerInit(ParamSet set)
	{
	}


	/**
	 * Called for each message received through the subscription made in activate(). The message is
	 * wrapped and forwarded as this bean's output event.
	 */
	public void action(EventMessageDef msg)
	{
		EventMessageWrapper val = new EventMessageWrapper(msg);
		verbose("EventTopic.action: received: " + msg.getObject());
		super.sendOutputEvent(val);
	}


	public void setServices(T3ServicesDef svc)
	{
		super.setServices(svc);
	}


	public DataFlavor[] getInputFlavors()
	{
		return (IMMEDIATE_FLAVOR);
	}


	/**
	 * Receives an object of any type from the input bean and submits this to
	 * the event topic to be sent to any subscribed beans.
	 */
	public void inputEventReceived(WebLogicBeanEvent evt)
	{
		submit(getEventValue (evt));
	}


	/**
	 * Called when the bean is first activated. At this point, it binds to the
	 * WebLogic eventing service and, if an output event has been defined,
	 * a subscription is made to the event topic.
	 */
	public boolean activate ()
	{
		T3ServicesDef svc = super.getServices();

        try {

				theTopic = svc.events().getEventTopic (topicName, lifeTime);
				// A subscription is made only when an output event name is set and non-empty,
				// because received messages are only forwarded as output.
				if (super.getOutputEvent() != null &&
					!(super.getOutputEvent().equals(""))) {
					registration = theTopic.register(new Evaluate("weblogic.event.evaluators.EvaluateTrue"),
								  new Action(this),
								  false,
								  true,
		  						  -1);

					super.verbose("registered for topic " + topicName);
				}

        } catch (T3Exception e) {
			super.logError(e);
			// Either failure reports unsuccessful activation. If registration fails, theTopic may
			// already be set, so submit still works.
			return (false);
		} catch (EventRegistrationException e) {
			super.logError(e);
			return (false);
		}

        return (true);
	}


	/**
	 * Called when the bean is deactivated. This removes any subscription and
	 * nulls the reference to the event topic.
	 */
	public boolean deactivate()
	{
		// The subscription is removed and the reference dropped. After this, submit does
		// nothing until the next activate().
		if (registration != null) {
			try {
				registration.unregister();
			} catch (Exception e) {
				super.logError(e);
			}
			registration = null;
		}
		theTopic = null;
		return (true);
	}

}
