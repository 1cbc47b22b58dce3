package com.soldarex.Tobj;

import org.omg.CORBA.portable.IDLEntity;
import org.omg.CosNaming.NameComponent;

public final class FactoryComponent
    implements IDLEntity
{
    public NameComponent[] factory_key;
    public org.omg.CORBA.Object factory_ior;

    public FactoryComponent()
    {
    }

    public FactoryComponent(NameComponent[] factory_key, org.omg.CORBA.Object factory_ior)
    {
        this.factory_key = factory_key;
        this.factory_ior = factory_ior;
    }
}
