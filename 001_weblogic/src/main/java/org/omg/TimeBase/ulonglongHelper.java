/*
 * Carries an unsigned 64-bit value as two Java ints, writing the low word and then the high word
 * as CORBA unsigned longs and reading them back in that order. type() describes the same layout as
 * a struct with members low and high, which TimeTHelper and UtcTHelper build on, so member order
 * and stream order must stay in step.
 */
package org.omg.TimeBase;

import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class ulonglongHelper{
    private static TypeCode _tc;

    private ulonglongHelper()
    {
    }

    public static void write(OutputStream output, ulonglong argval)
    {
        output.write_ulong(argval.low);
        output.write_ulong(argval.high);
    }
    public static ulonglong read(InputStream input)
    {
        ulonglong tmpval=new ulonglong();
        // The ints keep the raw 32-bit pattern, so a word of 2^31 or more comes back negative in
        // Java; callers combine the halves with masking, as UtcTHelper does.
        tmpval.low=input.read_ulong();
        tmpval.high=input.read_ulong();
        return tmpval;
    }

    public static ulonglong extract(org.omg.CORBA.Any a)
    {
        return read(a.create_input_stream());
    }

    public static void insert(org.omg.CORBA.Any a, ulonglong t)
    {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        write (out, t);
        a.read_value (out.create_input_stream (), type ());
    }

    public static synchronized TypeCode type ()
    {
        if (_tc == null)
        {
            StructMember _members[] = new StructMember[2];
            _members[0]=new StructMember("low",ORB.init().get_primitive_tc(TCKind.tk_ulong),null);
            _members[1]=new StructMember("high",ORB.init().get_primitive_tc(TCKind.tk_ulong),null);

            _tc=ORB.init().create_struct_tc(id(),"ulonglong",_members);
        }

        return _tc;
    }

    public static String id()
    {
        String _id="IDL:omg.org/TimeBase/ulonglong:1.0";
        return _id;
    }
}
