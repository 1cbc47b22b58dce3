package org.omg.Security;

//	File:		org/omg/Security/AuthenticationStatus.java

public final class AuthenticationStatus implements org.omg.CORBA.portable.IDLEntity {
    public static final int _SecAuthSuccess = 0;
    public static final AuthenticationStatus SecAuthSuccess = new AuthenticationStatus(_SecAuthSuccess);
    public static final int _SecAuthFailure = 1;
    public static final AuthenticationStatus SecAuthFailure = new AuthenticationStatus(_SecAuthFailure);
    public static final int _SecAuthContinue = 2;
    public static final AuthenticationStatus SecAuthContinue = new AuthenticationStatus(_SecAuthContinue);
    public static final int _SecAuthExpired = 3;
    public static final AuthenticationStatus SecAuthExpired = new AuthenticationStatus(_SecAuthExpired);

    private static final AuthenticationStatus[] _values = { SecAuthSuccess, SecAuthFailure, SecAuthContinue, SecAuthExpired };

    private int _value;

    protected AuthenticationStatus(int value) {
        _value = value;
    }

    public int value() {
        return _value;
    }

    public static AuthenticationStatus from_int(int value) {
        if (value < 0 || value >= _values.length) {
            throw new org.omg.CORBA.BAD_PARAM();
        }
        return _values[value];
    }
}
