package weblogic.event.t3client.internal;

import weblogic.common.T3Executable;
import weblogic.event.common.EventTopicDef;
import weblogic.event.server.EventMessage;
import weblogic.event.server.EventRegistration;
import weblogic.event.t3client.EventTopic;
import weblogic.t3.srvr.EventManager;
import weblogic.t3.srvr.ExecutionContext;
import weblogic.t3.srvr.T3Srvr;

/**
 * Carries out a T3 client's event requests (EventMsg) on the server's event manager, as the
 * client's user: 1 submit a message, 2 register (returns its id), 3 unregister an id, 4 make a
 * topic, 6 count a topic's registrations.
 */
public class EventProxy implements T3Executable {

    public void initialize() {
    }

    public void destroy() {
    }

    public Object execute(ExecutionContext ctx, Object o) throws Exception {
        EventMsg m = (EventMsg) o;
        EventManager em = T3Srvr.getT3Srvr().eventManager();
        switch (m.cmd) {
        case 1: {
            weblogic.event.t3client.EventMessage cm = (weblogic.event.t3client.EventMessage) m.obj;
            EventMessage sm = new EventMessage(cm.getTopic(), cm.getObject());
            sm.setTracing(cm.getTracing());
            return em.submit(sm);
        }
        case 2: {
            weblogic.event.t3client.EventRegistration cr = (weblogic.event.t3client.EventRegistration) m.obj;
            EventRegistration sr = new EventRegistration(cr.getTopic(), cr.getEvaluator(),
                cr.getAction(), cr.getOwnThread(), cr.getSink(), cr.getPhase(), cr.getCount());
            return new Integer(sr.register());
        }
        case 3:
            return new Boolean(EventRegistration.unregister(((Integer) m.obj).intValue()));
        case 4: {
            EventTopic t = (EventTopic) m.obj;
            return new Boolean(em.getEventTopic(t.getName(), t.getLifetime()) != null);
        }
        case 6: {
            EventTopic t = (EventTopic) m.obj;
            EventTopicDef st = em.getEventTopic(t.getName(), t.getLifetime());
            return new Integer(st.getRegistrationCount());
        }
        default:
            throw new IllegalArgumentException("Unknown event request " + m.cmd);
        }
    }
}
