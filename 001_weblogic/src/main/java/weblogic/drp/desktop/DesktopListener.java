package weblogic.drp.desktop;

import java.util.EventListener;

public interface DesktopListener
    extends EventListener
{
    public void newProgram(DesktopEvent e);
}
