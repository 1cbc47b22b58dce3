package weblogic.event.actions;

import weblogic.common.ParamSet;
import weblogic.common.ParamSetException;
import weblogic.common.T3ServicesDef;
import weblogic.event.common.EventMessageDef;

/********************

ActionDef.java

This is an entrypoint that all remotely deployed action definitions
must implement.

********************/


/** All action definition classes must  implement this interface.
* Action definitions encapsulate actions to be taken when an event 
* occurs. 
*
**/
public interface ActionDef {
	/**
	 * Defines what happens when the action occurs
	 * @param message contains the event information
	 */
		public void action (EventMessageDef message);
	/**
	 * Registers initialization options
	 * @param options contains the properties for the action entry
	 */
		public void registerInit(ParamSet options) throws ParamSetException;
	/**
	 * Sets the services available to the action
	 * @param services the services to use
	 */
		public void setServices(T3ServicesDef services);
}
