package weblogic.ui.layout;

/*
 * Boundary of a tree, held as a polyline with a head and a tail.
 */
class TreeBoundary
{
    private TreePolyline _head = null;
	private	TreePolyline _tail = null;

	TreeBoundary( ) {
		_head = null;
	}

	final void clear() {
		_tail = _head = null;
	}

	final TreePolyline getHead() {
		return _head;
	}
	final void extendHeadRootwards( 
												final int x, 
												final int y,
												final int dx,
												final int dy) 
	{
		
		// Two nodes, (x, y) and then (dx, dy), go in front of the current head. The tail is left
		// unchanged.
		_head = new TreePolyline( x, y, new TreePolyline(dx, dy, _head));
	}
    
	final TreePolyline getTail() {
		return _tail;
	}
	
	/*  Copies the polyline of bdry unless both already share the same head;
			a null bdry clears this boundary. */
	final void copy( final TreeBoundary bdry ) {
		if (bdry != null) {
			// When both boundaries already share the same head, nothing is copied.
			if(_head != bdry.getHead()) {
				// This boundary gets its own copy of the polyline, and the tail is taken from that
				// copy.
				_head = (bdry.getHead() != null) ? bdry.getHead().copy() : null;
				_tail = (_head != null) ? _head.getTail() : null;
			}
		} else
		  _head = _tail = null;
	}  

	final void setHead(final TreePolyline head) {
		_head = head;
	}
	final void setTail(final TreePolyline tail) {
		_tail = tail;
	}

	public String toString() {
		String dbg = "[ " + "_head=" + stringId(_head) + " _tail=" + stringId(_tail) + "]";
		if( _head != null ) 
			dbg += "\n        _head=" + _head;
		if( _tail != null )
			dbg += "\n        _tail=" + _tail;
		return dbg;
	}

	private final String stringId( final Object o ) {
		// Shown as an identity hash in hex, for example "0x1b6d3586", so that shared polylines can
		// be spotted.
		return ((o !=  null) ? ("0x" + Integer.toString( System.identityHashCode(o), 16 )) : "<null>");
	}
}
