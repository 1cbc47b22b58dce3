/*
 * User exception carrying a reason string. toString marshals it through
 * EventGenerationExceptionHelper into an Any and returns that Any's text.
 */
package weblogic.corba.visi.t3client;

public final class EventGenerationException 
	extends org.omg.CORBA.UserException 
{

	//------------------------------------------------------------
	// PUBLIC INSTANCE VARIABLES
	//------------------------------------------------------------
	public String reason;


	//------------------------------------------------------------
	// CONSTRUCTORS
	//------------------------------------------------------------
	public EventGenerationException() { super(); }

	/**
	 * The no-argument constructor leaves reason null.
	 */
	public EventGenerationException( String reason ) {
		super();
		this.reason = reason;
	}

	public String toString() {
		org.omg.CORBA.Any any = org.omg.CORBA.ORB.init().create_any();
		EventGenerationExceptionHelper.insert( any, this );
		return any.toString();
	}
}
