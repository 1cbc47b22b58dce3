package org.omg.Security;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

//	File:		org/omg/Security/AttributeListHelper.java

public class AttributeListHelper {

    private AttributeListHelper() {}

    // Each SecAttribute goes out as family_definer, family, attribute_type, then the two Opaques.
    public static void write(OutputStream _out, SecAttribute[] _s) {
        _out.write_long(_s.length);
        for (int i = 0; i < _s.length; i++) {
            _out.write_ushort(_s[i].attribute_type.attribute_family.family_definer);
            _out.write_ushort(_s[i].attribute_type.attribute_family.family);
            _out.write_ulong(_s[i].attribute_type.attribute_type);
            OpaqueHelper.write(_out, _s[i].defining_authority);
            OpaqueHelper.write(_out, _s[i].value);
        }
    }

    public static SecAttribute[] read(InputStream _in) {
        SecAttribute[] _s = new SecAttribute[_in.read_long()];
        for (int i = 0; i < _s.length; i++) {
            _s[i] = new SecAttribute();
            _s[i].attribute_type = new AttributeType();
            _s[i].attribute_type.attribute_family = new ExtensibleFamily();
            _s[i].attribute_type.attribute_family.family_definer = _in.read_ushort();
            _s[i].attribute_type.attribute_family.family = _in.read_ushort();
            _s[i].attribute_type.attribute_type = _in.read_ulong();
            _s[i].defining_authority = OpaqueHelper.read(_in);
            _s[i].value = OpaqueHelper.read(_in);
        }
        return _s;
    }

    public static SecAttribute[] extract(Any _a) {
        return read(_a.create_input_stream());
    }

    public static void insert(Any _a, SecAttribute[] _s) {
        OutputStream _out = _a.create_output_stream();
        write(_out, _s);
        _a.read_value(_out.create_input_stream(), type());
    }

    private static TypeCode _tc = null;

    synchronized public static TypeCode type() {
        if (_tc == null) {
            ORB orb = ORB.init();
            TypeCode _ushort = orb.get_primitive_tc(TCKind.tk_ushort);
            TypeCode _family = orb.create_struct_tc("IDL:omg.org/Security/ExtensibleFamily:1.0",
                "ExtensibleFamily", new StructMember[] {
                    new StructMember("family_definer", _ushort, null),
                    new StructMember("family", _ushort, null) });
            TypeCode _type = orb.create_struct_tc("IDL:omg.org/Security/AttributeType:1.0",
                "AttributeType", new StructMember[] {
                    new StructMember("attribute_family", _family, null),
                    new StructMember("attribute_type", orb.get_primitive_tc(TCKind.tk_ulong), null) });
            TypeCode _attr = orb.create_struct_tc("IDL:omg.org/Security/SecAttribute:1.0",
                "SecAttribute", new StructMember[] {
                    new StructMember("attribute_type", _type, null),
                    new StructMember("defining_authority", OpaqueHelper.type(), null),
                    new StructMember("value", OpaqueHelper.type(), null) });
            _tc = orb.create_alias_tc(id(), "AttributeList", orb.create_sequence_tc(0, _attr));
        }
        return _tc;
    }

    public static String id() {
        return "IDL:omg.org/Security/AttributeList:1.0";
    }
}
