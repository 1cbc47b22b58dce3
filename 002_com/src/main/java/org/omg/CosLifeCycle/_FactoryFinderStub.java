package org.omg.CosLifeCycle;

//	File:		org/omg/CosLifeCycle/_FactoryFinderStub.java

public class _FactoryFinderStub extends org.omg.CORBA.portable.ObjectImpl
    implements FactoryFinder {

    public _FactoryFinderStub(org.omg.CORBA.portable.Delegate d) {
        this._set_delegate(d);
    }

    private static final String _type_ids[] = {
        FactoryFinderHelper.id()
    };

    public String[] _ids() {
        return _type_ids.clone();
    }

    public org.omg.CORBA.Object[] find_factories(org.omg.CosNaming.NameComponent[] factory_key)
        throws NoFactory {

        org.omg.CORBA.Request _r = this._request("find_factories");
        _r.set_return_type(FactoriesHelper.type());
        KeyHelper.insert(_r.add_in_arg(), factory_key);
        _r.exceptions().add(NoFactoryHelper.type());

        _r.invoke();
        java.lang.Exception _userEx = _r.env().exception();
        if(_userEx instanceof org.omg.CORBA.UnknownUserException) {
            org.omg.CORBA.UnknownUserException _userUEx = (org.omg.CORBA.UnknownUserException) _userEx;
            if(_userUEx.except.type().equals(NoFactoryHelper.type())) {
                throw NoFactoryHelper.extract(_userUEx.except);
            }
        }
        return FactoriesHelper.extract(_r.return_value());
    }
}
