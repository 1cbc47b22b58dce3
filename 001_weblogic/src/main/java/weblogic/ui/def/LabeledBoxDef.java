package weblogic.ui.def;

import weblogic.utils.model.I18nStringDef;

/**
 * An extension of ContainerDef that adds a header 
 * along the upper edge of the container.
 */
public interface LabeledBoxDef extends ContainerDef {


  /**
   * Sets the label that appears within the top center of the
   * LabeledBoxDef's border.
   * @param lbl The new string label for this LabeledBoxDef
   */
  void setHeader(String lbl);

  /**
   * Sets the label that appears within the top center of the 
   * LabeledBoxDef's border.
   * @param lbl The new string label, formatted in an 
   * I18nStringDef, for this LabeledBoxDef
   */
  void setHeader(I18nStringDef lbl);

  /**
   * Retrieves the component used in the top left location.
   * @return The return value may be null if no component or
   * a null component has been set into place.
   */
  ComponentDef getTopLeftLabel();

  /**
   * Retrieves the component used in the top center location.
   * @return The return value may be null if no component or
   * a null component has been set into place.
   */
  ComponentDef getTopCenterLabel();

  /**
   * Retrieves the component used in the top right location.
   * @return The return value may be null if no component or
   * a null component has been set into place.
   */
  ComponentDef getTopRightLabel();

  /**
   * Retrieves the component used in the bottom left location.
   * @return The return value may be null if no component or
   * a null component has been set into place.
   */
  ComponentDef getBottomLeftLabel();

  /**
   * Retrieves the component used in the bottom center location.
   * @return The return value may be null if no component or
   * a null component has been set into place.
   */
  ComponentDef getBottomCenterLabel();

  /**
   * Retrieves the component used in the bottom right location.
   * @return The return value may be null if no component or
   * a null component has been set into place.
   */
  ComponentDef getBottomRightLabel();

  /**
   * Sets the label that appears within the top left of the
   * LabeledBoxDef's border.
   * @param lbl The new string label for this LabeledBoxDef
   */
  void setTopLeftLabel(String lbl);

  /**
   * Sets the label that appears within the top center of the
   * LabeledBoxDef's border.
   * @param lbl The new string label for this LabeledBoxDef
   */
  void setTopCenterLabel(String lbl);

  /**
   * Sets the label that appears within the top right of the
   * LabeledBoxDef's border.
   * @param lbl The new string label for this LabeledBoxDef
   */
  void setTopRightLabel(String lbl);

  /**
   * Sets the label that appears within the bottom left of the
   * LabeledBoxDef's border.
   * @param lbl The new string label for this LabeledBoxDef
   */
  void setBottomLeftLabel(String lbl);

  /**
   * Sets the label that appears within the bottom center of the
   * LabeledBoxDef's border.
   * @param lbl The new string label for this LabeledBoxDef
   */
  void setBottomCenterLabel(String lbl);

  /**
   * Sets the label that appears
   * within the bottom right of the
   * LabeledBoxDef's border.
   * @param lbl The new string label for this LabeledBoxDef
   */
  void setBottomRightLabel(String lbl);


  /**
   * Sets all labels in batch mode.
   * @param topLeft the label for the top left corner
   * @param topCenter the label for the top center position
   * @param topRight the label for the top right corner
   * @param bottomLeft the label for the bottom left corner
   * @param bottomCenter the label for the bottom center position
   * @param bottomRight the label for the bottom right corner
   */
  void setLabels(String topLeft, String topCenter, String topRight,
                 String bottomLeft, String bottomCenter, String bottomRight);

  /**
   * Sets all labels in batch mode.
   * @param topLeft the label for the top left corner
   * @param topCenter the label for the top center position
   * @param topRight the label for the top right corner
   * @param bottomLeft the label for the bottom left corner
   * @param bottomCenter the label for the bottom center position
   * @param bottomRight the label for the bottom right corner
   */
  void setLabels(I18nStringDef topLeft, I18nStringDef topCenter, 
                 I18nStringDef topRight, I18nStringDef bottomLeft, 
                 I18nStringDef bottomCenter, I18nStringDef bottomRight);

  /**
   * Sets all labels in batch mode.
   * @param topLeft the label for the top left corner
   * @param topCenter the label for the top center position
   * @param topRight the label for the top right corner
   * @param bottomLeft the label for the bottom left corner
   * @param bottomCenter the label for the bottom center position
   * @param bottomRight the label for the bottom right corner
   */
  void setLabels(ComponentDef topLeft, ComponentDef topCenter, 
                 ComponentDef topRight, ComponentDef bottomLeft, 
                 ComponentDef bottomCenter, ComponentDef bottomRight);
  /**                       
   * Retreives the container that can be used to hold the contents of the
   * LabeledBoxDef object.
   *
   * @return This represents the box in which the contents will be displayed
   */
  ContainerDef getInterior();

  /**
   * Indicates whether the labeled box should be displayed in an expanded
   * state or a collapsed state. The details of this appearance properties is
   * typically determined by a subclass of labeled box after operations
   * programmed by a subclass.
   */
  boolean isExpanded();

  /**
   * Sets the expansion state of this object.
   */
  void setExpanded(boolean e);

}
