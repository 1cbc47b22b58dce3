/*
 * Stands in on a bus for a real data producer so the monitor sees item requests. The constructor
 * joins the named bus through InfoBusMemberSupport. The resulting property change makes
 * propertyChange register the proxy as a producer there. Each request is handed to the wrapped
 * producer first. If that producer supplied an item, the monitor gets an ITEM_REQUESTED event
 * naming the producer, the consumer and the item. detach leaves the bus and drops both references.
 */
package weblogic.library.ibmonitor;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;

import javax.infobus.InfoBus;
import javax.infobus.InfoBusDataProducer;
import javax.infobus.InfoBusItemRequestedEvent;
import javax.infobus.InfoBusMember;
import javax.infobus.InfoBusMemberSupport;
import javax.infobus.InfoBusMembershipException;

/**
 * <p> This InfoBusMonitorProducerProxy class acts as an InfoBusDataProducer and
 * InfoBusMember and notifies the InfoBusMonitor of the events.</p>
 *
 */

class InfoBusMonitorProducerProxy implements InfoBusDataProducer, InfoBusMember {

	private InfoBusMonitor monitor;
	private InfoBusDataProducer producer;

	/**
	 * Transient, so the bus membership is not serialized with the proxy.
	 */
	private transient InfoBusMemberSupport infoBusHolder;

	InfoBusMonitorProducerProxy(InfoBusMonitor monitor, InfoBusDataProducer producer, InfoBus bus) {
		this.monitor = monitor;
		this.producer = producer;
		infoBusHolder = new InfoBusMemberSupport(this);
		// The listener must be registered before joining. Otherwise the join's InfoBus property
		// change would go unseen and the proxy would never be added as a producer.
		infoBusHolder.addInfoBusPropertyListener(this);
		try {
			// A veto is ignored silently and a membership failure is printed. Either way the proxy
			// stays off every bus while still holding its monitor and producer.
			infoBusHolder.joinInfoBus(bus.getName());
		} catch (PropertyVetoException pve) {}
		  catch (InfoBusMembershipException ibe) { ibe.printStackTrace(); }
	}

	public InfoBusMonitor getMonitor() {
		return monitor;
	}

	public InfoBusDataProducer getProducer() {
		return producer;
	}

	public void detach () {
		try { 
			// Leaving changes the InfoBus property, and propertyChange then removes the proxy from
			// the old bus's producers.
			infoBusHolder.leaveInfoBus();
		} catch (PropertyVetoException pve) {}
		  catch (InfoBusMembershipException ibe) { ibe.printStackTrace(); }
		monitor = null;
		producer = null;
	}
	/**
	 * Forwards the request to the producer and reports it to the monitor
	 * if the producer supplied a data item.
	 */
	public void dataItemRequested(InfoBusItemRequestedEvent event) {
		// The wrapped producer runs first because only it can attach a data item to the event. The
		// check below depends on that item.
		producer.dataItemRequested(event);
		if (event.getDataItem() != null) {
      		monitor.fireMonitorEvent(InfoBusMonitorEvent.ITEM_REQUESTED, producer, 
				event.getSourceAsConsumer(), event.getDataItemName());
		}
	}

	/**
	 * Called by InfoBusMemberSupport when the InfoBus changes.
	 * Moves the proxy's producer registration from the old InfoBus to the new one.
	 */
	public void propertyChange (PropertyChangeEvent evt) {
		if(! evt.getPropertyName().equals("InfoBus"))
			return;

		Object oldVal = evt.getOldValue();
		Object newVal = evt.getNewValue();
		// Re-setting the same bus does nothing, so the proxy is never removed and re-added on one
		// bus.
		if (oldVal == newVal) return;

		// Removal from the old bus comes before adding to the new one. During a switch the proxy
		// is therefore never a producer on both buses.
		if(oldVal instanceof InfoBus)
			((InfoBus)oldVal).removeDataProducer(this);

		if (newVal instanceof InfoBus)
			((InfoBus)newVal).addDataProducer(this);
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
	
}
