package org.omg.CosLifeCycle;

import org.omg.CORBA.portable.IDLEntity;

//	File:		org/omg/CosLifeCycle/LifeCycleObject.java

public interface LifeCycleObject extends org.omg.CORBA.Object, IDLEntity {
}
