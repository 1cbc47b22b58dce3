/*
 * Declares the factory calls of the event service. It builds messages for a topic from either an
 * arbitrary object or a ParamSet, and builds registrations that pair an Evaluate with an Action.
 * It also looks up topics with or without a ttl and unregisters by numeric id.
 */
package weblogic.event.common;

import weblogic.common.ParamSet;
import weblogic.common.T3Exception;
import weblogic.event.actions.Action;
import weblogic.event.evaluators.Evaluate;

public interface EventServicesDef {

    public EventMessageDef       getEventMessage(String topic, Object eventbody);

    public EventMessageDef       getEventMessage(String topic, ParamSet eventbody);

    /**
     * Shortest registration form, giving only topic, evaluator and action.
     */
    public EventRegistrationDef  getEventRegistration(String topic,
						      Evaluate eval,
						      Action action ) 
	                                                             throws EventRegistrationException;

    public EventRegistrationDef  getEventRegistration(String topic,
						      Evaluate eval,
						      Action action,
						      boolean dynamicReg,
						      boolean tracking,
						      int instances)
                                                                 throws EventRegistrationException;

    /**
     * Variant of the six-argument form that takes separate file and memory tracking flags in place
     * of a single tracking flag.
     */
    public EventRegistrationDef  getEventRegistration(String topic,
						      Evaluate eval,
						      Action action,
						      boolean dynamicReg,
						      boolean fileTracking,
						      boolean memTracking,
						      int instances)
                                                                 throws EventRegistrationException;


    public EventTopicDef         getEventTopic(String name, int ttl) throws T3Exception;
    public EventTopicDef         getEventTopic(String name)          throws T3Exception;

    public boolean               unregister(int id) throws EventRegistrationException;
}
