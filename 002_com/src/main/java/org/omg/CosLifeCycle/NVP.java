package org.omg.CosLifeCycle;

import org.omg.CORBA.Any;
import org.omg.CORBA.portable.IDLEntity;

//	File:		org/omg/CosLifeCycle/NVP.java

public final class NVP implements IDLEntity {
    public String name;
    public Any value;

    public NVP() {}

    public NVP(String name, Any value) {
        this.name = name;
        this.value = value;
    }
}
