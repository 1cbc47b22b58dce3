/*
 * CORBA servant wrapping a WebLogic EventRegistrationDef: init stores the target and marks this
 * object ready with the BOA, after which Register, unregister and getID delegate to it.
 */
package weblogic.corba.visi.t3clientimpl;

import org.omg.CORBA.ORB;

import weblogic.corba.visi.t3client._sk_EventRegistrationDef;

public class EventRegistrationDef extends _sk_EventRegistrationDef
{

  public EventRegistrationDef(){}

  public EventRegistrationDef( String id )
  { 
    super( id );
  }

  weblogic.event.common.EventRegistrationDef wlErd;

  void init( weblogic.event.common.EventRegistrationDef ed ){
    wlErd = ed;
    org.omg.CORBA.BOA.init(ORB.init()).obj_is_ready( this );
  }


  public int Register() throws weblogic.corba.visi.t3client.EventRegistrationException{

    // A WebLogic registration failure is rethrown as the CORBA EventRegistrationException with the
    // same message, and unregister does the same.
    try {
      return wlErd.register();
    }catch (weblogic.event.common.EventRegistrationException ex) {
      ex.printStackTrace();
      throw new weblogic.corba.visi.t3client.EventRegistrationException( ex.getMessage() );
    }
  }

  public boolean unregister() throws weblogic.corba.visi.t3client.EventRegistrationException{

    try {
      return wlErd.unregister();
    }catch (weblogic.event.common.EventRegistrationException ex) {
      ex.printStackTrace();
      throw new weblogic.corba.visi.t3client.EventRegistrationException( ex.getMessage() );
    }
  }

  public int getID(){
    return wlErd.getID();
  }

}
