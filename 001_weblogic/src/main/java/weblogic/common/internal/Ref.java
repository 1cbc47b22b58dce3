package weblogic.common.internal;

/**
 * A reference to a thing that its RefManager may flush when the thing has been unused longest;
 * a flushed ref rebuilds the thing with reconstitute when next asked for it.
 */
public abstract class Ref {

    private final RefManager manager;
    private Object thing;

    protected Ref(RefManager manager) {
	this.manager = manager;
    }

    /** The thing again after a flush, or null when it cannot be rebuilt. */
    public abstract Object reconstitute();

    public Object getThing() {
	Object t;
	synchronized (this) {
	    if (thing == null) thing = reconstitute();
	    t = thing;
	}
	if (t != null) manager.touch(this);
	return t;
    }

    public void setThing(Object thing) {
	synchronized (this) {
	    this.thing = thing;
	}
	manager.touch(this);
    }

    public void flush() {
	synchronized (this) {
	    thing = null;
	}
	manager.remove(this);
    }
}
