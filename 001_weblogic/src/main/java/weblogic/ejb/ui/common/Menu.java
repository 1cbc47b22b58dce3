/*
 * A JMenu that reports to a StatusListener. Its own model is a MenuModel, which announces the
 * menu's tip or title when the menu is selected. Each item added from an Action gets a
 * MenuItemModel, which announces the item's tip when armed. Tool tips use the multi-line tool tip.
 */
package weblogic.ejb.ui.common;

import javax.swing.Action;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JToolTip;

import weblogic.gui.MultiLineToolTip;

/**
 * Status bar capable menu.
 *
 */
public class Menu extends JMenu {

    private StatusListener listener;

    /**
     * Constructor taking title text to place on the menu.
     *
     */
    public Menu(String title, StatusListener listener) {
        this(title,null,listener);
    }

    public Menu(String title, String description, StatusListener listener) {
        super(title);
        this.listener = listener;
        // If the model is rejected with IllegalArgumentException, a new MenuModel is built and set
        // once more; a second failure propagates.
        try {
            setModel(new MenuModel(this, listener));
        } catch (IllegalArgumentException e) {
            // Try once more if the model was rejected.
            setModel(new MenuModel(this, listener));
        }
        if (description != null) {
            setToolTipText(description);
        }
    }

    public JMenuItem add(Action a) {
        JMenuItem item = super.add(a);
        // The Action's short description becomes the item's tip, which MenuItemModel announces in
        // place of the item text.
        String tip = (String)a.getValue(Action.SHORT_DESCRIPTION);
        if (tip != null)
          item.setToolTipText(tip);
        // Replacing the model after super.add makes arming the item reach the listener.
        MenuItemModel mim = new MenuItemModel(item, listener);
        item.setModel(mim);
        return item;
    }

    public JToolTip createToolTip() {
        JToolTip tip = new MultiLineToolTip();
        tip.setComponent(this);
        return tip;
    }
}
