/*
 * Each instance is a circle in the hyperbolic disk and also a tree node, holding its children,
 * parent, TreeDef and label. positionChildren lays out the subtree recursively, giving each child
 * a point on a ring and an angular wedge for its own children, and it needs levels filled by
 * gatherLevels first. Translate, rotate and reflect move the whole subtree, while doRotateSingle
 * moves only this node. draw paints the edge to the parent, then the children, then this circle
 * and its label. findNode returns the node nearest a point.
 */
package weblogic.ui.hypergraph.hyperdisplay;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.Vector;

import weblogic.common.managedobject.TreeDef;
import weblogic.ui.hypergraph.hyperbolic.Arc;
import weblogic.ui.hypergraph.hyperbolic.Complex;
import weblogic.ui.hypergraph.hyperbolic.Graphics2d;
import weblogic.ui.hypergraph.hyperbolic.HyperCyrcle;
import weblogic.ui.hypergraph.hyperbolic.Hyperbolic;
import weblogic.ui.hypergraph.utils.MathExt;

class HyperNode extends HyperCyrcle
{
    private final static boolean debug = false;
    /**
     * Ten font sizes, 2 to 20 points, chosen by on-screen circle size in drawDisplayString.
     */
    private static Font[] fonts = new Font[10];

    static
    {
        for (int i = 0; i < 10; i++)
        {
            fonts[i] = new Font("Helvetica", Font.PLAIN, 2 * i + 2);
        }
    }

    private String name;
    private String displayString;
    private Vector children;
    private HyperNode parent;
    private HyperGraph myHyperGraph;
    private Object nodeData;
    private double angle;
    private TreeDef myObj;
    /**
     * True from the constructor; positionChildren only ever clears it, for crowded or long-named
     * sibling sets.
     */
    private boolean myDpyingName;

    public boolean isDisplayingName()
    {
        return myDpyingName;
    }

    public void setDisplayingName(boolean v)
    {
        myDpyingName = v;
    }

    HyperNode(TreeDef o, Complex p, double r, Color rimc, Color fill, String name, String displayString, HyperGraph myHyperGraph, Object data)
    {
        super(p, r, rimc, fill, false);
        this.myObj = o;
        this.name = name;
        this.displayString=displayString;
        parent = null;
        nodeData = data;
        myDpyingName=true;
        this.myHyperGraph = myHyperGraph;
    }

    public void setAngle(double a)
    {
        angle = a;
    }

    public double getAngle()
    {
        return(angle);
    }

    public HyperNode getParent()
    {
        return(parent);
    }

    public TreeDef getObject()
    {
        return(myObj);
    }

    public String getName()
    {
        return(name);
    }

    public String getDisplayString() {
        return this.displayString;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setDisplayString(String displayString) {
        this.displayString = displayString;
    }

    public void setParent(HyperNode parent)
    {
        this.parent = parent;
    }

    public Vector getChildren()
    {
        return(children);
    }

    /**
     * Creates the child list on first use; duplicates are not checked.
     */
    public void addChild(HyperNode child)
    {
        if (children == null)
            children = new Vector(1);
        children.ensureCapacity(children.size() + 1);
        children.addElement(child);
    }

    public int getNumberChildren()
    {
        return(children == null ? 0 : children.size());
    }

    /**
     * Sets every node in the subtree to radius r and places children within the angle range
     * angle1..angle2. In the lower-hemisphere mode with span π, three children land at 0, π/2 and
     * π, two at π/4 and 3π/4, and one at π/2. Otherwise the span is cut into n slots, or n+1 when
     * n ≤ 2, and each child is centred in its slot; with span 2π and two children, the angles are
     * π/3 and π.
     */
    public void positionChildren(int level, Vector levels, double angle1, double angle2, double r, double adderStart)
    {
        super.setRadius(r);
        double sangle, ainc;
        double span = Math.abs(angle1 - angle2);
        int n = getNumberChildren();

        if (myHyperGraph.getLowerHemisphere())
        {
            if (n > 2)
            {
                sangle = angle1;
                ainc = span / (n - 1);
            }
            else if (n==2) {
                sangle = angle1+span/4.0;
                ainc = span / 2 ;
            }
            else {
                sangle=angle1+span/2.0;
                ainc = span/2.0;
            }
        } else
        {
            if (n > 2)
            {
                ainc = span / n;
            }
            else {
                ainc = span / (n + 1);
            }
            sangle = angle1 + ainc / 2.0;
        }

        if (n > 0)
        {
            level++;
            // Ring distance grows with depth: 1.15 at depth 1 and 2.6 at depth 2, plus 0.2 for
            // four or more children and 0.4 for eight or more. It is scaled by the depth count and
            // adderStart, then turned into a Euclidean radius from the disk centre.
            double adder = level * (1.0 + 0.15 * level);
            int howbig = n / 4;
            if (howbig > 0)
                adder += Math.min(howbig * 0.2, 0.4);
            double adder2 = Hyperbolic.h2e(adder / ((double) levels.size()) * Hyperbolic.e2h(adderStart));
            // levels must already hold a list for every depth below this node, as gatherLevels
            // builds, or elementAt throws.
            Vector levels2 = (Vector) levels.elementAt(level);
            double angle = sangle;
            boolean usei = false;
            // hide the labels when the children are too crowded or their names too long
            if (n / span > 5 + level) usei = true;
            if (!usei && n > 1)
            {
                int i;
                if (n > 6)
                    for (i = 0; i < n; i++)
                    {
                        if ( ((HyperNode) children.elementAt(i)).getDisplayString().length() > 6) { usei = true; break; }
                    }
                else
                    for (i = 0; i < n; i++)
                    {
                        if ( ((HyperNode) children.elementAt(i)).getDisplayString().length() > (21-(3*(n-1)))) { usei = true; break; }
                    }
            }
            for (int i = 0; i < n; i++, angle += ainc)
            {
                HyperNode nd = (HyperNode) children.elementAt(i);
                if (usei)
                    nd.setDisplayingName(false);
                nd.place(adder2 * Math.cos(angle), adder2 * Math.sin(angle));
                // Each child's own children get 90% of its slot, ±0.45·ainc around its angle,
                // which leaves gaps between neighbouring subtrees.
                nd.positionChildren(level, levels, angle - ainc * 0.45, angle + ainc * 0.45, r, adderStart);
            }
        }
    }

    public void setCapacity(int v)
    {
        if (children == null)
            children = new Vector(v);
        // setSize pads the list with nulls or cuts it short, and getNumberChildren counts those
        // slots.
        children.setSize(v);
    }

    /**
     * Adds this node to the list for its depth in preorder and returns the size of the subtree.
     * Depth d is reached only after depth d−1 has a list, so a missing index always equals
     * levels.size() and insertElementAt simply appends.
     */
    public int gatherLevels(Vector levels, int level)
    {
        int cnt = 1;
        levels.ensureCapacity(level + 1);
        Vector v;
        try {
            v = (Vector) levels.elementAt(level);
        } catch (ArrayIndexOutOfBoundsException ae)
        {
            v = new Vector(4);
            levels.insertElementAt(v, level);
        }
        if (v.size() == v.capacity())
            v.ensureCapacity(v.capacity() + 4);
        v.addElement(this);
        if (children != null)
        {
            for (int i = 0; i < children.size(); i++)
            {
                cnt += ( (HyperNode) children.elementAt(i)).gatherLevels(levels,
                        level + 1);
            }
        }
        return(cnt);
    }

    /**
     * Returns the node in this subtree whose centre is nearest (x, y), comparing squared
     * distances. This node is dropped when it is nearest but the point lies outside its Euclidean
     * radius; a descendant can still be returned while the point is outside its circle.
     */
    HyperNode findNode(double x, double y)
    {
        HyperNode closest = this, f;
        double min = distance2(x,y),dd;
        double d0 = Math.sqrt(min);
        if (children != null)
        {
            for (int i = 0; i < children.size(); i++)
            {
                f = ((HyperNode) children.elementAt(i)).findNode(x, y);
                if (f != null && ((dd = f.distance2(x, y))) < min)
                {
                    closest = f;
                    min = dd;
                }
            }
        }

        if (closest == this && d0 > getEuclidianRadius()) closest = null;
        return(closest);
    }

    /**
     * Collects the nodes whose child list was never created, in preorder; a node with an empty but
     * existing list counts as neither.
     */
    Vector getNodesWithEntry(Vector found)
    {
        if (found == null) found = new Vector();
        if (children != null)
            for (int i = 0; i < children.size(); i++)
                ( (HyperNode) children.elementAt(i)).getNodesWithEntry(found);
        else
            found.addElement(this);
        return(found);
    }

    double distance2(double x, double y)
    {
        return(MathExt.sqr(z.re - x) + MathExt.sqr(z.im - y));
    }

    public String toString()
    {
        if (children != null)
            return new StringBuffer(String.valueOf(this.name)).append(" : ").append(children.size()).toString();
        else
            return new StringBuffer(String.valueOf(this.name)).append(z).toString();
    }

    /**
     * The edge uses this node's rim colour, and children are drawn before this circle, so the
     * circle covers edges ending at it. Labels are skipped while fastLines is set.
     */
    public void draw(Graphics2d g)
    {
        if (parent != null)
        {
            g.setColor(super.getRimColor());
            Hyperbolic.drawGeodArc(g,parent.z,z);
        }
        if (children != null)
        {
            for (int i = 0; i < children.size(); i++)
            {
                ( (HyperNode) children.elementAt(i)).draw(g);
            }
        }
        super.draw(g);
        if (!Hyperbolic.fastLines && isDisplayingName())
        {
            drawDisplayString(g);
        }
    }

    public void doTranslate(Complex t)
    {
        super.doTranslate(t);
        if (children != null)
        {
            for (int i = 0; i < children.size(); i++)
                ( (HyperNode) children.elementAt(i)).doTranslate(t);
        }
    }

    /**
     * Picks the font from the on-screen radius: 30 pixels gives dr 10, capped at index 9, so 20
     * points; 12 pixels gives dr 4, so 10 points. Below 9 pixels no label is drawn. The text is
     * centred on the circle's centre.
     */
    public void drawDisplayString(Graphics2d g) {
        Graphics gg = g.getGraphics();
        if (gg != null)
        {
            gg.setColor(Color.black);
            int dr = g.x2screen(getEuclidianRadius()) / 3;

            if (dr >= 3)
            {
                int i = Math.min(fonts.length - 1, dr);
                gg.setFont(fonts[i]);
                FontMetrics mets = gg.getFontMetrics();
                int h = mets.getAscent();
                int w = mets.stringWidth(this.displayString);
                gg.drawString(this.displayString, g.x2screen(ecenterx) - w / 2, g.x2screen(ecentery) + h / 2);
            }
        }
    }

    public void doRotate(Complex p)
    {
        super.doRotate(p);
        if (children != null)
        {
            for (int i = 0; i < children.size(); i++)
                ( (HyperNode) children.elementAt(i)).doRotate(p);
        }
    }

    /**
     * Rotates only this node, leaving its children where they are.
     */
    public void doRotateSingle(Complex p)
    {
        super.doRotate(p);
    }

    public void reflect(Arc A)
    {
        super.reflect(A);
        if (children != null)
        {
            for (int i = 0; i < children.size(); i++)
                ( (HyperNode) children.elementAt(i)).reflect(A);
        }
    }

}
