/*
 * Holds one keyed value of a server-side workspace and routes each set, get and destroy through an
 * optional chain of monitors. When no chain exists, it falls back to the private_* methods, which
 * change the fields directly. A lock flag blocks setValue, newValue(Object), private_set and
 * private_destroy, while reads stay open. setValue stages the incoming object in new_value before
 * either path runs, so private_set and the set monitors both see it. The same object also serves
 * as a managed object: each time its properties are requested, it rebuilds a two- or three-entry
 * property array holding the key, the value and an optional serialization toggle.
 */
package weblogic.workspace.server;

import java.io.Serializable;

import weblogic.common.DestroyMonitor;
import weblogic.common.GetMonitor;
import weblogic.common.Monitor;
import weblogic.common.MonitorDef;
import weblogic.common.MonitorException;
import weblogic.common.SetMonitor;
import weblogic.common.WLSerializable;
import weblogic.common.internal.DestroyChain;
import weblogic.common.internal.GetChain;
import weblogic.common.internal.SetChain;
import weblogic.common.managedobject.BaseManagedPropertyDef;
import weblogic.common.managedobject.DisplayTypeDictionary;
import weblogic.common.managedobject.InfoManagedProperty;
import weblogic.common.managedobject.ManagedObject;
import weblogic.common.managedobject.ManagedPropertyInfo;
import weblogic.common.managedobject.ManagedPropertyInfoDef;
import weblogic.common.managedobject.ManagedPropertyValueDef;
import weblogic.common.managedobject.PropertyChangeException;
import weblogic.rmi.RemoteException;
import weblogic.t3.srvr.T3Srvr;
import weblogic.utils.I18nString;
import weblogic.utils.ObjectNotFoundException;
import weblogic.utils.model.I18nStringDef;
import weblogic.workspace.common.WorkspaceDef;

/**
 * This class represents the full value of a value held in a workspace
 */
public class WorkspaceValue
        extends ManagedObject
        implements weblogic.common.internal.Lockable,
                   weblogic.common.Setable,
		   weblogic.common.Getable,
		   weblogic.common.Destroyable
{
    /**
     * The three chains stay null until addMonitor first receives a monitor of that kind; each
     * operation tests for null and skips monitoring in that case.
     */
    protected SetChain setMonitors;
    protected GetChain getMonitors;
    protected DestroyChain destroyMonitors;
    protected Workspace workspace;
    protected String key;
    protected String origKey;
    protected Object value;
    /**
     * Staging slot for a pending set; it keeps its last content after private_set copies it into
     * value.
     */
    protected Object new_value;
    /**
     * Read by setValue, newValue(Object), private_set and private_destroy; getValue and
     * private_get ignore it.
     */
    protected boolean locked = false;
    /**
     * Counts chain entries, not distinct monitors: addMonitor raises it once per chain joined, and
     * removeMonitor lowers it by what each chain reports.
     */
    private int monitorCount;

    public int monitorCount() {
	return monitorCount;
    }

    public WorkspaceValue(Workspace workspace, String key, Object value) {
        this.workspace = workspace;
        this.key = key;
        this.value = value;
    }

    public WorkspaceDef getWorkspace() {
	return workspace;
    }
    public String getKey() {
	return key;
    }

    public Object private_put(Object value) {
	this.value = value;
	return value;
    }

    public int addMonitor(Monitor monitor) throws MonitorException {
        // The kind of monitor is judged from the definition it builds against the server's T3
        // services, not from the Monitor object itself.
        MonitorDef def =
            monitor.newInstance(T3Srvr.getT3Srvr().getT3Services());

	// The three tests are independent, so a definition that is both a SetMonitor and a GetMonitor
	// joins two chains and raises monitorCount by 2.
	if (def instanceof DestroyMonitor) {
	    if (destroyMonitors == null)
		destroyMonitors = new DestroyChain();
	    destroyMonitors.addMonitor(monitor);
	    monitorCount++;
	}
	if (def instanceof SetMonitor) {
	    if (setMonitors == null)
		setMonitors = new SetChain();
	    setMonitors.addMonitor(monitor);
	    monitorCount++;
	}
	if (def instanceof GetMonitor) {
	    if (getMonitors == null)
		getMonitors = new GetChain();
	    getMonitors.addMonitor(monitor);
	    monitorCount++;
	}
	return monitorCount;
    }

    public int removeMonitor(Monitor monitor) {
	// Each chain is asked even if an earlier one already dropped the monitor, matching addMonitor,
	// which may have placed it in several chains.
	if (destroyMonitors != null)
	    monitorCount -= destroyMonitors.removeMonitor(monitor);
	if (setMonitors != null)
	    monitorCount -= setMonitors.removeMonitor(monitor);
	if (getMonitors != null)
	    monitorCount -= getMonitors.removeMonitor(monitor);
	return monitorCount;
    }

    public String toString() {
        return new StringBuffer("WorkspaceValue")
            .append(":key=").append(key)
            .append(",value=").append(value)
            .append(",monitors=").append(monitorCount)
            .toString();
    }

    public void private_lock() {
	locked = true;
    }

    public void private_unlock() {
	locked = false;
    }

    public boolean private_locked() {
	return locked;
    }

    public synchronized Object setValue(Object new_value)
			throws MonitorException {
	// A locked value is rejected before new_value is touched, so the staged value of a set in
	// progress is not overwritten.
	if (!locked)  {
            this.new_value = new_value;
	    if (setMonitors != null) {
		// With monitors present, the chain receives this object and the value returned below is
		// whatever value holds once the chain has run.
		setMonitors.monitored_operation(this);
	    } else {
		private_set();
	    }
	} else {
	    throw new MonitorException("attempt to alter locked object");
	}
        return value;
    }

    /**
     * Method to gain unmonitored access to the new value during the
     * mechanics of a Set transaction.
     */
    public Object newValue() {
	return new_value;
    }

    /**
     * Method to gain unmonitored access to the new value during the
     * mechanics of a Set transaction.
     */
    public Object newValue(Object new_value) throws MonitorException {
	// Lets a caller replace the staged value during a set, unless the value has been locked.
	if (locked)
	    throw new MonitorException("value locked");
	this.new_value = new_value;
	return this.new_value;
    }

    /**
     * Method to gain unmonitored access to the old value during the
     * mechanics of a Set transaction.
     */
    public Object oldValue() {
	return value;
    }

    public Object private_set() {
	// Under a lock the copy is skipped silently and the current value is still returned, whereas
	// setValue throws in that case.
	if (! locked) {
	    value = new_value;
	}
	return value;
    }

    /**
     * Runs the get monitors, if any, and returns the current value.
     */
    public synchronized Object getValue() throws MonitorException {
	if (getMonitors != null) {
	    getMonitors.monitored_operation(this);
	}
	return value;
    }

    public Object private_get() {
	return value;
    }

    public synchronized Object destroyValue() throws MonitorException {
	Object rval;
	// A value that is already null is destroyed without consulting the destroy monitors.
	if (destroyMonitors != null && value != null) {
	    rval = destroyMonitors.monitored_operation(this);
	} else {
	    rval = private_destroy();
	}
	return rval;
    }

    public Object private_destroy() {
	Object old = null;
	// When locked, the value stays and null is returned, so callers cannot tell a locked value
	// from one that was already null.
	if (! locked) {
	    old = value;
	    value = null;
	}
	return old;
    }

    private static I18nStringDef i18nClassName =
                     I18nString.create("WorkspaceValue","Workspace Value");

    private static final String KEY_DISNAME = null; // use default
    private static final String KEY_TOOLTIP =
                       "Identifying key for managed object in Workspace";

    private static final String VAL_DISNAME = null; // use default
    private static final String VAL_TOOLTIP =
                       "Value of corresponding to key in the Workspace";

    private static final String SER_DISNAME = "Use serializable value";
    private static final String SER_TOOLTIP =
                       "When on, serializes the value instead of converting to a string";

    /**
     * Per-instance cache filled on first use by getInstanceDisplayName.
     */
    private I18nStringDef i18nName;

    private static final int KEY_PROPNUM = 0;
    private static final String KEY_PROPNAME = "key";
    private static final int VALUE_PROPNUM = 1;
    private static final String VALUE_PROPNAME = "value";
    private static final int USE_SERIALIZABLE_PROPNUM = 2;
    private static final String USE_SERIALIZABLE_PROPNAME = "useSerializable";

    private BaseManagedPropertyDef props[];

    public synchronized I18nStringDef getInstanceDisplayName()
        throws RemoteException
    {
        // The name is computed once and cached, so a later change to the workspace's
        // showUserKeysOnly setting does not alter it.
        if (i18nName == null) {
            String key = this.key;
            // Munged user keys are shown in their unmunged form only when the workspace is set to
            // show user keys only.
            if (workspace.showUserKeysOnly && workspace.is_munged_user_key(this.key))
                key = workspace.unmunge_user_key(this.key);
            i18nName = I18nString.create(key);
        }
        return i18nName;
    }

    public I18nStringDef getClassDisplayName()
        throws RemoteException
    {
        return i18nClassName;
    }

    private boolean useSerializableValue = false;

    private static final String NOT_MANAGED_PROPERTY_VALUE = "<<<Object is not a ManagedPropertyValue>>>";

    /**
     * Entries are indexed by the *_PROPNUM constants; the toggle entry is last, so leaving it out
     * just shortens the array.
     */
    private static final ManagedPropertyInfoDef knownProps[] = {
        new ManagedPropertyInfo(
                KEY_PROPNAME,
                KEY_DISNAME,
                KEY_TOOLTIP,
                0,
                0,
                null,  // default display type
                null   // used property value
                ),
        new ManagedPropertyInfo(
                VALUE_PROPNAME,
                VAL_DISNAME,
                VAL_TOOLTIP,
                2,
                0,
                null,  // default display type
                null   // used property value
                ),
        new ManagedPropertyInfo(
                USE_SERIALIZABLE_PROPNAME,
                SER_DISNAME,
                SER_TOOLTIP,
                1,
                2,
                DisplayTypeDictionary.settableBoolean,  // display type
                null   // used property value
                )
    };

    private synchronized void updateMPValues()
    {
        Object propertyValue;
        boolean useSerializable = false;

        // use serializable property only if value is serializable
        if ((value instanceof WLSerializable
                || value instanceof Serializable)
            && !(value instanceof Object[])
            && !(value instanceof BaseManagedPropertyDef)
            && !(value instanceof ManagedPropertyValueDef))
            useSerializable = true;

        // Example: a String value is Serializable and gets three slots; a null value, an Object[]
        // (which is itself serializable in Java) or a managed-property value gets two, without the
        // toggle at index 2.
        int propCount = useSerializable ? knownProps.length : USE_SERIALIZABLE_PROPNUM;
        // The array is reused while its length stays the same and replaced when the value switches
        // between qualifying and not qualifying, so an array returned earlier by
        // getManagedProperties may be refilled in place.
        if (props == null || props.length != propCount)
            props = new BaseManagedPropertyDef[propCount];

        props[KEY_PROPNUM] = new InfoManagedProperty(knownProps[KEY_PROPNUM],
                                               workspace.showUserKeysOnly
                                               && workspace.is_munged_user_key(key)
                                               ? workspace.unmunge_user_key(key)
                                               : key
                                               );

        // Order of precedence: a managed-property value converts itself; otherwise the raw object
        // is passed only when the toggle is on and the value is serializable; otherwise its
        // toString is used, with "<null>" standing in for null.
        if (value instanceof ManagedPropertyValueDef) {
            ManagedPropertyValueDef valueDef = (ManagedPropertyValueDef)value;
            propertyValue = valueDef.toManagedPropertyValue();
        }
        else if (useSerializableValue
                 && (value instanceof WLSerializable
                     || value instanceof Serializable))
        {
            propertyValue = value;
        }
        else if (value != null)
            propertyValue = value.toString();
        else
            propertyValue = "<null>";

        props[VALUE_PROPNUM] = new InfoManagedProperty(knownProps[VALUE_PROPNUM],
                                               propertyValue
                                               );

        // The toggle slot exists only for qualifying values; otherwise the array is sized
        // without it.
        if (useSerializable) {
            props[USE_SERIALIZABLE_PROPNUM]
                = new InfoManagedProperty(knownProps[USE_SERIALIZABLE_PROPNUM],
                                          new Boolean(useSerializableValue)
                                          );
        }
    }

    public BaseManagedPropertyDef[] getManagedProperties() throws RemoteException
    {
        // Properties are rebuilt on every call, so they reflect the current value and toggle.
        updateMPValues();
        return props;
    }

    public Object getIconRepresentation() {
        return "/weblogic/admin/images/tools.gif";
    }

    public void setManagedPropertyValue(Object name, Object propValue)
        throws ObjectNotFoundException,
               PropertyChangeException,
               RemoteException
    {
        if (name.equals(USE_SERIALIZABLE_PROPNAME)) {
            // A non-Boolean propValue raises ClassCastException here, and a null one raises
            // NullPointerException.
            useSerializableValue = ((Boolean)propValue).booleanValue();
            // Both the toggle and the value entry are refreshed, because the toggle changes how
            // updateMPValues renders the value.
            updateManagedProperty(name);
            updateManagedProperty(VALUE_PROPNAME);
        }
        else {
            // Every other property name, including key and value, is handled by the ManagedObject
            // base class.
            super.setManagedPropertyValue(name, propValue);
        }
    }
}
