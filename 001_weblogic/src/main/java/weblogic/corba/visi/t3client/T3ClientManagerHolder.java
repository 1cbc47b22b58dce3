/*
 * Streamable slot for a T3ClientManager argument. value may be null and is replaced by each _read,
 * which goes through T3ClientManagerHelper, and _type reports the helper's cached TypeCode.
 */
package weblogic.corba.visi.t3client;

public final class T3ClientManagerHolder implements org.omg.CORBA.portable.Streamable {
    public T3ClientManager value;

    public T3ClientManagerHolder() {}

    public T3ClientManagerHolder(T3ClientManager init) {
        value = init;
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        value = T3ClientManagerHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        T3ClientManagerHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return T3ClientManagerHelper.type();
    }

}
