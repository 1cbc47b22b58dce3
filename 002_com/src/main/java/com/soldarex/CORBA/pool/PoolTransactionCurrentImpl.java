/*
 * Implements a transaction Current on top of a connection pool. Each thread's transaction is
 * carried by a pooled control taken from a ConnectionPool, and each operation is forwarded to that
 * control's delegated current, with ATMI return codes mapped to CORBA exceptions. Per-thread state
 * (the control and the timeout) lives in a static Hashtable keyed by Thread. begin and
 * resume(null) take a control from the pool and record the calling thread as its owner. commit,
 * suspend and some rollback outcomes detach the control, release its connection and clear the
 * owner.
 */
package com.soldarex.CORBA.pool;

import com.soldarex.Tobj.TransactionCurrent;
import com.soldarex.TobjInternal.ATMIerrors;
import com.soldarex.TobjInternal.Debug;
import com.soldarex.TobjInternal.OTSImpl.DelegatedCurrent;
import com.soldarex.TobjInternal.OTSImpl.TxStatus;
import com.soldarex.TobjInternal.OTSImpl.TxStatusHolder;
import com.soldarex.TobjInternal.OTSImpl.cntlHolder;
import com.soldarex.TobjInternal.TgiopInfra;

import org.omg.CORBA.StringHolder;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CosTransactions.Control;
import org.omg.CosTransactions.HeuristicHazard;
import org.omg.CosTransactions.HeuristicMixed;
import org.omg.CosTransactions.InvalidControl;
import org.omg.CosTransactions.NoTransaction;
import org.omg.CosTransactions.Status;
import org.omg.CosTransactions.SubtransactionsUnavailable;

/**
 * Extends ObjectImpl so it can be handed out as a CORBA object reference; _ids reports two
 * repository ids.
 */
public class PoolTransactionCurrentImpl extends ObjectImpl
   implements TransactionCurrent {

   /**
    * Every control this instance creates must come from this pool, and its other operations
    * compare a control's pool against it.
    */
   public PoolTransactionCurrentImpl(ConnectionPool p) {
      _pool = p;
   }

   /**
    * Answers false for every type id it is given.
    */
   public boolean _is_a(String type)
   {
      return false;
   }

   public void begin()
      throws SubtransactionsUnavailable, org.omg.CORBA.SystemException
   {
      // getTranContext creates the context on a thread's first use, so tc is never null here.
      TransactionalContext tc = getTranContext();
      // A thread that already holds a control is treated as asking for a nested transaction, which
      // is refused.
      if (tc.control != null)
      {
         throw new SubtransactionsUnavailable();
      }

      // Take a pooled control (and its connection) for this transaction.
      PoolControlImpl ctrl = PoolControlImpl.createControl(_pool);
      // A null control means the pool could not hand out a control with a connection.
      if (ctrl == null) {
         throw new org.omg.CORBA.NO_RESOURCES("No available connections in the connection pool " + _pool.getName());
      }
      
      // tc.timeout is whatever set_timeout last stored for this thread, or the context's initial
      // value.
      int rc = ctrl.getDelegatedCurrent().begin(tc.timeout).value();
      // On any failure the connection is released before the exception below is thrown, so the
      // thread gets no control and the connection is not kept.
      if (rc != ATMIerrors._TPNOERROR) ctrl.releaseConnection();
      switch(rc) {
      case ATMIerrors._TPNOERROR:
         // Only on success does the control become the thread's, with the calling thread recorded
         // as owner.
         tc.control = ctrl;
         ctrl.setOwner(Thread.currentThread());
         break;
      case ATMIerrors._TPEINVAL:
         throw new SubtransactionsUnavailable();
      case ATMIerrors._TPEPROTO:
         throw new org.omg.CORBA.BAD_INV_ORDER();
      case ATMIerrors._TPETRAN:
         throw new org.omg.CORBA.INVALID_TRANSACTION();
      default:
         // Unexpected codes become INTERNAL with a minor code from genVMCID; each method uses its
         // own number.
         throw new org.omg.CORBA.INTERNAL("", TgiopInfra.genVMCID(1109), org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
      }
   }

   public void commit(boolean report_heuristics)
      throws NoTransaction, HeuristicMixed, HeuristicHazard,org.omg.CORBA.SystemException{

      // Throws NoTransaction if the thread has no control and NO_PERMISSION if the control came
      // from another pool.
      PoolControlImpl ctrl = getInternalControl();
      ATMIerrors ret = ctrl.getDelegatedCurrent().commit(report_heuristics);
      // Cleanup defaults to true, so success, rollback, heuristic, timeout and unknown codes all
      // detach the control in the finally block.
      boolean doCleanup = true;

      try {
         switch(ret.value())
         {
         case ATMIerrors._TPNOERROR:
            break;
      case ATMIerrors._TPEABORT:
         throw new org.omg.CORBA.TRANSACTION_ROLLEDBACK();
      case ATMIerrors._TPEINVAL:
         // TPEINVAL and TPEPROTO are the only codes that leave the control and its connection
         // attached to the thread.
         doCleanup = false;
         throw new NoTransaction();
      case ATMIerrors._TPEHAZARD:
         throw new HeuristicHazard();
      case ATMIerrors._TPEHEURISTIC:
         throw new HeuristicMixed();
      case ATMIerrors._TPEPROTO:
         doCleanup = false;
         throw new org.omg.CORBA.BAD_INV_ORDER();
      // A timeout is reported as HeuristicHazard and still cleans up.
      case ATMIerrors._TPETIME:
         throw new HeuristicHazard();
      default:
         throw new org.omg.CORBA.INTERNAL("", TgiopInfra.genVMCID(1110), org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
      }
      } finally {
         // The finally block runs after a throw inside the switch, so cleanup finishes before the
         // exception reaches the caller.
         if (doCleanup) {
            TransactionalContext tc = getTranContext();
            tc.control = null;
            ctrl.releaseConnection();
            ctrl.setOwner(null);
         }
      }
   }

   public void rollback() throws NoTransaction, org.omg.CORBA.SystemException {

      PoolControlImpl ctrl = getInternalControl();

      DelegatedCurrent ti = ctrl.getDelegatedCurrent();
      
      // Unlike commit, cleanup starts false: NoTransaction, BAD_INV_ORDER and INTERNAL outcomes
      // leave the control attached.
      boolean doCleanup = false;

      try {
         // A dead connection is only released, without a rollback call.
         if (!ctrl.getConnection().isAlive()) {
            doCleanup = true;
            return;
         }
         
         // Reached only for a live connection.
         ATMIerrors ret = ti.rollback();

         switch(ret.value())
         {
         case ATMIerrors._TPNOERROR:
            doCleanup = true;
            break;
         case ATMIerrors._TPEINVAL:
            throw new NoTransaction();
         case ATMIerrors._TPEPROTO:
            throw new org.omg.CORBA.BAD_INV_ORDER();
         // Heuristic outcomes are not reported: rollback returns normally and the control is
         // released.
         case ATMIerrors._TPEHAZARD:
         case ATMIerrors._TPEHEURISTIC:
            doCleanup = true;
            break;
         default:
            throw new org.omg.CORBA.INTERNAL("", TgiopInfra.genVMCID(1111), org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
         }
      } finally {
         if (doCleanup) {
            TransactionalContext tc = getTranContext();
            tc.control = null;
            ctrl.releaseConnection();
            ctrl.setOwner(null);
         }
      }
   }

   /**
    * Only marks the transaction; the control and connection stay with the thread until commit or
    * rollback.
    */
   public void rollback_only()
      throws NoTransaction,org.omg.CORBA.SystemException{

      ATMIerrors ret = getInternalControl().getDelegatedCurrent().rollback_only();

      // Any failure other than TPEINVAL becomes INTERNAL.
      if (ret.value() != ATMIerrors._TPNOERROR) {
         switch (ret.value()) {
         case ATMIerrors._TPEINVAL:
            throw new NoTransaction();
         default:
            throw new org.omg.CORBA.INTERNAL("", TgiopInfra.genVMCID(1112), org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
         }
      }
   }


   public Status get_status() throws org.omg.CORBA.SystemException{
      Status out = null;

      TxStatusHolder ptr = new TxStatusHolder();
      if(ptr == null)	throw new org.omg.CORBA.NO_MEMORY();

      // Having no control is not an error here: StatusNoTransaction is returned without touching
      // the pool.
      PoolControlImpl ctrl = getTranContext().control;
      if(ctrl == null) {
         return Status.StatusNoTransaction;
      }

      // The control must belong to this pool.
      if (ctrl.getPool() != _pool) {
         throw new org.omg.CORBA.NO_PERMISSION();
      }
      ATMIerrors ret = ctrl.getDelegatedCurrent().get_status(ptr);

      switch(ret.value()) {
      case ATMIerrors._TPNOERROR:
         // Both rollback-only states map to StatusMarkedRollback; any other TxStatus gives
         // INTERNAL 1114, while a failing call gives 1113.
         if(ptr.value.value() == TxStatus._TX_NO_TRANSACTION)
            out = Status.StatusNoTransaction;
         else if(ptr.value.value() == TxStatus._TX_ACTIVE)
            out = Status.StatusActive;
         else if(ptr.value.value() == TxStatus._TX_TIMEOUT_ROLLBACK_ONLY)
            out = Status.StatusMarkedRollback;
         else if(ptr.value.value() == TxStatus._TX_ROLLBACK_ONLY)
            out = Status.StatusMarkedRollback;
         else throw new org.omg.CORBA.INTERNAL("", TgiopInfra.genVMCID(1114), org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
         break;
      default:
         throw new org.omg.CORBA.INTERNAL("", TgiopInfra.genVMCID(1113), org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
      }
      return out;
   }

   public String get_transaction_name() throws org.omg.CORBA.SystemException{
      StringHolder ptr = new StringHolder();
      if(ptr == null)	throw new org.omg.CORBA.NO_MEMORY();

      PoolControlImpl ctrl = getTranContext().control;

      // Null is returned both when the thread has no control and when the delegated current
      // answers TPEINVAL.
      if(ctrl == null) return null;

      if (ctrl.getPool() != _pool) {
         throw new org.omg.CORBA.NO_PERMISSION();
      }

      ATMIerrors ret = ctrl.getDelegatedCurrent().get_transaction_name(ptr);

      switch(ret.value()) {
      case ATMIerrors._TPNOERROR:
         return ptr.value;
      case ATMIerrors._TPEINVAL:
         return null;
      default:
         throw new org.omg.CORBA.INTERNAL("", TgiopInfra.genVMCID(1115), org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
      }
   }

   // Stores the timeout in the thread's transactional context; it is used by the next begin().
   public void set_timeout(int seconds) throws org.omg.CORBA.SystemException{
      TransactionalContext tc = getTranContext();

      // For example, set_timeout(30) stores 30, while set_timeout(0) or set_timeout(-5) stores
      // 300.
      if (seconds > 0) tc.timeout = seconds;
      else tc.timeout = 5*60; //5 minute default
   }

   /**
    * Returns the stored value whether or not the thread has a control.
    */
   public int get_timeout() {
      return getTranContext().timeout;
   }

   // Returns the current thread's pooled transaction control.
   public Control get_control()
      throws org.omg.CORBA.SystemException {

      PoolControlImpl ctrl = getTranContext().control;
      if(ctrl == null) return null;
      if (ctrl.getPool() != _pool) {
         throw new org.omg.CORBA.NO_PERMISSION();
      }
      
      DelegatedCurrent ti = ctrl.getDelegatedCurrent();
      
      cntlHolder ctlptr = new cntlHolder();
      if(ctlptr == null) throw new org.omg.CORBA.NO_MEMORY();

      // TPEINVAL returns null but leaves the pooled control attached to the thread.
      ATMIerrors ret = ti.get_control(ctlptr);

      switch(ret.value()) {
      case ATMIerrors._TPNOERROR:
         // Keep the delegated control inside the pooled control and return the latter.
         ctrl.setDelegatedControl(ctlptr);
         return ctrl;

      case ATMIerrors._TPEINVAL:
         return null;

      default:
         throw new org.omg.CORBA.INTERNAL("", TgiopInfra.genVMCID(1116), org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
      }
   }

   // Suspends the current transaction and returns its control, which can be
   // resumed later.
    public Control suspend()
	throws org.omg.CORBA.SystemException{

      // Debug level passed to every Debug.debug call in this method.
      int dl = 20;

      cntlHolder  holder = new cntlHolder();
      if(holder == null) throw new org.omg.CORBA.NO_MEMORY();

      PoolControlImpl ctrl = getTranContext().control;
      if (ctrl == null) return null;
      if (ctrl.getPool() != _pool) {
         throw new org.omg.CORBA.NO_PERMISSION();
      }

      DelegatedCurrent ti = ctrl.getDelegatedCurrent();
      ATMIerrors ret = ti.suspend(holder);
      // Success and TPEABORT both detach the control; the other codes leave it with the thread.
      boolean doCleanup = true;

      try {
         switch(ret.value()) {
         case ATMIerrors._TPNOERROR:
            // The finally block runs before the caller receives ctrl, so the returned control
            // already holds the suspended delegated control, has no owner and has its connection
            // released.
            return ctrl;

         case ATMIerrors._TPEINVAL:
            // No transaction is associated with the thread.
            doCleanup = false;
            Debug.debug(dl,"< Current::suspend(20) returns null");
            return null;
         // A rolled-back transaction is still detached and its connection released before
         // TRANSACTION_ROLLEDBACK is thrown.
         case ATMIerrors._TPEABORT:
            Debug.debug(dl,"< Current::suspend(30) throws exception TRANSACTION_ROLLEDBACK");
            throw new org.omg.CORBA.TRANSACTION_ROLLEDBACK();
         case ATMIerrors._TPEPROTO:
            doCleanup = false;
            Debug.debug(dl,"< Current::suspend(40) throws exception BAD_INV_ORDER");
            throw new org.omg.CORBA.BAD_INV_ORDER();
         default:
            doCleanup = false;
            Debug.debug(dl,"< Current::suspend(50) throws exception INTERNAL");
            throw new org.omg.CORBA.INTERNAL("", TgiopInfra.genVMCID(1117), org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
         }

      } finally {
         if (doCleanup) {
            ctrl.setDelegatedControl(holder);
            TransactionalContext tc = getTranContext();
            tc.control = null;
            ctrl.releaseConnection();
            ctrl.setOwner(null);
         }
      }
   }

   // Resumes a suspended transaction; a null control takes a new pooled
   // control and associates it with the thread.
   public void resume(Control which)
      throws InvalidControl,org.omg.CORBA.SystemException{
      
      int dl = 20;
      if(which == null)
      {
         // The null case builds a fresh pooled control instead of resuming an existing one.
         PoolControlImpl ctrl = PoolControlImpl.createControl(_pool);
         if (ctrl == null)
         {
            throw new org.omg.CORBA.NO_RESOURCES("No available connections in the connection pool " + _pool.getName());
         }
         DelegatedCurrent ti = ctrl.getDelegatedCurrent();
         cntlHolder holder = new cntlHolder();

         if (holder == null) throw new org.omg.CORBA.NO_MEMORY();

         // Whatever the new control's delegated current suspends is kept as the control's
         // delegated control on success.
         ATMIerrors ret = ti.suspend(holder);
         // Any failure, including TPEINVAL, gives the connection back before the switch runs.
         if (ret.value() != ATMIerrors._TPNOERROR) ctrl.releaseConnection();

         switch (ret.value())
         {
         case ATMIerrors._TPNOERROR:
            getTranContext().control = ctrl;

            // Store the holder value and take ownership so that the
            // connection can be released later.
            ctrl.setDelegatedControl(holder);
            ctrl.setOwner(Thread.currentThread());

            break;
         // TPEINVAL returns normally with the connection already released and no control attached
         // to the thread.
         case ATMIerrors._TPEINVAL:
            break;
         case ATMIerrors._TPEPROTO:
            throw new org.omg.CORBA.BAD_INV_ORDER();
         case ATMIerrors._TPEABORT:
            throw new org.omg.CORBA.TRANSACTION_ROLLEDBACK();
         default:
            throw new org.omg.CORBA.INTERNAL("", TgiopInfra.genVMCID(1118), org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
         }
         return;
      }
      else
      {
         // Only PoolControlImpl instances are accepted; any other Control gives InvalidControl.
         if (!(which instanceof PoolControlImpl))
         {
            throw new InvalidControl();
         }
      }

      PoolControlImpl ctrl = (PoolControlImpl) which;

      // If setOwner refuses the current thread, the control cannot be resumed here.
      if (!ctrl.setOwner(Thread.currentThread()))
      {
         throw new InvalidControl();
      }
      DelegatedCurrent ti = ctrl.getDelegatedCurrent();
      // A control without a delegated current is reported as NO_RESOURCES.
      if (ti == null)
      {
         throw new org.omg.CORBA.NO_RESOURCES("No available connections in the connection pool " + _pool.getName());
      }
      // Resumes with the delegated control stored when this control was suspended.
      ATMIerrors ret = ti.resume(ctrl.get_cntl().value);

      if(ret.value() != ATMIerrors._TPNOERROR) // something is wrong
      {
         // The owner is cleared before any exception so that the control can be resumed again
         // later.
         ctrl.setOwner(null);
         switch(ret.value())
         {
         case ATMIerrors._TPETRAN:
            Debug.debug(dl,"< Current::resume(80) throws exception INTERNAL");
            throw new org.omg.CORBA.INTERNAL("", TgiopInfra.genVMCID(1119), org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
         case ATMIerrors._TPEPROTO:
            Debug.debug(dl,"< Current::resume(90) throws exception BAD_INV_ORDER");
            throw new org.omg.CORBA.BAD_INV_ORDER();
         case ATMIerrors._TPEMATCH:
            Debug.debug(dl,"< Current::resume(100) throws exception BAD_INV_ORDER");
            throw new org.omg.CORBA.BAD_INV_ORDER();
         default:
            Debug.debug(dl,"< Current::resume(110) throws exception INTERNAL");
            throw new org.omg.CORBA.INTERNAL("", TgiopInfra.genVMCID(1120), org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
         }
      }
      Debug.debug(dl,"< Current::resume(120) returns");
      // Only after a successful resume does the thread get the control back.
      getTranContext().control = ctrl;
   }


    private static final String[] _type_ids = {
        "IDL:soldarex.com/Tobj/TransactionCurrent:1.0",
        "IDL:omg.org/CosTransactions/Current:1.0",
    };

    public String[] _ids()
    {
        // A clone is returned so callers cannot change the shared array.
        return _type_ids.clone();
    }

   public String toString() {return getClass().getName();}

   private ConnectionPool _pool;
   /**
    * Static and keyed by Thread, so a thread has one context for all instances and pools; this is
    * why operations compare the control's pool with _pool.
    */
   private static java.util.Hashtable threadTranCntxTable = new java.util.Hashtable();

   /**
    * Both resource-manager calls do nothing.
    */
   public void open_xa_rm() throws com.soldarex.Tobj.RMfailed {};
   public void close_xa_rm() throws com.soldarex.Tobj.RMfailed {};

   private PoolControlImpl getInternalControl()
      throws NoTransaction {

      PoolControlImpl ctrl = getTranContext().control;
      if (ctrl == null) {
         throw new NoTransaction();
      }
      if (ctrl.getPool() != _pool) {
         throw new org.omg.CORBA.NO_PERMISSION();
      }
      return ctrl;
   }
    
   /**
    * Only the current thread ever inserts its own key, so the separate get and put cannot race
    * with another thread for the same entry.
    */
   private static TransactionalContext getTranContext() {
      TransactionalContext tc;
      Thread t = Thread.currentThread();
      if ((tc = (TransactionalContext) threadTranCntxTable.get(t)) == null) {
         tc = new TransactionalContext();
         threadTranCntxTable.put(t, tc);
      }
      return tc;
   }

   /**
    * Returns the thread's control from whichever pool created it, or null if the thread has none.
    */
   public static PoolControlImpl getActiveControl() {
      return getTranContext().control;
   }

}
