package weblogic.drp.admin;

import java.awt.Component;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeSelectionModel;

import weblogic.drp.events.ErrorHandler;
import weblogic.gui.AWTUtils;
import weblogic.net.http.HttpUnauthorizedException;

/**
 * A JTree which can hold packages.
 *
 */
public class PackageTree extends JTree implements ActionListener, ErrorHandler
{
	private boolean clearing = false;

	private int[] widths;

	private int lastRow = -1;
	private String actionCommand;
	private PackageRenderer packageRenderer = new PackageRenderer(this);
	private int selectionRow = -1;

/**
 * Creates a bare-bones package tree.
 !*/

	public PackageTree() {
		super(new PackageTreeModel());

		setCellRenderer(packageRenderer);
		getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);

		// Pressing Enter while the tree has focus and double-clicking both call action().
		registerKeyboardAction((ActionListener)this, KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), WHEN_FOCUSED);

		addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				if(e.getClickCount() == 2)
					action();
			}
		});
	}


/**
 * Creates a new package tree and initializes the underlying model.
 !*/

    public PackageTree(PackageTreeModel ptm) {
        this();
        // this() installed a default model, which is replaced here. The same model also receives
        // expansion events and error callbacks.
        setModel(ptm);




        addTreeExpansionListener(ptm);

		ptm.setErrorHandler(this);

    }


	/**
	 * The tree must be able to take focus for the WHEN_FOCUSED Enter binding to fire.
	 */
	public boolean isFocusTraversable() {
		return true;
	}


/**
 * Returns the current selected row of this tree. Note that this row will be
 * off by 1 because we have disabled the root.
 *
 * @return Returns the currently selected row or -1 if none is selected.
 !*/
	public int getSelectedRow() {
		int[] x = getSelectionModel().getSelectionRows();

		if(x == null || x.length == 0)
			return -1;
		else
			return x[0] - 1;
	}


/**
 * Performs the action defined for this tree; does nothing here.
 !*/
	final void action() {

	}


/**
 * Calls the <code>action()</code> method.
 !*/

	public void actionPerformed(ActionEvent ae) {
		action();
	}


/**
 * Registers an action listener with this tree.
 !*/
	public void addActionListener(ActionListener al) {
		listenerList.add(ActionListener.class, al);
	}


/**
 * Unregisters an action listener with this tree.
 !*/
	public void removeActionListener(ActionListener al) {
		listenerList.remove(ActionListener.class, al);
	}


/**
 * Fires all the internally registered ActionListener objects.
 !*/
	protected void fireActionPerformed(ActionEvent ae) {
		Object[] listeners = listenerList.getListenerList();
		// The listener list holds (class, listener) pairs. Walking it backward notifies the most
		// recently added listener first.
		for(int i = listeners.length - 2; i >= 0; i -= 2) {
			if(listeners[i] == ActionListener.class) {
				((ActionListener)listeners[i + 1]).actionPerformed(ae);
			}
		}
	}


/**
 * Sets the action command for this tree.
 !*/
	public void setActionCommand(String s) {
		actionCommand = s;
	}


/**
 * Returns the current action command for this tree.
 !*/
	public String getActionCommand() {
		return actionCommand;
	}


	public boolean fixError(Object source, int type, Throwable e) {
		// A login is prompted only for an unauthorized HTTP error from a host. The result is true
		// only when a login was entered and stored on that host.
		if(e instanceof HttpUnauthorizedException &&  source instanceof HostItem) {
			HostItem hi = (HostItem)source;
			String s = Login.showLoginDialog(this, hi.toString());
			if(s != null) {
				hi.setLogin(s);
				return true;
			}
		}
		return false;
	}


	// class for determining icons
	static class PackageRenderer extends DefaultTreeCellRenderer {
		private PackageTree owner;
		Icon packageIcon;

		public PackageRenderer(PackageTree owner) {
			this.owner = owner;
			this.owner = owner;
			Image i = AWTUtils.loadImage("/weblogic/graphics/zac/zac16.gif");
			if(i != null) {
				packageIcon = new ImageIcon(i);
			}
		}

		public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus) {
			Component c = super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);

			if(!(c instanceof JLabel)) {
				return c;
			}

			JLabel comp = (JLabel) c;

			if(leaf && value instanceof PackageTreeNode) {
				PackageTreeNode ptn = (PackageTreeNode) value;
			   	if(ptn.getPackage() != null) {
					ImageIcon icn = ptn.getIcon();
					comp.setText(ptn.getPackage().getPackageName());

					if(icn == null) {
						// packageIcon stays null if the default image failed to load.
						comp.setIcon(packageIcon);
					} else {
						// setImage replaces the node's icon image, so later renders scale the
						// already scaled 16x16 image. The original image is flushed.
						Image image = icn.getImage();
						if(image != null) {
							Image image2 = image.getScaledInstance(16, 16,
															Image.SCALE_FAST);
							image.flush();
							icn.setImage(image2);
							comp.setIcon(icn);
						}
					}
				} else {
					// Leaf nodes without a package fall back to their toString text.
					comp.setText(value.toString());
				}
			}

			// The size is reset because the text and icon set above change the preferred size.
			c.setSize(c.getPreferredSize());

			return c;
		}
	}
}
