/*
 * Streamable wrapper for a T3ConnectException. _read and _write use the helper's id-then-reason
 * format, so _read throws MARSHAL if the stream holds another repository id.
 */
package weblogic.corba.visi.t3client;

public final class T3ConnectExceptionHolder implements org.omg.CORBA.portable.Streamable {
    public T3ConnectException value;

    public T3ConnectExceptionHolder() {}

    public T3ConnectExceptionHolder(T3ConnectException init) {
        value = init;
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        value = T3ConnectExceptionHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        T3ConnectExceptionHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return T3ConnectExceptionHelper.type();
    }

}
