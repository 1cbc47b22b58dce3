/*
 * A Program whose class is instantiated by reflection and, when the resulting object is a
 * Component, can be embedded in the desktop. instantiate loads the class through getClassLoader
 * and calls the public constructor that matches getParameterTypes with getParameters.
 * getEmbeddableComponent repeats that step on each call and then checks the result's type. run
 * marks the program executed, fires a desktop event, then runs the object if it is Runnable,
 * reporting any exception through fireExceptionEvent.
 */
package weblogic.drp.desktop;

import java.awt.Component;
import java.awt.Rectangle;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class PanelProgram 
    extends Program
{
    private boolean inFrame = false;
    /**
     * Invocation.getProgram sets these from the saved window bounds.
     */
    private Rectangle bounds;


    public PanelProgram() {
    }

    public boolean getInFrame() { return inFrame; }

    public void setInFrame(boolean b) { inFrame = b; }

    public Rectangle getBounds() { return bounds; }

    public void setBounds(Rectangle b) {
	bounds = b;
    }

 
    public int getType() {
	return PANEL;
    }

    public String getTypeAsString() {
	return "Panel";
    }


    public boolean isEmbeddable() {
	return true;
    }


    public Component getEmbeddableComponent() {
        try {
            instantiate();
        } catch (Exception x) {
            x.printStackTrace();
            throw new IllegalArgumentException("Class "+getClassName()+" could not be instantiated", x);
        }
        if (getProgramObject() instanceof Component) {
            return (Component)getProgramObject();
        } else {
            throw new IllegalArgumentException("Class "+getClassName()+" is not a component");
        }
    }

    public void instantiate() 
        throws ClassNotFoundException, InstantiationException, IllegalAccessException
    {
        try {
            Constructor cons = getClassLoader().loadClass(getClassName()).getConstructor(getParameterTypes());
            setProgramObject(cons.newInstance(getParameters()));
        } catch (NoSuchMethodException x) {
            x.printStackTrace();
            throw new InstantiationException("Class "+getClassName()+" does not have the specified constructor");
        } catch (InvocationTargetException x) {
            // An exception thrown by the constructor itself is reported through fireExceptionEvent
            // instead of being thrown, and the program object is left unchanged.
            fireExceptionEvent(this, x.getTargetException());
        }
    }

    public void run() {
        executed = true;
        fireDesktopEvent(this);
        if (getProgramObject() instanceof Runnable) {
            Runnable r = (Runnable)getProgramObject();
            try {
                r.run();
            } catch (Exception x) {
                fireExceptionEvent(this, x);
            }
        }
    }

}
