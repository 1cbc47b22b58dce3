/*
 * CORBA servant that gives a remote client access to WebLogic event services. Once init has stored
 * the WebLogic service and marked this object ready, getEventRegistration and
 * getEventRegistration2 turn the client's Evaluate and Action structs into WebLogic objects. They
 * then ask the service for a registration and hand it back wrapped in a new EventRegistrationDef
 * servant, and getEventMessage does the same for messages. The two registration methods differ
 * only in three extra arguments that are passed through.
 */
package weblogic.corba.visi.t3clientimpl;

import org.omg.CORBA.ORB;

import weblogic.corba.visi.t3client.ActionDef;
import weblogic.corba.visi.t3client.ActionType;
import weblogic.corba.visi.t3client.Param;
import weblogic.corba.visi.t3client._sk_EventServicesDef;

public class EventServicesDef extends _sk_EventServicesDef
{

  public EventServicesDef()
  {
  }

  public EventServicesDef( String id )
  { 
    super( id );
  }

  weblogic.event.common.EventServicesDef wlEsd;

  void init( weblogic.event.common.EventServicesDef esd ){
    wlEsd = esd;
    org.omg.CORBA.BOA.init(ORB.init()).obj_is_ready( this );
  }

  public weblogic.corba.visi.t3client.EventRegistrationDef getEventRegistration(
    String topic, 
    weblogic.corba.visi.t3client.Evaluate eval, 
    weblogic.corba.visi.t3client.Action ac 
  ) throws weblogic.corba.visi.t3client.ParamSetException, weblogic.corba.visi.t3client.EventRegistrationException {

    String eclazz = eval.className;
    Param[] eps = eval.params;
    weblogic.event.actions.Action a;
    // The Action union decides the path. SERVER_SIDE names a class and parameters to build on the
    // server. Any other discriminator carries a remote ActionDef, which is wrapped in an
    // ActionDefProxy so that the server calls back into the client.
    if (ac.discriminator() == ActionType.SERVER_SIDE) {
      String aclass = ac.serverAction().className;
      Param[] aparams = ac.serverAction().params;
      a = new weblogic.event.actions.Action( aclass, Utils.copyParams(aparams) );
    }else{
      System.out.println("getEventRegistration - clientside");
      ActionDef ad = (ac.actionDef() );
      ActionDefProxy adp = new ActionDefProxy();
      adp.init( ad );
      a = new weblogic.event.actions.Action( adp );
    }
    weblogic.event.common.EventRegistrationDef j;
    try{
    j = wlEsd.getEventRegistration( 
      topic, 
      new weblogic.event.evaluators.Evaluate(eclazz,Utils.copyParams(eps)),
      a 
    );
    }catch (weblogic.event.common.EventRegistrationException ex) {
      // Only the registration failure is mapped here. The declared ParamSetException is not caught
      // in this method.
      ex.printStackTrace();
      throw new weblogic.corba.visi.t3client.EventRegistrationException( ex.getMessage() );
    }
    // Registering is a separate step: the client calls Register on the returned servant, just as
    // eventRegister in T3Client calls register on the WebLogic object directly.
    EventRegistrationDef i = new EventRegistrationDef();
    i.init( j );
    return i;
  }

  public weblogic.corba.visi.t3client.EventRegistrationDef getEventRegistration2(
    String topic, 
    weblogic.corba.visi.t3client.Evaluate eval, 
    weblogic.corba.visi.t3client.Action ac,
    boolean e1, boolean e2, int e3
  ) throws weblogic.corba.visi.t3client.ParamSetException, weblogic.corba.visi.t3client.EventRegistrationException {

    String eclazz = eval.className;
    Param[] eps = eval.params;
    weblogic.event.actions.Action a;
    if (ac.discriminator() == ActionType.SERVER_SIDE) {
      String aclass = ac.serverAction().className;
      Param[] aparams = ac.serverAction().params;
      a = new weblogic.event.actions.Action( aclass, Utils.copyParams(aparams) );
    }else{
      System.out.println("getEventRegistration - clientside");
      ActionDef ad = (ac.actionDef() );
      ActionDefProxy adp = new ActionDefProxy();
      adp.init( ad );
      a = new weblogic.event.actions.Action( adp );
    }
    weblogic.event.common.EventRegistrationDef j;
    try {
      // e1, e2 and e3 are passed unchanged to the WebLogic overload.
      j = wlEsd.getEventRegistration( 
        topic, 
        new weblogic.event.evaluators.Evaluate(eclazz,Utils.copyParams(eps)),
        a, e1, e2, e3
      );
    }catch (weblogic.event.common.EventRegistrationException ex) {
      ex.printStackTrace();
      throw new weblogic.corba.visi.t3client.EventRegistrationException( ex.getMessage() );
    }
    EventRegistrationDef i = new EventRegistrationDef();
    i.init( j );
    return i;
  }

  public weblogic.corba.visi.t3client.EventMessageDef getEventMessage( String topic, Param[] ps ) 
    throws weblogic.corba.visi.t3client.ParamSetException{

    // Unlike the registration methods, nothing here is caught, and the servant is built around
    // whatever message the service returns.
    weblogic.event.common.EventMessageDef j =
      wlEsd.getEventMessage( topic, Utils.copyParams(ps) );
      EventMessageDef i = new EventMessageDef();
      i.init( j );
    return i;
  }

}
