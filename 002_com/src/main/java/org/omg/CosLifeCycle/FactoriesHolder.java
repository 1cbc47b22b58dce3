package org.omg.CosLifeCycle;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

//	File:		org/omg/CosLifeCycle/FactoriesHolder.java

//	Holder class for Factories
public final class FactoriesHolder implements Streamable {

    //	instance variable
    public org.omg.CORBA.Object[] value;

    //	constructors
    public FactoriesHolder() {
        // value stays null until assigned or read.
        this(null);
    }

    public FactoriesHolder(org.omg.CORBA.Object[] _arg) {
        value = _arg;
    }

    // type - return the TypeCode
    public TypeCode _type() {
        return FactoriesHelper.type();
    }

    //	read and write to streams
    public void _write(OutputStream _out) {
        // Both directions delegate to FactoriesHelper, so the format cannot drift between holder
        // and helper.
        FactoriesHelper.write(_out,value);
    }
    public void _read(InputStream _in) {
        value = FactoriesHelper.read(_in);
    }
}
