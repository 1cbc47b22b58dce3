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
 * Base bean that joins an InfoBus both as consumer and producer, gets its T3 services from the
 * item named by initializerName, and passes values to listeners through TengahBeanEvent. Transient
 * state is rebuilt in readObject.
 */
public abstract class TengahBean 
	implements InfoBusMember, 
		InfoBusDataConsumer, 
		InfoBusDataProducer, 
		InfoBusPropertyMap, 
		TengahBeanListener, 
		ActionListener, 
		Serializable
{
	// ------------------------------------------------------------------------
	// InfoBus property names

	/**
	 * InfoBus property name used by beans to get &amp; set T3Services.
	 * @see #initInfoBus
	 * @see #setServices
	 * @see #getServices
	 */
	public static final String TENGAH_SERVICES = "WebLogicServices";
	/**
	 * Identifies the item in the infobus that signals initialization.
	 * @see #initialized
	 */
	public static final String TENGAH_INITIALIZED = "WebLogicInitialized";
	/**
	 * Identifies the InfoBus item for the server URL.
	 * @see #getInfoBus
	 * @see #initInfoBus
	 */
	public static final String TENGAH_SERVER_URL = "WebLogicServerURL";
	/**
	 * Identifies the TextComponent provided by the TengahClient javabean.  Use
	 * initInfoBus() to request this dataItem.
	 * @see #getInfoBus
	 * @see #initInfoBus
	 */
	public static final String TENGAH_CLIENT = "WebLogicClient";
	/**
	 * Identifies the TextComponent provided by the TengahLog javabean.  Use
	 * initInfoBus() to request this dataItem.
	 * @see #getInfoBus
	 * @see #initInfoBus
	 */
	public static final String TENGAH_ERROR_LOG = "WebLogicErrorLog";

	// Tag names for TengahBeanListener's inputReceived
	public static final String BEAN_VALUE = "BEAN_VALUE";
	public static final String BEAN_OUTPUT_PROPERTY = "outputPropertyTag";
	public static final String BEAN_NULL_PROPERTY = "NullValue";

	public static final String DATA_TAG_SEPARATOR = ".";

	public static final DataFlavor IMMEDIATE_DATA_FLAVOR = 
		new DataFlavor("x-InfoBus/ImmediateAccess", "x-InfoBus/ImmediateAccess");
	public static final DataFlavor ROWSET_DATA_FLAVOR = 
		new DataFlavor("x-InfoBus/RowsetAccess", "x-InfoBus/RowsetAccess");
	public static final DataFlavor[] ROWSET_FLAVOR = new DataFlavor[] { ROWSET_DATA_FLAVOR };
	public static final DataFlavor[] IMMEDIATE_FLAVOR = new DataFlavor[] { IMMEDIATE_DATA_FLAVOR };

	/**
	 * Interned, so the identical instance is shared, but isNullValue still compares with equals.
	 */
	public static final String NULL_VALUE = ("###NULL###").intern();

	// ------------------------------------------------------------------------
	
	// -------------------- InfoBus variables
	private String infoBusName = "WebLogic";
	private String initializerName = TENGAH_SERVICES;
	private String inputEvent = "";
	private String outputEvent = "";
	private String[] inputProperty;
	private String[] outputProperty;
	private boolean available = false;
	private transient Object initializer;
	private transient T3ServicesDef services;
	private transient TengahBeanEvent dataEvent;
	private transient ActionEvent actionEvent;
	private transient EventListenerList listenerList;
	private transient boolean verbose = false;
	/**
	 * Static, so every bean in the class loader shares one registry of event names.
	 */
	private static EventNameRegistry eventNames = new EventNameRegistry();
	private transient JfcTextComponentAdapter logger;
	private transient PrintStream errorStream;
	private transient ByteArrayOutputStream errorByteStream;
	private transient InfoBusMemberSupport infoBusHolder;

	
	// ========================================================================
	// Constructors

	/**
	 * Default constructor which attempts to join the InfoBus.
	 */
	public TengahBean() {
		this(true);
	}

	/**
	 * Full constructor.
	 * @param initBus - If <code>true</code> joins the InfoBus.
	 */
	public TengahBean(boolean initBus) {
		// The event object is made before the bean joins the bus.
		dataEvent = new TengahBeanEvent(this);
		initInfoBusObjects(initBus);
	}

	private void initInfoBusObjects(boolean initBus) {
		infoBusHolder = new InfoBusMemberSupport(this);
		// Added before initInfoBus, so the bus change made by joining reaches propertyChange.
		infoBusHolder.addInfoBusPropertyListener(this);
		if (initBus) initInfoBus();
	}

	/**
	 * If bean isn't already joined, it attempts to join the InfoBus.  Adds
	 * itself as a data consumer and data provider.  Makes a request for
	 * the T3Services bean.
	 */
	public void initInfoBus() {
		// A non-null bus means the bean has already joined, so repeat calls do nothing. A vetoed
		// join is ignored, and the bean stays off the bus.
		try {
			// short circuit
			if (getInfoBus()!=null) return;
			// join bus
			infoBusHolder.joinInfoBus(infoBusName);
			// add consumer & producer
			getInfoBus().addDataProducer(this);
			getInfoBus().addDataConsumer(this);
			// try to get the initializer
			initializer = getInfoBus().findDataItem(
				initializerName, 
				IMMEDIATE_FLAVOR, 
				this
			);
			if (services == null && initializer instanceof T3ServicesDef) {
				services = (T3ServicesDef)initializer;
				if (activate()) setAvailable(true);
			}
		}catch (PropertyVetoException pve) {
			//no-op
		}catch (InfoBusMembershipException ime) {
			logError(ime);
		}
	}

	// ========================================================================
	// Event Properties

	/**
	 * Sets which InfoBus event to respond to.
	 */
	public void setInputEvent(String v) {
		inputEvent = v;
		if (v!=null && v != "") {
			// Splits on '.', so "Query.name" gives {"Query", "name"}, and getInputProperty returns
			// "name".
			StringTokenizer t = new StringTokenizer(v, DATA_TAG_SEPARATOR);
			int i = t.countTokens();
			inputProperty = new String[i];
			for (i=0; i < inputProperty.length; i++) 
				inputProperty[i] = t.nextToken();
			EventNameRegistry.recordEventName(v);
		}else inputProperty = null;
	}

	/**
	 * Returns registry of all known event names
	 */
	public static EventNameRegistry eventNameRegistry() { return eventNames; }
	
	/**
	 * Returns the current input InfoBus event name
	 */
	public String getInputEvent() { return inputEvent; }

	public void setOutputEvent(String s) {
		outputEvent = s;
		// An empty string is still tokenized here and yields a zero-length array, so
		// outputProperty is non-null and setAvailable will advertise it.
		if (s!=null) {
			EventNameRegistry.recordEventName(s);
			StringTokenizer t = new StringTokenizer(s, DATA_TAG_SEPARATOR);
			int i = t.countTokens();
			outputProperty = new String[i];
			for (i=0; i < outputProperty.length; i++) 
				outputProperty[i] = t.nextToken();
		}else outputProperty = null;
	}

	/**
	 * Returns the current output InfoBus event name
	 */
	public String getOutputEvent() { return outputEvent; }

	/**
	 * Sets name of InfoBus.
	 */
	public void setInfoBusName(String v) { infoBusName = v; }

	/**
	 * Returns name of InfoBus.
	 */
	public String getInfoBusName() { return infoBusName; }

	/**
	 * If <code>true</code> will print status and input/output
	 * messages.  
	 * Defaults to <code>false</code>.
	 */
	public void setVerbose(boolean v) { verbose = v; }

	/**
	 * If <code>true</code> will print status and input/output
	 * messages.  
	 * Defaults to <code>false</code>.
	 */
	public boolean getVerbose() { return verbose; }

	// -------------------- available property

	/**
	 * If <code>true</code> the bean is in active state and ready for use,
	 * though it may not be enabled.
	 * Defaults to <code>false</code>.
	 */
	protected boolean isAvailable() { return available; }

	/**
	 * Sets the available property.  Expected to be used only by subclasses
	 * of this bean.  Also sets whether beans consuming this bean's output
	 * will be notified that this data item is available
	 * @param v Availability
	 */
	protected void setAvailable(boolean v) {
		// Advertising or revoking happens only when an output event is set, and it needs the bean
		// to be on a bus.
		available = v;
		if (outputProperty != null) {
			if (v) {
				verbose("Advertising '"+getOutputEvent()+"'");
				getInfoBus().fireItemAvailable(getOutputEvent(), getOutputFlavors(), this);
			}else {
				verbose("Revoking "+getOutputEvent());
				getInfoBus().fireItemRevoked(getOutputEvent(), this);
			}
		}
	}
	
	// -------------------- initializerName property

	/**
	 * Returns name of initializer's InfoBus event name
	 */
	public String getInitializerName() { return initializerName; }

	/**
	 * Sets name of initializer's InfoBus event name
	 */
	public void setInitializerName(String v) { initializerName = v; }

	// -------------------- services property

	/**
	 * Sets currently available T3Services.
	 */
	protected void setServices(T3ServicesDef s) {
		services = s;
	}

	/**
	 * Returns currently available T3Services
	 */
	protected T3ServicesDef getServices() { return services; }

	// ========================================================================
	// Methods that can be overriden by subclasses

	/**
	 * Invoked when iniializer data is available.
	 * @see #setAvailable
	 */
	public boolean activate() { return true; }
	
	/**
	 * Invoked when iniializer data has been revoked.
	 * @see #setAvailable
	 */
	public boolean deactivate() { return true; }

	/**
	 * Invoked when infobus tagged &quot;TENGAH_INITIALIZED&quot; is
	 * reported as available to the bus.  
	 */
	public void initialized() {}

	/**
	 * If <code>true</code> beanInput is called in response to all events
	 * rather than simply in response to this bean's inputEvent.
	 * @return Defaults to <code>false</code>
	 */
	public boolean receiveAllEvents() { return false; }

	/**
	 * Returns the value of this bean.
	 */
	protected Object getValue() { return null; }

	/**
	 * Provides event supplied by InfoBus.
	 * @parm e Event broadcasted by Infobus
	 */
	public abstract void inputEventReceived(TengahBeanEvent e);

	/**
	 * Returns whether tag can be handled by this bean.  Default
	 * returns <code>true</code>.
	 * @param tag Tag describing the output object of another bean
	 */
	protected boolean matchFlavor(String tag, DataFlavor f) { 
		return true; 
	}

	/**
	 * Returns whether tag is 'close' enough to the current inputEvent
	 * for this bean to respond.  
	 * @param tag Tag describing the output object of some other bean
	 */
	protected boolean matchInputTag(String tag) {
		// Tags match when equal or when one is a '.'-prefix of the other. With inputEvent
		// "Query.name", "Query" and "Query.name.first" match, but "Queryx" does not. The
		// startsWith test means charAt always falls inside the longer string.
		if (inputEvent != null && !"".equals(inputEvent)) {
			if (tag == null) return false;
			if (inputEvent.equals(tag)) return true;
			if (inputEvent.startsWith(tag)
				&& (inputEvent.charAt(tag.length()) == DATA_TAG_SEPARATOR.charAt(0)))
			return true;
			if (tag.startsWith(inputEvent)
				&& (tag.charAt(inputEvent.length()) == DATA_TAG_SEPARATOR.charAt(0)))
			return true;
			return false;
		}else return false;
	}


	
	// ========================================================================
	// Methods invoked by subclasses
	
	/**
	 * Passes event to beanInput, setting latestActionEvent to <code>null</code>
	 * first.
	 * @param e Event broadcasted
	 */
	public void inputReceived(TengahBeanEvent e) {
		// Non-trigger events are dropped unless a subclass overrides receiveAllEvents.
		if (e.isTriggerEvent() || receiveAllEvents()) {
			actionEvent = null;
			verbose("InputEvent: "+e);
			inputEventReceived(e);
		}
	}

	/**
	 * Wraps the action event in a TengahBeanEvent carrying its action
	 * command, and then invokes inputEventReceived to handle it.
	 * @param a ActionEvent received
	 */
	public void actionPerformed(ActionEvent a) {
		// Unlike inputReceived, this skips the trigger check and does not reset the cached action
		// event.
		TengahBeanEvent e = new TengahBeanEvent(a.getSource());
		e.setValue(a.getActionCommand());
		inputEventReceived(e);
	}

	protected void verbose(String message) {
		if (getVerbose()) {
			System.out.print(beanName());
			System.out.print(": ");
			System.out.println(message);
		}
	}

	public String beanName(Object o) {
		if (o instanceof TengahBean) return ((TengahBean) o).beanName();
		else {
			// String.valueOf(Class) gives "class a.b.Name", and the text after the last '.' is
			// "Name".
			String cn = String.valueOf(o.getClass());
			return cn.substring(cn.lastIndexOf(".")+1);
		}
	}

	/**
	 * Return title of this bean
	 */
	public String beanName() {
		String cn = String.valueOf(getClass());
		return cn.substring(cn.lastIndexOf(".")+1);
	}

	/**
	 * Beans place this value in the the <code>value</code> of
	 * their <code>outputEvent</code> property they want to
	 * indicate that this is a known null value.
	 * @param object Property value
	 */
	protected boolean isNullValue(Object object) {
		return NULL_VALUE.equals(object);
	}

	/**
	 * Returns beanName of this bean
	 */
	public String toString() { return beanName(); }

	/**
	 * Returns the second token defined in the inputEvent property
	 */
	public String getInputProperty() { 
		return (inputProperty != null && inputProperty.length > 1) 
			? inputProperty[1]
			: null;
	}

	/**
	 * Returns second token defined in the outputEvent property
	 */
	public String getOutputProperty() { 
		return (outputProperty != null && outputProperty.length > 1)  
			? outputProperty[1]
			: null;
	}

	/**
	 * Returns the value from the property given by getInputProperty()
	 */
	protected Object getEventValue(TengahBeanEvent e) {
		// With inputEvent "Query.row.col", this reads e.get("row"). It then reads "col" only if
		// that result is itself a property map. Otherwise the partial result is returned.
		if (inputProperty != null && inputProperty.length > 1){
			Object result = e.get(inputProperty[1]);
			// check for property map
			for (int i=2;i < inputProperty.length
				 && (result instanceof InfoBusPropertyMap); i++){
				result = ((InfoBusPropertyMap)result).get(inputProperty[i]);
			}
			return result;
		}
		// Without a second token, the raw event value is used.
		return e.getValue();
	}

	public DataFlavor[] getInputFlavors() { return IMMEDIATE_FLAVOR; }
	public DataFlavor[] getOutputFlavors() { return IMMEDIATE_FLAVOR; }

	protected boolean matchFlavors(String tag, DataFlavor[] flavors) {
		if (flavors != null) {
			for (DataFlavor flavor : flavors) if (this.matchFlavor(tag, flavor)) return true;
			return false;
		}
		// A null flavor array accepts any tag.
		return true;
	}

	// ========================================================================
	// Add/remove listeners

	/**
	 * Registers TengahBeanListener to receive this bean's output events
	 */
	public void addTengahBeanListener(TengahBeanListener l) {
		if (listenerList == null) listenerList = new EventListenerList();
		// The listener class is resolved once and cached in a static field.
		listenerList.add((tengahBeanListenerClass != null) ? tengahBeanListenerClass : (tengahBeanListenerClass = classForName("weblogic.library.beans.TengahBeanListener")), l);
	}

	/**
	 * Removes this TengahBeanListener
	 */
	public void removeTengahBeanListener(TengahBeanListener l) {
		if (listenerList != null)
			listenerList.remove((tengahBeanListenerClass != null) ? tengahBeanListenerClass : (tengahBeanListenerClass = classForName("weblogic.library.beans.TengahBeanListener")), l);
	}

	/**
	 * Registers ActionListener to receive this bean's output events
	 */
	public void addActionListener(ActionListener l) {
		if (listenerList == null) listenerList = new EventListenerList();
		listenerList.add((actionListenerClass != null) ? actionListenerClass : (actionListenerClass = classForName("java.awt.event.ActionListener")), l);
	}

	/**
	 * Removes this ActionListener
	 */
	public void removeActionListener(ActionListener l) {
		if (listenerList != null)
			listenerList.remove((actionListenerClass != null) ? actionListenerClass : (actionListenerClass = classForName("java.awt.event.ActionListener")), l);
	}

	/**
	 * Creates a TengahBeanEvent with new value and sends it to the
	 * registered listeners.  Expected to be used only by subclasses of
	 * this bean.
	 * @param v Value to broadcast
	 */
	protected void sendOutputEvent(Object v) { sendOutputEvent(v, true); }

	/**
	 * Creates a TengahBeanEvent with new value and sends it to the
	 * registered listeners.  Expected to be used only by subclasses of
	 * this bean. 
	 * @param v Value to broadcast
	 * @param trigger Is this a trigger event (default true)
	 */
	protected void sendOutputEvent(Object v, boolean trigger) {
		if (listenerList != null) {
			Object[] listeners = listenerList.getListenerList();
			if (listeners.length > 0) {
				TengahBeanEvent e = new TengahBeanEvent(this);
				e.setValue(v);
				e.setTriggerEvent(trigger);
				actionEvent = null;
				// EventListenerList stores {class, listener} pairs, so this steps by 2 from the
				// end, and the last-registered listener is notified first.
				for (int i = listeners.length-2; i>=0 ; i-=2) {
					if (listeners[i]==(tengahBeanListenerClass!=null ? tengahBeanListenerClass : (tengahBeanListenerClass=classForName("weblogic.library.beans.TengahBeanListener"))))
						((TengahBeanListener)listeners[i+1]).inputReceived(e);
					else if (listeners[i]==(actionListenerClass!=null ? actionListenerClass : (actionListenerClass=classForName("java.awt.event.ActionListener")))){
						// One ActionEvent (source v, or this bean when v is null, id 0, empty
						// command) is shared by all ActionListeners of this send. It is reset to
						// null above so each send builds a new one.
						if (actionEvent==null) 
							actionEvent = new ActionEvent(v != null ? v : this, 0, "");
						((ActionListener)listeners[i+1]).actionPerformed(actionEvent);
					}
				}
			}
		}
	}

	// ========================================================================
	// Log errors

	/**
	 * Prints specified error message to errorlog; if one exists.
	 * Reports stack trace for thrown Throwable.
	 */
	public void logError(String message, Throwable throwable) {
		PrintStream eStream = errorStream();
		eStream.print("<<ERROR: " + (message == null ? "" : message));
		if (throwable != null) {
			eStream.print("\n" + throwable.toString());
			throwable.printStackTrace(eStream);
		}
		eStream.println(">>");
		// The log component gets the whole buffer each time, so it shows every error logged so
		// far.
		if (logger != null)
			logger.setText(errorByteStream.toString());
	}

	/**
	 * Prints specified error message to errorlog; if one exists.
	 */
	public void logError(String message) { logError(message, null); }

	/**
	 * Reports stack trace for thrown Throwable to used output
	 * stream; if one exists.
	 */
	public void logError(Throwable throwable) { logError(null, throwable); }

	// get error log stream
	private PrintStream errorStream() {
		// The log item is looked up only once. If it is absent, System.err is cached and used from
		// then on.
		if (errorStream == null) {
			if (getInfoBus() == null) return System.err;
			try {
				logger = (JfcTextComponentAdapter)getInfoBus().findDataItem(
					TENGAH_ERROR_LOG,
					 IMMEDIATE_FLAVOR,
					 this);
			}catch (ClassCastException cce) { cce.printStackTrace(); }
			if (logger != null) {
				errorByteStream = new ByteArrayOutputStream();
				errorStream = new PrintStream(errorByteStream);
			}else errorStream = System.err;
		}
		return errorStream;
	}

	private void readObject(ObjectInputStream in)
		throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		// Transient InfoBus state is null after deserialization, so support is rebuilt and the
		// bean rejoins the bus.
		initInfoBusObjects(true);
	}

	
	// ------------------------------------------------------------------------
	// Info Bus methods

	/**
	 * Returns the InfoBus
	 */
	public InfoBus getInfoBus() { return infoBusHolder.getInfoBus(); }

	/**
	 * Sets the InfoBus
	 */
	public void setInfoBus(InfoBus bus) throws PropertyVetoException {
		infoBusHolder.setInfoBus(bus);
	}
	
	/**
	 * Adds the given listener to the bean
	 */
	public void addInfoBusVetoableListener(VetoableChangeListener vcl) {
		infoBusHolder.addInfoBusVetoableListener(vcl);
	}

	/**
	 * Removes the given listener from the bean
	 */
	public void removeInfoBusVetoableListener(VetoableChangeListener vcl) {
		infoBusHolder.removeInfoBusVetoableListener(vcl);
	}

	/**
	 * Adds the given listener to the bean
	 */
	public void addInfoBusPropertyListener(PropertyChangeListener pcl) {
		infoBusHolder.addInfoBusPropertyListener(pcl);
	}
	
	/**
	 * removes the given listener from the bean
	 */
	public void removeInfoBusPropertyListener(PropertyChangeListener pcl) {
		infoBusHolder.removeInfoBusPropertyListener(pcl);
	}

	// --------------------
	// InfoBusDataConsumerListener
	// --------------------
	
	/**
	 * When data item is requested, assuming event matches tag for this
	 * bean, itself.  Unless this bean doesn't have an output event.  If,
	 * it does set itself as the data item and the dataConsumer will 
	 * then swallow the data event.
	 */
	public void dataItemRequested(InfoBusItemRequestedEvent e) {
		if (outputEvent != null) {
			// Only an exact name match supplies this bean; matchInputTag's prefix rules do not
			// apply here.
			if (((InfoBusEvent)e).getDataItemName().equals(outputEvent)) {
				verbose("supplying '"
					+((InfoBusEvent)e).getDataItemName()
					+"' as output to "
					+beanName(e.getSourceAsConsumer())
				);
				e.setDataItem(this);
			}
		}
	}

	/**
	 * Checks to see if data item is initializerName.  If so, requests
	 * the services and activates the bean.  Otherwise, determines if the
	 * new item matches the input event.
	 */
	public void dataItemAvailable(InfoBusItemAvailableEvent e) {
		String tag = ((InfoBusEvent)e).getDataItemName();
		// Services are requested only while none are held. The bean becomes available only if
		// activate() also returns true.
		if (services == null && tag.equals(initializerName)) {
				services = (T3ServicesDef)e.requestDataItem(
					this,
					IMMEDIATE_FLAVOR
				);
				if (services != null && activate()) setAvailable(true);
		}else if (matchInputTag(tag) 
			 && e.getSourceAsProducer() != this) {
			verbose("requesting '"+tag+"' as input");
			Object o = e.requestDataItem(this, getInputFlavors());
			// Self
			if (o == this) return;
			// TengahBean
			if (o instanceof TengahBean) {
				final TengahBean bean = (TengahBean)o;
				// The link is made by listening to the producing bean's output events, and it is
				// undone in dataItemRevoked.
				bean.addTengahBeanListener(this);
			}

		}else if (TENGAH_INITIALIZED.equals(tag)) {
			initialized();
		}
	}

	/**
	 * If the initializer is revoked, clears the services and deactivates
	 * the bean.  If a matching input item is revoked, stops listening to
	 * its source bean.
	 */
	public void dataItemRevoked(InfoBusItemRevokedEvent e) {
		if (((InfoBusEvent)e).getDataItemName().equals(initializerName)) {
			verbose("dataItemRevoked "+initializerName);
			initializer = null;
			setServices(null);
			// setAvailable(false) revokes this bean's own output item, if it has one.
			if (deactivate()) setAvailable(false);
		}else if (inputEvent != null
			&& matchInputTag(((InfoBusEvent)e).getDataItemName())
			&& e.getSourceAsProducer() != this) {
			Object source = ((EventObject)e).getSource();
			if (source instanceof TengahBean) {
				TengahBean bean = (TengahBean)source;
				bean.removeTengahBeanListener(this);
			}
		}
	}

	public void propertyChange(PropertyChangeEvent e) {
		// Only changes to this bean's bus move its producer and consumer registrations, and a
		// no-op change is ignored.
		if (!e.getPropertyName().equals("InfoBus")) return;
		Object oldv = e.getOldValue();
		Object newv = e.getNewValue();
		if (oldv == newv) return;
		if (oldv instanceof InfoBus) {
			((InfoBus)oldv).removeDataProducer(this);
			((InfoBus)oldv).removeDataConsumer(this);
		}
		if (newv instanceof InfoBus) {
			((InfoBus)newv).addDataProducer(this);
			((InfoBus)newv).addDataConsumer(this);
		}
	}

	/**
	 * Responds with a value for <code>BEAN_OUTPUT_PROPERTY</code> and
	 * <code>BEAN_VALUE</code>.  The <code>BEAN_OUTPUT_PROPERTY</code> is
	 * for inspection purposes only, indicating what value of the object
	 * produced by this bean the bean consuming this oone should use.
	 *
	 * <code>BEAN_VALUE</code> provides the object produced by this bean; 
	 * and is only expected to be used by other beans included in this library.
	 * @param s If <code>BEAN_OUTPUT_PROPERTY</code> responds with
	 * <code>getOutputProperty()</code>; in <code>BEAN_VALUE</code> responds
	 * with <code>getValue()</code>
	 */
	public Object get(Object s) {
		// Keys other than these three strings, and any non-string key, give null.
		if (s instanceof String) {
			String key = (String)s;
			if (key.equals(BEAN_OUTPUT_PROPERTY))
				return getOutputProperty();
			else if (key.equals(BEAN_VALUE))
				return getValue();
			else if (key.equals(BEAN_NULL_PROPERTY))
				return NULL_VALUE;
		}
		return null;
	}
	
	// loads a class by name, turning a missing class into NoClassDefFoundError
	static Class classForName(String className) {
	   // Turns a missing class into an Error, so callers need no checked exception handling.
	   try {
	      return Class.forName(className);
	   } catch(ClassNotFoundException e) {
	      throw new NoClassDefFoundError(e.getMessage());
	   }
	}
	
	/**
	 * Resolved lazily on first use and then reused by all instances.
	 */
	static Class tengahBeanListenerClass = null;
	static Class actionListenerClass = null;
}
