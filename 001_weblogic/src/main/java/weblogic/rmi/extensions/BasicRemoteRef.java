/*
 * Concrete remote reference that adds only constructors to AbstractRemoteObjectReference.
 */
package weblogic.rmi.extensions;

import weblogic.rjvm.JVMID;

public class BasicRemoteRef extends AbstractRemoteObjectReference {
	public BasicRemoteRef() {
		super();
	}

	public BasicRemoteRef(int id, JVMID jid) {
		super(id, jid);
	}

}
