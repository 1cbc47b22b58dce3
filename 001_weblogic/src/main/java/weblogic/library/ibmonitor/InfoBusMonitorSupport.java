package weblogic.library.ibmonitor;

import java.awt.datatransfer.DataFlavor;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.io.IOException;
import java.io.ObjectInputStream;

import javax.infobus.DataItem;
import javax.infobus.ImmediateAccess;
import javax.infobus.InfoBus;
import javax.infobus.InfoBusDataConsumer;
import javax.infobus.InfoBusItemAvailableEvent;
import javax.infobus.InfoBusItemRevokedEvent;
import javax.infobus.InfoBusMember;
import javax.infobus.InfoBusMemberSupport;
import javax.infobus.InfoBusMembershipException;

/**
 * Helper class to enable objects to consume InfoBusMonitor events.
 **/
public class InfoBusMonitorSupport
implements InfoBusDataConsumer, InfoBusMember, PropertyChangeListener {

    private transient InfoBusMemberSupport infoBusHolder;

    private String infoBusName;
    private InfoBusMonitor monitor;

    private InfoBusMonitorListener listener;

    /**
     * Asks producers for the monitor as an ImmediateAccess item.
     */
    static public final DataFlavor IMMEDIATE_DATA_FLAVOR =
        new DataFlavor("x-InfoBus/ImmediateAccess",
                "x-InfoBus/ImmediateAccess");

    static public final DataFlavor[] IMMEDIATE_FLAVOR = {
        IMMEDIATE_DATA_FLAVOR };

    /**
     * Creates the InfoBus member support for this consumer.
     *
     * @param listener  This is where the InfoBusMonitor messages are sent.
     */
    public InfoBusMonitorSupport(InfoBusMonitorListener listener) {
        // infoBusName is still null here, so initInfoBus joins nothing; only the second
        // constructor joins a bus.
        initInfoBusObjects(true);
        this.listener = listener;
    }

    /**
     * Convenience constructor which joins the specified InfoBus and
     * registers for the InfoBusMonitor DataItem there.
     *
     * @param infoBusName The infobus to monitor.
     * @param listener  This is where the InfoBusMonitor messages are sent.
     * @throws PropertyVetoException
     */
    public InfoBusMonitorSupport(String infoBusName,
    InfoBusMonitorListener listener) throws PropertyVetoException {
        // The listener is set before the join, so the monitor found on joining gets a listener.
        this(listener);
        setInfoBusName(infoBusName);
    }

    /**
     * Called by InfoBusMemberSupport when the InfoBus is changed.
     * Allows the current InfoBus to be monitored.
     */
    public void propertyChange(PropertyChangeEvent evt) {
        // Only changes to the InfoBus property are handled.
        if(! evt.getPropertyName().equals("InfoBus"))
            return;

        Object oldVal = evt.getOldValue();
        Object newVal = evt.getNewValue();
        if (oldVal == newVal) return;

        // The monitor is dropped before leaving the old bus, and requested only after joining the
        // new one, so the consumer is registered while it looks.
        if(oldVal instanceof InfoBus) {
            releaseData();
            ((InfoBus)oldVal).removeDataConsumer(this);
        }

        if (newVal instanceof InfoBus) {
            ((InfoBus)newVal).addDataConsumer(this);
            requestData();
        }
    }

    public InfoBus getInfoBus() {
        return (infoBusHolder.getInfoBus());
    }

    public void setInfoBus (InfoBus newBus) throws PropertyVetoException {
        infoBusHolder.setInfoBus(newBus);
    }

    public void addInfoBusVetoableListener (VetoableChangeListener listener) {
        infoBusHolder.addInfoBusVetoableListener(listener);
    }

    public void removeInfoBusVetoableListener (VetoableChangeListener listener) {
        infoBusHolder.removeInfoBusVetoableListener(listener);
    }

    public void addInfoBusPropertyListener (PropertyChangeListener listener) {
        infoBusHolder.addInfoBusPropertyListener(listener);
    }

    public void removeInfoBusPropertyListener (PropertyChangeListener listener) {
        infoBusHolder.removeInfoBusPropertyListener(listener);
    }

    public void dataItemAvailable(InfoBusItemAvailableEvent ev) {
    }

    public void dataItemRevoked(InfoBusItemRevokedEvent ev) {
    }

    /**
     * A veto propagates to the caller. A membership failure is printed and leaves the name null.
     */
    public void setInfoBusName(String infoBusName) throws PropertyVetoException {
        if (getInfoBus() != null) {
            if (getInfoBus().getName().equals(infoBusName)) {
                return;
            } else try {
                infoBusHolder.leaveInfoBus();
            } catch (InfoBusMembershipException ibe) {}
        }
        // The name reads null while the bus is being switched. A null name only leaves the bus.
        this.infoBusName = null;
        if (infoBusName == null)
            return;

        try {
            infoBusHolder.joinInfoBus(infoBusName);
        } catch(InfoBusMembershipException ibme) { ibme.printStackTrace(); return; }

        this.infoBusName = infoBusName;
    }

    public String getInfoBusName() throws PropertyVetoException {
        return this.infoBusName;
    }

    /**
     * Release (if possible), and forget the InfoBusMonitor.
     */
    private void releaseData() {
        if (monitor == null)
            return;
        monitor.removeInfoBusMonitorListener(listener);
        if (monitor instanceof DataItem)
            ((DataItem)monitor).release();
        monitor = null;
    }

    /**
     * Request access to the InfoBusMonitor DataItem.
     */
    private void requestData() {
        // findDataItem returns null when no producer offers the item; the monitor then stays null
        // until the next bus change.
        ImmediateAccess access = (ImmediateAccess)getInfoBus().findDataItem(
            "weblogic.library.ibmonitor.InfoBusMonitor", IMMEDIATE_FLAVOR, this);

        if (access != null) {
            monitor = (InfoBusMonitor)access.getValueAsObject();
            monitor.addInfoBusMonitorListener(listener);
        }
    }

    /**
     * infoBusHolder is transient, so this runs both at construction and after deserialization.
     */
    private void initInfoBusObjects(boolean init) {
        infoBusHolder = new InfoBusMemberSupport(this);
        infoBusHolder.addInfoBusPropertyListener(this);
        if (init)
            initInfoBus();
    }

    /**
     * Joins only when not already on a bus and a name is known.
     */
    public void initInfoBus() {
        try {
            if ((getInfoBus() == null) && (infoBusName != null)) {
                infoBusHolder.joinInfoBus(infoBusName);
            }
        } catch (PropertyVetoException pve) { pve.printStackTrace(); }
          catch (InfoBusMembershipException ibe) { ibe.printStackTrace(); }
    }

    /**
     * Read in the object and reconnect with the InfoBus.
     */
    private void readObject (ObjectInputStream s)
    throws IOException, ClassNotFoundException {
        // Rebuilds the transient member support, then rejoins the bus by its serialized name.
        s.defaultReadObject();
        initInfoBusObjects(true);
    }

}
