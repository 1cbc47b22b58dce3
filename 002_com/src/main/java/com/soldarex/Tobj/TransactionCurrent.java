/*
 * Extends the CosTransactions Current interface with open_xa_rm and close_xa_rm, each declared to
 * throw RMfailed.
 */
package com.soldarex.Tobj;

import org.omg.CORBA.portable.IDLEntity;
import org.omg.CosTransactions.Current;

public interface TransactionCurrent extends org.omg.CORBA.Object, IDLEntity, Current
	{
		public void open_xa_rm() throws RMfailed;
		public void close_xa_rm() throws RMfailed;
	} // TransactionCurrent
