package weblogic.common.managedobject;

import weblogic.rmi.Remote;
import weblogic.rmi.RemoteException;
import weblogic.utils.ObjectNotFoundException;

/**
 * ManagedObjectDef is a Java representation of a 'managed object' which has
 * no name.   It does not contain a String id or name.  A named managed
 * object is defined by NamedManagedObjectDef.  This is a 'basic' managed
 * object.  It can not be renamed.
 * <p>
 * To create one of these managed objects you should, as a convienence,
 * subclass <code>ManagedObject</code>.
 * <p>
 * A ManagedObjectDef can have both sub objects (both named and unamed) and
 * properties.
 * <p>
 *
 * @see ManagedObject
 * @see NamedManagedObject
 * @see ManagedObjectContainer
 * @see ManagedProperty
 * @see BooleanProperty
 */
public interface ManagedObjectDef
            extends NamedManagedObjectDef, Remote {


    /**
     * Lists helpful information about implemented interfaces.
     * By default the list is empty.
     */
    public InterfaceInfo [] getInterfaceInfo()
                            throws RemoteException;

    /**
     * This tells the managed object to send Change events for some of
     * its properties.  <code>startGathering()</code> and
     * <code>stopGathering()</code> are ref counted.   This implies that
     * if a gatherer calls startGathering twice, it should call
     * <code>stopGathering</code> twice.  It also implies that multiple
     * gatherers can be managing, and they can all be informed of the
     * same events.
     */
    public void startGathering (Object[] propertyList,
                                Object[] combinerList,
                                GathererDef gather)
                            throws CannotGatherException,
                                   RemoteException;


    /**
     * This is the complement to startGathering, where a gatherer
     * tells a managed object that it won't need to hear events
     * anymore about certain properties.
     * Note that if a gatherer is not sure what might be listening,
     * it can pass in null for the gatherer.  This cancels all
     * remote listeners.   The gatherer will forget the three values
     * passed to a startGathering, but it will remember the ref count
     * (which means this type of stopGathering call could throw an
     * exception if it is called more times than the actual startGathering
     * calls).
     */
    public void stopGathering (GathererDef gather)
        throws RemoteException;



    /**
     * Returns an array of BaseManagedObjectDef. These are essentially sub objects
     * which are managed and which have no access to the parent.
     * <p>
     * The array can be empty, but should not be null.
     */
    public BaseManagedObjectDef[] getManagedSubObjects()
                throws RemoteException;

    /**
     * Returns the BaseManagedObjectDef which is identified by the key.
     * If the identified object does not exist, an ObjectNotFoundException
     * is thrown.
     */
    public BaseManagedObjectDef getManagedSubObject(Object key)
                throws RemoteException, ObjectNotFoundException;

    /**
     * Returns an array of BaseManagedPropertyDef objects. These can
     * be used to set and get properties and to get info on the properties.
     *
     * The array may be empty, but should not be null.
     */
    public BaseManagedPropertyDef[] getManagedProperties()
                throws RemoteException;

    /**
     * Returns a BasemanagedPropertyDef which represents the property
     * who has the request key.
     */
    public BaseManagedPropertyDef getManagedProperty(Object key)
                throws ObjectNotFoundException, RemoteException;

    /**
     * Sets the value of the identifed property. If the identified
     * property does not exist, an ObjectNotFoundException is thrown.
     * If the identified property is read only, a PropertyChangeException
     * should be thrown.
     */
    public void setManagedPropertyValue (Object key, Object value)
                throws ObjectNotFoundException, PropertyChangeException, RemoteException;

    /**
     * sets many values at once
     * keys.length must equal values.length
     */
    public  void setManagedPropertyValues (Object[] keys, Object[] values)
                throws ObjectNotFoundException, PropertyChangeException, RemoteException;

    /**
     * Returns an object that can be used to represent this
     * managed object in a GUI.  If there is no default icon,
     * it should return null.  The return value may be a variety
     * of objects including a String, a File, a URL, or a java.awt.Image.
     */
    public Object getIconRepresentation()
                throws RemoteException;



}
