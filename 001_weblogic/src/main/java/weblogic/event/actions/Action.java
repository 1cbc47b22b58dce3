package weblogic.event.actions;

import weblogic.common.ParamSet;
import weblogic.common.T3Client;
import weblogic.common.internal.RemoteEntryPoint;

/**
 * <code>Action</code> is the proxy object that acts as a placeholder 
 * for a remote object. 
 * @see ActionDef
 *
 */

public class Action extends RemoteEntryPoint { 

  /**
   * The require no-argument constructor
   */
  public Action() { }

  public Action(Object actionDef,	//The action entry 
		ParamSet params)	//Parameters for the action entry
  {
	super(actionDef, params);
  }
  /**
   * Same as the two-argument constructor with a null parameter set, for action entries that take
   * no parameters.
   */
  public Action(Object actionDef)	//The action entry 
  {

	super(actionDef, null);
  }
  public Action(T3Client client, String cl, ParamSet params)
   {
	super(client, cl, params);
  }

  public Action(String cl, ParamSet params)
  {
	super(cl, params);
  }


  public Action(String cl)
  {
	super(cl);
  }


}
