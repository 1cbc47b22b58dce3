package bea.jolt.pool;

import bea.jolt.JoltException;
import bea.jolt.JoltSession;
import bea.jolt.JoltTransaction;

/**
   The <tt>Transaction</tt> class encapsulates the
   JoltTransaction object.

   <P>A transaction is a logical unit of work.  That is, a sequence
   of requests is guaranteed to either fail or succeed as a single
   unit.

   <P>A <tt>Transaction</tt> is encapsulated in a try/finally block in
   the following manner:

   <pre>
   Transaction t = pool.startTransaction(timeout);

   try
   {
      // tuxedo interactions use the transaction reference

      // commit the transaction

      t.commit();

      t = null;
   }
   finally
   {
      // rollback if an error

      if (t != null)
          t.rollback();
   }
   </pre>

   @see SessionPool
   @see JoltTransaction
*/

public class Transaction
{
   /**
      Jolt transaction context
   */
   JoltTransaction context;

   /**
      If true, then the SessionPool.TransactionException will be thrown.
      Otherwise, the error number is returned.
   */
   private boolean t_exception;

   // package methods

   /**
      Create a transaction context on the specified Jolt session.

      @exception bea.jolt.TransactionException
   */
   Transaction(int timeout, JoltSession jsess, boolean t_exception)
      throws bea.jolt.TransactionException
   {
      this.t_exception = t_exception;
      context = new JoltTransaction(timeout, jsess);
   }

   /**
      Get the Jolt session associated with this transaction.

      @return JoltSession Jolt session associated with the transaction.
   */
   JoltSession getSession()
   {
      // Null once commit or rollback has run, since both clear the context.
      if (context == null)
	 return null;

      return (JoltSession)context.getSession();
   }

   // public methods

   /**
      Commit a transaction.

      @return 0 on success; 9 if there is no transaction; otherwise the
      error number.

      @exception TransactionException Wraps the bea.jolt.TransactionException.
   */
   public int commit()
      throws TransactionException
   {
      int ret;

      try
      {
	 // The context is cleared in finally on every path, so a transaction commits at most once. Any
	 // later commit or rollback returns 9.
	 if (context != null)
	 {
	    context.commit();
	    context = null;
	    ret = 0;
	 }
	 else
	 {
	    context = null;
	    ret = 9;
	 }
      }
      catch (JoltException e)
      {
	 // force abort unless the error number is 1

	 if (e.getErrno() != 1)
	    rollback();

	 // Any error number other than 1 has already triggered a rollback, which also clears the
	 // context. With t_exception set the error is then thrown; otherwise it is returned.
	 if (t_exception)
	    throw new TransactionException(e.getErrno(), e.getMessage(), e);

	 ret = e.getErrno();
      }
      finally
      {
	 context = null;
      }

      return ret;
   }

   /**
      Rollback a transaction.

      @return 0 on success; 9 if there is no transaction; otherwise the
      error number.

      @exception TransactionException Wraps the bea.jolt.TransactionException.
   */
   public int rollback()
      throws TransactionException
   {
      int ret;

      try
      {
	 // After completion this returns 9 without calling the server.
	 if (context != null)
	 {
	    context.rollback();
	    ret = 0;
	 }
	 else
	    ret = 9;
      }
      catch (JoltException e)
      {
	 if (t_exception)
	    throw new TransactionException(e.getErrno(), e.getMessage(), e);

	 ret = e.getErrno();
      }
      finally
      {
	 context = null;
      }

      return ret;
   }
}
