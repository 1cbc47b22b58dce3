package COM.dradevo._35;

import COM.dradevo._73._324;

/**
 * The two-argument form takes an explicit repeat time. The one-argument form leaves the repeat
 * time to the implementation.
 */
public interface _263 {

  /**
  * The module name for the daemon factory.
  */

  public static final String MODULE = "COM.dradevo._35._263";

  /**
  * Create new _266.
  */

  public _266 createNewDaemon(String name)
    throws _324;

  /**
  * Create new _266 with a specific repeat time.
  */

  public _266 createNewDaemon(String name, int delayTime)
    throws _324;

}
