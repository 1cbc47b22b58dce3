package utils;

import weblogic.common.ParamSet;
import weblogic.common.T3Client;
import weblogic.event.actions.Action;
import weblogic.event.evaluators.Evaluate;

public class registerLog {
    public static void main(String[] args) throws Exception {
	// Needs exactly two arguments: a server URL and a topic.
	if(args.length!=2) {
	    System.out.println("Usage:   java utils.registerLog weblogicURL TOPIC");
	    System.out.println("Example: java utils.registerLog t3://localhost:7001 STOCKS");
	    return;
	}

	T3Client client = null;
	try {
	    client = new T3Client(args[0]);
	    client.connect();
	    
	    ParamSet ps = new ParamSet(); // not used further

	    // specify that you want to be notified whenever an event with topic TOPIC is genrated, no matter what it's value may be
	    Evaluate evaluate = new Evaluate("weblogic.event.evaluators.EvaluateTrue", null);

	    // create the action which will result in the notification
	    Action action = new Action("weblogic.event.actions.ActionNull", null);

	    // register interest and report the registration id
	    int registrationId = client.services.events().getEventRegistration(args[1], evaluate, action).register();
	    System.out.println("Registration ID is "+registrationId);
	    client.services.log().info("Registration id "+registrationId+" for interest in the topic "+args[1]);
	} finally {
	    // If the constructor or connect() failed, client may be null. The resulting exception is
	    // swallowed here, so the original error still propagates.
	    try { client.disconnect(); } catch (Exception ignore) {}
	}

    }
}
