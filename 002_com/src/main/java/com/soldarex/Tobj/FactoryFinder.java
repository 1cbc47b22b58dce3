package com.soldarex.Tobj;

import org.omg.CORBA.portable.IDLEntity;
import org.omg.CosLifeCycle.NoFactory;
import org.omg.CosNaming.NameComponent;

/**
 * Extends the CosLifeCycle finder with lookups by key or id. Every call may raise CannotProceed or
 * RegistrarNotAvailable, and all but list_factories may also raise NoFactory.
 */
public interface FactoryFinder
    extends org.omg.CORBA.Object, 
            IDLEntity, 
            org.omg.CosLifeCycle.FactoryFinder   
{
    // 
    // IDL:soldarex.com/Tobj/FactoryFinder:1.0
    // 
    // Find the first factory with the given key.
    org.omg.CORBA.Object find_one_factory(NameComponent[] factory_key)
        throws NoFactory,
               CannotProceed,
               RegistrarNotAvailable;

    // Find the first factory with the given id.
    org.omg.CORBA.Object find_one_factory_by_id(String factory_id)
        throws NoFactory,
               CannotProceed,
               RegistrarNotAvailable;

    // Find all factories with the given id.
    org.omg.CORBA.Object[] find_factories_by_id(String factory_id)
        throws NoFactory,
               CannotProceed,
               RegistrarNotAvailable;

    // List all factories.
    FactoryComponent[] list_factories()
        throws CannotProceed,
               RegistrarNotAvailable;

}
