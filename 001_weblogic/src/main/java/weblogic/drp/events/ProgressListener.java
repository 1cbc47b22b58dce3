/*
 * Callback interface with three methods, each receiving a ProgressEvent for the implementer to
 * handle.
 */
package weblogic.drp.events;

import java.util.EventListener;

/** 
 * Listens to ProgressEvents.
 */

public interface ProgressListener extends EventListener {

    public void progressStarting(ProgressEvent e);

    public void progressChanged(ProgressEvent e);

    public void progressDone(ProgressEvent e);

}
