package COM.dradevo._61;

import COM.dradevo._21._744;
import COM.dradevo._21._748;

// To be returned after making an _624 for the conditional.
class ConditionalElseBlock extends _669 implements _748
{
	///////////////////////////////////////////////////////////////////////////
	//
	//	STATE
	//
	///////////////////////////////////////////////////////////////////////////

	/**
	 * Has this else block been completed?
	 */
	boolean completed;
	
	/**
	 * The conditional then block corresponding to this else block
	 */
	_671 thenBlock;
	
	/**
	 * The expression to be executed by the else block.
	 */
	_889 elseExpr;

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
   		// The then block's giveCode must already have run, so its chunk holds the finished then
   		// code and its PC is that code's length.
   		_657 ifThenChunk = thenBlock.getMyChunk();
		_657 ceParentChunk = parentBlock.getMyChunk();

		// A fresh chunk keeps the else code apart, so its PC is the else length when the jumps are
		// sized below.
		myChunk =
			new _657( post.code().getClassUtilitiesFactory() );
		elseExpr.giveCode( post, this );

		// now write the code which jumps to the else block in the parent chunk and the
		// the code which transfers control after the else block is finished
		ceParentChunk.addInstrU2( thenBlock.ifElseOpcode, 6 + ifThenChunk.getPC() );
		// The then chunk's PC was read for the branch before this goto was appended. So the branch
		// offset of 6 + then length covers the 3-byte branch, the then code and this 3-byte goto.
		// The goto jumps 3 + else length, past the else code; a 10-byte else gives 13.
		ifThenChunk.addInstrU2( (short) 0xA7, 3 + myChunk.getPC() );
		// The then chunk must be appended before the else chunk, because the offsets above assume
		// the layout branch, then, goto, else.
		ceParentChunk.addChunk( ifThenChunk );
		
		int result = ceParentChunk.addChunk( myChunk );

		return result;
	}
		
    /**
     * Get the maximum stack size needed by the expressions.
     *
     * @return the maximum stack size.
     */
	public int maxStack()
	{
		// Only the else expression is counted here; the then block reports its own maximum.
		return elseExpr.maxStack();
	}

    ///////////////////////////////////////////////////
	//	_748 BEHAVIOR
	///////////////////////////////////////////////////
	
	@Override
    public _744 addElseExpression( _744 elseExpression )
	{
		// The argument must be an _889, or the cast throws ClassCastException.
		elseExpr = (_889) elseExpression;
		completed = true;

		// Pairs the then and else blocks once both expressions are set.
		return new _623( thenBlock, this );
    }

	///////////////////////////////////////////////////
	//	OTHER BEHAVIOR
	///////////////////////////////////////////////////
	
	public int finalStack() { return elseExpr.finalStack(); }
	
	
	///////////////////////////////////////////////////////////////////////////
	//
	//	CONSTRUCTOR
	//
	///////////////////////////////////////////////////////////////////////////
	
	/**
	 * Create a conditional else block for a given conditional then block at a given scope,
	 * with a given reference to its enclosing block and a given factory for what kinds of
	 * expressions can be added to this block.
	 *
	 * @param thenBlock the condition then block for which this block must
	 * handle the else case
	 * @param parent the <code>_624</code> in which this block
	 * must store its local variables.
	 * @param enclosingBlock the <code>_669</code> immediately
	 * enclosing the site where an instruction is being added
	 * @param type the <code>_892</code> used in constructing
	 * this block.
	 *
	 */
	ConditionalElseBlock(_671 thenBlock,
		_624 parent, _669 enclosingBlock, _892 type )
	{
		super( enclosingBlock, parent, type );
		this.thenBlock = thenBlock;
	}
}
