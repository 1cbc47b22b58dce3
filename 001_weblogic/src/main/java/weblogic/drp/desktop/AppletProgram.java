/*
 * Describes a desktop program that is an Applet. instantiate creates the class through the
 * program's class loader. run announces the launch, then calls init and start and reports any
 * exception as an event.
 */
package weblogic.drp.desktop;

import java.applet.Applet;

// A Java Applet
public class AppletProgram extends PanelProgram
{
    public int getType()
    {
        return 3;
    }

    public String getTypeAsString()
    {
        return "Applet";
    }

    public void instantiate() throws ClassNotFoundException,
            InstantiationException, IllegalAccessException
    {
        setProgramObject(getClassLoader().loadClass(getClassName())
                .newInstance());
    }

    public void run()
    {
        executed = true;
        fireDesktopEvent(this);
        // An object that is not an Applet is marked executed and announced but never started.
        if (!(getProgramObject() instanceof Applet))
            return;
        Applet a = (Applet)getProgramObject();
        try
        {
            a.init();
            a.start();
        }
        catch (Exception e)
        {
            fireExceptionEvent(this, e);
        }
    }
}
