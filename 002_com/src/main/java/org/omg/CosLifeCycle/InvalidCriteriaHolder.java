package org.omg.CosLifeCycle;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

//	File:		org/omg/CosLifeCycle/InvalidCriteriaHolder.java

//	Holder class for InvalidCriteria
public final class InvalidCriteriaHolder implements Streamable {

    //	instance variable
    public InvalidCriteria value;

    //	constructors
    public InvalidCriteriaHolder() {
        // value remains null until assigned or read.
        this(null);
    }

    public InvalidCriteriaHolder(InvalidCriteria _arg) {
        value = _arg;
    }

    // type - return the TypeCode
    public TypeCode _type() {
        return InvalidCriteriaHelper.type();
    }

    //	read and write to streams
    public void _write(OutputStream _out) {
        // Delegates to InvalidCriteriaHelper, keeping holder and helper in the same wire format.
        InvalidCriteriaHelper.write(_out,value);
    }
    public void _read(InputStream _in) {
        value = InvalidCriteriaHelper.read(_in);
    }
}
