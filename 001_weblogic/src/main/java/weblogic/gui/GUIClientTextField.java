package weblogic.gui;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JTextField;

class GUIClientTextField
extends JTextField
implements FocusListener
{

	public GUIClientTextField(String text, int colSize){
		super(text, colSize);
		addFocusListener(this);
	}

	/**
	* On focus gained we just select all.<p>
	*/
	public void focusGained(FocusEvent e) {
		// Any typing then replaces the whole current value.
		selectAll();
	}

	/**
	* Clean up selections.
	*/
	public void focusLost(FocusEvent e) {
		// Leaves no highlighted text behind once focus moves on.
		setSelectionStart(0);
		setSelectionEnd(0);
	}

	/**
	* If the field isn't editable then it isn't focus traversable.<p>
	*/
	public boolean isFocusTraversable() {
		// Read-only fields are skipped when focus moves by keyboard traversal.
		if(isEditable()){
			return true;
		}else{
			return false;
		}
	}
}
