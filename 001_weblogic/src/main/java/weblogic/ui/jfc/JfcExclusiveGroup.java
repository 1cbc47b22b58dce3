package weblogic.ui.jfc;

import java.awt.AWTEventMulticaster;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.ButtonModel;

import weblogic.ui.def.ButtonDef;
import weblogic.ui.def.SingleSelectionDef;

/**
 * The JfcExclusiveGroup implements the <code>SingleSelectionDef</code> interface
 * for a Swing <<strong>ButtonGroup</strong>.<p>
 * 
 * The ButtonDef elements of the group are added into the underlying ButtonGroup.
 * 
 * Note: Only elements that are Swing AbstractButtons can be part of a group.  
 */
public class JfcExclusiveGroup 
	extends ButtonGroup 
	implements SingleSelectionDef, ItemListener {	
	static private final boolean debug = false;

	private ItemListener itemListener = null;
		
	/**
	 * Adds the specified <tt>ButtonDef</tt> to the exclusive group.  
	 * This is a no-op if the ButtonDef is not a Swing AbstractButton
	 *
	 * @param communalButton  the <tt>ButtonDef</tt> to be added
	 */	
	public synchronized void add(ButtonDef communalButton) {
		if (communalButton instanceof AbstractButton) {
			AbstractButton entrant = (AbstractButton) communalButton;
			// The group listens to each member so that it can re-fire the member's item events as
			// its own.
			entrant.addItemListener(this);
			super.add(entrant);
		}
	}


	/**
	 * Removes the specified <tt>ButtonDef</tt> from the exclusive group.  
	 * This is a no-op if the ButtonDef is not a Swing AbstractButton
	 *
	 * @param communalButton  the <tt>ButtonDef</tt> to be removed
	 */	
	public synchronized void remove(ButtonDef communalButton) {
		// Only AbstractButtons were ever added, so only they are unhooked and removed.
		if (communalButton instanceof AbstractButton) {
			AbstractButton entrant = (AbstractButton) communalButton;
			entrant.removeItemListener(this);	
			super.remove(entrant);
		}
	}


	/**
	 * Adds the specified ItemListener to receive
	 * item events from this group.
	 * 
	 * @param l the ItemListener
	 */
	public synchronized void addItemListener(ItemListener l) {
		// AWTEventMulticaster accepts a null chain and returns a single listener when only one is
		// registered.
		itemListener = AWTEventMulticaster.add(itemListener, l);
	}
	


	/**
	 * Removes the specified ItemListener so it no longer 
	 * receives group events.
	 * 
	 * @param l the ItemListener
	 */
	public synchronized void removeItemListener(ItemListener l) {
		itemListener = AWTEventMulticaster.remove(itemListener, l);
	}

	//
	// Beg SingleSelectionDef implementation
	//

	/**
	 * Get the currently selected Object associated with the
	 * exclusive group.
	 * 
	 * @return the Object that is currently selected, or null if none
	 */
	public Object getSelectedObject() {
		// A ButtonGroup selects at most one button, so the array has no more than one element.
		Object[] selectedObjsArr = getSelectedObjects();
		
		Object selectedObj = null;
		
		if (selectedObjsArr != null && selectedObjsArr.length > 0) {
			selectedObj = selectedObjsArr[0];
		}
		
		return selectedObj;	
	}


	/**
	 * Get an array of ojects representing to the objects 
	 * selected in the group.
	 * 
	 * @return an array of selected objects
	 */
	public Object[] getSelectedObjects() {

		Object[] selectedObjsArr = null;
		
		ButtonModel model = getSelection();		
		if (model != null) {
			selectedObjsArr = new Object[1];
			// The selected object is the ButtonModel of the chosen button, not the button itself.
			selectedObjsArr[0] = model;
		}
		
		return selectedObjsArr;
	}


	/**
	 * New ItemEvents are fired for each ItemListener. The item that
	 * fired the event as well as its state (selected/deselected) are
	 * determined from the original "incoming" event.
	 */
	public void itemStateChanged(ItemEvent e) {		
		int firing = e.getStateChange();

		// Any state other than SELECTED is re-fired as DESELECTED.
		boolean selectionMade = (firing == ItemEvent.SELECTED);
		// With no listeners registered, the member's event is dropped.
		if (itemListener != null) {			
			// The re-fired event has the group as its source, id -1, and the original item.
			ItemEvent reEvt = new ItemEvent(
					this, -1, e.getItem(), 
					selectionMade ? ItemEvent.SELECTED : ItemEvent.DESELECTED);
			itemListener.itemStateChanged(reEvt);
		}		
	}
}
