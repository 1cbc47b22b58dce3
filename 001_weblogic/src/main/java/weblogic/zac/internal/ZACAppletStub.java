package weblogic.zac.internal;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.net.URL;

/**
 * The stub of an applet that runs in an AppletFrame: the frame answers for it.
 */
public class ZACAppletStub implements AppletStub {
    private AppletFrame frame;

    public ZACAppletStub(AppletFrame frame) {
        this.frame = frame;
    }

    public boolean isActive() { return frame.currentState == AppletFrame.APPLET_START; }
    public URL getDocumentBase() { return frame.getDocumentBase(); }
    public URL getCodeBase() { return frame.getCodeBase(); }
    public String getParameter(String name) { return frame.getParameter(name); }
    public AppletContext getAppletContext() { return frame; }
    public void appletResize(int width, int height) { frame.appletResize(width, height); }
}
