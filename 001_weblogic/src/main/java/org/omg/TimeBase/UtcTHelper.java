/*
 * Converts UtcT records to and from CORBA streams and Any values, and builds the matching struct
 * TypeCode. The fields go out in a fixed order: the 64-bit time as a low/high ulonglong pair, then
 * inacclo, inacchi and tdf. read consumes them in that same order, so write, read and the members
 * listed in type() must change together.
 */
package org.omg.TimeBase;

import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class UtcTHelper{
    private static TypeCode _tc;

    private UtcTHelper()
    {
    }

    public static void write(OutputStream output, UtcT argval)
    {
        // The long is split into two 32-bit halves, low half first to match the ulonglong
        // constructor; for example, time 0x100000005 gives low 5 and high 1.
        ulonglongHelper.write(output,new ulonglong((int)argval.time,(int)(argval.time>>>32)));
        output.write_ulong(argval.inacclo);
        output.write_ushort(argval.inacchi);
        output.write_short(argval.tdf);
    }
    public static UtcT read(InputStream input)
    {
        UtcT tmpval=new UtcT();
        ulonglong t=ulonglongHelper.read(input);
        // Masking the low half stops sign extension: a low word of 0xFFFFFFFF arrives as int -1,
        // and without the mask the OR would set every upper bit and wipe out high.
        tmpval.time=((long)t.high<<32)|(t.low&0xffffffffL);
        tmpval.inacclo=input.read_ulong();
        tmpval.inacchi=input.read_ushort();
        tmpval.tdf=input.read_short();
        return tmpval;
    }

    public static UtcT extract(org.omg.CORBA.Any a)
    {
        return read(a.create_input_stream());
    }

    public static void insert(org.omg.CORBA.Any a, UtcT t)
    {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        write (out, t);
        a.read_value (out.create_input_stream (), type ());
    }

    public static synchronized TypeCode type ()
    {
        if (_tc == null)
        {
            StructMember _members[] = new StructMember[4];
            _members[0]=new StructMember("time",ulonglongHelper.type(),null);
            _members[1]=new StructMember("inacclo",ORB.init().get_primitive_tc(TCKind.tk_ulong),null);
            _members[2]=new StructMember("inacchi",ORB.init().get_primitive_tc(TCKind.tk_ushort),null);
            _members[3]=new StructMember("tdf",ORB.init().get_primitive_tc(TCKind.tk_short),null);

            _tc=ORB.init().create_struct_tc(id(),"UtcT",_members);
        }

        return _tc;
    }

    public static String id()
    {
        String _id="IDL:omg.org/TimeBase/UtcT:1.0";
        return _id;
    }
}
