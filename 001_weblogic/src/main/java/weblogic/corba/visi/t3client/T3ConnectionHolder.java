/*
 * Holder for a T3Connection out or inout argument. Its _read, _write and _type each forward to
 * T3ConnectionHelper, so the value travels as an object reference.
 */
package weblogic.corba.visi.t3client;

public final class T3ConnectionHolder implements org.omg.CORBA.portable.Streamable {
    public T3Connection value;

    public T3ConnectionHolder() {}

    public T3ConnectionHolder(T3Connection init) {
        value = init;
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        value = T3ConnectionHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        T3ConnectionHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return T3ConnectionHelper.type();
    }

}
