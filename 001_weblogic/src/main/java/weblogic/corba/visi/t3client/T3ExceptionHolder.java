/*
 * Holder for a T3Exception. _read and _write go through T3ExceptionHelper, so _read rejects a
 * stream whose leading id is not T3Exception's.
 */
package weblogic.corba.visi.t3client;

public final class T3ExceptionHolder implements org.omg.CORBA.portable.Streamable {
    public T3Exception value;

    public T3ExceptionHolder() {}

    public T3ExceptionHolder(T3Exception init) {
        value = init;
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        value = T3ExceptionHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        T3ExceptionHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return T3ExceptionHelper.type();
    }

}
