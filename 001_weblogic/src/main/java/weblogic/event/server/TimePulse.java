package weblogic.event.server;

import weblogic.common.ParamSet;
import weblogic.event.common.EventGenerationException;
import weblogic.event.common.EventTopicDef;
import weblogic.time.common.Schedulable;
import weblogic.time.common.TimeRepeat;
import weblogic.time.common.Triggerable;

/**
 * TimePulse is a repeating time trigger that submits a pulse to the
 * time topic every 1000 milliseconds.
 */
class TimePulse extends TimeRepeat implements Schedulable, Triggerable
{
	/**
	 *	Event topic to send the parameter set to
	 */

	private EventTopicDef		timeTopic;

	/**
	 *	Event parameter set. The same as used over and over.
	 */

	private ParamSet			ps;


	/**
	 * TimePulse constructor
	 */

	public TimePulse(EventTopicDef timeTopic)
	{
		// The repeat period passed to TimeRepeat is 1000 milliseconds.
		super(1000);

		this.timeTopic = timeTopic;
		this.ps = new ParamSet();
	}

	/**
	 * Callback to client to execute task
	 */

	public void	trigger(Schedulable trigger)
	{
		// The same ParamSet is submitted on every tick. A failed submit is dropped and the pulse
		// keeps repeating.
		try
		{
			/* Just submit the shared parameter set. */
			timeTopic.submit(ps);
		}
		catch ( EventGenerationException e ) { }
	}
}
