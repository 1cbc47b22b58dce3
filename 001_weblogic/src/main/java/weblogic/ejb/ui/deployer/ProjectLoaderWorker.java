/*
 * Runs queued work units on a low-priority background thread, calling each unit's ProjectLoader
 * with its source. Any Throwable is reported to the DeployerFrame, and the worker dialog is
 * stopped after every unit. doWork starts the thread and cancel stops it. The thread reads
 * workUnitVector directly and clears loaderThread when it finishes, so both are shared between the
 * caller and the loader thread.
 */
package weblogic.ejb.ui.deployer;

import java.text.NumberFormat;
import java.util.Enumeration;
import java.util.Vector;

import weblogic.ejb.ui.common.DebugManager;

//
// Class which performs work associated with loading a Project in its own
// thread.
//
public class ProjectLoaderWorker implements Worker {

    private static final boolean debug = 
	DebugManager.get("ProjectLoaderWorker.debug");
    private DeployerFrame deployerFrame;
    private Vector workUnitVector = new Vector();
    private LoaderThread loaderThread;

    public ProjectLoaderWorker(DeployerFrame deployerFrame) {
	this.deployerFrame = deployerFrame;
    }

    public ProjectLoaderWorker(DeployerFrame deployerFrame, 
			       WorkUnit workUnit) {
	this(deployerFrame);
	workUnitVector.addElement(workUnit);
    }

    public void addWorkUnit(WorkUnit workUnit) {
	workUnitVector.addElement(workUnit);
    }

    /**
     * Drops any queued units so only this one runs.
     */
    public void setWorkUnit(WorkUnit workUnit) {
	workUnitVector.setSize(0);
	workUnitVector.addElement(workUnit);
    }

    public boolean hasWork() {
	if (workUnitVector.size() > 0) {
	    return true;
	} else {
	    return false;
	}
    }

    private void load() {
	loaderThread = new LoaderThread(this);
	loaderThread.start();
    }

    private void reportMemory() {
	Runtime runtime = Runtime.getRuntime();
	NumberFormat numberFormat = NumberFormat.getInstance();
	String message = numberFormat.format(runtime.totalMemory()) + 
	    " total memory; "+ 
	    numberFormat.format(runtime.freeMemory()) + 
	    " free";
	deployerFrame.appendMessage(message);
    }

    public String getTitle() { 
	return "Loading "; 
    }

    public void doWork() { 
	load(); 
    }

    /**
     * The field is copied first so the null check and the lock use one object even if run clears
     * loaderThread meanwhile; the field is checked again inside the lock before stopping.
     */
    public void cancel() {
	LoaderThread thread = loaderThread;
	if (thread != null) {
	    synchronized(thread) {
		if (loaderThread != null) {
		    thread.stop();
		    loaderThread = null;
		}
	    }
	}
	if (debug) System.out.println("ProjectLoader canceled.");
    }

    static class LoaderThread extends Thread {

	private ProjectLoaderWorker worker;

	LoaderThread(ProjectLoaderWorker worker) {
	    this.worker = worker;
	    setPriority(Thread.MIN_PRIORITY);
	}

	/**
	 * A failing unit does not stop the rest: each Throwable is reported and the next unit still
	 * loads. The memory report runs when debug is on or the deployer.memory system property is
	 * true.
	 */
	public void run() {
	    boolean successful = false;
	    Enumeration enumeration = worker.workUnitVector.elements();
	    while (enumeration.hasMoreElements()) {
		WorkUnit workUnit = (WorkUnit)enumeration.nextElement();
		ProjectLoader loader = workUnit.getProjectLoader();
		Object source = workUnit.getSource();
		try {
		    if (debug) {
			System.out.println("ProjectLoaderWorker.load(" +
					   loader + ", " +
					   source + ")");
		    }
		    loader.load(source);
		    successful = true;
		} catch (Throwable t) {
		    worker.deployerFrame.reportError(t);
		}
		worker.deployerFrame.stopWorkerDialog();
	    }
	    if (debug || Boolean.getBoolean("deployer.memory")) {
		worker.reportMemory();
	    }
	    worker.loaderThread = null;
	}

    }

}
