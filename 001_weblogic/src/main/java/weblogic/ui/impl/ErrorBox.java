package weblogic.ui.impl;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;

import javax.swing.JComponent;
import javax.swing.JTextArea;

import weblogic.ui.Factory;
import weblogic.ui.UII18nKey;
import weblogic.ui.def.ButtonDef;
import weblogic.ui.def.ContainerDef;
import weblogic.ui.def.TextCmpDef;
import weblogic.ui.jfc.JfcButton;
import weblogic.ui.layout.WLGridBagLayout;
import weblogic.utils.I18nString;
import weblogic.utils.model.I18nStringDef;

/**
 * A way to popup a simple error message.
 */

public class ErrorBox extends DialogFrame {

    ///////////////////////////////////////////////////////////////////////////
    // Private data
    ///////////////////////////////////////////////////////////////////////////

    private static final boolean debug = false;

    /**
     * With no buttons given, the box shows a single OK button using the key's default text.
     */
    private static final String[] myDefaultButtons =
    { UII18nKey.OK_CAPS.getDefault() };

    private TextCmpDef myContents;
    private ButtonDef myDefaultBtn;
    
    /**
     * Creates a new <code>ErrorBox</code> instance.
     * @param owner The window that owns this one; do not be misled as to
     *        the meaning of this parameter-- it acts the same way as its
     *        cousin in java.awt.Dialog.
     */
    public ErrorBox(Frame owner) {
	// Every constructor hands the same frame as both leading arguments to DialogFrame.
	super(owner, owner, I18nString.create(UII18nKey.ERROR));
	init(myDefaultButtons);
    }    

    /**
     * Creates a new <code>ErrorBox</code> instance.
     * @param owner The window that owns this one; do not be misled as to
     *        the meaning of this parameter-- it acts the same way as its
     *        cousin in java.awt.Dialog.
     * @param title The window title.
     */
    public ErrorBox(Frame owner, I18nStringDef title) {
	super(owner, owner, title);
	init(myDefaultButtons);
    }

    /**
     * Creates a new <code>ErrorBox</code> instance.
     * @param owner The window that owns this one; do not be misled as to
     *        the meaning of this parameter-- it acts the same way as its
     *        cousin in java.awt.Dialog.
     * @param title The window title.
     * @param buttons an alternate list of buttons
     */
    public ErrorBox(Frame owner, I18nStringDef title, String[] buttons) {
	super(owner, owner, title);
	init(buttons);
    }
        
    // -----------------------------------------------------------------------
    
    private void init(String[] buttons) {

	Container contentPane = getContentPane();

	// 
	// Create a layout object
	//
	
	contentPane.setLayout(new WLGridBagLayout());

	Factory f = Factory.getDefault();

	// Create the text field
	myContents = (TextCmpDef) f.createObject("TextCmpDef", "Message");
	// The message area takes the dialog's background and font and is read-only, so it reads as a
	// label rather than an input.
	myContents.setBackground(getBackground());
	myContents.setFont(getFont());
	myContents.setEditable(false);
	
	GridBagConstraints gbc = new GridBagConstraints();
	gbc.gridy = 0;
	gbc.gridx = 0;
	gbc.insets = new Insets(5,5,5,5);
	contentPane.add((Component) myContents, gbc);
	// Puts the button row directly beneath the message.
	gbc.gridy++;

	// create a new panel to add buttons to
	ContainerDef buttonBox = (ContainerDef) f.createObject("PanelDef", "buttonBox");
	buttonBox.setLayout(new FlowLayout());
	
	ButtonDef aButton;

	for (int i = 0; i < buttons.length; i++) {

	    // Each label string serves as the object name, the displayed text and the action command,
	    // so actionPerformed passes the pressed button's label to takeDown.
	    aButton = (ButtonDef) f.createObject("ButtonDef", buttons[i]);
	    aButton.setText(I18nString.create(buttons[i]));
	    aButton.setActionCommand(buttons[i]);
	    aButton.addActionListener(this);
	    // The first button becomes the root pane's default and is the one windowActivated focuses.
	    if (i == 0) {
		getRootPane().setDefaultButton((JfcButton)aButton);
		myDefaultBtn = aButton;
	    }
	    buttonBox.add(aButton,null);
	}
	
	gbc.fill = GridBagConstraints.NONE;
	gbc.weighty = 0.0;   //no extra vertical space
	gbc.weightx = 0.0;   //no extra horizontal space
	gbc.anchor = GridBagConstraints.CENTER;  

	contentPane.add((Component) buttonBox, gbc);
    }

    /**
     * Sets the error message to be the value of s.  How this
     * error message is displayed to the user is implementation-
     * dependent.
     *
     * @param s The error message
     */
    public void setErrorMessage(String s) {

	myContents.setText(I18nString.create(s));

	// Relies on the factory's TextCmpDef being a JTextArea; otherwise the cast throws
	// ClassCastException.
	FontMetrics fm =
	    ((JTextArea) myContents).getFontMetrics(myContents.getFont());

	int i = 0, n, w = 0;

	// the preferred width is that of the widest line
	do {
	    // Measures each newline-separated line. For "ab\ncdef" the width is that of "cdef", and a
	    // trailing newline adds an empty, zero-width segment.
	    n = s.indexOf('\n', i);
	    int x;
	    if (n == -1) {
		x = s.length();
	    } else {
		x = n;
	    }
	    w = Math.max(w, fm.stringWidth(s.substring(i, x)));
	    i = n + 1;
	} while (n != -1);

	((JTextArea) myContents).
	    setPreferredSize(new Dimension(w, myContents.getPreferredSize().height));

	// Resizes the dialog to the new preferred width. The height is taken from the text area after
	// setText has applied the new text.
	pack();

    }

    /**
     * Sets the error message to be the value of s.  How this
     * error message is displayed to the user is implementation-
     * dependent.
     *
     * @param i18n The error message
     */

    public void setErrorMessage(I18nStringDef i18n) {
	setErrorMessage(i18n.getLocalizedString());
    }

    /**
     * Takes the box down with the action command of the pressed button.
     */
    public void actionPerformed(ActionEvent e) {
	takeDown((e != null) ? e.getActionCommand() : null);
    }

    public void windowActivated(WindowEvent e) {
        super.windowActivated(e);
        ((JComponent)myDefaultBtn).requestFocus();
    }    

}
