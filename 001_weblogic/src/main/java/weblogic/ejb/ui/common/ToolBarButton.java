package weblogic.ejb.ui.common;

import java.awt.Insets;

import javax.swing.AbstractAction;
import javax.swing.Icon;

import weblogic.gui.Button;

public class ToolBarButton extends Button
{
    /** Action this button was built from */
    private javax.swing.Action action;
    
    /** Construct a toolbar button */
    public ToolBarButton(javax.swing.Action a)
    {
        // The icon and text are read once here; later changes reach the button only through
        // ToolBar's listener.
        super(null, (Icon) a.getValue(AbstractAction.SMALL_ICON), (String) a.getValue(AbstractAction.NAME));
        this.action = a;
        this.setMargin(new Insets (3, 3, 3, 3));
    }
    
    /** Get this toolbar button's description */
    public String getDescription()
    {
        // Read on each call, so a changed description shows up; null if none is set.
        return (String) action.getValue(AbstractAction.SHORT_DESCRIPTION);
    }
}
