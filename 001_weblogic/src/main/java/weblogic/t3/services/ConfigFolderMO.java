package weblogic.t3.services;

import java.util.Dictionary;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

import weblogic.common.internal.QuickSort;
import weblogic.common.managedobject.BaseManagedObjectDef;
import weblogic.common.managedobject.ManagedObject;
import weblogic.common.managedobject.MetaData;
import weblogic.rmi.RemoteException;
import weblogic.t3.srvr.T3Srvr;
import weblogic.utils.I18nString;
import weblogic.utils.UnsyncHashtable;

/**
 * Console folder that groups configuration keys by subsystem, meaning the first two dot-separated
 * segments of each key.
 */
public class ConfigFolderMO extends ManagedObject {

    private static final String CONFIG_LB = "By subsystem";
    private static final String CONFIG_IMAGE =
	"/weblogic/admin/images/configFolder.gif";

    private static MetaData moMetaData =
	new MetaData(I18nString.create("ConfigFolder", CONFIG_LB),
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

    private Config cfg;
    /**
     * Keyed by subsystem name. An entry, once built, is reused with the key list it was built
     * with, so keys added later to that subsystem do not appear in it.
     */
    private UnsyncHashtable subObjTbl;  /* holds the pre-constructed
					   ConfigSubSystemMOs */

    /*-- Constructors --*/

    public ConfigFolderMO(Config cfg) {
	this.cfg = cfg;
	subObjTbl = null;
    }

    /*-- Base Implementation of ManagedObject methods --*/

    /**
     * Groups the configuration keys by subsystem.
     *
     * For the config folder, we create all our sub-objects
     * on the first call, and then reuse them unless a new sub-system
     * is needed
     **/
    public synchronized BaseManagedObjectDef[] getManagedSubObjects()
	throws RemoteException {

	Dictionary mergedKeyTbl = cfg.configuration();
	boolean doAllProps = false;
	BooleanProperty debugProp =
	    (BooleanProperty) T3Srvr.getT3Srvr().getConfig().findProperty
	    ("weblogic.debug.showAllProps");
	if (debugProp != null)
	    doAllProps = debugProp.getValue();

 	String[] sortedKeys;
	// collect the keys to sort
	String[] keys = new String[mergedKeyTbl.size()];

	int index = 0;
	boolean include;
	Enumeration e = mergedKeyTbl.keys();
	// The index bound keeps the loop inside the array if the dictionary grows after size() was
	// read.
	while ( e.hasMoreElements() && (index < keys.length) ) {
	    String key = (String) e.nextElement();
	    // Private properties are listed only when weblogic.debug.showAllProps is true.
	    include =
		(!((Property) mergedKeyTbl.get(key)).isPrivate() || doAllProps);

	    if (include) keys[index++] = key;
	}

	if (index != keys.length) {
	    // only sort the keys that were included
	    sortedKeys = new String[index];
	    System.arraycopy(keys, 0, sortedKeys, 0, index);
	}
	else
	    sortedKeys = keys;

	// Sorting puts keys of one subsystem next to each other, so a single pass can group them.
	QuickSort.sort(sortedKeys); // it is in place

	if (subObjTbl == null)
	    subObjTbl = new UnsyncHashtable( ((keys.length * 7) / 5) );

	// Sized to the key count, an upper bound on the number of groups. It is trimmed to count
	// before return.
	BaseManagedObjectDef moArray[] = new BaseManagedObjectDef[keys.length];
	int count = 0;
	Vector subsystemPropList = new Vector(20);
	String tmpSubSystem = null;
	String curSubSystem = null;

	for (int loop = 0; loop < index; loop++) {
	    BaseManagedObjectDef moTmp;
	    // weblogic.httpd.register gives subsystem weblogic.httpd. A key without a dot is its own
	    // subsystem.
	    StringTokenizer tokenizer = new StringTokenizer(sortedKeys[loop], ".");
	    String thisSubSystem = tokenizer.nextToken();
	    if (tokenizer.hasMoreTokens())
		thisSubSystem =  thisSubSystem + "." + tokenizer.nextToken();

	    if (curSubSystem == null)
		curSubSystem = thisSubSystem;

	    if (!(curSubSystem.equals(thisSubSystem))) {
		tmpSubSystem = curSubSystem;
		moTmp = (BaseManagedObjectDef) subObjTbl.get(tmpSubSystem);
		if (moTmp == null) {
		    moTmp = new ConfigSubSystemMO(cfg, tmpSubSystem,
						  subsystemPropList);
		    subObjTbl.put(tmpSubSystem, moTmp);
		}
		moArray[count++] = moTmp;
		subsystemPropList = new Vector(20);
		curSubSystem = thisSubSystem;
	    }
	    subsystemPropList.addElement(sortedKeys[loop]);
	}

	// The loop emits a group only when the subsystem changes, so the last group is emitted here.
	if (curSubSystem == null)
	    return new BaseManagedObjectDef[0];
	tmpSubSystem = curSubSystem;
	BaseManagedObjectDef moTmp =
	    (BaseManagedObjectDef) subObjTbl.get(tmpSubSystem);
	if (moTmp == null) {
	    moTmp = new ConfigSubSystemMO(cfg, tmpSubSystem, subsystemPropList);
		subObjTbl.put(tmpSubSystem, moTmp);
	}
	moArray[count++] = moTmp;
	BaseManagedObjectDef[] moDefArray = new BaseManagedObjectDef[count];
	System.arraycopy(moArray, 0, moDefArray, 0, count);
	return moDefArray;
    }
}
