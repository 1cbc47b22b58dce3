/*
 * Servant that forwards servlet calls to a weblogic.remote.common.T3ServletDef and converts
 * parameters between the CORBA Param form and ParamSet through Utils in both directions. init must
 * run first to set the wrapped servlet and register with the BOA.
 */
package weblogic.corba.visi.t3clientimpl;

import org.omg.CORBA.BOA;
import org.omg.CORBA.ORB;

import weblogic.common.ParamSet;
import weblogic.corba.visi.t3client._sk_T3ServletDef;

public class T3ServletDef extends _sk_T3ServletDef {

    weblogic.remote.common.T3ServletDef wlSd;

    public T3ServletDef() {
        super();
    }

    public T3ServletDef(String name) {
        super(name);
    }

    void init(weblogic.remote.common.T3ServletDef wlSd) {
        this.wlSd = wlSd;
        ORB orb = ORB.init();
        BOA boa = BOA.init(orb);
        boa.obj_is_ready(this);
    }

    /**
     * The argument must be this package's T3ServicesDef, otherwise the cast throws
     * ClassCastException; its wrapped service object is handed to the servlet.
     */
    public void setServices(weblogic.corba.visi.t3client.T3ServicesDef sd) {
        /* cast to T3ServicesDef, a Corba object */
        weblogic.common.T3ServicesDef wlSd2 = ((T3ServicesDef) sd).
            wlt3services();
        wlSd.setServices(wlSd2);
    }

    /**
     * The holder works both ways: its converted contents are passed to execute, and whatever the
     * set holds afterwards is converted back into p.value, replacing the caller's array. Any
     * exception from execute becomes a T3ExecuteException joining its string form and message.
     */
    public void execute(weblogic.corba.visi.t3client.ParamSetHolder p) throws
        weblogic.corba.visi.t3client.ParamSetException,
        weblogic.corba.visi.t3client.T3ExecuteException {

        ParamSet paramSet = Utils.copyParams(p.value);
        try {
            wlSd.execute(paramSet);
        }
        catch (Exception e) {
            throw new weblogic.corba.visi.t3client.
                T3ExecuteException(e + ": " + e.getMessage());
        }
        p.value = Utils.copyParams(paramSet);

        return;
    }

    public void declareParams(weblogic.corba.visi.t3client.Param[] p) throws
        weblogic.corba.visi.t3client.ParamSetException {

        try {
            wlSd.declareParams(Utils.copyParams(p));
        }
        catch (weblogic.common.ParamSetException e) {
            throw new weblogic.corba.visi.t3client.ParamSetException(e.getMessage());
        }
    }
}
