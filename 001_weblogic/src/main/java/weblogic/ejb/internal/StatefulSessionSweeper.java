package weblogic.ejb.internal;

import java.io.File;

import weblogic.logging.LogOutputStream;
import weblogic.t3.srvr.T3Srvr;
import weblogic.time.common.Schedulable;
import weblogic.time.common.ScheduledTriggerDef;
import weblogic.time.common.TimeTriggerException;
import weblogic.time.common.Triggerable;
import weblogic.utils.StackTraceUtils;

/**
 * Deletes files in storeDir whose modification time is more than idleTimeoutMS away from the
 * current time.
 */
final class StatefulSessionSweeper implements Triggerable,Schedulable
{
    private static final boolean debug   = false;
    private static final boolean verbose = false;

    private final long     idleTimeoutMS;
    private final File     storeDir;

    StatefulSessionSweeper(long idleTimeoutMS, 
           File storeDir, LogOutputStream logfile)
    {
        this.idleTimeoutMS = idleTimeoutMS;
        this.storeDir      = storeDir;

                try {
            // With a zero timeout nothing is scheduled, so trigger never runs and no files are
            // swept by this object.
            if (idleTimeoutMS == 0)
               // We will passivate immediately so no sweeper 
               // is needed.
               return;

            ScheduledTriggerDef trigger = 
                T3Srvr.getT3Srvr().getT3Services().time().getScheduledTrigger(this, this);
	    
	    trigger.setDaemon(true);	    

            trigger.schedule();
        } catch (TimeTriggerException ex) {
            // Setup errors are only logged; the sweeper then never runs.
            logfile.info("error in setup for StatefulEJBCache:\n "+
                StackTraceUtils.throwable2StackTrace(ex));
        }
    }

    /**
     * Computes the next time for a schedule to fire.
     */
    public long schedule(long currentTime)
    {
        // Each run schedules the next one idleTimeoutMS later; for example, 600000 fires every ten
        // minutes.
        return currentTime + idleTimeoutMS;
    }

    /**
     * Allow scheduler to trigger any time based job.  Contains
     * function body that is invoked following scheduler event.
     */
    public void trigger(Schedulable s)
    {
        // iterate over all of the files in the directory, comparing
        // their last modified times, and deleting if there is a 
        // difference suggesting an idle beyond the timeout period
        // of the bean they represent
        String[] fileList = storeDir.list();
        long currentTime = System.currentTimeMillis();

        // fileList will be null if the storeDir doesn't exist.
        if(null != fileList) {
            for(int i = 0; i < fileList.length; i++) {
                File f = new File(storeDir, fileList[i]);
                // Because of Math.abs, files dated further in the future than the timeout are
                // deleted too. A failed delete is ignored and retried on the next run.
                if (Math.abs(f.lastModified() - currentTime) > idleTimeoutMS) {
                    f.delete();
                }
            }
        }
    }
}
