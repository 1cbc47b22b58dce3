/*
 * Builds a client-side event registration from a topic, an evaluator, an action and the sink,
 * phase and count values, and sends it to the server's EventProxy through a T3Client. register()
 * first stamps the registering time, thread and host into both the action's and the evaluator's
 * parameter sets, then opens a callback channel on the T3Client. If the action carries an object,
 * it is swapped for a redirect action that holds the workspace ID and channel number, so that
 * triggered messages come back to dispatch(), which passes them to that object. The integer
 * returned by the server is kept as regID and used by unregister(). Only topic, evaluator, action,
 * sink, phase and count are written to the stream; the callback, destination and client fields
 * stay local.
 */
package weblogic.event.t3client;

import java.io.IOException;
import java.net.InetAddress;
import java.util.Date;

import weblogic.common.ClientCallback;
import weblogic.common.ParamSet;
import weblogic.common.T3Client;
import weblogic.common.WLObjectInput;
import weblogic.common.WLObjectOutput;
import weblogic.event.actions.Action;
import weblogic.event.actions.ActionDef;
import weblogic.event.common.EventMessageDef;
import weblogic.event.common.EventRegistrationDef;
import weblogic.event.common.EventRegistrationException;
import weblogic.event.evaluators.Evaluate;
import weblogic.event.t3client.internal.EventMsg;

public class EventRegistration
  implements weblogic.common.WLSerializable, EventRegistrationDef, ClientCallback
{

/**
* Topic for this registration
*/
  String topic;

/**
* Evaluate for this registration
*/
  Evaluate evaluate;

/**
* Action for this registration
*/
  Action action;

  /**
   * Stored, serialized and returned unchanged; the four-argument constructor sets sink and phase
   * to true and count to -1.
   */
  boolean sink;

  boolean phase;

  int count;

  /**
   * Reads fields in exactly the order writeObject writes them: topic, evaluator, action, sink,
   * phase, count.
   */
  public void readObject(WLObjectInput oi)
    throws IOException, ClassNotFoundException
  {
    this.topic = oi.readAbbrevString();
    this.evaluate = (Evaluate)oi.readObjectWL();
    this.action = (Action)oi.readObjectWL();

    this.sink = oi.readBoolean();
    this.phase = oi.readBoolean();
    this.count = oi.readInt();
  }

  public void writeObject(WLObjectOutput oo)
    throws IOException
  {
    oo.writeAbbrevString(this.topic);
    oo.writeObjectWL(this.evaluate);
    oo.writeObjectWL(this.action);
    oo.writeBoolean(this.sink);
    oo.writeBoolean(this.phase);
    oo.writeInt(this.count);
  }

  /**
  * Initialize the registration
  */
  public void initialize()
  {
    this.topic = null;
    this.evaluate = null;
    this.action = null;
    this.sink = false;
    this.phase = false;
    this.count = 0;
  }

  /**
  * Free all resources associated with the registration
  */
  public void destroy()
  {
    // Clears only the object references; sink, phase and count keep their values.
    this.topic = null;
    this.evaluate = null;
    this.action = null;
  }

  public EventRegistration()
  {
    initialize();
  }

  /**
  * Return the topic of this registration
  */
  public String getTopic()
  {
    return(this.topic);
  }

/**
* Get this registrations evaluator
*/

  public Evaluate getEvaluator()
  {
    return(evaluate);
  }

/**
* Get this registrations action 
*/

  public Action getAction()
  {
    return(action);
  }


/**
* Should this message be devolved onto it's own thread. Always true.
*/
  public boolean getOwnThread()
  {
    return(true);
  }

/**
* Is this registration a sink
*/
  public boolean getSink()
  {
    return(this.sink);
  }

  public boolean getPhase()
  {
    return(this.phase);
  }

  public int getCount()
  {
    return(this.count);
  }

/**
 * -1 means no callback channel is open; register() opens one only while it is -1, and unregister()
 * sets it back.
 */
transient int ccID = -1;

/**
 * Filled only when register() replaces a client action: clientAction keeps the replaced action,
 * and destination is its object, which receives messages in dispatch().
 */
transient private Action clientAction;

transient private int regID;

transient private ActionDef destination;

transient private T3Client t3;


/**
 * Resolved once when the class loads; falls back to "(unknown)" if the host cannot be resolved or
 * the lookup is refused.
 */
static String thisHost;
static {
  try {
    thisHost = InetAddress.getLocalHost().toString();
  } catch (java.net.UnknownHostException e) {
    thisHost = "(unknown)";
  } catch (SecurityException e) {
    thisHost = "(unknown)";
  }
}

public EventRegistration(T3Client t3, String topic, Evaluate ev, Action act,
  boolean sink, boolean phase, int count)
  throws EventRegistrationException
{
  this.t3 = t3;
  this.topic = topic;
  this.evaluate = ev;
  this.action = act;
  this.sink = sink;
  this.phase = phase;
  this.count = count;
}

/**
* The ownThread argument is ignored.
*/
public EventRegistration(T3Client t3, String topic, Evaluate ev, Action act, boolean ownThread,
  boolean sink, boolean phase, int count)
  throws EventRegistrationException
{
  // ownThread is dropped; getOwnThread() returns true whatever was passed.
  this(t3, topic, ev, act, sink, phase, count);
}

/**
* Create a simple disposable callback event registration
*/
public EventRegistration(T3Client t3, String topic, Evaluate ev, Action act)
  throws EventRegistrationException
{
  this(t3, topic, ev, act, true, true, -1);
}

public int register()
  throws EventRegistrationException
{
  // Holds the name of the parameter being set, so a ParamSetException reports it, e.g.
  // "EVENT_CLIENT_REGISTER_HOST[...]".
  String paramName = "(unknown)";

  try {
    new Date();

    String thisThread = Thread.currentThread().getName();

    paramName = "EVENT_CLIENT_REGISTER_TIME";
    action.getParamSet().setParam(paramName,new Date());

    paramName = "EVENT_CLIENT_REGISTER_THREAD";
    action.getParamSet().setParam(paramName,thisThread);

    paramName = "EVENT_CLIENT_REGISTER_HOST";
    action.getParamSet().setParam(paramName,thisHost);

    paramName = "EVENT_CLIENT_REGISTER_TIME";
    evaluate.getParamSet().setParam(paramName,new Date());

    paramName = "EVENT_CLIENT_REGISTER_THREAD";
    evaluate.getParamSet().setParam(paramName,thisThread);

    paramName = "EVENT_CLIENT_REGISTER_HOST";
    evaluate.getParamSet().setParam(paramName,thisHost);

  } catch (weblogic.common.ParamSetException e) {
    throw new EventRegistrationException(paramName + "[" + e + "]");
  }

  // Reuses an open channel, so calling register() again does not open a second callback.
  if (ccID == -1)
    ccID = t3.registerCallback(this,true);

  try {

    // A client-side action is replaced by a redirect back through the callback channel
    if (action.theObject() != null) {
      // The original action and its object are kept here before action is replaced below.
      clientAction = action;
      destination = (ActionDef)clientAction.theObject();
  
      ParamSet p = new ParamSet();
  
      // The redirect action's parameters are the workspace ID, the callback channel, then every
      // parameter copied from the original action.
      p.setParam("WORKSPACE",t3.services.workspace().getID());
      p.setParam("CHANNEL",ccID);
      p.setParams(action.getParamSet());
  
      action = new Action("weblogic.event.actions.ActionRedirect",p);
    }
  } catch (weblogic.common.ParamSetException e) {
       throw new EventRegistrationException(paramName + "[" + e + "]");
  }

  try {
    // Blocks until the server replies with an Integer ID; a RemoteException wrapping an
    // EventRegistrationException rethrows that exception, and any other nested cause is wrapped.
    regID = ((Integer)t3.sendRecv("weblogic.event.t3client.internal.EventProxy" ,new EventMsg((byte) 2,this))).intValue();

  } catch (weblogic.rmi.RemoteException e) {
    e.printStackTrace();
    if (e.getNestedException() instanceof EventRegistrationException)
      throw (EventRegistrationException)e.getNestedException();
    else
      throw new EventRegistrationException(""+e.getNestedException());
  } catch (weblogic.common.T3Exception e) {
    throw new EventRegistrationException(paramName + "[" + e + "]");
  }

  // Runs only for a redirected action: the local object gets the client's services and is
  // initialized with the redirect parameter set, including WORKSPACE and CHANNEL.
  if (destination != null) {
    destination.setServices(t3.services);
    try {
      destination.registerInit(action.getParamSet());
    } catch (weblogic.common.ParamSetException e) {
      throw new EventRegistrationException("registerInit failed");
    }
  }

  // The evaluator must be given by class name; an evaluator carrying an object ends register()
  // with an exception.
  if (evaluate.theObject() != null)
    throw new EventRegistrationException("Class name expected, " +
      evaluate.theObject() + " found");

  return(regID);
}

/**
 * Lets a registration be removed by ID alone, without its object; the server's Boolean reply is
 * returned.
 */
public static boolean unregister(T3Client t3, int regID)
  throws EventRegistrationException
{
  try {
    return(((Boolean)t3.sendRecv("weblogic.event.t3client.internal.EventProxy" ,new EventMsg((byte) 3,new Integer(regID)))).booleanValue());
  } catch (weblogic.rmi.RemoteException e) {
    if (e.getNestedException() instanceof EventRegistrationException)
      throw (EventRegistrationException)e.getNestedException();
    else
      throw new EventRegistrationException(""+e.getNestedException());
  } catch (weblogic.common.T3Exception e) {
    throw new EventRegistrationException("[" + e + "]");
  }
}

public boolean unregister()
  throws EventRegistrationException
{
  // The callback channel is closed and ccID reset before the server is asked to drop regID.
  t3.unregisterCallback(ccID);
  ccID = -1;
  return(unregister(t3,regID));
}

 /**
  Callback from the shared mux code. Errors will show up in the
  throwable field. 
  */
public void dispatch(Throwable e, Object o)
{
  // A non-null throwable is only printed; nothing is delivered.
  if (e != null) {
    e.printStackTrace();
  } else {
    EventMessageDef m = (EventMessageDef) o;
    if (m.getTracing()) System.out.println("Callback:" + m.dump());

    // Attaching this registration lets the action reach it through getRegistration().
    if (m instanceof EventMessage)
      ((EventMessage)m).private_setRegistration(this);

    // destination is set only when register() redirected a client action.
    destination.action(m);

    if (m.getTracing()) System.out.println("Callback complete");
  }
}

/** @undoc */
public int getID()
{
  // 0 until register() stores the server's reply.
  return(regID);
}

}
