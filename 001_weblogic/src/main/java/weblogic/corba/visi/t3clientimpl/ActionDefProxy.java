/*
 * Adapts a remote CORBA ActionDef to the WebLogic ActionDef interface so that server-side event
 * code can drive it. init must run first to store the remote reference. registerInit and action
 * then convert their arguments and forward the call, mapping CORBA-side failures into WebLogic
 * terms.
 */
package weblogic.corba.visi.t3clientimpl;

import weblogic.common.ParamSet;
import weblogic.common.ParamSetException;
import weblogic.event.actions.ActionDef;

  //==================================================================
  //
  // ActionDefProxy
  //
  //         Implements the WebLogic ActionDef on behalf of a
  //  CORBA client's ActionDef: calls are forwarded to the remote
  //  ActionDef object, which does the actual work.
  //==================================================================
public class ActionDefProxy implements ActionDef
{

  weblogic.corba.visi.t3client.ActionDef actionDef;

  public void init( weblogic.corba.visi.t3client.ActionDef def )
  {
    System.out.println("registering ActionDef: "+def);
    actionDef = def;
  }

  public void registerInit(ParamSet pset) throws ParamSetException
  {
    System.out.println("ActionDefProxy.registerInit: "+actionDef);
    try {
      // A CORBA system failure and a CORBA-side ParamSetException both reach the caller as a
      // WebLogic ParamSetException that carries the original message.
      actionDef.registerInit( Utils.copyParams(pset) );
    }catch (org.omg.CORBA.SystemException sex) {
      sex.printStackTrace();
      throw new ParamSetException("org.omg.CORBA SystemException during parameter processing: "+sex.getMessage());
    }catch (weblogic.corba.visi.t3client.ParamSetException ex) {
      ex.printStackTrace();
      throw new ParamSetException("Error during parameter processing: "+ex.getMessage());
    }
  }

  public void action(weblogic.event.common.EventMessageDef emd)
  {
    System.out.println("ActionDefProxy.action: "+actionDef);
    // The event is wrapped in a new servant, which init registers with the BOA, so the remote
    // action can call back into it.
    EventMessageDef temd = new EventMessageDef();
    try{
      temd.init(emd);
      actionDef.action(temd);
    }catch (org.omg.CORBA.SystemException sex) {
      sex.printStackTrace();
      System.out.println(sex.getMessage());
    }catch (weblogic.corba.visi.t3client.ParamSetException ex) {
      ex.printStackTrace();
      System.out.println(ex.reason);
    }
  }

  public void setServices(weblogic.common.T3ServicesDef service){
    System.out.println("ActionDefProxy.setServices");
  }

}
