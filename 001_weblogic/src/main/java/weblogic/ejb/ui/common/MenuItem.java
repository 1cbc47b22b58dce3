package weblogic.ejb.ui.common;

import javax.swing.Icon;
import javax.swing.JMenuItem;
import javax.swing.JToolTip;

import weblogic.gui.MultiLineToolTip;

/**
 * Status bar capable menu item.
 *
 */
public class MenuItem extends JMenuItem {


    // ************************************************************************
    // Constructors
    // ************************************************************************
    
    /**
     * Constructor taking title text to place on the menu.
     *
     */
    public MenuItem(String title, StatusListener listener) {
        // With no icon and no description, the status shows the item text.
        this(title,null,null,listener);
    }

    /**
     * Constructor taking title text to place on the menu.
     *
     */
    public MenuItem(String title, String description, StatusListener listener) {
        this(title,null,description,listener);
    }

    /**
     * Constructor taking title text to place on the menu.
     *
     */
    public MenuItem(String title, Icon icon, String description, 
		    StatusListener listener) {
        super(title,icon);
        if (description != null)
            setToolTipText(description);
        // Installed after the superclass setup, so the model copies the enabled state the item was
        // built with.
        MenuItemModel mim = new MenuItemModel(this, listener);
        setModel(mim);
    }

    public JToolTip createToolTip() {
	JToolTip tip = new MultiLineToolTip();
	tip.setComponent(this);
	return tip;
    }
}
