/*
 * Reverts a package on one host by running a single task that drives a ZAC update against the
 * host's address and the package's root directory. The update repeats while the progress listener,
 * acting as an ErrorHandler, reports that it fixed the failure. setPackageDescriptor and setHost
 * must be called before the task runs, since execute reads pd, pkg and hi.
 */
package weblogic.drp.admin;

import java.io.File;

import weblogic.drp.Net;
import weblogic.drp.common.BaseProgressTask;
import weblogic.drp.common.ProgressTaskSequence;
import weblogic.drp.events.ErrorHandler;
import weblogic.drp.events.ProgressEvent;
import weblogic.drp.events.ProgressListener;
import weblogic.osd.Pakage;
import weblogic.zac.ZAC;
import weblogic.zac.ZACLog;

/**
 * Encapsulates the sequence of tasks required to revert a package on a target system. 
 * Revert is done by launching 
 * the ZAC and waiting for it to complete.
 */

public class RevertSequence extends ProgressTaskSequence {
	
	private PackageDescriptor pd;
	private HostItem hi;
	private Pakage pkg;
	
	class RevertTask extends BaseProgressTask {
		
		public void execute() {
			boolean done = false;
			int attempts = 0;
			ZAC zac = new ZAC(hi.getHost(), hi.getPort(), pkg.getEncodedName(), new File(pd.getRootDir()), this);
			do {
				// Authorization is set on every pass, so each retry of update sends the host's
				// current login.
				if (hi.getLogin() != null) {
					Net.setAuthorization(hi.getLogin());
				}
				zac.update();		
				ZACLog log = zac.getZACLog();
				done = true;
				// A failure is handled only while isTaskSuccessful() is true: if fixError returns
				// true the loop runs update again, otherwise progressDone ends the task with the
				// failure.
				if (isTaskSuccessful() && log.getUpdateStatus() == ZACLog.UPDATE_FAILURE) {
					Throwable exc = log.getUpdateFailure();
					ProgressListener pl = super.getProgressListener();
					if (pl instanceof ErrorHandler && ((ErrorHandler)pl).fixError(hi, -1, exc)) {
						done = false;
					} else {
						super.progressDone(new ProgressEvent(zac, "Revert failed", 0, 0, exc));
					}
				}
			} while (!done);
		}
			
	 	public void progressChanged(ProgressEvent ev) {
	 		// squelch
	 		if (!ev.isTransferBegin()) {
	 			super.progressChanged(ev);
	 		}
	 	}			
  	}
	
	public RevertSequence() {
		addTask(new RevertTask());
	}
	
 	public void setPackageDescriptor(PackageDescriptor pd) {
 		this.pd = pd;
 		if (pd == null) {
 			this.pkg = null;
 		} else {
 			this.pkg = pd.getPackage();
 		}
 	}
 	
 	public void setHost(HostItem hi) {
 		this.hi = hi;
 	}
 	 		
	public void beginTasks() {
		super.getProgressListener().progressStarting(
			new ProgressEvent(this, "Begin reverting", 0, 0));
	}
	
	public void endTasks() {
		super.getProgressListener().progressDone(
			new ProgressEvent(this, "Revert complete.", 0, 0));
	}
}
