package org.omg.Security;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

//	File:		org/omg/Security/AttributeListHolder.java

public final class AttributeListHolder implements Streamable {
    public SecAttribute[] value;

    public AttributeListHolder() {}

    public AttributeListHolder(SecAttribute[] value) {
        this.value = value;
    }

    public void _read(InputStream _in) {
        value = AttributeListHelper.read(_in);
    }

    public void _write(OutputStream _out) {
        AttributeListHelper.write(_out, value);
    }

    public TypeCode _type() {
        return AttributeListHelper.type();
    }
}
