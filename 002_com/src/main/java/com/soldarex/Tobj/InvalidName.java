package com.soldarex.Tobj;

import org.omg.CORBA.UserException;

public final class InvalidName extends UserException
{
    public InvalidName()
    {
        super(InvalidNameHelper.id());
    }
}
