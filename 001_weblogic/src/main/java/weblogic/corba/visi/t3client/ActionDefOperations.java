/*
 * Declares the same three operations as ActionDef, without extending the CORBA object base type.
 */
package weblogic.corba.visi.t3client;

public interface ActionDefOperations {

	public void registerInit(Param [] initParams);
    public void action(EventMessageDef msg) 
		throws ParamSetException;
	public void setServices(T3ServicesDef services);

}
