/*
 * Factory whose only addition builds the result set that performs a replication refresh.
 */
package COM.dradevo._170;

import COM.dradevo._169._2221;
import COM.dradevo._23._495;
import COM.dradevo._23._501;
import COM.dradevo._49._1096;
import COM.dradevo._73._324;

public class ReplicationResultSetFactory extends _2221
{

    ReplicationResultSetFactory()
    {
    }
    public _501 getRefreshResultSet(_495 activation)
	    throws _324
	{
		// The cast requires a _1096 activation, which the refresh constructor needs; any other
		// type throws ClassCastException.
		return new RepRefreshResultSet((_1096) activation);
    }
}
