package weblogic.ejb.ui.common;

import javax.swing.DefaultButtonModel;
import javax.swing.JMenuItem;

/**
 * Status bar capable menu item model.
 *
 */
public class MenuItemModel extends DefaultButtonModel
{

    private JMenuItem mi;
    private StatusListener listener;

    /**
     * Constructor which should always be passed the MenuItem for which this
     * model is to be associated.
     * @param mi the menu-item for which this is the
     * model.
     * @param listener the listener to notify of command description changes
     * for this item.
     */
    public MenuItemModel(JMenuItem mi, StatusListener listener)
    {
        super();
        this.mi = mi;
        this.listener = listener;
        // Copies the item's enabled state so that swapping in this model does not change it.
        setEnabled(mi.isEnabled());
    }

    /**
     * From ButtonModel interface.  Overridden to notify the listener of the
     * event via its description (text).
     * @param b whether this item's been armed.
     */
    public void setArmed(boolean b)
    {
        super.setArmed(b);
        String tip = mi.getToolTipText();
        // The tooltip wins over the item text. Disarming sends "" to clear the status. The
        // listener must be non-null.
        String status = tip != null ? tip : mi.getText();
        listener.announceStatus(b ? status : "");
    }

}
