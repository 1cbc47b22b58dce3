package weblogic.common.managedobject.internal;

import java.io.Serializable;

import weblogic.common.ParamSet;
import weblogic.common.ParamSetException;
import weblogic.common.T3ServicesDef;
import weblogic.common.managedobject.BaseManagedObjectDef;
import weblogic.common.managedobject.BaseManagedPropertyDef;
import weblogic.common.managedobject.CannotGatherException;
import weblogic.common.managedobject.GatherEnvironmentDef;
import weblogic.common.managedobject.GathererDef;
import weblogic.common.managedobject.ManagedContentsEvent;
import weblogic.common.managedobject.ManagedObjectEvent;
import weblogic.common.managedobject.ManagedObjectListener;
import weblogic.common.managedobject.ManagedPropertyDef;
import weblogic.common.managedobject.ManagedPropertyEvent;
import weblogic.common.managedobject.ManagedSubObjectEvent;
import weblogic.common.managedobject.NamedManagedObjectDef;
import weblogic.event.actions.Action;
import weblogic.event.actions.ActionDef;
import weblogic.event.common.EventGenerationException;
import weblogic.event.common.EventMessageDef;
import weblogic.event.common.EventRegistrationDef;
import weblogic.event.common.EventRegistrationException;
import weblogic.event.evaluators.Evaluate;
import weblogic.event.server.EventMessage;
import weblogic.kernel.ExecuteThread;
import weblogic.rjvm.PeerGoneEvent;
import weblogic.rjvm.PeerGoneListener;
import weblogic.rmi.RemoteException;
import weblogic.rmi.extensions.RemoteObjectHelperFactory;
import weblogic.t3.srvr.T3Srvr;
import weblogic.time.common.Schedulable;
import weblogic.time.common.ScheduledTriggerDef;
import weblogic.time.common.TimeRepeat;
import weblogic.time.common.TimeServicesDef;
import weblogic.time.common.TimeTriggerException;
import weblogic.time.common.Triggerable;

/**
 * Provide a gather mechanism using standard T3 services
 *
 *
 * @see weblogic.common.managedobject.GatherEnvironmentDef
 */
public class T3GatherEnvironment implements GatherEnvironmentDef, Serializable, Triggerable, PeerGoneListener, ActionDef
{
    // five flags that dump assorted bits of tracing information and control
    // the various testing of the public api.
    //
    private final static boolean debug = false; // tracing
    private final static boolean verify = true;
    private final static boolean debugVerify = true; // tracing + verification
    private final static boolean verbose = false; // all traffic
    private final static boolean myLogTraffic = false;

    // a T3 ServicesDef, not actually that, but one supporting the
    // TimeServicesDef interface, used in server side to get a
    // scheduled trigger to manage the gather interval
    //
    private static TimeServicesDef myTimeServices = null;
    private static final boolean myUsingT3Events = true; // event services

    // possible values for myClientRegStatus
    //
    private static final int IDLE = 1;
    private static final int BUSY = 2;
    private static final int CANCEL = 3;

    // our private link to the gatherer, set here
    // for the (lifetime of the) of the gather, is
    // supplied to us by the ManagedObject in startGathering,
    // cleared out in stopGathering
    //
    private transient GathererDef myGatherer = null;

    // the event name for our gather, this is set at construction time
    // and used client side for the event registration
    //
    private String myEventName = null;

    // true for an environment constructed with an event name,
    // that is, one used on the client side
    transient private boolean myClientSide;

    /**
     * The flag is transient, so it is not written when this environment is serialized.
     */
    private boolean isClientSide()
    {
        return myClientSide;
    }

    // events are always forwarded through the T3 event services
    private boolean isUsingT3Events()
    {
        return true; 
    }

    public String private_getEventName()
    {
        return myEventName;
    }

    // a TriggerDef that we store our server side timer in,
    // so that we can ask to not be called back
    transient private ScheduledTriggerDef myTimeReg;

    // true when and only when we are executing the
    // trigger method used in server side timer managment.
    //
    transient private boolean myTriggerInProcess;

    // our private link to the services def (host vm) of the
    // stub for this (lifetime of this) gather.  This is used
    // client side to talk to our event services, it is
    // not used server side
    //
    transient private T3ServicesDef myServices;

    // the client side event registration that we will forward events
    // on.  This field is only valid in the client vm.
    transient private EventRegistrationDef myClientReg;

    // this handles the startGathering / stopGathering vs finally clause in
    // register to try and make sure myClientReg goes to null
    transient private int myClientRegStatus;

    public T3GatherEnvironment()
    {
        // may get changed to a real guy in startGathering
        // if we are on the client side but use event services.
        //
        myServices = null;

        // fields that only get set client side
        //
        myClientSide = false;
        // IDLE means neither startGathering nor stopGathering holds the client registration.
        myClientRegStatus = IDLE;
    }

    /**
     * Supplying an event name is what makes an environment client side.
     */
    public T3GatherEnvironment(String eventName)
    {
        this();
        myEventName = eventName;
        myClientSide = true;
    }

    /**
     * Get the environment ready to gather for the gatherer.
     * The exact meaning of this will be environment dependent.
     *
     * On the client side this registers for the gather's event
     * with the event services; on the server side it schedules
     * a timer for the gather interval and listens for the peer
     * going away.
     *
     * It is the gatherers responsibility to track the registrations
     * and call here to stop the gather.
     */
    public void startGathering(GathererDef gatherer) throws CannotGatherException
    {
        // it had better not be null!
        //
        myGatherer = gatherer;

        if (myGatherer == null)
        {
            throw new RuntimeException("Gatherer is null in startGathering"); // internal error
        }

        if (isClientSide())
        {
            // we will need the host vms services
            // if we are using event services to
            // subscribe to events.
            //
            if (myServices == null && isUsingT3Events())
            {
                BaseManagedObjectDef mo = gatherer.getManagedObject();

                // it could be not a stub
                if (RemoteObjectHelperFactory.instanceOfStub(mo))
                {
                    try
                    {
                        myServices = (T3ServicesDef) RemoteObjectHelperFactory.getRemoteObjectHelper(mo)
                            .getRemoteVM().getT3Services();
                    }
                    catch (RemoteException e)
                    {
                        throw new CannotGatherException(
                            "ServiceUnavaiable",
                            "Cannot get services stub",
                            null);
                    }
                }
                else
                {
                    throw new CannotGatherException(
                        "ServiceUnavaiable",
                        "Cannot get services stub",
                        null);
                }
            }

            EventRegistrationDef client_reg;

            try
            {
                // at this time, there are no event filters
                //
                client_reg =
                    myServices.events().getEventRegistration(
                        myEventName,
                        new Evaluate("weblogic.event.evaluators.EvaluateTrue"),
                        new Action(this));
            }
            catch (EventRegistrationException e)
            {
                e.printStackTrace();

                throw new CannotGatherException(
                    "CannotRegister",
                    "Cannot register for event {0}",
                    new Object[] { (Object) myEventName });
            }

            // check the status before registering, the network
            // call itself stays outside the synchronized block
            int state;
            // Claim the registration slot only when neither a start nor a stop holds it. If a
            // stopGathering already holds it, this start skips registering altogether and
            // myClientReg is left unchanged.
            synchronized (this)
            {
                state = myClientRegStatus;
                if (state == IDLE)
                {
                    myClientRegStatus = BUSY;
                }
            }

            if (state == IDLE)
            {
                myClientReg = client_reg;

                try
                {
                    client_reg.register();
                }
                catch (EventRegistrationException e)
                {
                    e.printStackTrace();

                    throw new CannotGatherException(
                        "CannotRegister",
                        "Cannot register for event {0}",
                        new Object[] { (Object) myEventName });
                }
                finally
                {
                    // A stopGathering that ran during register() found BUSY and set CANCEL without
                    // unregistering, so the cancel is finished here: the reference is dropped and
                    // the registration is undone below. The status returns to IDLE even when
                    // register() threw.
                    synchronized (this)
                    {
                        if (myClientRegStatus == CANCEL)
                        {
                            myClientReg = null;
                            state = CANCEL;
                        }
                        myClientRegStatus = IDLE;
                    }
                }

                // stopGathering was called while we were registering
                if (state == CANCEL)
                {
                    // A failure here is ignored because the gather is already being stopped.
                    try
                    {
                        client_reg.unregister();
                    }
                    catch (EventRegistrationException e)
                    {
                    }
                }
            }
        }
        else
        {
            // schedule a repeating timer for the gather interval,
            // an interval of 0 means no timer
            //
            int interval = myGatherer.getGatherInterval();

            // An interval of 0 schedules no timer; only a nonzero interval makes trigger() run.
            if (interval != 0)
            {
                // Static, so the time services are fetched once and shared by all environments in
                // this VM.
                if (myTimeServices == null)
                {
                    myTimeServices = T3Srvr.getT3Srvr().getT3Services().time();
                }

                try
                {
                    myTimeReg = myTimeServices.getScheduledTrigger(new TimeRepeat(interval), this);
                    myTimeReg.schedule();
                }
                catch (TimeTriggerException e)
                {
                    throw new CannotGatherException(
                        "CannotRegisterTimer",
                        "Cannot register timer trigger",
                        null);
                }
            }

            // The peer-gone listener goes on the remote VM served by the current ExecuteThread,
            // that is, the caller of startGathering. On any other thread the call is only logged
            // and no listener is added.
            Thread cthread = Thread.currentThread();

            if (cthread instanceof ExecuteThread)
            {
                ((ExecuteThread) cthread).getRJVM().addPeerGoneListener(this);
            }
            else
            {
                System.err.println(
                    "  thread not an ExecuteThread, class=" + cthread.getClass().getName());
            }
        }
    }

    /**
     * Called by the gatherer to stop the gathering of events, the
     * client may unregister interest from the events, and on the server
     * side it may have to unregister from the timer.   Either way,
     * its not our job to sort it out, we are being just told to quit.
     */
    public boolean stopGathering()
    {
        // This is false only when the unregister or the timer cancel threw.
        boolean success = true;
        if (isClientSide())
        {
            EventRegistrationDef client_reg;
            int state;
            // This mirrors the handshake in startGathering. It takes the slot when IDLE; otherwise
            // it marks CANCEL so the start in progress undoes its own registration in its finally
            // block. In that case this call returns true without unregistering anything itself.
            synchronized (this)
            {
                state = myClientRegStatus;
                client_reg = myClientReg;
                if (state == IDLE)
                {
                    myClientRegStatus = BUSY;
                }
                else
                {
                    myClientRegStatus = CANCEL;
                }
            }

            if (state == IDLE)
            {
                if (client_reg != null)
                {
                    try
                    {
                        client_reg.unregister();
                    }
                    catch (EventRegistrationException e)
                    {
                        // this can throw an exception if
                        // the register is not already registered.
                        //
                        success = false;
                    }
                }
                // Cleared even when unregister failed, so a later stop does not try it again.
                myClientReg = null;
                synchronized (this)
                {
                    myClientRegStatus = IDLE;
                }
            }
        }
        else
        {
            // server side implementation of stopGather
            // just turnoff time service.  Knocking out the
            // time reg will not hurt if called twice.
            //
            success = turnOffServerTimer();
        }

        // Done after either branch. The callbacks copy myGatherer to a local and test the copy, so
        // they see either the old gatherer or null.
        myGatherer = null;

        return success;
    }

    private boolean turnOffServerTimer()
    {
        boolean success = true;

        // myTimeReg is cleared only after a successful cancel. A second call is then a no-op,
        // while a failed cancel leaves it set for a later try.
        if (myTimeReg != null)
        {
            try
            {
                myTimeReg.cancel();
                myTimeReg = null;
            }
            catch (TimeTriggerException e)
            {
                // if it has already been turned off, telling
                // it to turn off again is not big deal.
                //
                success = false;
            }
        }

        return success;
    }

    public void managedObjectChange(ManagedObjectEvent event) throws RemoteException
    {
        // A single event takes the same path as a one-element array.
        ManagedObjectEvent[] event_array = new ManagedObjectEvent[1];
        event_array[0] = event;

        managedObjectChange(event_array);
    }

    /**
     * Sometimes we get a couple of events back, maybe even an add
     * and a delete for something we saw appear and disappear in
     * a gather interval
     */
    public void managedObjectChange(ManagedObjectEvent[] events)
    {
        if (events != null)
        {
            // capture the pointer so we don't trip over a
            // racing gatherer that is simultaneously in
            // stopGathering() and setting the pointer to
            // null.
            //
            GathererDef gatherer = myGatherer; // local copy

            ManagedObjectListener listener = (gatherer != null) ? gatherer.getListener() : null;

            // Without a listener on the gatherer, the events are posted as an event message under
            // myEventName. The parameter name must match the one read back in action().
            if (listener == null)
            {
                ParamSet params = new ParamSet();
                try
                {
                    params.setParam("ManagedObjectEvents", events);
                }
                catch (ParamSetException e)
                {
                    e.printStackTrace();
                    return;
                }

                EventMessageDef message = new EventMessage(myEventName, params);

                try
                {
                    message.submit();
                }
                catch (EventGenerationException e)
                {
                    // we don't want to force an exception packet
                    // back to a callback generated by event service,
                    // we just dump a stack trace
                    e.printStackTrace();
                    return;
                }
            }
            else
            {
                // A listener on the gatherer gets the events directly, without going through event
                // services.
                try
                {
                    listener.managedObjectChange(events);
                }
                catch (RemoteException e)
                {
                    // this is a pass though case.  The user's listener
                    // is throwing this exception.
                    //
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * called on the server side only, when the timer for the
     * gather interval goes off.
     */
    public void trigger(Schedulable sched)
    {
        // Re-entry guard: a trigger that fires while the previous one is still inside timerExpired
        // is dropped, not queued.
        boolean myRecursiveTrigger = false;
        synchronized (this)
        {
            myRecursiveTrigger = myTriggerInProcess;
            if (myTriggerInProcess == false)
            {
                myTriggerInProcess = true;
            }
        }

        if (myRecursiveTrigger == false)
        {
            try
            {
                GathererDef gatherer = myGatherer;
                if (gatherer != null)
                {
                    gatherer.timerExpired(true);
                }
                else
                {
                    // A timer firing after myGatherer was cleared is treated as an internal error.
                    throw new RuntimeException("Implementation error, T3GatherEnvironment still active");
                }
            }
            finally
            {
                // Reset under the lock; only the trigger that set the flag clears it.
                synchronized (this)
                {
                    myTriggerInProcess = false;
                }
            }
        }
    }

    // nothing to do for these ActionDef calls
    public void registerInit(ParamSet params)
    {
    }

    /**
     * Ignored; on the client side the services come from the managed object's stub in
     * startGathering.
     */
    public void setServices(T3ServicesDef services)
    {
    }

    /**
     * Implementing ActionDef allows us to get the
     * actual events strait from event services
     */
    public void action(EventMessageDef eventMsg)
    {
        GathererDef gatherer = myGatherer; // cache it
        if (gatherer != null)
        {
            ManagedObjectEvent[] mo_event = null;
            ParamSet params = eventMsg.getParameters();

            // Only startGathering on the client side registers this object as the Action, and that
            // side is reached only by environments built with an event name.
            synchronized (myEventName)
            {
                try
                {
                    // Reads the array that managedObjectChange posted under the same parameter
                    // name. A failed lookup leaves null, which is reported below.
                    mo_event = (ManagedObjectEvent[]) params.getParam("ManagedObjectEvents").asObject();
                }
                catch (ParamSetException e)
                {
                    e.printStackTrace();
                    mo_event = null;
                }
            }

            if (mo_event != null)
            {
                try
                {
                    gatherer.getListener().managedObjectChange(mo_event);
                }
                catch (RemoteException e)
                {
                    // this is a pass though case.  The user's listener
                    // is throwing this exception.
                    //
                    e.printStackTrace();
                }
            }
            else
            {
                System.err.println("T3GatherEnvironment.action, event in msg was null");
                System.err.println("  mo=" + gatherer.getManagedObject());
            }
        }
    }

    /**
     * dumps the ManagedObjectEvent[] to System.err
     */
    private void logTraffic(ManagedObjectEvent[] evts)
    {
        // Holding System.err keeps a dump from interleaving with other writers that also lock it.
        synchronized (System.err)
        {
            System.err.println("T3GatherEnvironment.logTraffic");
            System.err.println("  myEventName=" + myEventName);
            System.err.println("  mo=" + myGatherer.getManagedObject());
            System.err.println("  nEvents=" + evts.length);

            for (int i = 0; i < evts.length; i++)
            {
                ManagedObjectEvent mo_evt = evts[i];

                String actionString;
                // An event that reports neither add nor delete is logged as a change.
                if (mo_evt.isReportingAdd())
                {
                    actionString = "Add ";
                }
                else if (mo_evt.isReportingDelete())
                {
                    actionString = "Delete ";
                }
                else
                {
                    actionString = "Change ";
                }

                if (mo_evt instanceof ManagedPropertyEvent)
                {
                    BaseManagedPropertyDef[] a_props = ((ManagedPropertyEvent) mo_evt).getProperties();

                    int a_count = a_props.length;

                    System.err.println("  " + actionString + a_count + " properties:");

                    for (int j = 0; j < a_count; j++)
                    {
                        System.err.println("    " + ((ManagedPropertyDef) a_props[j]).getName());
                    }
                }
                else if (mo_evt instanceof ManagedSubObjectEvent)
                {
                    BaseManagedObjectDef[] a_subobjs = ((ManagedSubObjectEvent) mo_evt).getSubObjects();
                    int a_count = a_subobjs.length;

                    System.err.println("  " + actionString + a_count + " subobjects:");

                    for (int j = 0; j < a_count; j++)
                    {
                        BaseManagedObjectDef a_subobj = a_subobjs[j];

                        String a_displayName;
                        if (a_subobj instanceof NamedManagedObjectDef)
                        {
                            try
                            {
                                a_displayName =
                                    ((NamedManagedObjectDef) a_subobj)
                                        .getInstanceDisplayName()
                                        .getLocalizedString();
                            }
                            catch (RemoteException e)
                            {
                                e.printStackTrace();
                                // A remote failure leaves the name empty so the dump can continue.
                                a_displayName = "";
                            }
                        }
                        else
                        {
                            a_displayName = a_subobj.toString();
                        }

                        System.err.println("  ref:" + a_subobj);
                        System.err.println("  name:" + a_displayName);
                    }
                }
                else if (mo_evt instanceof ManagedContentsEvent)
                {
                    Object a_contents = ((ManagedContentsEvent) mo_evt).getContents();
                    System.err.println("  " + actionString + " contents of type:" + a_contents.getClass().getName());
                }
            }
        }
    }

    public void dumpId()
    {
        System.err.println("  this=" + this);
        System.err.println("  myEventName=" + myEventName);
        System.err.println("  myTimeReg=" + myTimeReg);
    }

    /**
     * Called when the peer goes away: the server side timer is
     * turned off and the gatherer is told its environment is lost.
     */
    public void peerGone(PeerGoneEvent event)
    {
        // On the server side the timer is stopped before the gatherer is told of the loss.
        // myGatherer is not cleared here.
        if (!isClientSide())
        {
            turnOffServerTimer();
        }

        GathererDef gatherer = myGatherer; // cache it
        if (gatherer != null)
        {
            gatherer.environmentLost();
        }
    }
}
