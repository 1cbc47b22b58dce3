/*
 * Holds a T3Client where a call needs an out or inout slot. _read replaces value with the result
 * of T3ClientHelper.read, and _write sends value through T3ClientHelper.write.
 */
package weblogic.corba.visi.t3client;

public final class T3ClientHolder implements org.omg.CORBA.portable.Streamable {
    public T3Client value;

    public T3ClientHolder() {}

    public T3ClientHolder(T3Client init) {
        value = init;
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        value = T3ClientHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        T3ClientHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return T3ClientHelper.type();
    }

}
