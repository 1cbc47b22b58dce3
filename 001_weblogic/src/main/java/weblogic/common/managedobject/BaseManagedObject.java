package weblogic.common.managedobject;

import java.util.Enumeration;
import java.util.Vector;

import weblogic.rmi.RemoteException;
import weblogic.utils.I18nString;
import weblogic.utils.ObjectNotFoundException;
import weblogic.utils.collections.WLArrayList;
import weblogic.utils.model.I18nDef;
import weblogic.utils.model.I18nStringDef;

/**
 * Implements useful common behavior for ManagedObjectDef instances. Developers
 * should consider extending this class when implementing their
 * ManagedObjectDefs.
 */
public class BaseManagedObject implements ManagedObjectDef {
	/**
	 * Both debug flags are compile-time constants set to false and are not read anywhere in this
	 * class.
	 */
	private static final boolean debug = false;
	private static final boolean debugExceptions = false;

	/**
	 * If BaseManagedObject was constructed with a null id, one will be taken
	 * from the managed object's display name.
	 */
	private Object myId;

	/**
	 * Contains all of the GathererDef's currently registered for change
	 * notification with this object. Subclasses call the updateXXX methods of
	 * BaseManagedObject in order to notify the registered gatherers of
	 * updates.
	 */
	private Vector myGatherers;

	/**
	 * Returns the metadata describing this managed object. Subclasses that
	 * have metadata override this; the default returns null.
	 */
	protected MetaData getManagedObjectMetaData() {
		return null;
	}

	protected BaseManagedObject() {
		this(null);
	}

	/**
	 * BaseManagedObject constructor.
	 * <p>
	 * Derived classes must call this from their constructors.
	 * 
	 * @param id
	 *            ManagedObjectDef's id; may be null, in which case
	 *            getParentRelativeId() falls back to the display name key.
	 */
	protected BaseManagedObject(Object id) {
		myId = id;
		myGatherers = null;
	}

	/**
	 * Returns the id given at construction; if that is null, the key of the
	 * instance display name, and failing that the key of the class display
	 * name.
	 */
	public Object getParentRelativeId() throws RemoteException {
		// Fallback order is: constructor id, then the instance display name key, then the class
		// display name key. By default the instance name is the class name, so both fallbacks give
		// the same key unless a subclass overrides one of them.
		Object id = myId;
		I18nDef name;

		if (id == null) {
			name = getInstanceDisplayName();
			if (name != null) {
				id = name.getKey();
			}
		}
		if (id == null) {
			name = getClassDisplayName();
			if (name != null) {
				id = name.getKey();
			}
		}

		return id;
	}

	/**
	 * Returns a display name for this instance. Subclasses are encouraged to
	 * override this to return a more descriptive name.
	 * 
	 * @return The display name for this instance. Default is
	 *         getClassDisplayName().
	 */
	public I18nStringDef getInstanceDisplayName() throws RemoteException {
		return getClassDisplayName();
	}

	/**
	 * Returns the class display name given by the metadata, or the
	 * package-qualified classname if there is none.
	 */
	public I18nStringDef getClassDisplayName() throws RemoteException {
		MetaData meta = getManagedObjectMetaData();
		I18nStringDef name = null;

		if (meta != null) {
			name = meta.getClassDisplayName();
		}

		// A metadata object with no class display name also falls back to the class name, so the
		// default result is never null.
		if (name == null) {
			name = I18nString.create(getClass().getName());
		}

		return name;
	}

	/**
	 * Returns an array of managed interface information for this ManagedObject.
	 * 
	 * @return Managed interface information or null if this object exports no
	 *         managed interfaces.
	 */
	public InterfaceInfo[] getInterfaceInfo() throws RemoteException {
		MetaData meta = getManagedObjectMetaData();
		InterfaceInfo[] infos = null;

		if (meta != null) {
			infos = meta.getInterfaceInfo();
		}

		return infos;
	}

	/**
	 * Returns an object which can be used to represent this object in the
	 * GUI, taken from the metadata.
	 * 
	 * @return The icon or null if none is specified.
	 */
	public Object getIconRepresentation() throws RemoteException {
		MetaData meta = getManagedObjectMetaData();
		Object icon = null;

		if (meta != null)
			icon = meta.getIconRepresentation();

		return icon;
	}

	/**
	 * Returns the nested objects of this object. By default, this base class
	 * returns null.
	 */
	public BaseManagedObjectDef[] getManagedSubObjects() throws RemoteException {
		return null;
	}

	/**
	 * Look for a sub-object within this ManagedObjectDef that has the
	 * specified id. This calls getManagedSubObjects but can be overridden by a
	 * subclass.
	 * 
	 * @param parentRelativeId
	 *            Id of the sub-object, as returned by its getParentRelativeId
	 * @return The subobject with the specified parentRelativeId.
	 * @throws ObjectNotFoundException
	 *             The specified sub-object could not be found.
	 */
	public BaseManagedObjectDef getManagedSubObject(Object parentRelativeId)
			throws RemoteException, ObjectNotFoundException {
		// Null entries and entries with a null id are skipped. A null parentRelativeId therefore
		// never matches. The first matching entry wins.
		BaseManagedObjectDef subObj = null;
		BaseManagedObjectDef[] objs = getManagedSubObjects();

		if (objs != null) {
			int i, cnt = objs.length;

			for (i = 0; i < cnt; i++) {
				if (objs[i] != null) {
					Object thisId = objs[i].getParentRelativeId();
					if (thisId != null) {
						if (thisId.equals(parentRelativeId)) {
							subObj = objs[i];
							break;
						}
					}

				}
			}
		}

		if (subObj == null) {
			Object[] messageArgs = new Object[2];
			messageArgs[0] = (parentRelativeId != null) ? parentRelativeId
					.toString() : "<null>";
			// The message reports this object's own id, which may itself be derived from a display
			// name.
			Object thatID = getParentRelativeId();
			messageArgs[1] = (thatID != null) ? thatID.toString() : "<null>";
			throw new ObjectNotFoundException("SubObjectNotFound",
					"SubObject {0} of {1} not found", messageArgs);
		}
		return subObj;
	}

	/**
	 * Returns the properties contained in this object. By default, this base
	 * class returns null.
	 */
	public BaseManagedPropertyDef[] getManagedProperties()
			throws RemoteException {
		return null;
	}

	/**
	 * Looks up the property with the given id among those returned by
	 * getManagedProperties().
	 * 
	 * @param propertyId
	 *            The identity of the property to be retrieved
	 * @return The Property, specified by the given propertyId.
	 * @throws ObjectNotFoundException
	 *             No property has the given id.
	 */
	public BaseManagedPropertyDef getManagedProperty(Object propertyId)
			throws ObjectNotFoundException, RemoteException {
		BaseManagedPropertyDef subObj = null;
		BaseManagedPropertyDef[] objs = getManagedProperties();

		if (objs != null) {
			for (int i = 0; i < objs.length; i++) {
				if (objs[i] != null) {
					if (objs[i].getId().equals(propertyId)) {
						subObj = objs[i];
						break;
					}
				}
			}
		}

		if (subObj == null) {
			Object[] messageArgs = new Object[2];
			messageArgs[0] = propertyId.toString();
			// Unlike getManagedSubObject, this message identifies the owner by display name rather
			// than by id.
			messageArgs[1] = getInstanceDisplayName();
			throw new ObjectNotFoundException("PropertyNotFound",
					"Property {0} of ManagedObject {1} not found.", messageArgs);
		}
		return subObj;
	}

	/**
	 * Sets the value of a property. The default implementation sets nothing:
	 * it throws ImplementationException for end-user modifiable properties and
	 * NotModifiableException for other ManagedPropertyDefs.
	 * 
	 * @param propertyId
	 *            The identifier of the property.
	 * @param value
	 *            The value of the property to be set.
	 * @throws PropertyChangeException
	 *             The procedure of changing the property failed.
	 * @throws ObjectNotFoundException
	 *             Could not find any property for this id.
	 */
	public void setManagedPropertyValue(Object propertyId, Object value)
			throws PropertyChangeException, ObjectNotFoundException,
			RemoteException {
		// The lookup runs first, so an unknown id fails with ObjectNotFoundException before any
		// modify-type check.
		BaseManagedPropertyDef prop = getManagedProperty(propertyId);
		Object[] messageArgs = new Object[2];
		messageArgs[0] = propertyId.toString();
		messageArgs[1] = getParentRelativeId().toString();

		if (prop instanceof ManagedPropertyDef) {
			// With bit value 2 set in the modify type, ImplementationException is thrown;
			// otherwise NotModifiableException. A property that is not a ManagedPropertyDef
			// returns without any change.
			if ((((ManagedPropertyDef) prop).getModifyType() & ModifyType.ModifyChange) == ModifyType.ModifyChange)
				throw new ImplementationException(
						"NoSetProp",
						"setManagedPropertyValue not implemented for property \"{0}\" in managed object {1}",
						messageArgs);
			else
				throw new NotModifiableException(
						"NonModifiableProp",
						"Attempt to setManagedPropertyValue on non-modifiable property \"{0}\" in managed object {1}",
						messageArgs);
		}
	}

	/**
	 * Sets multiple properties, one after the other, through
	 * setManagedPropertyValue.
	 */
	public void setManagedPropertyValues(Object[] propertyId, Object[] value)
			throws PropertyChangeException, ObjectNotFoundException,
			RemoteException {
		// Ids and values are paired by index, so value needs at least propertyId.length entries.
		// The first exception stops the loop, and earlier properties stay set.
		for (int i = 0; i < propertyId.length; i++) {
			setManagedPropertyValue(propertyId[i], value[i]);
		}
	}

	/**
	 * Registers the gatherer for change notification and starts it.
	 * 
	 * @param gatherer
	 *            A client side object that gather calls back on.
	 * @param aspects
	 *            An array of gathering aspects
	 * @param timing
	 *            Information about how, and how often to gather
	 * @throws CannotGatherException
	 *             The gathering request cannot be met.
	 */
	public void startGathering(Object[] aspects, Object[] params,
			GathererDef gatherer) throws CannotGatherException, RemoteException {
		// The gatherer is registered before it is started, so changes during its start are
		// delivered to it. The same gatherer added twice is held twice. The start call runs
		// outside the lock.
		synchronized (this) {
			if (myGatherers == null) {
				myGatherers = new Vector(3);
			}
			myGatherers.addElement(gatherer);
		}
		boolean started = false;
		try {
			gatherer.startGathering(this, aspects, params);
			started = true;
		} finally {
			if (!started) {
				synchronized (this) {
					if (myGatherers != null) {
						myGatherers.removeElement(gatherer);
						if (myGatherers.isEmpty()) {
							myGatherers = null;
						}
					}
				}
			}
		}
	}

	/**
	 * Unregisters and stops the gatherer, if it was registered through
	 * startGathering.
	 */
	public void stopGathering(GathererDef gatherer) throws RemoteException {
		synchronized (this) {
			if (myGatherers != null) {
				if (myGatherers.contains(gatherer)) {
					// The stored element equal to the argument is the one stopped, not the
					// argument itself.
					gatherer = (GathererDef) myGatherers.elementAt(myGatherers
							.indexOf(gatherer));
					myGatherers.removeElement(gatherer);
					if (myGatherers.isEmpty()) {
						myGatherers = null;
					}
				} else {
					gatherer = null;
				}
			}
		}
		// gatherer is null only when a list existed but did not contain it. stopGathering() is
		// called outside the lock.
		if (gatherer != null) {
			gatherer.stopGathering();
		}
	}

	/**
	 * Notifies the registered gatherers that the given property has changed.
	 */
	public void updateManagedProperty(Object id) {
		updateManagedProperty(id, false);
	}

	/**
	 * Notifies the registered gatherers that the given property was added or
	 * changed, or that it was deleted if it can no longer be found.
	 */
	public void updateManagedProperty(Object id, boolean newProperty) {
		if (myGatherers != null) {
			BaseManagedPropertyDef prop[] = new BaseManagedPropertyDef[1];
			ManagedObjectEvent event[] = null;
			try {
				// If the property can no longer be found, a delete event is sent with a
				// placeholder property whose value is null. A RemoteException sends no event at
				// all.
				prop[0] = getManagedProperty(id);
				event = new ManagedObjectEvent[1];
				if (newProperty) {
					event[0] = ManagedPropertyEvent.createAddEvent(this, prop);
				} else {
					event[0] = ManagedPropertyEvent.createChangeEvent(this,
							prop);
				}
			} catch (ObjectNotFoundException t) {
				prop[0] = new ManagedProperty(id, null);
				event = new ManagedObjectEvent[1];
				event[0] = ManagedPropertyEvent.createDeleteEvent(this, prop);
			} catch (RemoteException ignore) {
			}

			if (event != null) {
				distributeEventsToGatherers(event);
			}
		}
	}

	/**
	 * Notify all the gatherers that the contents of this ManagedObjectDef has
	 * changed. The event is an instance of the given class, configured with
	 * the value parameter.
	 */
	public void updateContents(Class eventClass, Object value) {
		if ((eventClass != null) && (myGatherers != null)) {
			try {
				ManagedObjectEvent event[] = new ManagedObjectEvent[1];
				// eventClass needs an accessible no-argument constructor. An instantiation failure
				// is printed and no event is sent.
				ManagedContentsEvent contentsEvent = (ManagedContentsEvent) eventClass
						.newInstance();

				event[0] = contentsEvent;
				contentsEvent.configureChangeEvent(this, value);
				distributeEventsToGatherers(event);
			} catch (InstantiationException ie) {
				ie.printStackTrace();
			} catch (IllegalAccessException iae) {
				iae.printStackTrace();
			}
		}
	}

	/**
	 * Calls timerExpired(false) on every registered gatherer; null entries are skipped.
	 */
	public void refreshSubObjects() {
		if (myGatherers != null) {
			Enumeration enumeration = myGatherers.elements();
			while (enumeration.hasMoreElements()) {
				GathererDef gatherer = (GathererDef) enumeration.nextElement();
				if (gatherer != null) {
					gatherer.timerExpired(false);
				}
			}
		}
	}

	/**
	 * Only fetching the enumeration is synchronized; the noteChange calls run without holding this
	 * object's monitor.
	 */
	private void distributeEventsToGatherers(ManagedObjectEvent[] events) {
		Enumeration enumeration = null;
		synchronized (this) {
			if (myGatherers != null) {
				enumeration = myGatherers.elements();
			}
		}
		if (enumeration != null) {
			while (enumeration.hasMoreElements()) {
				GathererDef gatherer = (GathererDef) enumeration.nextElement();
				gatherer.noteChange(events);
			}
		}
	}

	/**
	 * Returns an indication of whether or not the given property is gathered
	 * by any of the registered gatherers.
	 * 
	 * @param propertyId
	 *            The identifier of the property.
	 * @return <code>true</code> if the property is gathered by any gatherer;
	 *         <code>false</code> otherwise.
	 */
	public boolean isGathering(Object propertyId) {
		boolean gathering = false;
		Enumeration enumeration = null;
		synchronized (this) {
			if (myGatherers != null) {
				enumeration = myGatherers.elements();
			}
		}
		if (enumeration != null) {
			while (enumeration.hasMoreElements()) {
				GathererDef gatherer = (GathererDef) enumeration.nextElement();
				// Stops at the first gatherer that reports the property.
				gathering |= gatherer.isGathering(propertyId);
				if (gathering) {
					break;
				}
			}
		}
		return gathering;
	}

	/**
	 * Returns a typed array so the cast succeeds. The element class is loaded once and cached in a
	 * static field.
	 */
	protected BaseManagedObjectDef[] removeNullObjects(
			BaseManagedObjectDef[] objects) {
		int length = objects.length;
		WLArrayList tmp = new WLArrayList(length);

		for (int i = 0; i < length; i++) {
			if (objects[i] != null) {
				tmp.add(objects[i]);
			}
		}
		return (BaseManagedObjectDef[]) (tmp.toArray((baseManagedObjectDefClass != null) ? baseManagedObjectDefClass
				: (baseManagedObjectDefClass = loadClass("weblogic.common.managedobject.BaseManagedObjectDef"))));
	}

	protected BaseManagedPropertyDef[] removeNullObjects(
			BaseManagedPropertyDef[] objects) {
		int length = objects.length;
		WLArrayList tmp = new WLArrayList(length);

		for (int i = 0; i < length; i++) {
			if (objects[i] != null) {
				tmp.add(objects[i]);
			}
		}
		return (BaseManagedPropertyDef[]) (tmp
				.toArray((baseManagedPropertyDefClass != null) ? baseManagedPropertyDefClass
						: (baseManagedPropertyDefClass = loadClass("weblogic.common.managedobject.BaseManagedPropertyDef"))));
	}

	protected BaseManagedPropertyDef[] convertToManagedPropertyArray(
			WLArrayList inputList) {
		int nonNullItems = 0;
		BaseManagedPropertyDef[] returnObj = null;
		int listSize = inputList.size();

		for (int i = 0; i < listSize; i++) {
			if (inputList.get(i) != null) {
				nonNullItems++;
			}
		}

		// Returns null, not an empty array, when the list is empty or all of its elements are
		// null. For example, [a, null, b] gives [a, b] of length 2.
		if (nonNullItems > 0) {
			if (nonNullItems == listSize) {
				returnObj = (BaseManagedPropertyDef[]) inputList
						.toArray((baseManagedPropertyDefClass != null) ? baseManagedPropertyDefClass
								: (baseManagedPropertyDefClass = loadClass("weblogic.common.managedobject.BaseManagedPropertyDef")));
			} else {
				returnObj = new BaseManagedPropertyDef[nonNullItems];
				int destItem = 0;
				for (int i = 0; i < listSize; i++) {
					if (inputList.get(i) != null) {
						returnObj[destItem++] = (BaseManagedPropertyDef) inputList
								.get(i);
					}
				}
			}
		}

		return returnObj;
	}

	protected BaseManagedObjectDef[] convertToManagedObjectArray(
			WLArrayList inputList) {
		int nonNullItems = 0;
		BaseManagedObjectDef[] returnObj = null;
		BaseManagedObjectDef[] objectList;
		int listSize = inputList.size();

		for (int i = 0; i < listSize; i++) {
			if (inputList.get(i) != null) {
				nonNullItems++;
			}
		}

		// Same rules as convertToManagedPropertyArray: null when there are no non-null items.
		if (nonNullItems > 0) {
			objectList = new BaseManagedObjectDef[nonNullItems];
			if (nonNullItems == listSize) {
				returnObj = (BaseManagedObjectDef[]) inputList
						.toArray((baseManagedObjectDefClass != null) ? baseManagedObjectDefClass
								: (baseManagedObjectDefClass = loadClass("weblogic.common.managedobject.BaseManagedObjectDef")));
			} else {
				returnObj = new BaseManagedObjectDef[nonNullItems];
				int destItem = 0;
				for (int i = 0; i < listSize; i++) {
					if (inputList.get(i) != null) {
						returnObj[destItem++] = (BaseManagedObjectDef) inputList
								.get(i);
					}
				}
			}
		}
		return returnObj;
	}

	static Class loadClass(String theClassName) {
		try {
			return Class.forName(theClassName);
		} catch (ClassNotFoundException cnf) {
			// A missing interface class is rethrown as an Error rather than a checked exception.
			throw new NoClassDefFoundError(cnf.getMessage());
		}
	}

	static Class baseManagedObjectDefClass;
	static Class baseManagedPropertyDefClass;
}
