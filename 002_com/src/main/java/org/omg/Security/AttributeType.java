package org.omg.Security;

//	File:		org/omg/Security/AttributeType.java

public final class AttributeType implements org.omg.CORBA.portable.IDLEntity {
    public ExtensibleFamily attribute_family;
    public int attribute_type;

    public AttributeType() {}
}
