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
	 *  Fires the event through the superclass.
	 *
	 *  @param evt  A PropertyChangeEvent object describing the event source
	 *              and the property that has changed.
	 */
	public void firePropertyChange(PropertyChangeEvent evt) {
		// Nothing is fired when old and new values are equal and non-null. The three-argument form
		// calls back into this method, so the event goes to the superclass as it is.
		super.firePropertyChange(evt);
	}
}
