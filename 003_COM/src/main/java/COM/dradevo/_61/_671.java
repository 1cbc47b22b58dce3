package COM.dradevo._61;

import COM.dradevo._21._744;
import COM.dradevo._21._748;
import COM.dradevo._21._749;

// To be returned after making an _624 for the conditional.
class _671 extends _669 implements _749
{
	///////////////////////////////////////////////////////////////////////////
	//
	//	STATE
	//
	///////////////////////////////////////////////////////////////////////////

	/**
	 * Has this then block been completed?
	 */
	boolean completed;
	
	/**
	 * The test expression to be evaluated.
	 */
	_889 ifExpr;
	
	/**
	 * The expression to be executed by the thenBlock.
	 */
	_889 thenExpr;
	
	/**
	 * The opcode for the branch to the else block.
	 * This is the branch around the then block,
	 * not the branch into the then block.
	 */
	short ifElseOpcode;
	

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
		// The test code goes into the enclosing block's chunk. The branch around the then code is
		// not written here: the else block adds it later, once the then length is known.
		int result = ifExpr.giveCode( post, parentBlock );

		// Then code gets its own chunk so its length can be measured before the branch offset is
		// written.
		myChunk =
			new _657( post.code().getClassUtilitiesFactory() );
		thenExpr.giveCode( post, this );

		return result;
	}
	
    /**
     * Get the maximum stack size needed by the expressions.
     *
     * @return the maximum stack size.
     */
	public int maxStack()
	{
		// The test and then code run one after the other, so the need is the larger of the two,
		// not their sum.
		int exprMax1 = ifExpr.maxStack(),
			exprMax2 = thenExpr.maxStack();
	
		return exprMax1 > exprMax2 ? exprMax1 : exprMax2;
	}
	
	///////////////////////////////////////////////////
	//	_749 BEHAVIOR
	///////////////////////////////////////////////////
	
	@Override
    public _748 addThenExpression( _744 thenExpression )
	{
		thenExpr = (_889) thenExpression;
		completed = true;

		// The else block shares this block's method, enclosing block and factory, and keeps a
		// reference back here for the branch opcode and the then chunk.
		return new ConditionalElseBlock( this, myMethod, parentBlock, factory );
    }
		
	///////////////////////////////////////////////////
	//	OTHER BEHAVIOR
	///////////////////////////////////////////////////
	
        public int finalStack() { return thenExpr.finalStack(); }
	
	_889 getIfExpr() { return ifExpr; }
	
	_889 getThenExpr() { return thenExpr; }
	
	
	///////////////////////////////////////////////////////////////////////////
	//
	//	CONSTRUCTOR
	//
	///////////////////////////////////////////////////////////////////////////
	
	/**
	 * Create a conditional then block for a given if expression at a given scope, with
	 * a given reference to its enclosing block and a given factory for what kinds of
	 * expressions can be added to this block.
	 *
	 * @param ifExpr the condition for the conditional expression
	 * @param enclosingBlock the <code>_669</code> immediately
	 *		enclosing this block
	 * @param parent the <code>_624</code> in which this block
	 * must store its local variables.
	 * @param ifElseOpcode the opcode of the branch to the else block
	 * @param type the <code>_892</code> used in constructing
	 *				this block.
	 */
	_671( _889 ifExpr, _669 enclosingBlock,
		_624 parent, short ifElseOpcode, _892 type )
	{
		super( enclosingBlock, parent, type );
		this.ifExpr = ifExpr;
		this.ifElseOpcode = ifElseOpcode;
	}
}
