/*
 * When enabled by configuration, start() schedules a repeating trigger on the server's time
 * service, and each firing calls run(). run() reads the runtime's total and free memory and asks
 * the JDK platform object whether that is enough; only when the answer is no does it force a
 * collection and finalization. A shared balking lock makes a firing that overlaps a pass still in
 * progress return at once instead of queueing behind it. declareProperties registers the three
 * private properties that start() and run() read.
 */
package weblogic.t3.srvr;

import weblogic.common.internal.LogOutputStream;
import weblogic.platform.JDK;
import weblogic.t3.services.BooleanProperty;
import weblogic.t3.services.Config;
import weblogic.t3.services.ConfigurationException;
import weblogic.t3.services.IntegerProperty;
import weblogic.time.common.Schedulable;
import weblogic.time.common.TimeRepeat;
import weblogic.time.common.TimeServicesDef;
import weblogic.time.common.TimeTriggerException;
import weblogic.time.common.Triggerable;

/**
    Memory in the Virtual Machine is periodically checked
    and garbage collection is only run when the JDK reports
    that the available free space is insufficient.
    It defaults to off.
**/
public class MemoryManager {
	/**
	 * Shared by every run() call, so at most one collection pass is in progress at a time.
	 */
	private static final Lock lock = new Lock();

	private static final Runtime rt = Runtime.getRuntime();

	/**
	 * Wall-clock time in milliseconds of the last pass that completed; it stays 0 until one
	 * succeeds.
	 */
	private static long lastGc = 0;

	private static final LogOutputStream log =
		new LogOutputStream("MemoryManager");
	private static final MemoryManager mm = new MemoryManager();

	// There are some properties that control how this works.
	private static final BooleanProperty syncProp =
	  new BooleanProperty("weblogic.system.gc.enable",
	    "Specifies whether the WebLogic Server should run its own GC algorithm",
	    		    false);

	private static final BooleanProperty gcDebugProp =
	  new BooleanProperty("weblogic.debug.gc",
	    "Debugs the garbage collection scheduler", false);

	private static final IntegerProperty gcIntervalProp =
	  new IntegerProperty("weblogic.system.gc.intervalSecs",
	    "Sets the interval at which garbage collection is performed", 1,1,10);

	private MemoryManager() {}

	public static void declareProperties(Config config)
	throws ConfigurationException {
		// Each property is marked private before it is handed to the configuration.
		config.addProperty(syncProp.setPrivate(true));
		config.addProperty(gcDebugProp.setPrivate(true));
		config.addProperty(gcIntervalProp.setPrivate(true));
	}

	/**
	 * Nothing is scheduled unless the enable property is true; each call that passes this check
	 * schedules its own trigger.
	 */
	public static synchronized void start() {
		if (syncProp.getValue()) {
			int value = gcIntervalProp.getValue();

			if (gcDebugProp.getValue())
				log.info("GC interval: " + value);

			TimeServicesDef def = T3Srvr.getT3Srvr().getT3Services().time();

			try {
				// The interval is configured in seconds and TimeRepeat takes milliseconds, so a
				// value of 5 gives a repeat of 5000.
				def.getScheduledTrigger(
				  new TimeRepeat(value * 1000), new MemoryTrigger()).schedule();
			} catch (TimeTriggerException e) {
				// A scheduling failure becomes an unchecked error, so start() declares no checked
				// exception.
				throw new weblogic.utils.AssertionError
				  ("Could not schedule GC trigger");
			}
		}
	}

	public static void run() {
		// If another pass holds the lock, this firing is skipped rather than queued.
		if (!lock.balkingLock())
			return;

		try {
			long totalMemory = rt.totalMemory();
			long freeMemory = rt.freeMemory();

			// checkMemory answering true means memory is sufficient, so a collection runs only on
			// false.
			boolean sysGCneeded = !JDK.getJDK().checkMemory(
			  freeMemory, totalMemory);

			if (sysGCneeded) {
				try {
					if (gcDebugProp.getValue()) {
						log.info("Running garbage collection - free: "
						  + freeMemory + " total: " + totalMemory +
						  " (" + freeMemory * 100 / totalMemory + "% free)");
					}

					rt.gc();
					rt.runFinalization();
					lastGc = System.currentTimeMillis();
				} catch (Throwable t) {
					log.error("Garbage collection pass failed: ", t);

					// ThreadDeath is rethrown so a thread stop still takes effect. Any other
					// failure is only logged, so later triggers keep running.
					if (t instanceof ThreadDeath)
						throw (ThreadDeath)t;
				}
			}
		} finally {
			// Releasing in finally keeps one failed pass from leaving the lock set, which would
			// make every later run() balk.
			lock.unlock();
		}
	}

	public static long getFreeMemory() {
		return rt.freeMemory();
	}

	public static long getTotalMemory() {
		return rt.totalMemory();
	}

	/**
	 * Adapts the time service's callback to a plain call of run(); the Schedulable argument is not
	 * used.
	 */
	private static class MemoryTrigger implements Triggerable {
		public void trigger(Schedulable sch) {
			// Run through the garbage collection process.
			MemoryManager.run();
		}
	}

	/**
	 * A non-reentrant flag lock that callers can either skip past or wait on.
	 */
	private static class Lock {
		private volatile boolean locked = false;

		/**
		 * Test-and-set under the monitor, so two callers can never both get true.
		 */
		public synchronized boolean balkingLock() {
			if (locked) {
				return false;
			} else {
				locked = true;
				return true;
			}
		}

		/**
		 * Waits until the flag clears. Interrupts are ignored, so the loop only ends once the flag
		 * has been cleared by unlock().
		 */
		public synchronized void blockingLock() {
			while (locked) {
				try {
					wait();
				} catch (InterruptedException e) {
				}
			}

			locked = true;
		}

		public synchronized void unlock() {
			locked = false;

			// Wakes one thread waiting in blockingLock; balkingLock callers never wait.
			notify();
		}

		public boolean isLocked() {
			return locked;
		}
	}
}
