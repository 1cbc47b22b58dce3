package weblogic.library.ibmonitor;

import java.awt.datatransfer.DataFlavor;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

import javax.infobus.DataItem;
import javax.infobus.ImmediateAccess;
import javax.infobus.InfoBus;
import javax.infobus.InfoBusDataConsumer;
import javax.infobus.InfoBusDataController;
import javax.infobus.InfoBusDataProducer;
import javax.infobus.InfoBusEvent;
import javax.infobus.InfoBusEventListener;
import javax.infobus.InfoBusItemRequestedEvent;
import javax.infobus.InfoBusMember;
import javax.infobus.InfoBusMemberSupport;
import javax.infobus.InfoBusMembershipException;

/**
 * The bean provider can use this JavaBean-compliant class as a
 * non-UI class to monitor the state of an InfoBus, add it to an InfoBus,
 * or as a listener for an InfoBus monitor.
 *
 * This class is also a property listener, examining the InfoBus
 * property for this class and moving into or out of the named
 * InfoBus as appropriate.
 *
 */
public class InfoBusMonitor implements InfoBusDataController,
                                       InfoBusMember,
                                       InfoBusDataProducer,
                                       DataItem,
                                       ImmediateAccess,
                                       PropertyChangeListener {

   /**
    * Bound property InfoBus, from InfoBus interface specification
    */
   private transient InfoBusMemberSupport infoBusHolder;

   //
   // The proxyHash is used for hashing the actual Producer to the proxied Producer.
   // This hash contains the proxy for the producer.	
   //
   private transient Hashtable proxyHash;

   //
   // The listenerList is the list which keeps track of all the listeners.
   // 
   protected Vector listenerList;

   //
   // Holds a String representation of the name of the InfoBus.
   // We keep this here so that an introspector can get it.
   //
   private String infoBusName;


  /**
   * Constructor
   */
  public InfoBusMonitor() {
    // infoBusName is still null here, so initInfoBus joins nothing and the monitor starts on no
    // InfoBus.
    initInfoBusObjects(true);
  }

  /**
   * Convenience method to construct a new data monitor
   * and welcome it to the named InfoBus.
   *
   * @param infoBusName the name of the InfoBus to join.
   *
   * @exception PropertyVetoException if the constructor is not allowed to join an InfoBus.
   */
  public InfoBusMonitor(String infoBusName) throws PropertyVetoException {
    // The holder has to exist before setInfoBusName, which reads the current bus through it.
    initInfoBusObjects(true);    
    setInfoBusName(infoBusName);
  }

  /**
   * Fires an ADD_MEMBER event for each consumer in the list.
   */
  public void setConsumerList(Vector list) {
	if (list.size() > 0) {
		// The cast picks the consumer overload of fireMonitorEvent. An element of another type
		// throws ClassCastException. Unlike addDataConsumer, monitor objects are not filtered out
		// here.
		for(int i=0; i< list.size(); i++)
		fireMonitorEvent (InfoBusMonitorEvent.ADD_MEMBER , (InfoBusDataConsumer) list.elementAt(i));
	}
	else
		return;
  }

  /**
   * Fires an ADD_MEMBER event for each producer in the list.
   */
  public void setProducerList(Vector list) {
      if (list.size() > 0) {
        // The cast picks the producer overload of fireMonitorEvent. An empty list fires nothing.
        for(int i=0; i< list.size(); i++) 
          fireMonitorEvent (InfoBusMonitorEvent.ADD_MEMBER , (InfoBusDataProducer) list.elementAt(i));
      } else 
         return;
  }

  //
  // ----- InfoBusDataController interface
  //


  /**
   * Add this data consumer to the list of data consumers.
   *
   * @param imc client wanting to consumer
   */
  public void addDataConsumer(InfoBusDataConsumer imc) {
    //
    // Only add non-monitor objects. This prevents the monitor from
    // logging itself.
    //
    if (!isMonitorObject(imc)) {
      fireMonitorEvent(InfoBusMonitorEvent.ADD_MEMBER, imc);
    }
  }

  /**
   * Add this data producer to the list of data producers.
   *
   * @param imp client wanting to produce
   */
  public void addDataProducer(InfoBusDataProducer imp) {
    //
    // Only add non-monitor objects. This prevents the monitor from
    // logging itself.
    //
    if (!isMonitorObject(imp)) {
      fireMonitorEvent(InfoBusMonitorEvent.ADD_MEMBER, imp);
    }
  }

  /**
   * Remove consumer from monitor list
   * @param imc consumer to remove.
   */
  public void removeDataConsumer(InfoBusDataConsumer imc) {
	fireMonitorEvent(InfoBusMonitorEvent.REMOVE_MEMBER, imc);
  }

  /**
   * Remove producer from master monitor list
   * @param imp producer to remove
   */
  public void removeDataProducer(InfoBusDataProducer imp) {
	// The proxy removal below runs even when this check fails, so a monitor object still loses any
	// proxy kept for it.
	if (!isMonitorObject(imp)) {
		fireMonitorEvent(InfoBusMonitorEvent.REMOVE_MEMBER, imp);
	}
	//
	// If the producer gets removed then we want to remove the producer's
	// proxy.
	//
	removeProducerProxy(imp);
  }

  /**
   * return the value of the the active data item.
   *
   * This method exists as part of ImmediateAccess.getValueAsObject.
   *
   * @return this InfoBusMonitor
   */
  public Object getValueAsObject() { 
	// The data item handed out is the monitor itself.
	return (Object) this;
  }

  /**
   * sets the value of the ImmediateAccess object.
   *
   * Implemented to fullfill ImmediateAccess interface.
   */
  public void setValue (Object value) {
    // Always throws, so holders of this ImmediateAccess cannot change it.
    throw new javax.infobus.UnsupportedOperationException("InfoBusMonitor does not support ImmediateAccess.setValue");
  }

  /**
   * Add and interested producer to this monitor. This allows the
   * consumer to advertise on ItemRequestEvent.
   *
   * @param itemName the name of the dataItem that the producer
   *                 wants advertise a ItemAvaiableEvent.
   * @param flavors array of flavors supported.
   * @param imp producer that is interested
   */
  public boolean fireItemAvailable(String itemName,
                             DataFlavor[] flavors,
                             InfoBusDataProducer imp) {
    //
    // Don't proxy these event on the InfoBusMonitor's InfoBus - just return.
    //
    if (isMonitorObject(imp)) {
      // When the monitor re-advertises through a proxy, the InfoBus calls this controller again
      // with that proxy. Returning false here lets the event go on instead of being proxied a
      // second time.
      return false;
    }
    //
    // Otherwise we fire a monitor event so that any listeners can
    // see what is going on.
    //
    fireMonitorEvent(InfoBusMonitorEvent.ITEM_AVAILABLE ,imp, itemName);

    //
    // Now we get the proxy for the producer and forward the item
    // available event to that instead of the original producer.
    // This InfoBusMonitor will then proxy any item requested fired
    // at that producer.
    //
    getInfoBus().fireItemAvailable(itemName, flavors, getProducerProxy(imp));
    // True reports the event as handled, because it was already re-fired under the proxy.
    return true;
  } 
   
  /**
   * revoke dataItem for interested producer.
   */
  public boolean fireItemRevoked(String itemName,
                           InfoBusDataProducer imp) {
    //
    // Don't proxy this event on the InfoBusMonitor's InfoBus - just return.
    //
    if (isMonitorObject(imp)) {
      // Same guard as fireItemAvailable: a revoke re-fired under one of this monitor's proxies
      // must not be proxied again.
      return false;
    }
    //
    // Otherwise we fire a monitor event so that any listeners can
    // see what is going on.
    //
    fireMonitorEvent(InfoBusMonitorEvent.ITEM_REVOKED, imp, itemName);
    //
    // Now we get the proxy for the producer and forward the item
    // revoked event to that instead of the original producer.
    //
    getInfoBus().fireItemRevoked(itemName, getProducerProxy(imp));
    return true;
  }
   
  /**
   * Does nothing.
   *
   * Return value is irrelevant, always false.
   */
  public boolean findDataItem(String itemName, DataFlavor[] flavors,
                        InfoBusDataConsumer ic, Vector acceptors) {
     // False leaves the search to any other controllers.
     return false;
  }

  /**
   * The monitor does not do anything with this information.
   *
   * Return value is irrelevant, always false.
   */
  public boolean findMultipleDataItems(String itemName, DataFlavor[] flavors,
                                 InfoBusDataConsumer ic, Vector acceptors) {
    return false;
  }

  /**
   * The property name "InfoBus" signals our addition to a new InfoBus, the
   * removal from an old InfoBus, or both.
   *
   * @param pce InfoBusPropertyEvent event
   */
  public void propertyChange(PropertyChangeEvent pce) {
     //
     // If this event is not the InfoBus property then return right away.
     //
     if (! (pce.getPropertyName().equals("InfoBus"))) return;
     // The values are compared by reference just below, so an equal but distinct bus still counts
     // as a change.
     Object oldInfoBus = pce.getOldValue();
     Object newInfoBus = pce.getNewValue();

     //
     // If the old and new values are the same, nothing has changed.
     //
     if (oldInfoBus == newInfoBus) return;
     
     //
     // Get the old InfoBus and remove this object as a DataController.
     //
     if (oldInfoBus instanceof InfoBus) {
        ((InfoBus) oldInfoBus).removeDataController(this);
     }
     
     //
     // Add this object as a DataController to the new InfoBus.
     //
     try {
        // If joining the new bus fails, the failure is printed. The monitor has then already
        // left the old bus's controllers and is on none.
        if (newInfoBus instanceof InfoBus) {
           ((InfoBus) newInfoBus).addDataController(this, 5);
        }
     } catch (InfoBusMembershipException ime) { ime.printStackTrace(); }
  }

    //
    //----- InfoBusMember interface
    //
    public InfoBus getInfoBus() {
	// This is null until the holder has joined a bus. setInfoBusName and initInfoBus rely on that.
	return infoBusHolder.getInfoBus();
    }

    public void setInfoBus(InfoBus infoBus) throws PropertyVetoException {
	infoBusHolder.setInfoBus(infoBus);
    }

    public void addInfoBusVetoableListener(VetoableChangeListener vcl) {
	infoBusHolder.addInfoBusVetoableListener(vcl);
    }

    public void removeInfoBusVetoableListener(VetoableChangeListener vcl) {
	infoBusHolder.removeInfoBusVetoableListener(vcl);
    }

    public void addInfoBusPropertyListener(PropertyChangeListener pcl) {
	infoBusHolder.addInfoBusPropertyListener(pcl);
    }

    public void removeInfoBusPropertyListener(PropertyChangeListener pcl) {
	infoBusHolder.removeInfoBusPropertyListener(pcl);
    }
    
    //
    // ----- InfoBusDataProducer interface
    //
    /**
     * Answers requests for the item named after this class by
     * handing out this monitor as the data item.
     */
    public void dataItemRequested(InfoBusItemRequestedEvent ibre) {
      //
      // If the name of the requested DataItem is
      // "weblogic.library.ibmonitor.InfoBusMonitor" then we can return
      // information about this monitor.
      //
      InfoBusEvent ibe = (InfoBusEvent) ibre;

      // Only an exact match on the fully qualified class name is answered. Other requests are left
      // for other producers.
      if (ibe.getDataItemName().equals("weblogic.library.ibmonitor.InfoBusMonitor")) {
        DataFlavor[] flavors = ibre.getDataFlavors();

        // A null or empty flavor list is accepted. Otherwise only the first requested flavor is
        // checked.
        if ( (flavors == null) || (flavors.length == 0)
           || (InfoBusMonitor.IMMEDIATE_DATA_FLAVOR.equals(flavors[0]))) {
          ibre.setDataItem(this);
        }
      }
    }

  /**
   * Release the DataItem.
   *
   * This method exists as part of DataItem.release.
   *
   * Does nothing.  The monitor has no resources or
   * data of any kind to release.
   */
  public void release () {
  }

  /**
  * Always returns null.
  */
  public Object getProperty (String PropertyName) { 
	 return null;
  }

  /**
   * return the DataItem as a String object.
   *
   * This method exists as part of DataItem.getValueAsString
   * @return value of the Monitor as a String
   */
  public String getValueAsString() { 
	return this.toString(); 
  }

  /**
   * return the presentation string from the DataItem.
   *
   * This method exists as part of DataItem.getPresentationString
   * @return presentation string of the object.
   */
  public String getPresentationString(Locale locale) { 
	return getValueAsString();
  }

  public InfoBusEventListener getSource() { 
	return this;
  }

  public void setInfoBusName(String name) throws PropertyVetoException {
     if (getInfoBus()!= null) {
       // Names are compared by value, so an equal name skips leaving and rejoining.
       if (getInfoBus().getName().equals(name)) return;
       try {
         getInfoBus().removeDataProducer(this);
         infoBusHolder.leaveInfoBus();
       } catch (InfoBusMembershipException ime) {}
     }
     // The name is cleared during the switch, and a null name only leaves the bus. A membership
     // failure is printed and leaves the name null. A veto from joinInfoBus propagates and leaves
     // the name null.
     infoBusName = null;
     if (name == null) return;
     try {
       infoBusHolder.joinInfoBus(name);
       getInfoBus().addDataProducer(this);
     } catch (InfoBusMembershipException ime) { ime.printStackTrace(); return; }
     infoBusName = name;
   }
  
  public String getInfoBusName() throws PropertyVetoException { 
    return infoBusName;
  }

  //*****************methods of InfoBusMonitor only ****************

  //
  // This method returns the proxy for the producer
  //
  private InfoBusDataProducer getProducerProxy(InfoBusDataProducer imp) {
     InfoBusMonitorProducerProxy ibdp;
     // The table is transient. After deserialization it is null and is rebuilt lazily here.
     if (proxyHash == null)
       proxyHash = new Hashtable();

     //
     // Get the hashed value out of the table for the original 
     // producer. This is the proxied producer.
     //
     ibdp = (InfoBusMonitorProducerProxy) proxyHash.get(imp);

     //
     // If that proxied producer doesn't exist then we create one.
     //
     if (ibdp == null) {
        // The proxy is bound to the bus current at creation. Later calls for the same producer
        // reuse it, looked up through the producer's equals and hashCode.
        ibdp = new InfoBusMonitorProducerProxy(this, imp, getInfoBus());
        //
        // Add the new producer to the hashtable with the original
        // producer as the key. When the original producer gets 
        // removed we will look in the hash table for the value
        // of the proxied producer and remove it.
        //
	proxyHash.put(imp, ibdp);
     }
     //
     // Finally we return the proxied producer that either already existed
     // or we just created.
     //
     return ibdp;
   }

  //
  // This method removes the producer proxy for the original
  // producer from the hashtable. It also calls the detach
  // method on the InfoBusMonitorProducerProxy for the original
  // producer.

  private void removeProducerProxy(InfoBusDataProducer imp) {
    InfoBusMonitorProducerProxy proxy;
    // No table means no proxy was ever made, so there is nothing to detach.
    if (proxyHash == null)
      return;

    //
    // This code gets the proxy from the hashtable and
    // detaches it. It then
    // removes the value from the hashtable itself.
    //
    proxy = (InfoBusMonitorProducerProxy) proxyHash.get(imp);
    if (proxy != null)
      proxy.detach(); 

    // Runs even when no proxy was found. Removing a missing key leaves the table unchanged.
    proxyHash.remove(imp);
  }

    /**
     * Returns true if the producer is this monitor or one of its proxies.
     */
    private boolean isMonitorObject(InfoBusDataProducer imp) {
      //
      // If the producer is this monitor, return true.
      //
      if (this == imp) {
        return true;
      }
      //
      // If the producer is a InfoBusMonitorProducerProxy of this monitor return true.
      //
      if (imp instanceof InfoBusMonitorProducerProxy) {
        // A proxy owned by a different monitor does not count as this monitor's own object.
        if (this == ((InfoBusMonitorProducerProxy) imp).getMonitor())
          return true;
      }
      return false;
    }

    /**
     * Returns true if the consumer is a monitor.
     */
    private boolean isMonitorObject(InfoBusDataConsumer imc) {
      //
      // All instances of InfoBusMonitorSupport are monitors
      //
      if (imc instanceof InfoBusMonitorSupport)
        return true;

      // This consumer check goes by type, unlike the producer check, so consumers that belong to
      // other monitors are skipped too.
      return false;
    }

    /**
     * Initialize the variables that can not be serialized in the 
     * InfoBusMonitor. 
     *
     * @param readingTheBeans if true, also joins the named InfoBus.
     */
    private void initInfoBusObjects (boolean readingTheBeans)
    {
	
	//
	// Setup the member variables of the Monitor.
	//
	infoBusHolder = new InfoBusMemberSupport(this);

	// Listening to its own holder routes every setInfoBus change through propertyChange. That call
	// moves the controller registration to the new bus.
	infoBusHolder.addInfoBusPropertyListener(this);

	// Both constructors and readObject pass true.
	if (readingTheBeans) {
	    initInfoBus();
	}
    }

    // 
    // Joins the named InfoBus if this monitor is not on an InfoBus yet.
    //
    private void initInfoBus () 
    {
	// Keeps a monitor that is already on a bus from joining again.
	if (getInfoBus() != null)
	    return;

	// Null in the constructors. After deserialization this holds the restored name, so the monitor
	// rejoins that bus.
	if (infoBusName != null) {
	    try {
		// A veto or a membership failure is printed.
		infoBusHolder.joinInfoBus(infoBusName);
		getInfoBus().addDataProducer(this);
	    } catch (PropertyVetoException pve) {
	      pve.printStackTrace();
	    } catch (InfoBusMembershipException ime) {
	      ime.printStackTrace();
	    }
	}
    }

    //////////////////////////////////////////////////////////////////////////
    //
    // Monitor Events Mangment Methods. 
    //
    /**
     * adds the listener to the list of listeners.
     *
     * @param l the InfoBusMonitorListener to add to the listener list.
     */
    public void addInfoBusMonitorListener(InfoBusMonitorListener l) 
    {
	//
	// If the listener list hasn't been created yet create it.
	//
	if (listenerList == null)
	    listenerList = new Vector();
	//
	// Add the listener to the list of listeners.
	//
	listenerList.addElement(l);
    }

    /**
     * removes the listener from the list of listeners.
     *
     * @param l the InfoBusMonitorListener to remove from the listener list.
     */
    public void removeInfoBusMonitorListener(InfoBusMonitorListener l) 
    {
	//
	// Check if the list of listeners has been created yet.
	//
	if (listenerList == null)
	    return;
	//
	// Remove the listener from the list of listeners.
	//
	listenerList.removeElement(l);
    }

    /**
     * Fires a monitor event by passing the event to all of the listeners.
     *
     * This method calls the infoBusStateChanged method
     * on all of the listeners so that they can deal with the event.
     *
     * @param producer the InfoBusDataProducer that caused this event
     * @param consumer the InfoBusDataConsumer that caused this event
     * @param eventType the event type of this InfoBus Monitor event
     * @param itemName the name of item that was advertised
     */
    protected void fireMonitorEvent (int eventType, InfoBusDataProducer producer, InfoBusDataConsumer consumer, String itemName)
    {
	//
	// If the list of listeners is null then return.
	//
	if (listenerList == null)
	    return;
	//
	// Get an enumeration of listeners so that we can iterate through
	// all of the listeners
	//
	Enumeration listeners = listenerList.elements();
	//
	// If there are no elements then return.
	// 
	if (!listeners.hasMoreElements())
	    return;
	//
	// Create the InfoBus Monitor event from the parameters passed in.
	//
	InfoBusMonitorEvent event = new InfoBusMonitorEvent(this, eventType, producer, consumer, itemName);
	//
	// Loop through the listeners and fire the events at them.
	//
	while (listeners.hasMoreElements()) {
	    ((InfoBusMonitorListener)listeners.nextElement()).infoBusStateChanged(event);
	}
    }

    /**
     * Fires a monitor event by passing the event to all of the listeners.
     *
     * This method calls the infoBusStateChanged method
     * on all of the listeners so that they can deal with the event.
     *
     * The producer and the item name are set to null.
     */
    protected void fireMonitorEvent (int eventType, InfoBusDataConsumer consumer) 
    {
	// The two-argument overloads differ only in parameter type, so a call with a bare null needs a
	// cast to compile.
	fireMonitorEvent (eventType, null, consumer, null);
    }

    /**
     * Fires a monitor event by passing the event to all of the listeners.
     *
     * This method calls the infoBusStateChanged method
     * on all of the listeners so that they can deal with the event.
     *
     * The consumer and the item name are set to null.
     *
     * @param producer the InfoBusDataProducer that caused this event
     */
    protected void fireMonitorEvent (int eventType, InfoBusDataProducer producer) 
    {
	fireMonitorEvent (eventType, producer, null, null);
    }

    /**
     * Fires a monitor event by passing the event to all of the listeners.
     *
     * This method calls the infoBusStateChanged method
     * on all of the listeners so that they can deal with the event.
     *
     * The consumer is set to null.
     *
     * @param producer the InfoBusDataProducer that caused this event
     */
    protected void fireMonitorEvent (int eventType, InfoBusDataProducer producer, String itemName) 
    {
	fireMonitorEvent (eventType, producer, null, itemName);
	
    }

    /**
     * Fires a monitor event by passing the event to all of the listeners.
     *
     * This method calls the infoBusStateChanged method
     * on all of the listeners so that they can deal with the event.
     *
     * The producer is set to null.
     *
     * @param consumer the InfoBusDataConsumer that caused this event
     */
    protected void fireMonitorEvent (int eventType, InfoBusDataConsumer consumer, String itemName) 
    {
	fireMonitorEvent (eventType, null, consumer, itemName);
    }

  //
  // Overrridden readObject method to setup the class. 
  //
  private void readObject(ObjectInputStream s) throws IOException,
							    ClassNotFoundException {
      // read non-static, non-transient members
      //
      s.defaultReadObject();

      // defaultReadObject restores infoBusName and listenerList, so listeners must be
      // serializable. The holder and property listener are transient and are rebuilt here before
      // the monitor rejoins by name.
      initInfoBusObjects(true);	
  }

   /** The DataFlavor associated with immediate data access definition
    *   @object-type DataFlavor
    */
    
   public static final DataFlavor IMMEDIATE_DATA_FLAVOR = new DataFlavor("x-InfoBus/ImmediateAccess", "x-InfoBus/ImmediateAccess");

} // end of class
