package COM.dradevo._9;

import COM.dradevo._27._1188;

/**
 * Finds the first node matching a specification.
 */
public class NodeFinder extends _1148 {

    private boolean found = false;
    private Class targetClass;
    private Class skipClass;
    
    /**
     * @param targetClass The class to find.
     */
    public NodeFinder(Class targetClass) {
	this.targetClass = targetClass;
    }

    /**
     * @param targetClass The class to find.
     * @param skipClass A class of nodes to skip.
     */
    public NodeFinder(Class targetClass, Class skipClass) {
	this.targetClass = targetClass;
	this.skipClass = skipClass;
    }
    
    /**
     * @param targetClassName The class name to find.
     */
    public NodeFinder(String targetClassName) {
        try {
            targetClass = Class.forName(targetClassName);
        } catch (ClassNotFoundException ex) {
        }
    }
    
    public _1188 visit(_1188 n) {
	// isInstance also matches subclasses of the target class. Once set, found is never cleared, so
	// this finder stops every later traversal at once.
	if (targetClass.isInstance(n)) {
	    found = true;
	}
	return n;
    }

    public boolean stopTraversal() {
	return found;
    }

    public boolean skipChildren(_1188 n) {
	// With no skip class, no node's children are skipped.
	return skipClass != null && skipClass.isInstance(n);
    }
    
    /**
     * @return true if <code>targetClass</code> found.
     */
    public boolean hasNode() {
	return found;
    }
}
