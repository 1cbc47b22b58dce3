/*
 * Shows one configuration level, held in a Workspace, as a console managed object whose properties
 * are that workspace's keys. getManagedProperties pairs each workspace key with its Property from
 * Config's merged dictionary and hides private properties unless weblogic.debug.showAllProps is
 * true. It builds a ManagedProperty whose editability comes from Property.isModifiable for this
 * level. setManagedPropertyValue writes edits back into the Config property objects only for level
 * 0; other levels just refresh the shown value. At level 0 the constructor also registers this
 * object as a listener on each workspace key's Property.
 */
package weblogic.t3.services;

import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;

import weblogic.common.MonitorException;
import weblogic.common.internal.QuickSort;
import weblogic.common.managedobject.BaseManagedPropertyDef;
import weblogic.common.managedobject.BoundedNumberPropertyValidator;
import weblogic.common.managedobject.DisplayTypeDictionary;
import weblogic.common.managedobject.InvalidValueException;
import weblogic.common.managedobject.ManagedObject;
import weblogic.common.managedobject.ManagedProperty;
import weblogic.common.managedobject.ManagedPropertyDef;
import weblogic.common.managedobject.ManagedPropertyListener;
import weblogic.common.managedobject.MetaData;
import weblogic.common.managedobject.PropertyChangeException;
import weblogic.rmi.RemoteException;
import weblogic.t3.srvr.T3Srvr;
import weblogic.utils.I18nString;
import weblogic.utils.ObjectNotFoundException;
import weblogic.utils.model.I18nStringDef;
import weblogic.workspace.server.Workspace;

public class ConfigLevelsMO extends ManagedObject
    implements ManagedPropertyListener {

    private static final boolean debug = false;

    private static final String CONFIG_LB = "WebLogic Server configuration properties";
    private static final String CONFIG_IMAGE =
	"/weblogic/admin/images/property.gif";

    /**
     * Shared by every level instance; it carries a label and icon but no property definitions,
     * since the properties are built on each call.
     */
    private static MetaData moMetaData =
	new MetaData(I18nString.create("ConfigLevels", CONFIG_LB),
		     CONFIG_IMAGE,
		     null); // no property defs for this class

    /**
     * This method must return the definition of this class's management
     * model attributes.
     *
     * @return the meta data.
     */
    protected MetaData getManagedObjectMetaData() {
	return moMetaData;
    }

    /*-- ManagedObjectDef vars --*/

    private Workspace myWksp;
    /**
     * Index of the level passed to Config.getLevelName; only level 0 writes edits back into
     * Config.
     */
    private int myLevel;
    private Config myCfg;

    public ConfigLevelsMO(Config cfg, int level, Workspace wksp) {
	myCfg = cfg;
	myLevel = level;
	myWksp = wksp;

	// Only the level-0 instance listens; workspace keys with no registered Property are skipped.
	if (level == 0) {
	    // at the default level, add a listener for each property
	    // we have in the wksp
	    for (Enumeration e = myWksp.allKeys(); e.hasMoreElements();) {
		String key = e.nextElement().toString();
		Property prop = (Property) myCfg.findProperty(key);
		if (prop != null)
		    prop.addMPListener(this);
	    }
	}
    }

    public String getLevelName() {
	return myCfg.getLevelName(myLevel);
    }

    /**
     * The level name doubles as this object's id under its parent.
     */
    public Object getParentRelativeId() throws RemoteException {
	return getLevelName();
    }

    public I18nStringDef getInstanceDisplayName() throws RemoteException {
	return I18nString.create(getLevelName());
    }

    public BaseManagedPropertyDef[] getManagedProperties()
	throws RemoteException {
	// get the merged dictionary
	Dictionary mergedKeyTbl = myCfg.configuration();
	// Both arrays are sized to every workspace key and trimmed at the end, after private or
	// unmatched keys are dropped.
	String[] mpStringArray = new String[myWksp.size()];
	BaseManagedPropertyDef[] mpArray
	    = new BaseManagedPropertyDef[myWksp.size()];

	int index = 0;
	BaseManagedPropertyDef[] mpArray2;

	for (Enumeration e = myWksp.allKeys(); e.hasMoreElements();)
	    mpStringArray[index++] = e.nextElement().toString();

	// sort the keys for the console
	QuickSort.sort(mpStringArray);
	Object value;
	String pName;
	Property prop;
	boolean doAllProps = false;
	BooleanProperty debugProp =
	    (BooleanProperty) T3Srvr.getT3Srvr().getConfig().findProperty
	    ("weblogic.debug.showAllProps");
	// The showAllProps flag is read from the server's config on every call, so a change shows on
	// the next listing.
	if (debugProp != null)
	    doAllProps = debugProp.getValue();
		// index is reused, now counting the properties built instead of the keys collected.
		index = 0;
	// now go build the array of ManagedPropertyDef objects

	for (int i = 0; i < mpStringArray.length; i++) {
	    pName = mpStringArray[i];
	    // Lookup goes to the merged dictionary, not this level, so the Property describes the key
	    // in general while the value shown comes from this workspace.
	    prop = (Property) mergedKeyTbl.get(pName);
	    // skip workspace keys that have no property in the
	    // merged dictionary
	    if (prop != null) {
		if (!prop.isPrivate() || doAllProps) {
		    try {
			// If getLocal throws MonitorException, the value is taken with private_get instead.
			value = myWksp.getLocal(pName);
		    } catch (MonitorException me) {
			value = myWksp.private_get(pName);
		    }

		    // isModifiable picks the settable or non-settable display type and sets the two
		    // numeric flags to 0 when the property is read-only at this level.
		    boolean isModifiable = prop.isModifiable(myLevel);

		    // The stored value's type is checked before the Property class, so a Boolean value is
		    // shown as a boolean whatever Property subclass holds it.
		    if (value instanceof Boolean) {
			mpArray[index++] = new ManagedProperty(pName, value,
			    (isModifiable ? 1 : 0),
			    (isModifiable ? 2 : 0),
			    (isModifiable ?
			    DisplayTypeDictionary.settableBoolean :
			    DisplayTypeDictionary.nonSettableBoolean),
			    null,
			    prop.getDescription()
			    );
		    }
		    else {
			// now check if this special prop
			if (prop instanceof IntegerProperty) {
			    // Integer properties also carry a BoundedNumberPropertyValidator built from the
			    // Property's getMin and getMax.
			    mpArray[index++] = new ManagedProperty(pName,
				null,
				prop.getValuesForConsole(myLevel),
				(isModifiable ? 1 : 0),
				(isModifiable ? 2 : 0),
				(isModifiable ?
				DisplayTypeDictionary.settableString :
				DisplayTypeDictionary.nonSettableString),
				null,
				prop.getDescription(),
				new BoundedNumberPropertyValidator(
				new Integer(((IntegerProperty) prop).
				getMin()),
				new Integer(((IntegerProperty) prop).
				getMax()))
				);
			}
			else if (prop instanceof HashtableProperty) {
			    // Hashtable properties differ from plain strings only in the second numeric flag,
			    // 7 instead of 2.
			    mpArray[index++] = new ManagedProperty(pName,
				prop.getValuesForConsole(myLevel),
				(isModifiable ? 1 : 0),
				(isModifiable ? 7 : 0),
				(isModifiable ? DisplayTypeDictionary.settableString :
				DisplayTypeDictionary.nonSettableString),
				null,
				prop.getDescription()
				);
			}
			else {
			    mpArray[index++] = new ManagedProperty(pName,
				prop.getValuesForConsole(myLevel),
				(isModifiable ? 1 : 0),
				(isModifiable ? 2 : 0),
				(isModifiable ? DisplayTypeDictionary.settableString :
				DisplayTypeDictionary.nonSettableString),
				null,
				prop.getDescription()
				);
			}
		    }
		}
	    }
	}

	// With nothing included the method returns null, not an empty array. Example: six keys, two of
	// them private, with showAllProps false give index 4 and a copied array of four.
	if (index > 0) {
	    if (index != mpArray.length) {
		mpArray2 = new BaseManagedPropertyDef[index];
		System.arraycopy(mpArray, 0, mpArray2, 0, index);
	    }
	    else
		mpArray2 = mpArray;
	}
	else
	    mpArray2 = null;

	return mpArray2;
    }

    public void setManagedPropertyValue(Object key, Object value)
	throws PropertyChangeException, ObjectNotFoundException, RemoteException {

	// not the default level, essentially read-only
	if (myLevel != 0) {
	    // Other levels ignore the new value and only refresh the displayed one.
	    updateManagedProperty(key);
	    return;
	}

	// Interning lets the == test against the literal below compare text, since string literals are
	// interned.
	String pName = ((String) key).intern();
	Property configProp = (Property) myCfg.findProperty(pName);

	if (pName == "weblogic.httpd.defaultServlet") {
	    try {
		// The default servlet must name a key of the weblogic.httpd.register table; an
		// unregistered name raises InvalidValueException with the name as its argument and nothing
		// is changed.
		if (((HashtableProperty) myCfg.findProperty("weblogic.httpd.register")).
		    getValue((String) value) == null)
		    throw new InvalidValueException("classNotFound",
						    "Class not registered in server: {0}",
						    new Object[] { (String) value });
		else {
		    ((StringProperty) configProp).setValue((String) value);
		    updateManagedProperty(key);
		    return;
		}
	    } catch (ConfigurationException ce) {
		// A ConfigurationException from a setter is rethrown as InvalidValueException carrying its
		// message, here and in the string and hashtable branches.
		throw new InvalidValueException("configurationException",
						ce.getMessage(),
						null);
	    }
	}
	else if (configProp instanceof BooleanProperty) {
	    ((BooleanProperty) configProp).
		setValue(((Boolean) value).booleanValue());
		updateManagedProperty(key);
		return;
	}
	else if (configProp instanceof StringProperty) {
	    try {
		((StringProperty) configProp).setValue(value);
	    } catch (ConfigurationException ce) {
		throw new InvalidValueException("configurationException",
						ce.getMessage(),
						null);
	    }
	    updateManagedProperty(key);
	    return;
	}
	else if (configProp instanceof IntegerProperty) {
	    // An Integer is set directly; for an array only the first element's value is used, parsed
	    // with new Integer when it is a String; any other shape leaves the property unchanged but
	    // still refreshes it.
	    if (value instanceof Integer)
		((IntegerProperty) configProp).setValue(((Integer) value).intValue());
	    else if (value instanceof BaseManagedPropertyDef[]) {
		Object tmp = ((BaseManagedPropertyDef[])value)[0].getValue();
		if (tmp instanceof Integer)
		    ((IntegerProperty) configProp).
			setValue(((Integer) tmp).intValue());
		else if (tmp instanceof String)
		    ((IntegerProperty) configProp).
			setValue((new Integer((String) tmp)).intValue());
	    }
	    updateManagedProperty(key);
	    return;
	}
	else if (configProp instanceof HashtableProperty) {
	    try {
		BaseManagedPropertyDef[] array = (BaseManagedPropertyDef[]) value;

		// Only ManagedPropertyDef entries become id-to-value pairs; other elements are skipped,
		// and the built table is passed whole to setValue.
		Hashtable table = new Hashtable(array.length);
		for (int i = 0; i < array.length; i++) {
		    if (array[i] instanceof ManagedPropertyDef) {
			ManagedPropertyDef mp = (ManagedPropertyDef) array[i];
			table.put(mp.getId(), mp.getValue());
		    }
		}
		configProp.setValue(table);
	    } catch (ConfigurationException ce) {
		throw new InvalidValueException("configurationException",
						ce.getMessage(),
						null);
	    }

	    updateManagedProperty(key);
	    return;
	}

	// A property with no matching branch, including a key with no definition, is left unchanged
	// and the superclass only refreshes it.
	super.updateManagedProperty(key);
    }
}
