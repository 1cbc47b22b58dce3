package org.omg.Security;

//	File:		org/omg/Security/ExtensibleFamily.java

public final class ExtensibleFamily implements org.omg.CORBA.portable.IDLEntity {
    public short family_definer;
    public short family;

    public ExtensibleFamily() {}
}
