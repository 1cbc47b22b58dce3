package COM.dradevo._140;

import COM.dradevo._106._1169;
import COM.dradevo._12._537;

/**
 * Token for a batch of published procedure parameters.
 *	
 */
public interface RepParamsToken
	extends _1867, _1169
{
	// ABSTRACT BEHAVIOR

	/** Return the number of parameters in this parameter list */
	public int getParamCount();

	/** Return the descriptor for the i-th parameter */
	public _537 getParamDescriptor( int i );
}
