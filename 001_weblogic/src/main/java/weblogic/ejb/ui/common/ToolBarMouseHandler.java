package weblogic.ejb.ui.common;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class ToolBarMouseHandler extends MouseAdapter {
    /** The toolbar we're servicing */
    private final ToolBar toolBar;

    /** Write the toolbar button description along the status bar */
    public void mouseEntered(MouseEvent e)
    {
        // Only works on ToolBarButton sources; any other component fails this cast.
        ToolBarButton b = (ToolBarButton) e.getSource();
        toolBar.listener.announceStatus(b.getDescription());
    }
    
    /** Clear the toolbar button description from the status bar */
    public void mouseExited(MouseEvent e)
    {
        // An empty string clears the status text.
        toolBar.listener.announceStatus("");
    }
    
    /** Construct a toolbar listener */
    ToolBarMouseHandler(ToolBar toolBar)
    {
        super();
        this.toolBar = toolBar;
    }
}
