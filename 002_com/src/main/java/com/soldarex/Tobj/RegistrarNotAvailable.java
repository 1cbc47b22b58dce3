package com.soldarex.Tobj;

import org.omg.CORBA.UserException;

public final class RegistrarNotAvailable extends UserException
{
    public RegistrarNotAvailable()
    {
        super(RegistrarNotAvailableHelper.id());
    }
}
