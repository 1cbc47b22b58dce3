/*
 * Builds REFRESH statement nodes: canSupport answers from the given properties, and
 * getRepRefreshStatementNode wraps the given _701 in a RefreshStatementNode.
 */
package COM.dradevo._179;

import COM.dradevo._172._2158;
import COM.dradevo._73._324;
import COM.dradevo._82._412;
import COM.dradevo._89._701;
import COM.dradevo._9._947;

import java.util.Properties;

public class RefreshNodeFactory extends _2158
{

	public RefreshNodeFactory()
	{
	}

	public boolean canSupport(Properties p)
	{
		return _412.isDesiredType(p, 8);
	}

	public _947 getRepRefreshStatementNode(_701 cm)
		throws _324
	{
		// Each call returns a new node; none is cached.
		return new RefreshStatementNode(cm);
	}
}
