package weblogic.library.beans;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Enumeration;
import java.util.Vector;

/**
	EventNameRegistry is a class with static methods for maintaining
	a single publically shared list of WebLogic bean event names.
	As a property change listener it records the names of changed
	input and output event properties.
*/
public class EventNameRegistry implements PropertyChangeListener
	{
	/**
	 * Static, so one list is shared by every user in the JVM.
	 */
	private static Vector eventNames = new Vector();

	public static Enumeration eventNames() {
		return eventNames.elements();
		}

	/**
		Records the new value of a changed input or output event property.
	*/
	public void propertyChange (PropertyChangeEvent evt) {
		if  ((evt.getPropertyName()).equals("inputEvent")
			 || (evt.getPropertyName()).equals("outputEvent"))
			recordEventName (String.valueOf (evt.getNewValue()));
		}

	/**
		Record only unique, non-empty event names:
		to avoid duplicative event names in the list,
		add the event name only if the event name is not
		already contained as a registered event name.
		Only the part of the name before the first "." is stored.
	*/
	static public void recordEventName (String event)
		{
		if (event == null || event.equals (""))
			return;
		// "orders.new" is stored as "orders".
		int i = event.indexOf(".");
		if (i >= 0)
			event = event.substring (0, i);
		// This second empty check catches names that begin with '.', whose prefix is empty.
		if (!eventNames.contains (event)
			&& !event.equals (""))
			eventNames.addElement (event);
		}

	static public void removeEventName (String event)
		{
		// Removes an exact match only.
		eventNames.removeElement (event);
		}
	}
