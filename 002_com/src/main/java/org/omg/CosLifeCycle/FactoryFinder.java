package org.omg.CosLifeCycle;

import org.omg.CORBA.portable.IDLEntity;
import org.omg.CosNaming.NameComponent;

//	File:		org/omg/CosLifeCycle/FactoryFinder.java

public interface FactoryFinder extends org.omg.CORBA.Object, IDLEntity {
    // Find the factories with the given key.
    org.omg.CORBA.Object[] find_factories(NameComponent[] factory_key)
            throws NoFactory;
}
