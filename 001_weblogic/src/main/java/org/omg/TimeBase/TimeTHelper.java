/*
 * Marshals TimeT, which travels as the ulonglong struct, by handing reads and writes to
 * ulonglongHelper. Its TypeCode is an alias built over that struct's TypeCode. insert and extract
 * move values through an Any using the same stream methods.
 */
package org.omg.TimeBase;

import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class TimeTHelper{
    private static TypeCode _tc;

    private TimeTHelper()
    {
    }

    public static void write(OutputStream output, ulonglong argval)
    {
        ulonglongHelper.write(output,argval);
    }
    public static ulonglong read(InputStream input)
    {
        ulonglong tmpval=ulonglongHelper.read(input);
        return tmpval;
    }

    public static ulonglong extract(org.omg.CORBA.Any a)
    {
        return read(a.create_input_stream());
    }

    public static void insert(org.omg.CORBA.Any a, ulonglong t)
    {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        a.type (type ());
        write (out, t);
        a.read_value (out.create_input_stream (), type ());
    }

    public static synchronized TypeCode type ()
    {
        // Built once under the class lock, so concurrent callers share a single alias TypeCode;
        // the repository id from id() is what tells TimeT apart from a plain ulonglong.
        if (_tc == null)
            _tc=ORB.init().create_alias_tc(id(),"TimeT",ulonglongHelper.type());

        return _tc;
    }

    public static String id()
    {
        String _id="IDL:omg.org/TimeBase/TimeT:1.0";
        return _id;
    }
}
