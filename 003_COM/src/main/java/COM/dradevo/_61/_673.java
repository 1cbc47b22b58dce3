package COM.dradevo._61;

/**
 * A boolean constant.
 *
 */
class _673 extends _665
{
	///////////////////////////////////////////////////////////////////////////
	//
	//	STATE
	//
	///////////////////////////////////////////////////////////////////////////

	/**
	 * The boolean value.
	 */
	protected boolean theBoolean;


	///////////////////////////////////////////////////////////////////////////
	//
	//	BEHAVIOR
	//
	///////////////////////////////////////////////////////////////////////////
	
	///////////////////////////////////////////////////
	//	_890 BEHAVIOR
	///////////////////////////////////////////////////
	
    /**
     * Perform post-processing to a method before it is written out.
     *
     * @param	post the _624 comprising the entire method.
     * @param	container the _669 immediately containing the
     *		expressions
     *
     * @return the PC at which execution of these expressions will begin.
     */
	public int giveCode(_624 post, _669 container)
    {
		// The JVM holds booleans as ints, so true pushes 1 and false pushes 0.
		if (theBoolean)
			return container.getMyChunk().addInstr( (short) 0x04); // iconst_1
		else
			return container.getMyChunk().addInstr( (short) 0x03 ); // iconst_0
	}
		
    /**
     * Get the maximum stack size needed by the expressions.
     *
     * @return the maximum stack size, which is 1.
     */
	public int maxStack()
	{
		// A single int constant takes one stack slot.
		return 1;
	}

        public int finalStack() { return 1; }

	
	///////////////////////////////////////////////////
	//	_740 BEHAVIOR
	///////////////////////////////////////////////////
	
    /**
     * Get the VM type code as a <code>short</code>
     *
     * @return the boolean type code.
     */
	public short vmTypeId()
	{
		// Type id 2 is shared with int. Code that must tell booleans apart, such as array loads
		// and array creation, checks for vmType "Z" instead.
		return 2; // booleans use the int type id
	}
	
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

    //
    // METHODS PRIVATE TO THIS CLASS & PACKAGE
	//
	boolean booleanValue()
	{
		return theBoolean;
	}
	
	///////////////////////////////////////////////////////////////////////////
	//
	//	CONSTRUCTOR
	//
	///////////////////////////////////////////////////////////////////////////
	
	/**
	 * Construct a constant for a specific boolean value.
	 *
	 * @param theBoolean the boolean value.
	 */
	_673(boolean theBoolean)
	{
		this.theBoolean = theBoolean;
	}
}
