package org.omg.CosLifeCycle;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

//	File:		org/omg/CosLifeCycle/LifeCycleObjectHolder.java

//	Holder class for LifeCycleObject
public final class LifeCycleObjectHolder implements Streamable {

    //	instance variable
    public LifeCycleObject value;

    //	constructors
    public LifeCycleObjectHolder() {
        // value is null until assigned or read.
        this(null);
    }

    public LifeCycleObjectHolder(LifeCycleObject _arg) {
        value = _arg;
    }

    // type - return the TypeCode
    public TypeCode _type() {
        return LifeCycleObjectHelper.type();
    }

    //	read and write to streams
    public void _write(OutputStream _out) {
        // Delegates to LifeCycleObjectHelper, so _read narrows and may throw BAD_PARAM.
        LifeCycleObjectHelper.write(_out,value);
    }
    public void _read(InputStream _in) {
        value = LifeCycleObjectHelper.read(_in);
    }
}
