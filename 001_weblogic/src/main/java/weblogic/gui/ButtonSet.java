package weblogic.gui;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.BoxLayout;
import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

/**
* A ButtonSet is used to manage a set of Buttons.<P>
*/
/*
 * XXX To do:
 * HEY wait a minute.  javax.swing.ButtonGroup allows
 * for one buttons to be on, so this would be for all
 * buttons to be in a group... think about what to do here.
 */
public class ButtonSet
extends JPanel
{
	private int orientation = BoxLayout.X_AXIS;
	Button[] buttons;

	private int hGap = GAP;
	private int vGap = GAP;

	private static final int GAP = 1;

	/**
	* Create an empty button set.<P>
	*/
	public ButtonSet(){
	}

	/**
	* Create a button set for the input buttons, and orient them
	* according to the input orientation constant, which should be
	* one of <CODE>BoxLayout.X_AXIS</CODE> or <CODE>BoxLayout.Y_AXIS</CODE>.<P>
	*/
	public ButtonSet(Button[] buttons, int orientation){
		this();
		setOrientation(orientation);
		setButtons(buttons);
	}

	/**
	* Create a button set for the input buttons.<P>
	*/
	public ButtonSet(Button[] buttons){
		this(buttons, BoxLayout.X_AXIS);
	}


	/**
	* The value is the label used for the button.<P>
	* Create a button set for the input buttons, and orient them
	* according to the input orientation constant, which should be
	* one of <CODE>BoxLayout.X_AXIS</CODE> or <CODE>BoxLayout.Y_AXIS</CODE>.<P>
	*/
	public ButtonSet(String[] buttons, int orientation){
		this();
		Button[] bs = null;
		if(buttons!=null){
			bs = new Button[buttons.length];
			for(int i=0; i<buttons.length; i++)
			{
				bs[i] = new Button(buttons[i]);
			}
		}
		setOrientation(orientation);
		setButtons(bs);
	}

	/**
	* Create a button set for the input buttons.<P>
	* The value is the label used for the button.<P>
	*/
	public ButtonSet(String[] buttons){
		this(buttons, BoxLayout.X_AXIS);
	}

	/**
	* Set the buttons for this button set and lay them out
	* in a single row or column.<p>
	*/
	public void setButtons(Button[] buttons){
		this.buttons = buttons;
		if(buttons==null){
			return;
		}

		boolean columnar = orientation==BoxLayout.Y_AXIS;
		int rows = columnar ? buttons.length : 1;
		int cols = columnar ? 1 : buttons.length;

		GridLayout gl = new GridLayout(rows, cols, hGap, vGap);
		setLayout(gl);
		for(int i=0; i<buttons.length; i++){
			super.add(buttons[i]);
		}
	}

	/**
	* Get the buttons for this button set.<P>
	*/
	public Button[] getButtons(){
		return buttons;
	}

	/**
	* Set the orientation to either X_AXIS or Y_AXIS.<P>
	*/
	public void setOrientation(int orientation){
		this.orientation = orientation;
	}

	/**
	* Get the orientation, either X_AXIS or Y_AXIS.<P>
	*/
	public int getOrientation(){
		return orientation;
	}

	/**
	* Set the vertical gap between buttons in pixels.<P>
	*/
	public void setVerticalGap(int vGap){
		this.vGap = vGap;
	}

	/**
	* Get the vertical gap between buttons in pixels.<P>
	*/
	public int getVerticalGap(){
		return vGap;
	}

	/**
	* Set the horizontal gap between buttons in pixels.<P>
	*/
	public void setHorizontalGap(int hGap) {this.hGap = hGap;}

	/**
	* Get the horizontal gap between buttons in pixels.<P>
	*/
	public int getHorizontalGap(){
		return hGap;
	}

	/**
	* Add a new button to this set.<P>
	*/
	public void add(Button b){
		super.add(b);
		if(buttons==null){
			buttons = new Button[0];
		}
		Button[] newButtons = new Button[buttons.length+1];
		for(int i=0; i<buttons.length; i++)
		{
			newButtons[i] = buttons[i];
			super.remove(buttons[i]);
		}
		newButtons[buttons.length] = b;
		setButtons(newButtons);
	}

	/**
	* Remove a button from this set.<P>
	* @param b The button to be removed.   The button is
	* compared using object equality.<P>
	*/
	public void remove(Button b){
		super.remove(b);
		Button[] newButtons = new Button[buttons.length-1];
		boolean foundIt = false;
		int j = 0;
		for(int i=0; i<buttons.length; i++)
		{
			if(!foundIt && buttons[i].equals(b)){
				foundIt = true;
			}else if(j<newButtons.length){
				newButtons[j++] = buttons[i];
			}
		}
		if(foundIt){
			for(int i=0; i<newButtons.length; i++){
				super.remove(newButtons[i]);
			}
			setButtons(newButtons);
		}
	}

	/**
	* Find the longest text label.<p>
	*/
	protected String longestLabel(){
		FontMetrics fm = getFontMetrics(getFont());
		int longest = 0;
		String ans = "";
		for(int i=0; i<buttons.length; i++)
		{
			String text = buttons[i].getText();
			int w = fm.stringWidth(text);
			if(w>longest){
				longest = w;
				ans = text;
			}
		}
		return ans;
	}

	/**
	* The minimum size is always the preferred size.
	*/
	public Dimension getMinimumSize() {
		return getPreferredSize();
	}

	/**
	* A Button is a weblogic.gui.Button with some special behavior.
	* The constructors without a mnemonic call <CODE>setupKeyboard()</CODE>
	* so the space bar and mnemonic keys can be used to "push" the button.<P>
	*
	* As for size, every button takes the preferred size it would have with
	* the longest label of its ButtonSet.  The parent must be a ButtonSet.
	* If a change is made to any button's label, it should be followed
	* by a <CODE>setSize()</CODE> call (or <CODE>invalidate()</CODE> call).<P>
	*/
	public static class Button extends weblogic.gui.Button {
		/**
		* Register actions so the space bar and the mnemonic key press and
		* release the input button.<P>
		*/
		public void setupKeyboard(AbstractButton b){
			ButtonModel model = b.getModel();
			b.resetKeyboardActions();
			b.registerKeyboardAction(
				new PressedAction(b),
				KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0, false),
				b.WHEN_FOCUSED);
			b.registerKeyboardAction(
				new ReleasedAction(b),
				KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0, true),
				b.WHEN_FOCUSED);
			if(model.getMnemonic() != KeyEvent.VK_UNDEFINED) {
				b.registerKeyboardAction(
					new PressedAction(b),
					KeyStroke.getKeyStroke(
						model.getMnemonic(), InputEvent.ALT_MASK, false),
					b.WHEN_IN_FOCUSED_WINDOW);
				b.registerKeyboardAction(
					new ReleasedAction(b),
					KeyStroke.getKeyStroke(
						model.getMnemonic(), InputEvent.ALT_MASK, true),
					b.WHEN_IN_FOCUSED_WINDOW);
				b.registerKeyboardAction(
					new ReleasedAction(b),
					KeyStroke.getKeyStroke(model.getMnemonic(), 0, true),
					b.WHEN_IN_FOCUSED_WINDOW);
			}
		}

		/**
		* Create a simple button with no label, then see about enabling the
		* keyboard.<P>
		*/
		public Button(){
			this(null);
		}

		/**
		* Create a simple button with the input label, then see about enabling
		* the keyboard.<P>
		*/
		public Button(String text){
			this(text, (Icon)null);
		}

		/**
		* Create a simple button with the input label, and <CODE>Icon</CODE>,
		* then see about enabling the keyboard.<P>
		*/
		public Button(String text, Icon icon){
			this(text, icon, null, '\u0000');
		}

		/**
		* Create a simple button with the input label, <CODE>Icon</CODE>, and
		* <CODE>Image</CODE>, then see about enabling the keyboard.<P>
		*/
		public Button(String text, Icon icon, String imagePath){
			this(text, icon, imagePath, '\u0000');
		}

		/**
		* Create a simple button with the input label and a specific mnemonic.<P>
		*/
		public Button(String text, char mnemonic){
			this(text, null, null, mnemonic);
		}

		/**
		* Create a simple button with the input label, and <CODE>Image</CODE>,
		* then see about enabling the keyboard.<P>
		*/
		public Button(String text, String imagePath){
			this(text, null, imagePath, '\u0000');
		}

		/**
		* Create a simple button with the input label, <CODE>Image</CODE>
		* and mnemonic.<P>
		*/
		public Button(String text, String imagePath, char mnemonic){
			this(text, null, imagePath, mnemonic);
		}

		/**
		* Create a button with the input label, <CODE>Icon</CODE>,
		* <CODE>Image</CODE> and mnemonic; the keyboard is set up only
		* when no mnemonic is given.<P>
		*/
		public Button(String text, Icon icon, String imagePath, char mnemonic){
			super(text, icon, imagePath, mnemonic);
			if(mnemonic == '\u0000') {
				setupKeyboard(this);
			}
		}

		/**
		* Sets the keyboard mnemonic and then see about enabling the keyboard.<P>
		*/
		public void setMnemonic(char mnemonic){
			super.setMnemonic(mnemonic);
			setupKeyboard(this); // register Action's for it
		}

		/**
		* The minimum size is always the preferred size.
		*/
		public Dimension getMinimumSize() {
			return getPreferredSize();
		}

		/**
		* Find the longest button in the set that this button belongs and use
		* it to compute the forced size of this button.<P>
		*/
		public Dimension getPreferredSize() {
			ButtonSet bs = (ButtonSet)getParent();
			String str = getText();
			setText(bs.longestLabel());
			Dimension answer = super.getPreferredSize();
			setText(str);
			return answer;
		}

		/**
		* Arms and presses the owner button; enabled only while the
		* owner is enabled.<P>
		*/
		static class PressedAction extends AbstractAction {
			AbstractButton owner;
			PressedAction(AbstractButton b) {
				super("pressedAction");
				owner = b;
			}
			public void actionPerformed(ActionEvent e) {
				ButtonModel model = owner.getModel();
				model.setArmed(true);
				model.setPressed(true);
				if(!owner.hasFocus())
					owner.requestFocus();
			}
			public boolean isEnabled() {
				if(!owner.getModel().isEnabled()){
					return false;
				}else{
					return true;
				}
			}
		}

		/**
		* Releases the owner button; enabled only while the owner is
		* enabled.<P>
		*/
		static class ReleasedAction extends AbstractAction {
			AbstractButton owner;
			ReleasedAction(AbstractButton b) {
				super("releasedAction");
				owner = b;
			}
			public void actionPerformed(ActionEvent e) {
				ButtonModel model = owner.getModel();
				model.setPressed(false);
			}
			public boolean isEnabled() {
				if(!owner.getModel().isEnabled()){
					return false;
				}else{
					return true;
				}
			}
		}
	} //End Button
}
