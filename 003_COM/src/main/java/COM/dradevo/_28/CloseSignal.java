package COM.dradevo._28;

import COM.dradevo._73._1179;
import COM.dradevo._76._338;

public class CloseSignal extends _1179
{
  protected CloseSignal(String sqlState)
  {
    super(sqlState);
  }


  public CloseSignal(String sqlState, Object[] args, Throwable t)
  {
    super(sqlState, args, t);
  }

  public static _1179 normalClose()
  {
    return new CloseSignal(
      "normalClose");
  }

  public static _1179 errorClose(Throwable t)
  {
    return new CloseSignal(
        "errorClose", _338.NO_ARGS, t);
  }

  /**
   * Returns false for every instance, normal close or error close alike.
   */
  public boolean report()
  {
    return false;
  }
}
