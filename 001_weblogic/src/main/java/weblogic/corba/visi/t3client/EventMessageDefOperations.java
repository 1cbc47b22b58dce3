/*
 * The same eight operations as EventMessageDef, declared without the CORBA object base type.
 */
package weblogic.corba.visi.t3client;

public interface EventMessageDefOperations {

	public String submit() 
		throws EventGenerationException;
	public Param [] getParameters() 
		throws ParamSetException;
	public String getTopic();
	public EventRegistrationDef getRegistration();
	public String display();
	public String dump();
	public boolean getTracing();
	public void setTracing( boolean trace );

}
