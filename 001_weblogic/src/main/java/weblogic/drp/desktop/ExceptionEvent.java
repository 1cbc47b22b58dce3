/*
 * Event that carries a Throwable together with the object that reported it.
 */
package weblogic.drp.desktop;

import java.util.EventObject;

public class ExceptionEvent 
    extends EventObject
{

    private Throwable e;

    public ExceptionEvent(Object o, Throwable ee) {
	super(o);
	this.e = ee;
    }

    public Throwable getException() {
	return e;
    }

}
