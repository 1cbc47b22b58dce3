package org.omg.CosLifeCycle;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

//	File:		org/omg/CosLifeCycle/GenericFactoryHolder.java

//	Holder class for GenericFactory
public final class GenericFactoryHolder implements Streamable {

    //	instance variable
    public GenericFactory value;

    //	constructors
    public GenericFactoryHolder() {
        // value is null until assigned or read.
        this(null);
    }

    public GenericFactoryHolder(GenericFactory _arg) {
        value = _arg;
    }

    // type - return the TypeCode
    public TypeCode _type() {
        return GenericFactoryHelper.type();
    }

    //	read and write to streams
    public void _write(OutputStream _out) {
        // Delegates to GenericFactoryHelper, so _read narrows and can throw BAD_PARAM.
        GenericFactoryHelper.write(_out,value);
    }
    public void _read(InputStream _in) {
        value = GenericFactoryHelper.read(_in);
    }
}
