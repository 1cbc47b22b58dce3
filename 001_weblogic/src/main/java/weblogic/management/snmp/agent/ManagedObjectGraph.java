package weblogic.management.snmp.agent;

import weblogic.utils.ObjectNotFoundException;

/** 
 * Root of a tree of managed object nodes; a node is looked up by
 * following the components of a path from this root.
 */
class ManagedObjectGraph extends ManagedObjectNode {
    private static final boolean debug = false;

    public ManagedObjectNode get(ManagedObjectPath path)
	throws ObjectNotFoundException {

	ManagedObjectNode node = this;
	int len = path.length();
	// Each component is resolved from the node before it, so an empty path returns this graph
	// itself.
	for (int i=0; i<len; i++) {
	    node = node.get(path.getComponent(i));
	}

	return node;
    }

    public ManagedObjectNode addTopLevelNode(ConnectInfo info) {
	ManagedObjectNode node = new ManagedObjectNode(null,info);
	try {
	    // If addChild fails, the trace is printed and the node is still returned, even though it
	    // may not be attached.
	    addChild(node,null);
	} catch (ObjectNotFoundException e) {
	    e.printStackTrace();
        }
	return node;
    }
	
}
