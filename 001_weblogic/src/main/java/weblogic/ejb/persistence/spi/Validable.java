package weblogic.ejb.persistence.spi;

import javax.swing.event.ChangeListener;

/**
 * A part of a persistence type's deployment display whose content can be
 * valid or not. Listeners are told when its validity may have changed;
 * getMessage says what is wrong.
 */
public interface Validable {
  boolean isContentValid();
  String getMessage();
  void addStateChangeListener(ChangeListener l);
  void removeStateChangeListener(ChangeListener l);
}
