/*
 * Titled panel holding a scrollable text pane for a description, with access to its text,
 * editability and undo.
 */
package weblogic.ejb.ui.common;

import javax.swing.JScrollPane;

public class DescriptionPanel extends TitledPanel {
  private static final boolean debug = Boolean.getBoolean("DescriptionPanel.debug");

  public DescriptionPanel() {
    this(null);
  }

  public DescriptionPanel( String description ) {
    super("Description");

    setComponent(new JScrollPane(this.description));

    if( description != null ) {
      setText( description );
    }
  }

  /**
   * Field initializers run after super returns but before the rest of the constructor body, so the
   * pane exists when it is wrapped.
   */
  protected TextPane description = createTextPane();

  public void setEditable( boolean editable ) {
    description.setEditable( editable );
  }

  public boolean isEditable() {
    return description.isEditable();
  }

  public void setText( String description ) {
    // A null description shows as empty text.
    this.description.setText(description != null ? description : "" );
  }

  public String getText() {
    return description.getText();
  }

  public TextPane createTextPane() {
    return new TextPane();
  }

  public void undo() {
    description.undo();
  }

  public void cleanup() {
    if (debug) System.out.println("DescriptionPanel.cleanup");
    super.cleanup();
    description.setText("");
    // The pane is released here, so no other method may be called after cleanup.
    description = null;
  }

}
