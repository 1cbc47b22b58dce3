package weblogic.deployment.descriptors;

import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.Collection;
import com.sun.java.util.collections.Iterator;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import weblogic.utils.validation.ValidationEvent;

/**
 * Base of the deployment descriptors: property change events and validation.
 * validate() clears the errors, runs validateSelf() and then validates every
 * descriptor that getSubObjectsIterator() returns; isValid() is true when
 * none of them recorded an error. Each error is a ValidationEvent whose text
 * is the message of its key in the resource bundle named at construction.
 */
public abstract class BaseDescriptor implements Serializable {

  private String bundleName;
  private Collection errors = new ArrayList();
  private transient PropertyChangeSupport changeSupport;

  public BaseDescriptor(String bundleName) {
    this.bundleName = bundleName;
  }

  public void addPropertyChangeListener(PropertyChangeListener l) {
    if (changeSupport == null) changeSupport = new PropertyChangeSupport(this);
    changeSupport.addPropertyChangeListener(l);
  }

  public void removePropertyChangeListener(PropertyChangeListener l) {
    if (changeSupport != null) changeSupport.removePropertyChangeListener(l);
  }

  protected void firePropertyChange(PropertyChangeEvent pce) {
    if (changeSupport != null) changeSupport.firePropertyChange(pce);
  }

  protected void firePropertyChange(String name, Object oldVal, Object newVal) {
    if (changeSupport != null) changeSupport.firePropertyChange(name, oldVal, newVal);
  }

  /**
   * Records the errors of this descriptor alone through addError.
   */
  public void validateSelf() {}

  /**
   * The descriptors held by this one; those that are BaseDescriptors are
   * validated with it.
   */
  public Iterator getSubObjectsIterator() {
    return new ArrayList().iterator();
  }

  public void validate() {
    removeAllErrors();
    validateSelf();
    Iterator it = getSubObjectsIterator();
    while (it.hasNext()) {
      Object o = it.next();
      if (o instanceof BaseDescriptor) {
        BaseDescriptor bd = (BaseDescriptor) o;
        bd.validate();
        errors.addAll(bd.getErrors());
      }
    }
  }

  public boolean isValid() {
    return errors.isEmpty();
  }

  public boolean hasErrors() {
    return !errors.isEmpty();
  }

  public Collection getErrors() {
    return errors;
  }

  public void removeAllErrors() {
    errors.clear();
  }

  protected void addError(String key) {
    addError(key, new Object[0]);
  }

  protected void addError(String key, Object arg) {
    addError(key, new Object[] {arg});
  }

  protected void addError(String key, Object arg0, Object arg1) {
    addError(key, new Object[] {arg0, arg1});
  }

  protected void addError(String key, Object[] args) {
    String msg = key;
    try {
      msg = ResourceBundle.getBundle(bundleName).getString(key);
    } catch (MissingResourceException e) {
      // the key itself stands for the message
    }
    errors.add(new ValidationEvent(this, MessageFormat.format(msg, args)));
  }
}
