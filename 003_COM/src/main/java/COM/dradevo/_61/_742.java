package COM.dradevo._61;

/**
 * The <code>_742</code> represents
 * loading of a local variable of a running method onto the stack.
 *
 */
class _742 extends _665
{
	///////////////////////////////////////////////////////////////////////////
	//
	//	STATE
	//
	///////////////////////////////////////////////////////////////////////////

	/**
	 * The representation of the variable being loaded.
	 */
	private LocalVariable variable;


	/**
	 * Opcodes for loading local variables, ordered by type id.
	 */
	static final short WIDE_LOAD_OPCODES[] =
		{   21, // byte
			21, // short
			21, // int and boolean
			22, // long
			23, // float
			24, // double
			21, // char
			25  // reference
		};
		
	/**
	 * These hold the base opcode of each four-slot group, and the slot number is added to it: an
	 * int in slot 2 gives 26 + 2 = 28, and a reference in slot 3 gives 42 + 3 = 45.
	 */
	static final short SHORT_LOAD_OPCODES[] =
		{   26, // byte
			26, // short
			26, // int and boolean
			30, // long	
			34, // float
			38, // double
			26, // char
			42  // reference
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
    		// Only slots 0 to 3 have a single-byte load form; the slot is added to the base
    		// opcode.
    		pc = currentChunk.addInstr(
    			(short) (_742.SHORT_LOAD_OPCODES[tid] + varNum) );
    	}
    	else
		{
			// Slots 4 and above use the general load, with the slot as operand.
			pc = currentChunk.addInstrWide(
    			_742.WIDE_LOAD_OPCODES[tid],
    			varNum );
		}
    	return pc;
    }
    
    private int computeMaxStack()
    {
    	short id = variable.vmTypeId();
    	// Long (3) and double (5) take two slots; every other type takes one.
    	return id == 5 || id == 3 ? 2 : 1;
    }
    
    public int finalStack() { return maxStack(); }
    
    
	///////////////////////////////////////////////////
	//	_740 BEHAVIOR
	///////////////////////////////////////////////////

    /**
     * Get the VM type code of the variable.
     *
     * @return the VM type code.
     */
	public short vmTypeId() { return variable.vmTypeId(); }

    /**
     * Get the VM type, for example
     * "<code>J</code>" for a <code>long</code>.
     *
     * @return the VM type string.
     */
	public String vmType()  { return variable.vmType(); }

    /**
     * Get the Java type, for example
     * "<code>long</code>" for a <code>long</code>.
     *
     * @return the Java type.
     */
	public String javaType() { return variable.javaType(); }
	
	///////////////////////////////////////////////////////////////////////////
	//
	//	CONSTRUCTOR
	//
	///////////////////////////////////////////////////////////////////////////
	
	/**
	 * Construct a <code>_742</code> at a given
	 * scope block for a given name.
	 *
	 * @param scope the <code>_886</code> in which this variable
	 * is being loaded.
	 * @param variable the name of the variable to be loaded.  Used
	 * to get the JVM stack position and type at this scope.
	 */
	_742( _886 scope, String variable )
	{
		// Resolved once, at construction, through scope. The variable must be declared by then,
		// and its type fixes the stack size below.
		this.variable = scope.getVariable( variable );
		setMaxStack( computeMaxStack() );
	}
}
