/*
 * A chain of relative segments, each a (deltaX, deltaY) step linked through _tail to the next one,
 * describing one side of a subtree contour. getTail walks to the last segment, copy duplicates a
 * chain, and bridge joins this segment to another chain's remainder.
 */
package weblogic.ui.layout;

class TreePolyline {

    private TreePolyline _tail;
    private int _deltaX, _deltaY;

    TreePolyline(int dx, int dy, TreePolyline tail) {
        _deltaX = dx;
        _deltaY = dy;
        _tail = tail;
    }

    final TreePolyline getTail() {
        TreePolyline p = this;
        while (p.getNext() != null) {
            p = p.getNext();
        }
        return p;
    }

    final int deltaX() { return _deltaX; }

    final int deltaY() { return _deltaY; }

    final void setNext(TreePolyline p) { _tail = p; }

    final TreePolyline getNext() { return _tail; }

    /**
     * Creates a new segment for this one and for every one after it, so relinking the copy leaves
     * the source chain as it was.
     */
    final TreePolyline copy() {
        TreePolyline npl = null;
        TreePolyline p = this;
        TreePolyline q = npl = new TreePolyline(p._deltaX, p._deltaY, null);
        while ((p = p.getNext()) != null) {
            q.setNext(new TreePolyline(p._deltaX, p._deltaY, null));
            q = q.getNext();
        }
        return npl;
    }
/**
 * Links this segment to the rest of partialSubtree; returns the new next
 * segment, or this segment if there is none.
 */
    final TreePolyline bridge(int dx1, int dy1, 
                    TreePolyline partialSubtree, int dx2, int dy2) {
        // With dx1=0, dy1=0, partial (20,10), dx2=-10 and dy2=5, x = 10 and y = 10*10/20 = 5,
        // which adds (10,5). Then 5+10-5 = 10 adds (0,10) in front of it. The partial segment is
        // cut from its rest, and zero-length segments are skipped.
        int x = dx2 + partialSubtree.deltaX() - dx1;
        int y = (partialSubtree.deltaX() == 0)
                ? partialSubtree.deltaY()
                : x*partialSubtree.deltaY()/partialSubtree.deltaX();
        TreePolyline tail = partialSubtree.getNext();
        partialSubtree.setNext(null);
        if (x != 0 || y != 0) {
            tail = new TreePolyline(x, y, tail);
        }
        x = dy2 + partialSubtree.deltaY() - y - dy1;
        if (x != 0) {
            tail = new TreePolyline(0, x, tail);
        }
        _tail = tail;
        return (_tail != null)? _tail: this;
    }

    public String toString() {
        String s = "[ _delta=" + _deltaX + "," + _deltaY
                    + " _tail=" + stringId(_tail) + "]";
        return s; 
    }

    private final String stringId(Object o) {
        if (o != null)
            return "0x" + Integer.toString(System.identityHashCode(o), 16);
        return "<null>";
    }
}
