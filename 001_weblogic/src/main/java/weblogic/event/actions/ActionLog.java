/*
 * Event action that writes each event's dump to the server log, using the services passed to
 * setServices, and then to standard output.
 */
package weblogic.event.actions;

import weblogic.common.ParamSet;
import weblogic.common.T3Exception;
import weblogic.common.T3ServicesDef;
import weblogic.event.common.EventMessageDef;

public class ActionLog implements ActionDef {
	T3ServicesDef services;

	public void setServices(T3ServicesDef theServices) {
		services = theServices;
	}

	public ActionLog() {
	}

	public void registerInit(ParamSet p) {
	}

	public void action(EventMessageDef msg) {
		try {
			// If the log call throws T3Exception, the console copy below is skipped and only the
			// failure note is printed.
			services.log().info(msg.dump());
			System.out.println(msg.dump());
		} catch (T3Exception te) {
			System.out.println("Couldn't write to logfile");
		}
	}
}
