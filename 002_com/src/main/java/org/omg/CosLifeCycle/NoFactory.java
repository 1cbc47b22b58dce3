package org.omg.CosLifeCycle;

import org.omg.CORBA.UserException;
import org.omg.CosNaming.NameComponent;

//	File:		org/omg/CosLifeCycle/NoFactory.java

public final class NoFactory extends UserException {
    public NameComponent[] search_key;

    public NoFactory() {
        super(NoFactoryHelper.id());
    }

    public NoFactory(NameComponent[] search_key) {
        this();
        this.search_key = search_key;
    }
}
