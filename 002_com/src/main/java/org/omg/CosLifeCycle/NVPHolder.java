package org.omg.CosLifeCycle;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

//	File:		org/omg/CosLifeCycle/NVPHolder.java

//	Holder class for NVP
public final class NVPHolder implements Streamable {

    //	instance variable
    public NVP value;

    //	constructors
    public NVPHolder() {
        // value is null until assigned or read.
        this(null);
    }

    public NVPHolder(NVP _arg) {
        value = _arg;
    }

    // type - return the TypeCode
    public TypeCode _type() {
        return NVPHelper.type();
    }

    //	read and write to streams
    public void _write(OutputStream _out) {
        // Delegates to NVPHelper, so both use the same name-then-value layout.
        NVPHelper.write(_out,value);
    }
    public void _read(InputStream _in) {
        value = NVPHelper.read(_in);
    }
}
