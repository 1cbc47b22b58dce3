/*
 * Lets the user list the packages a host's DRP servlet offers and install one of them as a desktop
 * program. Browse builds the servlet URL from the host and port fields and runs a PackageLoader on
 * its own thread. Load runs a DownLoader for the selected icon in the same way. Both jobs report
 * back through the ProgressListener methods, and progressDone tells them apart by comparing the
 * event source with the ploader and dloader fields, so each field is set before its thread starts.
 * getBusyNow locks the controls while a job runs, and componentsNormal unlocks them when it ends.
 */
package weblogic.drp.desktop;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.ScrollPane;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

import weblogic.drp.admin.PackageButton;
import weblogic.drp.common.DRPConstants;
import weblogic.drp.common.DownLoader;
import weblogic.drp.events.ProgressEvent;
import weblogic.drp.events.ProgressListener;
import weblogic.gui.ExceptionDialog;
import weblogic.osd.Implementation;
import weblogic.osd.Pakage;
import weblogic.osd.Parameters;
import weblogic.xml.om.Element;

class DownloadPanel 
    extends JPanel
    implements ActionListener, ProgressListener, MouseListener,
	       DRPConstants
{
    private JButton load, cancel, browse, clear;
    private TextField host, port;
    private Cursor    cursor;
    private JLabel       title, status, fname;
    private JProgressBar prog;
    private ScrollPane    scroll;
    private JPanel        scrollContents;
    private JTable        table;
    /**
     * Set by Browse and cleared once its results are shown; progressDone matches event sources
     * against it.
     */
    private PackageLoader ploader;
    /**
     * Set by Load and cleared in progressDone when the download finishes.
     */
    private DownLoader    dloader;
    /**
     * Reused between queries while it is large enough; only the first count entries of the latest
     * result are shown, so later slots may still hold icons from an earlier query.
     */
    private PackageIcon[] packages;
    /**
     * Icon last clicked; Load acts on it, and it stays set until another icon is clicked.
     */
    private PackageIcon   selected;
    /**
     * Package captured when Load starts, because the download-done branch builds the program from
     * it even if selected has changed meanwhile.
     */
    private Pakage        loading;
    private Desktop       desktop;
    private JPanel        infoPanel;
    /**
     * Value cells of the info panel, filled in by mouseClicked.
     */
    private JLabel        nameValue, versionValue, abstractValue;

    /**
     * Lays out one GridBagLayout column of rows: title, host and port, the button row, the package
     * info table, the scrolling icon area, then the status line, the current-file label and the
     * progress bar. Every row reuses the constraints object c, so each field that differs from the
     * previous row is set again before use.
     */
    public DownloadPanel(Desktop d) {
        super(new GridBagLayout());
	desktop = d;
	cursor = Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);
	setBackground(Color.lightGray);
        GridBagLayout    gbl = (GridBagLayout)getLayout();
        GridBagConstraints c = new GridBagConstraints();

        c.insets  = new Insets(5,5,5,5);
        c.anchor  = GridBagConstraints.CENTER;
        c.gridx   = 0;
        c.gridy   = 0;
        c.weightx = 1.0;
        c.fill    = GridBagConstraints.HORIZONTAL;
        title     = new JLabel("Download", JLabel.CENTER);
        title.setFont(new Font("SansSerif", Font.BOLD, 18));
	
	title.setOpaque(false);
        c.gridwidth= GridBagConstraints.REMAINDER; // end row
        gbl.setConstraints(title, c);
        add(title);
	
        c.gridx = 0;
        c.gridy ++;
        c.fill  = GridBagConstraints.NONE;
        c.weightx = 0.0;
	c.anchor = GridBagConstraints.EAST;
        c.gridwidth = 1;
        JLabel lab = new JLabel("Host");
        gbl.setConstraints(lab, c);
        add(lab);

        c.gridx ++;
        c.anchor  = GridBagConstraints.WEST;
        c.fill    = GridBagConstraints.HORIZONTAL;
        c.weightx = 1.0;
        host = new TextField("", 20);
	host.addActionListener(this);
        gbl.setConstraints(host, c);
        add(host);
	
        c.gridx ++;
	c.anchor = GridBagConstraints.EAST;
        c.fill  = GridBagConstraints.NONE;
        c.weightx = 0.0;
        lab = new JLabel("Port");
	lab.setOpaque(false);
        gbl.setConstraints(lab, c);
        add(lab);
	
        c.gridx ++;
        c.anchor  = GridBagConstraints.WEST;
        c.fill    = GridBagConstraints.NONE;
        c.weightx = 2.0;
        // The port field starts as 7001; Browse and Load both parse it as an int.
        port = new TextField("7001", 4);
        gbl.setConstraints(port, c);
        add(port);
	
        c.gridy ++;
        c.gridx = 0;
        c.fill  = GridBagConstraints.HORIZONTAL;
        c.gridwidth = GridBagConstraints.REMAINDER; // end row
        Component bc = constructButtonPanel();
        gbl.setConstraints(bc, c);
        add(bc);
	
        c.gridy ++;
        c.gridx = 0;
        c.fill  = GridBagConstraints.HORIZONTAL;
        c.gridwidth = GridBagConstraints.REMAINDER; // end row
	
	// construct a panel for the info about individual packages
	//
	infoPanel = new JPanel();
	Border b = LineBorder.createGrayLineBorder();
	infoPanel.setBackground(Color.white);
	GridBagLayout gb = new GridBagLayout();
	infoPanel.setLayout(gb);
	JLabel nameLabel = new JLabel("Name   "); 
	nameLabel.setBorder(b);
	JLabel versionLabel = new JLabel("Version   "); 
	versionLabel.setBorder(b);
	JLabel abstractLabel = new JLabel("Abstract   "); 
	abstractLabel.setBorder(b);
	nameValue = new JLabel(); 
	nameValue.setBorder(b);
	versionValue = new JLabel(); 
	versionValue.setBorder(b);
	abstractValue = new JLabel(); 
	abstractValue.setBorder(b);
	GridBagConstraints gbc1 = new GridBagConstraints();
	gbc1.fill = GridBagConstraints.BOTH;
	// gbc1 stops each label one cell short of the row end and gbc2 ends the row, so the infoPanel
	// adds below come in label/value pairs, one pair per row.
	gbc1.gridwidth = GridBagConstraints.RELATIVE; 
	GridBagConstraints gbc2 = new GridBagConstraints();
	gbc2.fill = GridBagConstraints.BOTH;
	gbc2.gridwidth = GridBagConstraints.REMAINDER; 
	gbc2.weightx = 1.0;
	infoPanel.add(nameLabel, gbc1);
	infoPanel.add(nameValue, gbc2);
	infoPanel.add(versionLabel, gbc1);
	infoPanel.add(versionValue, gbc2);
	infoPanel.add(abstractLabel, gbc1);
	infoPanel.add(abstractValue, gbc2);
	gbl.setConstraints(infoPanel,c);
	add(infoPanel);

	// construct a scrollpane to hold the icons for the packages on the 
	// remote host
	//
        c.gridx = 0;
        c.gridy ++;
        c.gridwidth = GridBagConstraints.REMAINDER; // end row
        c.fill  = GridBagConstraints.BOTH;
        // An AWT ScrollPane holds a single child, so the icons go into scrollContents rather than
        // into the pane itself.
        scroll = new ScrollPane(ScrollPane.SCROLLBARS_AS_NEEDED);
        gbl.setConstraints(scroll, c);
        add(scroll);
	scrollContents = new JPanel();
	scroll.add(scrollContents);
	
	// status widgets

        c.gridx = 0;
        c.gridy ++;
        c.gridwidth = GridBagConstraints.REMAINDER; // end row
        c.fill  = GridBagConstraints.HORIZONTAL;
	c.anchor  = GridBagConstraints.WEST;

        status = new JLabel("Status");
	status.setFont(new Font("SansSerif", Font.BOLD, 12));
        gbl.setConstraints(status, c);
	add(status);

        c.gridx = 0;
        c.gridy ++;
        c.gridwidth = GridBagConstraints.REMAINDER; // end row
        c.fill  = GridBagConstraints.HORIZONTAL;
	c.anchor  = GridBagConstraints.WEST;

        fname = new JLabel("Idle");
        gbl.setConstraints(fname, c);
	add(fname);

        c.gridx = 0;
        c.gridy ++;
        c.gridwidth = GridBagConstraints.REMAINDER; // end row
        c.fill  = GridBagConstraints.HORIZONTAL;
	c.anchor  = GridBagConstraints.WEST;

        prog = new JProgressBar();
        gbl.setConstraints(prog, c);
	add(prog);
    }
    /**
     * Empties both fields and the icon area; the packages array, the selection and the info cells
     * keep their values.
     */
    public void clearAll() {
	host.setText("");
	port.setText("");
	scrollContents.removeAll();
    }

    /**
     * Builds the Browse, Cancel, Clear and Load row; Cancel and Load start disabled, and Load
     * becomes usable once componentsNormal runs after a job.
     */
    private Component constructButtonPanel() {
		
        JPanel bc   = new JPanel();
        GridBagLayout gbl=  new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints();
	
        bc.setLayout(gbl);

        c.gridy = 0;
        c.gridx = 0;
        c.insets  = new Insets(5,5,5,5);
        c.anchor  = GridBagConstraints.CENTER;
        c.gridwidth = 1;
	
	browse = new JButton("Browse");
	browse.addActionListener(this);
	browse.setOpaque(false);
	gbl.setConstraints(browse, c);
	bc.add(browse);
	
        c.gridx ++;
	cancel =  new JButton("Cancel");
	cancel.addActionListener(this);
	cancel.setOpaque(false);
	gbl.setConstraints(cancel, c);
	cancel.setEnabled(false);
	bc.add(cancel);	

        c.gridx ++;
	clear =  new JButton("Clear");
	clear.addActionListener(this);
	clear.setOpaque(false);
	gbl.setConstraints(clear, c);
	bc.add(clear);

        c.gridx ++;
	load =  new JButton("Load");
	load.addActionListener(this);
	load.setOpaque(false);
	load.setEnabled(false);
	gbl.setConstraints(load, c);
	bc.add(load);

	return bc;
    }
    /**
     * Applies the constraints, registers this panel as listener and adds the button to this panel,
     * not to the button row.
     */
    void addButton(JButton b, GridBagLayout g, GridBagConstraints c) {
	g.setConstraints(b, c);
	b.addActionListener(this);
	b.setOpaque(false);
	add(b);
    }
    /**
     * Switches to a wait cursor and disables every input except Cancel, which keeps the default
     * cursor; componentsNormal reverses each step.
     */
    void  getBusyNow() {
			
	cursor = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);
	setCursor(cursor);			// set wait cursor for panel
	load.setCursor(cursor);
	clear.setCursor(cursor);
	browse.setCursor(cursor);
	host.setCursor(cursor);
	port.setCursor(cursor);
	load.setEnabled(false);
	clear.setEnabled(false);
	browse.setEnabled(false);
	host.setEnabled(false);
	port.setEnabled(false);
	cancel.setEnabled(true);
	cancel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }
    /**
     * progressDone calls this on success and failure alike, so the controls come back however a
     * job ends. Load is enabled even with nothing selected, and downLoadSelectedItem then returns
     * early.
     */
    void componentsNormal() {
	cursor = Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);
	setCursor(cursor);
	load.setCursor(cursor);
	clear.setCursor(cursor);
	browse.setCursor(cursor);
	host.setCursor(cursor);
	port.setCursor(cursor);
	load.setEnabled(true);
	clear.setEnabled(true);
	browse.setEnabled(true);
	host.setEnabled(true);
	port.setEnabled(true);
	cancel.setEnabled(false);
    }
		
    /**
     * Dispatches on the event source to Clear, Load or Browse; any other source falls through with
     * no effect.
     */
    public void actionPerformed(ActionEvent e) {
		
	Object o = e.getSource();
	
	if (o == clear) {
	    clearAll();
	    return;
	}
	else if (o == load) {
	    downLoadSelectedItem();
	    return;
	}
	else if (o==browse) {
	    try {
		String sHost = host.getText();
		// An empty host or port stops here with a dialog, before any URL is built.
		if (sHost == null || sHost.length() == 0) {
		    JOptionPane.showMessageDialog(Desktop.getFrame(), 
						  "Please fill in the HOST field", 
						  "incomplete data", 
						  JOptionPane.ERROR_MESSAGE);
		    return;
		}
		String sPort = port.getText();
		if (sPort == null || sPort.length() == 0) {
		    JOptionPane.showMessageDialog(Desktop.getFrame(), 
						  "Please fill in the PORT field", 
						  "incomplete data", 
						  JOptionPane.ERROR_MESSAGE);
		    return;
		}
		URL packageURL = new URL("http", host.getText(),
					 Integer.parseInt(sPort),
					 new StringBuffer()
					 .append('/')
					 .append(DRP_SERVLET)
					 .toString());
		// ploader is assigned before the thread starts so progressDone can recognise this loader's
		// events by their source.
		ploader = new PackageLoader(packageURL, this);
		status.setText("Status: querying "+packageURL.getHost());
		getBusyNow();
		Thread t = new Thread(ploader, "PackageLoader");
		t.start();
	    }
	    catch (Exception ee) {
		ExceptionDialog d = new ExceptionDialog(Desktop.getFrame(), 
							"Error querying",
							ee);
		d.show();
	    }
	}
	
    }
	
    /**
     * The maximum is at least 1, so a total of 0 still gives the bar a non-empty range.
     */
    public void progressStarting(ProgressEvent pe) {
    	fname.setText(pe.getStatus());
	fname.repaint();
	prog.setValue(0);
	prog.setMinimum(0);
	prog.setMaximum(Math.max(pe.getTotal(),1));
    }
	
    public void progressChanged(ProgressEvent pe) {
	fname.setText(pe.getStatus());
	prog.setMaximum(Math.max(pe.getTotal(),1));
	prog.setValue(pe.getCurrent());
    }
	
    /**
     * Restores the controls first, then handles the event. An error shows a dialog and stops;
     * otherwise the source decides whether a package list or a finished download is processed.
     */
    public void progressDone(ProgressEvent pe) {
	fname.setText("done.");
	status.setText(pe.getStatus());
	prog.setValue(0);
	componentsNormal();
	Throwable error = pe.getError();
	if (error!= null) {
	    ExceptionDialog d = new ExceptionDialog(Desktop.getFrame(),
						    "Error querying",
						    error);
	    d.show();
	    return;
	}
	else if (pe.getSource() == ploader) {
	    System.err.println("ploader done");
	    Vector v = ploader.getPackages();
	    ploader = null; 
	    int count = v.size();
	    if (packages == null || packages.length < v.size()) {
		packages = new PackageIcon[v.size()];
	    }
	    // the loader makes the publishing tool's PackageButtons; this panel shows them as icons
	    try {
		for (int j = 0; j < count; j++) {
		    PackageButton b = (PackageButton) v.elementAt(j);
		    packages[j] = new PackageIcon(b.getPackage(), b.getBase());
		}
	    } catch (MalformedURLException e) {
		new ExceptionDialog(Desktop.getFrame(), "Error querying", e).show();
		return;
	    }
				
	    scrollContents.removeAll(); // clear out old buttons
	    // Rows are count divided by 4, rounded up: 10 packages give 2 full rows plus 1 for the
	    // remainder, a 3 by 4 grid.
	    int rows = count/4;			// have 4 buttons per row
	    if (count % 4 != 0) rows++;	// need to round up
	    scrollContents.setLayout(new GridLayout(rows, 4)); 
	    for(int j = 0; j < count; j++) {
		PackageIcon pb = packages[j];
		// Each new icon reports its clicks to mouseClicked, which drives selection and the info
		// table.
		pb.addMouseListener(this);
		scrollContents.add(pb);
	    }
	    scrollContents.doLayout(); 
	    scrollContents.repaint();  
	    scroll.list(System.out);
	    return;
	}
	else if (pe.getSource() == dloader) {
	    System.err.println("dloader done");
	    // Clearing dloader keeps any later event from this downloader out of this branch.
	    dloader = null;
	    Pakage pack = loading;
	    Program p = new ApplicationProgram();
	    p.setName(pack.getTitle());
	    String thumbnail = pack.getThumbnail();
	    if (thumbnail != null) {
		p.setIconName(thumbnail);
	    }
	    // The package directory is the URL-encoded package name under the DRP root, the same
	    // directory downLoadSelectedItem hands to the DownLoader.
	    File f = new File(Desktop.getDrpRoot(), 
			      URLEncoder.encode(pack.getPackageName()));
	    Vector impls = pack.getImplementations();
	    // Only the first implementation is used; a package with none is downloaded, but no program
	    // is added to the desktop.
	    if (impls.size() > 0) {
		Implementation impl = (Implementation)impls.firstElement();

		// turn the ':'-separated CLASSPATH entries into local paths below the package directory
		StringBuffer      lcp = new StringBuffer();
		String            cp = impl.getClasspath();
		if (cp != null) {
		    StringTokenizer st = new StringTokenizer(cp, ":", false);
		    while (st.hasMoreTokens()) {
			String jar = st.nextToken();
			jar = jar.replace('/',File.separatorChar);
			File entry = new File(f, jar);
			// Entries whose canonical path falls outside the package directory, such as
			// '../x.jar', are dropped, so the classpath names only files inside it.
			if (!isWithin(f, entry)) {
			    continue;
			}
			// Separators go only between kept entries: 'lib/a.jar:b.jar' yields the absolute paths
			// of dir/lib/a.jar and dir/b.jar joined by the platform path separator.
			if (lcp.length() > 0) {
			    lcp.append(File.pathSeparatorChar);
			}
			lcp.append(entry.getAbsolutePath());
		    }
		} else {
		    // With no CLASSPATH, the package directory alone becomes the classpath.
		    lcp.append(f.getAbsolutePath());
		}
		System.err.println("download: classpath="+lcp.toString());
		p.setClasspath(lcp.toString());

		p.setClassName(impl.getMainClass());

		// collect the VALUE attribute of every parameter element
		Enumeration params = ((Parameters)pack.getParameters()).parameters();
		Vector values = new Vector();
		while (params.hasMoreElements()) {
		    values.addElement(((Element)params.nextElement()).getAttribute("VALUE"));
		}
		String[] args = new String[values.size()];
		values.copyInto(args);
		// The args array is wrapped as the single element of the parameter array, so all values
		// travel as one String[] argument; with no parameters it is an empty array.
		p.setParameters(new Object[] {args});
				
		desktop.addProgram(p, new Point(150,150));
	    }
	}
    }
		
    /**
     * Compares canonical paths so that '..' segments are resolved before the test. Appending the
     * separator keeps out a sibling that shares a prefix: with base /r/pkg, /r/pkg2/a.jar fails
     * while /r/pkg/a.jar passes. If either path cannot be resolved, the file counts as outside.
     */
    private static boolean isWithin(File dir, File file) {
	try {
	    String base = dir.getCanonicalPath();
	    String path = file.getCanonicalPath();
	    return path.equals(base) || path.startsWith(base + File.separator);
	} catch (IOException ioe) {
	    return false;
	}
    }

    /**
     * Returns at once without a selection. The port is parsed before any state changes, so a bad
     * port leaves the panel idle. loading and dloader are then set before the thread starts,
     * because progressDone relies on both.
     */
    private void downLoadSelectedItem() {
	if (selected == null) return;
	// The encoded name serves both as the local directory name and as the package name passed to
	// the DownLoader.
	String name  = URLEncoder.encode(selected.getPackage().getPackageName());
	File   destD = new File(Desktop.getDrpRoot(), name);
	int    portNum;
	try {
	    portNum = Integer.parseInt(port.getText());
	} catch (NumberFormatException nfe) {
	    JOptionPane.showMessageDialog(Desktop.getFrame(), 
					  "Please fill in the PORT field", 
					  "incomplete data", 
					  JOptionPane.ERROR_MESSAGE);
	    return;
	}
	loading = selected.getPackage();
	getBusyNow();
	dloader = new DownLoader(destD, host.getText(), name, 
				 portNum, this);
	Thread t = new Thread(dloader, "Downloader");
	t.start();
    }

    /**
     * The yellow outline marks the selected icon, and the empty border removes it.
     */
    static final Border hilitBorder  = new LineBorder(Color.yellow);
    static final Border normalBorder = new EmptyBorder(0,0,0,0);

    /**
     * The old highlight is cleared before the source is checked, so a click from something other
     * than an icon removes the outline while selected still points at the old icon. A click on an
     * icon fills the info cells from its package and makes that icon the selection.
     */
    public void mouseClicked(MouseEvent me) {
	Object o = me.getSource();
	
	if (selected != null) {
	    selected.setBorder(normalBorder);
	    selected.repaint();
	}

        if (!(o instanceof PackageIcon)) return;
	PackageIcon b = (PackageIcon)o;
	Pakage pack = b.getPackage();
	nameValue.setText(pack.getPackageName());
	versionValue.setText(pack.getVersionString());
	abstractValue.setText(pack.getAbstract());
	infoPanel.invalidate();
	
	selected = b;
	selected.setBorder(hilitBorder);
	selected.repaint();
	doLayout();
    }
    public void mousePressed(MouseEvent me) {
    }
    public void mouseReleased(MouseEvent me) {
    }
    public void mouseEntered(MouseEvent me) {
    }
    public void mouseExited(MouseEvent me) {
    }

}
