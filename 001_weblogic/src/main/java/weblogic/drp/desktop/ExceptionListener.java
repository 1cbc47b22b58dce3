/*
 * Callback for receiving ExceptionEvent notifications about a thrown exception.
 */
package weblogic.drp.desktop;

import java.util.EventListener;

public interface ExceptionListener
    extends EventListener
{
    public void exceptionOccurred(ExceptionEvent e);
}
