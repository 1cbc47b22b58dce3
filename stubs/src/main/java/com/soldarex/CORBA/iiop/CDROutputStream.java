// Stand-in for the ORB runtime that the ORB classes of 002_com call (outside code that no
// registry serves): written from those callers, handing TypeCodes and Anys on to the served ORB.
package com.soldarex.CORBA.iiop;

import com.soldarex.CORBA.MarshalOutputStream;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.Principal;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.ObjectImpl;

/**
 * Writes CDR (GIOP 1.0) into a growing buffer, big-endian, each value aligned on its size
 * relative to the start of the buffer.
 */
public class CDROutputStream extends org.omg.CORBA_2_3.portable.OutputStream
    implements MarshalOutputStream {

    com.soldarex.CORBA.ORB orb;
    protected byte[] buf = new byte[256];
    protected int index;

    public CDROutputStream(org.omg.CORBA.ORB orb) {
        this.orb = (com.soldarex.CORBA.ORB) orb;
    }

    public org.omg.CORBA.ORB orb() {
        return orb;
    }

    protected void alignAndReserve(int align, int n) {
        index = (index + align - 1) & ~(align - 1);
        if (index + n > buf.length) {
            byte[] b = new byte[Math.max(buf.length * 2, index + n)];
            System.arraycopy(buf, 0, b, 0, index);
            buf = b;
        }
    }

    public int getSize() {
        return index;
    }

    public byte[] toByteArray() {
        byte[] b = new byte[index];
        System.arraycopy(buf, 0, b, 0, index);
        return b;
    }

    /** Starts an encapsulation: its byte order, always big-endian here. */
    public void putEndian() {
        write_boolean(false);
    }

    public org.omg.CORBA.portable.InputStream create_input_stream() {
        return new CDRInputStream(orb, toByteArray(), index);
    }

    public void write_boolean(boolean v) { write_octet((byte) (v ? 1 : 0)); }
    public void write_char(char v) { write_octet((byte) v); }
    public void write_wchar(char v) { write_short((short) v); }

    public void write_octet(byte v) {
        alignAndReserve(1, 1);
        buf[index++] = v;
    }

    public void write_short(short v) {
        alignAndReserve(2, 2);
        buf[index++] = (byte) (v >>> 8);
        buf[index++] = (byte) v;
    }

    public void write_ushort(short v) { write_short(v); }

    public void write_long(int v) {
        alignAndReserve(4, 4);
        buf[index++] = (byte) (v >>> 24);
        buf[index++] = (byte) (v >>> 16);
        buf[index++] = (byte) (v >>> 8);
        buf[index++] = (byte) v;
    }

    public void write_ulong(int v) { write_long(v); }

    public void write_longlong(long v) {
        alignAndReserve(8, 8);
        for (int i = 56; i >= 0; i -= 8) {
            buf[index++] = (byte) (v >>> i);
        }
    }

    public void write_ulonglong(long v) { write_longlong(v); }
    public void write_float(float v) { write_long(Float.floatToIntBits(v)); }
    public void write_double(double v) { write_longlong(Double.doubleToLongBits(v)); }

    public void write_string(String v) {
        if (v == null) {
            throw new MARSHAL("null string");
        }
        write_long(v.length() + 1);
        alignAndReserve(1, v.length() + 1);
        for (int i = 0; i < v.length(); i++) {
            buf[index++] = (byte) v.charAt(i);
        }
        buf[index++] = 0;
    }

    public void write_wstring(String v) {
        write_long(v.length());
        for (int i = 0; i < v.length(); i++) {
            write_wchar(v.charAt(i));
        }
    }

    public void write_octet_array(byte[] v, int off, int len) {
        alignAndReserve(1, len);
        System.arraycopy(v, off, buf, index, len);
        index += len;
    }

    public void write_boolean_array(boolean[] v, int off, int len) { for (int i = 0; i < len; i++) write_boolean(v[off + i]); }
    public void write_char_array(char[] v, int off, int len) { for (int i = 0; i < len; i++) write_char(v[off + i]); }
    public void write_wchar_array(char[] v, int off, int len) { for (int i = 0; i < len; i++) write_wchar(v[off + i]); }
    public void write_short_array(short[] v, int off, int len) { for (int i = 0; i < len; i++) write_short(v[off + i]); }
    public void write_ushort_array(short[] v, int off, int len) { write_short_array(v, off, len); }
    public void write_long_array(int[] v, int off, int len) { for (int i = 0; i < len; i++) write_long(v[off + i]); }
    public void write_ulong_array(int[] v, int off, int len) { write_long_array(v, off, len); }
    public void write_longlong_array(long[] v, int off, int len) { for (int i = 0; i < len; i++) write_longlong(v[off + i]); }
    public void write_ulonglong_array(long[] v, int off, int len) { write_longlong_array(v, off, len); }
    public void write_float_array(float[] v, int off, int len) { for (int i = 0; i < len; i++) write_float(v[off + i]); }
    public void write_double_array(double[] v, int off, int len) { for (int i = 0; i < len; i++) write_double(v[off + i]); }

    /**
     * A nil reference goes out as an IOR with no profile; any other must carry this ORB's
     * client subcontract.
     */
    public void write_Object(org.omg.CORBA.Object obj) {
        if (obj == null) {
            new com.soldarex.CORBA.IOR(orb).write(this);
        } else if (obj instanceof ObjectImpl
                   && ((ObjectImpl) obj)._get_delegate() instanceof com.soldarex.CORBA.idl.GenericCORBAClientSC) {
            ((com.soldarex.CORBA.idl.GenericCORBAClientSC) ((ObjectImpl) obj)._get_delegate()).getIOR().write(this);
        } else {
            throw new MARSHAL("not a reference of this ORB");
        }
    }

    public void write_Principal(Principal p) {
        byte[] name = p.name();
        write_long(name.length);
        write_octet_array(name, 0, name.length);
    }

    public void write_any(Any a) {
        write_TypeCode(a.type());
        a.write_value(this);
    }

    /**
     * TypeCodes as CDR lays them out: the kind, then for the complex kinds an encapsulation
     * of their parameters.
     */
    public void write_TypeCode(TypeCode tc) {
        try {
            int kind = tc.kind().value();
            write_long(kind);
            switch (kind) {
            case TCKind._tk_string:
            case TCKind._tk_wstring:
                write_long(tc.length());
                return;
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
                return;
            }
            CDROutputStream enc = new CDROutputStream(orb);
            enc.putEndian();
            if (kind == TCKind._tk_sequence || kind == TCKind._tk_array) {
                enc.write_TypeCode(tc.content_type());
                enc.write_long(tc.length());
            } else {
                enc.write_string(tc.id());
                enc.write_string(tc.name());
                if (kind == TCKind._tk_alias) {
                    enc.write_TypeCode(tc.content_type());
                } else if (kind != TCKind._tk_objref) {
                    enc.write_long(tc.member_count());
                    for (int i = 0; i < tc.member_count(); i++) {
                        enc.write_string(tc.member_name(i));
                        if (kind != TCKind._tk_enum) {
                            enc.write_TypeCode(tc.member_type(i));
                        }
                    }
                }
            }
            write_long(enc.index);
            write_octet_array(enc.buf, 0, enc.index);
        } catch (org.omg.CORBA.UserException e) {
            throw new MARSHAL(e.toString());
        }
    }
}
