package weblogic.cmp.rdbms;

import java.sql.Connection;

/**
 * Helpers of the RDBMS persistence type.
 */
public final class RDBMSUtils {

  private static final String[] ISOLATION_NAMES = {
    "TRANSACTION_NONE", "TRANSACTION_READ_UNCOMMITTED", "TRANSACTION_READ_COMMITTED",
    "TRANSACTION_REPEATABLE_READ", "TRANSACTION_SERIALIZABLE"
  };

  private static final int[] ISOLATION_LEVELS = {
    Connection.TRANSACTION_NONE, Connection.TRANSACTION_READ_UNCOMMITTED,
    Connection.TRANSACTION_READ_COMMITTED, Connection.TRANSACTION_REPEATABLE_READ,
    Connection.TRANSACTION_SERIALIZABLE
  };

  /**
   * The java.sql.Connection level of an isolation level named as its
   * constant is, such as TRANSACTION_SERIALIZABLE.
   */
  public static int isolationLevelToInt(String name) {
    for (int i = 0; i < ISOLATION_NAMES.length; i++) {
      if (ISOLATION_NAMES[i].equalsIgnoreCase(name.trim())) return ISOLATION_LEVELS[i];
    }
    throw new IllegalArgumentException("Unknown transaction isolation level " + name);
  }

  /**
   * The name of a java.sql.Connection isolation level.
   */
  public static String isolationLevelToString(int level) {
    for (int i = 0; i < ISOLATION_LEVELS.length; i++) {
      if (ISOLATION_LEVELS[i] == level) return ISOLATION_NAMES[i];
    }
    throw new IllegalArgumentException("Unknown transaction isolation level " + level);
  }
}
