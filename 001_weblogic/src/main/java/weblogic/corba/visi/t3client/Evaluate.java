package weblogic.corba.visi.t3client;

/**
  * Object used to hold and serialize evaluation info
  * 
  */
public final class Evaluate {

	//------------------------------------------------------------
	// PUBLIC INSTANCE VARIABLES
	//------------------------------------------------------------
	/**
	  * Class name of object for evaluation
	  */
	public String className;

	/**
	  * Initialization parameters
	  */
	public Param[] params;


	//------------------------------------------------------------
	// CONSTRUCTORS
	//------------------------------------------------------------
	/** 
	  * Default constructor, creates an empty Evaluation object
	  */
	public Evaluate() { }

	/**
	  * Construct Evaluate object with specified classname and parameters
	  * @param className java class name of object to evaluate
	  * @param params initialization parameters
	  */
	public Evaluate( String className, Param[] params ) { 
		// Stores the given array itself, not a copy, so later changes to it show through.
		this.className = className;
		this.params = params;
	}

	/**
	 * Builds the text by marshaling into an Any from the default ORB on every call.
	 */
	public String toString() {
		org.omg.CORBA.Any any = org.omg.CORBA.ORB.init().create_any();
		EvaluateHelper.insert( any, this );
		return any.toString();
	}
}
