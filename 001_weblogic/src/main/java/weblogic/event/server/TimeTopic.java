package weblogic.event.server;

import weblogic.common.T3Exception;
import weblogic.t3.srvr.T3Srvr;
import weblogic.time.common.ScheduledTriggerDef;
import weblogic.time.common.TimeTriggerException;
import weblogic.time.server.ScheduledTrigger;

/**
 * <p>TimeTopic is the WEBLOGIC.TIME topic. Its time pulse is started
 * when the first registration is added.</p>
 *
 * @see weblogic.event.server.TimePulse
 */
class TimeTopic extends EventTopic
{
	/**
	 *	Reference to the schedule trigger
	 */

	private ScheduledTriggerDef timer;


	/**
	 * Constructor for a topic independent of any parent topic
	 */

	public TimeTopic(String parentFullName, String name, int lifetime)
	{
		super(parentFullName, name, lifetime);
	}

	/**
	 *	Adds a registration to this topic
	 */

	protected void addRegistration(Integer i, EventRegistration sr)
	{
		/* First registration: start time */
		if ( timer == null )
		{
			// The pulse starts on the first registration. If starting fails, timer stays null and
			// the next registration tries again.
			timer = initTimePulse();
		}
		/* Pass to super for actual registration add */
		super.addRegistration(i,sr);
	}

	/**
	 * Initializes the actual event pulse generator for TIME
	 */

	private ScheduledTriggerDef	initTimePulse()
	{
		/* Create time pulse and register with t3services */
		TimePulse tp = new TimePulse(this);

		try
		{
			// The trigger runs in the server's system context. A scheduling failure is logged, or
			// printed if logging itself fails.
			ScheduledTriggerDef std = T3Srvr.getT3Srvr().getT3Services()
				.time().getScheduledTrigger(tp,tp);
			((ScheduledTrigger)std).setExecCon(T3Srvr.getT3Srvr().systemContext());
			std.schedule();
			return std;
		}
		catch ( TimeTriggerException e1 )
		{
			try
			{
				T3Srvr.getT3Srvr().getT3Services().log()
					.error("Cannot start WEBLOGIC.TIME events", e1 );
			}
			catch ( T3Exception t3e )
			{ e1.printStackTrace(); }
		}

		return null;
	}

}
