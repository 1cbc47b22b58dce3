package org.omg.CosLifeCycle;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

//	File:		org/omg/CosLifeCycle/FactoryFinderHolder.java

//	Holder class for FactoryFinder
public final class FactoryFinderHolder implements Streamable {

    //	instance variable
    public FactoryFinder value;

    //	constructors
    public FactoryFinderHolder() {
        // value stays null until assigned or read from a stream.
        this(null);
    }

    public FactoryFinderHolder(FactoryFinder _arg) {
        value = _arg;
    }

    // type - return the TypeCode
    public TypeCode _type() {
        return FactoryFinderHelper.type();
    }

    //	read and write to streams
    public void _write(OutputStream _out) {
        // Delegates to FactoryFinderHelper, so reading narrows and may throw BAD_PARAM.
        FactoryFinderHelper.write(_out,value);
    }
    public void _read(InputStream _in) {
        value = FactoryFinderHelper.read(_in);
    }
}
