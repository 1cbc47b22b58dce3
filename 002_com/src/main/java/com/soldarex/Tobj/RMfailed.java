package com.soldarex.Tobj;

import org.omg.CORBA.UserException;

public final class RMfailed extends UserException
{
    public RMfailed()
    {
        super(RMfailedHelper.id());
    }
}
