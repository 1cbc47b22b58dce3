package weblogic.ejb.internal;

import weblogic.utils.NestedException;

/**
 * Thrown when a principal name is not found in the realm.
 */
public class PrincipalNotFoundException extends NestedException
{

    /**
     * Thrown by SecurityRoleMapping.lookupPrincipal when a name matches neither a user nor a
     * group.
     */
    public PrincipalNotFoundException() {
		super();
	}

    public PrincipalNotFoundException(String msg) {
		super(msg);
	}

	public PrincipalNotFoundException(Throwable t) {
		super(t);
	}

	public PrincipalNotFoundException(String msg, Throwable t) {
		super(msg,t);
	}

}
