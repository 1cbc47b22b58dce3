package COM.dradevo._140;

import COM.dradevo._142._1938;
import COM.dradevo._23._505;

/**
 * Common behavior for statement tokens.
 *	
 */
public interface RepStatementToken
	extends _505, _1867
{
	/**
	 * Shared by every statement token, so changing it affects all implementers.
	 */
	public static final String	REP_APPLY = "RepApply";

	/** Set the back link to the read container. */
	public void setReadContainer( _1938 readContainer );
}
