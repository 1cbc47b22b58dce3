/*
 * Event action that mails each event's dump text to one addressee through an SMTP host, both read
 * in registerInit. Until registerInit runs, both fields stay empty strings.
 */
package weblogic.event.actions;

import java.io.IOException;

import weblogic.common.ParamSet;
import weblogic.common.T3ServicesDef;
import weblogic.event.common.EventMessageDef;
import weblogic.utils.MailUtils;

public class ActionEmail implements ActionDef {
	String smtphost = "";
	String to = "";
	
	T3ServicesDef services;
	public void setServices(T3ServicesDef theServices) 
	{
		services = theServices;
	}
    public ActionEmail() {
    }

    public void registerInit(ParamSet params) {
    	smtphost = params.getValue("SMTPhost").toString();
    	to = params.getValue("Addressee").toString();
    }	
	
	
    public void action(EventMessageDef msg) {
    	try {
    		MailUtils.sendMail(smtphost, "WebLogicEventManager-DAEMON", 
    			to,
   				"Your registered event occurred",
   				msg.dump()
   				);
   		} catch (IOException a) {
				// A failed send is only printed, so the caller of action never sees the error.
				System.out.println("Failed to connect:[" + a + "]");
   		}
    }
}
