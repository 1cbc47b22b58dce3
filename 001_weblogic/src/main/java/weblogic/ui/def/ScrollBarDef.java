package weblogic.ui.def;

import java.awt.event.AdjustmentListener;

import weblogic.ui.Orientation;

/**
 * A interface used to control the visible position of a
 * component. Scroll bars are clamped to their client.
 */
public interface ScrollBarDef extends ComponentDef {

  /**
   * Sets the orientation property. This property should be 
   * set before any other operations are performed on the
   * scroll bar.
   * @param newOrient the new orientation for the scroll bar.
   */
  void setOrientation(Orientation newOrient);   

  /**
   * Retrieves the current value of the component. 
   * @return the value in the space of the minimum and maximum
   * positions. Note that this only works correctly if the 
   * <code>setValues()</code> method is called. <code>setValue()</code>
   * alone doesn't update the internal value of the scroll bar.
   */
  int getValue();
  
  /**
   * Sets the current values properties of a scrollbar object.
   * This property is commonly set by the container the scroll 
   * bar is associated with.
   *
   * @param position A value between the minimum and maximum slots
   *                 of the scroll bar
   * @param visible The integral range corresponding the total
   *                range of the visible interval
   * @param minimum The minimum value number or the integral begin
   *                of the visible interval
   * @param maximum The maximum value number or the integral end
   *                of the visible interval
   */
  void setValues(int position, int visible, int minimum, int maximum);

  /**
   * Changes the number of units added or subtracted to the knob
   * appears in response to a block increment or decrement. 
   * @param incVal the new block increment value.
   */
  void setBlockIncrement(int incVal);
  
  /**
   * Changes the number of pixels that the knob move each time
   * <code>next</code> or <code>previous</code> are called.
   * It also causes the scroll bars to move in response to
   * either arrow button being clicked.
   * @param incVal the increment magnitude.
   */
  void setUnitIncrement(int incVal);

  /**
   * Adds an adjustment listener to this scroll bar. 
   * @param l an adjustment listener
   */
  void addAdjustmentListener(AdjustmentListener l);

  /**
   * Removes an adjustment listener from this scroll bar. 
   * @param l an adjustment listener
   */
  void removeAdjustmentListener(AdjustmentListener l);

}
