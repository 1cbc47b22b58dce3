package weblogic.library.beans;

import java.io.Serializable;

import javax.swing.JButton;

/**
 *
 * The <code>JfcButton</code> bean provides a button that can be pressed to
 * send the contents of a message pipeline to the output pipeline. The button 
 * text can be set from the contents of the message pipeline.
 * 
 *
 */
public class JfcButton extends JButton
	implements Serializable 
{

	public JfcButton() {
		// Field initializers run after super() and before this body, so weblogicBeanAdapter is
		// already non-null here.
		super ("JfcButton");
		// Binding the button registers the adapter as its action listener and sets the initial
		// enabled state.
		weblogicBeanAdapter.setJButton(this);
	}

	private JfcButtonAdapter weblogicBeanAdapter = new JfcButtonAdapter();

	public void setEnable(int state) {
		weblogicBeanAdapter.setEnable(state);
	}


	public int getEnable() {
		return (weblogicBeanAdapter.getEnable());
	}


	public void setInputEvent(String event) {
		weblogicBeanAdapter.setInputEvent(event);
	}


	public String getInputEvent() {
		return (weblogicBeanAdapter.getInputEvent());
	}


	public void setOutputEvent(String event) {
		weblogicBeanAdapter.setOutputEvent(event);
	}


	public String getOutputEvent() {
		return (weblogicBeanAdapter.getOutputEvent());
	}


	public void setImage(String imageName) {
		weblogicBeanAdapter.setImage(imageName);
	}


	public String getImage() {
		return weblogicBeanAdapter.getImage();
	}


	/**
	 * Returns the adapter, which carries this button's event wiring.
	 */
	public WebLogicBean getWebLogicBean() {
		return (weblogicBeanAdapter);
	}


	/**
	 * Returns an empty string instead of null when no tool tip is set.
	 */
	public String getToolTipText() {
		String s = super.getToolTipText();
		if (s == null)
			return "";
		else
			return (s);
	}

}
