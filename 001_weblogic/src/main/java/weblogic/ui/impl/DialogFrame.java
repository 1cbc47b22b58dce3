package weblogic.ui.impl;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.SwingUtilities;

import weblogic.ui.UIEnvironment;
import weblogic.ui.def.DialogDef;
import weblogic.ui.jfc.JfcFrame;
import weblogic.utils.ObjectNotFoundException;
import weblogic.utils.model.I18nStringDef;

/**
 *  Implementation of DialogDef.
 *
 */
public class DialogFrame
    extends JfcFrame
    implements DialogDef, ActionListener, WindowListener, Runnable
{

    private static final boolean debug = false;

    private Frame myDialogParent;
    private Component myVisualParent;
    private String myCmd;
    /**
     * True while the dialog is shown. waitForDismiss keeps waiting as long as it is set.
     */
    private boolean myIsPosted;
    /**
     * Set only once post has finished on the event dispatch thread. waitForDismiss polls it.
     */
    private volatile boolean myHasPosted;
    private Object myWaiter;
    private boolean myDispose;
    private boolean myModalRelativeToParent;

    /**
     *  Get the parent component for this DialogFrame.
     *  @return  The parent of this DialogFrame.
     */
    public Component getVisualParent() { return myVisualParent; }

    /**
     *  Two-phase initialization constructor.  The first phase does
     *  not require a parent and so we simply set all member variables
     *  to the defaults and let the second phase finish initialization.
     */
    public DialogFrame () {
        // With both parents null no icon is found, so the icon is left unset.
        init(null, null, null);
    }

    /**
     *  Basic constructor.
     *  @param  parent  The parent container.
     *  @param  title  The title for the frame.
     */
    public DialogFrame (Frame parent, Component visParent, I18nStringDef title) {
        super(title);
        init(parent, visParent, title);
    }

    /**
     *  Initialize the DialogFrame
     *  @param  parent  The parent container.
     *  @param  title  The title for the frame.
     */
    private void init (Frame parent, Component visParent, I18nStringDef title) {
        myDialogParent = parent;
        myVisualParent = visParent;
        myCmd = null;
        myIsPosted = false;
        myWaiter = null;
        myModalRelativeToParent = false;
        flushAndSetIconImage();
        myDispose = false;
    }

    /**
     * The icon comes from the visual parent if it is a Frame, otherwise from the dialog parent.
     * flush drops cached image data so the image is rebuilt when next drawn.
     */
    private void flushAndSetIconImage() {
        Image iconImage = null;
        if (myVisualParent instanceof Frame) {
            iconImage = ((Frame)myVisualParent).getIconImage();
        } else if (myDialogParent != null) {
            iconImage = myDialogParent.getIconImage();
        }
        if (iconImage != null) {
            iconImage.flush();
            setIconImage(iconImage);
        }
    }

    /**
     *  Implementation of Runnable.  Called from invokeLater system to 
     *  post itself asynchronously.
     */
    public void run() {
        // Reposts on the event dispatch thread using the fields saved by the earlier post call.
        post(myVisualParent, myDispose, myWaiter, myModalRelativeToParent);
    }

    /**
     *  Take the dialog box down and report the given command as the
     *  selected command.
     *  @param  cmd  The command string to report.
     */
    protected String takeDown (String cmd) {
        myCmd = cmd;
        setVisible(false);
        // Same condition as in post, so only a parent suspended there is resumed.
        if(myModalRelativeToParent &&
           myVisualParent!=null && myVisualParent.isShowing() &&
           myVisualParent instanceof Window) {
            UIEnvironment.getMyEnvironment().getActiveHierarchy().resume((Window)myVisualParent);
        }
        return myCmd;
    }

    /**
     *  notify any waiting threads and reset bookkeeping variables
     */
    private void releaseWaiters() {
        Object w;

        synchronized (this) {
            // Cleared before the notify, so the woken waitForDismiss loop sees the dialog as
            // dismissed.
            myIsPosted = false;
            w = myWaiter;
        }

        if (w != null) {
            synchronized (w) {
                w.notify();
            }

            synchronized (this) {
                myWaiter = null;
            }
        }
    }

    /**
     *  From interface ActionListener, specifies the method called when
     *  one of the buttons is pressed.
     *
     *  @param  e  The ActionEvent indicating the action performed.
     */
    public void actionPerformed (ActionEvent e) {
        // A null event reports a null command.
        takeDown((e != null ? e.getActionCommand() : null));
    }

    /**
     *  Set the visibility of the dialog.  A dialog will report itself
     *  to the DisposeQueue if it hides itself and it wants dispose set,
     *  and it will remove itself from the ActiveHierarchy.
     *
     *  @param  flag  Whether it should be visible or not
     */
    public void setVisible(boolean flag) {
        Window p = null;

        // Only real state changes act, so repeated calls do nothing.
        if (flag && !isVisible()) {
            addWindowListener(this);
            super.setVisible(flag);
            if(myVisualParent instanceof Window)
                p = (Window)myVisualParent;
            else {
                try {
                    // Registers under the visual parent window if there is one, otherwise the
                    // nearest window ancestor, otherwise the dialog parent.
                    p = (Window)getAncestorDerivedFrom(Window.class);
                }  catch (ObjectNotFoundException ignore) {
                    p = myDialogParent;
                }
            }
            UIEnvironment.getMyEnvironment()
                .getActiveHierarchy().addSubordinate(p, this);
        } else if (! flag && isVisible()) {
            removeWindowListener(this);
            super.setVisible(flag);
            UIEnvironment.getMyEnvironment().getActiveHierarchy().removeComponent(this);
            // Waiters are released before the dialog is queued for dispose.
            releaseWaiters();
            if (myDispose) {
                UIEnvironment.getMyEnvironment().getDisposeQueue().append(this);
            }
        }
    }

    public void windowActivated(WindowEvent event) {}
    public void windowClosed(WindowEvent event) {}
    /**
     * Closing the window dismisses through the same path as a button, reporting a null command.
     */
    public void windowClosing(WindowEvent event) {
        actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, 
                                        null));
    }
    public void windowDeactivated(WindowEvent event) {}
    public void windowDeiconified(WindowEvent event) {}
    public void windowIconified(WindowEvent event) {}
    public void windowOpened(WindowEvent event) {}

    /**
     *  From interface DialogDef.  Asks the dialog to post
     *  itself, making it viewable.  Does not wait for the dialog
     *  to be dismissed.
     *
     *  @param  visParent  Component where dialog is to be centered
     *  @param  destroy  Boolean indicating whether the dialog should
     *          be destroyed upon disappearing
     */
    public void post( Component visParent, boolean destroy ) {
        post(visParent, destroy, null);
    }

    /**
     *  From interface DialogDef.  Asks the dialog to post
     *  itself, making it viewable.  Does not wait for the dialog
     *  to be dismissed.
     *
     *  @param  visParent  Component where dialog is to be centered
     *  @param  destroy  Boolean indicating whether the dialog should
     *          be destroyed upon disappearing
     *  @param  theWaiter  Use the given object (if any) to
     *          wait on.  If this is null then the dialog will use
     *          its own object.
     */
    public void post (Component visParent, boolean destroy, Object theWaiter) {
        post(visParent, destroy, theWaiter, false);
    }

    /**
     *  From interface DialogDef.  Asks the dialog to post
     *  itself, making it viewable.  Does not wait for the dialog
     *  to be dismissed.  If not called on the event dispatch thread,
     *  the posting is rescheduled there.
     *
     *  @param  visParent  Component where dialog is to be centered
     *  @param  destroy  Boolean indicating whether the dialog should
     *          be destroyed upon disappearing
     *  @param  theWaiter  Use the given object (if any) to
     *          wait on.  If this is null then the dialog will use
     *          its own object.
     *  @param  modalRelativeToParent blocking is relative to parent and
     *          siblings rather than the entire EDT hierarchy
     */
    public void post(Component visParent, boolean destroy,
                     Object theWaiter, boolean modalRelativeToParent) {
        // These fields are stored before the thread check so that run() can repost with them from
        // the event dispatch thread.
        myDispose = destroy;

        myModalRelativeToParent = modalRelativeToParent;

        // A null argument keeps the previous visual parent.
        if (visParent != null) {
            myVisualParent = visParent;
        }

        synchronized (this) {
            myWaiter = theWaiter;
            // Reset so that waitForDismiss waits for this post to complete.
            myHasPosted = false;
        }

        if (SwingUtilities.isEventDispatchThread()) {
            Point parentLoc;
            Dimension parentSize;
            if (myVisualParent != null && myVisualParent.isShowing()) {
                parentSize = myVisualParent.getSize();
                parentLoc = myVisualParent.getLocation();
            } else {
                // With no visible parent, the zero size centres the dialog on the screen. Example:
                // a 1280x1024 screen and a 400x300 dialog give the position (440, 362).
                parentSize = new Dimension(0,0);
                Dimension screenSize = getToolkit().getScreenSize();
                parentLoc = new Point(screenSize.width/2, screenSize.height/2);
            }

            Dimension mySize = getSize();
            Point newLoc = new Point(parentLoc.x + (parentSize.width - mySize.width)/2, 
                                     parentLoc.y + (parentSize.height - mySize.height)/2);
            // Example: a parent at (100,100) sized 200x100 with a 400x300 dialog gives (0,0).
            // Negative coordinates are clamped to 0 so the top-left corner stays on screen.
            if (newLoc.x < 0) {
                newLoc.x = 0;
            }
            if (newLoc.y < 0) {
                newLoc.y = 0;
            }
            
            setLocation(newLoc.x, newLoc.y);

            flushAndSetIconImage();

            if(myModalRelativeToParent &&
               myVisualParent!=null && myVisualParent.isShowing() &&
               myVisualParent instanceof Window) {
                UIEnvironment.getMyEnvironment().getActiveHierarchy().suspend((Window)myVisualParent);
            }
            setVisible(true);

            // Set only after the dialog is shown. myHasPosted is set last, which lets
            // waitForDismiss proceed.
            myIsPosted = true;
            synchronized (this) {
                myHasPosted = true;
            }
        } else {
            SwingUtilities.invokeLater(this);
        }
    }

    /**
     *  From interface DialogDef.  Waits for the dialog to be dismissed
     *  by the user.   Does not use the Runnable interface.
     *  @return The command that dismissed the dialog
     */
    public String waitForDismiss() {
        // Polls once a second. An interrupt ends the wait with a null command and keeps the
        // thread's interrupt status. Called on the event dispatch thread after posting was
        // deferred, this blocks that thread.
        while (!myHasPosted) {
            try { 
                Thread.currentThread();
                Thread.sleep(1000); 
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return null;
            }
        }

        Object w;
        synchronized (this) {
            if (myWaiter == null) {
                // In this case, if the dialog is destroyed at some point,
                // its failure to release the waiter will have no effect.
                myWaiter = this;
            }
            w = myWaiter;
        }

        synchronized (w) {
            // The flag is rechecked after every wake, so spurious wakeups do not end the wait.
            while (myIsPosted) {
                try {
                    w.wait();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return null;
                }
            }
        }

        // The command given to takeDown. It is null if the window was closed.
        return myCmd;
    }

    /**
     *  From interface DialogDef.  Sets the title of the dialog
     *
     *  @param theTitle The title to set 
     */
    public void setTitle(I18nStringDef theTitle) {
        // The title is localized once, when it is set.
        setTitle(theTitle.getLocalizedString());
    }
}
