package COM.dradevo._61;

/**
 * An abstract superclass for expressions.
 *
 */
abstract class _682 implements _890
{
	///////////////////////////////////////////////
	//	PROPERTIES
	///////////////////////////////////////////////
	
	/*
	 * The maximum stack size
	 */
	private int maxStackSize;
	
	/*
	 * Whether the maximum stack size has been set
	 */
	private boolean maxStackSet;
	
	
	///////////////////////////////////////////////
	//	OPERATIONS
	///////////////////////////////////////////////
	
    /**
     * Return the maximum size of the stack required to perform
     * the operation.
     *
     * @return an <code>int</code> represening the maximum stack size.
     */
	public int maxStack()
	{
		// Returns 0 if setMaxStack was never called.
		return maxStackSize;
	}
	
	/**
	 * Set the maximum stack size requirement for
	 * this expression.
	 *
	 * @param n an <code>int</code> indicating the
	 * maximum stack size.  This value should be 0 if the
	 * stack is not used by the instruction.
	 */
	protected void setMaxStack(int n)
	{
		// Overwrites any earlier value; the last call wins.
		maxStackSize = n;
		maxStackSet = true;
	}
    
	public abstract int giveCode(_624 post, _669 container);
	
}
