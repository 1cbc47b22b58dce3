package com.soldarex.Tobj;

import org.omg.CORBA.UserException;

public final class CannotProceed extends UserException
{
    public CannotProceed()
    {
        super(CannotProceedHelper.id());
    }
}
