package weblogic.event.actions;

import java.io.IOException;

import weblogic.common.ParamSet;
import weblogic.common.ParamSetException;
import weblogic.common.T3ServicesDef;
import weblogic.common.internal.LogOutputStream;
import weblogic.event.common.EventMessageDef;
import weblogic.event.t3client.EventMessage;
import weblogic.t3.srvr.ClientContext;
import weblogic.utils.NestedError;

/**
 * <code>ActionRedirect</code> is the class that redirects the 
 * the published topic and message to the client context of a workspace
 *
 */

public class ActionRedirect implements ActionDef {


	String workspace;	// where to send these topics
    int channel;	// on which channel
    
    ClientContext cliCon;
    
    static LogOutputStream log = new LogOutputStream("EventRedirect");
	
	T3ServicesDef services;
	public void setServices(T3ServicesDef theServices) 
	{
		services = theServices;
	}
    public ActionRedirect() {
    }

/**
 * Reads the workspace and channel and looks up the client context
 * of the workspace.
 */

    public void registerInit(ParamSet p) throws ParamSetException {
	    // A missing or malformed parameter is passed to the caller, so registration fails
	    // instead of leaving the client context unset.
    	workspace = p.getValue("WORKSPACE").asString();
    	channel   = p.getValue("CHANNEL").asInt();
        // Looked up once here; every later action sends to this same context.
        cliCon  = ClientContext.findContext(workspace);
    }
	
 /**
  * perform the action specific for this action
  * @param msg contains the event message
  */

    public void action(EventMessageDef msg) {
	    try {
	    	if(msg.getTracing()) {
  	    	  log.info("Action:" + msg.dump());	
	    	}
		    // A new message is built that copies the topic, payload and tracing flag, rather than
		    // forwarding the original object.
		    EventMessage sendMsg = new EventMessage();
    		sendMsg.private_setTopicNParams(msg.getTopic(), msg.getObject());
    		sendMsg.setTracing(msg.getTracing());
    		cliCon.sendUnsolicitedData(channel, sendMsg);
    	} catch (IOException io) {
			// Rethrown as an unchecked NestedError because action declares no checked exceptions.
			throw new NestedError("IOException in action for " + msg, io);
  	  	}
	}
}
