package COM.dradevo._27;

import COM.dradevo._73._324;
import COM.dradevo._9.UnionNode;

/**
 * Written from the calls made on it.
 */
public interface _1186
{
	public void considerCost(UnionNode a, _768 b, _96 c, _96 d) throws _324;
}
