package weblogic.library.ibmonitor;

import java.awt.TextArea;
import java.beans.PropertyVetoException;

/**
 *
 * <code>InfoBusMonitorLog</code> is a TextArea that monitors an InfoBus
 * and displays all of the information captured.
 *
 * @see InfoBusMonitorEvent
 * @see InfoBusMonitor
 * @see InfoBusMonitorListener
 *
 */
public class InfoBusMonitorLog extends TextArea implements InfoBusMonitorListener
{

  /**
   * Constructor
   */
  public InfoBusMonitorLog () {
  }

  //
  // append indicates whether  new events should be appended to log,
  // or should replace existing event in log.
  private boolean append = true;
  //
  // The monitor support that is used to create a monitor for this monitor
  private InfoBusMonitorSupport monitorSupport;

  /**
   * Convenience method to construct a new InfoBusMonitorLog
   * and observe the events of the given monitor.
   *
   * @param monitor the InfoBusMonitor that this log should monitor.
   */
   public InfoBusMonitorLog(InfoBusMonitor monitor) {
    this();
    // This log listens to an existing monitor directly. No monitor support is made, so
    // getInfoBusName returns null for it.
    monitor.addInfoBusMonitorListener(this);
   }
   
  /**
   * Convenience method to construct a new InfoBusMonitorLog
   * and observe the events on the given InfoBus
   *
   * @param infoBusName the name of the InfoBus that this log should monitor.
   */
   public InfoBusMonitorLog(String infoBusName) throws PropertyVetoException { 
     this();
     setInfoBusName(infoBusName);
   }

  /**
   * Set the InfoBusName to monitor.
   *
   * This must be set before this class will become an InfoBus consumer and
   * begin listening to InfoBus monitor events.
   *
   * Passing in a null will stop this monitor from being on the InfoBus.
   *
   * This method is implemented to fullfill the Java Beans property
   * pattern.
   *
   * @param name the name of the InfoBus to monitor.
   *
   */
   public void setInfoBusName(String name) throws PropertyVetoException { 
      // The support is built on first use and then reused, so a later name change goes through the
      // same support and leaves the old bus.
      if (monitorSupport == null) monitorSupport = new InfoBusMonitorSupport(this);
      monitorSupport.setInfoBusName(name);
      // The support is told to leave before it is dropped. The next non-null name creates a fresh
      // one.
      if (name == null) monitorSupport = null;
   }


   /**
   * Get the name of the InfoBus the log is monitoring.
   *
   * @return a String object representing the InfoBus name
   */
   public String getInfoBusName() throws PropertyVetoException {
      // Null while no support exists, either before any name is set or after a null name.
      if (monitorSupport == null) return null;
      return monitorSupport.getInfoBusName();
   }

   /**
    * Set append mode for the event log.
    * If true then events are appended to log.
    * If false then events replace existing log.
    */
    public void setAppend(boolean append) {
       this.append = append;
    }

   /**
    * Return the current setting of append mode for event log.
    *
    * @return true if events are being appended to log.
    */
     public boolean isAppend() {
        return append;
     }

   /**
    * adds the InfoBus monitor event to the text string
    * in the text area.
    *
    * @param event the InfoBusMonitorEvent that this listener was called back
    *              for by from the class implementation.
    */
   public void infoBusStateChanged(InfoBusMonitorEvent event) {
      String eventString = event.toString();
      if (append)  {
         // This calls TextArea.append. The boolean field with the same name does not hide the
         // method.
         append(eventString);
         append("\n");
      } else {
         // In replace mode the area shows only the most recent event.
         setText(eventString);
      }
   }
}
