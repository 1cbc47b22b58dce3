package weblogic.event.server;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Properties;

import org.junit.Test;

import weblogic.common.ParamSet;
import weblogic.common.T3ServicesDef;
import weblogic.event.actions.Action;
import weblogic.event.actions.ActionDef;
import weblogic.event.common.EventMessageDef;
import weblogic.event.common.EventTopicDef;
import weblogic.event.evaluators.Evaluate;
import weblogic.kernel.Kernel;
import weblogic.security.acl.Security;
import weblogic.t3.srvr.EventManager;
import weblogic.t3.srvr.T3Srvr;

/** An event submitted to a topic reaches the action registered for it, as eventsnoop registers one. */
public class EventTest implements ActionDef {

  private static Object got;

  public void setServices(T3ServicesDef s) {
  }

  public void registerInit(ParamSet p) {
  }

  public void action(EventMessageDef m) {
    synchronized (EventTest.class) {
      got = m.getObject();
      EventTest.class.notifyAll();
    }
  }

  /** Behind the licence check: the server's realm and event manager, as T3Srvr.startCore makes them. */
  private static void startEvents() throws Exception {
    Kernel.setIsServer();
    Properties p = new Properties();
    p.put("weblogic.password.system", "changeme");
    T3Srvr.configure().loadProperties(p);
    if (EventManager.initialized()) return;
    if (Security.getRealm() == null) {
      Method m = T3Srvr.class.getDeclaredMethod("initializeSecurity");
      m.setAccessible(true);
      m.invoke(T3Srvr.getT3Srvr());
    }
    Field f = T3Srvr.class.getDeclaredField("eventer");
    f.setAccessible(true);
    f.set(T3Srvr.getT3Srvr(), EventManager.getEventManager());
    EventManager.getEventManager().init();
  }

  @Test
  public void submittedEventReachesRegisteredAction() throws Exception {
    startEvents();
    new EventRegistration("TEST.EVENTS", new Evaluate("weblogic.event.evaluators.EvaluateTrue"),
        new Action(new EventTest()), true, true, -1).register();
    new EventMessage("TEST.EVENTS", "hello").submit();
    synchronized (EventTest.class) {
      if (got == null) EventTest.class.wait(5000);
    }
    assertEquals("hello", got);
  }

  /** A topic's subtopic is reached from that topic: TEST.PARENT and CHILD give TEST.PARENT.CHILD. */
  @Test
  public void subtopicIsResolvedFromItsTopic() throws Exception {
    startEvents();
    EventTopicDef parent = EventManager.getEventManager().getEventTopic("TEST.PARENT", 1);
    assertEquals("TEST.PARENT.CHILD", parent.getEventTopic("CHILD").getName());
  }
}
