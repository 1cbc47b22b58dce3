package weblogic.library.beans;

import java.io.Serializable;

import weblogic.time.common.TimeTriggerException;

/**
 * 
 * An input event received by the <code>EventScheduler</code> bean is used as
 * basis for building a Timer-Action. A number of different policies can be
 * specified that deal with the handling of input events that arrive while
 * there is still an active scheduler.
 * 
 * <p>When the periodic trigger fires, the input event data is sent to the
 * output event data pipeline.</p>
 * 
 */
public class EventScheduler extends WebLogicBean
		implements Serializable
{

	/** A new schedule will be established in response to an input event. */
	public static final int SCHEDULE_ON_INPUT_EVENT = 1;
	/** An input event will cause an existing scheduler to be reset. */
	public static final int RESET_ON_INPUT_EVENT = 2;
	/** An input event will replace any existing input value. */
	public static final int REPLACE_VALUE_ON_INPUT = 3;
	/** A timer will be started when the bean is initialized. */
	public static final int SCHEDULE_ON_LOGIN_EVENT = 4;

	/** Name of the counter property that can be used by the result event.
	 */
	public static final String COUNT_PROPERTY = "count";
	

	/**
	 * The default policy. Any int is accepted, but only the four constants above take any action
	 * in inputEventReceived and initialized.
	 */
	private int timerPolicy = SCHEDULE_ON_INPUT_EVENT;
	private int repeatMillis = 10000;
	private int maxExecutions = -1;
	/**
	 * Changed only through the synchronized incrActiveCount and decrActiveCount. Zero means no
	 * TimerAction is running.
	 */
	private volatile int activeCount;
	/**
	 * Reported by get(COUNT_PROPERTY).
	 */
	private int lastExecutionCount;
	/**
	 * Stays NULL_VALUE until an input event delivers a non-null value.
	 */
	private Object value = WebLogicBean.NULL_VALUE;
	

	/**
	 * Not serialized, so a deserialized bean starts with no timer even if activeCount was nonzero.
	 */
	private transient TimerAction timerAction;

	/**
	 * Sets how this bean's scheduler is configured.
	 * Valid values are indicated by the constants of this class.
	 */
	public void setSchedulerPolicy(int policy)
	{
		timerPolicy = policy;
	}


	public int getSchedulerPolicy()
	{
		return timerPolicy;
	}


	/**
	 * Sets the number of milliseconds between each periodic trigger.
	 *
	 */
	public void setRepeatMillis(int millis)
	{
		repeatMillis = millis;
	}


	public int getRepeatMillis ()
	{
		return repeatMillis;
	}


	/**
	 * Sets the maximum number of times the periodic trigger should be executed
	 * before terminating.
	 *
	 */
	public void setMaxExecutions (int maxCount)
	{
		maxExecutions = maxCount;
	}


	public int getMaxExecutions()
	{
		return maxExecutions;
	}


	/**
	 * Receives an input event and uses this and the current scheduler policy
	 * setting to create or modify a <code>TimerAction</code> object.
	 */
	public void inputEventReceived(WebLogicBeanEvent evt)
	{
		// A null event value is dropped without changing the stored value or any timer.
		Object val = getEventValue (evt);

		if (val == null) {
			return;
		}

		// Stored before the switch, so under SCHEDULE_ON_LOGIN_EVENT the latest input is what
		// initialized() starts the timer with.
		value = val;

		switch (timerPolicy)
		{
			case SCHEDULE_ON_INPUT_EVENT:
				// Every input schedules the timer afresh; execute cancels the earlier schedule
				// first.
				if (timerAction == null)
					timerAction = new TimerAction(this);
				timerAction.execute(val);
				break;

			case RESET_ON_INPUT_EVENT:
				if (activeCount == 0 || timerAction == null)
				{
					if (timerAction == null)
						timerAction = new TimerAction(this);
					timerAction.execute(val);
				} else {
					// Reached only while a timer is active and timerAction is non-null.
					timerAction.reset(val);
				}
				break;

			case REPLACE_VALUE_ON_INPUT:
				if (activeCount == 0 || timerAction == null)
				{
					if (timerAction == null)
						timerAction = new TimerAction(this);
					timerAction.execute(val);
				} else {
					timerAction.setValue(val);
				}
				break;

			case SCHEDULE_ON_LOGIN_EVENT:
				// Input never starts a timer under this policy. It only updates the running
				// timer's value, and initialized() is the only place that starts one.
				if (activeCount != 0 && timerAction != null) {
					timerAction.setValue(val);
				}
				break;
		}
	}


	/** If the scheduler policy has been set to activate on initialization,
	  * this is the point where the <code>TimerAction</code> object is started.
	  */
	public void initialized()
	{
		if (timerPolicy == SCHEDULE_ON_LOGIN_EVENT)
		{
			timerAction = new TimerAction(this);
			timerAction.execute(value);
		}
	}


	/** Implementation of the WebLogicBeans deactivate method that requests
	 *  cancellation of any outstanding TimerAction.
	 */
	public boolean deactivate()
	{
		// The cancel and the clearing of the reference are skipped when no timer is active.
		// Deactivation always reports success, even if cancel fails.
		if(activeCount > 0 ) {
			try {
				timerAction.cancel();
			} catch (TimeTriggerException e) {
				super.logError(e);
			}
			timerAction = null;
		}
		return(true);
	}


	/**
	 * Sends the specified output property to the output event pipeline.
	 */
	public void sendOutputEvent(Object data, int count)
	{
		// Stored before the event goes out, so get(COUNT_PROPERTY) reports this count from that
		// point on.
		lastExecutionCount = count;
		super.sendOutputEvent(data);
	}


	/** Increment the number of active <code>TimeActions</code>.
	 */
	public synchronized void incrActiveCount()
	{
		++activeCount;
	}


	/** Decrement the number of active <code>TimeActions</code>.
	 */
	public synchronized void decrActiveCount()
	{
		--activeCount;
	}


	public Object get(Object k)
	{
		// k must be non-null. The match is case-insensitive, so both "COUNT" and "count" return
		// the execution count.
		if (k.toString().equalsIgnoreCase(COUNT_PROPERTY))
		{
			Integer i = new Integer(lastExecutionCount);
			return (i);
		}
		return (super.get(k));
	}

}
