/*
 * Adapts a delegate that reports ATMI-style error codes to the CORBA transaction Current
 * interface, turning each code into a CORBA exception, a null result or a plain return. Each
 * operation checks the validity flag, calls the matching DelegatedCurrent method, stores the
 * returned code in a shared field and compares it case by case; any code without its own case ends
 * in INTERNAL with COMPLETED_MAYBE. Controls from get_control and suspend are wrapped in
 * RemoteControlImpl, and resume accepts only that wrapper so it can hand the raw bytes back to the
 * delegate. The timeout kept by set_timeout reaches the delegate only at the next begin, and after
 * invalidate the checked operations throw BAD_INV_ORDER.
 */
package com.soldarex.Tobj;

import com.soldarex.TobjInternal.ATMIerrors;
import com.soldarex.TobjInternal.Debug;
import com.soldarex.TobjInternal.OTSImpl.DelegatedCurrent;
import com.soldarex.TobjInternal.OTSImpl.TxStatus;
import com.soldarex.TobjInternal.OTSImpl.TxStatusHolder;
import com.soldarex.TobjInternal.OTSImpl.cntlHolder;
import com.soldarex.TobjInternal.TgiopInfra;

import org.omg.CORBA.BAD_INV_ORDER;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.INTERNAL;
import org.omg.CORBA.INVALID_TRANSACTION;
import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.CORBA.NO_MEMORY;
import org.omg.CORBA.StringHolder;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.TRANSACTION_ROLLEDBACK;
import org.omg.CosTransactions.Control;
import org.omg.CosTransactions.HeuristicHazard;
import org.omg.CosTransactions.HeuristicMixed;
import org.omg.CosTransactions.InvalidControl;
import org.omg.CosTransactions.NoTransaction;
import org.omg.CosTransactions.Status;
import org.omg.CosTransactions.SubtransactionsUnavailable;

public class RemoteTransactionCurrentImpl extends _TransactionCurrentStub
{
	/**
	 * Does the real transaction work; each of its calls returns an ATMIerrors code instead of
	 * throwing, and this class turns that code into the CORBA outcome.
	 */
	private DelegatedCurrent dcur;
	/**
	 * Set true by the constructor and cleared only by invalidate; every operation except _is_a,
	 * get_timeout, get_is_valid and toString checks it first and throws BAD_INV_ORDER when it is
	 * false.
	 */
	private boolean is_valid;
	/**
	 * Code from the most recent delegated call; each operation overwrites it before reading it, so
	 * it carries no meaning from one call to the next.
	 */
	private ATMIerrors error;

	/**
	 * Used by begin when no positive timeout has been set, and restored by set_timeout when given
	 * zero or a negative value.
	 */
	private final int default_begin_timeout = 300;
	/**
	 * Passed to the delegate on every begin; starts at the default and changes only through
	 * set_timeout.
	 */
	private int timeout;

	public RemoteTransactionCurrentImpl(DelegatedCurrent dcur)
	{
		// The stub part gets a null delegate; the operations below work through dcur instead.
		super(null);
		Debug.debug(20,"> Current::"+
			"Current(DelegatedCurrent dcur)");
		is_valid = true;
		this.dcur = dcur;
		timeout = default_begin_timeout;
		Debug.debug(20,"< Current::"+
			"Current(10) returns");
	}

	/**
	 * Answers false for every repository id without consulting any delegate.
	 */
	public boolean _is_a(String ID)
	{
		return false;
	}

	/**
	 * Nothing here sets the flag back, so after this call every checked operation fails with
	 * BAD_INV_ORDER for the life of the object.
	 */
	public void invalidate()
	{
		Debug.debug(20,"> Current::"+
			"invalidate()");
		is_valid = false;
		Debug.debug(20,"< Current::"+
			"invalidate(10) returns");
	}

	public void begin()
		throws SubtransactionsUnavailable, SystemException
	{
		Debug.debug(20,"> Current::"+
			"begin()");

		if (!is_valid)
		{
			Debug.debug(20,"< Current::"+
			"begin(10) throws exception BAD_INV_ORDER");
			throw new BAD_INV_ORDER();
		}

		// Passes the stored timeout, for example 300 if set_timeout was never called or was last
		// given 0.
		error = dcur.begin(timeout);
		if (error.value() != ATMIerrors._TPNOERROR)
		{
			// TPEINVAL is reported as SubtransactionsUnavailable, the CosTransactions user
			// exception for a begin that cannot be nested.
			if (error.value() == ATMIerrors._TPEINVAL)
			{
				Debug.debug(20,"< Current::"+
					"begin(20) throws exception "+
					"SubtransactionsUnavailable");
				throw new SubtransactionsUnavailable();
			}

			if (error.value() == ATMIerrors._TPETRAN)
			{
				Debug.debug(20,"< Current::"+
					"begin(30) throws exception "+
					"INVALID_TRANSACTION");
				throw new INVALID_TRANSACTION();
			}

			if (error.value() == ATMIerrors._TPEPROTO)
			{
				Debug.debug(20,"< Current::"+
					"begin(40) throws exception "+
					"BAD_INV_ORDER");
				throw new BAD_INV_ORDER();
			}

			Debug.debug(20,"< Current::"+
				"begin(50) throws exception "+
				"INTERNAL");
			// Fallback for any code not matched above; each INTERNAL in this class passes its own
			// genVMCID argument so the throw site can be told apart, and COMPLETED_MAYBE because
			// the class cannot tell whether the delegate finished its work.
			throw new INTERNAL("",
				TgiopInfra.genVMCID(1109),
				CompletionStatus.COMPLETED_MAYBE);
		}

		Debug.debug(20,"< Current::"+
			"begin(60) returns");
		return;
	}

	public void commit(boolean call_back)
		throws NoTransaction, HeuristicMixed,
		HeuristicHazard, SystemException
	{
		Debug.debug(20,"> Current::"+
			"commit("+call_back+")");

		if (!is_valid)
		{
			Debug.debug(20,"< Current::"+
			"commit(10) throws exception BAD_INV_ORDER");
			throw new BAD_INV_ORDER();
		}

		error = dcur.commit(call_back);
		// Heuristic outcomes come back as checked CosTransactions exceptions, while an abort
		// becomes the TRANSACTION_ROLLEDBACK system exception.
		if (error.value() != ATMIerrors._TPNOERROR)
		{
			if (error.value() == ATMIerrors._TPEINVAL)
			{
				Debug.debug(20,"< Current::"+
					"commit(20) throws exception "+
					"NoTransaction");
				throw new NoTransaction();
			}

			if (error.value() == ATMIerrors._TPEHEURISTIC)
			{
				Debug.debug(20,"< Current::"+
					"commit(30) throws exception "+
					"HeuristicMixed");
				throw new HeuristicMixed();
			}

			if (error.value() == ATMIerrors._TPEHAZARD)
			{
				Debug.debug(20,"< Current::"+
					"commit(40) throws exception "+
					"HeuristicHazard");
				throw new HeuristicHazard();
			}

			if (error.value() == ATMIerrors._TPEABORT)
			{
				Debug.debug(20,"< Current::"+
					"commit(50) throws exception "+
					"TRANSACTION_ROLLEDBACK");
				throw new TRANSACTION_ROLLEDBACK();
			}

			if (error.value() == ATMIerrors._TPEPROTO)
			{
				Debug.debug(20,"< Current::"+
					"commit(60) throws exception "+
					"BAD_INV_ORDER");
				throw new BAD_INV_ORDER();
			}

			// A timeout is reported the same way as a hazard, so callers cannot tell the two apart
			// by exception type.
			if (error.value() == ATMIerrors._TPETIME)
			{
				Debug.debug(20,"< Current::"+
					"commit(70) throws exception "+
					"HeuristicHazard");
				throw new HeuristicHazard();
			}

			Debug.debug(20,"< Current::"+
				"commit(80) throws exception "+
				"INTERNAL");
			throw new INTERNAL("",
				TgiopInfra.genVMCID(1110),
				CompletionStatus.COMPLETED_MAYBE);
		}

		Debug.debug(20,"< Current::"+
			"commit(90) returns");
		return;
	}

	public void rollback()
		throws NoTransaction, SystemException
	{
		Debug.debug(20,"> Current::"+
			"rollback()");

		if (!is_valid)
		{
			Debug.debug(20,"< Current::"+
			"rollback(10) throws exception BAD_INV_ORDER");
			throw new BAD_INV_ORDER();
		}

		error = dcur.rollback();
		// TPEABORT and TPETIME have no case here and end in INTERNAL.
		if (error.value() != ATMIerrors._TPNOERROR)
		{
			if (error.value() == ATMIerrors._TPEINVAL)
			{
				Debug.debug(20,"< Current::"+
					"rollback(20) throws exception "+
					"NoTransaction");
				throw new NoTransaction();
			}

			// Heuristic outcomes count as a completed rollback
			if (error.value() == ATMIerrors._TPEHEURISTIC
				|| error.value() == ATMIerrors._TPEHAZARD)
			{
				Debug.debug(20,"< Current::"+
					"rollback(50) returns");
				return;
			}

			if (error.value() == ATMIerrors._TPEPROTO)
			{
				Debug.debug(20,"< Current::"+
					"rollback(30) throws exception BAD_INV_ORDER");
				throw new BAD_INV_ORDER();
			}

			Debug.debug(20,"< Current::"+
				"rollback(40) throws exception "+
				"INTERNAL");
			throw new INTERNAL("",
				TgiopInfra.genVMCID(1111),
				CompletionStatus.COMPLETED_MAYBE);
		}


		Debug.debug(20,"< Current::"+
			"rollback(50) returns");
		return;
	}

	public void rollback_only()
		throws NoTransaction, SystemException
	{
		Debug.debug(20,"> Current::"+
			"rollback_only()");

		if (!is_valid)
		{
			Debug.debug(20,"< Current::"+
			"rollback_only(10) throws exception BAD_INV_ORDER");
			throw new BAD_INV_ORDER();
		}

		error = dcur.rollback_only();
		// Only TPEINVAL has its own case; every other failure, TPEPROTO included, ends in
		// INTERNAL, unlike begin and commit.
		if (error.value() != ATMIerrors._TPNOERROR)
		{
			if (error.value() == ATMIerrors._TPEINVAL)
			{
				Debug.debug(20,"< Current::"+
					"rollback_only(20) throws exception "+
					"NoTransaction");
				throw new NoTransaction();
			}

			Debug.debug(20,"< Current::"+
				"rollback_only(30) throws exception "+
				"INTERNAL");
			throw new INTERNAL("",
				TgiopInfra.genVMCID(1112),
				CompletionStatus.COMPLETED_MAYBE);
		}

		Debug.debug(20,"< Current::"+
			"rollback_only(40) returns");
		return;
	}

	public Status get_status()
		throws SystemException
	{
		Debug.debug(20,"> Current::"+
			"get_status()");

		if (!is_valid)
		{
			Debug.debug(20,"< Current::"+
			"get_status(10) throws exception BAD_INV_ORDER");
			throw new BAD_INV_ORDER();
		}

		TxStatusHolder tch = new TxStatusHolder();
		if (tch == null)
		{
			Debug.debug(20,"< Current::"+
			"get_status(15) throws exception NO_MEMORY");
			throw new NO_MEMORY();
		}

		// The delegate fills tch, which is read only after a successful return; any error,
		// TPEINVAL included, becomes INTERNAL rather than StatusNoTransaction.
		error = dcur.get_status(tch);
		if (error.value() != ATMIerrors._TPNOERROR)
		{
			Debug.debug(20,"< Current::"+
				"get_status(30) throws exception "+
				"INTERNAL");
			throw new INTERNAL("",
				TgiopInfra.genVMCID(1113),
				CompletionStatus.COMPLETED_MAYBE);
		}

		// Four TxStatus values map onto three Status values, since the timeout-driven and the
		// explicit rollback-only states both read as StatusMarkedRollback; any other status ends
		// in INTERNAL.
		if (tch.value.value() == TxStatus._TX_NO_TRANSACTION)
		{
			Debug.debug(20,"< Current::"+
				"get_status(40) returns StatusNoTransaction");
			return Status.StatusNoTransaction;
		}

		if (tch.value.value() == TxStatus._TX_ACTIVE)
		{
			Debug.debug(20,"< Current::"+
				"get_status(50) returns StatusActive");
			return Status.StatusActive;
		}

		if (tch.value.value() == TxStatus._TX_TIMEOUT_ROLLBACK_ONLY)
		{
			Debug.debug(20,"< Current::"+
				"get_status(60) returns StatusMarkedRollback");
			return Status.StatusMarkedRollback;
		}

		if (tch.value.value() == TxStatus._TX_ROLLBACK_ONLY)
		{
			Debug.debug(20,"< Current::"+
				"get_status(70) returns StatusMarkedRollback");
			return Status.StatusMarkedRollback;
		}

		Debug.debug(20,"< Current::"+
			"get_status(80) throws exception "+
			"INTERNAL");
		throw new INTERNAL("",
			TgiopInfra.genVMCID(1114),
			CompletionStatus.COMPLETED_MAYBE);
	}

	public String get_transaction_name()
		throws SystemException
	{
		Debug.debug(20,"> Current::"+
			"get_transaction_name()");

		if (!is_valid)
		{
			Debug.debug(20,"< Current::"+
			"get_transaction_name(10) throws exception "+
				"BAD_INV_ORDER");
			throw new BAD_INV_ORDER();
		}

		StringHolder name = new StringHolder();
		if (name == null)
		{
			Debug.debug(20,"< Current::"+
				"get_transaction_name(15) throws exception "+
				"NO_MEMORY");
			throw new NO_MEMORY();
		}

		// TPEINVAL yields null instead of an exception, so callers must be ready for a null name.
		error = dcur.get_transaction_name(name);
		if (error.value() != ATMIerrors._TPNOERROR)
		{
			if (error.value() == ATMIerrors._TPEINVAL)
			{
				Debug.debug(20,"< Current::"+
					"get_transaction_name(20) returns null");
				return null;
			}

			Debug.debug(20,"< Current::"+
				"get_transaction_name(30) throws exception "+
				"INTERNAL");
			throw new INTERNAL("",
				TgiopInfra.genVMCID(1115),
				CompletionStatus.COMPLETED_MAYBE);
		}

		Debug.debug(20,"< Current::"+
			"get_transaction_name(40) "+
			"returns ("+name.value+")");
		return name.value;
	}

	public void set_timeout(int to)
		throws SystemException
	{
		Debug.debug(20,"> Current::"+
			"set_timeout("+to+")");

		if (!is_valid)
		{
			Debug.debug(20,"< Current::"+
			"set_timeout(10) throws exception BAD_INV_ORDER");
			throw new BAD_INV_ORDER();
		}

		// Non-positive values reset to the default: set_timeout(45) stores 45, while
		// set_timeout(0) or set_timeout(-5) stores 300. Nothing is sent to the delegate here.
		if (to > 0)
		{
			timeout = to;
		}
		else
		{
			timeout = default_begin_timeout;
		}

		Debug.debug(20,"< Current::"+
			"set_timeout(20) returns");
		return;
	}

	/**
	 * Skips the validity check, so it still answers after invalidate.
	 */
	public int get_timeout()
	{
		return timeout;
	}

	public Control get_control()
		throws SystemException
	{
		Control cntl;
		Debug.debug(20,"> Current::"+
			"get_control()");

		if (!is_valid)
		{
			Debug.debug(20,"< Current::"+
			"get_control(10) throws exception BAD_INV_ORDER");
			throw new BAD_INV_ORDER();
		}

		cntlHolder tch = new cntlHolder();
		if (tch == null)
		{
			Debug.debug(20,"< Current::"+
			"get_control(15) throws exception NO_MEMORY");
			throw new NO_MEMORY();
		}

		// On success the filled holder is wrapped in a RemoteControlImpl, the only Control type
		// resume accepts; TPEINVAL returns null instead of a Control.
		error = dcur.get_control(tch);
		if (error.value() != ATMIerrors._TPNOERROR)
		{
			if (error.value() == ATMIerrors._TPEINVAL)
			{
				Debug.debug(20,"< Current::"+
					"get_control(20) returns null");
				return null;
			}

			Debug.debug(20,"< Current::"+
				"get_control(30) throws exception "+
				"INTERNAL");
			throw new INTERNAL("",
				TgiopInfra.genVMCID(1116),
				CompletionStatus.COMPLETED_MAYBE);
		}

		cntl = new RemoteControlImpl(tch);
		if (cntl == null)
		{
			Debug.debug(20,"< Current::"+
				"get_control(35) throws exception NO_MEMORY");
			throw new NO_MEMORY();
		}

		Debug.debug(20,"< Current::"+
			"get_control(40) returns Control object");
		return cntl;
	}

	public Control suspend()
		throws SystemException
	{
		Control cntl;
		Debug.debug(20,"> Current::"+
			"suspend()");

		if (!is_valid)
		{
			Debug.debug(20,"< Current::"+
			"suspend(10) throws exception BAD_INV_ORDER");
			throw new BAD_INV_ORDER();
		}

		cntlHolder tch = new cntlHolder();
		if (tch == null)
		{
			Debug.debug(20,"< Current::"+
			"suspend(15) throws exception NO_MEMORY");
			throw new NO_MEMORY();
		}

		// Same wrapping as get_control but through dcur.suspend, with TPEABORT and TPEPROTO also
		// given their own exceptions.
		error = dcur.suspend(tch);
		if (error.value() != ATMIerrors._TPNOERROR)
		{
			if (error.value() == ATMIerrors._TPEINVAL)
			{
				Debug.debug(20,"< Current::"+
					"suspend(20) returns null");
				return null;
			}

			if (error.value() == ATMIerrors._TPEABORT)
			{
				Debug.debug(20,"< Current::"+
					"suspend(30) throws exception "+
					"TRANSACTION_ROLLEDBACK");
				throw new TRANSACTION_ROLLEDBACK();
			}

			if (error.value() == ATMIerrors._TPEPROTO)
			{
				Debug.debug(20,"< Current::"+
					"suspend(40) throws exception BAD_INV_ORDER");
				throw new BAD_INV_ORDER();
			}

			Debug.debug(20,"< Current::"+
				"suspend(50) throws exception "+
				"INTERNAL");
			throw new INTERNAL("",
				TgiopInfra.genVMCID(1117),
				CompletionStatus.COMPLETED_MAYBE);
		}

		cntl = new RemoteControlImpl(tch);
		if (cntl == null)
		{
			Debug.debug(20,"< Current::"+
				"suspend(55) throws exception NO_MEMORY");
			throw new NO_MEMORY();
		}

		Debug.debug(20,"< Current::"+
			"suspend(60) returns Control object");
		return cntl;
	}

	public void resume(Control my_cntl)
		throws InvalidControl, SystemException
	{
		Debug.debug(20,"> Current::"+
			"resume(Control my_cntl)");

		if (!is_valid)
		{
			Debug.debug(20,"< Current::"+
			"resume(10) throws exception BAD_INV_ORDER");
			throw new BAD_INV_ORDER();
		}

		// A null control means: leave the current transaction
		if (my_cntl == null)
		{
			cntlHolder tch = new cntlHolder();
			if (tch == null)
			{
				Debug.debug(20,"< Current::"+
				"resume(15) throws exception NO_MEMORY");
				throw new NO_MEMORY();
			}

			// The holder is dropped afterwards, so a transaction left this way cannot later be
			// resumed through a Control from this call.
			error = dcur.suspend(tch);
			if (error.value() != ATMIerrors._TPNOERROR)
			{
				if (error.value() == ATMIerrors._TPEINVAL)
				{
					// On TPEINVAL, resume(null) returns normally, just as on success.
					Debug.debug(20,"< Current::"+
						"resume(20) returns");
					return;
				}

				if (error.value() == ATMIerrors._TPEABORT)
				{
					Debug.debug(20,"< Current::"+
						"resume(30) throws exception "+
						"TRANSACTION_ROLLEDBACK");
					throw new TRANSACTION_ROLLEDBACK();
				}

				if (error.value() == ATMIerrors._TPEPROTO)
				{
					Debug.debug(20,"< Current::"+
						"resume(40) throws exception BAD_INV_ORDER");
					throw new BAD_INV_ORDER();
				}

				Debug.debug(20,"< Current::"+
					"resume(50) throws exception "+
					"INTERNAL");
				throw new INTERNAL("",
					TgiopInfra.genVMCID(1118),
					CompletionStatus.COMPLETED_MAYBE);
			}

			Debug.debug(20,"< Current::"+
				"resume(60) returns");
			return;
		}
		else if (!(my_cntl instanceof RemoteControlImpl))
		{
			Debug.debug(20,"< Current::"+
				"resume(70) throws exception InvalidControl");
			throw new InvalidControl();
		}

		// Unwraps the bytes held in the RemoteControlImpl and hands them to the delegate.
		byte[] cb = ((RemoteControlImpl)my_cntl).get_cntl().value;
		error = dcur.resume(cb);
		if (error.value() != ATMIerrors._TPNOERROR)
		{
			// TPETRAN here yields INTERNAL rather than INVALID_TRANSACTION as in begin, while
			// TPEPROTO and TPEMATCH both become BAD_INV_ORDER.
			if (error.value() == ATMIerrors._TPETRAN)
			{
				Debug.debug(20,"< Current::"+
					"resume(80) throws exception "+
					"INTERNAL");
				throw new INTERNAL("",
					TgiopInfra.genVMCID(1119),
					CompletionStatus.COMPLETED_MAYBE);
			}

			if (error.value() == ATMIerrors._TPEPROTO)
			{
				Debug.debug(20,"< Current::"+
					"resume(90) throws exception BAD_INV_ORDER");
				throw new BAD_INV_ORDER();
			}

			if (error.value() == ATMIerrors._TPEMATCH)
			{
				Debug.debug(20,"< Current::"+
					"resume(100) throws exception BAD_INV_ORDER");
				throw new BAD_INV_ORDER();
			}

			Debug.debug(20,"< Current::"+
				"resume(110) throws exception "+
				"INTERNAL");
			throw new INTERNAL("",
				TgiopInfra.genVMCID(1120),
				CompletionStatus.COMPLETED_MAYBE);
		}

		Debug.debug(20,"< Current::"+
			"resume(120) returns");
		return;
	}

	public void open_xa_rm()
		throws RMfailed
	{
		Debug.debug(20,"> TransactionCurrent::"+
			"open_xa_rm()");

		// Past the validity check both resource-manager calls always end in NO_IMPLEMENT, a system
		// exception, so RMfailed is never thrown from here.
		if (!is_valid)
		{
			Debug.debug(20,"< Current::"+
			"open_xa_rm(10) throws exception BAD_INV_ORDER");
			throw new BAD_INV_ORDER();
		}

		Debug.debug(20,"< TransactionCurrent::"+
			"open_xa_rm(20) throws exception NO_IMPLEMENT");
		throw new NO_IMPLEMENT();
	}

	public void close_xa_rm()
		throws RMfailed
	{
		Debug.debug(20,"> TransactionCurrent::"+
			"close_xa_rm()");

		if (!is_valid)
		{
			Debug.debug(20,"< Current::"+
			"close_xa_rm(10) throws exception BAD_INV_ORDER");
			throw new BAD_INV_ORDER();
		}

		Debug.debug(20,"< TransactionCurrent::"+
			"close_xa_rm(20) throws exception NO_IMPLEMENT");
		throw new NO_IMPLEMENT();
	}

	/**
	 * Read by RemoteUserTransactionImpl to report whether this current is still usable.
	 */
	public boolean get_is_valid()
	{
		return is_valid;
	}

	/**
	 * Gives only the class name, with no transaction or validity detail.
	 */
	public String toString()
	{
		return this.getClass().getName();
	}
}
