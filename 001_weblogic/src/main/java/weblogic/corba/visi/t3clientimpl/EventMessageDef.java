/*
 * CORBA servant that exposes a WebLogic EventMessageDef to remote clients. init stores the wrapped
 * message and marks this object ready with the BOA, and it must run before any other method, since
 * each of them delegates to the stored message. submit and getRegistration also translate
 * exceptions and results into their CORBA counterparts.
 */
package weblogic.corba.visi.t3clientimpl;

import org.omg.CORBA.ORB;

import weblogic.corba.visi.t3client._sk_EventMessageDef;

public class EventMessageDef extends _sk_EventMessageDef
{

  public EventMessageDef(){}

  public EventMessageDef(String id){ super(id); }

  weblogic.event.common.EventMessageDef wlEmd;

  void init( weblogic.event.common.EventMessageDef md ){
    wlEmd = md;
    org.omg.CORBA.BOA.init(ORB.init()).obj_is_ready( this );
  }

  public String dump(){
    return wlEmd.dump();
  }
  public String display(){
    return wlEmd.display();
  }

  public boolean getTracing(){
    return wlEmd.getTracing();
  }

  public void setTracing(boolean b){
    wlEmd.setTracing(b);
  }

  public String submit() throws weblogic.corba.visi.t3client.EventGenerationException{
    try {
      return Utils.fixNull(wlEmd.submit()); 
    }catch (weblogic.event.common.EventGenerationException ex) {
      ex.printStackTrace();
      throw new weblogic.corba.visi.t3client.EventGenerationException( ex.getMessage() );
    }
  }

  public weblogic.corba.visi.t3client.Param[] getParameters() throws weblogic.corba.visi.t3client.ParamSetException{
    return Utils.copyParams( wlEmd.getParameters() );
  }

  public String getTopic(){
    return wlEmd.getTopic();
  }

  public weblogic.corba.visi.t3client.EventRegistrationDef getRegistration(){
    // Each call builds and registers a new registration servant around the message's registration.
    EventRegistrationDef erd = new EventRegistrationDef();
    erd.init( wlEmd.getRegistration() );
    return erd;
  }

}
