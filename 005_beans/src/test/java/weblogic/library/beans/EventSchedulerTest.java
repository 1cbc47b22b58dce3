package weblogic.library.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Vector;

import org.junit.Test;

import weblogic.t3.srvr.StartBehindCheck;

/** The scheduler bean's timer, on the services that a Login bean (as guest) gets from a server in another JVM. */
public class EventSchedulerTest {

  /** A Login bean connected to a server in another JVM. */
  private Login login() throws Exception {
    Process p = StartBehindCheck.jvm(getClass().getName(), new String[0]);
    Runtime.getRuntime().addShutdownHook(new Thread(p::destroy));
    BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()));
    String port;
    while ((port = r.readLine()) != null && !port.startsWith("port "));
    Login login = new Login();
    login.setPort(Integer.parseInt(port.substring(5)));
    assertTrue(login.connect());
    return login;
  }

  @Test(timeout = 60000)
  public void timerStartsAtLoginAndStopsAtLogout() throws Exception {
    final EventScheduler scheduler = new EventScheduler();
    scheduler.setSchedulerPolicy(EventScheduler.SCHEDULE_ON_LOGIN_EVENT);
    scheduler.setRepeatMillis(50);
    final Vector counts = new Vector();
    scheduler.addWebLogicBeanListener(e -> counts.addElement(scheduler.get(EventScheduler.COUNT_PROPERTY)));
    Login login = login();
    while (counts.size() < 3) Thread.sleep(20);
    assertEquals(1, counts.elementAt(0));
    assertEquals(3, counts.elementAt(2));
    assertTrue(login.disconnect());
    int fired = counts.size();
    Thread.sleep(300);
    assertEquals(fired, counts.size());
  }

  /** Under the default policy each input starts the timer afresh, so logout stops every tick. */
  @Test(timeout = 60000)
  public void newInputRestartsTheTimer() throws Exception {
    EventScheduler scheduler = new EventScheduler();
    scheduler.setRepeatMillis(50);
    final Vector values = new Vector();
    scheduler.addWebLogicBeanListener(e -> values.addElement(e.getValue()));
    Login login = login();
    for (String v : new String[] {"a", "b"}) {
      WebLogicBeanEvent e = new WebLogicBeanEvent(this);
      e.setValue(v);
      scheduler.inputEventReceived(e);
    }
    while (values.size() < 3) Thread.sleep(20);
    assertTrue(login.disconnect());
    int fired = values.size();
    Thread.sleep(300);
    assertEquals(fired, values.size());
  }

  /** A timer limited to three executions, run as the time service runs it, sends three events. */
  @Test
  public void timerStopsAtMaxExecutions() {
    EventScheduler scheduler = new EventScheduler();
    scheduler.setMaxExecutions(3);
    final Vector counts = new Vector();
    scheduler.addWebLogicBeanListener(e -> counts.addElement(scheduler.get(EventScheduler.COUNT_PROPERTY)));
    TimerAction action = new TimerAction(scheduler);
    action.reset("tick");
    for (long now = 1000; action.schedule(now) != 0; now += 50) action.trigger(action);
    assertEquals(3, counts.size());
  }

  /** A server's core behind the licence check, serving T3 on a free localhost port. */
  public static void main(String[] args) throws Exception {
    StartBehindCheck.core();
    System.out.println("port " + StartBehindCheck.accept());
    Thread.currentThread().join();
  }
}
