package com.soldarex.TobjInternal.OTSImpl;

/**
 * Transaction control for the calling thread. Every operation reports its outcome as an ATMIerrors
 * value, while status, name and control come back through holder arguments. A control from suspend
 * or get_control is the byte sequence that resume accepts.
 */
public interface DelegatedCurrent extends org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{

	/**
	Control the start of a transaction.  The begin method is used to
	begin a new transaction.
	@param timeout a ulong
	*/
	com.soldarex.TobjInternal.ATMIerrors begin (
	int timeout);

	/**
	Control the termination of a transaction.
	@param reporthuristics a boolean
	*/
	com.soldarex.TobjInternal.ATMIerrors commit (
	boolean reporthuristics);

	/**
	Rollback the current transaction.
	*/
	com.soldarex.TobjInternal.ATMIerrors rollback ();

	/**
	rollbackonly marks the transaction for rollback.
	*/
	com.soldarex.TobjInternal.ATMIerrors rollback_only ();
	/**
	This method returns the status of the transaction associated
	with the calling Thread.
	*/
	com.soldarex.TobjInternal.ATMIerrors get_status ( TxStatusHolder tx_status);

	/**
	This method returns the transaction name.
	*/
	com.soldarex.TobjInternal.ATMIerrors get_transaction_name ( org.omg.CORBA.StringHolder transaction_name);

	/**
	suspend is used to temporarily suspend the transaction
	associated with the calling Thread.  A suspended transaction can
	be resumed with the resume method.
	*/
	com.soldarex.TobjInternal.ATMIerrors suspend ( cntlHolder hCntl);

	/**
	resume will change the transaction context of the calling Thread
	to reflect the control passed in as a parameter.

	@param hCntl a cntl
	*/
	com.soldarex.TobjInternal.ATMIerrors resume (
	byte[] hCntl);

	/**
	Return the control for the calling Thread.

	@param hCntl a holder for the cntl
	*/
	com.soldarex.TobjInternal.ATMIerrors get_control (
	cntlHolder hCntl);
}
