package com.soldarex.Tobj;

import org.omg.CORBA.UserException;

/**
 * Raised by LName and LNameComponent.
 */
public final class OverFlow extends UserException
{
    public OverFlow()
    {
        super("IDL:soldarex.com/Tobj/OverFlow:1.0");
    }
}
