/*
 * Wraps a RemoteTransactionCurrentImpl as a UserTransactionImpl and reports validity from that
 * current.
 */
package com.soldarex.Tobj;

public class RemoteUserTransactionImpl extends UserTransactionImpl
{
	private RemoteTransactionCurrentImpl rcur;

	public RemoteUserTransactionImpl(RemoteTransactionCurrentImpl rcur)
	{
		super(rcur);

		this.rcur = rcur;
	}

	boolean get_is_valid()
	{
		return rcur.get_is_valid();
	}
}
