/*
 * Creates the SQLException a synchronization module raises to stop the refresh, tagged with its
 * own SQL state and the same vendor code 20000 as the skip signal; the static factories build it,
 * optionally chaining an earlier SQLException.
 */
package COM.telvarel.synchronization;

import java.sql.SQLException;

/**
 * Signal from a synchronization module to the synchronization agent
 * that the refresh should stop.
 * 
 */
public class StopRefreshSQLException extends SQLException 
{
    public static String STOP_REFRESH_SQL_STATE = "XORR0";
     
    protected StopRefreshSQLException(String message)
    {
        super(message, STOP_REFRESH_SQL_STATE, 20000);
    }

    public static StopRefreshSQLException stopRefreshSQLException(String message)
    {
      return new StopRefreshSQLException(message);
    }

    public static StopRefreshSQLException stopRefreshSQLException(String message, 
                                                                  SQLException chain)
    {
      StopRefreshSQLException e = stopRefreshSQLException(message);
      // A null chain is ignored, so the result has no next exception.
      if (chain != null)
        e.setNextException(chain);
      return e;
    }
}
