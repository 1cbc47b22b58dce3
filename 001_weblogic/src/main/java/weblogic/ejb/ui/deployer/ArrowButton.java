/*
 * Arrow button that reports 24 by 24 pixels as both its preferred and minimum size.
 */
package weblogic.ejb.ui.deployer;

import java.awt.Dimension;

import javax.swing.plaf.basic.BasicArrowButton;

class ArrowButton extends BasicArrowButton {
  ArrowButton (int direction){
    super(direction);
  }
  public Dimension getPreferredSize () {
    return new Dimension(24,24);
  }
  public Dimension getMinimumSize () {
    return getPreferredSize();
  }
}
