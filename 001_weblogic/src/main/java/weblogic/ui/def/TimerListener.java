package weblogic.ui.def;

import java.util.EventListener;

import weblogic.ui.TimerEvent;

/**
 * An interface defining the basic methods required for using
 * timers.
 *
 */
public interface TimerListener extends EventListener {

  /**
   * Called to process a given timer pulse
   * @return true if the method provides the timer service program.
   */
  boolean timerTrigger (TimerEvent t);

}
