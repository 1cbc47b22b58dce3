/*
 * Callbacks a loader fires when loading of a node starts and when it finishes.
 */
package weblogic.admin;

import java.util.EventListener;

public interface LoadListener extends EventListener
{
    public void startedLoading (LoadEvent evnt);

    public void finishedLoading (LoadEvent evnt);
}
