package COM.dradevo._61;

/**
 * One handler in a chain that follows a try block. Every catch in the chain refers to the same try
 * block, which supplies the range covered by the handler.
 */
class _882 extends _887
{
	///////////////////////////////////////////////////
	//	STATE
	///////////////////////////////////////////////////
	
	/**
	 * The declaration for this catch block.
	 */
	protected LocalVariable exceptionDecl;
	
	/**
	 * The try block to which this catch block corresponds.
	 */
	protected _899 tryBlock;
	
	/**
	 * The next catch block for this try block.
	 */
	_882 nextCatch;
	
	///////////////////////////////////////////////////
	//	BEHAVIOR
	///////////////////////////////////////////////////
	
    /**
     * Perform post-processing to a method before it is written out.
     * @param	post the _624 comprising the entire method.
     * @param	container the _669 immediately containing the
     *		expressions
     *
     * @return the PC at which execution of these expressions will begin.
     */
	public int giveCode(_624 post,  _669 container)
	{
		// The catch chunk comes from the method code, which is passed this block.
		myChunk = 
			post.code().newCatch(this);
		int result;
		if (notEmpty())
		{
	 		// the thrown exception is on top of the stack
 			exceptionDecl.giveCode( post, this );
 			myChunk.addInstrWide( (short) 0x3A, exceptionDecl.getVarNum() ); // astore
 			result = super.giveCode( post, this );
	    	post.setCurrentVarNum(exceptionDecl.getVarNum());
		}
		else
		{
			// The handler is entered with the exception on the stack, so an empty catch must still
			// pop it.
			result = myChunk.addInstr( (short) 0x57 ); // pop exception
		}
		return result;
	}
	
    /**
     * Get the maximum stack size needed by the expressions.
     *
     * @return the maximum stack size.
     */
	public int maxStack()
	{
		// At least 1, because the exception reference is on the stack on entry.
		return Math.max( 1, super.maxStack() );
	}
       

 	///////////////////////////////////////////////////
	//	_888 BEHAVIOR
	///////////////////////////////////////////////////
	
    /**
     * Return the variable with the given name, if it is
     * defined locally, or <code>null</code> otherwise.
     *
     * @param name the name of the variable being sought.
     * @return the  variable with the given name, if it is
     * defined locally, or <code>null</code> otherwise.
     */   
    public LocalVariable getVariable( String name )
    {
    	// Only the exception variable is visible here; any other name gives null. name must be
    	// non-null.
    	if (name.equals(exceptionDecl.getName()))
    	{
    		return exceptionDecl;
		}
		else
		{
			return null;
		}
	}
	
	///////////////////////////////////////////////////
	//	OTHER BEHAVIOR
	///////////////////////////////////////////////////

	/**
	 * Get the exception for this completed catch chunk.
	 *
	 * @return the exception for this catch
	 */
	String getException() 
	{
		return exceptionDecl.javaType();
	}

	/**
	 * Complete this catch block by adding the 
	 * catch table information to the given
	 * <code>_658</code>.
	 *
	 * @param codeAttr the <code>_658</code>
	 * to which the exception table entries are
	 * to be added.
	 */
	void complete( _658 codeAttr )
	{
		// if control can run off the end of this catch block, jump back to the code after the try
		if (myChunk.nextInstructionReachable())
			myChunk.addInstrU2( (short) 0xA7, this.tryBlock.getEndPC() - myChunk.getPC() );  // goto
	
        // The handler covers the try block's begin to end PCs, and catches the class named by the
        // exception variable's Java type.
        codeAttr.addCatch(tryBlock.getBeginPC(), tryBlock.getEndPC(),
					myChunk.getPCOffset(),
					this.myMethod.constantPool().addClassReference( getException()));
    }
    
	///////////////////////////////////////////////////
	//	CONSTRUCTOR
	///////////////////////////////////////////////////
	
    /**
     * Create a new catch block.
     *
     * @param exceptionDecl the declaration of the caught exception
     * @param previous the previous block in the TRY C C C construct
     * @param factory the factory used for this chunk
     */
    _882( LocalVariable exceptionDecl,
    		_887 previous,
    		_892 factory )
    {
    	// A catch block shares the method of the block enclosing the try.
    	super(previous.parentBlock.myMethod, factory);
    	this.exceptionDecl = exceptionDecl;
    	// A later catch copies the try block from the previous catch, so every catch in the chain
    	// refers to one try block.
    	if (previous instanceof _899)
			this.tryBlock = (_899) previous;
		else
			this.tryBlock = ((_882) previous).tryBlock;
    	// A catch block has the same enclosing block as the try or catch before it.
    	parentBlock = previous.parentBlock;
		
    }    
}
