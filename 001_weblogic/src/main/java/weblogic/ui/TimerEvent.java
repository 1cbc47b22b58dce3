package weblogic.ui;

import java.util.EventObject;

/** Passes Timer trigger information to TimerListeners */
public class TimerEvent extends EventObject {
	private Object myTriggerId;

	/** 
	 * @param source The Timer that triggered this event
	 * @param id The object that specified this as being associated with 
	 *		   a particular TimerListener
	 */
	public TimerEvent(Object source, Object id) {
		// The source is the Timer that fired. The id is passed back exactly as it was registered.
		super(source);
		myTriggerId = id;
	}

	/** Returns the object that was specified as the object to track. */
	public Object getTriggerId() {
		return myTriggerId;
	}
}
