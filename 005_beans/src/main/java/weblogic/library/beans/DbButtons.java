/*
 * Builds a one-row panel of four buttons, Search, Clear, Update and Delete, laid out left to
 * right. The constructor creates and places the buttons, but this class gives them no event names
 * until setTableEvent is called. That call derives each button's event from one shared prefix.
 */
package weblogic.library.beans;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;

public class DbButtons extends JPanel{
  private String tableEvent = "";
  private JfcButton  clearButton;
  private JfcButton  deleteButton;
  private JfcButton  searchButton;
  private JfcButton  updateButton;

  public DbButtons() {
    super();
    GridBagLayout g = new GridBagLayout();
    GridBagConstraints c = new GridBagConstraints();
    Insets i = new Insets(5,5,5,5);
    setLayout(g);
    // HORIZONTAL fill with weightx 1.0 makes every button stretch to share the panel's width
    // equally, each with 5-pixel insets.
    c.fill= GridBagConstraints.HORIZONTAL;
    c.weightx = 1.0;
    c.weighty = 0.0;
    c.insets = i;
    c.gridx = 0;
    c.gridy = 0;
    c.anchor = GridBagConstraints.SOUTH;

    searchButton = new JfcButton();
    // GridBagLayout.setConstraints stores a copy of c, so changing gridx afterwards does not move
    // buttons already placed.
    g.setConstraints(searchButton,c);
    add(searchButton);
    searchButton.setText("Search");
    searchButton.setToolTipText("Execute a database query");
    // Moves the next button one column right, so the order of these blocks fixes the on-screen
    // order.
    c.gridx++;
    clearButton = new JfcButton();
    g.setConstraints(clearButton,c);
    add(clearButton);
    clearButton.setText("Clear");
    clearButton.setToolTipText("Clear the data displayed in this panel");
    c.gridx++;
    updateButton = new JfcButton();
    g.setConstraints(updateButton,c);
    add(updateButton);
    updateButton.setText("Update");
    updateButton.setToolTipText("Update the database record");
    c.gridx++;
    deleteButton = new JfcButton();
    g.setConstraints(deleteButton,c);
    add(deleteButton);
    deleteButton.setText("Delete");
    deleteButton.setToolTipText("Delete the database record");
    c.gridx++;
  }

  /**
   * Set the event used to communicate with the DbRecord object which
   * controls the data displayed by this panel.
   */
  public void setTableEvent(String event) {
    // Each button uses the same name for input and output, built as prefix plus action; for
    // example "books" gives "books.search", "books.clear", "books.update" and "books.delete".
    tableEvent = event;
    searchButton.setInputEvent(tableEvent+".search");
    searchButton.setOutputEvent(tableEvent+".search");
    searchButton.setEnable(1);
    clearButton.setInputEvent(tableEvent+".clear");
    clearButton.setOutputEvent(tableEvent+".clear");
    clearButton.setEnable(1);
    updateButton.setInputEvent(tableEvent+".update");
    updateButton.setOutputEvent(tableEvent+".update");
    updateButton.setEnable(1);
    deleteButton.setInputEvent(tableEvent+".delete");
    deleteButton.setOutputEvent(tableEvent+".delete");
    deleteButton.setEnable(1);
  }
  
  public String getTableEvent() {
    return tableEvent;
  }
}
