/*
 * Creates the SQLException a synchronization module raises to have the current transaction
 * skipped, tagged with its own SQL state and vendor code 20000; the static factories build it, one
 * also chaining an earlier SQLException behind it.
 */
package COM.telvarel.synchronization;

import java.sql.SQLException;

/**
 * Signal from a synchronization module to the synchronization agent
 * that we skip the current transaction.
 * 
 */
public class SkipTransactionSQLException extends SQLException 
{
    public static String SKIP_TRANSACTION_SQL_STATE = "XORR1";
     
    protected SkipTransactionSQLException(String message)
    {
        super(message, SKIP_TRANSACTION_SQL_STATE, 20000);
    }

    public static SkipTransactionSQLException skipTransactionSQLException(String message)
    {
      return new SkipTransactionSQLException(message);
    }

    public static SkipTransactionSQLException skipTransactionSQLException(String message, 
                                                                          SQLException chain)
    {
      SkipTransactionSQLException e = skipTransactionSQLException(message);
      // With a null chain, no next exception is set.
      if (chain != null)
        e.setNextException(chain);
      return e;
    }
}
