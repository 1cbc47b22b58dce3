package weblogic.gui;

import java.awt.Component;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import weblogic.ui.impl.DialogFrame;
import weblogic.utils.I18nString;

/**
 * Edits the less common login settings: protocol, port, the object to look
 * up (when lookups of other objects are allowed) and whether lookups stay on
 * the host logged in to. OK stores them in the LoginParameters.
 */
public class AdvancedLoginDialog extends DialogFrame {

	private LoginParameters params;
	private JComboBox protocolBox = new JComboBox();
	private JTextField portField;
	private JTextField objectField;
	private JCheckBox restrictBox;

	public AdvancedLoginDialog(Frame parent, Component visParent, LoginParameters params) {
		super(parent, visParent, I18nString.create("AdvancedLogin", "Advanced login options"));
		this.params = params;
		String[][] protocols = params.getProtocols();
		for (int i = 0; i < protocols.length; i++) {
			protocolBox.addItem(protocols[i][1]);
			if (protocols[i][0].equals(params.getProtocol())) {
				protocolBox.setSelectedIndex(i);
			}
		}
		portField = new JTextField(String.valueOf(params.getPort()), 6);
		objectField = new JTextField(params.getObjectName(), 15);
		objectField.setEnabled(params.getAllowObjectLookup());
		restrictBox = new JCheckBox("Look up objects only on this host", params.isRestrictLookupHost());

		JPanel p = new JPanel(new GridBagLayout());
		GridBagConstraints gc = new GridBagConstraints();
		gc.insets = new Insets(4, 4, 4, 4);
		gc.anchor = GridBagConstraints.WEST;
		gc.gridy = 0;
		addRow(p, gc, "Protocol", protocolBox);
		addRow(p, gc, "Port", portField);
		addRow(p, gc, "Object", objectField);
		gc.gridx = 1;
		p.add(restrictBox, gc);
		gc.gridy++;
		JPanel buttons = new JPanel();
		buttons.add(button("OK"));
		buttons.add(button("Cancel"));
		gc.gridx = 0;
		gc.gridwidth = 2;
		gc.anchor = GridBagConstraints.CENTER;
		p.add(buttons, gc);
		getContentPane().add(p);
		pack();
	}

	private void addRow(JPanel p, GridBagConstraints gc, String label, Component c) {
		gc.gridx = 0;
		p.add(new JLabel(label), gc);
		gc.gridx = 1;
		p.add(c, gc);
		gc.gridy++;
	}

	private JButton button(String cmd) {
		JButton b = new JButton(cmd);
		b.setActionCommand(cmd);
		b.addActionListener(this);
		return b;
	}

	public void actionPerformed(ActionEvent e) {
		if (e != null && "OK".equals(e.getActionCommand())) {
			try {
				params.setPort(Integer.parseInt(portField.getText().trim()));
			} catch (NumberFormatException nfe) {
				// an unreadable port leaves the previous one
			}
			int i = protocolBox.getSelectedIndex();
			if (i >= 0) {
				params.setProtocol(params.getProtocols()[i][0]);
			}
			if (params.getAllowObjectLookup()) {
				params.setObjectName(objectField.getText());
			}
			params.setRestrictLookupHost(restrictBox.isSelected());
		}
		super.actionPerformed(e);
	}
}
