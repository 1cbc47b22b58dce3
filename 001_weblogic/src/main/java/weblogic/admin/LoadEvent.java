/*
 * Event whose source is the ManagedObjectLoader and which carries the node being loaded, passed to
 * LoadListener callbacks.
 */
package weblogic.admin;

import java.util.EventObject;

public class LoadEvent extends EventObject { 

    ManagedObjectNode myNode;

    // ---------------------------------------------------------------------------
    
    public LoadEvent(ManagedObjectLoader src, ManagedObjectNode node) {
        super(src);
        myNode = node;
    }

    // ---------------------------------------------------------------------------
    
    public ManagedObjectNode getNode() { return myNode; }
}
