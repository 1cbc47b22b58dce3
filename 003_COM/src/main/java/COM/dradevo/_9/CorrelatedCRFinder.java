package COM.dradevo._9;

import COM.dradevo._27._1188;

/**
 * Check for, and find the correlated column references, if any, in the
 * given query.
 */
public class CorrelatedCRFinder extends _1148 {

	// stop traversal when we find a correlated CR
	private boolean foundCorrelated = false;

    /**
     * The flag is set once and never cleared, so a later node cannot turn it back off. Nodes are
     * returned unchanged.
     */
    public _1188 visit(_1188 node) {
		if (node instanceof _933) {
			if (((_933)node).getCorrelated())
				foundCorrelated = true;
		} else if (node instanceof _946) {
			if (((_946)node).getCorrelated())			
				foundCorrelated = true;
		} 
		return node;
	}
	
	/**
	 * True after the first correlated reference, so the rest of the tree is skipped.
	 */
	public boolean stopTraversal() {
		return foundCorrelated;
	}

	public boolean hasCorrelatedCRs() {
		return foundCorrelated;
	}	
}
