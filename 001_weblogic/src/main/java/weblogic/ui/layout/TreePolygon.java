/*
 * Holds the upper and lower boundary of a subtree contour, both created empty together with the
 * polygon.
 */
package weblogic.ui.layout;

class TreePolygon {
    
    private TreeBoundary _upper, _lower;

    TreePolygon() {
        _upper = new TreeBoundary(); 
        _lower = new TreeBoundary();
    }

    final TreeBoundary getLowerBoundary() {
        return _lower;
    }
    
    final TreeBoundary getUpperBoundary() {
        return _upper;
    }

    /**
     * Debug text that names each boundary by identity hash and then prints its contents.
     */
    public String toString() {
        String sb = "[ _upper=" + stringId(_upper)
                    + " _lower=" + stringId(_lower) + "]";
        if (_upper != null)
            sb += "\n      _upper=" + _upper;

        if (_lower != null)
            sb += "\n      _lower=" + _lower;

        return sb;

    }
    
    private final String stringId(Object o) {
        if (o != null)
            return "0x" + Integer.toString(System.identityHashCode(o), 16);
        return "<null>";
    }
}
