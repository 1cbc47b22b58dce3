package weblogic.db.jdbc;

// ============================================================================
// Various enumerations used in various encoding state things wrt to DataSets
// and Records
// ============================================================================
public final class Enums {
  //=========================================================================
  // Used for Record tracking, as well as general statement purpose.
  //=========================================================================
  public final static int ZOMBIE         = 0;
  /**
   * EventfulRecord sends these as the "command" parameter of its events, so receivers depend on
   * these values.
   */
  public final static int DELETE         = 1;
  public final static int UPDATE         = 2;
  public final static int INSERT         = 3;

  /**
   * Paired before/after codes, kept apart from the 0 to 3 command codes.
   */
  public final static int BEFOREDELETE   = 20;
  public final static int AFTERDELETE    = 21;
  public final static int BEFOREINSERT   = 22;
  public final static int AFTERINSERT    = 23;
  public final static int BEFOREUPDATE   = 24;
  public final static int AFTERUPDATE    = 25;

  //=========================================================================
  // Special out-of-the-ordinary state specifier
  //=========================================================================
  public final static int UNKNOWN        = 29;

  //=========================================================================
  // Used for keeping track of vendor types
  //=========================================================================
  public final static int ORACLE         = 30;
  /**
   * Vendor codes run in steps of two from 30, above UNKNOWN (29).
   */
  public final static int SYBASE         = 32;
  public final static int SQLSERVER      = 34;
}
