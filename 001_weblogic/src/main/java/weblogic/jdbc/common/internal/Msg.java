package weblogic.jdbc.common.internal;

/**
 * A request of the T3 JDBC driver. It names the server-side class that executes it; the
 * constants are the method codes of the JDBC 2.0 Clob requests.
 */
public interface Msg
{
  public static final short CLOB_LENGTH          = 10800;
  public static final short CLOB_GETASCIISTREAM  = 10801;
  public static final short CLOB_GETCHARSTREAM   = 10802;
  public static final short CLOB_GETSUBSTRING    = 10803;
  public static final short CLOB_POSITION_CLOB   = 10804;
  public static final short CLOB_POSITION_STR    = 10805;

  public String executeClassName();
}
