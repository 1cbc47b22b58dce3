package weblogic.ejb.ui.common;

import javax.swing.DefaultButtonModel;
import javax.swing.event.ChangeListener;

/**
 * Status bar capable menu model.
 *
 */
public class MenuModel extends DefaultButtonModel
{

    private Menu menu;
    private StatusListener listener;
    
    /**
     * Constructor which should always be passed the Menu for which this
     * model is to be associated.
     * @param menu the menu for which this is the model.
     * @param listener the listener to notify of command description changes
     * for this item.
     */
    public MenuModel(Menu menu, StatusListener listener)
    {
        super();
        this.menu = menu;
        this.listener = listener;
        // Copies the menu's enabled state so that swapping in this model does not change it.
        setEnabled(menu.isEnabled());
    }

    /**
     * From ButtonModel interface.  Overridden to notify the listener of the
     * event via its description (text).
     * @param b whether this menu's been selected.
     */
    public void setSelected(boolean b)
    {
        super.setSelected(b);
        String tip = menu.getToolTipText();
        String status = tip != null ? tip : menu.getText();
        // The tooltip wins over the menu text. Deselecting sends "" to clear the status. The
        // listener must be non-null.
        listener.announceStatus(b ? status : "");
    }


    public void removeChangeListener(ChangeListener cl){
      // Null listeners are ignored instead of being passed to the superclass.
      if (cl != null)
	{
	  super.removeChangeListener(cl);
	}
    }
}
