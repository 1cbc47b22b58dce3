/*
 * Signals a failed pool transaction, carrying a message, an optional cause and, through the second
 * constructor, an error number.
 */
package bea.jolt.pool;

/**
   Transaction exception.
   
   @see bea.jolt.TransactionException
*/

public class TransactionException extends bea.jolt.TransactionException
{
   protected TransactionException(String msg, Exception ex)
   {
      super(msg, ex);
   }

   /**
    * Used when a caught JoltException is rethrown, so its error number reaches the caller.
    */
   protected TransactionException(int errno, String msg, Exception ex)
   {
      super(errno, null, msg, ex);
   }
}
