/*
 * Client-side distributed garbage collection: a singleton schedules itself to fire 100 ms short of
 * the heartbeat period. Each firing optionally calls System.gc(), has DGCClientHelper mark
 * references, and queues each group of reference counters it returns as a HeartBeat request on the
 * kernel's execute threads. A HeartBeat binds a DGC server stub to the hosting JVM and sends the
 * group's object ids in one renewLease call. declareProperties must run before the singleton is
 * built, because the constructor reads both property definitions it assigns.
 */
package weblogic.rmi.internal;

import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

import weblogic.common.internal.LogOutputStream;
import weblogic.kernel.ExecuteRequest;
import weblogic.kernel.ExecuteThread;
import weblogic.kernel.Kernel;
import weblogic.rjvm.HeartbeatMonitor;
import weblogic.rjvm.JVMID;
import weblogic.rjvm.RJVM;
import weblogic.rjvm.RJVMManager;
import weblogic.rmi.extensions.InitialReferenceConstants;
import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.Stub;
import weblogic.t3.services.BooleanPropertyDef;
import weblogic.t3.services.ConfigDef;
import weblogic.t3.services.ConfigurationException;
import weblogic.time.common.Schedulable;
import weblogic.time.common.ScheduledTriggerDef;
import weblogic.time.common.TimeTriggerException;
import weblogic.time.common.Triggerable;
import weblogic.time.common.internal.ScheduledTrigger;
import weblogic.time.common.internal.TimeEventGenerator;
import weblogic.utils.Debug;

public class DGCClientImpl implements Schedulable, Triggerable {
    private static final boolean debug = false;
    private static final boolean verbose = false;

    public static final String LOG_ENROLLMENTS_PROP = "weblogic.rmi.dgc.logEnrollments";
    /**
     * Assigned only by declareProperties; the constructor copies its value into logging once, so
     * the instance keeps whatever value the property had at construction.
     */
    private static BooleanPropertyDef logEnrollmentsProp;

    private boolean doSysGc;
    public static final String DO_GC_PROP = "weblogic.rmi.dgc.callSystemGC";
    private static BooleanPropertyDef doSystemGC;

    protected static volatile LogOutputStream log;
    private boolean logging;

    private ScheduledTriggerDef trigger;

    private static volatile DGCClientImpl theDGCClientImpl = null;

    private int periodLengthMillis;


    public static void declareProperties(ConfigDef configDef)
        throws ConfigurationException {

        doSystemGC = Kernel.getBooleanProperty(DO_GC_PROP,
        "Whether or not distributed garbage collection will also call System.gc().",
            false
            );
        configDef.addProperty (doSystemGC);

        logEnrollmentsProp = Kernel.getBooleanProperty(LOG_ENROLLMENTS_PROP,
            "Log each de/enroll of remote objects.",
            false
            );
        logEnrollmentsProp.setPrivate(true);
        configDef.addProperty (logEnrollmentsProp);
    }

    static Class dgcClientImplClass; // lazily resolved class object, used as the lock for lazy initialization

    public static LogOutputStream getLog() {
        if (log == null) {
            // Double-checked locking on the class object; log is volatile so a thread that sees it
            // non-null also sees the finished stream.
            synchronized ((dgcClientImplClass != null) ? dgcClientImplClass : (dgcClientImplClass = classForName("weblogic.rmi.internal.DGCClientImpl"))) {
                if (log == null) {
                    log = new LogOutputStream("DGCClient");
                }
            }
        }
        return log;
    }

    public static final void initialize() {
        getDGCClientImpl();
    }

    public static final DGCClientImpl getDGCClientImpl() {
        if (theDGCClientImpl == null) {
            // Locks the same monitor as getLog, so the two lazy initializations never run
            // concurrently.
            synchronized ((dgcClientImplClass != null) ? dgcClientImplClass : (dgcClientImplClass = classForName("weblogic.rmi.internal.DGCClientImpl"))) {
                if (theDGCClientImpl == null) {
                    theDGCClientImpl = new DGCClientImpl();
                }
            }
        }
        return theDGCClientImpl;
    }

    private DGCClientImpl() {
        // With a 10000 ms heartbeat period this gives 9900 ms, so each renewal is scheduled a
        // little before a full period passes.
        periodLengthMillis = HeartbeatMonitor.periodLengthMillisNoDisable() - 100;

        logging = logEnrollmentsProp.getValue();
        doSysGc = doSystemGC.getValue();

        // This object serves as both the Schedulable, which supplies the next fire time, and the
        // Triggerable, which does the work.
        trigger = new ScheduledTrigger(this, this, TimeEventGenerator.getOne());
        try {
            trigger.schedule();
        } catch (TimeTriggerException e) {
            // The constructor still completes and the instance is still published, but no lease
            // renewals will ever be sent.
            getLog().error("Trigger exception: the DGC client will not emit reference info for this JVM", e);
        }
        theDGCClientImpl = this;
    }

    // time to trigger the next heartbeat (a heartbeat cycle)
    public long schedule(long currentTimeMillis) {
        // For example, at 1000000 ms with a 9900 ms period the next firing is at 1009900.
        return currentTimeMillis + periodLengthMillis;
    }

    // this is the heart of it, the heartbeat
    public void trigger(Schedulable trigger) {
        try {
            if (doSysGc) {
                System.gc();
            }
            mark();
        } catch (Exception e) {
            getLog().error("Could not mark references", e);
        }
    }

    private void mark() {
        DGCClientHelper.mark();

        Vector heartBeats = DGCClientHelper.getHeartBeats();
        // No groups means no requests are queued this cycle.
        if (heartBeats.size()==0) return;

        for (Enumeration oidsEnum = heartBeats.elements();
                oidsEnum.hasMoreElements();) {

          // HeartBeat takes the host JVM from the first counter, so each inner vector must be
          // non-empty and hold counters for a single JVM.
          Vector oids = (Vector) oidsEnum.nextElement();
          HeartBeat heart = new HeartBeat(oids);
          // Each group becomes its own request, so the remote calls for different hosts do not run
          // on the triggering thread.
          Kernel.getExecuteThreadManager().execute(heart);
        }
    }

    private void dump(Vector keys) {
        Debug.say("acking "+keys.size()+" refs");
        if (keys.size()>0) {
            int len=keys.size();
            for (int i=0; i<len; i++) {
                DGCReferenceCounter dg = (DGCReferenceCounter)keys.elementAt(i);
                System.out.print(" "+dg.getOID());
            }
            System.out.println();
        }
    }

    /**
     * Turns the checked ClassNotFoundException into an Error so the lookup can sit inside a
     * synchronized expression.
     */
    static Class classForName(String className) {
        try {
          return Class.forName(className);
        } catch (ClassNotFoundException e) {
          throw new NoClassDefFoundError(e.getMessage());
        }
    }


    class HeartBeat implements ExecuteRequest, InitialReferenceConstants {
        Vector acks;
        HeartBeat(Vector acks) {
          this.acks = acks;
        }

        public void execute(ExecuteThread et) throws Exception {

          // Throws if the group is empty; every id in the group is sent to this one JVM.
          JVMID key = ((DGCReferenceCounter) acks.elementAt(0)).getJVMID();
          if (debug) {
              System.err.println(new Date().toString()
                      + " HeartBeat ************ renew lease for "
                      + acks.size()
                      + " objects hosted by " + key);
          }
          // The stub is created reflectively and pointed at the well-known DGC server id on the
          // host JVM.
          LeasedRemoteRef rr = new LeasedRemoteRef(DGC_SERVER_ID,key);
          Stub dgcC = (Stub)
          Class.forName("weblogic.rmi.internal.DGCServer_WLStub").newInstance();
          Stub.setRemoteObjectReference(dgcC, rr);
          RJVM rjvm = RJVMManager.getRJVMManager().find(key);
          // Only a known, live RJVM is contacted; otherwise nothing is sent and the references are
          // only reported as in jeopardy.
          if (rjvm !=null && !rjvm.isDead()) {
            if (debug) {
              System.out.println("HeartBeat.execute("+acks.size()+")");
            }
            if (debug) {
              for (int j=0; j<acks.size(); j++) {
                System.out.println("acks["+j+"]="+acks.elementAt(j));
              }
            }

            int ids[] = new int[acks.size()];
            int isize=acks.size();
            for (int i=0;i<isize; i++) {
              DGCReferenceCounter dgcrc = (DGCReferenceCounter) acks.elementAt(i);
              ids[i] = dgcrc.getOID();
              // Clears the renewed flag on counters that have it set; every id goes into the
              // request whether or not its flag was set.
              if (dgcrc.leaseRenewed()) {
                dgcrc.renewLease(false);
              }
            }
            try {
              ((DGCServer)dgcC).renewLease(ids);
              if (logging) {
                  getLog().info("Renewed lease for "+
                      ids.length +
                      " objects hosted by " + key);
              }
            } catch (RemoteRuntimeException rre) {
              getLog().info("DGC client failed to renew lease for "+
                            ids.length +
                            " object to server " + key);
            }
          } else {
            getLog().info("No connection available to " +
                          key + ":  " +
                          acks.size() +
                          " references are in jeopardy.");
          }
        }
    }
}
