/*
 * Client-side proxy that turns FactoryFinder calls into CORBA Dynamic Invocation requests through
 * the delegate installed by the constructor. Each method builds a Request named after the
 * operation, declares its return TypeCode, marshals its arguments and registers the user
 * exceptions the operation may raise. It then invokes synchronously. If the environment holds an
 * UnknownUserException whose payload TypeCode equals a registered one, the typed exception is
 * extracted and thrown; otherwise the return Any is decoded into the Java result.
 */
package com.soldarex.Tobj;

public class _FactoryFinderStub extends org.omg.CORBA.portable.ObjectImpl
    implements com.soldarex.Tobj.FactoryFinder {

    public _FactoryFinderStub(org.omg.CORBA.portable.Delegate d) {

        // The delegate binds this stub to its remote reference; every _request call below goes
        // through it.
        this._set_delegate(d);

    }

    /**
     * Repository IDs, most derived first: the Tobj interface, then the CosLifeCycle base it
     * extends.
     */
    private static final String _type_ids[] = {
        "IDL:soldarex.com/Tobj/FactoryFinder:1.0"
        ,"IDL:omg.org/CosLifeCycle/FactoryFinder:1.0"
    };

    @Override
    public String[] _ids() {

        // Returns a copy so a caller cannot alter the shared static array.
        return _type_ids.clone();

    }

    public org.omg.CORBA.Object[] find_factories(final org.omg.CosNaming.NameComponent[] factory_key)
        throws org.omg.CosLifeCycle.NoFactory {

        // The operation name must match the IDL operation so the server can dispatch it.
        final org.omg.CORBA.Request _r = this._request("find_factories");
        _r.set_return_type(org.omg.CosLifeCycle.FactoriesHelper.type());
        // The key, a sequence of NameComponent, is marshaled through KeyHelper as the only
        // in-argument.
        org.omg.CosLifeCycle.KeyHelper.insert(_r.add_in_arg(), factory_key);
        // Registering the TypeCode lets the ORB decode a NoFactory reply into an Any inside
        // UnknownUserException, which the check below can then identify.
        _r.exceptions().add(org.omg.CosLifeCycle.NoFactoryHelper.type());

        _r.invoke();
        java.lang.Exception _userEx = _r.env().exception();
        if(_userEx instanceof org.omg.CORBA.UnknownUserException) {
        org.omg.CORBA.UnknownUserException _userUEx = (org.omg.CORBA.UnknownUserException) _userEx;
        // A match is decided by TypeCode equality on the carried Any, not by Java class.
        if(_userUEx.except.type().equals(org.omg.CosLifeCycle.NoFactoryHelper.type())) {
            throw org.omg.CosLifeCycle.NoFactoryHelper.extract(_userUEx.except);
        }
        }

        org.omg.CORBA.Object[] _result;
        // FactoriesHelper decodes the reply into an array of object references.
        _result = org.omg.CosLifeCycle.FactoriesHelper.extract(_r.return_value());
        return(_result);
    }

    public org.omg.CORBA.Object find_one_factory(final org.omg.CosNaming.NameComponent[] factory_key)
        throws org.omg.CosLifeCycle.NoFactory, com.soldarex.Tobj.CannotProceed,
            com.soldarex.Tobj.RegistrarNotAvailable {

        final org.omg.CORBA.Request _r = this._request("find_one_factory");
        // The no-argument ORB.init() returns the singleton ORB, used here only as a TypeCode
        // source for a generic object reference.
        _r.set_return_type(org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
        org.omg.CosLifeCycle.KeyHelper.insert(_r.add_in_arg(), factory_key);
        _r.exceptions().add(org.omg.CosLifeCycle.NoFactoryHelper.type());
        _r.exceptions().add(com.soldarex.Tobj.CannotProceedHelper.type());
        _r.exceptions().add(com.soldarex.Tobj.RegistrarNotAvailableHelper.type());

        _r.invoke();
        java.lang.Exception _userEx = _r.env().exception();
        if(_userEx instanceof org.omg.CORBA.UnknownUserException) {
        org.omg.CORBA.UnknownUserException _userUEx = (org.omg.CORBA.UnknownUserException) _userEx;
        // The three TypeCode tests run in order, and the first match is thrown; since the
        // registered TypeCodes differ, at most one can match.
        if(_userUEx.except.type().equals(org.omg.CosLifeCycle.NoFactoryHelper.type())) {
            throw org.omg.CosLifeCycle.NoFactoryHelper.extract(_userUEx.except);
        }
        if(_userUEx.except.type().equals(com.soldarex.Tobj.CannotProceedHelper.type())) {
            throw com.soldarex.Tobj.CannotProceedHelper.extract(_userUEx.except);
        }
        if(_userUEx.except.type().equals(com.soldarex.Tobj.RegistrarNotAvailableHelper.type())) {
            throw com.soldarex.Tobj.RegistrarNotAvailableHelper.extract(_userUEx.except);
        }
        }

        org.omg.CORBA.Object _result;
        // Returns an untyped reference that the caller must narrow to the factory interface it
        // expects.
        _result = _r.return_value().extract_Object();
        return(_result);
    }

    public org.omg.CORBA.Object find_one_factory_by_id(final java.lang.String id)
        throws org.omg.CosLifeCycle.NoFactory, com.soldarex.Tobj.CannotProceed,
            com.soldarex.Tobj.RegistrarNotAvailable {

        final org.omg.CORBA.Request _r = this._request("find_one_factory_by_id");
        _r.set_return_type(org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
        // The id travels as a single IDL string in-argument in place of a NameComponent key.
        _r.add_in_arg().insert_string(id);
        _r.exceptions().add(org.omg.CosLifeCycle.NoFactoryHelper.type());
        _r.exceptions().add(com.soldarex.Tobj.CannotProceedHelper.type());
        _r.exceptions().add(com.soldarex.Tobj.RegistrarNotAvailableHelper.type());

        _r.invoke();
        java.lang.Exception _userEx = _r.env().exception();
        if(_userEx instanceof org.omg.CORBA.UnknownUserException) {
        org.omg.CORBA.UnknownUserException _userUEx = (org.omg.CORBA.UnknownUserException) _userEx;
        if(_userUEx.except.type().equals(org.omg.CosLifeCycle.NoFactoryHelper.type())) {
            throw org.omg.CosLifeCycle.NoFactoryHelper.extract(_userUEx.except);
        }
        if(_userUEx.except.type().equals(com.soldarex.Tobj.CannotProceedHelper.type())) {
            throw com.soldarex.Tobj.CannotProceedHelper.extract(_userUEx.except);
        }
        if(_userUEx.except.type().equals(com.soldarex.Tobj.RegistrarNotAvailableHelper.type())) {
            throw com.soldarex.Tobj.RegistrarNotAvailableHelper.extract(_userUEx.except);
        }
        }

        org.omg.CORBA.Object _result;
        _result = _r.return_value().extract_Object();
        return(_result);

    }

    public org.omg.CORBA.Object[] find_factories_by_id(final java.lang.String id)
        throws org.omg.CosLifeCycle.NoFactory, com.soldarex.Tobj.CannotProceed,
            com.soldarex.Tobj.RegistrarNotAvailable {

        final org.omg.CORBA.Request _r = this._request("find_factories_by_id");
        // Same flow as find_factories, but looked up by string id and with the two Tobj exceptions
        // also registered.
        _r.set_return_type(org.omg.CosLifeCycle.FactoriesHelper.type());
        _r.add_in_arg().insert_string(id);
        _r.exceptions().add(org.omg.CosLifeCycle.NoFactoryHelper.type());
        _r.exceptions().add(com.soldarex.Tobj.CannotProceedHelper.type());
        _r.exceptions().add(com.soldarex.Tobj.RegistrarNotAvailableHelper.type());

        _r.invoke();
        java.lang.Exception _userEx = _r.env().exception();
        if(_userEx instanceof org.omg.CORBA.UnknownUserException) {
            org.omg.CORBA.UnknownUserException _userUEx = (org.omg.CORBA.UnknownUserException) _userEx;
            if(_userUEx.except.type().equals(org.omg.CosLifeCycle.NoFactoryHelper.type())) {
                throw org.omg.CosLifeCycle.NoFactoryHelper.extract(_userUEx.except);
            }
            if(_userUEx.except.type().equals(com.soldarex.Tobj.CannotProceedHelper.type())) {
                throw com.soldarex.Tobj.CannotProceedHelper.extract(_userUEx.except);
            }
            if(_userUEx.except.type().equals(com.soldarex.Tobj.RegistrarNotAvailableHelper.type())) {
                throw com.soldarex.Tobj.RegistrarNotAvailableHelper.extract(_userUEx.except);
            }
        }

        org.omg.CORBA.Object[] _result;
        _result = org.omg.CosLifeCycle.FactoriesHelper.extract(_r.return_value());
        return(_result);

    }

    public com.soldarex.Tobj.FactoryComponent[] list_factories()
        throws com.soldarex.Tobj.CannotProceed, com.soldarex.Tobj.RegistrarNotAvailable {

        // Takes no arguments, and NoFactory is not among its possible exceptions.
        final org.omg.CORBA.Request _r = this._request("list_factories");
        _r.set_return_type(com.soldarex.Tobj.FactoryListingHelper.type());
        _r.exceptions().add(com.soldarex.Tobj.CannotProceedHelper.type());
        _r.exceptions().add(com.soldarex.Tobj.RegistrarNotAvailableHelper.type());

        _r.invoke();
        java.lang.Exception _userEx = _r.env().exception();
        if(_userEx instanceof org.omg.CORBA.UnknownUserException) {
            org.omg.CORBA.UnknownUserException _userUEx = (org.omg.CORBA.UnknownUserException) _userEx;
            if(_userUEx.except.type().equals(com.soldarex.Tobj.CannotProceedHelper.type())) {
                throw com.soldarex.Tobj.CannotProceedHelper.extract(_userUEx.except);
            }
            if(_userUEx.except.type().equals(com.soldarex.Tobj.RegistrarNotAvailableHelper.type())) {
                throw com.soldarex.Tobj.RegistrarNotAvailableHelper.extract(_userUEx.except);
            }
        }

        com.soldarex.Tobj.FactoryComponent[] list;
        // FactoryListingHelper decodes the reply into an array of FactoryComponent entries.
        list = com.soldarex.Tobj.FactoryListingHelper.extract(_r.return_value());
        return(list);
    }

}
