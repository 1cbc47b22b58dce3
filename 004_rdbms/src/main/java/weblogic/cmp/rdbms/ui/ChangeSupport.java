/*
 * Holds change listeners for a Validable source and, when fireStateChanged runs, calls each one
 * with a new ChangeEvent naming that source.
 */
package weblogic.cmp.rdbms.ui;

import java.util.Vector;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import weblogic.ejb.persistence.spi.Validable;

/**
 * Keeps change listeners and notifies them on behalf of a Validable source.
 */
public class ChangeSupport {
  private Vector listeners;
  private Validable source;

  public ChangeSupport(Validable c) {
    source = c;
  }

  public void addStateChangeListener(ChangeListener l) {
    if (l == null) {
      throw new RuntimeException("null validation listener");
    }

    // The list is created on the first add, so a null list means no listener was ever added.
    if (listeners == null) {
      listeners = new Vector();
    }

    // Duplicates are kept, so a listener added twice is called twice, and removeElement drops only
    // its first copy.
    listeners.addElement(l);
  }

  public void removeStateChangeListener(ChangeListener l) {
    if (listeners == null)
      return;

    listeners.removeElement(l);
  }

  /**
   * Fire a state changed event
   */

  public void fireStateChanged() {
    if (listeners != null) {
      for (int i = 0; i < listeners.size(); i++) {
        ((ChangeListener) listeners.elementAt(i))
            .stateChanged(new ChangeEvent(source));
      }
    }
  }

  public synchronized boolean hasListeners() {
    return listeners != null && !listeners.isEmpty();
  }
}
