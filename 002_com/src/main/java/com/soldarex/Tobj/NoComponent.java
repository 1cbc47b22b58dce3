package com.soldarex.Tobj;

import org.omg.CORBA.UserException;

/**
 * Raised by LName and LNameComponent.
 */
public final class NoComponent extends UserException
{
    public NoComponent()
    {
        super("IDL:soldarex.com/Tobj/NoComponent:1.0");
    }
}
