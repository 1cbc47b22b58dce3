package weblogic.drp.admin;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.Enumeration;

import javax.swing.DefaultListModel;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

import weblogic.drp.common.ProgressTaskSequence;
import weblogic.drp.events.ProgressEvent;
import weblogic.drp.events.ProgressListener;

/**
 * The publisher's window: the ZAC package files opened (kept in the publish properties), the
 * servers and the packages they hold, and the properties of what is selected. A package file is
 * published to, or reverted from, the server selected.
 */
public class PublishFrame extends JFrame
    implements ActionListener, ProgressListener
{
	private boolean verbose;
	private PublishProperties pp = PublishProperties.getProperties();
	private DefaultListModel files = new DefaultListModel();
	private JList fileList = new JList(files);
	private PackageTreeModel serverModel = new PackageTreeModel(pp.getHosts());
	private PackageTree serverTree = new PackageTree(serverModel);
	private ZACPropertySheet sheet = new ZACPropertySheet();
	private JLabel status = new JLabel(" ");
	private JMenuItem open, close, publish, revert, hosts, exit;

	public PublishFrame(boolean verbose)
	{
		super("ZAC Publisher");
		this.verbose = verbose;

		for (Enumeration e = pp.getPackageFiles(); e.hasMoreElements(); )
			files.addElement(e.nextElement());

		fileList.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				if (!e.getValueIsAdjusting() && fileList.getSelectedValue() != null)
					sheet.setLocalPackage(getSelectedPackage());
			}
		});
		serverTree.addTreeSelectionListener(new TreeSelectionListener() {
			public void valueChanged(TreeSelectionEvent e) {
				Object node = serverTree.getLastSelectedPathComponent();
				if (node instanceof PackageTreeNode)
					sheet.setValue(((PackageTreeNode)node).isPackage()
						? (Object)((PackageTreeNode)node).getPackage()
						: ((PackageTreeNode)node).getServer());
			}
		});

		JMenuBar mb = new JMenuBar();
		JMenu m = new JMenu("File");
		m.add(open = new JMenuItem("Open ZAC file..."));
		m.add(close = new JMenuItem("Close ZAC file"));
		m.add(exit = new JMenuItem("Exit"));
		mb.add(m);
		m = new JMenu("Publish");
		m.add(publish = new JMenuItem("Publish to selected server"));
		m.add(revert = new JMenuItem("Revert from selected server"));
		m.add(hosts = new JMenuItem("Servers..."));
		mb.add(m);
		setJMenuBar(mb);
		JMenuItem[] items = {open, close, exit, publish, revert, hosts};
		for (int i = 0; i < items.length; i++)
			items[i].addActionListener(this);

		JSplitPane left = new JSplitPane(JSplitPane.VERTICAL_SPLIT,
			new JScrollPane(fileList), new JScrollPane(serverTree));
		getContentPane().add(new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, left, sheet), BorderLayout.CENTER);
		getContentPane().add(status, BorderLayout.SOUTH);
		setBounds(pp.getX(), pp.getY(), pp.getWidth(), pp.getHeight());

		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				exit();
			}
		});
	}

	/** The package file selected, loaded; null if none is or it cannot be read. */
	private PackageDescriptor getSelectedPackage()
	{
		String path = (String)fileList.getSelectedValue();
		if (path == null) return null;
		PackageDescriptor pd = new PackageDescriptor();
		try {
			pd.loadFile(path);
			return pd;
		} catch (Exception e) {
			status.setText("Cannot read " + path + ": " + e);
			return null;
		}
	}

	/** The server of the node selected in the server tree, or null. */
	private HostItem getSelectedServer()
	{
		Object node = serverTree.getLastSelectedPathComponent();
		return node instanceof PackageTreeNode ? ((PackageTreeNode)node).getServer() : null;
	}

	public void actionPerformed(ActionEvent ae)
	{
		Object o = ae.getSource();
		if (o == open) {
			JFileChooser fc = new JFileChooser();
			if (fc.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
				String path = fc.getSelectedFile().getAbsolutePath();
				pp.addPackageFile(path);
				if (!files.contains(path)) files.addElement(path);
			}
		} else if (o == close) {
			String path = (String)fileList.getSelectedValue();
			if (path != null) {
				pp.removePackageFile(path);
				files.removeElement(path);
				sheet.setView(0);
			}
		} else if (o == hosts) {
			new HostsDialog(this, pp).run();
			serverModel = new PackageTreeModel(pp.getHosts());
			serverTree.setModel(serverModel);
			serverModel.setErrorHandler(serverTree);
		} else if (o == exit) {
			exit();
		} else {
			PackageDescriptor pd = getSelectedPackage();
			HostItem hi = getSelectedServer();
			if (pd == null || hi == null) {
				JOptionPane.showMessageDialog(this, "Select a ZAC file and a server first.");
				return;
			}
			ProgressTaskSequence seq;
			if (o == publish) {
				PublishSequence ps = new PublishSequence();
				ps.setPackageDescriptor(pd);
				ps.setHost(hi);
				seq = ps;
			} else {
				RevertSequence rs = new RevertSequence();
				rs.setPackageDescriptor(pd);
				rs.setHost(hi);
				seq = rs;
			}
			ProgressListener pl = this;
			if (verbose) {
				try {
					pl = new VerboseProgressListener(new URL("http", hi.getHost(), hi.getPort(), "/"));
				} catch (java.net.MalformedURLException e) {
				}
			}
			seq.setProgressListener(pl);
			new Thread(seq).start();
		}
	}

	private void exit()
	{
		pp.setX(getX());
		pp.setY(getY());
		pp.setWidth(getWidth());
		pp.setHeight(getHeight());
		pp.savePropertiesSafe();
		dispose();
		System.exit(0);
	}

	// Progress of a publish or revert, in the status line.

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
		if (ev.getError() != null)
			JOptionPane.showMessageDialog(this, ev.getError().toString(), ev.getStatus(), JOptionPane.ERROR_MESSAGE);
	}
}
