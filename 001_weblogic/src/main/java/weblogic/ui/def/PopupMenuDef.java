package weblogic.ui.def;

import weblogic.utils.model.I18nStringDef;

/**
 * DataPanelDef's Menu Class.
 * extends contaimner to know
 * how it is layed out in this menu.
 *
 */
public interface PopupMenuDef extends ContainerDef {

  /**
   * Sets the title property. There is usually only one title
   * per window.
   * @param newTitle a new I18n title property
   */
  void setTitle(I18nStringDef newTitle);

  /**
   * Sets the title property. There is usually only one title
   * per window.
   * @param newTitle a new title property
   */
  void setTitle(String newTitle);

  /**
   * Posts a menu to the full screen. A menu can be added to a 
   * menubar by using the add method of whatever menubar implementation
   * is being used.
   */
  void show(ComponentDef invoker, int x, int y);
    
}
