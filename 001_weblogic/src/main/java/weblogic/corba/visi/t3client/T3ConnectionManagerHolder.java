/*
 * Carries a T3ConnectionManager into or out of a call. _read overwrites value through
 * T3ConnectionManagerHelper.read, _write sends value through the helper's write, and _type returns
 * the helper's TypeCode.
 */
package weblogic.corba.visi.t3client;

public final class T3ConnectionManagerHolder implements org.omg.CORBA.portable.Streamable {
    public T3ConnectionManager value;

    public T3ConnectionManagerHolder() {}

    public T3ConnectionManagerHolder(T3ConnectionManager init) {
        value = init;
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        value = T3ConnectionManagerHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        T3ConnectionManagerHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return T3ConnectionManagerHelper.type();
    }

}
