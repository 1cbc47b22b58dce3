package com.soldarex.Tobj;

import org.omg.CORBA.UserException;

/**
 * Raised by LName and LNameComponent.
 */
public final class NotImplemented extends UserException
{
    public NotImplemented()
    {
        super("IDL:soldarex.com/Tobj/NotImplemented:1.0");
    }
}
