/*
 * Holds the three authentication types as fixed shared instances, each paired with the int code 0,
 * 1 or 2 that goes on the wire. from_int maps a code back to the same shared instance, so values
 * can be compared with ==.
 */
package com.soldarex.Tobj;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

/**
 * Tobj::AuthType
 *      Authentication types 
 */
public final class AuthType
    implements IDLEntity
{
    public static final int _TOBJ_NOAUTH = 0;
    public static final AuthType TOBJ_NOAUTH = new AuthType(_TOBJ_NOAUTH);
    public static final int _TOBJ_SYSAUTH = 1;
    public static final AuthType TOBJ_SYSAUTH = new AuthType(_TOBJ_SYSAUTH);
    public static final int _TOBJ_APPAUTH = 2;
    public static final AuthType TOBJ_APPAUTH = new AuthType(_TOBJ_APPAUTH);
    public int value()
    {
        return _value;
    }

    public static final AuthType from_int(int value)
        throws BAD_PARAM
    {
        switch(value)
        {
        case _TOBJ_NOAUTH:
            return AuthType.TOBJ_NOAUTH;

        case _TOBJ_SYSAUTH:
            return AuthType.TOBJ_SYSAUTH;

        case _TOBJ_APPAUTH:
            return AuthType.TOBJ_APPAUTH;
        }

        // Any code outside 0 to 2, such as 3 or -1, ends up here and is reported as a CORBA
        // BAD_PARAM.
        throw new BAD_PARAM();
    }
    

    //
    // Private Implementation
    // 

    private int _value;

    private
        AuthType(int value)
    {
        _value = value;
    }
}
