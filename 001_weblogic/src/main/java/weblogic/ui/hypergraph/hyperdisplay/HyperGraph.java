/*
 * Shows a TreeDef tree as HyperNode circles inside the hyperbolic unit disk and lets the user drag
 * it around. populate builds the node tree through nodesToNodes, then positionNodes groups nodes
 * by depth into levels and lets the root place its subtree. Mouse drags only record the new point
 * and set wasmoved. paintComponent then applies the translation or rotation to the whole tree,
 * repaints an offscreen image when fullRedraw is set, copies it to the screen, and draws bounds
 * and the hovered node's label on top. Pixels map to disk coordinates by subtracting the panel
 * centre and dividing by myOuterRadius.
 */
package weblogic.ui.hypergraph.hyperdisplay;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Vector;

import weblogic.common.internal.WLColor;
import weblogic.common.managedobject.TreeDef;
import weblogic.rmi.RemoteException;
import weblogic.ui.hypergraph.hyperbolic.Complex;
import weblogic.ui.hypergraph.hyperbolic.Graphics2d;
import weblogic.ui.hypergraph.hyperbolic.HyperObject;
import weblogic.ui.hypergraph.hyperbolic.Hyperbolic;
import weblogic.ui.jfc.JfcPanel;

public class HyperGraph extends JfcPanel implements MouseListener,
        MouseMotionListener
{
    /**
     * Drag modes chosen in mousePressed and applied in paintComponent.
     */
    static final int ROTATION = 1;
    static final int TRANSLATION = 2;
    final static boolean debug = false;
    final static boolean debugExceptions = false;

    /**
     * The single colour here also sets the length of classes, so classes holds one entry, which
     * nodesToNodes fills with the root's TreeDef class.
     */
    static final Color classColors[] = {WLColor.awtlemon};
    private HyperNode root;
    /**
     * Vector of Vectors, one per tree depth, filled by HyperNode.gatherLevels; its size is the
     * depth count used by every layout formula.
     */
    private Vector levels;
    /**
     * Objects drawn after the cached image is copied, on every paint, so they are never part of
     * the buffer.
     */
    private Vector bounds = new Vector();
    private Class[] classes;
    private Dimension dim = new Dimension(0, 0);
    /**
     * Offscreen buffer whose graphics origin is moved to the panel centre; it is rebuilt whenever
     * the panel size changes.
     */
    private Image memImage;
    private Graphics myMemGraphics;

    /**
     * Disk coordinates of the previous and current drag points; lastp is advanced to newp after
     * each applied move, so each paint applies only the motion since the last one.
     */
    private Complex lastp = new Complex();
    private Complex newp = new Complex();
    private Complex teta = new Complex();
    private Complex center = new Complex(0.0, 0.0);
    private boolean wasmoved = false;
    /**
     * Pixels per disk unit: 0.47 of the smaller panel side, set in paintComponent.
     */
    private double myOuterRadius;
    private double placementRadius;
    private int dragMode;
    /**
     * crad is the root circle radius; nrad is the node radius that positionNodes passes down the
     * tree.
     */
    private double crad = 0.25;
    private double nrad = 0.16;
    private int nNodes;
    private NodeLabel nodeNameDpy;

    private HyperNode myLastNodeDisplayed;
    private HyperNode myLastNodeClicked;
    private HyperNode myDisplayingNameNode;

    /**
     * myLastNodeClicked is set only while mouseClicked passes the event to super.mouseClicked and
     * is reset to null afterwards, so this must be called during that dispatch or it throws
     * NullPointerException.
     */
    public TreeDef getLastNodeSelected()
    {
        return(myLastNodeClicked.getObject());
    }

    /**
     * When set, the root's children get angles 0 to π; since screen y grows downward and y2w keeps
     * that sign, those angles fall in the lower half of the panel.
     */
    private boolean lowerHalfOnly = false;

    public boolean getLowerHemisphere() {
        return lowerHalfOnly;
    }

    public void setLowerHemisphere(boolean v) {
        lowerHalfOnly = v;
    }

    public HyperGraph(boolean lowerHalfOnly)
    {
        this.lowerHalfOnly = lowerHalfOnly;
        levels = new Vector(4);
        // A placeholder root with no TreeDef; nodesToNodes replaces it when populate runs.
        root = new HyperNode(null, new Complex(0.0, 0.0), crad, Color.white,
                classColors[0], "root", "root", this, null);
        classes = new Class[classColors.length];
        nodeNameDpy = new NodeLabel();
        setSize(getPreferredSize());
        add(nodeNameDpy);
    }

    public Dimension getPreferredSize() {
        return new Dimension(470, 470);
    }

    public HyperNode getRootNode()
    {
        return(root);
    }

    public void addNode(HyperNode p, HyperNode c)
    {
        p.addChild(c);
        c.setParent(p);
    }

    /**
     * Lays out the tree after populate has built it. mp = 2π/(5·depths) and adder = √(mp²+1) − mp
     * always falls between 0 and 1. For 2 depths, mp ≈ 0.628 and adder ≈ 0.553, and that value
     * becomes the disk radius scale that HyperNode.positionChildren uses for every ring.
     */
    public void positionNodes()
    {
        nNodes = gatherLevels();
        double arl = nNodes * 2 * crad;
        double mp = 2 * Math.PI / (5.0 * levels.size());
        double adder = Math.sqrt(mp * mp + 1.0) - mp;
        double nrad = this.nrad;
        if (lowerHalfOnly)
            root.positionChildren(0, levels, 0.0, Math.PI, nrad, adder);
        else
            root.positionChildren(0, levels, 0.0, 2 * Math.PI, nrad, adder);
    }

    /**
     * levels is not cleared here. nodesToNodes gives it a fresh Vector for a new root, so calling
     * this twice on the same tree adds every node to its depth list a second time.
     */
    public int gatherLevels()
    {
        int n = root.gatherLevels(levels, 0);
        for (int i = 0; i < levels.size(); i++)
        {
            Vector vi = (Vector) levels.elementAt(i);
        }
        return n;
    }

    /**
     * Places every node in levels ring by ring, without the recursive wedges of
     * HyperNode.positionChildren. Depth i lies at the Euclidean radius whose hyperbolic distance
     * is i/depths of e2h(adder), so the rings are evenly spaced in hyperbolic distance and depth 0
     * sits at the centre.
     */
    public void positionChildren(HyperNode parent)
    {
        double arl = nNodes * 2 * crad;
        double mp = 2 * Math.PI / (5.0 * levels.size());
        double adder = Math.sqrt(mp * mp + 1.0) - mp;

        double nrad;
        // With three depths or fewer, nodes keep their own radius, because setRadius below runs
        // only when nrad differs from crad.
        if (levels.size() > 3)
            nrad = this.nrad;
        else
            nrad = crad;

        for (int i = 0; i < levels.size(); i++)
        {
            placementRadius = Hyperbolic.h2e
                (
                 ((double) i / levels.size()) *
                 Hyperbolic.e2h(adder)
                 );

            Vector vi = (Vector) levels.elementAt(i);

            double mpp = (double) 2 * Math.PI / vi.size();
            // The angular step is capped at 1.4/(i+1). For example, a single node at depth 0 would
            // get 2π but is held to 1.4, and deeper rings are held to tighter caps.
            if (mpp > 1.4 / (i + 1))
                mpp = 1.4 / (i + 1);
            double an = -Math.PI / 2;
            HyperNode lastparent = null;
            for (int j = 0; j < vi.size(); j++)
            {
                HyperNode n = (HyperNode) vi.elementAt(j);
                double spread = 0.5 * mpp * vi.size();

                if (spread > 1.4 / (i + 1))
                    spread = 1.4 / (i + 1);
                double na = an + 0.5 * mpp * vi.size() - 1.0;
                double ann = na;
                if (nrad != crad)
                    n.setRadius(nrad);
                // From depth 2 on, siblings are grouped around their parent's angle. The first
                // child of a parent starts half its family's spread before that angle, and each
                // later sibling moves on by spread from the previous one, so this relies on levels
                // listing siblings next to each other, as gatherLevels does.
                if (i > 1)
                {
                    if (n.getParent().equals(lastparent))
                        na = ann + spread;
                    else {
                        lastparent = n.getParent();
                        na = lastparent.getAngle() -
                                (spread * (lastparent.getNumberChildren()) / 2.0);
                        ann = na;
                    }
                }

                n.place(placementRadius * Math.cos(na),
                        placementRadius * Math.sin(na));
                n.setAngle(na);
                an += mpp;
            }
        }
    }

    /**
     * Spreads a cyclic list of nodes until each consecutive pair is at least EPS radians apart, or
     * until 1000 passes have run. A pair that is too close is turned apart by half the deficit
     * each, plus 0.00001. For example, with EPS 0.1 and a gap of 0.04, each node turns about 0.03
     * in opposite directions. doRotateSingle moves only the node, not its subtree.
     */
    void adjustPositions(Vector nodes, double EPS)
    {
        Complex B = new Complex();
        Complex rot = new Complex();
        int ecount = 0;
        boolean done = false;
        while (!done && ecount < 1000)
        {
            done = true;
            int nj = nodes.size();
            for (int j = 0; j < nj; j++)
            {
                HyperNode p1 = (HyperNode) nodes.elementAt((j + 1) % nj);
                HyperNode p2 = (HyperNode) nodes.elementAt(j);
                B.div(p1.z, p2.z);
                double da = B.arg();
                if (da < EPS)
                {
                    done = false;
                    double phi = (EPS - da) / 2.0 + 0.00001;
                    rot.set(Math.cos(phi), Math.sin(phi));
                    p1.doRotateSingle(rot);
                    rot.conj();
                    p2.doRotateSingle(rot);
                }
            }
            ecount++;
        }
    }

    /**
     * Set whenever the tree moved, the buffer was rebuilt or data changed; only then is the
     * offscreen image repainted.
     */
    boolean fullRedraw = true;

    HyperNode selected;

    public void paintComponent(Graphics gg)
    {
        Dimension dd = getSize();
        // Returns early while the panel has no area, so no buffer is created for a zero size.
        if (dd.width == 0 || dd.height == 0) return;
        if (wasmoved)
        {
            switch (dragMode)
            {
                case ROTATION:
                    // The ratio of the current to the previous drag vector around center,
                    // normalized to unit length, gives the rotation between the two pointer
                    // positions.
                    teta.div(newp.sub(center), lastp.sub(center));
                    teta.normalize();
                    root.doTranslate(center.neg());
                    root.doRotate(teta);
                    root.doTranslate(center.neg());
                    newp.add(center);
                    break;
                case TRANSLATION:

                    // lastp is negated in place, so the tree is moved back by the old point and
                    // then on by the new one; lastp is overwritten just after.
                    lastp.neg();
                    root.doTranslate(lastp);
                    root.doTranslate(newp);
                    break;
            }
            lastp.set(newp);
            wasmoved = false;
            fullRedraw = true;
        }
        if (dd.width != dim.width || dd.height != dim.height || memImage == null)
        {
            dim = dd;
            // For the preferred 470×470 size this gives about 220.9 pixels per disk unit, leaving
            // a small margin around the unit circle.
            myOuterRadius = 0.47 * Math.min(dim.width,
                    dim.height);
            if (myMemGraphics != null)
                myMemGraphics.dispose();
            memImage = createImage(dim.width, dim.height);
            myMemGraphics = memImage.getGraphics();
            // Moving the origin to the centre lets Graphics2d draw disk point (0,0) at the panel's
            // middle.
            myMemGraphics.translate(dim.width / 2, dim.height / 2);
            fullRedraw = true;
        }
        Graphics2d g = new Graphics2d(myMemGraphics,myOuterRadius);

        if (fullRedraw)
        {
            myMemGraphics.setColor(getBackground());
            myMemGraphics.fillRect(-dim.width / 2, -dim.height / 2, dim.width, dim.height);
            myMemGraphics.setColor(Color.black);
            // The unit circle marks the disk boundary.
            g.drawCyrcle(0.0, 0.0, 1.0);
            root.draw(g);
            fullRedraw = false;
        }

        gg.drawImage(memImage, 0, 0, null);

        for (int i = 0; i < bounds.size(); i++)
        {
            ((HyperObject) bounds.elementAt(i)).draw(g);
        }

        // The hovered node's label is drawn on a separate Graphics copy after the image is copied,
        // so it also shows for nodes whose labels were hidden during layout, and it never enters
        // the buffer.
        if (this.myDisplayingNameNode != null)
        {
            Graphics ggg = gg.create();
            g = new Graphics2d(ggg, myOuterRadius);
            ggg.translate(dim.width/2, dim.height/2);
            myDisplayingNameNode.drawDisplayString(g);
            ggg.dispose();
        }
    }

    /**
     * Depth-first search by name that returns the first match, checking the root before its
     * subtree; returns null when nothing matches.
     */
    HyperNode findNode(String s)
    {
        HyperNode r = null, g = null;

        HyperNode root = getRootNode();
        if (root.getName().equals(s))
            g = root;
        else
            g = findInNodes(root, s);
        return(g);
    }

    /**
     * Checks each child's name before searching below that child, so a shallower match under an
     * earlier child wins.
     */
    HyperNode findInNodes(HyperNode in, String s)
    {
        HyperNode r = null;
        Vector out;
        if ((out = in.getChildren()) != null)
        {
            for (int i = 0; i < out.size(); i++)
            {
                if (( (HyperNode) out.elementAt(i)).getName().equals(s)) return((HyperNode)out.elementAt(i));
                r = findInNodes((HyperNode) out.elementAt(i), s);
                if (r != null) return(r);
            }
        }
        else return(null);
        return(r);
    }

    /**
     * Converts pixels to disk coordinates and asks the root for the nearest node that the point
     * hits.
     */
    HyperNode findNode(int mx, int my)
    {
        double x = x2w(mx), y = y2w(my);

        return root.findNode(x, y);
    }

    public synchronized void mousePressed(MouseEvent e)
    {
        // AWT reports META_MASK for the right mouse button too, so a right-button or meta drag
        // rotates and any other drag translates.
        if ((e.getModifiers() & InputEvent.META_MASK) != 0)
        {
            dragMode = ROTATION;
        } else
        {
            dragMode = TRANSLATION;
        }
        lastp.set((e.getX() - dim.width / 2) / myOuterRadius,
                (e.getY() - dim.height / 2) / myOuterRadius);
    }

    public synchronized void mouseReleased(MouseEvent e)
    {
        // The tree is repainted with full detail only if a drag happened; labels are skipped while
        // fastLines is set.
        Hyperbolic.fastLines = false;
        if (wasDragged)
        {
            wasDragged = false;
            fullRedraw = true;
            repaint();
        }
    }

    public synchronized void mouseClicked(MouseEvent e)
    {
        HyperNode n = findNode(e.getX(), e.getY());
        if (n != null)
        {
            // The clicked node is exposed only for the span of super.mouseClicked, so listeners
            // reached through it can read getLastNodeSelected.
            myLastNodeClicked = n;
            super.mouseClicked(e);
        }
        clearMouseButtons();
        myLastNodeClicked = null;
    }

    public synchronized void mouseMoved(MouseEvent evt)
    {
        HyperNode n = findNode(evt.getX(), evt.getY());
        if (n != null) {

            // The top-left label is updated only when the hovered node changes, which avoids
            // resetting its text on every movement inside one node.
            if (this.nodeNameDpy != null && this.myLastNodeDisplayed != n)
            {
                nodeNameDpy.setLocation(5, 5);
                nodeNameDpy.setText(n.getDisplayString());
                nodeNameDpy.setVisible(true);
                myLastNodeDisplayed = n;
            }

            if (myDisplayingNameNode != null && myDisplayingNameNode != n)
            {
                // We have moved inside a node..jiggle it
                this.clearDisplayingNode();
            }

            // A node whose own label was hidden during layout is marked for paintComponent to draw
            // its label on hover.
            if (!n.isDisplayingName())
            {
                myDisplayingNameNode = n;
                this.repaint();
            }
        } else {

            if ( this.nodeNameDpy!=null && this.myLastNodeDisplayed != null)
            {
                // The label is emptied rather than hidden, so it stays visible with no text.
                nodeNameDpy.setText(""); //hide it
                this.nodeNameDpy.setVisible(true);
                this.myLastNodeDisplayed = null;
            }

            if ( myDisplayingNameNode != null) {
                this.clearDisplayingNode();
            }
        }
        this.selected = n;
    }

    boolean wasDragged = false;
    public synchronized void mouseDragged(MouseEvent e)
    {
        int mx = e.getX(), my = e.getY();
        // The move is only recorded here; paintComponent applies it. Several drags merged into one
        // repaint still apply their full motion, because lastp advances only when a move is
        // painted.
        wasmoved = true;
        newp.set((mx - dim.width / 2) / myOuterRadius,
                (my - dim.height / 2) / myOuterRadius);
        // Tells drawing code to skip labels until the mouse is released.
        Hyperbolic.fastLines = true;
        wasDragged = true;
        repaint();
    }

    public void clearDisplayingNode()
    {
        myDisplayingNameNode=null;
        this.repaint();
    }

    /**
     * Integer half-width, then division by the scale. With width 470 and scale 220.9, x = 335 maps
     * to about 0.453.
     */
    double x2w(int x)
    {
        return (x - dim.width / 2) / myOuterRadius;
    }

    double y2w(int y)
    {
        return (y - dim.height / 2) / myOuterRadius;
    }

    /**
     * Rebuilds the tree and layout from the TreeDef. Returns false when nodesToNodes reports zero
     * children, which it counts only for direct children of the root that were added without a
     * RemoteException.
     */
    public boolean populate(TreeDef tree) throws RemoteException
    {
        int n = 0;
        try {
            n = nodesToNodes(tree, null);
            positionNodes();
            wasmoved = false;
            fullRedraw = true;
            repaint();
        } catch (RemoteException re)
        {
            throw(re);
        }
        if (n <= 0)
        {
            return false;
        }
        return true;
    }

    /**
     * Recursively mirrors a TreeDef subtree as HyperNode objects. parent == null marks the top
     * call, which makes a new root and resets levels. Each child node is linked under the
     * HyperNode whose TreeDef is parent, found by identity search from the root, so a parent must
     * be added before its children.
     */
    private int nodesToNodes(TreeDef myTree, TreeDef parent) throws RemoteException
    {
        int cc = 0;
        double crad = 0.25;
        if (parent == null)
            root = new HyperNode(myTree, new Complex(0.0, 0.0), crad, Color.white,
                    classColors[0], "root", "root", this, null);

        hookNode(parent, myTree);

        Class tct = myTree.getClass();
        if (parent == null)
        {
            classes[0] = tct;
            levels = new Vector(4);
        }
        String lname = myTree.getNodeDisplayName().getLocalizedString();
        if (parent == null)
        {
            // Only one for root
            HyperNode root = findNode("root");
            root.setName(lname);
            root.setDisplayString(lname);
        }
        else
        {
            HyperNode ln = new HyperNode(myTree, new Complex(0.0, 0.0), crad, Color.gray.darker(),
                    classColors[0], lname, lname, this, null);
            addNode(findNodeFor(root, parent), ln);
        }
        TreeDef[] containees;
        if ((containees = myTree.getChildNodes()) != null)
        {
            for (int j = 0; j < containees.length; j++)
            {
                TreeDef c = containees[j];
                if (c != null)
                {
                    // A RemoteException from a child's subtree is caught: that child is not
                    // counted, and any nodes already added for it stay in the tree.
                    try {
                        nodesToNodes(c, myTree);
                        cc++;
                    } catch (RemoteException re)
                    {
                    }
                }
            }
        }
        return(cc);
    }

    /**
     * Called once for each TreeDef before its node is created, with a null parent for the root; it
     * does nothing here and is open to subclasses.
     */
    public void hookNode(TreeDef parent, TreeDef child)
    {
    }

    /**
     * Matches by reference, not equals, and returns the first match in preorder, or null.
     */
    private HyperNode findNodeFor(HyperNode in, TreeDef t)
    {
        if (in.getObject() == t) return(in);
        Vector out = in.getChildren();
        if (out != null)
        {
            for (int i = 0; i < out.size(); i++)
            {
                HyperNode r = findNodeFor((HyperNode) out.elementAt(i), t);
                if (r != null) return(r);
            }
        }
        return(null);
    }
}
