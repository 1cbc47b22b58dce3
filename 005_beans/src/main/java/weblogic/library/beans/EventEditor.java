/*
 * Custom property editor for event name properties. Its panel shows the event names registered so
 * far in a list, above a text field that holds the value. Choosing a list entry copies it into the
 * text field. Each read of the value records the text field contents back into EventNameRegistry,
 * so names typed here become choices later.
 */
package weblogic.library.beans;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.ItemSelectable;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyEditorSupport;
import java.util.Enumeration;

public class EventEditor extends PropertyEditorSupport
	implements ItemListener
	{
	public EventEditor()
		{
		GridBagLayout       gridbag = new GridBagLayout();
		GridBagConstraints  gbc = new GridBagConstraints();

		// panel is already built here because field initializers run before the constructor body.
		panel.setLayout(gridbag);

		List listbox = new List(5);
		listbox.setMultipleMode (false);

		// The list is filled once, so names registered after construction do not appear in this
		// instance.
		Enumeration      ev = EventNameRegistry.eventNames();
		while (ev.hasMoreElements() ) {
			listbox.add (ev.nextElement().toString() );
			}

		textfield = new TextField(25);

		listbox.addItemListener (this);

		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;

		gbc.gridy = 0;
		gbc.gridx = 0;

		gbc.anchor = GridBagConstraints.NORTH;
		gbc.gridwidth = 1;
		gbc.insets = new Insets (3, 3, 0, 3);
		Label	lab = new Label("WebLogic Bean Events:");
		gridbag.setConstraints (lab, gbc);
		panel.add (lab);

		gbc.gridy++;
		gbc.insets = new Insets (3, 3, 3, 3);
		gridbag.setConstraints (listbox, gbc);
		panel.add (listbox);

		gbc.gridy++;
		gbc.insets = new Insets (3, 3, 0, 3);
		lab = new Label("WebLogic Bean Event:");
		gridbag.setConstraints (lab, gbc);
		panel.add (lab);

		gbc.gridy++;
		gbc.insets = new Insets (3, 3, 6, 3);
		gridbag.setConstraints (textfield, gbc);
		panel.add (textfield);
		}

	private Panel panel = new Panel();
	private TextField textfield;

	private static final boolean debug = false;

	/**
	 * Writes only the text field and fires no event; itemStateChanged fires its own.
	 */
	public void setValue (Object value)
		{
		textfield.setText( (value == null) ? "" : value.toString() );
		}

	public Object getValue()
		{
		String value = textfield.getText();
		EventNameRegistry.recordEventName(value);
		return value;
		}

	public String getAsText()
		{
		String value = textfield.getText();
		EventNameRegistry.recordEventName(value);
		return value;
		}

	public void setAsText (String value)
		{
		textfield.setText (value);
		}

	/**
	 * For the text orders.new this returns "orders.new" in quotes and records orders in the
	 * registry.
	 */
	public String getJavaInitializationString()
		{
		String value = textfield.getText();
		EventNameRegistry.recordEventName (value);
		return "\"" + value + "\"";
		}

	public boolean supportsCustomEditor() { return true; }

	public Component getCustomEditor() { return panel; }

	public void itemStateChanged(ItemEvent evt) {
		ItemSelectable is = evt.getItemSelectable();
		Object[] selected = is.getSelectedObjects();
		if ((selected == null) || (selected.length == 0)) {
			setValue("");
			} else {
			setValue (selected[0].toString());
			}
		firePropertyChange();
		}
	}
