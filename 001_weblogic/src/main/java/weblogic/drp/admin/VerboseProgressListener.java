/*
 * Prints publishing progress as plain text: a start line with the file count and DRP address, one
 * line per changed step, and a final result.
 */
package weblogic.drp.admin;

import java.net.URL;

import weblogic.drp.events.ProgressEvent;
import weblogic.drp.events.ProgressListener;

/** Provide a simple, verbose, non-graphical version of a progress
 * dialog.
 */
class VerboseProgressListener implements ProgressListener {
	/** URL of DRP used on progressStarting(). */
	URL base;

	VerboseProgressListener(URL base) { this.base = base; }

	public void progressStarting(ProgressEvent ev) {
		int port = base.getPort();
		// A URL without an explicit port reports -1, so 80 is printed instead.
		if (port == -1) port = 80;
		System.out.println("Publishing "+ev.getTotal()+
" files to DRP address "+base.getHost()+':'+port+
base.getFile()+':');
	}

	public void progressChanged(ProgressEvent ev) {
		System.out.println("["+ev.getCurrent()+'/'+ev.getTotal()+
"] "+ev.getStatus()+':');
	}

	public void progressDone(ProgressEvent ev) {
		// A failure goes to standard error with its stack trace; otherwise only "Update OK." is
		// printed.
		if (ev.getError() != null) {
			System.err.println("Failed: "+ev.getError());
			ev.getError().printStackTrace();
		} else
			System.out.println("Update OK.");
	}
}
