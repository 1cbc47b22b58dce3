package weblogic.admin;

import java.awt.Color;
import java.io.IOException;
import java.net.URL;

import javax.swing.JEditorPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

import weblogic.ui.jfc.JfcScrollPane;

/**
 * The component that is the Help attachment point, for a JFC UI.
 */
public class JfcHelpContent extends JfcScrollPane implements HelpContentDef, HyperlinkListener {
    private static final boolean debug = false;

    private JEditorPane myContentPane;
    private HelpDisplayDef myHelpObj = null;

    /**
     * Construct a new help content.
     */
    public JfcHelpContent() {
	// This is the target component from the HelpDisplay, so we have to draw it.
	myContentPane = new JEditorPane();
	// Starts with the scroll pane's colour; later changes go through setBackground.
	myContentPane.setBackground(getBackground());
	myContentPane.addHyperlinkListener(this);
	// setting this to false makes the editor act 
	// like a Web renderer instead of a text editor
	myContentPane.setEditable(false);
	getViewport().add(myContentPane);
    }

    // Override Component API
    @Override
    public void setBackground(Color bgColor) {
        super.setBackground(bgColor);
        // Calls can arrive before the constructor has created myContentPane, for example from a
        // superclass constructor.
        if (myContentPane != null) {
            myContentPane.setBackground(bgColor);
        }
    }


    // Implement HelpContentDef API
    /**
     * Accept a reference to the Help component that owns us.
     */
    public void setHelpObject(HelpDisplayDef helpObject) {
	myHelpObj = helpObject;
    }
    /**
     * Get the URL location of the currently displayed HTML page,
     * or <code>null</code>, if the page is empty or was initialized directly 
     * with HTML text content.
     */
    public URL getDocumentLocation() {
	return myContentPane.getPage();
    }
    /**
     * Set the document URL that matches the HTML content to be displayed.
     */
    public void setDocumentLocation(URL u) throws IOException {
	// An IOException from loading the page is passed to the caller.
	myContentPane.setPage(u);
    }
    /**
     * Set the content of the displayed document directly as an HTML text string.
     */
    public void setHTMLText(String s) {
	myContentPane.setContentType("text/html");
	myContentPane.setText(s);
    }
    /**
     * Set the document content directly as a plain text string.
     */
    public void setPlainText(String s) {
	// The content type is set to text/plain, so this text is shown as plain text.
	myContentPane.setContentType("text/plain");
	myContentPane.setText(s);
    }

    // HyperlinkListener Methods:
    /** Display the target page of an activated link.
     */
    public void hyperlinkUpdate(HyperlinkEvent evt) {
	if (evt.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
	    // setHelpObject must have been called before a link is activated. Entered and exited
	    // events are ignored.
	    myHelpObj.displayPage(evt.getURL(), this, null);
	}
    }
}
