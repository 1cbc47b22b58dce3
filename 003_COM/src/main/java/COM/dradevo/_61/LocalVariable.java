package COM.dradevo._61;

import COM.dradevo._21._337;
import COM.dradevo._21._370;

/** 
 *	An entry in a JVM local variable table.
 *
 *	<p>Implemented as a mere holder of information.
 */

class LocalVariable implements _370,
							   _337,
							   _888,
							   _889
{
	///////////////////////////////////////////////////////////////////
	//
	//	STATE
	//
	///////////////////////////////////////////////////////////////////
	
	/**
	 *	The name of this local variable
	 */
	protected String name;
	
	/**
	 *	The initializing expression for this local variable (if any).
	 */
	protected _889 init;
	
	/**
	 *	The slot number for this local variable
	 *	in the stack frame.  Set to -1 before the
	 * variable has been given a code position in a
	 * stack frame.
	 */
	protected int varNum = -1;
	
	/**
	 * The VM type identifier.  Set in the constructor based on
	 * the Java type passed in to the constructor.
	 */
	protected short vmTypeId;
	
	/**
	 * Set in the constructor.
	 */
	protected String vmType;
	
	/**
	 * A Java type string for this expression.
	 */
	protected String javaType;

	/**
	 * A <code>Statement</code> representing the initialization
	 * of the variable.
	 */
	protected _667 assignStmt;
	
	/**
	 * The <code>_892</code> used in constructing this
	 * expression
	 */
	protected _892 factory;

	///////////////////////////////////////////////////////////////////
	//
	//	BEHAVIOR
	//
	///////////////////////////////////////////////////////////////////
	
    ////////////////////////////////////
    // _890 BEHAVIOR
    ////////////////////////////////////
    
	/**
	 * Give the code of the expression, including code to compute the
	 * value of this expression.  The resulting does not leave
	 * the value of this expression on the top of the stack.
	 *
	 * @param post the _624 for this class.
	 * @param container the _669 for this expression
	 *
	 * @return the PC at which this statement begins.
        */
    public int giveCode(_624 post, _669 container)
    {
    	// With no initializer nothing is emitted, and the current chunk PC is returned unchanged.
    	int initPC = container.getMyChunk().getPC();
	    // The slot is assigned only here, not at construction. Until this runs, varNum stays -1,
	    // so this declaration must generate code before any load or store of the variable.
	    varNum = post.getNextVarNum( vmTypeId );
	    
	    // assignStmt exists only if getInitStatement was called and init was non-null.
	    if (assignStmt != null)
    	    	initPC = assignStmt.giveCode(post, container);
	    
    	return initPC;
    }

	public int finalStack() { return -1; }
	
    /**
     * Return the maximum size of the stack required to perform
     * the operation.
     *
     * @return an <code>int</code> represening the maximum stack size.
     */
    public int maxStack()
    {
    	// A declaration without an initializer emits nothing and needs no stack.
    	return assignStmt == null ? 0 : assignStmt.maxStack();
    }

    ///////////////////////////////////////////////////////////////
   // _740 BEHAVIOR
  ///////////////////////////////////////////////////////////////

	public String javaType() { return javaType; }
	public String vmType()   { return vmType; }
	public short vmTypeId()      { return vmTypeId; }


	/**
	 * Build the initializing statement for this local variable,
	 * if it has an initial value.
	 *
	 * @param logicalBlock the <code>logicalBlock</code>
	 * immediately containing the variable store.
	 */
	void getInitStatement( _887 logicalBlock )
    	{
    			// With a null init no statement is built, and giveCode emits only the slot
    			// assignment.
    			if (init != null)
	    	{
    			// The store looks the variable up by name in logicalBlock, so this variable must
    			// already be findable there.
    			assignStmt = new _620( new _743( logicalBlock, name ), init );
			assignStmt.makeStmt();
    		}
    	}
	
	// and package-private methods
			
	/**
	 * Get the name of the local variable.
	 *
	 * @return a <code>String</code> represening the
	 * name of the local variable.
	 */
	String getName()
	{
		return name;
	}
	
	// -------------------------------------------

	/**
	 * Set the number of this local variable.
	 *
	 * @param n an <code>int</code> representing
	 * the local variable number.
	 */
	void setVarNum(int n)
	{
		varNum = n;
	}
	
	/**
	 * Get the number of this local variable.
	 *
	 * @return an <code>int</code> representing
	 * the local variable number.
	 */
	int getVarNum()
	{
		return varNum;
	}
	
	/**
	 * Determine the VM type string and code for this
	 * local variable based on the given Java type string.
	 *
	 * <p>Initializes the three internal Java and VM type
	 * variables stored in this object: <code>javaType</code>,
	 * <code>vmType</code> and <code>vmTypeId</code>.
	 */
	protected void setTypes( String javaType )
	{	
		this.javaType = javaType;
		// factory must be set before this call; both constructors assign it first.
		vmType = factory.vmType( javaType );
		vmTypeId = factory.vmTypeId( this.vmType );
	}
	
	
	///////////////////////////////////////////////////////////////////
	//
	//	CONSTRUCTOR
	//
	///////////////////////////////////////////////////////////////////
	
	/**
	 * Create a new local variable with a given type, name, and
	 * initial value.
	 *
	 * @param theType the Java type for the variable.
	 * @param name the name of the variable.
	 * @param init the initial value for the local variable.
	 * @param factory the <code>_892</code>
	 * used in constructing this expression.
	 */
	LocalVariable( String theType, String name, _889 init, _892 factory)
	{
		// Must come before setTypes, which reads factory.
		this.factory = factory;
		setTypes( theType );
		this.name = name;
		this.init = init;
	}
	
	/**
	 * Create a new local variable with a given type and name.
	 *
	 * @param theType the type for the variable.
	 * @param name the name of the variable.
	 * @param factory the <code>_892</code>  
	 * used in constructing this expression.
	 */	
	LocalVariable(String theType, String name, _892 factory)
	{
		// Must come before setTypes, which reads factory.
		this.factory = factory;
		setTypes(theType);
		this.name = name;
	}
}
