package COM.dradevo._9;

import COM.dradevo._27._1187;
import COM.dradevo._27._1188;

/**
 * The base of the tree visitors: by default a walk is never stopped and no children are skipped.
 */
public abstract class _1148 implements _1187
{
	public boolean stopTraversal() { return false; }

	public boolean skipChildren(_1188 node) { return false; }
}
