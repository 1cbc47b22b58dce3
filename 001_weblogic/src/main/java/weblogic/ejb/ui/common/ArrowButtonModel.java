package weblogic.ejb.ui.common;

import java.awt.event.ActionEvent;

import javax.swing.DefaultButtonModel;

/**
 * The ArrowButtonModel fires its action as soon as the button is pressed.
 */
class ArrowButtonModel extends DefaultButtonModel
{
  /** <code>isPressed</code> indicates that the button has been pressed. */
  public void setPressed(boolean b)
  {
    // Does nothing when the state is unchanged or the button is disabled.
    if ((isPressed() == b) || !isEnabled())
    {
      return;
    }

    if (b)
    {
      stateMask |= PRESSED;
    }
    else
    {
      stateMask &= ~PRESSED;
    }

    // Fires on press while armed, instead of on release as DefaultButtonModel does; state
    // listeners are told afterwards.
    if (isPressed() && isArmed())
    {
      fireActionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED,
                                          getActionCommand()));
    }
    fireStateChanged();
  }
}
