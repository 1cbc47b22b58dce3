package weblogic.library.ibmonitor;

import java.beans.PropertyVetoException;
import java.io.PrintStream;

/* 
 *
 * <code>InfoBusMonitorPrintStreamAdapter</code> is an adapter for the 
 * <code>InfoBusMonitor</code> which takes <code>InfoBusMonitorEvent
 * </code>s events and translates them to the desired print stream.
 *
 * @see weblogic.library.ibmonitor.InfoBusMonitorEvent
 * @see weblogic.library.ibmonitor.InfoBusMonitor
 * @see weblogic.library.ibmonitor.InfoBusMonitorListener
 *
 */
public class InfoBusMonitorPrintStreamAdapter implements InfoBusMonitorListener 
{
    //
    // The stream on which events will be printed.
    // 
    private PrintStream stream;
    //
    // The InfoBusMonitor Support must be created before the infobus is monitored
    // It is only accessed through the set functions.
    private InfoBusMonitorSupport monitorSupport;

    /**
     * Constructor:
     * Creates a InfoBusMonitorPrintStreamAdapter for the System.out stream.
     */
    public InfoBusMonitorPrintStreamAdapter() 
    {
	// Events go to System.out unless setStream replaces it.
	this(System.out);
    }

    /**
     * Constructor
     * @param stream the stream that this adapter should print.
     */
    public InfoBusMonitorPrintStreamAdapter(PrintStream stream) 
    {    
	// The stream is not checked. With a null stream, infoBusStateChanged throws
	// NullPointerException on the first event.
	this.stream = stream;
    }


    /**
     * Convenience method to construct a new InfoBusMonitorPrintStreamAdapter
     * and observe the events on the given InfoBus.
     *
     * @param infoBusName the name of the InfoBus that the InfoBusMonitorPrintStreamAdapter should monitor.
     */
    public InfoBusMonitorPrintStreamAdapter(String infoBusName) throws PropertyVetoException { 
	// this() sets System.out first, so events fired while joining already have a stream to go to.
	this();
	setInfoBusName(infoBusName);
    }

    /**
     * Constructor:
     * Creates a InfoBusMonitorPrintStreamAdapter for the desired print stream
     * and specified infoBus as supplied by the arguments.
     * @param stream the stream that this adapter should print to.
     */
    public InfoBusMonitorPrintStreamAdapter(String infoBusName, PrintStream stream) throws PropertyVetoException
    {
	// The stream is assigned before joining, so events fired during the join are printed to it.
	this.stream = stream;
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
    public void setInfoBusName(String name) throws PropertyVetoException 
    {     
       // The support is created once and reused, so changing the name leaves the previous bus
       // through the same support.
       if (monitorSupport == null) monitorSupport = new InfoBusMonitorSupport(this);       
       // A veto propagates from here, and the support built above is kept.
       monitorSupport.setInfoBusName(name);
       // If the name is null, then destroy the monitor for this object.
       if (name == null) monitorSupport = null;
    }
    
    /** 
     * Get the name of the InfoBus the adapter is monitoring.
     *
     * @return a String object representing the InfoBus name
     */
    public String getInfoBusName() throws PropertyVetoException {
       // Null before any name is set or after a null name has dropped the support.
       if (monitorSupport == null) return null;
       else return monitorSupport.getInfoBusName(); 
    }

    /**
     * Set the stream to be used once an object has been constructed.
     *
     * @param newStream new stream to be adapted
     */ 
     public void setStream(PrintStream newStream) 
     {
	// The new stream takes effect with the next event. Nothing printed earlier moves.
	this.stream = newStream;
     }

    /**
     * get the desired print stream.
     *
     * @return the PrintStream of this Adapter.
     */
     public PrintStream getStream() 
     {
        return this.stream;
     }
      

    /**
     * This class implements the infoBusStateChanged method of the
     * InfoBusMonitorListener interface.
     *
     * This method provides the functionality for the listener by printing the
     * event to the print stream that is associated with this Adapter.
     *
     * @param event the InfoBusMonitorEvent that this listener was called back
     *              for by from the class implementation.
     */
    public void infoBusStateChanged(InfoBusMonitorEvent event) 
    { 
	// println(Object) prints the event's toString text, one line per event.
	stream.println(event);
    }
}
