package com.soldarex.TobjInternal;

public final class InitRef implements org.omg.CORBA.portable.IDLEntity {
	public String name;
	public String ref;
	public InitRef() {}
	public InitRef(String name, String ref) {
		this.name = name;
		this.ref = ref;
	}
}
