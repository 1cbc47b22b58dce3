/*
 * Remote interface that returns an object for an id, lists ids, and fills a version, a
 * name/reference list and an info string through holder out-parameters.
 */
package com.soldarex.TobjInternal;

public interface InitialReferences extends org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity {
	public org.omg.CORBA.Object /*Object*/ get (String /*ObjectId*/ objectId);
	public String [] /*ObjectIdList*/ list();
	public void get_references (VersionHolder version, InitRefListHolder refs, org.omg.CORBA.StringHolder info);
} // interface InitialReferences
