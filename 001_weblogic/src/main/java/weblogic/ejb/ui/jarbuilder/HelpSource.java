package weblogic.ejb.ui.jarbuilder;

/**
 * Any class whose client might need help, must implement
 * this interface.  Clients can then add themselves as listeners,
 * so then when help is needed, the right person will find out.
 * <p>
 * Any class which implements this interface must communicate
 * all requests for help even from their sub objects.  For
 * example, if a dialog has several buttons, and the user clicks
 * on one of the buttons and hits F1, the backgrounds has
 * to notify its clients that help has been requested.
 */
public interface HelpSource {
  /**
   * Add another HelpListener.
   * There will typically only be one HelpListener, the main HelpManager,
   * but maybe other things will want to be notified of help requests.
   * @param l The HelpListener to add.
   */  
  public void addHelpListener(HelpListener l);

  /**
   * Remove a HelpListener.
   * If the given object is not currently a HelpListener, nothing happens.
   * @param l The HelpListener to remove as a listener.
   */
  public void removeHelpListener(HelpListener l);
}
