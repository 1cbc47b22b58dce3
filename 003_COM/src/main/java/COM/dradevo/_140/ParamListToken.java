/*
 * Token giving a parameter count and per-index parameter descriptors.
 */
package COM.dradevo._140;

import COM.dradevo._106._1169;
import COM.dradevo._12._537;

public interface ParamListToken extends _1867, _1169
{
	public	int	getParamCount();
	public	_537	getParamDescriptor( int idx );
}
