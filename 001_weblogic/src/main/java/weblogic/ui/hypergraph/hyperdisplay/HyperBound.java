/*
 * Draws an edge between two HyperNode objects as a geodesic arc in the hyperbolic disk. Its
 * transform methods do nothing, because draw reads node1.z and node2.z each time and so follows
 * whatever has moved the nodes.
 */
package weblogic.ui.hypergraph.hyperdisplay;

import java.awt.Color;

import weblogic.ui.hypergraph.hyperbolic.Arc;
import weblogic.ui.hypergraph.hyperbolic.Complex;
import weblogic.ui.hypergraph.hyperbolic.Graphics2d;
import weblogic.ui.hypergraph.hyperbolic.HTransform;
import weblogic.ui.hypergraph.hyperbolic.HyperObject;
import weblogic.ui.hypergraph.hyperbolic.Hyperbolic;

class HyperBound implements HyperObject {

    Color color;
    HyperNode node1;
    HyperNode node2;

    HyperBound(HyperNode node1, HyperNode node2, Color color) {
        this.node1=node1;
        this.node2=node2;
        this.color=color;
    }

    public void doTranslate(Complex t) {
    }

    public void doRotate(Complex p) {
    }

    public void doTransform(HTransform T) {
    }

    public void reflect(Arc A) {
    }

    /**
     * The copy holds the same node and colour references.
     */
    public HyperObject getCopy() {
        return new HyperBound(node1, node2, color);
    }
    
    public void draw(Graphics2d g) {
        g.setColor(color);
        // The colour is set even when an endpoint is null, but the arc is drawn only when both
        // nodes exist.
        if (node1 != null && node2 != null)
            Hyperbolic.drawGeodArc(g,node1.z,node2.z);
    }

}
