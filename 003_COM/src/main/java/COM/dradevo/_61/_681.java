package COM.dradevo._61;

/**
 * The <code>instance of</code> expression.
 *
 */
class _681 extends _665
{
	///////////////////////////////////////////////////////////////////////////
	//
	//	STATE
	//
	///////////////////////////////////////////////////////////////////////////

	/**
	 * The expression representing the object on which the
	 * instanceof test is performed.
	 */
	private _889 operand;
	
	/**
	 * The name of the class against which to test
	 * the operand.
	 */
	private String className;	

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
    	// The operand's reference must be on the stack before instanceof, which replaces it with
    	// an int result.
    	operand.giveCode( post, container );
    	// The class is named by the string given at construction.
    	int classId = post.constantPool().addClassReference( className );
    	return container.getMyChunk().addInstrU2( (short) 0xC1, classId ); // instanceof
    }
    
    private int computeMaxStack()
    {
    	int operandMax = operand.maxStack();
	// At least 1 for the int result, even if the operand reports 0.
	return operandMax <= 1 ? 1 : operandMax;
    }
    
    /**
     * The result is one int, 0 or 1, in one slot.
     */
    public int finalStack() { return 1; }
    
	///////////////////////////////////////////////////
	//	_740 BEHAVIOR
	///////////////////////////////////////////////////


    /**
     * Get the VM type code as a <code>short</code>
     *
     * @return the boolean type code.
     */
	public short vmTypeId() { return 2; }
	
    /**
     * Get the VM type for this expression.
     *
     * @return the VM type string for the expression.
     */
	public String vmType() { return "Z"; }

    /**
     * Get the Java type for this expression.
     *
     * @return the Java type for the expression.
     */
	public String javaType() { return "boolean"; }
	
	///////////////////////////////////////////////////////////////////////////
	//
	//	CONSTRUCTOR
	//
	///////////////////////////////////////////////////////////////////////////
	
	/**
	 * Construct an <code>_681</code> testing
	 * a given expression against a given class name.
	 *
	 */
	_681(	_889 expr,
						String className )
	{
		operand = expr;
		this.className = className;
		setMaxStack( computeMaxStack() );
    }
}
