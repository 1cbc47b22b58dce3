/*
 * A wizard pane that puts a "System properties" label beside a scrollable text area. The area is
 * bound to the package's system properties through a SysPropField subfield, which reads and writes
 * it.
 */
package weblogic.drp.admin;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import weblogic.gui.StandardWizardPane;

class SystemPropsPane extends StandardWizardPane {
	
	private PackageDescriptor pd;
	
	public SystemPropsPane(PackageDescriptor p) {
		setPaneName("SystemProperties");
		pd = p;
		JPanel content = new JPanel(new GridBagLayout());

		GridBagConstraints c = new GridBagConstraints();
		c.anchor = GridBagConstraints.CENTER;
		// Each component is the last in its column.
		c.gridheight = GridBagConstraints.REMAINDER;
		c.weighty = 1;
		c.fill = GridBagConstraints.NONE;
		c.gridx = 0; c.gridy = 0; c.gridwidth = 1;
		c.insets = new Insets(5, 5, 5, 5);
		JComponent comp = new JLabel("System properties");
		comp.setOpaque(false);
		content.add(comp, c);
		// The area takes the next column, spans three columns and stretches both ways to absorb
		// extra space. The label keeps its natural size with five-pixel padding.
		c.gridx++;
		c.weighty = 1.0;
		c.weightx = 1.0;
		c.fill = GridBagConstraints.BOTH;
		c.gridwidth = 3;
		c.insets = new Insets(0, 0, 0, 0);
 		JTextArea area = new JTextArea("", 3, 20);
 		content.add(new JScrollPane(area, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED), c);
		setContent(content);
		addSubfield(new SysPropField(pd, area, "SystemProperties"));
	}
    
}
