package weblogic.drp.desktop;

import java.awt.Component;
import java.util.EventObject;

/**
 * A program has started; component is what it shows on the desktop, or null.
 */
public class DesktopEvent
    extends EventObject
{

    private Component component;

    public DesktopEvent(Object source, Component component) {
	super(source);
	this.component = component;
    }

    public Component getComponent() {
	return component;
    }

}
