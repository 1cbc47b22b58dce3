/*
 * Wraps a BaseDescriptor, passing validity checks, error queries and validate straight to it.
 * Keeps its own property-change listener list in a PropertyChangeSupport_12 built with this
 * adapter. Subclasses reach the descriptor through the protected field and announce edits with
 * either firePropertyChange overload.
 */
package weblogic.ejb.ui.common;

import com.sun.java.util.collections.Collection;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import weblogic.deployment.descriptors.BaseDescriptor;

/**
 * Base class for adapters that wrap a descriptor and report property changes.
 */
public class BaseDescriptorAdapter
{
  private static final boolean debug = false;

  protected BaseDescriptor descriptor;
  /**
   * One support object per adapter, so listeners added to one adapter are held apart from every
   * other adapter's.
   */
  private PropertyChangeSupport_12 changeSupport = new PropertyChangeSupport_12(this);

  /**
   * No null check here: a null descriptor makes isValid, hasErrors, getErrors and validate throw
   * NullPointerException.
   */
  public BaseDescriptorAdapter(BaseDescriptor descriptor)
  {
    this.descriptor = descriptor;
  }

  public BaseDescriptor getDescriptor()
  {
    return descriptor;
  }

  public boolean isValid()
  {
    return descriptor.isValid();
  }

  public boolean hasErrors()
  {
    return descriptor.hasErrors();
  }

  public Collection getErrors()
  {
    return descriptor.getErrors();
  }

  public void validate()
  {
    descriptor.validate();
  }

  public void addPropertyChangeListener(PropertyChangeListener listener)
  {
    changeSupport.addPropertyChangeListener(listener);
  }

  public void removePropertyChangeListener(PropertyChangeListener listener)
  {
    changeSupport.removePropertyChangeListener(listener);
  }

  public void firePropertyChange(String propName, Object oldVal, Object newVal)
  {
    changeSupport.firePropertyChange(propName, oldVal, newVal);
  }

  protected void firePropertyChange(PropertyChangeEvent event)
  {
    changeSupport.firePropertyChange(event);
  }
}
