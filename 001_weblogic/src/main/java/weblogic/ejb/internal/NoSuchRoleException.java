package weblogic.ejb.internal;

import weblogic.utils.NestedException;

/**
 * Thrown when a security role name is not known.
 */
public class NoSuchRoleException extends NestedException
{

    /**
     * Thrown by SecurityRoleMapping when a role name has no mapping; every constructor delegates
     * to NestedException.
     */
    public NoSuchRoleException() {
		super();
	}

    public NoSuchRoleException(String msg) {
		super(msg);
	}

	public NoSuchRoleException(Throwable t) {
		super(t);
	}

	public NoSuchRoleException(String msg, Throwable t) {
		super(msg,t);
	}

}
