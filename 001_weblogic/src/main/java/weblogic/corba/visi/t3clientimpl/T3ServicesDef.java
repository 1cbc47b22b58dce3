/*
 * Servant wrapping a weblogic.common.T3ServicesDef; init stores it and registers this object with
 * the BOA. On every call, events() and remote() each create a new wrapper around the matching
 * underlying service. wlt3services() lets T3ServletDef.setServices unwrap the object again.
 */
package weblogic.corba.visi.t3clientimpl;

import org.omg.CORBA.BOA;
import org.omg.CORBA.ORB;

import weblogic.corba.visi.t3client._sk_T3ServicesDef;

public class T3ServicesDef extends _sk_T3ServicesDef {

    weblogic.common.T3ServicesDef wlt3services;

    public T3ServicesDef() {
        super();
    }

    public T3ServicesDef(String name) {
        super(name);
    }

    weblogic.common.T3ServicesDef wlt3services() {
        return wlt3services;
    }

    void init(weblogic.common.T3ServicesDef wlt3s) {
        this.wlt3services = wlt3s;
        ORB orb = ORB.init();
        BOA boa = BOA.init(orb);
        boa.obj_is_ready(this);
    }

    public weblogic.corba.visi.t3client.EventServicesDef events() {
	EventServicesDef esd = new EventServicesDef();
        esd.init(wlt3services.events());
        return (weblogic.corba.visi.t3client.EventServicesDef) esd;
    }

    public weblogic.corba.visi.t3client.RemoteServicesDef remote() {
	RemoteServicesDef rsd = new RemoteServicesDef();
        rsd.init(wlt3services.remote());
        return (weblogic.corba.visi.t3client.RemoteServicesDef) rsd;
    }
}
