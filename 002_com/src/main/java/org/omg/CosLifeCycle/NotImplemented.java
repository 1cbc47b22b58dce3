package org.omg.CosLifeCycle;

import org.omg.CORBA.UserException;

//	File:		org/omg/CosLifeCycle/NotImplemented.java

public final class NotImplemented extends UserException {
    public NotImplemented() {
        super("IDL:omg.org/CosLifeCycle/NotImplemented:1.0");
    }
}
