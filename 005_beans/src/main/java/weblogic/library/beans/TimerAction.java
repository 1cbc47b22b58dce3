package weblogic.library.beans;

import weblogic.time.common.Schedulable;
import weblogic.time.common.ScheduledTriggerDef;
import weblogic.time.common.TimeTriggerException;
import weblogic.time.common.Triggerable;

/**
 * Repeating time-service job for an EventScheduler. Each trigger sends the value with its
 * execution count, and the scheduler's active count tracks running actions.
 */
public class TimerAction implements Schedulable, Triggerable
{
	private int repeatMillis, executionCount, maxExecutions;
	private long nextTime;
	private EventScheduler timer;
	private Object value;
	private transient ScheduledTriggerDef trigger;

	public TimerAction()
	{
	}

	public TimerAction(EventScheduler timer)
	{
		this.timer = timer;
	}

	public void execute(Object value)
	{
		try
		{
			// Cancels any earlier trigger first, so each execute starts from a fresh trigger.
			if (trigger != null) cancel();
			if (timer == null) return;
			reset(value);
			trigger = timer.getServices().time().getScheduledTrigger(this, this);
			trigger.schedule();
			// Counted as active only when nextTime is nonzero, matching the check in cancel.
			if (nextTime != 0) timer.incrActiveCount();
		}
		catch (TimeTriggerException e)
		{
			timer.logError(e);
		}
	}

	public void cancel() throws TimeTriggerException
	{
		// Returns if there was never a trigger or the run already ended, so the active count is
		// not lowered twice.
		if ((trigger == null) || (nextTime == 0)) return;
		trigger.cancel();       
		nextTime = 0;
		timer.decrActiveCount();
	}

	/* delivers to Schedulable */
	public long schedule(long now)
	{
		// -1 means repeat without limit
		if ((executionCount >= maxExecutions) && (maxExecutions != -1))
		{
			// Returning 0 ends the run once executionCount reaches maxExecutions. With
			// maxExecutions 3 it stops when the count reaches 3.
			// Only a run counted as active (nextTime nonzero) is counted down, as in cancel.
			if (nextTime != 0) timer.decrActiveCount();
			nextTime = 0;
		}
		else
		{
			// For example, now = 1000 with repeatMillis = 500 schedules the next run at 1500.
			nextTime = now + repeatMillis;
		}
		return nextTime;
	}

	/* delivers to Triggerable */
	public void trigger(Schedulable t)
	{
		executionCount++;
		// The count sent is 1-based.
		timer.sendOutputEvent(value,executionCount);
	}

	/**
	 * Set the value to send along with the event on next execution. This allows the
	 * value to be sent to come from an event or direct state change to the
	 * scheduler.
	 */
	public void setValue(Object value)
	{
		this.value = value;
	}

	/**
	 * Reads the limits from the timer on each execute, so changes made there apply to the next
	 * run.
	 */
	public void reset(Object value)
	{
		executionCount = 0;
		maxExecutions = timer.getMaxExecutions();
		this.value = value;
		repeatMillis = timer.getRepeatMillis();
	}
}
