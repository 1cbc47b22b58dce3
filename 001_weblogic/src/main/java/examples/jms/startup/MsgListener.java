/*
 * Prints each received JMS message, tagged with its instance number, then pauses for one second
 * before returning. Text messages show their body; other types show their toString form.
 */
package examples.jms.startup;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.TextMessage;

public class MsgListener implements MessageListener {

    private static int listenerCounter;

    /**
     * Instances are numbered in creation order from 1, taken from the shared static counter.
     */
    private int listenerId = ++listenerCounter;

    //
    // MessageListener Interface 
    //
    public void onMessage(Message msg)
    {
        try {
            String m = msg instanceof TextMessage 
                       ? ((TextMessage)msg).getText() 
                       : msg.toString();
            
            System.out.println(
                "MsgListener[" 
                + listenerId 
                + "] : JMS Message=" 
                + m);
            try {
                Thread.sleep(1000);
            }
            catch (InterruptedException ex) {
                // ignore
            } 
        }
        catch (JMSException ex) {
           ex.printStackTrace(); 
        }
    } 
}
