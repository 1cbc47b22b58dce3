package org.omg.CosLifeCycle;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

//	File:		org/omg/CosLifeCycle/CannotMeetCriteriaHolder.java

//	Holder class for CannotMeetCriteria
public final class CannotMeetCriteriaHolder implements Streamable {

    //	instance variable
    public CannotMeetCriteria value;

    //	constructors
    public CannotMeetCriteriaHolder() {
        // The no-arg form leaves value null until _read fills it.
        this(null);
    }

    public CannotMeetCriteriaHolder(CannotMeetCriteria _arg) {
        value = _arg;
    }

    // type - return the TypeCode
    public TypeCode _type() {
        return CannotMeetCriteriaHelper.type();
    }

    //	read and write to streams
    public void _write(OutputStream _out) {
        // Both directions go through CannotMeetCriteriaHelper, so the holder's wire format always
        // matches the helper's.
        CannotMeetCriteriaHelper.write(_out,value);
    }
    public void _read(InputStream _in) {
        value = CannotMeetCriteriaHelper.read(_in);
    }
}
