package weblogic.ejb.ui.deployer;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

import weblogic.gui.config.EdgeBorder;
import weblogic.gui.config.JConfigure;

/**
 * <p>OptionsDialog is a small dialog that allows the user to edit the 
 * deployer properties.</p>
 */
public class OptionsDialog extends JDialog implements ActionListener {

    protected JButton ok;
    protected JButton cancel;
    protected JConfigure configure;

    /**
     * <p>Create a new OptionsDialog.</p>
     * 
     * @param parent the owning frame
     * @param configName passed to the JConfigure editor
     * @param properties the properties to edit
     */
    public OptionsDialog(JFrame parent, String configName, Properties properties) throws IOException {
        // The dialog is modal, so showing it blocks the caller until OK or Cancel hides it.
        super(parent, "WebLogic EJB Deployer Properties",true);

        Container cp = getContentPane();
        cp.setLayout(new BorderLayout());

        configure = new JConfigure(configName, properties);
        cp.add(configure, BorderLayout.CENTER);

        // OK and Cancel at bottom right
        JPanel bl = new JPanel();
        bl.setLayout(new GridLayout(1, 2));
        // ok and cancel are assigned inside these calls and must be set before the listeners are
        // added below.
        bl.add(buttonPanel(ok = new JButton("OK")));
        bl.add(buttonPanel(cancel = new JButton("Cancel")));

        ok.addActionListener(this);
        cancel.addActionListener(this);

        // Pressing Enter acts as OK, which saves.
        getRootPane().setDefaultButton(ok);

        // add panel at bottom to display button panel
        JPanel buttonHolder = new JPanel(new BorderLayout());
        buttonHolder.setBorder(new EdgeBorder(SwingConstants.TOP));
        buttonHolder.setLayout(new BorderLayout());
        // EAST keeps the buttons at the right edge, and GridLayout(1, 2) gives both buttons the
        // same width.
        buttonHolder.add(bl,BorderLayout.EAST);
        cp.add(buttonHolder, BorderLayout.SOUTH);
    }

    /**
     * <p>Wrap a button in a panel with an empty border.</p>
     * 
     * @param b The button to display
     * @return a panel with a button
     */
    private JPanel buttonPanel(JButton b) {
        JPanel p = new JPanel(new BorderLayout());
        p.setBorder(new EmptyBorder(4,4,4,4));
        p.add(b, BorderLayout.CENTER);
        return p;
    }
 
    /**
     * <p>Respond to button presses from the user.</p>
     */
    public void actionPerformed(ActionEvent ev) {
        Object source = ev.getSource();
        if (source==ok) {
            try {
                // A failed save is reported to the user and the dialog stays open.
                configure.save();
                // The dialog is only hidden, not disposed, so it can be shown again.
                setVisible(false);
            } catch (IOException e) {
                JOptionPane.showMessageDialog(this, "Could not save the properties: " + e.getMessage(),
                        getTitle(), JOptionPane.ERROR_MESSAGE);
            }
        }
        // Cancel hides the dialog without calling save.
        if (source==cancel) {
            setVisible(false);
        }
    }

}
