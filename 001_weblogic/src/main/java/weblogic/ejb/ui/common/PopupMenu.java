package weblogic.ejb.ui.common;

import javax.swing.Icon;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * Popup menu whose items report their status to a StatusListener
 */
public class PopupMenu extends javax.swing.JPopupMenu
{
	private StatusListener listener;

	/**
	 * @param listener the listener that receives status updates
	 */
	public PopupMenu(StatusListener listener)
	{
		this.listener = listener;
	}

	/**
	 * Adds an
	 * javax.swing.Action object to the popupmenu
	 *
	 * @param action Action to be added
	 * @return the menu item created for the action
	 */	
	public JMenuItem add(javax.swing.Action action)
	{
		MenuItem item;
		// The casts require NAME and SHORT_DESCRIPTION to be Strings and SMALL_ICON an Icon. Any
		// absent value is passed as null.
		item = new MenuItem((String) action.getValue(javax.swing.Action.NAME),
							(javax.swing.Icon) action.getValue(javax.swing.Action.SMALL_ICON),
							(String) action.getValue(javax.swing.Action.SHORT_DESCRIPTION),
							listener);
		item.setHorizontalTextPosition(item.RIGHT);
		item.setVerticalTextPosition(item.CENTER);
		item.setEnabled(action.isEnabled());
		item.addActionListener(action);   		 		
  		add(item); 
  		// Later changes to the action's enabled state or name reach the item through this
  		// listener; line 449 sets only the initial state.
  		action.addPropertyChangeListener(createActionChangeListener(item));
		item.setModel(new MenuItemModel(item, listener));
		return item;
	}	   
}
