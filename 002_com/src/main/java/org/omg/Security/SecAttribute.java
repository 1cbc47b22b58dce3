package org.omg.Security;

//	File:		org/omg/Security/SecAttribute.java

public final class SecAttribute implements org.omg.CORBA.portable.IDLEntity {
    public AttributeType attribute_type;
    public byte[] defining_authority;
    public byte[] value;

    public SecAttribute() {}
}
