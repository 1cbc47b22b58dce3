package weblogic.com;

import weblogic.common.ParamSet;
import weblogic.event.common.EventMessageDef;

/** 
   TengahEvent is the EventObject for a Tengah Event.
*/

public class TengahEvent {
    /**
     * Not an EventObject; listeners reach only the topic and parameters, never the source.
     */
    private ServerEvent sEvent;

    /**
     * Create a TengahEvent object.  
     *
     * @param source       This is usually the implementation of
     *		           EvenAction interface
     */
    TengahEvent(Object source, EventMessageDef def) {
	// The source and def are handed straight to ServerEvent, which reads the topic and parameters
	// at once.
	sEvent = new ServerEvent(source, def);
    }

    /** 
    * Returns the topic that the event is published on
    */
    public String getTopic() {
	return sEvent.getTopic();
    }

    /**
     * Returns the parameters associated with this event
     */
    public ParamSet getParamSet() {
	return sEvent.getParamSet();
    }
}
