package weblogic.ejb.ui.common;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeSupport;

class PropertyChangeSupport_12
	extends java.beans.PropertyChangeSupport
{
	PropertyChangeSupport_12(Object obj) {
		super(obj);
	}

	/* (Non-Javadoc)
	 *  Fires the event by passing its property name, old value and new
	 *  value on to firePropertyChange(String, Object, Object).
	 *
	 *  @param evt  A PropertyChangeEvent object describing the event source
	 *              and the property that has changed.
	 */
	public void firePropertyChange(PropertyChangeEvent evt) {
		// Routing through the three-argument form fires nothing when old and new values are equal
		// and non-null. The new event's source is this support's source, not evt's.
		this.firePropertyChange(evt.getPropertyName(),
								evt.getOldValue(),
								evt.getNewValue());
	}
}
