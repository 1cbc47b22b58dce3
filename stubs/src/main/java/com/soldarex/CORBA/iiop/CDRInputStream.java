// Stand-in for the ORB runtime that the ORB classes of 002_com call (outside code that no
// registry serves): written from those callers, handing TypeCodes and Anys on to the served ORB.
package com.soldarex.CORBA.iiop;

import com.soldarex.CORBA.IOR;
import com.soldarex.CORBA.MarshalInputStream;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.Principal;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;

/**
 * Reads CDR (GIOP 1.0) from a buffer in either byte order, each value aligned on its size
 * relative to the start of the buffer.
 */
public class CDRInputStream extends org.omg.CORBA_2_3.portable.InputStream
    implements MarshalInputStream {

    com.soldarex.CORBA.ORB orb;
    protected byte[] buf;
    protected int size;
    protected int index;
    protected boolean littleEndian;

    public CDRInputStream(org.omg.CORBA.ORB orb, byte[] buf, int size) {
        this.orb = (com.soldarex.CORBA.ORB) orb;
        this.buf = buf;
        this.size = size;
    }

    public org.omg.CORBA.ORB orb() {
        return orb;
    }

    public void setOffset(int offset) {
        index = offset;
    }

    public int getOffset() {
        return index;
    }

    public void setLittleEndian(boolean littleEndian) {
        this.littleEndian = littleEndian;
    }

    /** Reads the byte order that starts an encapsulation. */
    public void consumeEndian() {
        littleEndian = read_boolean();
    }

    protected void alignAndCheck(int align, int n) {
        index = (index + align - 1) & ~(align - 1);
        if (index + n > size) {
            throw new MARSHAL("read past end of stream");
        }
    }

    private long readBits(int n) {
        alignAndCheck(n, n);
        long v = 0;
        for (int i = 0; i < n; i++) {
            int b = buf[littleEndian ? index + n - 1 - i : index + i] & 0xff;
            v = (v << 8) | b;
        }
        index += n;
        return v;
    }

    public boolean read_boolean() { return read_octet() != 0; }
    public char read_char() { return (char) (read_octet() & 0xff); }
    public char read_wchar() { return (char) read_short(); }

    public byte read_octet() {
        alignAndCheck(1, 1);
        return buf[index++];
    }

    public short read_short() { return (short) readBits(2); }
    public short read_ushort() { return read_short(); }
    public int read_long() { return (int) readBits(4); }
    public int read_ulong() { return read_long(); }
    public long read_longlong() { return readBits(8); }
    public long read_ulonglong() { return read_longlong(); }
    public float read_float() { return Float.intBitsToFloat(read_long()); }
    public double read_double() { return Double.longBitsToDouble(read_longlong()); }

    public String read_string() {
        int len = read_long();
        if (len < 1 || index + len > size) {
            throw new MARSHAL("bad string length " + len);
        }
        char[] c = new char[len - 1];
        for (int i = 0; i < c.length; i++) {
            c[i] = (char) (buf[index + i] & 0xff);
        }
        index += len;
        return new String(c);
    }

    /** Reads the next string and steps back, leaving it to be read again. */
    public String peek_string() {
        int mark = index;
        String s = read_string();
        index = mark;
        return s;
    }

    public String read_wstring() {
        char[] c = new char[read_long()];
        read_wchar_array(c, 0, c.length);
        return new String(c);
    }

    public void read_octet_array(byte[] v, int off, int len) {
        alignAndCheck(1, len);
        System.arraycopy(buf, index, v, off, len);
        index += len;
    }

    public void read_boolean_array(boolean[] v, int off, int len) { for (int i = 0; i < len; i++) v[off + i] = read_boolean(); }
    public void read_char_array(char[] v, int off, int len) { for (int i = 0; i < len; i++) v[off + i] = read_char(); }
    public void read_wchar_array(char[] v, int off, int len) { for (int i = 0; i < len; i++) v[off + i] = read_wchar(); }
    public void read_short_array(short[] v, int off, int len) { for (int i = 0; i < len; i++) v[off + i] = read_short(); }
    public void read_ushort_array(short[] v, int off, int len) { read_short_array(v, off, len); }
    public void read_long_array(int[] v, int off, int len) { for (int i = 0; i < len; i++) v[off + i] = read_long(); }
    public void read_ulong_array(int[] v, int off, int len) { read_long_array(v, off, len); }
    public void read_longlong_array(long[] v, int off, int len) { for (int i = 0; i < len; i++) v[off + i] = read_longlong(); }
    public void read_ulonglong_array(long[] v, int off, int len) { read_longlong_array(v, off, len); }
    public void read_float_array(float[] v, int off, int len) { for (int i = 0; i < len; i++) v[off + i] = read_float(); }
    public void read_double_array(double[] v, int off, int len) { for (int i = 0; i < len; i++) v[off + i] = read_double(); }

    public org.omg.CORBA.Object read_Object() {
        IOR ior = new IOR(orb);
        ior.read(this);
        if (ior.isNil()) {
            return null;
        }
        return ((com.soldarex.CORBA.idl.ORB) orb).makeObject(ior);
    }

    public Principal read_Principal() {
        final byte[] name = new byte[read_long()];
        read_octet_array(name, 0, name.length);
        return new Principal() {
            byte[] value = name;
            public byte[] name() { return value; }
            public void name(byte[] v) { value = v; }
        };
    }

    public Any read_any() {
        TypeCode tc = read_TypeCode();
        Any a = orb.create_any();
        a.read_value(this, tc);
        return a;
    }

    /** The reverse of CDROutputStream.write_TypeCode; the TypeCodes are made by the ORB. */
    public TypeCode read_TypeCode() {
        int kind = read_long();
        switch (kind) {
        case TCKind._tk_string:
            return orb.create_string_tc(read_long());
        case TCKind._tk_wstring:
            return orb.create_wstring_tc(read_long());
        case TCKind._tk_objref:
        case TCKind._tk_struct:
        case TCKind._tk_except:
        case TCKind._tk_enum:
        case TCKind._tk_sequence:
        case TCKind._tk_array:
        case TCKind._tk_alias:
            break;
        default:
            if (kind == TCKind._tk_union || kind > TCKind._tk_wstring) {
                throw new MARSHAL("TypeCode kind " + kind);
            }
            return orb.get_primitive_tc(TCKind.from_int(kind));
        }
        byte[] data = new byte[read_long()];
        read_octet_array(data, 0, data.length);
        CDRInputStream enc = new CDRInputStream(orb, data, data.length);
        enc.consumeEndian();
        if (kind == TCKind._tk_sequence || kind == TCKind._tk_array) {
            TypeCode content = enc.read_TypeCode();
            int length = enc.read_long();
            return kind == TCKind._tk_sequence ? orb.create_sequence_tc(length, content)
                                               : orb.create_array_tc(length, content);
        }
        String id = enc.read_string();
        String name = enc.read_string();
        if (kind == TCKind._tk_objref) {
            return orb.create_interface_tc(id, name);
        }
        if (kind == TCKind._tk_alias) {
            return orb.create_alias_tc(id, name, enc.read_TypeCode());
        }
        int count = enc.read_long();
        if (kind == TCKind._tk_enum) {
            String[] members = new String[count];
            for (int i = 0; i < count; i++) {
                members[i] = enc.read_string();
            }
            return orb.create_enum_tc(id, name, members);
        }
        StructMember[] members = new StructMember[count];
        for (int i = 0; i < count; i++) {
            String mname = enc.read_string();
            members[i] = new StructMember(mname, enc.read_TypeCode(), null);
        }
        return kind == TCKind._tk_struct ? orb.create_struct_tc(id, name, members)
                                         : orb.create_exception_tc(id, name, members);
    }
}
