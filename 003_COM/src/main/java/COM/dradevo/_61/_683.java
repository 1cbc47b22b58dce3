package COM.dradevo._61;

/**
 * An assignment to a field, as when the field is the left side of
 * an assignment.
 *
 */
class _683 extends _665 implements _622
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
	private _889 thingWithField;
	
	/**
	 * The class containing the field.
	 */
	private String className;

	
	/**
	 * The name of the field
	 */
	private String fieldName;
	
	/**
	 * The Java type string for this expression, as well
	 * as the feature.
	 */
	private String javaType;
	
	/**
	 * The VM type for this expression, and this feature
	 *
	 * Set in the constructor.
	 */
	private String vmType;
	
	/**
	 * The VM type identifier.
	 */
	private short vmTypeId;
	
	/**
	 * The opcode to use to store to this field.
	 */
	private short opcode;
	
	/**
	 * The <code>_892</code> for this expression.
	 */
	private _892 factory;
	
	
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
	 * <p>This operation expects the value to store on the top of the stack.
	 *
	 * @param post the _624 for this class.
	 * @param container the _669 for this expression
	 *
	 * @return the PC at which this assignment begins.
	 */	
    public int giveCode(_624 post, _669 container)
    {
    	_657 currentChunk = container.getMyChunk();
    	
    	// The value to store is already on the stack, so the object reference is pushed on top of
    	// it.
    	if (thingWithField != null)
    	{
	    	thingWithField.giveCode( post, container );
	    	// Falls back to the object's Java type, and keeps it for later calls.
	    	if (className == null)
	    		className = thingWithField.javaType();
			
	    	// rearrange the stack so that the reference to the
	    	// object lies below the value to store.
	    	// The instructions are different for a long/double
	    	// field as there are two words for the value
	    	// on the stack instead of just 1.
	    	if (opcode == (short) 0xb3)
	    	{
	    		// storing into a static field; the reference is not needed
	    		currentChunk.addInstr( (short) 0x57 ); // pop
	    	}
	    	else if (isWide())
	    	{
		    	// storing into an instance field which is a long/double
	    		currentChunk.addInstr( (short) 0x5B ); // dup2_x1
		    	currentChunk.addInstr( (short) 0x57 ); // pop
	    	}
	    	else
	    	{
	    		// storing to an instance field and the value is on top of the stack
	    		currentChunk.addInstr( (short) 0x5F ); // swap
	    	}
    	}

	// Reached for both static and instance stores; with no object expression, className must have
	// been given.
	int fieldId = post.constantPool().addFieldReference(
    		className, fieldName, vmType ),
    		pc = currentChunk.addInstrU2( opcode, fieldId );
	
    	return pc;
    }

    private int computeMaxStack()
    {
    	// The static form has no object expression and needs no extra stack beyond the value
    	// already present.
    	int fieldReferenceSize = 0;
    	
    	// a wide value needs one more slot for the dup2_x1
   	if (thingWithField != null)
    	{
    		fieldReferenceSize = thingWithField.maxStack();
    		
	    	if (isWide())
	    		fieldReferenceSize++;
	    }
	    
    	return fieldReferenceSize;
    }

	public int finalStack()
	{
		return thingWithField == null ? 0 : thingWithField.finalStack();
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

	///////////////////////////////////////////////////
	//	OTHER BEHAVIOR
	///////////////////////////////////////////////////
	

		/**
		 * Whether the field is a long or double, which takes
		 * two stack slots.
		 *
		 * @return <code>true</code> for a long or double field.
		 */
		private boolean isWide()
		{
			// Type ids 3 and 5 are long and double.
			if (vmTypeId == 3 ||
				 vmTypeId == 5)
				return true;
			else
				return false;
		}
		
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
		vmType = factory.vmType( javaType );
		vmTypeId = factory.vmTypeId( this.vmType );
	}	
	
	///////////////////////////////////////////////////////////////////////////
	//
	//	CONSTRUCTOR
	//
	///////////////////////////////////////////////////////////////////////////
	
	/**
	 * Construct a <code>_683</code> for
	 * a specific field of a given object.
	 *
	 * @param ref a <code>_889</code> referring
	 * to the parent object of this field at this access point.
	 * @param refClass the class containing the field (may be
	 * <code>null</code>, in which case the type of <code>ref</code> is used).
	 * @param fieldName name of the field to which
	 * the assignment is being made
	 * @param theType a <code>String</code> representing the type
	 * of the field being assigned to
	 * @param storeInstruction the store instruction to use to
	 * store the field.
	 * @param factory a <code>_892</code> to use for computing
	 * type and other information about this expression.
	 */
	_683( _889 ref, String refClass, String fieldName, String theType, short storeInstruction, _892 factory )
	{
		thingWithField = ref;
		this.fieldName = fieldName;
		this.factory = factory;
		// factory must be assigned before setTypes, which reads it.
		setTypes( theType );
		className = refClass;
		opcode = storeInstruction;
		setMaxStack( computeMaxStack() );
	}
	
	
	/**
	 * Construct a <code>_683</code> for
	 * a static field of a given class,
	 * for a given field name and type.
	 *
	 * @param refClass the class containing the field
	 * @param fieldName name of the field to which
	 * the assignment is being made
	 * @param theType a <code>String</code> representing the type
	 * of the field being assigned to
	 * @param factory a <code>_892</code> to use for computing
	 * type and other information about this expression.
	 */
	_683( String refClass, String fieldName, String theType, _892 factory )
	{
		this.fieldName = fieldName;
		this.factory = factory;
		setTypes( theType );
		className = refClass;
		setMaxStack( computeMaxStack() );
		// putstatic. It is set after computeMaxStack, which does not read the opcode.
		opcode = (short) 0xb3;
	}
	
}
