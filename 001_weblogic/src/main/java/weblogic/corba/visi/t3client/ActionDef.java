/*
 * CORBA object interface whose action operation, taking an EventMessageDef, may raise
 * ParamSetException.
 */
package weblogic.corba.visi.t3client;

public interface ActionDef extends org.omg.CORBA.Object {

	public void registerInit(Param [] initParams);
    public void action(EventMessageDef msg) 
		throws ParamSetException;
    public void setServices(T3ServicesDef services);

}
