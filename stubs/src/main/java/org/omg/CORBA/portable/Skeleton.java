// Stand-in for the older ORB API's server skeleton base (org.omg.CORBA.portable.Skeleton), which
// the served omgapi lacks: written from the generated _sk_ skeletons; org.omg.CORBA.BOA serves it.
package org.omg.CORBA.portable;

/**
 * A servant that is its own object reference: once the BOA has made it ready, it carries the
 * delegate of its reference. Requests come in through _execute, which returns true when it
 * wrote a user exception instead of a normal reply.
 */
public abstract class Skeleton extends ObjectImpl {
    private String name;

    /** A named object can be found by bind. */
    protected Skeleton(String name) {
        this.name = name;
    }

    protected Skeleton() {
    }

    public String _object_name() {
        return name;
    }

    public abstract MethodPointer[] _methods();

    public abstract boolean _execute(MethodPointer method, InputStream input, OutputStream output);
}
