package COM.dradevo._61;

/**
 * The _743 represents an
 * assignment to a local variable.
 *
 */
class _743 extends _665 implements _622
{
	///////////////////////////////////////////////////////////////////////////
	//
	//	STATE
	//
	///////////////////////////////////////////////////////////////////////////

	/**
	 * The variable
	 */
	private LocalVariable variable;
	
	/**
	 * Opcodes for storing local variables, ordered by type id.
	 */
	static final short WIDE_STORE_OPCODES[] =
		{   54, // byte
			54, // short
			54, // int and boolean
			55, // long
			56, // float
			57, // double
			54, // char
			58  // reference
		};
		
	/**
	 * Base opcodes of the four-slot store forms: an int in slot 0 gives 59, and a reference in
	 * slot 1 gives 75 + 1 = 76.
	 */
	static final short SHORT_STORE_OPCODES[] =
		{   59, // byte
			59, // short
			59, // int and boolean
			63, // long	
			67, // float
			71, // double
			59, // char
			75  // reference
		};
	
	///////////////////////////////////////////////////////////////////////////
	//
	//	BEHAVIOR
	//
	///////////////////////////////////////////////////////////////////////////

	
	///////////////////////////////////////////////////
	//	_890 BEHAVIOR
	///////////////////////////////////////////////////
	
	/**
	 * Give the code for this expression.
 	 *
	 * @param post the _624 for this class.
	 * @param container the _669 for this expression
	 *
	 * @return the PC at which this assignment begins.
	 */	
    public int giveCode(_624 post, _669 container)
    {
    	// The variable's own giveCode must already have run, so varNum is its slot and not -1.
    	int varNum = variable.getVarNum();
    	short tid = variable.vmTypeId();
    	_657 currentChunk = container.getMyChunk();
    	int pc;
    	
    	// Use one of these instructions if the
    	// variable number is short enough:
    	if (varNum < 4)
    	{
    		// Only slots 0 to 3 have a single-byte store form; the slot is added to the base
    		// opcode.
    		pc = currentChunk.addInstr(
    			(short) (_743.SHORT_STORE_OPCODES[tid] + varNum) );
    	}
    	else
		{
			// Slots 4 and above use the general store, with the slot as operand.
			pc = currentChunk.addInstrWide(
    			_743.WIDE_STORE_OPCODES[tid],
    			varNum );
		}
    	return pc;
    }
    
    public int maxStack()
    {
	// The store only consumes the value already on the stack, so it adds no stack need;
	// setMaxStack is never called.
	return 0;
    }
    
    public int finalStack()
    {
	return 0;
    }
    
	///////////////////////////////////////////////////
	//	_740 BEHAVIOR
	///////////////////////////////////////////////////
	
	/**
	 * Get the VM type identifier.
	 */
	public short vmTypeId() { return variable.vmTypeId(); }

	/**
	 * Get the VM type for this expression.
	 *
	 * @return the VM type for this expression.
	 */
	public String vmType() { return variable.vmType(); }

	/**
	 * Get a Java type string for this expression.
	 *
	 * @return the Java type string.
	 */
	public String javaType() { return variable.javaType(); }
	
	///////////////////////////////////////////////////////////////////////////
	//
	//	CONSTRUCTOR
	//
	///////////////////////////////////////////////////////////////////////////
	
	
	/**
	 * Create a <code>_743</code> for a given variable name
	 * at a given scope.
	 *
	 * @param scope the <code>_886</code> in which the variable is
	 * being assigned to.
	 * @param varName the variable being assigned.
	 */
	_743( _886 scope, String varName )
	{
		// Resolved once, at construction; the variable must already be declared in scope.
		variable = scope.getVariable( varName );
	}
}
