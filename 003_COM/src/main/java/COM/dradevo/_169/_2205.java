package COM.dradevo._169;

import COM.dradevo._23._501;
import COM.dradevo._49._386;
import COM.dradevo._73._324;
import COM.dradevo._89._700;

/**
Class implementation for DDL and other statements which may arrive during
refreshes.
*/
public class _2205 extends _2224
{
	public static final String		CLASS_NAME = "COM.dradevo._169._2205";
	
    public	_501 execute()
		 throws _324
    {
        // The execution context is looked up on every call. The result set receives this
        // activation and its constant action.
        return
			(
			 ( (_386) _700.getContext
												( "ExecutionContext" ) ).getResultSetFactory().getRefreshDDLResultSet( this, constantAction )
			 );
    }

}
