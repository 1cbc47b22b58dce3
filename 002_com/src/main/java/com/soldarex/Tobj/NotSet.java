package com.soldarex.Tobj;

import org.omg.CORBA.UserException;

/**
 * Raised by LName and LNameComponent.
 */
public final class NotSet extends UserException
{
    public NotSet()
    {
        super("IDL:soldarex.com/Tobj/NotSet:1.0");
    }
}
