package weblogic.gui;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;

import weblogic.drp.events.ErrorHandler;
import weblogic.drp.events.ProgressEvent;
import weblogic.drp.events.ProgressListener;

/**
 * GUI for a progress meter that implements the ProgressListener interface.
 *
 */
public class ProgressMeter extends JDialog
        implements ProgressListener, ErrorHandler
{
    /**
     * Completion codes returned by getStatus(); status starts at IN_PROGRESS and is set to one of
     * the other three by progressDone or checkCancel.
     */
    public static final int SUCCESS     =0; 
    public static final int ERROR       =1; 
    public static final int CANCELED    =2; 
    public static final int IN_PROGRESS =3; 

    private boolean showLog = false;
    private ErrorHandler errorHandler;
    private int status=IN_PROGRESS;
    /**
     * Incremented by each progressStarting and decremented only by a successful progressDone; the
     * meter counts as finished when it drops back to zero. The error path in progressDone returns
     * without decrementing it.
     */
    private int taskLevel; // The number of levels of task

    private JLabel fname;
    private JLabel statusLabel;
    private Dimension largeSize, smallSize;
    /**
     * canceled is set only by the Cancel button and acted on later by checkCancel. Once finished
     * is true, the same button reads "Close" and only hides the dialog.
     */
    private boolean canceled = false, finished = false;
    private ButtonSet.Button cancel = new ButtonSet.Button("Cancel"),
        details = new ButtonSet.Button("Details >>");
    private JProgressBar prog;
    private JTextArea messageLog;
    private JScrollPane messagePane;
    private JPanel	contentPanel = new JPanel(new GridBagLayout());

    public ProgressMeter () {
        // No parent frame, no titles, and not modal.
        this(null, null, null, false);
    }

    /**
     * Create a progress meter.
     * @param frame The parent frame
     */
    public ProgressMeter (JFrame frame)
    {
        this(frame, null, null, false);
    }

    /**
     * Create a progress meter. The logTitle is the value to put on the
     * log border when the log panel is visible.
     * @param frame The parent frame
     * @param title Title message for the dialog, or null.
     * @param logTitle Title for the JTextArea that displays the log, or null.
     * @param asModal true if the dialog should be modal.
     */
    public ProgressMeter (JFrame frame, String title, String logTitle, boolean asModal)
    {
        super(frame, title, asModal);

        GridBagConstraints gbc;

	getContentPane().add(contentPanel);
	gbc = new GridBagConstraints();
	Insets standardInsets = gbc.insets = new Insets(5, 5, 5, 5);

	gbc.gridx = 0;
	gbc.gridy = 0;
	gbc.gridwidth = GridBagConstraints.REMAINDER;
	gbc.gridheight = 1;
	gbc.weightx = 1.0;
	gbc.weighty = 0.0;
	gbc.fill = gbc.HORIZONTAL;
	gbc.anchor = gbc.NORTH;
	Container status = new JPanel(new GridBagLayout());
	contentPanel.add(status, gbc);

	// RELATIVE is -1, so the gridy++ below makes the status label row 0; the progress bar, file
	// label and buttons then take rows 1, 2 and 3.
	gbc.gridy = GridBagConstraints.RELATIVE;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.anchor = GridBagConstraints.CENTER;
	gbc.gridx = 0;
	gbc.gridy++;
        statusLabel = new JLabel("Status", JLabel.LEFT);
        gbc.gridwidth = GridBagConstraints.RELATIVE;
	gbc.fill = gbc.HORIZONTAL;
	gbc.weightx = 1;
	gbc.anchor = gbc.WEST;
	status.add(statusLabel, gbc);

	gbc.weightx = 2;
	gbc.gridx = 0;
	gbc.gridy++;
	gbc.gridwidth = GridBagConstraints.REMAINDER;
	gbc.anchor = gbc.WEST;
	// The progress bar is inset 30 pixels on each side, against 5 for the other rows.
	gbc.insets = new Insets(5, 30, 5, 30);
        prog = new JProgressBar();
        prog.setOrientation(SwingConstants.HORIZONTAL);
        prog.setMinimum(0);
        prog.setMaximum(100);
        prog.setValue(0);
        status.add(prog, gbc);

	gbc.insets = standardInsets;
        gbc.gridx = 0;
        gbc.gridy++;
        fname = new JLabel(" ", SwingConstants.LEFT);
        gbc.gridwidth = GridBagConstraints.RELATIVE;
	gbc.fill = gbc.HORIZONTAL;
	gbc.weightx = 1;
	gbc.anchor = gbc.WEST;
        status.add(fname, gbc);

        gbc.gridy++;
	gbc.fill = gbc.HORIZONTAL;
	gbc.gridwidth = GridBagConstraints.REMAINDER;
	gbc.gridx = 0;
	gbc.weightx = 1; gbc.weighty = 0;
	gbc.fill = gbc.NONE;
	gbc.anchor = gbc.CENTER;
	// Put the cancel and details buttons in a separate sub-panel
	ButtonSet.Button buttons[] = new ButtonSet.Button[] { cancel, details };
    	ButtonSet buttonSet = new ButtonSet(buttons);
    	buttonSet.setHorizontalGap(5);
        status.add(buttonSet, gbc);

    	details.addActionListener(new ActionListener() {
    	    public void actionPerformed(ActionEvent e) {
			setLogVisible(!showLog);
    	    }
    	});
    	cancel.addActionListener(new ActionListener() {
    	    public void actionPerformed(ActionEvent e) {
    	    	// Only the flag is set here. The running task stops at its next progress event,
    	    	// when checkCancel sees the flag.
    	    	canceled = true;
    	    	if (finished) {
    	    	    setVisible(false);
    	    	    return;
    	    	}
	    	statusLabel.setText("Canceling...");
                statusLabel.repaint();
                cancel.setEnabled(false);
    	    }
    	});

	gbc.anchor = gbc.CENTER;
	gbc.gridx = 0;
	gbc.gridy++;
	gbc.fill = gbc.BOTH;
	gbc.weightx = 1;
	gbc.weighty = 1;
	gbc.gridwidth = GridBagConstraints.REMAINDER;
	// The log panel takes all remaining rows and all extra vertical space (weighty 1), so showing
	// or hiding it changes the dialog height.
	gbc.gridheight = GridBagConstraints.REMAINDER;
	messageLog = new JTextArea("", 10, 50);
        messagePane = new JScrollPane(messageLog,
        		ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
        		ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    	messagePane.setMinimumSize(new Dimension(30, 30));
        messagePane.setViewportBorder(new BevelBorder(BevelBorder.LOWERED));
        messagePane.setBorder(new TitledBorder(new BevelBorder(BevelBorder.LOWERED),
            logTitle, TitledBorder.CENTER, TitledBorder.TOP));
	Container messagePanel = new JPanel(new GridBagLayout());
	contentPanel.add(messagePanel, gbc);

	gbc.gridy = 0;
	messagePanel.add(messagePane, gbc);

	// Packed while the log is still visible, so this first layout gives the dialog its large size.
	pack();

        // showLog is forced true so that setLogVisible(false) is not a no-op. That call stores the
        // packed size as largeSize and then hides the log.
        showLog = true;
	setLogVisible(false);
    }

    public void setErrorHandler(ErrorHandler errorHandler) {
    	this.errorHandler = errorHandler;
    }

    public ErrorHandler getErrorHandler() {
    	return errorHandler;
    }

    /**
     * Set the visibility of the messageLog panel
     * @param v true if the panel should be visible
     */
    public void setLogVisible (boolean v) {

    	// Returns early when nothing changes, so a stored size is never overwritten by the size of
    	// the other state.
    	if (v == showLog) return;

		Dimension listSize;

        Dimension now = getContentSize();
    	if (showLog) {
    		// We're currently large, remember size
    		largeSize = now;
    		// Get our original small size (may be null)
    		listSize = smallSize;
    		details.setText("Details >>");
    	} else {
    		// We're currently small, remember size
    		smallSize = now;
    		// Get our original large size (may be null)
    		listSize = largeSize;
    		details.setText("Details <<");
    	}
		showLog=v;
		messagePane.setVisible(showLog);
		messagePane.revalidate();
		// Only the height is restored from the stored size; the width stays at the current width.
		// For example, a stored 400x300 after the user widened to 520 becomes 520x300.
		if (listSize != null) {
			listSize.width = now.width;
			setPreferredContentSize(listSize);
		}
		pack();
		// This is the first switch into this state, so pack once to get its natural height, then
		// pin the width to the current width and pack again.
		if (listSize == null) {
			// We didn't have a measured size for the new state
			Dimension packed = getContentSize();
			setPreferredContentSize(new Dimension(now.width, packed.height));
			pack();
		}
    }

    /**
     * Returns true if the messageLog text area is visible.
     */
    public boolean getLogVisible () {
		return showLog;
    }

    /**
     * Sets the title that appears above the messageLog text area
     */
    public void setLogTitle (String title) {
	// The cast depends on the constructor having installed a TitledBorder on messagePane.
	TitledBorder b = (TitledBorder)(messagePane.getBorder());
	b.setTitle (title);
    }

    /**
     * Returns the completion status. Valid statuses are:
     *    SUCCESS (0), ERROR (1), CANCELED (2) and IN_PROGRESS (3).
     **/
    public int getStatus() {
	return status;
    }

    /**
     * Sets the state of the cancel button when the task has finished or stopped.
     * 	@param f true if the task is finished
     */
     private void setFinished(boolean f) {
    	finished = f;
    	if (finished) cancel.setText("Close");
    	else cancel.setText("Cancel");
    	cancel.setEnabled(true);
    	// The bar is cleared whenever the finished state changes.
    	prog.setValue(0);
    }

    private Dimension getContentSize() {
    	return contentPanel.getSize();
    }

    /**
     * Sets the preferred size of the content panel.
     */
    private void setPreferredContentSize(Dimension requestedSize) {
	contentPanel.setPreferredSize(requestedSize);
    }

    /**
     * See if the user has selected cancelation; if so, stops the task by
     * throwing ThreadDeath.
     */
    private void checkCancel() {
    	// ThreadDeath is thrown out of the listener callback, so it unwinds the thread that
    	// delivered the progress event. The status, log and button are updated before the throw
    	// because nothing after it runs.
    	if (canceled) {
	    statusLabel.setText("Canceled");
            status = CANCELED;
            fname.setText(" ");
            statusLabel.repaint();
	    fname.repaint();
	    messageLog.append(new StringBuffer("Canceled").append('\n').toString());
    	    setFinished(true);
	    throw new ThreadDeath();
    	}
    }

    /**
     * Called when the progress meter is first started. taskLevel++ is used to support
     * nested calls.
     */
    public void progressStarting(final ProgressEvent pe) {
    	taskLevel++;
	      statusLabel.setText(pe.getStatus());
        fname.setText(" ");
        statusLabel.repaint();
        fname.repaint();
    	prog.setValue(0);
    	prog.setMinimum(0);
    	// The maximum is kept at least 1, so a total of 0 or less gives a range of 0..1.
    	prog.setMaximum(Math.max(pe.getTotal(),1));
	      messageLog.append(new StringBuffer(String.valueOf(pe.getStatus())).append("\n").toString());
    	checkCancel();
    }

    /**
     * Called as the message is updated.
     */
    public void progressChanged(final ProgressEvent pe) {
	    fname.setText(pe.getStatus());
      fname.repaint();
      // Change messages are logged with one leading space, under the line written by
      // progressStarting.
      messageLog.append(new StringBuffer(String.valueOf(' ')).append(pe.getStatus()).append('\n').toString());
      prog.setMaximum(Math.max(pe.getTotal(),1));
      prog.setValue(pe.getCurrent());
      checkCancel();
    }

    /**
     * The completion handler. Sets 'status', allowing decision about
     * automatic close on success. taskLevel-- is used to support nested calls.
     */
    public void progressDone(ProgressEvent pe) {
    	statusLabel.setText(pe.getStatus());
        fname.setText(" ");
        statusLabel.repaint();
	    fname.repaint();
        Throwable err = pe.getError();
        // On failure the status becomes ERROR and the button becomes Close. taskLevel is not
        // decremented and no cancel check is made.
        if (err != null) {
	        messageLog.append(new StringBuffer("Failed! ").append(err).append('\n').toString());
	        setFinished(true);
                status = ERROR;
	        return;
        }
        // Set to SUCCESS by every successful done event, nested ones included.
        status = SUCCESS;
        messageLog.append(new StringBuffer(String.valueOf(pe.getStatus())).append('\n').toString());
    	// Only the outermost task finishes the meter. For example, two nested starts give
    	// taskLevel 2; the first done leaves 1 and checks for cancel, and the second reaches 0 and
    	// finishes.
    	if (--taskLevel == 0) {
			setFinished(true);
    	} else {
    		checkCancel();
    	}
    }

    /**
     * Delegates to ProgressMeter's registered error handler
     */
    public boolean fixError(Object proxyObj, int errCode, Throwable err) {
    	// Without a registered handler the error is reported as not fixed.
    	if (errorHandler == null) return false;
    	return errorHandler.fixError(proxyObj, errCode, err);
    }
}
