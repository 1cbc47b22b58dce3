package weblogic.library.beans;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.Serializable;

import javax.infobus.InfoBusPropertyMap;
import javax.swing.ImageIcon;
import javax.swing.JButton;

/**
 * 
 * Used by <code>JfcButton</code> bean.
 * 
 */
public class JfcButtonAdapter extends WebLogicBean
	implements ActionListener, InfoBusPropertyMap, Serializable 
{

	// ---------- Constants ----------
	/**
	 * Enabled. This constant is a value used by setEnable.
	 */
	
	public static final int ENABLED_BY_LOGIN_EVENT = 0;
	public static final int ENABLED_BY_INPUT_EVENT = 1;
	public static final int ENABLED_ALWAYS = 2;
	
	// ---------- Instance Data ----------

	private javax.swing.JButton button;
	private int enabledBy = ENABLED_BY_LOGIN_EVENT;
	private Object value = WebLogicBean.NULL_VALUE;
	private String imageName = "";
	


	/**
	 * Set JButton. JButton is a Swing component for use with this adapter.
	 */

	public void setJButton(javax.swing.JButton jButton) {
		// Detaching the listener from the previous button stops it from still sending output
		// events.
		if (button != null)
			button.removeActionListener(this);
		button = jButton;
		button.addActionListener(this);
		// Only ENABLED_ALWAYS starts enabled. Other modes wait for activate() or a non-null input
		// value.
		if (enabledBy == ENABLED_ALWAYS)
			button.setEnabled(true);
		else
			button.setEnabled(false);
	}


	/**
	 * get a reference to the <i>component</i> used by this bean.
	 */
	public JButton getJButton() {
		return button;
	}
	

	/**
	 * Sets how the button is enabled.
	 * Valid values are <code>ENABLED_BY_LOGIN_EVENT</code>.
	 * <code>ENABLED_BY_INPUT_EVENT</code> and
	 * <code>ENABLED_ALWAYS</code>.
	 */	
	public void setEnable(int state) {
		// Requires setJButton first, because every case touches the button. Values outside the
		// three constants are stored but leave the button as it was.
		enabledBy = state;
		switch (state) {
		case ENABLED_BY_LOGIN_EVENT:
			button.setEnabled (super.getServices() != null);
			break;
		case ENABLED_BY_INPUT_EVENT:
			// This is an identity check against the NULL_VALUE sentinel, so the button stays
			// disabled until an input value has been received.
			button.setEnabled (value != NULL_VALUE);
			break;
		case ENABLED_ALWAYS:
			button.setEnabled(true);
			break;
		}
	}

	
	public int getEnable() {
		return enabledBy;
	}

	/**
	 * Used to set the image used by the button
	 */
	public void setImage(String imageName) {
		this.imageName = imageName;
		// A null or empty name records the name but leaves the current icon unchanged. The name is
		// a classpath resource path.
		if (imageName != null && imageName.length() != 0 && getClass().getResource(imageName) != null)
			button.setIcon(new ImageIcon(getClass().getResource(imageName)));
	}
	

	/**
	 * This is used to get the name of the image displayed by this button
	 */
	public String getImage () {
		return (imageName);
	}

	// ---------- Overridden Methods ----------


	public boolean activate() {
		if (enabledBy == ENABLED_BY_LOGIN_EVENT)
			button.setEnabled(true);
		return (true);
	}
	
	
	public boolean deactivate() {
		if (enabledBy == ENABLED_BY_LOGIN_EVENT)
			button.setEnabled(false);
		return (true);
	}


	public void inputEventReceived(WebLogicBeanEvent evt) {
		boolean handled = false;
		// Events tagged "image" or "text" change only appearance. They leave value and the enabled
		// state untouched. Both tags are checked independently.
		if ("image".equals(evt.get(BEAN_OUTPUT_PROPERTY))) 
		{
			verbose("Setting icon to :" + evt.get("image") );
			setImage( (String) evt.get("image"));
			handled = true;
		}
		if ("text".equals(
			evt.get(BEAN_OUTPUT_PROPERTY))) 
		{
			verbose("Setting button text to :" + evt.get("text") );
			button.setText( (String) evt.get("text"));
			handled = true;
		}
			
		// Any other event replaces the value sent when the button is pressed.
		if (!handled)
		{
			value = getEventValue (evt);
			if (enabledBy == ENABLED_BY_INPUT_EVENT)
				button.setEnabled (value != NULL_VALUE);
		}
	}
		
	
	public Object getValue() {
		return (value);
	}


	// ---------- Implement interface methods ----------

	public void actionPerformed(ActionEvent event) {
		// The button text is sent only when value is null. The initial NULL_VALUE is sent as is.
		super.sendOutputEvent((value == null) ? button.getText() : value);
	}
	
	
// ---------- Implement InfoBusPropertyMap methods ----------

/**
 * This method can be used to retrieve the value associated with a
 * a particular property name.
 * 
 * @param key      The property name that identifies the data requested.
 * @return         An Object representing the data associated with the
 *                 specified key.
 */
	
	public Object get (Object key)	{
		// Lookup order: output property, "text", the wrapped value's own map, then the superclass.
		// Matching is case-insensitive for the first two. The wrapped map receives the original
		// key.
		if (key instanceof String) {
			String lowerKey = ((String)key).toLowerCase();
			
			// This provides a shortcut way to retrieve the output value
			if (lowerKey.equals(super.getOutputProperty())){				
				return(value);				
			}
			
			if (lowerKey.equals("text")) {
				return (button.getText ());
			}
			
			// A null from the wrapped map falls through to the superclass.
			if (this.value instanceof InfoBusPropertyMap) {
				Object value = ((InfoBusPropertyMap)this.value).get (key);
				if (value != null)
					return value;
			}
		}
		
		// here we've either received something other than a String
		// as a key, or no value could be found, so have superclass
		// handle the request
		return (super.get(key));
	}


	public String beanName () {
		// Requires the button to be set.
		return ("JfcButtonAdapater(" + button.getText () + ")");
	}

}
