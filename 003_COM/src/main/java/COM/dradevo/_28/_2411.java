package COM.dradevo._28;

import COM.dradevo._73._1179;
import COM.dradevo._76._338;

public class _2411 extends _1179
{
  protected _2411(String sqlState)
  {
    super(sqlState);
  }


  public _2411(String sqlState, Object[] args, Throwable t)
  {
    super(sqlState, args, t);
  }

  public static _1179 normalClose()
  {
    return new _2411(
      "normalClose");
  }

  public static _1179 errorClose(Throwable t)
  {
    return new _2411(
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
