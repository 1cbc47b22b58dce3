package COM.dradevo._140;

import COM.dradevo._142._1938;
import COM.dradevo._23._505;

/**
  This represents a statement which can be played back during transaction log
  replication.
*/
public	interface _2030 extends _505, _1867
{
	/** Name of the class which executes log records containing parameterized work procedures */
	public	static	final	String	REP_APPLY = "RepApply";

	/** Set the context in which we will be executing. */
	public	void	setReadContainer( _1938 container );
}
