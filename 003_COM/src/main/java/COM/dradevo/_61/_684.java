package COM.dradevo._61;

/**
 * The <code>new</code> operator applied to create a
 * new array.
 *
 */
class _684 extends _665
{
	///////////////////////////////////////////////////////////////////////////
	//
	//	STATE
	//
	///////////////////////////////////////////////////////////////////////////

	/**
	 * The expression representing the number of elements in the new array.
	 */
	private _889 sizeExpr;
	
	/**
	 * The VM type identifier for the type of the elements.
	 */
	private short elementTypeId;
	
	/**
	 * The VM type for the element of this expression.
	 */
	private String elementVmType;
	
	/**
	 * The Java type for the element of this expression.
	 *
	 * Set in the constructor.
	 */
	private String elementJavaType;

	/**
	 * The Java type of the array created by this expression.
	 * Computed on first use.
	 */
	private String javaType;

	/**
	 * The VM type of the array created by this expression.
	 * Computed on first use.
	 */
	private String vmType;
	
	/**
	 * The <code>_892</code> for this expression.
	 */
	private _892 factory;
	
	/**
	 * Type codes for the new array instruction, ordered by
	 * the element type ID.
	 */
	private static final byte ARRAY_TYPE_CODES[] =
		new byte[] {8, 9, 10, 11, 6, 7, 5};// byte, short, integer, long, float , double, char
	
	/**
	 * The array type code for a boolean array.
	 */	
	private static final byte BOOLEAN_ARRAY_CODE = 4;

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
    	_657 currentChunk = container.getMyChunk();
    	
    	// The element count is pushed first; newarray and anewarray both consume it.
    	sizeExpr.giveCode( post, container );

		int pc;
		
		// reference element type
		if (elementTypeId == 7)
		{
	            // Reference elements use anewarray with a class entry named by the element's Java
	            // type.
	            int classId = post.constantPool().addClassReference( elementJavaType );
		    pc = currentChunk.addInstrU2( 
	    		(short) 0xBD, // anewarray
	    		classId);
        }
        else
        {
        	byte typeCode;
        	
        	// booleans share the int type id; tell them apart by the VM type
        	if (elementTypeId == 2 &&
        		elementVmType.charAt(0) == 'Z')
        	{
	        	// Boolean arrays need their own newarray code, 4, because booleans share type id 2
	        	// with int.
	        	typeCode = _684.BOOLEAN_ARRAY_CODE;
        	}
        	else
        	{
        		// Indexed by type id 0 to 6, as listed beside the table; id 7, reference, never
        		// reaches here. For example, long is id 3 and gives code 11.
        		typeCode = _684.ARRAY_TYPE_CODES[elementTypeId];
        	}
				// newarray takes a one-byte type code operand.
				pc = currentChunk.addInstrU1( (short) 0xBC, typeCode ); // newarray
		}
    	return pc;
    }
    
    /**
     * The new array reference replaces the count, so only the size expression's need counts.
     */
    private int computeMaxStack()
    {
    	return sizeExpr.maxStack();
    }
    
    /**
     * Leaves one array reference.
     */
    public int finalStack() { return 1; }
    
	///////////////////////////////////////////////////
	//	_740 BEHAVIOR
	///////////////////////////////////////////////////

	/**
	 * Get the VM type identifier, which is the reference type id.
	 */
	public short vmTypeId() { return 7; }

	/**
	 * Get the VM type for this expression.
	 *
	 * @return the VM type for this expression.
	 */
	public String vmType()
	{
		// Computed on first use from javaType(), and cached after that.
		if (vmType == null)
			vmType = factory.vmType( javaType() );
		return vmType;
	}

	/**
	 * Get a Java type string for this expression, which
	 * is the element type followed by <code>[]</code>.
	 *
	 * @return the Java type string.
	 */
	public String javaType()
	{
		// Appends "[]" to the element type; "int" becomes "int[]".
		if (javaType == null)
			javaType = elementJavaType + "[]";
		return javaType;	 	
	}

	///////////////////////////////////////////////////
	//	OTHER BEHAVIOR
	///////////////////////////////////////////////////
	
	/**
	 * Set the element type string, code, and other
	 * information for this expression based on
	 * the given string, which is assumed to depict
	 * a valid element type.
	 *
	 * @param javaType a <code>String</code> giving the Java type
	 * of the array elements.
	 */
	private void setElementType( String javaType )
	{	
		this.elementJavaType = javaType;
		elementVmType = factory.vmType( javaType );
		elementTypeId = factory.vmTypeId( this.elementVmType );
	}	
	
	///////////////////////////////////////////////////////////////////////////
	//
	//	CONSTRUCTOR
	//
	///////////////////////////////////////////////////////////////////////////
	
	/**
	 * Create a <code>_684</code> for
	 * a new array of the given size
	 *
	 * @param elementType a <code>String</code> representing the type
	 * of the array elements.
	 * @param expr an <code>_889</code> giving
	 * the number of elements
	 * @param factory a <code>_892</code> to use for computing
	 * type and other information about this expression.
	 */
	_684( String elementType,
						_889 expr,
						_892 factory )
	{
		this.factory = factory;
		// factory must be set before setElementType, which reads it.
		setElementType( elementType );
		sizeExpr = expr;
		setMaxStack( computeMaxStack() );
	}
}
