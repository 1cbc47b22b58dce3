/*
 * Arrow button with a fixed 12 by 12 preferred size whose ArrowButtonModel fires the action when
 * the button is pressed, not when it is released.
 */
package weblogic.ejb.ui.common;

import java.awt.Dimension;

import javax.swing.plaf.basic.BasicArrowButton;

/**
 * ArrowButton provides a simple arrow button.
 */
class ArrowButton extends BasicArrowButton
{
  ArrowButton(int direction)
  {
    super(direction);
    setModel(new ArrowButtonModel());
  }

  public Dimension getPreferredSize()
  {
    return new Dimension(12, 12);
  }
}
