package utils;

import weblogic.common.ParamSet;
import weblogic.common.T3Client;
import weblogic.common.T3ServicesDef;
import weblogic.event.actions.Action;
import weblogic.event.actions.ActionDef;
import weblogic.event.common.EventMessageDef;
import weblogic.event.evaluators.Evaluate;

/**
 * To use this class to listen to events from a server, compile the class, then:<br>
 * java utils.eventsnoop weblogicURL weblogic.topiclist<br>
 * e.g. java utils.eventsnoop t3://localhost:7001 WEBLOGIC.TIME WEBLOGIC.LOG<br>
 * To listen to all events from the server, use a single "." (period) for the topic list.<br>
 * The thread in this class will last forever (blocked in a wait call).
 **/
public class eventsnoop implements ActionDef{
    static T3Client t3;
    static Object lock = new Object(); 
    static String host;
    /**
     * Services handed over through setServices.
     */
    T3ServicesDef services;
    public void setServices(T3ServicesDef sdef) {
        services = sdef;
    }
    
    public void registerInit(weblogic.common.ParamSet p) {
    }

    /**
     * Our Action
     */
    public void action(EventMessageDef msg) {
        // Called once per delivered event; prints its topic and body, then a separator line.
        System.out.println("Event Topic: "+msg.getTopic());
        System.out.println("       Body: "+msg.getObject());
        System.out.println("==========");
    }
    
    static ParamSet p = new ParamSet();
    public static void main(String[] args) throws Exception {
        // Needs the server URL plus at least one topic.
        if (args.length<2) {
            System.out.println("Usage:   java utils.eventsnoop weblogicURL weblogic topiclist ");
            System.out.println("Example: java utils.eventsnoop t3://localhost:7001 WEBLOGIC.TIME WEBLOGIC.LOG");
            return;
        }
        host = args[0];
 
        try {
            t3 = new T3Client(host);
	    	t3.connect();
            disconnectedCB dcb = new disconnectedCB();
            t3.addDisconnectListener(dcb);
	        System.out.println("Connected to "+ host);
        } catch (Exception e) {
            System.out.println("Connect failed to " + host);
            e.printStackTrace();
            return;
        }
        // One listener instance and one always-true evaluator are shared by every topic registered
        // below.
        Action act = new Action(new eventsnoop());
        Evaluate eval = new Evaluate("weblogic.event.evaluators.EvaluateTrue");

        // Declared outside the loop so the catch can name the topic that failed; a failure skips
        // the remaining topics, but main still goes on to wait.
        int i=0;
        try {
            for (i=1; i < args.length; i++) {
                String topic = args[i];
                // A lone "." becomes the empty topic, which registers for every event from the
                // server.
                if (topic.equals(".")) topic = "";
                t3.services.events().getEventRegistration(topic,eval,act,true /* priv */,true /*serv*/,-1).register();
    	            System.out.println("Registered for topic "+args[i]);
	        }
        } catch (Exception e) {
            System.out.println("failed to register for topic " + args[i]);
            e.printStackTrace();
        }
        // block, nothing else to do...
        synchronized (lock) {
            // Nothing in this class notifies lock, so main stays here indefinitely while action
            // prints incoming events.
            lock.wait();
        }
    }

}
