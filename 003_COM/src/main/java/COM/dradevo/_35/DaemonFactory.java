package COM.dradevo._35;

import COM.dradevo._73._324;

/**
 * The two-argument form takes an explicit repeat time. The one-argument form leaves the repeat
 * time to the implementation.
 */
public interface DaemonFactory {

  /**
  * The module name for the daemon factory.
  */

  public static final String MODULE = "COM.dradevo._35._263";

  /**
  * Create new Daemon.
  */

  public Daemon createNewDaemon(String name)
    throws _324;

  /**
  * Create new Daemon with a specific repeat time.
  */

  public Daemon createNewDaemon(String name, int delayTime)
    throws _324;

}
