package COM.dradevo._61;

/**
 * A reference to an array element, as when the array element is part of
 * an expression.
 *
 */
class _679 extends _665
{
	///////////////////////////////////////////////////////////////////////////
	//
	//	STATE
	//
	///////////////////////////////////////////////////////////////////////////

	/**
	 * The array from which to load the elements
	 */
	protected _889 arrayExpr;
	
	
	/**
	 * The index expression.
	 */
	protected _889 indexExpr;
	
	/**
	 * The VM type identifier.  Set based on the Java type of the
	 * array from which this element is loaded.
	 */
	protected short vmTypeId;
	
	/**
	 * The VM type for this expression.
	 */
	protected String vmType;
	
	/**
	 * A Java type string for this expression.
	 */
	protected String javaType;
	
	/**
	 * The <code>_892</code> for this expression.
	 */
	protected _892 factory;

	/**
	 * Opcodes for loading array elements, in order of
	 * increasing type id.
	 */
    static final short ARRAY_LOAD_OPCODES[] =
   		{
   			(short) 0x33, // baload
   			(short) 0x35, // saload
   			(short) 0x2E, // iaload
   			(short) 0x2F, // laload
   			(short) 0x30, // faload
   			(short) 0x31, // daload
   			(short) 0x34, // caload
   			(short) 0x32, // aaload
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
	 * Give the code of this expression, including code
	 * to compute the array and the index.
	 *
	 * <p>This operation places the loaded array element on the top  of the stack.
	 *
	 * @param post the _624 for this class.
	 * @param container the _669 for this expression
	 *
	 * @return the PC at which this assignment begins.
	 */	
    public int giveCode(_624 post, _669 container)
    {
    	// The first call triggers getTypeInfo, which derives the element type from the array
    	// expression.
    	short tid = vmTypeId();
    	
    	// remap z to b
    	if (vmType().charAt(0) =='Z')
    		tid = (short) 0; // baload opcode
    	
    	// The array reference must be pushed before the index, because the load instruction
    	// expects the reference below the index.
    	arrayExpr.giveCode( post, container );
    	indexExpr.giveCode( post, container );
    	
    	
    	// ARRAY_LOAD_OPCODES is indexed by type id: 0 byte, 1 short, 2 int, 3 long, 4 float, 5
    	// double, 6 char, 7 reference. Booleans were moved to id 0 above because they share id 2
    	// with int.
    	int pc = container.getMyChunk().addInstr(
    		ARRAY_LOAD_OPCODES[tid]);
    	return pc;
    }
    
	///////////////////////////////////////////////////
	//	_740 BEHAVIOR
	///////////////////////////////////////////////////

    /**
     * Get the VM type code as a <code>short</code>
     *
     * @return the type code.
     */
	public short vmTypeId() { getTypeInfo(); return vmTypeId; }
	
    /**
     * Get the VM type for this expression.
     *
     * @return the VM type string for the expression.
     */
	public String vmType() { getTypeInfo(); return vmType; }

    /**
     * Get the Java type for this expression.
     *
     * @return the Java type for the expression.
     */
	public String javaType() { getTypeInfo(); return javaType; }
	
	///////////////////////////////////////////////////
	//	OTHER BEHAVIOR
	///////////////////////////////////////////////////


    ///////////////////////////////////////
    // METHODS PRIVATE TO THIS CLASS
    ///////////////////////////////////////

    /**
     * Obtain the Java and VM type information for this expression.
	 *
	 * <p>The following internal fields are set: <code>javaType,
	 * vmType, vmTypeId</code>.  This method does nothing if they
	 * have already been initialized.
     */
    protected void getTypeInfo()
    {
    	// A null javaType marks the type information as not yet computed, so it is computed only
    	// once.
    	if (javaType != null) return; // already done
    	
    	// Assumes the array type ends in "[]": "int[][]" gives "int[]", whose element is a
    	// reference. A string shorter than two characters makes substring throw.
    	javaType = arrayExpr.javaType();
    	// strip the trailing "[]"
		javaType = javaType.substring(0,javaType.length()-2);
		vmType = factory.vmType( javaType );
		vmTypeId = factory.vmTypeId( vmType );
	}
		
	///////////////////////////////////////////////////////////////////////////
	//
	//	CONSTRUCTOR
	//
	///////////////////////////////////////////////////////////////////////////
	
	/**
	 * Construct an <code>_679</code>
	 * representing an access to a given array expression at a given
	 * index.
	 *
	 * @param theArray a <code>_889</code> representing the array
	 * whose element is referenced.
	 * @param theIndex a <code>_889</code> representing the
	 * index within the array of the referenced element.
	 * @param factory the <code>_892</code> to use
	 * when constructing Java method segments.
	 */
	_679( _889 theArray, _889 theIndex,
			_892 factory )
	{
		arrayExpr = theArray;
		indexExpr = theIndex;
		this.factory = factory;
		// This calls vmTypeId() and thus getTypeInfo, so the array expression must report its Java
		// type at construction.
		computeStackSizes();
	}
	
	
	/**
	 * Set the maximum and final stack sizes in the super-class's
	 * internal state based on the array expression and the index
	 * expression.  Accounts for the additional slot one needs for a
	 * long or double array.
	 */
	private void computeStackSizes()
	{ 
		// At least 2, for the array reference plus the index. The index needs one more than its
		// own maximum because the reference lies beneath it; an index maximum of 3 gives 4.
		int finalSize = 2,
		  arrayStackSize = arrayExpr.maxStack(),
		  indexStackSize = 1 + indexExpr.maxStack();

		if (arrayStackSize > finalSize)
			finalSize = arrayStackSize;
		
		if (indexStackSize > finalSize)
			finalSize = indexStackSize;
			
		setMaxStack( finalSize );
		
		// long and double values take two stack slots
		short vmTypeId = vmTypeId();
    	// Type ids 3 and 5 are long and double, whose loaded element takes two slots.
    	if (vmTypeId == 3 ||
    		vmTypeId == 5)
    	{
	    	setFinalStack( 2 );
	    }
	    else
	    {
		    setFinalStack( 1 );
	    }
	
	}
}
