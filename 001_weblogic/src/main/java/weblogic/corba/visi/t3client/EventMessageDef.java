/*
 * CORBA object interface: submit may raise EventGenerationException and getParameters may raise
 * ParamSetException. The others return strings, a registration reference, or get and set a tracing
 * flag.
 */
package weblogic.corba.visi.t3client;

public interface EventMessageDef extends org.omg.CORBA.Object {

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
