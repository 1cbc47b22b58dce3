/*
 * Event action that does nothing: it stores the services, ignores its parameters and has no effect
 * when an event arrives.
 */
package weblogic.event.actions;

import weblogic.common.ParamSet;
import weblogic.common.T3ServicesDef;
import weblogic.event.common.EventMessageDef;

public class ActionNull implements ActionDef {
	T3ServicesDef services;

	public void setServices(T3ServicesDef theServices) {
		services = theServices;
	}

	public ActionNull() {
	}

	public void registerInit(ParamSet p) {
	}

	public void action(EventMessageDef msg) {
	}
}
