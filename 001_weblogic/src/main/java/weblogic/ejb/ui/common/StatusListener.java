package weblogic.ejb.ui.common;

/**
 * A StatusListener receives status messages announced to it.
 */
public interface StatusListener
{
  /**
   * Called once for each status message announced to this listener.
   */
  public void announceStatus(String msg);
}
