package org.omg.Security;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

//	File:		org/omg/Security/OpaqueHolder.java

public final class OpaqueHolder implements Streamable {
    public byte[] value;

    public OpaqueHolder() {}

    public OpaqueHolder(byte[] value) {
        this.value = value;
    }

    public void _read(InputStream _in) {
        value = OpaqueHelper.read(_in);
    }

    public void _write(OutputStream _out) {
        OpaqueHelper.write(_out, value);
    }

    public TypeCode _type() {
        return OpaqueHelper.type();
    }
}
