package weblogic.drp.admin;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import weblogic.drp.events.ProgressEvent;
import weblogic.drp.events.ProgressListener;
import weblogic.gui.StandardWizardPane;

/**
 * Wizard pane that publishes a package: the server is picked from the publish hosts, the
 * package is published to it, and the wizard confirms once that has succeeded.
 */
class ServerPanel extends StandardWizardPane implements ActionListener, ProgressListener
{
	private Frame parent;
	private PackageDescriptor pd;
	private ServerWizard wizard;
	private JList servers;
	private JButton publish = new JButton("Publish");
	private JLabel status = new JLabel(" ");

	public ServerPanel(Frame parent, PackageDescriptor pd, ServerWizard wizard)
	{
		setPaneName("Publish");
		this.parent = parent;
		this.pd = pd;
		this.wizard = wizard;
		servers = new JList(PublishProperties.getProperties().getHosts());
		servers.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				ServerPanel.this.wizard.setServer((HostItem)servers.getSelectedValue());
			}
		});
		publish.addActionListener(this);
		JPanel p = new JPanel(new BorderLayout(5, 5));
		p.add(new JScrollPane(servers), BorderLayout.CENTER);
		p.add(publish, BorderLayout.EAST);
		p.add(status, BorderLayout.SOUTH);
		setContent(p);
	}

	public void actionPerformed(ActionEvent ae)
	{
		HostItem hi = wizard.getServer();
		if (hi == null) {
			JOptionPane.showMessageDialog(parent, "Select a server first.");
			return;
		}
		publish.setEnabled(false);
		PublishSequence ps = new PublishSequence();
		ps.setPackageDescriptor(pd);
		ps.setHost(hi);
		ps.setProgressListener(this);
		new Thread(ps).start();
	}

	public void progressStarting(ProgressEvent ev)
	{
		status.setText(ev.getStatus());
	}

	public void progressChanged(ProgressEvent ev)
	{
		status.setText("[" + ev.getCurrent() + "/" + ev.getTotal() + "] " + ev.getStatus());
	}

	public void progressDone(ProgressEvent ev)
	{
		status.setText(ev.getStatus());
		publish.setEnabled(true);
		if (ev.getError() != null) {
			JOptionPane.showMessageDialog(parent, ev.getError().toString(), ev.getStatus(), JOptionPane.ERROR_MESSAGE);
		} else {
			wizard.confirm2();
		}
	}
}
