package weblogic.library.beans;

import java.util.EventObject;

import javax.infobus.InfoBusPropertyMap;

/**
 * Value Object
 */
public class TengahBeanEvent extends EventObject {

	/*
	 * Value carried by this event
	 */
	private Object value;
	/*
	 * Is this a trigger event
	 */
	private boolean isTriggerEvent;
	/*
	 * Has property map for source object
	 */
	private InfoBusPropertyMap sourceProperties;
	/*
	 * Has property map for output value
	 */
	private InfoBusPropertyMap valueProperties;

	/**
	 * Constructor
	 */
	public TengahBeanEvent(Object source) {
		// EventObject rejects a null source, so every event needs a non-null source.
		super(source);
		this.sourceProperties = (source instanceof InfoBusPropertyMap)
			? (InfoBusPropertyMap)source
			: null;
		// go ahead and assume by default
		this.isTriggerEvent = true;
	}

	/**
	 * Updates source object for this event.  If the supplied source
	 * is an InfoBusPropertyMap, it is saved to use when the <code>get</code>
	 * method is called.
	 */
	public void setSource(Object source) {
		// Writes the protected EventObject field directly, and refreshes the map used by get to
		// match.
		this.source = source;
		this.sourceProperties = (source instanceof InfoBusPropertyMap)
			? (InfoBusPropertyMap)source
			: null;
	}
	
	/**
	 * Returns source object of the event
	 */
	public Object getSource() { return source; }

	/**
	 * Updates the object value for this event.  If the supplied value
	 * is an InfoBusPropertyMap, it is saved to use when the <code>get</code>
	 * method is called.
	 */
	public void setValue(Object source) {
		this.value = source;
		this.valueProperties = (source instanceof InfoBusPropertyMap)
			? (InfoBusPropertyMap)source
			: null;
	}
	
	/**
	 * Returns value object for this event
	 */
	public Object getValue() { return value; }

	/**
	 * Sets whether this value to be considered an actual
	 * input trigger event.  This defaults to true.
	 */
	public void setTriggerEvent(boolean v) { isTriggerEvent = v; }

	/**
	 * Returns true if the value of this event is meant to trigger
	 * processing and an output event (if any).  This defaults to
	 * true.
	 */
	public boolean isTriggerEvent() { return isTriggerEvent; }

	/**
	 * If event source or value object can map them to property
	 * name
	 */
	public Object get(String property) {
		Object result = null;
		// try the source first, then the value
		if (sourceProperties != null) result = sourceProperties.get(property);
		// The source map wins, and the value map is consulted only when the source gives null.
		if (result == null && valueProperties != null) result = valueProperties.get(property);
		return result;
	}

	/**
	 * To string
	 */
	public String toString() {
		return "TengahBeanEvent["+source+","+value+"]";
	}
}
