package weblogic.library.beans;

import java.awt.datatransfer.DataFlavor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.PrintStream;
import java.io.Serializable;
import java.util.EventObject;
import java.util.StringTokenizer;

import javax.infobus.InfoBus;
import javax.infobus.InfoBusDataConsumer;
import javax.infobus.InfoBusDataProducer;
import javax.infobus.InfoBusEvent;
import javax.infobus.InfoBusItemAvailableEvent;
import javax.infobus.InfoBusItemRequestedEvent;
import javax.infobus.InfoBusItemRevokedEvent;
import javax.infobus.InfoBusMember;
import javax.infobus.InfoBusMemberSupport;
import javax.infobus.InfoBusMembershipException;
import javax.infobus.InfoBusPropertyMap;
import javax.swing.event.EventListenerList;

import weblogic.common.T3ServicesDef;

/**
 * Abstract base for beans that talk over an InfoBus. Each bean joins a named bus, offers itself
 * under its output event tag, consumes items matching its input event tag, and holds a services
 * object fetched from the initializer item.
 */
public abstract class WebLogicBean
  implements InfoBusMember, InfoBusDataConsumer, InfoBusDataProducer, InfoBusPropertyMap, WebLogicBeanListener, ActionListener, Serializable {
  public static final String WEBLOGIC_SERVICES = "WebLogicServices";
  public static final String WEBLOGIC_INITIALIZED = "WebLogicInitialized";
  public static final String WEBLOGIC_SERVER_URL = "WebLogicServerURL";
  public static final String WEBLOGIC_CLIENT = "WebLogicClient";
  public static final String WEBLOGIC_ERROR_LOG = "WebLogicErrorLog";
  public static final String BEAN_VALUE = "BEAN_VALUE";
  public static final String BEAN_OUTPUT_PROPERTY = "outputPropertyTag";
  public static final String BEAN_NULL_PROPERTY = "NullValue";
  public static final String DATA_TAG_SEPARATOR = ".";
  /**
   * Interned marker for a null value. isNullValue uses equals, so a copy with the same text still
   * counts as the marker.
   */
  public static final String NULL_VALUE = "###NULL###".intern();
  public final static DataFlavor IMMEDIATE_DATA_FLAVOR = new DataFlavor("x-InfoBus/ImmediateAccess", "x-InfoBus/ImmediateAccess");
  public final static DataFlavor ROWSET_DATA_FLAVOR = new DataFlavor("x-InfoBus/RowsetAccess", "x-InfoBus/RowsetAccess");
  public final static DataFlavor[] ROWSET_FLAVOR = { ROWSET_DATA_FLAVOR };
  public final static DataFlavor[] IMMEDIATE_FLAVOR = { IMMEDIATE_DATA_FLAVOR };

  // Serialized data fields
  private String infoBusName = "WebLogic";
  private String initializerName = WEBLOGIC_SERVICES;
  private String inputEvent = "";
  private String outputEvent = "";
  private String  inputProperty[];
  private String  outputProperty[];
  private boolean available = false;

  // Transient data fields
  private transient Object initializer;
  private transient T3ServicesDef services;
  private transient WebLogicBeanEvent dataEvent;
  private transient ActionEvent     actionEvent;
  private transient EventListenerList listenerList;
  private transient boolean isVerbose = false;
  private static EventNameRegistry eventNames = new EventNameRegistry();
  private transient JfcTextComponentAdapter logger;
  private transient PrintStream errorStream;
  private transient ByteArrayOutputStream errorByteStream;
  private transient InfoBusMemberSupport infoBusHolder;

  public WebLogicBean() {
    // The no-argument constructor joins the bus immediately.
    this(true);
  }

  public WebLogicBean(boolean visible) {
    dataEvent = new WebLogicBeanEvent(this);
    initInfoBusObjects(visible);
  }

  private void initInfoBusObjects(boolean visible) {
    infoBusHolder = new InfoBusMemberSupport(this);
    // The bean listens to its own InfoBus property so that propertyChange can move its producer
    // registration when the bus is replaced.
    infoBusHolder.addInfoBusPropertyListener(this);
    if (visible)
      initInfoBus();
  }

  public void initInfoBus() {
    try {
      // Returning early when a bus is already set makes repeated calls harmless.
      if (getInfoBus() != null) {
        return;
      }
        
      // The bean must join before it registers, because getInfoBus() is null until then.
      infoBusHolder.joinInfoBus(infoBusName);
      getInfoBus().addDataProducer(this);
      getInfoBus().addDataConsumer(this);
      // Look up the initializer data item.
      initializer = getInfoBus().findDataItem(initializerName, IMMEDIATE_FLAVOR, this);
    }
    catch (PropertyVetoException e) {
      // Joining was vetoed; stay off the bus.
    }
    catch (InfoBusMembershipException e) {
      logError(e);
    }
  }

  // Input event setter also splits the tag into its properties
  public void setInputEvent(String s) {
    inputEvent = s;
    if (s != null && s != "") {
      // StringTokenizer skips empty pieces, so "a..b" gives ["a","b"], and "a" alone gives a
      // one-element array.
      StringTokenizer t = new StringTokenizer(s, DATA_TAG_SEPARATOR);
      inputProperty = new String[t.countTokens()];
      for(int i = 0; i < inputProperty.length; ++i) {
        inputProperty[i] = t.nextToken();
      }
      // Save tag in registry.
      EventNameRegistry.recordEventName(s);
    }
    else
      inputProperty = null;
  }

  public static EventNameRegistry eventNameRegistry() {
    return eventNames;
  }

  public String getInputEvent() {
    return inputEvent;
  }

  public void setOutputEvent(String s) {
    outputEvent = s;
    // An empty string gives a zero-length array, not null, so setAvailable still fires for it.
    if (s != null) {
      EventNameRegistry.recordEventName(s);
      StringTokenizer t = new StringTokenizer(s, DATA_TAG_SEPARATOR);
      outputProperty = new String[t.countTokens()];
      for (int i = 0; i < outputProperty.length; ++i) {
        outputProperty[i] = t.nextToken();
      }
    }
    else
      outputProperty = null;
  }

  public String getOutputEvent() {
    return outputEvent;
  }

  public void setInfoBusName(String n) {
    infoBusName = n;
  }

  public String getInfoBusName() {
    return infoBusName;
  }

  public void setVerbose(boolean on) {
    this.isVerbose = on;
  }

  public boolean getVerbose() {
    return this.isVerbose;
  }

  /**
   * Availability is driven by:
   * <ul>
   * <li>{@link #activate() activate} which will be called when the services object is first found
   * <li>{@link #deactivate() deactivate} which will be called when the services object is removed
   * </ul>
   */
  protected boolean isAvailable() {
    return available;
  }

  protected void setAvailable(boolean available) {
    this.available = available;
    // Nothing is advertised or revoked unless an output event was set. The bean must already be on
    // a bus here.
    if (outputProperty != null) {
      if (available) {
        verbose("Advertising '" + getOutputEvent() + "'");
        getInfoBus().fireItemAvailable(getOutputEvent(), getOutputFlavors(), this);
      }
      else {
        verbose("Revoking " + getOutputEvent());
        getInfoBus().fireItemRevoked(getOutputEvent(), this);
      }
    }
  }

  public String getInitializerName() {
    return initializerName;
  }
  public void setInitializerName(String s) {
    initializerName = s;
  }

  // Implement services as an easy to define property
  protected void setServices(T3ServicesDef x) {
    services = x;
  }

  protected T3ServicesDef getServices() {
    return services;
  }

  /**
   * The activate() method is called when the services object named by the
   * initializer name becomes available.
   * <code>true</code> should be returned to allow the bean to become available.
   */
  public boolean activate() {
    return true;
  }
  public boolean deactivate() {
    return true;
  }

  /**
   * Called when the WebLogicInitialized data item becomes available.
   */
  public void initialized() {
  }

  /** Return true to receive events even when they are not trigger events. */
  public boolean receiveAllEvents() {
    return false;
  }

  /** Return the value for this bean.  Default behavior is to return null. */
  protected Object getValue() {
    return null;
  }
  
  public abstract void inputEventReceived(WebLogicBeanEvent e);

  /** Subclasses can override for more subtle control.
    * Defaults to returning true;
    */
  protected boolean matchFlavor(String tag, DataFlavor f) {
    return true;
  }

  /**
   * A tag matches if it equals the input event, or if one is a dot-qualified
   * extension of the other.
   */
  protected boolean matchInputTag(String tag) {
    // Tags match on whole dot-separated parts. With inputEvent "Order.total", the tags "Order" and
    // "Order.total.tax" match, but "Orders" does not.
    if (inputEvent == null || inputEvent.equals(""))
      return false;
    if (tag == null)
      return false;
      
    if (inputEvent.equals(tag)) {
      return true;
    }
    if (inputEvent.startsWith(tag)) {
      // The equality test above guarantees inputEvent is longer than tag at this point, so charAt
      // cannot run past the end. The same holds for the mirrored test below.
      if (inputEvent.charAt(tag.length()) == '.')
        return true;
    }
    if (tag.startsWith(inputEvent)) {
      if (tag.charAt(inputEvent.length()) == '.')
        return true;
    }
    // Nope!
    return false;
  }

  
  public void inputReceived(WebLogicBeanEvent e) {
    // Non-trigger events are dropped unless receiveAllEvents() is overridden to return true.
    if (e.isTriggerEvent() || receiveAllEvents()) {
      actionEvent = null;
      verbose("InputEvent: " + e);
      inputEventReceived(e);
    }
  }

  public void actionPerformed(ActionEvent e) {
    // The action command becomes the event value. Property lookups on this event see the action's
    // source only if that source is an InfoBusPropertyMap.
    WebLogicBeanEvent event = new WebLogicBeanEvent(e.getSource());
    event.setValue(e.getActionCommand());
    inputEventReceived(event);
  }

  protected void verbose(String message) {
    if (this.getVerbose()) {
      System.out.print(this.beanName());
      System.out.print(": ");
      System.out.println(message);
    }
  }

  public String beanName(Object object) {
    if (object instanceof WebLogicBean)
      return ((WebLogicBean)object).beanName();
      
    // String.valueOf on a Class gives "class a.b.Foo", so keeping the text after the last dot
    // yields "Foo".
    String tmp = String.valueOf(object.getClass());
    return tmp.substring(tmp.lastIndexOf(".")+1);
  }

  public String beanName() {
    String tmp = String.valueOf(this.getClass());
    return tmp.substring(tmp.lastIndexOf(".")+1);
  }

  /**
   * Tests for the NULL_VALUE marker.
   */
  protected boolean isNullValue(Object value) {
    return NULL_VALUE.equals(value);
  }

  /**
   * This just names the bean
  */
  public String toString() {
    return beanName();
  }


  /**
   * Returns the second component of the input event tag, or null if there is none.
   */
  public String getInputProperty() {
    if (inputProperty != null && inputProperty.length > 1)
      return inputProperty[1];
    return null;
  }
  
  /**
   * Returns the second component of the output event tag, or null if there is none.
   */
  public String getOutputProperty() {
    if (outputProperty != null && outputProperty.length > 1)
      return outputProperty[1];

    return null;
  }

  /**
   * If the input event tag is qualified, look the qualifiers up in the event's
   * property maps; otherwise return the event's value.
   */
  protected Object getEventValue(WebLogicBeanEvent event) {
    // Extract the desired tag, if qualified.
    if (inputProperty != null && inputProperty.length > 1) {
      // The first tag part names the item, so lookup starts at the second. For
      // "Customer.address.city" it gets "address", then "city" from that value if it is a property
      // map. If an intermediate value is not a map, diving stops and that value is returned.
      Object value = event.get(inputProperty[1]);
      for(int i = 2; i < inputProperty.length; ++i) {
        // If we've got property depth, dive.
        if (value instanceof InfoBusPropertyMap)
          value = ((InfoBusPropertyMap)value).get(inputProperty[i]);
        else
          break;
      }
      return value;
    }
    return event.getValue();
  }

  /**
   * <code>getInputFlavors()</code> should return an array of flavors acceptable to this consumer.
   * Default is IMMEDIATE_FLAVOR.
   */
  public java.awt.datatransfer.DataFlavor[] getInputFlavors() {
    return this.IMMEDIATE_FLAVOR;
  }

  /**
   * Default is IMMEDIATE_FLAVOR.  Subclasses with complex outputs can override.
   */
  public java.awt.datatransfer.DataFlavor[] getOutputFlavors() {
    return this.IMMEDIATE_FLAVOR;
  }

  /**
   * True if any of the flavors matches, or if no flavors are given.
   */
  protected boolean matchFlavors(String tag, DataFlavor[] f) {
    if (f != null) {
      for (int i = 0; i < f.length; ++i) {
        if (matchFlavor(tag, f[i])) 
          return true;
      }
      return false;
    }
    return true;
  }
  
  // Listener registration
  public void addWebLogicBeanListener(WebLogicBeanListener l) {
    if (listenerList == null)
      listenerList = new EventListenerList();
    // The listener class is resolved once and cached in a static field. EventListenerList stores
    // (class, listener) pairs, and the class is the key used to dispatch.
    listenerList.add(webLogicBeanListenerClass != null ? webLogicBeanListenerClass : (webLogicBeanListenerClass = loadClass("weblogic.library.beans.WebLogicBeanListener")), l);
  }
  
  public void removeWebLogicBeanListener(WebLogicBeanListener l) {
    if (listenerList != null) {
      listenerList.remove(webLogicBeanListenerClass != null ? webLogicBeanListenerClass : (webLogicBeanListenerClass = loadClass("weblogic.library.beans.WebLogicBeanListener")), l);
    }
  }

  public void addActionListener(ActionListener l) {
    if (listenerList == null)
      listenerList = new EventListenerList();
    listenerList.add(actionListenerClass != null ? actionListenerClass : (actionListenerClass = loadClass("java.awt.event.ActionListener")), l);
  }
  
  public void removeActionListener(ActionListener l) {
    if (listenerList != null) {
      listenerList.remove(actionListenerClass != null ? actionListenerClass : (actionListenerClass = loadClass("java.awt.event.ActionListener")), l);
    }
  }


  // ...and the API for the output side
  protected void sendOutputEvent(Object value) {
    sendOutputEvent(value, true);
  }

  protected void sendOutputEvent(Object value, boolean isTriggerEvent) {
    if (this.listenerList != null) {
      Object[] listeners = listenerList.getListenerList();
      if (listeners.length > 0) {
        WebLogicBeanEvent event = new WebLogicBeanEvent(this);
        event.setValue(value);
        event.setTriggerEvent(isTriggerEvent);
        actionEvent = null;
        // The list is flat pairs, so stepping back by two from length-2 visits each listener,
        // newest first. With length 4, i is 2 and then 0.
        for (int i = listeners.length - 2; i >= 0; i-=2) {
          if (listeners[i] == (webLogicBeanListenerClass != null ? webLogicBeanListenerClass : (webLogicBeanListenerClass = loadClass("weblogic.library.beans.WebLogicBeanListener"))))
            ((WebLogicBeanListener)listeners[i+1]).inputReceived(event);
          else if (listeners[i] == (actionListenerClass != null ? actionListenerClass : (actionListenerClass = loadClass("java.awt.event.ActionListener")))) {
            // One ActionEvent, with the value (or this bean when the value is null) as its source,
            // is created lazily and shared by all action listeners in this send.
            if (actionEvent == null)
              actionEvent = new ActionEvent(value != null ? value : this, 0, "");
            ((ActionListener)listeners[i+1]).actionPerformed(actionEvent);
          }
        }
      }
    }
  }


  // Utility:  Print to the error log item (if one is on the bus) or to System.err (if not)

  public void logError(String explainer, Throwable error) {
    // The output is wrapped in "<<ERROR: ...>>" so each entry has clear bounds in the log.
    PrintStream s = errorStream();

    // Format it so its parsable
    s.print("<<ERROR: " + (explainer == null ? "" : explainer));

    // If there was a Throwable, include it.  Its toString may include a message.
    if (error != null) {
      s.print("\n" + error.toString());
      error.printStackTrace(s);
    }

    // Finish the message
    s.println(">>");
    
    // The whole buffer, including earlier entries, is copied into the log component each time.
    if (logger != null)
      logger.setText(errorByteStream.toString());
  }

  public void logError(String explainer) {
    logError(explainer, null);
  }

  public void logError(Throwable e) {
    logError(null, e);
  }

  private PrintStream errorStream() {

    // The log destination is chosen once. If no error log item is found on the first call,
    // System.err is used from then on.
    if (errorStream == null) {
    	try {
        if (getInfoBus() != null)
          logger = (JfcTextComponentAdapter)getInfoBus().findDataItem(WEBLOGIC_ERROR_LOG, IMMEDIATE_FLAVOR, this);
      }
      catch (ClassCastException cce) {
        cce.printStackTrace();
      }
    	if (logger != null) {
        // Collect output so it can be copied into the log component
        errorByteStream = new ByteArrayOutputStream();
        errorStream = new PrintStream(errorByteStream);
      }
    	else
    		errorStream = System.err;
    }
    return errorStream;
  }

  // Restore the transient InfoBus links after deserialization.
  private void readObject(ObjectInputStream in)
  throws IOException, ClassNotFoundException {
    in.defaultReadObject();
    // Transient bus links are lost on deserialization, so the bean rebuilds them and rejoins the
    // bus.
    initInfoBusObjects(true);
  }

  //
  // InfoBusMember interface delegation to infoBusHolder
  //
  public InfoBus getInfoBus() {
    return infoBusHolder.getInfoBus();
  }
  public void setInfoBus(InfoBus infoBus) throws PropertyVetoException {
    infoBusHolder.setInfoBus(infoBus);
  }
  public void addInfoBusVetoableListener(VetoableChangeListener l) {
    infoBusHolder.addInfoBusVetoableListener(l);
  }
  public void removeInfoBusVetoableListener(VetoableChangeListener l) {
    infoBusHolder.removeInfoBusVetoableListener(l);
  }
  public void addInfoBusPropertyListener(PropertyChangeListener l) {
    infoBusHolder.addInfoBusPropertyListener(l);
  }
  public void removeInfoBusPropertyListener(PropertyChangeListener l) {
    infoBusHolder.removeInfoBusPropertyListener(l);
  }

  /**
   * InfoBusDataProducer interface.
   */
  public void dataItemRequested(InfoBusItemRequestedEvent event) {
    // The bean offers itself as the data item, which lets a consumer register as its listener
    // directly.
    if (outputEvent != null && ((InfoBusEvent)event).getDataItemName().equals(outputEvent)) {
      verbose("supplying '" + ((InfoBusEvent)event).getDataItemName() + "' as output to " + beanName(event.getSourceAsConsumer()));
      event.setDataItem(this);
    }
  }
 
  /**
   * InfoBusDataConsumer interface.
   */
  public void dataItemAvailable(InfoBusItemAvailableEvent event) {
    String tag = ((InfoBusEvent)event).getDataItemName();
    // The services object is fetched only while none is held. activate() decides whether the bean
    // then becomes available.
    if (services == null && tag.equals(initializerName)) {
      // Fetch the services object
      services = (T3ServicesDef)event.requestDataItem(this, IMMEDIATE_FLAVOR);
      if (services != null) {
        // Now we can let the subclass do the interesting actions
        if (activate()) {
          // Stamp us ready to start working
          setAvailable(true);
        }
      }
    }
    else if (matchInputTag(tag) && event.getSourceAsProducer() != this) {
      // Process any of the chosen input events
      verbose("requesting '" + tag + "' as input");
      Object value = event.requestDataItem(this, getInputFlavors());
      // This prevents a bean whose output tag matches its own input from listening to itself.
      if (value == this)
        return;
      // Only WebLogicBeans can be listened to directly.
      if (value instanceof WebLogicBean) {
        ((WebLogicBean)value).addWebLogicBeanListener(this);
      }
    }
    else if (WEBLOGIC_INITIALIZED.equals(tag)) {
      initialized();
    }
  }
   
  // InfoBusDataConsumer interface.
  public void dataItemRevoked(InfoBusItemRevokedEvent event) {
    // Clearing services lets a later announcement of the initializer item be picked up again.
    if (((InfoBusEvent)event).getDataItemName().equals(initializerName)) {
      verbose("dataItemRevoked " + initializerName);
      // Remove reference to data object 
      initializer = null;
      setServices(null);
      if (deactivate()) {
        setAvailable(false);
      }
    }
    else if (inputEvent != null && matchInputTag(((InfoBusEvent)event).getDataItemName())) {
      // Disconnect the source from ourselves
      if (event.getSourceAsProducer() == this)
        return;  // certainly not interested
      // The event source is the producer that revoked the item. Only WebLogicBean producers had
      // this bean added as a listener.
      Object producer = ((EventObject)event).getSource();
      if (producer instanceof WebLogicBean) {
        WebLogicBean source = (WebLogicBean)producer;
        source.removeWebLogicBeanListener(this);
      }
    }
  }

  public void propertyChange(PropertyChangeEvent evt) {
    if (!evt.getPropertyName().equals("InfoBus"))
      return;
    Object oldInfoBus = evt.getOldValue();
    Object newInfoBus = evt.getNewValue();
    if (oldInfoBus == newInfoBus)
      return;
    // Move the producer and consumer registrations to the new bus.
    if (oldInfoBus instanceof InfoBus) {
      ((InfoBus)oldInfoBus).removeDataProducer(this);
      ((InfoBus)oldInfoBus).removeDataConsumer(this);
    }
    if (newInfoBus instanceof InfoBus) {
      ((InfoBus)newInfoBus).addDataProducer(this);
      ((InfoBus)newInfoBus).addDataConsumer(this);
    }
  }

  /** 
   * Answers the BEAN_OUTPUT_PROPERTY, BEAN_VALUE and BEAN_NULL_PROPERTY keys; null otherwise.
   */
  public Object get(Object key) {
    // Keys that are not strings, and unknown keys, both return null.
    if (key instanceof String) {
      String k = (String)key; 
      if (k.equals(this.BEAN_OUTPUT_PROPERTY))
        return getOutputProperty();
      if (k.equals(BEAN_VALUE))
        return getValue();
      if (k.equals(BEAN_NULL_PROPERTY))
        return NULL_VALUE;
    }
    return null;
  }

  // Resolves a class by name for the cached class fields
  static Class loadClass(String name) {
    try {
      return Class.forName(name);
    }
    catch (ClassNotFoundException e) {
      // A missing class is turned into an unchecked error, so callers in expressions need no try
      // block.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

 static Class actionListenerClass;
 static Class webLogicBeanListenerClass;
}
