package weblogic.ui.def;

import weblogic.utils.ObjectNotFoundException;
import weblogic.utils.model.I18nStringDef;

/**
 * Tab folders are containers with cards that have
 * unique names. Name resolution is done by name comparison.
 * Tab folders always manage their tabs in a container associated
 * with the component.
 * </p>
 */
public interface TabFolderDef extends ContainerDef {

  /**
   * Adds a new card to the tab folder. The card is displayed on top of
   * the stack.
   * @param tabName the text associated with this tab.
   * @param newCard the component instance associated with this tab.
   */
  void addCard(String tabName, ComponentDef newCard);
  
  /**
   * Adds a new card to the tab folder. The card is displayed on top of
   * the stack.
   * @param tabName the internationalized text associated with this tab.
   * @param newCard the component instance associated with this tab.
   */
  void addCard(I18nStringDef tabName, ComponentDef newCard);

  /**
   * Removes a specified card. An exception will be raised if
   * the specified card doesn't exist.
   * @param cardName the name of the card to be removed.
   * @exception ObjectNotFoundException if the card doesn't exist.
   */
  void removeCard(String cardName) throws ObjectNotFoundException;

  /**
   * Returns the number of cards in the tab folder.
   * @return the number of tabs visible to the user.
   */
  int getTabCount();

  /**
   * Returns the card in the specified location.
   * @param i the location of the card within the tab folder.
   * @return the ComponentDef corresponding to the desired card.
   */
  ComponentDef getCard(int i);

  /**
   * Gets the index of the selected tab. The index is a zero based
   * value. If no card is selected, a -1 is returned.
   * @return the index of the currently selected card, or -1 if none
   * are selected.
   * @see #setSelectedIndex
   */
  int getSelectedIndex();

  /**
   * Sets the selected index for this tab folder. All containers are
   * assigned a zero based index. Only one can be selected at one time.
   * @param newIndex the index of the tab which should be selected.
   * @see #getSelectedIndex
   */
  void setSelectedIndex(int newIndex);

  /**
   * Sets the selected card for this tab folder. Only one card can be
   * selected at one time.
   * @param cardName the name of the tab which should be selected.
   * @exception ObjectNotFoundException if the card isn't found in the
   * tab folder.
   */
  void setSelectedCard(String cardName) throws ObjectNotFoundException;

  /**
   * Finds the index of the card specified. All containers are
   * assigned a zero based index. Only one can be selected at one time.
   * @param cardName the name of the card which should be found.
   * @return the index of the identified card
   * @exception ObjectNotFoundException thrown if we can't find card.
   */
  int getIndexForCard(String cardName) throws ObjectNotFoundException;

  /**
   * Finds the index of the card specified. All containers are
   * assigned a zero based index. Only one can be selected at one time.
   * @param card the card which should be found.
   * @exception ObjectNotFoundException thrown if we can't find card.
   * @return the index of the identified card
   */
  int getIndexForCard(ComponentDef card) throws ObjectNotFoundException;

  /**
   * Sets or modifies the label of the given tab. A tab represents the
   * label meant to sit at the top of a card. 
   * @param index the zero-based index of the tab being modified.
   * @param label the new string for the selected tab.
   */
  void setTabLabel(int index, String label);

  
  /**
   * Sets or modifies the label of the given tab. A tab represents the
   * label meant to sit at the top of a card. 
   * @param index the zero-based index of the tab being modified.
   * @param label the new string for the selected tab.
   */
  void setTabLabel(int index, I18nStringDef label);

}
