/*
 * Builds a Swing panel where the user picks a host, loads that host's packages and selects one of
 * them. Browse starts a PackageLoader on its own thread, with this panel as its progress listener
 * and error handler. progressDone then puts the loader's PackageButtons into a grid four across
 * and makes this panel their action listener. A click on a button goes through actionPerformed to
 * setSelectedItem, which fills the info table, highlights the button and builds the download URL.
 * When the panel sits in a dialog, Choose and Cancel hide and dispose that dialog, and callers
 * then read getPackage, getURL, getHostItem and wasCancelled.
 */
package weblogic.drp.admin;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.ScrollPane;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.net.InetAddress;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;

import weblogic.drp.common.DRPConstants;
import weblogic.drp.desktop.PackageLoader;
import weblogic.drp.events.ErrorHandler;
import weblogic.drp.events.ProgressEvent;
import weblogic.drp.events.ProgressListener;
import weblogic.gui.AWTUtils;
import weblogic.gui.ExceptionDialog;
import weblogic.net.http.HttpUnauthorizedException;
import weblogic.osd.Implementation;
import weblogic.osd.Pakage;

/**
 * A panel for choosing packages which are on remote hosts
 */
public class BrowsePanel extends JPanel
		implements ActionListener, ProgressListener,ErrorHandler,DRPConstants 
{
	
	private JButton choose,cancel,browse,clear,editHosts,list;
	private JComboBox host;
    private Cursor cursor;
	private JLabel title,status;
	private ScrollPane scroll;
	private JPanel scrollContents;
	private JTable table;

	/**
	 * Set by browseHook and cleared in progressDone once its packages are read; progressDone only
	 * lays out results from an event whose source is this loader.
	 */
	private PackageLoader ploader;
	/**
	 * Reused across loads and reallocated only when a load returns more buttons than it holds.
	 */
	private PackageButton[] packages;
	
	private PackageButton selected;		// the currently selected button, if any
	
	private JPanel infoPanel;
	private JLabel nameValue,versionValue,abstractValue,diskValue;
	
	private PublishProperties pp;		// loaded here


	/**
	 * Rebuilt by setSelectedItem on each selection and set to null by Clear.
	 */
	private String url;					// saved input as URL for user

	private JDialog dialog;				// a dialog to close when we're done
										// if we've been constructed as a dialog
	private Frame frame;				// the parent frame
	
	/**
	 * Set by browseHook and used by setSelectedItem as the host part of url.
	 */
	private HostItem hi;				// description of remote machine

    
	static String localhostname;
	
	static {
		// Resolved once when the class loads; if the lookup throws, the literal "localhost" is
		// used instead.
		try {
			localhostname = InetAddress.getLocalHost().getHostName();
		} catch (Exception ee) {
			localhostname = "localhost";
		}
	}
	
 	/**
 	 * Shows the panel on its own in a frame; with no dialog, Choose closes nothing and Cancel only
 	 * sets wasCancelled.
 	 */
 	public static void main(String args[]) {
 		
		AWTUtils.initLookAndFeel();
		JFrame f = new JFrame();
		f.getContentPane().add(new BrowsePanel(f),"Center");
		f.pack();
		f.setVisible(true);
	}
	
	/**
	* When we have a JDialog around us
	*/
	public BrowsePanel(Frame f,JDialog d) {
		// Chains through the frame constructor, so frame is set before dialog.
		this(f);
		this.dialog = d;
	}
	
	public BrowsePanel(Frame f) {
		this();
		this.frame = f;
	}
	
	/**
	 * Lays out six rows, reusing one GridBagConstraints that is changed for each row: title, host
	 * selector with Edit hosts, button row, info table, scrolling package area and status line. pp
	 * must be loaded before initHostList runs, because that method reads the hosts from it.
	 */
	public BrowsePanel() {
		super(new GridBagLayout());
		
		pp = PublishProperties.getProperties();
		
		cursor = Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);
        setBackground(Color.lightGray);
		GridBagLayout gb = (GridBagLayout)getLayout();
		GridBagConstraints gbc = new GridBagConstraints();
 		
 		gbc.insets = new Insets(5,5,5,5);
 		gbc.anchor = GridBagConstraints.CENTER;
 		gbc.gridx = gbc.gridy = 0;
 		gbc.weightx = 1.;
 		gbc.fill = GridBagConstraints.HORIZONTAL;
 		title = new JLabel("Package browser",SwingConstants.CENTER);
 		title.setFont(new Font("SansSerif",Font.BOLD,18));
 		title.setOpaque(false);
 		// REMAINDER makes the title span every column.
 		gbc.gridwidth = GridBagConstraints.REMAINDER;
 		gb.setConstraints(title,gbc);
 		add(title);
 		
 		gbc.gridx = 0;
        gbc.gridy ++;
 		gbc.fill = GridBagConstraints.NONE; 
 		gbc.weightx = 0.;
        gbc.anchor = GridBagConstraints.EAST;
 		gbc.gridwidth = 1;
 		JLabel l = new JLabel("Host");
 		gb.setConstraints(l,gbc);
 		add(l);
 		
 		gbc.gridx += 1;
 		gbc.anchor = GridBagConstraints.WEST;
 		gbc.fill = GridBagConstraints.HORIZONTAL;
 		gbc.weightx = 1.;
 		host = new JComboBox();
 		initHostList();
 		gb.setConstraints(host,gbc);
 		add(host);
 		
 		gbc.gridx += 1;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.NONE;
 		// The larger weight pulls spare width toward this column, and fill NONE keeps the button
 		// at its preferred size at the left of its cell.
 		gbc.weightx = 2.;
 		editHosts = new JButton("Edit hosts");
 		editHosts.addActionListener(this);
 		add(editHosts,gbc);
        
		gbc.gridy += 1;
 		gbc.gridx = 0;
 		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
 		Component c = constructButtonPanel();
 		gb.setConstraints(c,gbc);
 		add(c);
 		
		gbc.gridy += 1;
 		gbc.gridx = 0;
 		gbc.fill = GridBagConstraints.HORIZONTAL;
 		gbc.gridwidth = GridBagConstraints.REMAINDER;
 		infoPanel = new JPanel();
 		Border border = LineBorder.createGrayLineBorder();
 		infoPanel.setBackground(Color.white);
 		
 		GridBagLayout ingb = new GridBagLayout();
 		infoPanel.setLayout(ingb);
 		
 		JLabel nameLabel = new JLabel("Name   ");
		nameLabel.setBorder(border);
		JLabel versionLabel = new JLabel("Version   ");
		versionLabel.setBorder(border);
		JLabel abstractLabel = new JLabel("Abstract   ");
		abstractLabel.setBorder(border);
		JLabel diskLabel = new JLabel("Disk size   ");
		diskLabel.setBorder(border);

		nameValue = new JLabel();
		nameValue.setBorder(border);
		versionValue = new JLabel();
		versionValue.setBorder(border);
		abstractValue = new JLabel();
		abstractValue.setBorder(border);
		diskValue = new JLabel();
		diskValue.setBorder(border);
		
		GridBagConstraints ingbc = new GridBagConstraints();
		ingbc.fill = GridBagConstraints.BOTH;
		// RELATIVE puts each label next to last in its row and REMAINDER on ingbc2 ends the row,
		// so label and value pairs form two columns and only the value column stretches.
		ingbc.gridwidth = GridBagConstraints.RELATIVE;
			
		GridBagConstraints ingbc2 = new GridBagConstraints();
		ingbc2.fill = GridBagConstraints.BOTH;
		ingbc2.gridwidth = GridBagConstraints.REMAINDER;
		ingbc2.weightx = 1.;
		
		infoPanel.add(nameLabel,ingbc);
		infoPanel.add(nameValue,ingbc2);
		infoPanel.add(versionLabel,ingbc);
		infoPanel.add(versionValue,ingbc2);
		infoPanel.add(abstractLabel,ingbc);
		infoPanel.add(abstractValue,ingbc2);
		infoPanel.add(diskLabel,ingbc);
		infoPanel.add(diskValue,ingbc2);
		gb.setConstraints(infoPanel,gbc);
		add(infoPanel);
 		
 			
		
 		gbc.gridx = 0;
 		gbc.gridy += 1;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.fill = GridBagConstraints.BOTH;
		// Only the scroll row has vertical weight, so it takes all extra height when the panel
		// grows.
		gbc.weighty = 1.;
		scrollContents = new JPanel();
		scrollContents.setMinimumSize(new Dimension(500,200));
		scroll = new ScrollPane(ScrollPane.SCROLLBARS_AS_NEEDED);
		scroll.add(scrollContents);
		

        add(scroll,gbc);
        
 	    gbc.gridx = 0;
 	    // The weight is reset so the status line keeps its preferred height.
 	    gbc.weighty = 0.;
 	    gbc.gridy += 1;
 		gbc.gridwidth = GridBagConstraints.REMAINDER;
 		gbc.fill = GridBagConstraints.HORIZONTAL;
 		gbc.anchor = GridBagConstraints.WEST;
 		status = new JLabel("0 packages loaded.");
 		status.setFont(new Font("SansSerif",Font.BOLD,12));
 		gb.setConstraints(status,gbc);
 		add(status);
	}
	
	/**
	 * Rebuilds the combo box from pp's hosts, removing earlier entries first, then selects the
	 * first host. It is called by the constructor and again on the event thread after the hosts
	 * dialog returns.
	 */
	protected void initHostList() {
 		if (host.getItemCount() != 0)
 			host.removeAllItems();
   		host.setEditable(false);
 		Enumeration e = pp.getHosts().elements();
    	while (e.hasMoreElements())
   			host.addItem(e.nextElement());
   		
   		// select first one
   		host.setSelectedIndex(0);
   		
	}
	
	
	public void clearAll() {
		host.setSelectedIndex(0);
		scrollContents.removeAll();
		status.setText("0 packages loaded.");
		choose.setEnabled(false);
		scrollContents.repaint();
		// sync flushes the pending repaint to the display at once.
		Toolkit.getDefaultToolkit().sync();
	}
	
	// border of a button that is not selected
	static Border normalBorder;
	
	private Component constructButtonPanel() {
		Container p = new JPanel();
		GridBagLayout gb = new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints();
		
		p.setLayout(gb);
		
		gbc.gridy = 0;
 		gbc.gridx = 0;
 		gbc.insets = new Insets(5,5,5,5);
 		gbc.anchor = GridBagConstraints.CENTER;
 		gbc.gridwidth = 1;
		
		browse = new JButton("Browse");
		browse.addActionListener(this);
 		// The default button border is kept in a static field, so setSelectedItem can put it back
 		// on a package button that loses the selection.
 		normalBorder = browse.getBorder();
 		browse.setOpaque(false);
 		gb.setConstraints(browse,gbc);
 		p.add(browse);
 		
 		gbc.gridx++;
 		cancel = new JButton("Cancel");
 		cancel.addActionListener(this);
 		cancel.setOpaque(false);
 		gb.setConstraints(cancel,gbc);
 		p.add(cancel);
 		
 		gbc.gridx++;
 		clear = new JButton("Clear");
 		clear.addActionListener(this);
 		clear.setOpaque(false);
 		gb.setConstraints(clear,gbc);
 		p.add(clear);
 		
 		gbc.gridx++;
 		choose = new JButton("Choose");
 		choose.addActionListener(this);
 		choose.setOpaque(false);
 		choose.setEnabled(false);
 		gb.setConstraints(choose,gbc);
 		p.add(choose);
 		
 		// the List button is set up but not added to the panel
 		gbc.gridx++;
 		list = new JButton("List");
 		list.addActionListener(this);
 		list.setOpaque(false);
 		gb.setConstraints(list,gbc);
 		
 		return p;
	}
	
		
	/**
	 * Adds the button to this panel itself rather than to the button row, with this panel as its
	 * listener.
	 */
	void addButton(JButton b,GridBagLayout gb,GridBagConstraints gbc) {
		gb.setConstraints(b,gbc);
		b.addActionListener(this);
		b.setOpaque(false);
		add(b);
	}
	
	/** 
	* Show the wait cursor and disable the controls while loading
	*/
	void getBusyNow() {
		// The wait cursor is set on the panel and on each of the three action buttons in turn.
		cursor = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);
		setCursor(cursor);
		choose.setCursor(cursor);
		clear.setCursor(cursor);
		browse.setCursor(cursor);
		
		choose.setEnabled(false);
		clear.setEnabled(false);
		browse.setEnabled(false);
		host.setEnabled(false);
		
		// if we can cancel in this state, do that.
		cancel.setEnabled(true);
		// Cancel keeps the normal cursor, which marks it as the one live control while the others
		// show the wait cursor.
		cancel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}
	
	/**
	* Restore the normal cursor and enable the controls.
	*/
	void componentsNormal() {
		// Undoes getBusyNow, and it also enables Choose; progressDone disables Choose again on an
		// error or an empty result.
		cursor = Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);
		setCursor(cursor);
		choose.setCursor(cursor);
		clear.setCursor(cursor);
		browse.setCursor(cursor);
		
		choose.setEnabled(true);
		clear.setEnabled(true);
		browse.setEnabled(true);
		host.setEnabled(true);
	}
	
	
	/**
	 * Dispatches on the event source; PackageButtons reach this method because progressDone
	 * registers this panel as their listener.
	 */
	public void actionPerformed(ActionEvent e) {
		Object o = e.getSource();
		
		if (o == clear) {
			clearAll();
			// url is cleared here and not inside clearAll.
			url = null;
		} else if (o == list) {
			list(System.out);
		} else if (o == editHosts) {
			// The dialog runs on its own thread; the host list is rebuilt from pp on the event
			// thread after the dialog's run returns.
			Runnable r = new HostsDialog(frame,pp) {
				public void run() {
					super.run();
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							BrowsePanel.this.initHostList();
						}
					});
				}
			};
			new Thread(r,"runner").start();
		} else if (o instanceof PackageButton) {
			// Any PackageButton source counts as a selection, whichever load it came from.
			setSelectedItem((PackageButton)o);
		} else if (o == choose) {
			chooseHook();
		} else if (o == cancel) {
			cancelHook();
		} else if (o == browse) {
			browseHook();
		}
	}
	
	/** 
	* Choose the package you're displaying
	*/
	protected void chooseHook() {
		if (dialog != null) {
			dialog.setVisible(false);
			dialog.dispose();
		}
	}
	
	/**
	 * Set only by cancelHook; nothing in this class resets it.
	 */
	protected boolean wasCancelled = false;
	
	/* close and dispose all.
	*/
	protected void cancelHook() {
		
		wasCancelled = true;
		
		if (dialog != null) {
			dialog.setVisible(false);
			dialog.dispose();
			
		}
		
	}
	
	// create a thread to load them.
	protected void browseHook() {
		try {
			Object o = host.getSelectedItem();
			
			// Entries that are not HostItems are wrapped from their string form, so the loader
			// always gets a HostItem.
			if (o instanceof HostItem)
				hi = (HostItem)o;
			else
				hi = new HostItem(o.toString());
			
			ploader = new PackageLoader(hi,this);
			status.setText("Status: querying "+hi);
			// Controls are disabled before the loader thread starts, so Browse cannot be pressed
			// again while a load runs; progressDone enables them again.
			getBusyNow();	
			new Thread(ploader,"PackageLoader").start();
			
		} catch (Exception e) {
			ExceptionDialog.showExceptionDialog(this,"Error querying",e,true);
		}
	}
	
	
	/**
	* Asks for a login when the host refuses access
	*/
	public boolean fixError(Object source,int errorType,Throwable e) {
		// Returns true to signal the error was handled. The only case handled is a 401 whose
		// source is a HostItem: the login the user enters is stored on that host item. A cancelled
		// login (null) or any other error returns false.
		if (e instanceof HttpUnauthorizedException) {

			if (source instanceof HostItem) {
				HostItem hi = (HostItem)source;
				String s = Login.showLoginDialog(this, hi.toString());
				if (s != null) {
					hi.setLogin(s);
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * The status label shows each progress message as it arrives.
	 */
	public void progressStarting(ProgressEvent pe) {
		status.setText(pe.getStatus());
		status.repaint();
	}
	
	public void progressChanged(ProgressEvent pe) {
		status.setText(pe.getStatus());
    }

	public void progressDone(ProgressEvent pe) {
		status.setText("Done.");
		
		// Controls are enabled again first in every case, including errors and events from other
		// sources.
		componentsNormal();
		
		// warn about error
		if (pe.getError() != null) {
			choose.setEnabled(false);
			ExceptionDialog.showExceptionDialog(this,"Error querying",pe.getError(),true);
		} else if (pe.getSource() == ploader) {
			Vector v =ploader.getPackages();
			ploader = null;
			// cnt starts at the number of loaded buttons and drops by one for each button that
			// acceptPackage rejects.
			int cnt = v.size();
			
			// load it up
			if (packages == null || packages.length < v.size())
				packages = new PackageButton[v.size()];
			
			// copyInto needs an array at least as long as the Vector, which the reallocation above
			// ensures.
			v.copyInto(packages);
			
			// count the accepted packages
			for (int i = 0; i < v.size(); i++)
				if (!acceptPackage(packages[i].getPackage()))
					cnt--;

			scrollContents.removeAll();
			selected = null;

            // The row count is cnt/4 rounded up. For example, 6 accepted packages give 6/4 = 1,
            // plus 1 for the remainder, so a 2x4 grid; a single package gets a 1x1 grid so it
            // fills the area.
            int num = cnt/4;
            if ((cnt % 4) != 0)
                num += 1;
            if (cnt == 1)
                scrollContents.setLayout(new GridLayout(1,1));
            else
                scrollContents.setLayout(new GridLayout(num,4));
                
            
			for (int i = 0; i < v.size(); i++) {
				PackageButton b = packages[i];
				
				// only accepted packages are shown
				if (acceptPackage(b.getPackage())) {
					// Registering here sends clicks on shown buttons to actionPerformed.
					b.addActionListener(this);
					scrollContents.add(b);
				}
			}

			status.setText("Loaded "+cnt+" packages.");
			// When nothing is accepted, Choose stays disabled and the method returns before the
			// layout and repaint steps.
			if (cnt == 0) {
				choose.setEnabled(false);
				return;
			}	
			scrollContents.doLayout();
			
			scrollContents.repaint();
			scroll.validate();
			Toolkit.getDefaultToolkit().sync();
		}
	}
	
	
	/** 
	* overloadable filter method.
	*/
	protected boolean acceptPackage(Pakage p) {
		return true;
	}
	
	/** 
	* Return the package chosen, or null if none is
	*/
	public Pakage getPackage() {
		if (selected != null)
			return selected.getPackage();
		return null;
	}
	
	/**
	 * Null until a package is selected, and null again after Clear.
	 */
	public String getURL()			{ return url; }
	/**
	 * The host last browsed; null before the first Browse.
	 */
	public HostItem getHostItem() 	{ return hi; }

	
	/** 
	* Select a package button and show its details
	*/
	void setSelectedItem(PackageButton pb) {
	
		// The old selection's border is restored first; with a null argument the method stops
		// there and selected is left unchanged.
		if (selected != null) {
			selected.setBorder(normalBorder);	 
			selected.repaint();
		}
		
		if (pb == null) {
			return;
		}
		
		Pakage p = pb.getPackage();
		
		nameValue.setText(p.getPackageName());
		versionValue.setText(p.getVersionString());
		abstractValue.setText(p.getAbstract());
		
		// nn becomes 1 once a disk size has been shown, so the "???" fallback is skipped.
		int nn = 0;
		
		// disk size comes from the first implementation that knows it.
		Vector implementations = p.getImplementations();
		for (int j = 0; j < implementations.size(); j++) {
		
			// -1 marks an implementation with no known size, and the first other value is shown;
			// for example, sizes -1 then 120 show "120 KB".
			long l = ((Implementation)implementations.elementAt(j)).getDiskSize();
			
			if (l != -1) {
				diskValue.setText(l+" KB");
				nn = 1;
				break;
			}
		}
		
		if (nn == 0)
			diskValue.setText("???");
			
		infoPanel.invalidate();
		
		String filename = p.getEncodedName();
		
		url = "http://"+hi+"/"+DRP_SERVLET+filename;
		
		selected = pb;
		
		selected.setBorder(hilitBorder);
		
		selected.repaint();
		// Lays the panel out again so the border change on the new selection is shown.
		this.doLayout();
	}
	
	
	// border of the selected button
	static final Border hilitBorder = new LineBorder(Color.yellow);

	/**
	 * These mouse methods have empty bodies; package selection arrives through actionPerformed.
	 */
	public void mouseClicked(MouseEvent e) {
		Object o = e.getSource();
	}
	
	public void mousePressed(MouseEvent e) {
	}
	
	public void mouseReleased(MouseEvent e) {
	}
	
	public void mouseEntered(MouseEvent e) {
	}
	
	public void mouseExited(MouseEvent e) {
	}
}
