/*
 * Connects a gatherer to the shared default timer and forwards change events to that gatherer's
 * listener. startGathering stores the gatherer and, for a non-zero gather interval, registers this
 * object once on the default timer. Each timer tick then calls timerTrigger, which calls
 * timerExpired(true) on the gatherer. Events arrive through managedObjectChange and may be printed
 * to standard error before they are forwarded. stopGathering unregisters and clears the gatherer,
 * so the order is start, then events and ticks, then stop.
 */
package weblogic.common.managedobject.internal;

import weblogic.common.managedobject.BaseManagedObjectDef;
import weblogic.common.managedobject.BaseManagedPropertyDef;
import weblogic.common.managedobject.CannotGatherException;
import weblogic.common.managedobject.GatherEnvironmentDef;
import weblogic.common.managedobject.GathererDef;
import weblogic.common.managedobject.ManagedContentsEvent;
import weblogic.common.managedobject.ManagedObjectEvent;
import weblogic.common.managedobject.ManagedPropertyDef;
import weblogic.common.managedobject.ManagedPropertyEvent;
import weblogic.common.managedobject.ManagedSubObjectEvent;
import weblogic.common.managedobject.NamedManagedObjectDef;
import weblogic.rmi.RemoteException;
import weblogic.ui.Timer;
import weblogic.ui.TimerEvent;
import weblogic.ui.def.TimerListener;

/** LocalGatherEnvironment resides with a gatherer, delivering
 * data and managing a timer event trigger.
 */
public class LocalGatherEnvironment
    implements GatherEnvironmentDef, TimerListener {

    private static final boolean debug = false;
    private static final boolean debugVerify = true;

    /**
     * When true, each forwarded batch is also printed to System.err; being transient, it is false
     * again after deserialization.
     */
    private transient boolean myLogDataSent = false;
    /**
     * Transient, so a deserialized instance has no gatherer until startGathering runs again; while
     * it is null, timerTrigger throws.
     */
    private transient GathererDef myGatherer = null;    // non-null while gathering
    /**
     * Keeps the listener from being added twice. A second startGathering replaces myGatherer but
     * keeps the existing registration and its first interval.
     */
    private boolean myTimerAdded = false;

    /*
     * Start gathering data.
     * 
     * @exception CannotGatherException If unable to gather
     */
    public void startGathering(GathererDef gatherer)
        throws CannotGatherException
    {
        // gatherer must be non-null, since it is dereferenced on the next line.
        myGatherer = gatherer;

        int sampleInterval = myGatherer.getGatherInterval();
        // A zero interval means no timer ticks, so the gatherer only forwards events.
        if ((sampleInterval != 0) && (myTimerAdded == false)) {
            Timer mainTimer = Timer.getDefaultTimer();
            // The null argument is passed to removeTimerListener in stopGathering as well, so both
            // calls name the same registration.
            mainTimer.addTimerListener(
                this,
                null,
                sampleInterval);
            myTimerAdded = true;
        }
    }


    /*
     * End gathering data.  Return true if gatherer removed.
     */
    public boolean stopGathering() {
        // Removal is attempted even when nothing was added, and true is returned in every case.
        Timer.getDefaultTimer().removeTimerListener(this, null);
        myTimerAdded = false;
        myGatherer = null;
        return true;
    }


    /* As our gatherer, send changes to data model to provider
     */
    public void managedObjectChange(ManagedObjectEvent change)
        throws RemoteException
    {
        // Wraps the single event in a one-element batch so both overloads share one path.
        ManagedObjectEvent[] changes = new ManagedObjectEvent[1];
        changes[0] = change;

        managedObjectChange(changes);
    }
    /*
     * As our gatherer, send changes to data model to provider.
     */
    public void managedObjectChange(ManagedObjectEvent[] changes)
    {
        // A null batch is dropped without forwarding; an empty array is still forwarded.
        if (changes != null) {
            // Gross debug
            if (myLogDataSent) {
                // Holding the System.err monitor keeps the lines of one batch together when other
                // threads lock it too.
                synchronized (System.err) {
                    System.err.println("LocalGatherEnvironment.managedObjectChange");
                    for (int i = 0; i < changes.length; ++i) {
                        ManagedObjectEvent aChange = changes[i];
                        String opString;
                        // Add is tested before delete, and an event reporting neither is labelled
                        // Change.
                        if (aChange.isReportingAdd()) {
                            opString = "Add";
                        } else if (aChange.isReportingDelete()) {
                            opString = "Delete";
                        } else {
                            opString = "Change";
                        }
                        if (aChange instanceof ManagedPropertyEvent) {
                            System.err.println("    " + opString + " properties:");
                            ManagedPropertyEvent mpChange = (ManagedPropertyEvent)aChange;
                            BaseManagedPropertyDef[] props =
                                mpChange.getProperties();
                            for (int j=0, jmax=props.length; j<jmax; j++) {
                                // Assumes each property in the event is a ManagedPropertyDef, or
                                // the cast throws.
                                System.err.println("      " +
                                    ((ManagedPropertyDef) props[j]).getName());
                            }
                        } else if (aChange instanceof ManagedSubObjectEvent) {
                            System.err.println("    " + opString + " subobjects:");
                            ManagedSubObjectEvent subObjectChange =
                                (ManagedSubObjectEvent)aChange;
                            BaseManagedObjectDef[] subObjects =
                                subObjectChange.getSubObjects();
                            for (int j=0, jmax=subObjects.length; j<jmax; j++) {
                                BaseManagedObjectDef subObject = subObjects[j];
                                String name = "";
                                // Named sub-objects print their display name, and a
                                // RemoteException leaves the name empty after printing the trace;
                                // other sub-objects print toString.
                                if (subObject instanceof NamedManagedObjectDef) {
                                    try {
                                        name = ((NamedManagedObjectDef) subObject).getInstanceDisplayName()
                                            .getLocalizedString();
                                    } catch (RemoteException ex) {
                                        ex.printStackTrace();
                                    }
                                } else {
                                    name = subObject.toString();
                                }
                                System.err.println("    "  + name);
                            }
                        } else if (aChange instanceof ManagedContentsEvent) {
                            System.err.println("    " + opString + " contents, class=" +
                                ((ManagedContentsEvent)aChange).getContents().getClass().getName());
                        }
                    }
                }
            }

            try {
                // Forwarded whether or not logging is on; startGathering must have run first. A
                // remote failure is printed and not rethrown.
                myGatherer.getListener().managedObjectChange(changes);
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
    }

    public boolean timerTrigger(TimerEvent e) {
        // Read once into a local so a concurrent stopGathering cannot null the field between the
        // check and the call.
        GathererDef gatherer = myGatherer;
        if (gatherer != null) {
            // Set gatherer to know we have more data
            gatherer.timerExpired(true);
            return true;
        } else {
            // A tick arriving after stopGathering cleared the gatherer is treated as an error and
            // throws.
            throw new RuntimeException("Implementation error, LocalGatherEnvironment still active");
        }
    }
}
