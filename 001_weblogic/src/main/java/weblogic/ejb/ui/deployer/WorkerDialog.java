package weblogic.ejb.ui.deployer;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;

import weblogic.ejb.ui.common.TitledPanel;
import weblogic.ejb.ui.common.Util;
import weblogic.gui.ButtonSet;

/**
 * The WorkerDialog is designed to be a client of a single Worker object.
 * Its single responsibility is to instruct the single worker object to
 * do its work, and then to report either success or failure. The work
 * is done on the event thread when the dialog is activated, so the event
 * thread is unavailable while the work is being done.
 */
public class WorkerDialog
    extends JDialog
{
    private DeployerFrame deployerFrame;
    private Worker worker;
    private TitledPanel mainPanel;
    private JLabel label;
    private ButtonSet.Button cancel;
    private JPanel buttonPanel;

    private ImageIcon workingIcon;
    private ImageIcon successIcon;
    private ImageIcon failedIcon;

    final static String WORKING_MESSAGE = "Working...";

    final static String CANCEL_MESSAGE = "Cancel";
    final static String CANCEL_TIP = "Cancel this operation";

    final static String SUCCESS_MESSAGE = "Done.";
    final static String FAILED_MESSAGE = "Failed.";

    final static String CLOSE_MESSAGE = "Close";
    final static String CLOSE_TIP = "Dismiss this dialog";

    /**
     * The WindowAdapter is responsible for starting the actual work.
     * The work is started when the dialog is activated, once per reset.
     */
    static class WindowAdapter
        extends java.awt.event.WindowAdapter
    {
        private WorkerDialog workerDialog;
        private boolean shouldDoWork;
        void setShouldDoWork(boolean shouldDoWork)
        {
            this.shouldDoWork = shouldDoWork;
        }

        private void doWork()
        {
            shouldDoWork = false;
            workerDialog.getWorker().doWork();
        }

        public void windowActivated(WindowEvent e)
        {
            if (shouldDoWork)
            {
                doWork();
            }
        }
            
        WindowAdapter(WorkerDialog workerDialog)
        {
            this.workerDialog = workerDialog;
            shouldDoWork = true;
        }
    }
    private WindowAdapter windowAdapter;

    public WorkerDialog(DeployerFrame deployerFrame, Worker worker)
    {
        super(deployerFrame, deployerFrame.getTitle(), false);

        this.deployerFrame = deployerFrame;
        this.worker = worker;

        Container contentPane = this.getContentPane();
        contentPane.setLayout(new BorderLayout());
        mainPanel = createMainPanel();
        contentPane.add(mainPanel, BorderLayout.CENTER);

        ButtonSet.Button [] buttons =
            { cancel = new ButtonSet.Button(CANCEL_MESSAGE, CANCEL_TIP, 'C') };
        ButtonSet buttonSet = new ButtonSet(buttons);
        buttonPanel = new JPanel(new BorderLayout());
        buttonPanel.add(buttonSet, BorderLayout.EAST);
        contentPane.add(buttonPanel, BorderLayout.SOUTH);

        cancel.addActionListener
            (
                new ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        String cmd = e.getActionCommand();

                        if ((cmd != null) && cmd.equals(CANCEL_MESSAGE))
                        {
                            Worker w = getWorker();
                            if (w != null)
                            {
                                w.cancel();
                            }
                        }
                        setVisible(false);
                    }
                }
            );

        addWindowListener(windowAdapter = new WindowAdapter(this));
    }

    /**
     * Set the Worker to be the workee of this WorkerDialog.
     */
    public void setWorker(Worker worker)
    {
        this.worker = worker;

        setTitle(worker.getTitle());
        reset();
    }

    /**
     * Get the worker.
     */
    public Worker getWorker()
    {
        return worker;
    }

    /**
     * Set the title of this dialog.
     */
    public void setTitle(String title)
    {
        mainPanel.setTitle(title);

        pack();
        Util.frontAndCenter
            (this, deployerFrame);
    }

    /**
     * Set the title of this dialog at some later time.
     */
    public void setTitleLater(final String title)
    {
        Runnable setter = new Runnable()
            {
                public void run()
                {
                    setTitle(title);
                }
            };
        SwingUtilities.invokeLater(setter);
    }

    /**
     * Set the work label of this dialog.
     */
    public void setLabel(String labelString)
    {
        label.setText(labelString);
        pack();
        Util.frontAndCenter(this, deployerFrame);
    }

    /**
     * Create the main panel.
     */
    private TitledPanel createMainPanel()
    {
        JPanel panel = new JPanel(new BorderLayout());
        workingIcon = new ImageIcon(Util.loadImage("ejbgui/machine.gif"));
        label = new JLabel(WORKING_MESSAGE, workingIcon, JLabel.CENTER);

        panel.add(label, BorderLayout.CENTER);
        Insets spacer = new Insets(10, 50, 10, 50);
        JComponent spacingLabel = new JLabel();
        spacingLabel.setBorder(new EmptyBorder(spacer));
        panel.add(spacingLabel, BorderLayout.EAST);
        spacingLabel = new JLabel();
        spacingLabel.setBorder(new EmptyBorder(spacer));
        panel.add(spacingLabel, BorderLayout.WEST);

        successIcon = new ImageIcon(Util.loadImage("ejbgui/new/success32.gif"));
        failedIcon = new ImageIcon(Util.loadImage("ejbgui/new/fail32.gif"));

        label.setVerticalAlignment(SwingConstants.CENTER);
        label.setVerticalTextPosition(SwingConstants.TOP);
        label.setHorizontalTextPosition(SwingConstants.CENTER);

        TitledPanel t = new TitledPanel(panel);

        if (worker != null)
        {
            t.setTitle(worker.getTitle());
        }

        return t;
    }

    /**
     * Turn the buttons on or off.
     */
    public void setButtonsVisible(boolean buttonsVisible)
    {
        buttonPanel.setVisible(buttonsVisible);
    }

    /**
     * Fairly specific for setting the controls.
     */
    private void setControls(String message, Icon icon,
        String cancelLabel, String cancelTip)
    {
        label.setText(message);
        label.setIcon(icon);

        cancel.setText(cancelLabel);
        cancel.setToolTipText(cancelTip);
    }

    /**
     * Show the success or failure of this worker's work.
     */
    public void setWorkStatus(boolean success)
    {
        if (success)
        {
            setControls(SUCCESS_MESSAGE, successIcon,
                CLOSE_MESSAGE, CLOSE_TIP);
        }
        else
        {
            setControls(FAILED_MESSAGE, failedIcon,
                CLOSE_MESSAGE, CLOSE_TIP);
        }
     }

    /**
     * Reset the state of the dialog to run its worker object.
     */
    public void reset()
    {
        windowAdapter.setShouldDoWork(true);

        setControls(WORKING_MESSAGE, workingIcon,
            CANCEL_MESSAGE, CANCEL_TIP);

        setButtonsVisible(true);
    }

    public void setVisible(boolean vis)
    {
        super.setVisible(vis);
        if (!vis)
        {
            reset();
        }
    }
}
