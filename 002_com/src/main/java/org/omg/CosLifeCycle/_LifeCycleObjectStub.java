package org.omg.CosLifeCycle;

//	File:		org/omg/CosLifeCycle/_LifeCycleObjectStub.java

public class _LifeCycleObjectStub extends org.omg.CORBA.portable.ObjectImpl
    implements LifeCycleObject {

    public _LifeCycleObjectStub(org.omg.CORBA.portable.Delegate d) {
        this._set_delegate(d);
    }

    private static final String _type_ids[] = {
        LifeCycleObjectHelper.id()
    };

    public String[] _ids() {
        return _type_ids.clone();
    }
}
