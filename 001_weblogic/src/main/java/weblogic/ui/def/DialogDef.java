package weblogic.ui.def;

import java.awt.Component;

import weblogic.utils.model.I18nStringDef;

/**
 * Defines the abstract base class for all dialogs implemented
 * in the application. This provides both a uniform feel to the
 * dialog experience and a convenient way to handle common dialog
 * tasks like posting and dismissing a dialog.
 *
 */
public interface DialogDef extends ComponentDef {

  /**
   * Posts the dialog situated on top of the specified component
   * (usually the parent component). Default values are used. If
   * a defaultValue property is set, it's value will be returned,
   * otherwise no selection will be taken.
   *
   * @param parent The component on top of which this dialog will
   *               be posted
   * @param resize A boolean indicating that the dialog should be
   *               resized each time it is posted.
   * @see #waitForDismiss
   */
  void post(Component parent, boolean resize);

  /**
   * Posts the dialog situated on top of the specified component
   * (usually the parent component). If a defaultValue property
   * is set, it's value will be returned if a certain time-out
   * period elapses (the appropriate property will be sent to the
   * dialog). If no defaultValue property is set, no selection
   * will be taken.
   *
   * @param parent The component on top of which this dialog will
   *               be posted
   * @param resize A boolean indicating that the dialog should be
   *               resized each time it is posted.
   * @param timeout The value in millisenconds after which the
   *                dialog will auto-dismiss.
   * @see #waitForDismiss
   */
  void post(Component parent, boolean resize, Object timeout);

  /**
   * Waits for a dismiss command. Typically, a dialog will update
   * one of it's properties using the "selectedValue" property
   * update method, and the actoin event handler will call
   * stopWaiting (otherwise the entire system will hang!)
   *
   * @return The value used to dismiss the dialog. This will
   *         typically be a "canned" return value like "Submit"
   *         or "Cancel", or an explicit object from the dialog
   *         itself
   * @see #post
   */
  String waitForDismiss();

  /**
   * Sets the title for this dialog.
   * @param ttl Title of the component.
   * @exception NullPointerException If the <CODE>title</CODE> property
   *            is <code>null</code>
   */
  void setTitle(String ttl);

  /**
   * Sets the title for this dialog.
   * @param ttl Internationalized title of the component.
   * @exception NullPointerException If the <CODE>title</CODE> property
   *            is <code>null</code>
   */
  void setTitle(I18nStringDef ttl);

  /**
   * Retrieves the title for this dialog. May be null
   * if no title is set via the setTitle method.
   * @return The title of the receiver, or <code>null</code>
   */
  String getTitle();

  /**
   * Forces the dialog to the front of the stacking order.
   */
  void toFront();

}
