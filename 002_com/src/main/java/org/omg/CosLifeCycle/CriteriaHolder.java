package org.omg.CosLifeCycle;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

//	File:		org/omg/CosLifeCycle/CriteriaHolder.java

//	Holder class for Criteria
public final class CriteriaHolder implements Streamable {

    //	instance variable
    public NVP[] value;

    //	constructors
    public CriteriaHolder() {
        // value stays null until assigned or read from a stream.
        this(null);
    }

    public CriteriaHolder(NVP[] _arg) {
        value = _arg;
    }

    // type - return the TypeCode
    public TypeCode _type() {
        return CriteriaHelper.type();
    }

    //	read and write to streams
    public void _write(OutputStream _out) {
        // Delegates to CriteriaHelper so the holder and helper write the same layout.
        CriteriaHelper.write(_out,value);
    }
    public void _read(InputStream _in) {
        value = CriteriaHelper.read(_in);
    }
}
