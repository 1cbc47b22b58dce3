package weblogic.library.ibmonitor;

import java.util.EventListener;

/* Interface:
 * All classes interested in being notified when changes occur on a
 * monitored InfoBus should implement this interface and then
 * register itself with an <code>InfoBusMonitor</code>.
 *
 * @see InfoBusMonitorEvent
 *
 */
public interface InfoBusMonitorListener extends EventListener 
{
    /**
     * This method is called by the InfoBusMonitor when it detects a change to
     * the InfoBus state.
     */
     public void infoBusStateChanged(InfoBusMonitorEvent event);
}
