package org.omg.Security;

//	File:		org/omg/Security/CredentialType.java

public final class CredentialType implements org.omg.CORBA.portable.IDLEntity {
    public static final int _SecInvocationCredentials = 0;
    public static final CredentialType SecInvocationCredentials = new CredentialType(_SecInvocationCredentials);
    public static final int _SecNRCredentials = 1;
    public static final CredentialType SecNRCredentials = new CredentialType(_SecNRCredentials);

    private static final CredentialType[] _values = { SecInvocationCredentials, SecNRCredentials };

    private int _value;

    protected CredentialType(int value) {
        _value = value;
    }

    public int value() {
        return _value;
    }

    public static CredentialType from_int(int value) {
        if (value < 0 || value >= _values.length) {
            throw new org.omg.CORBA.BAD_PARAM();
        }
        return _values[value];
    }
}
