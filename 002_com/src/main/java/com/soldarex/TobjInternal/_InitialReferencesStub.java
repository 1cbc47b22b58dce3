/*
 * Client-side proxy for InitialReferences that issues each operation as a dynamic Request on the
 * delegate set in the constructor. get returns an object reference by name, list returns an
 * ObjectIdList, and get_references exchanges a version and receives a reference list and a
 * failures string through holders.
 */
package com.soldarex.TobjInternal;

public class _InitialReferencesStub
	extends org.omg.CORBA.portable.ObjectImpl
	implements com.soldarex.TobjInternal.InitialReferences
{

	// Constructors

	public _InitialReferencesStub(org.omg.CORBA.portable.Delegate d) {
		this._set_delegate(d);
	}

	private static final String[] _type_ids =
	{
		"IDL:soldarex.com/TobjInternal/InitialReferences:1.0" };

	public String[] _ids() {
		try {
			return _type_ids.clone();
		} catch (Throwable e) {
			throw wrap(e);
		}
	}

	// Methods

	public org.omg.CORBA.Object get (String objname) {
		org.omg.CORBA.Request r = this._request("get");
		// The generic object reference TypeCode lets the reply be taken out with extract_Object.
		r.set_return_type(org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
		com.soldarex.TobjInternal.ObjectIdHelper.insert(r.add_in_arg(), objname);
		r.invoke();
		return r.return_value().extract_Object();
	}

	public String[] list () {
		org.omg.CORBA.Request r = this._request("list");
		r.set_return_type(com.soldarex.TobjInternal.ObjectIdListHelper.type());
		r.invoke();
		return com.soldarex.TobjInternal.ObjectIdListHelper.extract(r.return_value());
	}

	public void get_references (VersionHolder version, InitRefListHolder references, org.omg.CORBA.StringHolder failures) {
		org.omg.CORBA.Request r = this._request("get_references");
		org.omg.CORBA.Any versionArg;
		// The version is inout: its current holder value is sent, and the holder is overwritten
		// with the returned value after invoke, so a null holder fails before the request is sent.
		versionArg = r.add_inout_arg();
		com.soldarex.TobjInternal.VersionHelper.insert(versionArg, version.value);
		org.omg.CORBA.Any referencesArg;
		referencesArg = r.add_out_arg();
		referencesArg.type(com.soldarex.TobjInternal.InitRefListHelper.type());
		org.omg.CORBA.Any failuresArg;
		failuresArg = r.add_out_arg();
		failuresArg.type(org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		r.invoke();
		version.value = com.soldarex.TobjInternal.VersionHelper.extract(versionArg);
		references.value = com.soldarex.TobjInternal.InitRefListHelper.extract(referencesArg);
		failures.value = failuresArg.extract_string();
	}

	private static < T extends Throwable> RuntimeException wrap(Throwable e) throws T {
		throw (T) e;
	}

}
