package COM.dradevo._61;

/**
 * A reference to a field, as when the field is part of
 * an expression.
 *
 */
class _680 extends _665
{
	///////////////////////////////////////////////////////////////////////////
	//
	//	STATE
	//
	///////////////////////////////////////////////////////////////////////////

	/**
	 * The object to which the field access is applied.  Will be
	 * <code>null</code> if the field access is static.  In that case,
	 * the <code>className</code> is assumed to be fully qualified.
	 */
	protected _889 thingWithField;
	
	/**
	 * The class containing the field.
	 */
	protected String className;
	
	/**
	 * The name of the field
	 */
	protected String fieldName;
	
	/**
	 * The Java type string for this expression.
	 */
	protected String javaType;
	
	/**
	 * The VM type for this expression.
	 */
	protected String vmType;
	
	/**
	 * The VM type identifier.
	 */
	protected short vmTypeId;
	
	/**
	 * The opcode to use to load this field.
	 */
	protected short opcode;
	
	/**
	 * The <code>_892</code> for this expression.
	 */
	protected _892 factory;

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
	 * to compute the value of the object on which
	 * the field is accessed.
	 *
	 * <p>This operation places the loaded field on the top  of the stack.
	 *
	 * @param post the _624 for this class.
	 * @param container the _669 for this expression
	 *
	 * @return the PC at which this assignment begins.
	 */	
    public int giveCode(_624 post, _669 container)
    {
    	_657 currentChunk = container.getMyChunk();
    	
    	// thingWithField is null only for a static access, in which case className must already be
    	// set.
    	if (thingWithField != null)
    	{
	    	thingWithField.giveCode( post, container );
	    	// Falls back to the object's Java type, and keeps it for later calls.
	    	if (className == null)
	    		className = thingWithField.javaType();
	    		
	    	// a static field load needs no object
	    	// reference, so discard it
	    	if (opcode == (short) 0xb2)
	    	{
	    		// With getstatic and an object expression, the object code still runs, but its
	    		// reference is dropped so that only the field value remains.
	    		currentChunk.addInstr( (short) 0x57 ); // pop
	    	}
    	}

    	// The constant pool entry is built from className, so className must be non-null by now.
    	int fieldId = post.constantPool().addFieldReference(
    		className, fieldName, vmType ),
    		pc = currentChunk.addInstrU2( opcode, fieldId );

    	return pc;
    }

    /**
     * getfield replaces the reference with the value, so the need is the larger of the reference's
     * maximum and the value size; e.g. a long field on a reference with maximum 1 gives 2.
     */
    private int computeMaxStack()
    {
    	// long and double values take two stack slots
    	int fieldReferenceSize = thingWithField == null ? 0 : thingWithField.maxStack(),
    		valueSize = vmTypeId == 5 || vmTypeId == 3 ? 2 : 1;
    		
    	if (valueSize >= fieldReferenceSize)
    		return valueSize;
    	else
    		return fieldReferenceSize;
    }

	public int finalStack()
	{
		// A long (3) or double (5) field leaves two slots; any other type leaves one.
		return vmTypeId == 5 || vmTypeId == 3 ?
			2 : 1;
	}
		
	///////////////////////////////////////////////////
	//	_740 BEHAVIOR
	///////////////////////////////////////////////////
	
	/**
	 * Get the VM type identifier.
	 */
	public short vmTypeId() { return vmTypeId; }

	/**
	 * Get the VM type for this expression.
	 *
	 * @return the VM type for this expression.
	 */
	public String vmType() { return vmType; }

	/**
	 * Get a Java type string for this expression.
	 *
	 * @return the Java type string.
	 */
	public String javaType() { return javaType; }

	
	///////////////////////////////////////////////////////////////////////////
	//
	//	CONSTRUCTOR
	//
	///////////////////////////////////////////////////////////////////////////
	
	/**
	 * Create an expression that represents a
	 * reference to a given field of a given object
	 * (may be null for refering to a static field).
	 *
	 * @param ref the <code>_889</code> referencing the element which
	 * contains the field (may be null, in which case
	 * <code>refClass</code> must be given).
	 * @param refClass the class containing the field
	 * which is being referenced (may be <code>null</code> if
	 * <code>ref</code> is non-<code>null</code>).
	 * @param fieldName the name of the field being referenced.
	 * @param javaType the Java type string of the field
	 * being referenced
	 * @param loadInstruction the load instruction to use to
	 * load the field onto the stack.
	 * @param factory the <code>_892</code> to
	 * be used for caluclating type information.
	 */
	_680( _889 ref, String refClass,
		String fieldName, String javaType, short loadInstruction,
		_892 factory )
	{
		thingWithField = ref;
		className = refClass;
		this.fieldName = fieldName;
		this.factory = factory;
		// factory must be assigned before setTypes, which reads it.
		setTypes( javaType );
		opcode = loadInstruction;
		
		// computeMaxStack reads thingWithField and vmTypeId, so both must be set first.
		setMaxStack( computeMaxStack() );
	}

	_680( String refClass,
		String fieldName, String javaType,
		_892 factory )
	{
		className = refClass;
		this.fieldName = fieldName;
		this.factory = factory;
		setTypes( javaType );
		
		setMaxStack( computeMaxStack() );
		// getstatic. computeMaxStack does not read the opcode, so setting it afterwards is
		// harmless.
		opcode = (short) 0xb2; // load static field
	}
	
	///////////////////////////////////////////////////////////////////////////
	//
	//	OTHER BEHAVIOR
	//
	///////////////////////////////////////////////////////////////////////////
	
	/**
	 * Set the VM type string, type code, and other information
	 * for this expression.
	 *
	 * @param javaType a <code>String</code> giving the Java type
	 * of the field.
	 */
	protected void setTypes( String javaType )
	{	
		this.javaType = javaType;
		// The VM type is derived from the Java type, and the type id from the VM type, so the
		// order matters.
		vmType = factory.vmType( javaType );
		vmTypeId = factory.vmTypeId( this.vmType );
	}	
}
