/*
 * Enumerates the transaction states as five shared instances, each paired with an integer code
 * from 0 to 4. The constructor is private and from_int hands back the shared instances, so
 * statuses obtained from the constants or from from_int can be compared with ==.
 */
package com.soldarex.TobjInternal.OTSImpl;

/**
 * The state of the transaction associated with the calling thread.
 */
public final class TxStatus
	implements org.omg.CORBA.portable.IDLEntity
{
	public static final int _TX_ERROR= 0;
	public static final int _TX_NO_TRANSACTION= 1;
	public static final int _TX_ACTIVE= 2;
	public static final int _TX_TIMEOUT_ROLLBACK_ONLY= 3;
	public static final int _TX_ROLLBACK_ONLY= 4;
	public static final TxStatus TX_ERROR= new TxStatus(_TX_ERROR);
	public static final TxStatus TX_NO_TRANSACTION= new TxStatus(_TX_NO_TRANSACTION);
	public static final TxStatus TX_ACTIVE= new TxStatus(_TX_ACTIVE);
	public static final TxStatus TX_TIMEOUT_ROLLBACK_ONLY= new TxStatus(_TX_TIMEOUT_ROLLBACK_ONLY);
	public static final TxStatus TX_ROLLBACK_ONLY= new TxStatus(_TX_ROLLBACK_ONLY);

	public int value () { return _value; }
	public static final TxStatus from_int (int value)
		throws org.omg.CORBA.BAD_PARAM
	{
		// For example from_int(2) returns TX_ACTIVE, while 5 or -1 ends in BAD_PARAM.
		switch (value)
		{
        		case _TX_ERROR: return TX_ERROR;
        		case _TX_NO_TRANSACTION: return TX_NO_TRANSACTION;
        		case _TX_ACTIVE: return TX_ACTIVE;
        		case _TX_TIMEOUT_ROLLBACK_ONLY: return TX_TIMEOUT_ROLLBACK_ONLY;
        		case _TX_ROLLBACK_ONLY: return TX_ROLLBACK_ONLY;
			default: throw new org.omg.CORBA.BAD_PARAM();
		}
	}
	private int _value;
	private TxStatus (int value) { _value= value; }
}
