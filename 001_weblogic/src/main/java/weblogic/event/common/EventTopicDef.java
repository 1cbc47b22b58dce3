/*
 * Contract for a named event topic. A topic accepts submitted event bodies, hands out further
 * topics by name with an optional ttl, registers Evaluate and Action pairs, and reports how many
 * registrations it holds.
 */
package weblogic.event.common;

import weblogic.common.T3Exception;
import weblogic.event.actions.Action;
import weblogic.event.evaluators.Evaluate;

public interface EventTopicDef {
    public static int EPHEMERAL = 1; 
    public static int DURABLE   = 2; 
    public static int PERSISTENT= 3; 
    /**
     * Separator between topic name parts; EventMessage.private_format joins parts with the same
     * '.' character.
     */
    public static String DELIM  = new String("."); 

    public String           getName(); 
    public String           submit(Object eventbody)              throws EventGenerationException;

    public EventTopicDef    getEventTopic(String name)            throws T3Exception;
    public EventTopicDef    getEventTopic(String name, int ttl)   throws T3Exception;

    public EventRegistrationDef register(Evaluate eval, Action action) 
	throws EventRegistrationException;

    public EventRegistrationDef register(Evaluate eval, Action action,
					 boolean dynamicReg,
					 boolean tracking,
					 int instances)
	throws EventRegistrationException;
	
    public int 	            getRegistrationCount() 
    throws EventRegistrationException;
}
