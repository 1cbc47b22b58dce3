package weblogic.common.managedobject;

import com.sun.java.util.collections.ArrayList;

import java.io.Serializable;
import java.util.Enumeration;

import weblogic.rmi.RemoteException;
import weblogic.utils.ObjectNotFoundException;
import weblogic.utils.UnsyncHashtable;
import weblogic.utils.collections.WLArrayList;
import weblogic.utils.model.I18nStringDef;

/**
 * Cycles through properties of the attached <code>ManagedObjectDef</code>
 * and provides notification of changes.  <code>SimpleGatherer</code> has
 * the ability to suppress events for properties that are not in the
 * list of 'gathering' properties passed when starting the observation.
 * @see weblogic.common.managedobject.ManagedObjectEvent
 * @see weblogic.common.managedobject.ManagedObjectDef
 * @see weblogic.common.managedobject.ManagedObjectListener
 * @see weblogic.common.managedobject.NamedManagedObjectDef
 * @see weblogic.common.managedobject.ManagedPropertyEvent
 * @see weblogic.common.managedobject.ManagedPropertyDef
 */


public class SimpleGatherer extends BaseGatherer
                            implements Serializable {
    //--------------------------------------------------------
    // Member variables

    private static final boolean debug = false;
    private static final boolean debugVerify = false;

    // string pool for strings constants
    private static final String myStarProps = "*Props".intern();
    /**
     * "*" in either list is stored as two pseudo keys, this one and myStarProps, so properties and
     * sub-objects are tracked separately. A literal "*" key never lands in the table.
     */
    private static final String myStarSubObjs = "*SubObjs".intern();

    /**
     * Default interval length used for gathering for all properties.
     */
    private static final int myDefaultGatherInterval = 5*1000;

    /**
     * Default interval length used for notification.
     */
    private static final int myDefaultNotifyInterval = 5*1000;


    private transient boolean myLogDataSent = false;

    /**
     * Hashtable to contain the Objects (BaseManagedProperties and
     * ManagedObjects) being monitored.
     */
    private transient UnsyncHashtable myStatTbl;
    // END - Member variables
    //--------------------------------------------------------


    //--------------------------------------------------------
    // Constructors

    /** Constructor used for serialization.
     */
    public SimpleGatherer() {
    }

    public SimpleGatherer(ManagedObjectListener mol) {
        super(mol);
    }
    // END - Constructors 
    //--------------------------------------------------------


    //--------------------------------------------------------
    // Member methods
    private void configure(Object[] gatherObjs, Object[] dontGatherObjs) {
        // intern strings
        if (gatherObjs != null) {
            // Strings are interned in place. This changes the caller's own array, and the same
            // interned arrays are later passed on to the base class.
            for (int i = 0; i < gatherObjs.length; i++) {
                if (gatherObjs[i] instanceof String) {
                    gatherObjs[i] = ((String)gatherObjs[i]).intern();
                }
            }

            // set the gatherInterval if not already set by the caller
            if (getGatherInterval() <= 0) {
                // The 5000 ms default applies only when a gather list is given. A dont-gather list
                // on its own leaves the interval as it is.
                setGatherInterval(myDefaultGatherInterval);
            }
        }
        if (dontGatherObjs != null) {
            for (int i = 0; i < dontGatherObjs.length; i++) {
                if (dontGatherObjs[i] instanceof String) {
                    dontGatherObjs[i] = ((String)dontGatherObjs[i]).intern();
                }
            }
        }


        // no arrays at all means nothing is tracked
        if ((gatherObjs == null) && (dontGatherObjs == null)) {
            // With no stat table, isGathering is false for every id and getStatistics returns
            // null. processChange then drops all property and sub-object events.
            myStatTbl = null;
        }
        else {

            // create hash table of object attributes values
            myStatTbl = new UnsyncHashtable(17);

            // register each gather object with the gather interval
            if (gatherObjs != null) {

                Object id;
                StatTblEntry tblEntry;
                for (int i = 0; i < gatherObjs.length; i++) {
                    id = gatherObjs[i];
                    // Elements of either list must be non-null; a null element throws
                    // NullPointerException here.
                    if (id.equals("*")) {
                        // "*" stands for all properties and all sub-objects

                        // put Properties as "*Props"
                        id = myStarProps;
                        if (myStatTbl.get(id) == null) {
                            tblEntry = new StatTblEntry(getGatherInterval(), null);
                            myStatTbl.put(id, tblEntry);
                        }

                        id = myStarSubObjs;
                    }
                    
                    // Only the first registration of an id counts, so duplicates are ignored. The
                    // gather list is processed first, so an id in both lists keeps the gather
                    // interval rather than zero.
                    if (myStatTbl.get(id) == null) {
                        tblEntry = new StatTblEntry(getGatherInterval(), null);
                        myStatTbl.put(id, tblEntry);
                    }
                }
            }

            // register each dontGather object with a zero interval
            if (dontGatherObjs != null) {
                if (myStatTbl == null) {
                    myStatTbl = new UnsyncHashtable(17);
                }

                Object id;
                StatTblEntry tblEntry;
                for (int i = 0; i < dontGatherObjs.length; i++) {
                    id = dontGatherObjs[i];
                    if (id.equals("*")) {
                        // "*" stands for all properties and all sub-objects

                        // put Properties as "*Props"
                        id = myStarProps;
                        if (myStatTbl.get(id) == null) {
                            // do not register interest for a specific time (going to 
                            // get notified on changes)
                            tblEntry = new StatTblEntry(0, null);
                            myStatTbl.put(id, tblEntry);
                        }

                        id = myStarSubObjs;
                    }
                    if (myStatTbl.get(id) == null) { 
                        // do not register interest for a specific time
                        // (going to get notified on changes)
                        tblEntry = new StatTblEntry(0, null);
                        myStatTbl.put(id, tblEntry);
                    }
                }
            }
        }
    }

    /**
     * Builds the stat table and default interval from the two lists, then passes the same arrays,
     * now interned, on to the base class.
     */
    public void startGathering(BaseManagedObjectDef mob, Object[] theGatherObjs,
                               Object[]thDontGatherObjs)
                               throws CannotGatherException {

        // we have to configure first
        configure(theGatherObjs, thDontGatherObjs);

        // now call startGathering
        super.startGathering(mob, theGatherObjs, thDontGatherObjs);
    }

    /**
     * @param forceGet when set, entries with a zero interval are skipped.
     */
    protected synchronized ManagedObjectEvent[] getStatistics(boolean forceGet) {
        ManagedObjectEvent[] retMngObjEvts;

        // Returns null, never an empty array, in three cases: the object is not a
        // ManagedObjectDef, there is no stat table, or the scan found nothing to report.
        BaseManagedObjectDef mob = getManagedObject();

        // SimpleGatherer only checks for changes to ManagedObjectDef's
        // at this time.
        if (mob instanceof ManagedObjectDef) {
            retMngObjEvts = null;

            ManagedObjectDef mod = (ManagedObjectDef)getManagedObject();
            if (myStatTbl != null) {
                // we will iterate through the hashtable.  if we find the
                // specific entry we will perform a getManagedProperty on
                // it.  if we find * in the table we will call
                // getManagedProperties to get the current set.
                // any leftovers will be removed and corresponding remove
                // events generated.

                // notifications
                int hashSz = myStatTbl.size();
                ArrayList addedProps = new WLArrayList(10);
                ArrayList changedProps = new WLArrayList(hashSz);
                ArrayList removedProps = new WLArrayList(hashSz);
                ArrayList addedSubs = new WLArrayList(10);
                ArrayList removedSubs = new WLArrayList(10);

                // check all of the keys already in the hash.
                Enumeration keyEnum = myStatTbl.keys();
                while (keyEnum.hasMoreElements()) {
                    Object key = keyEnum.nextElement();
                    StatTblEntry statTblEnt = (StatTblEntry)myStatTbl.get(key);

                    if (statTblEnt == null) {
                        throw new RuntimeException("Item missing from "+
                            "statTbl, id="+key);
                    }

                    // entries with a zero interval are skipped when
                    // forceGet is set.
                    if (forceGet && statTblEnt.getInterval() == 0)
                        continue;

                    // first determine if we are dealing with * props/sub-objs
                    if (key.equals(myStarProps)) {

                        // process all props 
                        processAllProps(key, statTblEnt, 
                                        addedProps, 
                                        changedProps, 
                                        removedProps);
                    }
                    else if (key.equals(myStarSubObjs)) {

                        // process all subObjs
                        processAllSubObjs(key, statTblEnt, 
                                          addedSubs, 
                                          removedSubs);
                    }
                    else {

                        // string keys containing a period are paths, not
                        // properties, and are skipped
                        boolean processProp = true;
                        // Non-String ids are always looked up directly, whatever they contain.
                        if (key instanceof String) {
                            String propIdStrVal = (String)key;
                            if (propIdStrVal.indexOf('.') >= 0) {
                                processProp = false;
                            }
                        }

                        // now process
                        if (processProp) {
                            processSpecificProp(key, statTblEnt, 
                                                addedProps, 
                                                changedProps, 
                                                removedProps);
                        }
                    }
                }

                // only report if there is an event to send.
                ArrayList thEvents = new WLArrayList(5);

                int addedPropsSz = addedProps.size();
                if (addedPropsSz > 0) {
                    // Events are appended in a fixed order: property add, change and delete, then
                    // sub-object add and delete. Each Class is looked up once and then cached in
                    // its static field.
                    thEvents.add(ManagedPropertyEvent.createAddEvent(mod, 
                         (BaseManagedPropertyDef[])addedProps.toArray(
                         baseManagedPropertyDefClass != null ? baseManagedPropertyDefClass : 
                         (baseManagedPropertyDefClass = classForName("weblogic.common.managedobject"+
                         ".BaseManagedPropertyDef" )))));
                }

                int changedPropsSz = changedProps.size();
                if (changedPropsSz > 0) {
                    thEvents.add(ManagedPropertyEvent.createChangeEvent(mod, 
                         (BaseManagedPropertyDef[])changedProps.toArray(
                         baseManagedPropertyDefClass != null ? baseManagedPropertyDefClass : 
                         (baseManagedPropertyDefClass = classForName("weblogic.common.managedobject"+
                          ".BaseManagedPropertyDef" )))));
                }

                int removedPropsSz = removedProps.size();
                if (removedPropsSz > 0) {
                    thEvents.add(ManagedPropertyEvent.createDeleteEvent(mod, 
                         (BaseManagedPropertyDef[])removedProps.toArray(
                         baseManagedPropertyDefClass != null ? baseManagedPropertyDefClass : 
                         (baseManagedPropertyDefClass = classForName("weblogic.common.managedobject"+
                          ".BaseManagedPropertyDef" )))));
                }

                int addedSubsSz = addedSubs.size();
                if (addedSubsSz > 0) {
                    thEvents.add(ManagedSubObjectEvent.createAddEvent(mod, 
                         (BaseManagedObjectDef[])addedSubs.toArray(
                         baseManagedObjectDefClass != null ? baseManagedObjectDefClass : 
                         (baseManagedObjectDefClass = classForName("weblogic.common.managedobject"+
                         ".BaseManagedObjectDef" )))));
                }


                int removedSubsSz = removedSubs.size();
                if (removedSubsSz > 0) {
                    thEvents.add(ManagedSubObjectEvent.createDeleteEvent(mod, 
                         (BaseManagedObjectDef[])removedSubs.toArray(
                         baseManagedObjectDefClass != null ? baseManagedObjectDefClass : 
                         (baseManagedObjectDefClass = classForName("weblogic.common.managedobject"+
                         ".BaseManagedObjectDef" )))));
                }

                // now convert to array if we have events
                if (thEvents.size() > 0) {

                    retMngObjEvts = (ManagedObjectEvent[])thEvents.toArray(
                    managedObjectEventClass != null ? managedObjectEventClass :
                    (managedObjectEventClass = classForName("weblogic.common.managedobject"+
                     ".ManagedObjectEvent")));
                }
            }
        }
        else {
            retMngObjEvts = null;
        }

        return (retMngObjEvts); 
    }


    /**
     * Debug helper that prints a non-empty list to System.err. Each BaseManagedObjectDef is cast
     * to ManagedObjectDef to print its display name.
     */
    private void dumpArrayList(String theName, ArrayList theList) {
        int listSz = theList.size();
        if (listSz > 0) {
            System.err.println("  "+theName+":");
            System.err.println("    size="+listSz);
            for (int i = 0; i < listSz; i++) {
                Object listObj = theList.get(i);
                if (listObj instanceof BaseManagedPropertyDef) {
                    System.err.println(
                            "    "+((BaseManagedPropertyDef)listObj).getId().toString());
                }
                else if (listObj instanceof BaseManagedObjectDef) {
                    try {
                        System.err.println("    "+
                        ((BaseManagedObjectDef)listObj).
                            getParentRelativeId().toString());
                        ManagedObjectDef mod = (ManagedObjectDef)listObj;
                        I18nStringDef instDispName = mod.getInstanceDisplayName();
                        if (instDispName != null)
                            System.err.println("      "+instDispName.toString());
                    }
                    catch (RemoteException re) {
                        re.printStackTrace();
                    }

                }
            }
        }
    }

    /**
     * Diffs the object's current properties against the snapshot table kept in the "*Props" entry,
     * keyed by property id. New properties are reported as added unless they have their own stat
     * entry, and properties no longer returned are reported as removed. Value changes are not
     * compared here. A RemoteException from getManagedProperties leaves the snapshot unchanged and
     * reports nothing.
     */
    private void processAllProps(Object key, StatTblEntry statTblEnt, 
                                 ArrayList addedProps, 
                                 ArrayList changedProps, 
                                 ArrayList removedProps) {
        ManagedObjectDef mob = (ManagedObjectDef)getManagedObject();
        try {
            BaseManagedPropertyDef[] thePropertiesDef = mob.getManagedProperties();

            // now determine if we have a hash table of managed property
            // attrs built up previously 
            UnsyncHashtable currAttrTbl = null;
            Object currStatTblVal = statTblEnt.getValue();
            // The first pass starts from an empty snapshot, so every property returned then counts
            // as added.
            if (currStatTblVal == null) {
                currAttrTbl = new UnsyncHashtable();
                statTblEnt.setValue(currAttrTbl);
            }
            else {
                currAttrTbl = (UnsyncHashtable)currStatTblVal;
            }

            // whatever is left in the clone afterwards has been removed
            UnsyncHashtable currAttrTblClone = (UnsyncHashtable)currAttrTbl.clone();
            // add new struct entries and store currents
            if (thePropertiesDef != null) {
                for (int idx = 0; idx < thePropertiesDef.length; idx++) {
                    BaseManagedPropertyDef tmpClone = thePropertiesDef[idx];

                    if (tmpClone ==  null)
                        continue;
                    // The clone, not the returned element, is what gets stored and reported.
                    tmpClone = (BaseManagedPropertyDef)tmpClone.clone(); 
                    Object tmpCloneId = tmpClone.getId();

                    // if found in our present tbl remove it from the clone table
                    BaseManagedPropertyDef tmpCurrProp = 
                            (BaseManagedPropertyDef)currAttrTbl.get(tmpCloneId);
                    // A property present before is only dropped from the leftovers; its value is
                    // not compared on this path.
                    if (tmpCurrProp != null) { 
                        currAttrTblClone.remove(tmpCloneId);
                    }
                    else {
                        // if the property is not gathered individually it is
                        // reported as added.
                        StatTblEntry currEntry = (StatTblEntry)myStatTbl.get(tmpCloneId); 
                        // An id with its own stat entry is left to processSpecificProp to report.
                        // It is kept out of the snapshot, so it is not reported as added or
                        // removed twice.
                        if (currEntry == null) {
                            currAttrTbl.put(tmpCloneId, tmpClone);
                            addedProps.add(tmpClone);


                            // properties that notify on change also get their
                            // own entry in the stat table.
                            if (tmpClone instanceof ManagedPropertyDef) {
                                ManagedPropertyDef tmpMpd = (ManagedPropertyDef)tmpClone;
                                int propNotifyType = tmpMpd.getNotifyType();
                                // With notify type 2 the property gets its own entry holding this
                                // clone as the last seen value. Later passes then compare its
                                // value in processSpecificProp instead of reporting it as added
                                // again.
                                if (propNotifyType == NotifyChangeType.NotifyAtInterval) { 
                                    currEntry = new StatTblEntry(getGatherInterval(), tmpClone);
                                    myStatTbl.put(tmpCloneId, currEntry);
                                    currAttrTbl.remove(tmpCloneId);
                                }
                            }
                        }
                    }
                }
            }

            // now process the leftovers
            if ((currAttrTblClone != null) && (currAttrTblClone.size() > 0)) {
                BaseManagedPropertyDef tmpStatTblItem;
                Enumeration clnAttrTblEnum = currAttrTblClone.elements();
                for (int idx = 0; clnAttrTblEnum.hasMoreElements(); idx++) {
                    tmpStatTblItem = (BaseManagedPropertyDef)clnAttrTblEnum.nextElement();
                    removedProps.add(tmpStatTblItem);
                    // Dropping it from the snapshot means the removal is reported once. If the
                    // property is returned again later, it counts as added.
                    currAttrTbl.remove(tmpStatTblItem.getId());
                }
            }
        }
        catch (RemoteException e) {
            e.printStackTrace();
        }
    }


    /**
     * Same diff as processAllProps, but for sub-objects. The snapshot is keyed by the sub-object
     * itself, so identity follows its equals and hashCode rather than an id. Sub-objects get no
     * change detection, only add and remove.
     */
    private void processAllSubObjs(Object key, StatTblEntry statTblEnt, 
                                   ArrayList addedSubs, 
                                   ArrayList removedSubs) {
        ManagedObjectDef mob = (ManagedObjectDef)getManagedObject();
 
        try {

            // get current subObjs
            BaseManagedObjectDef[] theSubObjs = mob.getManagedSubObjects();

            // now determine if we have a hash table of sub-objects
            // built up previously 
            UnsyncHashtable currAttrTbl = null;
            StatTblEntry currStatTblRec = (StatTblEntry)myStatTbl.get(key);
            if (currStatTblRec.getValue() == null) {
                currAttrTbl = new UnsyncHashtable();
                currStatTblRec.setValue(currAttrTbl);
            }
            else {
                currAttrTbl = (UnsyncHashtable)currStatTblRec.getValue();;
            }

            // whatever is left in the clone afterwards has been removed
            UnsyncHashtable currAttrTblClone = (UnsyncHashtable)currAttrTbl.clone();

            // add new struct entries and store currents
            if (theSubObjs != null) {
                for (int i = 0; i < theSubObjs.length; i++) {

                    BaseManagedObjectDef tmpSubObjClone = theSubObjs[i];

                    if (tmpSubObjClone ==  null)
                        continue;
 
                    // if found in our present tbl remove it from the clone table
                    BaseManagedObjectDef tmpCurrProp = 
                            (BaseManagedObjectDef)currAttrTbl.get(tmpSubObjClone);
                    if (tmpCurrProp != null) { 
                        currAttrTblClone.remove(tmpSubObjClone);
                    }
                    else {
                        currAttrTbl.put(tmpSubObjClone, tmpSubObjClone);
                        addedSubs.add(tmpSubObjClone);
                    }
                }
            }

            // now process the leftovers
            if ((currAttrTblClone != null) && (currAttrTblClone.size() > 0)) {
                BaseManagedObjectDef tmpStatTblItem;
                Enumeration clnAttrTblEnum = currAttrTblClone.elements();
                for (int j = 0; clnAttrTblEnum.hasMoreElements(); j++) {
                    tmpStatTblItem = 
                            (BaseManagedObjectDef)clnAttrTblEnum.nextElement();
                    removedSubs.add(tmpStatTblItem);
                    currAttrTbl.remove(tmpStatTblItem);
                }
            }
        }
        catch (RemoteException re) {
            re.printStackTrace();
        }

    }


    /**
     * Reports one individually gathered property. It is reported as added the first time it is
     * found, and as changed when checkForPropertyChange says so. It is reported as removed when it
     * disappears after having been seen. The entry holds a clone of the last reported state.
     */
    private void processSpecificProp(Object key, StatTblEntry statTblEnt, 
                                     ArrayList addedProps, 
                                     ArrayList changedProps, 
                                     ArrayList removedProps) {
        boolean markAsRemovedProp = false;
        Object currStatTblVal = statTblEnt.getValue();
        ManagedObjectDef mob = (ManagedObjectDef)getManagedObject();

        // the current property is always fetched from the managed object;
        // the stat table entry only holds the last seen copy.
        try {
            BaseManagedPropertyDef tmpBaseMngPropDef = 
                    mob.getManagedProperty(key);
            // A null result and an ObjectNotFoundException both count as the property being gone.
            if (tmpBaseMngPropDef != null) {

                // now if the value is null then we have never had the
                // property passed to us before, so just add it
                if (currStatTblVal == null) {
                    BaseManagedPropertyDef tmpBaseMngPropDefClone = 
                        (BaseManagedPropertyDef)tmpBaseMngPropDef.clone();
                    addedProps.add(tmpBaseMngPropDefClone);
                    statTblEnt.setValue(tmpBaseMngPropDefClone);
                }
                // we have met with this object before and now need to
                // check whether it changed
                else {
                    if (currStatTblVal instanceof BaseManagedPropertyDef) {
                        BaseManagedPropertyDef currStatTblValMPD = 
                            (BaseManagedPropertyDef)currStatTblVal;

                        boolean wasChanged = checkForPropertyChange(tmpBaseMngPropDef,
                            currStatTblValMPD);

                        if (wasChanged) {
                            BaseManagedPropertyDef tmpBaseMngPropDefClone = 
                                (BaseManagedPropertyDef)tmpBaseMngPropDef.clone();
                            // The snapshot is replaced only on a reported change, so each
                            // comparison is against the last reported value.
                            statTblEnt.setValue(tmpBaseMngPropDefClone);
                            changedProps.add(tmpBaseMngPropDefClone);
                        }
                    }
                    else {
                        new Exception("Invalid statTblEntry for property "+
                            key).printStackTrace();
                    }
                }
            }
            else {
                markAsRemovedProp = true;
            }
        }
        catch (ObjectNotFoundException onfe) {
            markAsRemovedProp = true;
        }
        catch (RemoteException re) {
            re.printStackTrace();
        }

        // A property that vanishes before it was ever seen is not reported, and its entry stays.
        // If it appears later, it is reported as added.
        if ((markAsRemovedProp) && (currStatTblVal != null)) {
            if (currStatTblVal instanceof BaseManagedPropertyDef) {
                BaseManagedPropertyDef mngProp = 
                    (BaseManagedPropertyDef)currStatTblVal;
                removedProps.add(mngProp);
                // Once removed, the id is no longer gathered: isGathering returns false for it.
                // processChange also drops its property events unless a "*Props" entry is present.
                myStatTbl.remove(key);
            }
            else {
                new Exception("Invalid statTblEntry for property "+
                    key).printStackTrace();
            }
        }
    }


    private boolean checkForPropertyChange(BaseManagedPropertyDef tmpBaseMngAttrDef, 
                                          BaseManagedPropertyDef currStatTblValMPD) {
        boolean retBool = false;

        // A change to or from a null value is never reported. Only two non-null values that
        // equalsValue finds different count as a change.
        if ((tmpBaseMngAttrDef.getValue() != null) &&
            (currStatTblValMPD.getValue() != null)) {

            // do an equal between the 2 values
            if (! tmpBaseMngAttrDef.equalsValue(currStatTblValMPD)) {
                retBool = true;
            }
        }

        return (retBool);
    }

    /**
     * Filters ManagedObjectEvents arriving from the Object being gathered.
     * Returns the given array if no event was filtered out, a new array
     * with the remaining events otherwise, or null for no events.
     */
    protected ManagedObjectEvent[] processChange(ManagedObjectEvent[] theEvents) {
        ManagedObjectEvent[] retEvts = null;

        // The input array must not be null.
        int len = theEvents.length;

        // collects the events that are passed on
        WLArrayList tmpAL = new WLArrayList(len);

        // check each event, do not queue property change events when we are not interested
        for (int i = 0; i < len; i++) {

            // if we have a set of gathering entries only let the
            // matching property events through to the client.
            if (theEvents[i] instanceof ManagedPropertyEvent) {
                // With no stat table, property events are dropped. With a "*Props" entry, they all
                // pass unfiltered.
                if (myStatTbl != null) {
                    if (myStatTbl.get(myStarProps) == null) {
                        // since we are not operating as *, we must validate the property
                        ManagedPropertyEvent mpe = (ManagedPropertyEvent)theEvents[i];
                        BaseManagedPropertyDef[] mpes = mpe.getProperties();
                        int mpesLen = mpes.length;
                        synchronized (myStatTbl) {
                            for (int j = 0; j < mpesLen; j++) {
                                // An event passes whole as soon as one of its properties has a
                                // stat entry; it is not trimmed to those properties. Dont-gather
                                // ids count too, since they also have entries.
                                Object mpesId = mpes[j].getId();
                                // check it hashs to a value
                                if (myStatTbl.get(mpesId) != null) {
                                    // we have a winner, add and break out
                                    tmpAL.add(mpe);
                                    break;
                                }
                            }
                        }
                    }
                    else {
                        tmpAL.add(theEvents[i]);
                    }
                }
            }
            else if (theEvents[i] instanceof ManagedSubObjectEvent) {
                // Sub-object events pass only when "*" was registered; there is no per-object
                // filtering.
                if (myStatTbl != null) {
                    if (myStatTbl.get(myStarSubObjs) != null) {
                        // no filtering for subobj events
                        tmpAL.add(theEvents[i]);
                    }
                }
            }
            else if (theEvents[i] instanceof ManagedContentsEvent) {

                // pass all of these down for now
                tmpAL.add(theEvents[i]);
            }
            else {
                // ignore all other types for now
            }
        }
        if (retEvts == null) {
            // if nothing was filtered out simply return the input array 
            int alSz = tmpAL.size();
            // When nothing was dropped, the caller gets its own array back. When everything was
            // dropped, it gets null.
            if (alSz == theEvents.length) {
                retEvts = theEvents;
            }
            else {
                if (alSz > 0) {
                    // create a new array from our ArrayList

                    retEvts = (ManagedObjectEvent[])tmpAL.toArray(
                    managedObjectEventClass != null ? managedObjectEventClass :
                    (managedObjectEventClass = classForName("weblogic.common.managedobject"+
                     ".ManagedObjectEvent")));
                }
                else {
                    // nothing exists, return a null
                }
            }
        }
        
        return (retEvts);
    }


    /**
     * True for any id with a stat entry, including dont-gather ids and the "*Props" and "*SubObjs"
     * pseudo keys. A plain "*" returns false, because it is stored under those two keys.
     */
    public boolean isGathering(Object propertyId) {
        boolean retBool = false; // default is that we are not gathering

        // gathering only if the stat table has an entry for the id
        if (!((myStatTbl == null) || (myStatTbl.get(propertyId) == null))) {
            retBool = true;
        }

        return (retBool);
    }
    // END - Member methods 
    //--------------------------------------------------------


    //--------------------------------------------------------
    // Non member utility methods

    static Class baseManagedPropertyDefClass;
    /**
     * These Class caches are filled on first use by getStatistics and processChange and are shared
     * by all instances.
     */
    static Class baseManagedObjectDefClass;
    static Class managedObjectEventClass;

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, so a missing class fails
     * the caller with an error.
     */
    static Class classForName(String className) {
	try {
	    return Class.forName(className);
	} catch (ClassNotFoundException ex) {
	    throw new NoClassDefFoundError(ex.getMessage());
	}
    }
    // END - Non member utility methods 
    //--------------------------------------------------------
}
