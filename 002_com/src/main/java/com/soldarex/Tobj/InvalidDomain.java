package com.soldarex.Tobj;

import org.omg.CORBA.UserException;

public final class InvalidDomain extends UserException
{
    public InvalidDomain()
    {
        super(InvalidDomainHelper.id());
    }
}
