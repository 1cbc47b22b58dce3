package weblogic.com;

import java.util.EventObject;

import weblogic.common.ParamSet;
import weblogic.event.common.EventMessageDef;

/**
 *
 * ServerEvent is the event object for a server event. It is only used
 * internally and not used by the 'external' world
 */  
  
public class ServerEvent extends EventObject {

    private String eventTopic; // This is the string that this event is published on
    private ParamSet parameters; // parameters of the ServerEvent
    
    /**
     * Create an ServerEvent object.  
     *
     * @param source       This is usually the implementation of
     *		           EvenAction interface
     * @param def          This is the EventMessageDef this object represents
     */
    ServerEvent(Object source, EventMessageDef def) {
	// Package-private, so only classes in weblogic.com can create it; TengahEvent does.
	super(source);
	// Topic and parameters are read once here, and def itself is not kept.
	eventTopic = def.getTopic();
	parameters = def.getParameters();
    }

    /**
     * Returns the topic that this event is published on
     */
    public String getTopic() {
	return eventTopic;
    }


    /**
     * Returns the parameters associated with this event
     */
    public ParamSet getParamSet() {
	return parameters;
    }
}
