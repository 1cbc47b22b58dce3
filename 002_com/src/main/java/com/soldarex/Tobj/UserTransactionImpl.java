/*
 * Adapts a CosTransactions Current to the javax.transaction UserTransaction contract. Each method
 * forwards to the single Current held in cur. It then translates CORBA user exceptions into their
 * JTA counterparts and wraps any CORBA system exception in a javax SystemException that carries
 * its text. commit and rollback first run a guard through get_is_valid before forwarding, and
 * getStatus maps three CORBA status values onto JTA integer codes.
 */
package com.soldarex.Tobj;

import javax.transaction.HeuristicMixedException;
import javax.transaction.HeuristicRollbackException;
import javax.transaction.NotSupportedException;
import javax.transaction.RollbackException;
import javax.transaction.SystemException;
import javax.transaction.UserTransaction;

import org.omg.CORBA.BAD_INV_ORDER;
import org.omg.CORBA.INTERNAL;
import org.omg.CORBA.TRANSACTION_ROLLEDBACK;
import org.omg.CosTransactions.Current;
import org.omg.CosTransactions.HeuristicHazard;
import org.omg.CosTransactions.HeuristicMixed;
import org.omg.CosTransactions.NoTransaction;
import org.omg.CosTransactions.Status;
import org.omg.CosTransactions.SubtransactionsUnavailable;

public class UserTransactionImpl
  implements UserTransaction {

  /**
   * Current that receives every forwarded call; only the one-argument constructor sets it.
   */
  private Current cur;

  public UserTransactionImpl() {}

  public UserTransactionImpl(Current cur) {
    this.cur = cur;
  }

  public void begin() throws NotSupportedException, SystemException {
    try {
      cur.begin();
    } catch (SubtransactionsUnavailable s) {
      // SubtransactionsUnavailable is reported as IllegalStateException, not as the declared
      // NotSupportedException.
      throw new IllegalStateException();
    } catch (org.omg.CORBA.SystemException s) {
      throw new SystemException(s.toString());
    }
  }

  public void commit() throws RollbackException, HeuristicMixedException,
    HeuristicRollbackException, SystemException, SecurityException,
      IllegalStateException {

    try {
      if (cur != null) {
	// get_is_valid returns false in this class, so this block throws only when an override returns
	// true. The BAD_INV_ORDER it raises is itself a CORBA system exception, so the catch below
	// turns it into a javax SystemException rather than the SecurityException that the second try
	// gives for the same type.
	if (get_is_valid()) {
	  /* commit is not valid for this transaction */
	  throw new BAD_INV_ORDER();
	} 
      }
    } catch (org.omg.CORBA.SystemException s) {
      throw new SystemException(s.toString());
    }

    try {
      // Passing true asks the Current to report heuristic outcomes, which lets HeuristicMixed and
      // HeuristicHazard reach the catches below; both become HeuristicMixedException.
      cur.commit(true);
    } catch (NoTransaction n) {
      throw new IllegalStateException();
    } catch (HeuristicMixed h) {
      throw new HeuristicMixedException();
    } catch (HeuristicHazard h) {
      throw new HeuristicMixedException();
    } catch (TRANSACTION_ROLLEDBACK t) {
      // TRANSACTION_ROLLEDBACK and BAD_INV_ORDER subclass org.omg.CORBA.SystemException, so Java
      // requires them to be caught before the general clause, which would otherwise absorb them.
      throw new RollbackException();
    } catch (BAD_INV_ORDER t) {
      throw new SecurityException();
    } catch (org.omg.CORBA.SystemException s) {
      throw new SystemException(s.toString());
    }
  }

  public void rollback() throws IllegalStateException, SecurityException,
    SystemException {

    try {
      if (cur != null) {
	// Same guard as in commit, with the same exception path.
	if (get_is_valid()) {
	  /* rollback is not valid for this transaction */
	  throw new BAD_INV_ORDER();
	} 
      }
    } catch (org.omg.CORBA.SystemException s) {
      throw new SystemException(s.toString());
    }

    try {
      cur.rollback();
    } catch (NoTransaction n) {
      throw new IllegalStateException();
    } catch (BAD_INV_ORDER t) {
      // A BAD_INV_ORDER from the Current surfaces to JTA callers as SecurityException.
      throw new SecurityException();
    } catch (org.omg.CORBA.SystemException s) {
      throw new SystemException(s.toString());
    }
  }

  public void setRollbackOnly()
    throws IllegalStateException, SystemException
  {
    try {
      // A Current with no transaction reports NoTransaction, which becomes IllegalStateException.
      cur.rollback_only();
    } catch (NoTransaction n) {
      throw new IllegalStateException();
    } catch (org.omg.CORBA.SystemException s) {
      throw new SystemException(s.toString());
    }
  }

  public int getStatus() throws SystemException {
    try {
      // The result is compared by reference against the mapped enum constants. For example,
      // StatusMarkedRollback yields STATUS_MARKED_ROLLBACK, while any unlisted value such as
      // StatusCommitted throws INTERNAL, which the catch below turns into a javax SystemException.
      Status s = cur.get_status();
      if (s == Status.StatusNoTransaction)
	return javax.transaction.Status.STATUS_NO_TRANSACTION;
      else if (s == Status.StatusActive)
	return javax.transaction.Status.STATUS_ACTIVE;
      else if (s == Status.StatusMarkedRollback)
	return javax.transaction.Status.STATUS_MARKED_ROLLBACK;
      else
	throw new INTERNAL();
    } catch (org.omg.CORBA.SystemException s) {
      throw new SystemException(s.toString());
    }
  }

  public void setTransactionTimeout(int seconds)
    throws SystemException {
    try {
      cur.set_timeout(seconds);
    } catch (org.omg.CORBA.SystemException s) {
      throw new SystemException(s.toString());
    }
  }

  /**
   * Package-private hook read by commit and rollback; in this class it always returns false.
   */
  boolean get_is_valid() {
    return false;
  }

  /**
   * Reports only the runtime class name, nothing about the held Current.
   */
  public String toString() {
    return getClass().getName();
  }
}
