package weblogic.ui.jfc;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.ComponentEvent;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import weblogic.ui.def.ComponentDef;
import weblogic.ui.def.DialogDef;
import weblogic.ui.def.NamingDef;
import weblogic.ui.def.PopupMenuDef;
import weblogic.ui.impl.AWTComponentHelper;
import weblogic.utils.ObjectNotFoundException;
import weblogic.utils.model.I18nStringDef;

/**
 * The JfcDialog implements the <code>DialogDef</code> interface for a
 * Swing <<strong>JDialog</strong>.<p>
 * 
 * The dialog is centered over the most recently posted component, or over
 * the parent frame if no component was ever given to post.
 */
public class JfcDialog extends JDialog
	implements DialogDef, Runnable {
	static private final boolean debug = false;
		
	private PopupMenuDef myPopup;
	/** C'tor caller reference */
	private Frame myDialogParent;
	/** Post target reference */
	private Component myVisualParent;
	/** Condition -- internal */
	private boolean myIsPosted;
	/** Condition -- client-accessible */
	private volatile boolean myHasPosted;
	/** Command -- internal */
	private String myCmd;
	/** Waiter -- internal */
	private Object myWaiter;
	/** Dispose -- internal */
	private boolean myDispose;

	/**
	 * Constructor, which takes a swing JFrame.
	 * @param parent -- Non-null swing JFrame.
	 */
	public JfcDialog(JFrame parent) {
		// The JFrame must reach the JDialog constructor first; init then records it as the default
		// centering target.
		super(parent);
		init(parent);
	}
	
	/**
	 * Constructor, which takes a Swing parent JFrame and
	 * a I18nStringDef title.
	 * @param parent -- Non-null swing JFrame.
	 * @param title -- Non-null I18nStringDef.
	 */
	public JfcDialog(JFrame parent, I18nStringDef title) {
		super(parent, title.getLocalizedString());		
		init(parent);
	}
	
	private void init(JFrame parent) {
		myDialogParent = parent;
		myVisualParent = myDialogParent;
		myPopup = null;
		myCmd = null;
		myIsPosted = false;
		myHasPosted = false;
		myWaiter = null;
		myDispose = false;
	}
	
	/**
	 * <code>Runnable</code> implementation.
	 * post(null, myDispose, myWaiter) is invoked.  Used to repeat a post
	 * on the Event-Dispatch-Thread when it was requested from another thread.
	 */
	public void run() {
		// Reposts with a null component, so the visual parent chosen by the first call is kept.
		post(null, myDispose, myWaiter);
	}
	
	
	/**
	 * Unposts dialog and faults cmd.
	 * @param cmd --  Command to complete the dialog.
	 */
	protected String takeDown(String cmd) {
		// The command is stored before hiding, so a woken waitForDismiss returns it.
		myCmd = cmd;
		setVisible(false);
		if (myDispose) {
			dispose();
		}
		Object waiter = null;
		synchronized(this) {
			myIsPosted = false;
			waiter = myWaiter;
		}

		// A thread blocked in waitForDismiss() waits on the waiter's
		// monitor; wake it up.
		if (null != waiter) {
			// notify wakes one thread only; a single waitForDismiss caller is expected per post.
			synchronized(waiter) {
				waiter.notify();
			}
			// clear the wait reference
			synchronized(this) {
				myWaiter = null;
			}
		}
		
		return myCmd;
	}
	
	/**
	 * Posts this Dialog centered over the most recently posted component
	 * or (in the event no component was ever posted) over the toplevel
	 * JFrame.
	 * @param component -- Component against whom the Dialog will be posted.
	 * @param dispose -- Whether the Dialog is disposed post dismissal.
	 */ 	
	public void post(Component component, boolean dispose) {
		post(component, dispose, null);
	}

	/**
	 * Posts this Dialog centered over the most recently posted component
	 * or (in the event no component was ever posted) over the toplevel
	 * JFrame.
	 * @param component -- Component against whom the Dialog will be posted.
	 * @param dispose -- Whether the Dialog is disposed post dismissal.
	 * @param waiter -- Object whose monitor is notified when the dialog
	 * is taken down; may be null.
	 */ 
	public void post(Component component, boolean dispose, Object waiter) {
		myDispose = dispose;
		if (null != component) {
			// A null component keeps the previous target, which starts out as the parent frame.
			myVisualParent = component;
		}
	        Dimension dialogSize = null;
	        Dimension compSize = null;
	        Point comploc = null;
	        Point dialogloc = null;

		// Clearing myHasPosted makes waitForDismiss poll until this post has really shown the
		// dialog.
		synchronized(this) {
			myWaiter = waiter;
			myHasPosted = false;
		}
		// show directly on the Event-Dispatch-Thread, otherwise reschedule there
		if (SwingUtilities.isEventDispatchThread()) {
			dialogSize = this.getSize();
			compSize = myVisualParent.getSize();
			comploc = myVisualParent.getLocation();
			// Centers the dialog on the target. A 400x300 target at (100,50) with a 200x100 dialog
			// gives (200,150).
			dialogloc = new Point(comploc.x + (compSize.width - dialogSize.width)/2,
					      comploc.y + (compSize.height - dialogSize.height)/2);
			// A dialog larger than a target near the screen origin would get negative coordinates;
			// these are clamped to 0.
			if (dialogloc.x < 0) dialogloc.x = 0;
			if (dialogloc.y < 0) dialogloc.y = 0;
			
		  this.setLocation(dialogloc.x, dialogloc.y);
			this.setVisible(true);
			myIsPosted = true;
			synchronized(this) {
				myHasPosted = true;
			}
		} else {
			// Not on the Event-Dispatch-Thread: run() repeats the post there with the stored
			// dispose flag and waiter.
			SwingUtilities.invokeLater(this);
		}
	}
	/**
	 * Blocks the calling thread until a dismiss command completes this Dialog.
	 * If no waiter was given to post, the Dialog itself is used as the
	 * monitor the calling thread waits on.
	 */ 
	public String waitForDismiss() {
		// Poll until the dialog has actually been shown.
		while (! myHasPosted) {
			try {
				Thread.currentThread().sleep(1000);
			} catch (InterruptedException ie) {
				// An interrupt ends the wait with a null command and keeps the interrupt status.
				Thread.currentThread().interrupt();
				return null;
			}
		}
		Object waiter = null;
		synchronized(this) {
			// Without a waiter from post, the dialog itself becomes the monitor that takeDown
			// notifies.
			if (null == myWaiter) {
				myWaiter = this;
			}
			waiter = myWaiter;
		}
		// Looping on myIsPosted keeps a wakeup that comes before takeDown from ending the
		// wait.
		while(myIsPosted) {
			try {
				synchronized(waiter) {
					if (myIsPosted) {
						waiter.wait();
					}
				}
			} catch (InterruptedException ie) {
				Thread.currentThread().interrupt();
				return null;
			}
		}
		return myCmd;
	}
	
	public void setTitle(I18nStringDef title) {
		setTitle(title.getLocalizedString());
	}
	
	//
	// beg NamingDef implementation
	//
	public String getFullName() {
		return AWTComponentHelper.getFullName(this);
	}
	public void setInternedName(String simpleName) {
		AWTComponentHelper.setInternedName(this, simpleName);
	}
	public String setNameAndIntern(String parentName) {
		return AWTComponentHelper.setNameAndIntern(this, parentName);
	}
	public NamingDef getChildByName(String simpleName)
	throws ObjectNotFoundException {
		return AWTComponentHelper.getChildByName(this, simpleName);
	}
	public NamingDef getChildByIndex(int idx) {
		// A child that is not a ComponentDef throws ClassCastException.
		return (ComponentDef) getContentPane().getComponent(idx);
	}
	public int getChildCount() {
		return AWTComponentHelper.getChildCount(this);
	}
	public NamingDef getDescendantByName(String simpleOrRelativeNames)
	throws ObjectNotFoundException {
		return AWTComponentHelper.
						getDescendantByName(this, simpleOrRelativeNames);
	}
	public NamingDef getMyParent() {
		return AWTComponentHelper.getMyParent(this);
	}
	public NamingDef getAncestorByName(String simpleOrRelativeNames)
	throws ObjectNotFoundException {
		return AWTComponentHelper.
						getAncestorByName(this, simpleOrRelativeNames);
	}
	public NamingDef getAncestorDerivedFrom(String superName)
	throws ClassNotFoundException, ObjectNotFoundException {
		return AWTComponentHelper.
						getAncestorDerivedFrom(this, superName);
	}
	public NamingDef getAncestorDerivedFrom(Class superclass)
	throws ObjectNotFoundException {
		return AWTComponentHelper.getAncestorDerivedFrom(this, superclass);
	}
	public boolean isDescendant(NamingDef somethingElse) {
		return AWTComponentHelper.isDescendant(this, somethingElse);
	}
	//
	// end NamingDef implementation
	//
	
	public void add(ComponentDef cd, Object o) {
		// cd must be an AWT Component, or the cast throws ClassCastException.
		add((Component) cd, o);
	}
	public void remove(ComponentDef cd) {
		remove((Component) cd);
	}

	//
	// beg PopupContainerDef implementation
	//
	/**
	 * Sets the popup menu for this Container
	 * @param popup -- The new popup menu to set
	 */
	public synchronized void setPopupMenu(PopupMenuDef popup) {
		myPopup = popup;
	}
	//
	// end PopupContainerDef implementation
	//
	
	public void setToolTipText(String text) {
		// Dialogs show no tooltip.
	}
	
	//
	// Beg ComponentListener implementation
	//
	public void componentShown (ComponentEvent e) {
		AWTComponentHelper.componentShown (this, e);
	}
	public void componentHidden(ComponentEvent e) {
		AWTComponentHelper.componentHidden(this, e);
	}
	public void componentMoved (ComponentEvent e) {
		AWTComponentHelper.componentMoved(this, e);
	}
	public void componentResized(ComponentEvent e) {
		AWTComponentHelper.componentResized(this, e);
	}
	//
	// End ComponentListener implementation
	//
}
