package weblogic.library.beans;

import java.util.EventListener;

/** The interface to talk inside WebLogic bean library.  Uses WebLogicBeanEvent as
  * a carrier
  */
public interface WebLogicBeanListener extends EventListener {
  /**
   * Called with each event a connected bean sends.
   */
  public void inputReceived(WebLogicBeanEvent event);
}
