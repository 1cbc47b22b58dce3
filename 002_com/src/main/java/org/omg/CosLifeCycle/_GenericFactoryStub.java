package org.omg.CosLifeCycle;

import org.omg.CosNaming.NameComponent;

//	File:		org/omg/CosLifeCycle/_GenericFactoryStub.java

public class _GenericFactoryStub extends org.omg.CORBA.portable.ObjectImpl
    implements GenericFactory {

    public _GenericFactoryStub(org.omg.CORBA.portable.Delegate d) {
        this._set_delegate(d);
    }

    private static final String _type_ids[] = {
        GenericFactoryHelper.id()
    };

    public String[] _ids() {
        return _type_ids.clone();
    }

    public boolean supports(NameComponent[] k) throws NotImplemented {
        org.omg.CORBA.Request _r = this._request("supports");
        _r.set_return_type(org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean));
        KeyHelper.insert(_r.add_in_arg(), k);
        _r.invoke();
        // NotImplemented has no helper: a user exception the ORB reports is raised as NotImplemented.
        if(_r.env().exception() instanceof org.omg.CORBA.UnknownUserException) {
            throw new NotImplemented();
        }
        return _r.return_value().extract_boolean();
    }

    public org.omg.CORBA.Object create_object(NameComponent[] k, NVP[] the_criteria)
        throws NoFactory, InvalidCriteria, CannotMeetCriteria, NotImplemented {

        org.omg.CORBA.Request _r = this._request("create_object");
        _r.set_return_type(org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
        KeyHelper.insert(_r.add_in_arg(), k);
        CriteriaHelper.insert(_r.add_in_arg(), the_criteria);
        _r.exceptions().add(NoFactoryHelper.type());
        _r.exceptions().add(InvalidCriteriaHelper.type());
        _r.exceptions().add(CannotMeetCriteriaHelper.type());

        _r.invoke();
        java.lang.Exception _userEx = _r.env().exception();
        if(_userEx instanceof org.omg.CORBA.UnknownUserException) {
            org.omg.CORBA.Any _except = ((org.omg.CORBA.UnknownUserException) _userEx).except;
            if(_except.type().equals(NoFactoryHelper.type())) {
                throw NoFactoryHelper.extract(_except);
            }
            if(_except.type().equals(InvalidCriteriaHelper.type())) {
                throw InvalidCriteriaHelper.extract(_except);
            }
            if(_except.type().equals(CannotMeetCriteriaHelper.type())) {
                throw CannotMeetCriteriaHelper.extract(_except);
            }
            throw new NotImplemented();
        }
        return _r.return_value().extract_Object();
    }
}
