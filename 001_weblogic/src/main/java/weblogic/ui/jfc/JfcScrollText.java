package weblogic.ui.jfc;

import java.awt.Font;
import java.awt.event.ActionListener;

import weblogic.ui.def.TextCmpDef;
import weblogic.utils.model.I18nStringDef;

/**
 * Create a scrollable text component.
 */
public class JfcScrollText extends JfcScrollPane implements TextCmpDef {
	/**
	 * Never read in the code shown.
	 */
	private final static boolean debug = false;
	private final static boolean verbose = true;

    /**
     * Every text call on this pane is forwarded to this area.
     */
    private JfcTextArea myTextArea;

    public JfcScrollText() {
        super();
        myTextArea = new JfcTextArea();
        // The area becomes the viewport's view, so calling setScrolledObject later replaces it on
        // screen but not in myTextArea.
        getViewport().setView(myTextArea);
    }

    /**
     * Set the text value for this text component using an
     * I18nStringDef object.
     */
    public void setText(I18nStringDef text) {
        // text must be non-null, or this throws NullPointerException.
        myTextArea.setText(text.getLocalizedString());
    }
    
    /**
     * Set the intitial text value for this text component.
     */
    public void setText(String text) {
        myTextArea.setText(text);
    }
    
    /**
     * Get the value of the text component.
     */
    public String getText() {
        return myTextArea.getText();
    }

    /**
     * Append textObj to the end of this text field, the string will
     * NOT be put on a new line.
     */
    public void append(I18nStringDef newText) {
        // newText must be non-null, or this throws NullPointerException.
        myTextArea.append(newText.getLocalizedString());
    }
    
    /**
     * Append textObj to the end of this text field, the string will
     * NOT be put on a new line.
     */
    public void append(String newText) {
        myTextArea.append(newText);
    }
    
    /**
     * Replace the range between start and end with replacementText
     */
    public void replaceRange(I18nStringDef newText, int start, int end) {
        // newText must be non-null. start and end are offsets into the text area's content.
        myTextArea.replaceRange(newText.getLocalizedString(), start, end);
    }
    
    /**
     * Replace the range between start and end with replacementText
     */
    public void replaceRange(String newText, int start, int end) {
        myTextArea.replaceRange(newText, start, end);
    }
    
    /**
     * Set the command associated with this text field.
     */
    public void setActionCommand(String cmd) {
        // The command is held by the text area, not by this pane.
        myTextArea.setActionCommand(cmd);
    }
    
    /**
     * Get the command associated with this text field.
     */
    public String getActionCommand() {
        return myTextArea.getActionCommand();
    }
   
    /**
     * Register an action listener with the text area.
     */
    public void addActionListener(ActionListener al) {
        myTextArea.addActionListener(al);
    }

    /**
     * Remove the action listener associated with this component.
     */
    public void removeActionListener(ActionListener al) {
        myTextArea.removeActionListener(al);
    }

    /**
     * Set the font of the text area; the text area may not exist yet
     * while the scroll pane is being constructed.
     */
    public void setFont(Font font) {
        // Only the text area gets the font; the scroll pane's own font is never changed by this
        // call.
        if (myTextArea != null) myTextArea.setFont(font);
    }
    
    public void setEditable(boolean state) {
        // No null check here, unlike setFont: a call made before the constructor assigns
        // myTextArea throws NullPointerException.
        myTextArea.setEditable(state);
    }
}
