/*
 * Holds one segment of a topic name and its child nodes, forming a tree; the one-argument
 * constructor makes a leaf with null children.
 */
package weblogic.t3.srvr;

class TopicNode {
    private String nameSegment;
    private TopicNode[] subNodes;
    
    TopicNode(String nameSegment) {
        this.nameSegment = nameSegment;
        this.subNodes = null;
    }

    TopicNode(String nameSegment, TopicNode[] subNodes) {
        this.nameSegment = nameSegment;
        this.subNodes = subNodes;
    }

    final String getName() {
        return nameSegment;
    }

    final TopicNode[] getSubNodes() {
        return subNodes;
    }
}
