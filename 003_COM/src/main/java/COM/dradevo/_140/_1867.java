package COM.dradevo._140;

import COM.dradevo._10._903;

/**
  This is the interface implemented by the tokens which comprise a transaction log.
*/
public interface _1867 extends _903
{
    /**
     * These are the values getParseSense returns; each code from 0 through 4 must stay distinct.
     */
    public static  final   short    CONTEXT_BEGIN       = 0;
    public static  final   short    CONTEXT_END         = 1;
    public static  final   short    CONTEXT_WITHIN      = 2;
    public static  final   short    CONTEXT_INDEPENDENT = 3;
    public static  final   short    CONTEXT_CONDITIONAL = 4;

	/** Get the type code for this node. */
	public	short	getTokenType();
	
	/** Get the parsing sense for this node. */
	public	short	getParseSense();
	
}
