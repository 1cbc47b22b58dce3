package weblogic.common.managedobject;

import java.io.Serializable;

import weblogic.common.managedobject.internal.LocalGatherEnvironment;
import weblogic.common.managedobject.internal.T3GatherEnvironment;
import weblogic.kernel.Kernel;
import weblogic.rmi.RemoteException;

/**
 * Gathers changes of one managed object for a listener. Started by the object, it runs a gather
 * environment (the server's timer in a server, a local timer elsewhere) that calls
 * timerExpired(); the statistics found then, and the changes the object reports through
 * noteChange(), go to the listener through the environment.
 */
public abstract class BaseGatherer implements GathererDef, Serializable {
    private ManagedObjectListener listener;
    private int gatherInterval = 0;
    private transient BaseManagedObjectDef managedObject;
    private transient GatherEnvironmentDef environment;

    public BaseGatherer() {
    }

    public BaseGatherer(ManagedObjectListener listener) {
        this.listener = listener;
    }

    public BaseManagedObjectDef getManagedObject() {
        return managedObject;
    }

    public ManagedObjectListener getListener() {
        return listener;
    }

    public int getGatherInterval() {
        return gatherInterval;
    }

    public void setGatherInterval(int interval) {
        gatherInterval = interval;
    }

    public void startGathering(BaseManagedObjectDef mob, Object[] gatherObjs,
                               Object[] dontGatherObjs) throws CannotGatherException {
        managedObject = mob;
        if (environment == null) {
            environment = Kernel.isServer() ? (GatherEnvironmentDef) new T3GatherEnvironment()
                                            : (GatherEnvironmentDef) new LocalGatherEnvironment();
            environment.startGathering(this);
        }
    }

    public void stopGathering() {
        GatherEnvironmentDef env = environment;
        environment = null;
        if (env != null) env.stopGathering();
        managedObject = null;
    }

    public void noteChange(ManagedObjectEvent[] events) {
        if (events != null) deliver(processChange(events));
    }

    public void timerExpired(boolean newTimer) {
        deliver(getStatistics(newTimer));
    }

    public void environmentLost() {
        environment = null;
        managedObject = null;
    }

    /**
     * The changes found since the last call, or null for none.
     */
    protected abstract ManagedObjectEvent[] getStatistics(boolean forceGet);

    /**
     * The reported changes that the listener wants, or null for none.
     */
    protected ManagedObjectEvent[] processChange(ManagedObjectEvent[] events) {
        return events;
    }

    private void deliver(ManagedObjectEvent[] events) {
        if (events == null) return;
        try {
            if (environment != null) {
                environment.managedObjectChange(events);
            } else if (listener != null) {
                listener.managedObjectChange(events);
            }
        } catch (RemoteException e) {
            environmentLost();
        }
    }
}
