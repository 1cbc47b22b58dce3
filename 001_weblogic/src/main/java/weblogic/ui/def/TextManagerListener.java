package weblogic.ui.def;

import java.util.EventListener;

/**
 * <P/>
 * This interface defines the requirements for any class receiving
 * text change notifications. Each classs receiving text change
 * notifications must implement this interface, or revisit the
 * update method in some other way (letting the text manager do the
 * notifications directly, and then ignoring events as
 * te
 * </P>
 */
public interface TextManagerListener extends EventListener {

  /**
   * <P/>
   * Called when the text associated with TextManager has changed.
   * </P>
   */
  void textChanged();

}
