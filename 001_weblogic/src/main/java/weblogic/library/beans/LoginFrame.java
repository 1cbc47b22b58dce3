/*
 * Shows a Swing login window, blocks the calling thread until the user connects, cancels or closes
 * it, and copies the edited fields back into the Login object. createDisplayableScreen must run
 * first. It builds the frame, fills each field from login's getters and registers this object as
 * listener for the buttons, text fields and window. promptForLogin shows the frame and waits on a
 * private lock. actionPerformed and windowClosing run on the event thread; they set cancelled when
 * needed, then set released and notify. promptForLogin then hides the frame and returns true
 * unless cancelled.
 */
package weblogic.library.beans;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.awt.image.ImageProducer;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * This class implements the login prompt window.
 * The button actions specified are handled by calling login's methods
 *
 */
public class LoginFrame implements ActionListener, WindowListener {
    /**
     * Supplies the starting field values when the screen is built, and receives the edited values
     * when Connect or Enter is handled.
     */
    private Login login;

    /**
     * Built by createDisplayableScreen; promptForLogin uses it without a null check, while show
     * checks it.
     */
    private JFrame myFrame;

    private JComboBox protocolField;
    private JTextField hostnameField;
    private JTextField portField;
    private JTextField usernameField;
    private JPasswordField passwordField;
    private JButton connectButton;
    private JButton cancelButton;

    /**
     * Monitor shared by promptForLogin, which waits on it, and the event handlers, which notify
     * it.
     */
    private Object lock = new Object();
    /**
     * True once Cancel or a window close is handled; reset at the start of each prompt and read
     * after the wait to choose the return value.
     */
    private boolean cancelled;
    /**
     * Set under lock by the handlers before they notify, so promptForLogin can tell a real
     * release from a spurious wakeup or one that came before it started waiting.
     */
    private boolean released;

    /**
     * Protocol choices in display order; a protocol from login that is not in this list leaves the
     * combo box on its first entry.
     */
    private static final String[] VALID_PROTOCOLS =
        {"T3", "T3S", "HTTP", "HTTPS", "IIOP"};

    // Creates an instance of LoginFrame

    public LoginFrame(Login aLogin) {
        login = aLogin;
    }

    // All the visual calculations performed here

    public void createDisplayableScreen() {
        myFrame = new JFrame("WebLogic Application Server Login");
        myFrame.setBackground(Color.lightGray);

        // Get the logo
        Image img = loadImage("/weblogic/graphics/W32x32.gif");
        myFrame.setIconImage(img);

        Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
        // Centres the window; e.g. a 1920x1080 screen gives x = (1920-380)/2 = 770 and y =
        // (1080-330)/2 = 375.
        myFrame.setBounds((screen.width-W)/2, (screen.height-H)/2, W, H);

        JPanel mainPanel = new JPanel();
        mainPanel.setLayout(new GridBagLayout());

        GridBagConstraints gbc1 = new GridBagConstraints();
        // The top inset of 25 spaces the logo from the upper edge; it is reduced to 3 for the rows
        // that follow.
        gbc1.insets = new Insets(25,3,3,3);

        JLabel bea_logo = new JLabel();
        bea_logo.setIcon(new ImageIcon(getClass().getResource("/weblogic/graphics/logo-trans.gif")));
        gbc1.anchor = GridBagConstraints.CENTER;
        gbc1.weightx=1.0;
        // REMAINDER ends the row, so the logo, the inner panel and the filler each sit on their
        // own row of mainPanel.
        gbc1.gridwidth = GridBagConstraints.REMAINDER;
        mainPanel.add(bea_logo, gbc1);

        // Horizontal fill stretches each text field and the combo box to the width of its column.
        gbc1.fill = GridBagConstraints.HORIZONTAL;
        gbc1.insets = new Insets(3,3,3,3);

        // The inner panel is laid out with the same constraints object
        JPanel myPanel = new JPanel();
        myPanel.setLayout(new GridBagLayout());

        JLabel userNameLabel = new JLabel("User name");
        // Each label uses RELATIVE and its field uses REMAINDER, giving a two-column grid in which
        // the label takes the next-to-last cell and the field closes the row.
        gbc1.gridwidth = GridBagConstraints.RELATIVE;
        myPanel.add(userNameLabel, gbc1);

        // Fields start from login's current values, so values set on the bean beforehand or stored
        // by an earlier Connect appear again.
        usernameField = new JTextField(login.getUserName(), 15);
        gbc1.gridwidth = GridBagConstraints.REMAINDER;
        myPanel.add(usernameField, gbc1);

        JLabel passwdLabel = new JLabel("Password");
        gbc1.gridwidth = GridBagConstraints.RELATIVE;
        myPanel.add(passwdLabel, gbc1);

        passwordField = new JPasswordField(login.getPassword(), 15);
        // Make sure all the characters' width are equal, so no "tricks" with bolding
        passwordField.setFont(new Font("monospaced",
        myPanel.getFont().getStyle(), myPanel.getFont().getSize()));
        gbc1.gridwidth = GridBagConstraints.REMAINDER;
        myPanel.add(passwordField, gbc1);

        JLabel hostName = new JLabel("DNS host name");
        gbc1.gridwidth = GridBagConstraints.RELATIVE;
        myPanel.add(hostName, gbc1);

        hostnameField = new JTextField(login.getHostname(), 15);
        gbc1.gridwidth = GridBagConstraints.REMAINDER;
        myPanel.add(hostnameField, gbc1);

        JLabel portNum = new JLabel("Port");
        gbc1.gridwidth = GridBagConstraints.RELATIVE;
        myPanel.add(portNum, gbc1);

        // The port is kept as an int in login, so it is shown as text here and parsed back in
        // actionPerformed.
        portField = new JTextField(String.valueOf(login.getPort()), 15);
        gbc1.gridwidth = GridBagConstraints.REMAINDER;
        myPanel.add(portField, gbc1);

        JLabel protLabel = new JLabel("Protocol");
        gbc1.gridwidth = GridBagConstraints.RELATIVE;
        myPanel.add(protLabel, gbc1);

        protocolField = new JComboBox();
	for (int z = 0; z < VALID_PROTOCOLS.length; z++)
	    protocolField.addItem(VALID_PROTOCOLS[z]);

	protocolField.setSelectedItem(login.getProtocol());
        gbc1.gridwidth = GridBagConstraints.REMAINDER;
        myPanel.add(protocolField, gbc1);

        // Side insets of 25 indent the whole form inside mainPanel.
        gbc1.insets = new Insets(3,25,3,25);
        mainPanel.add(myPanel, gbc1);

        // Space filler
        JComponent fillerPanel = new JPanel();
        fillerPanel.setOpaque(false);
        // Only the filler gets weighty 1.0, so any extra window height goes between the form and
        // the buttons, pushing the buttons toward the bottom.
        gbc1.fill = GridBagConstraints.BOTH;
        gbc1.weightx = 1.0;
        gbc1.weighty = 1.0;
        mainPanel.add(fillerPanel, gbc1);

        JPanel buttonPanel = new JPanel();
        connectButton = new JButton("Connect");
        buttonPanel.add(connectButton);
        cancelButton = new JButton("Cancel");
        buttonPanel.add(cancelButton);

        // A fresh constraints object drops the BOTH fill and weighty left over from the filler, so
        // the button row takes no extra height.
        gbc1 = new GridBagConstraints();
        gbc1.fill = GridBagConstraints.HORIZONTAL;
        gbc1.gridwidth = GridBagConstraints.REMAINDER;
        gbc1.weightx = 1.0;
        gbc1.insets = new Insets(0,0,25,0);

        mainPanel.add(buttonPanel, gbc1);

        myFrame.getContentPane().add(mainPanel, BorderLayout.CENTER);

        // Lets a close from the title bar end the wait in promptForLogin as a cancel.
        myFrame.addWindowListener(this);

        // The handler tells the buttons apart only by these command strings.
        connectButton.setActionCommand("Connect");
        cancelButton.setActionCommand("Cancel");

        connectButton.addActionListener(this);
        cancelButton.addActionListener(this);
        // Enter in a text field fires an action whose command is the field's text, so it is
        // handled like Connect unless that text is exactly "Cancel".
        usernameField.addActionListener(this);
        passwordField.addActionListener(this);
        hostnameField.addActionListener(this);
        portField.addActionListener(this);
    }

    /**
     * Must run off the event dispatch thread, because the handlers that end the wait run on that
     * thread. Returns false after Cancel or window close, and true after Connect or Enter.
     */
    public boolean promptForLogin() {
	cancelled = false;
        synchronized (lock) {
            released = false;
        }
        myFrame.setVisible(true);
        synchronized (lock) {
            // An interrupt also ends the wait; the result then follows cancelled as it stands,
            // which is false unless a cancel was already handled.
            try {
                while (!released) lock.wait();
            } catch (InterruptedException ie) { }
        }
        myFrame.setVisible(false);
	if(cancelled) return false;
	else return true;
    }

    /**
     * Resolves imgName on the class path and builds an Image from the resource's content; a
     * missing resource or any other failure yields null.
     */
    public Image loadImage(String imgName) {
        try {
            URL url = getClass().getResource(imgName);
            return Toolkit.getDefaultToolkit().createImage((ImageProducer)url.getContent());
        }
        catch (Exception e) {
            return null;
        }
    }

    /**
     * Brings back the frame if it has been built, without touching the wait state used by
     * promptForLogin.
     */
    public void show() {
        if (myFrame != null) myFrame.show();
    }

    // Method that handles button action events

    public void actionPerformed (ActionEvent e) {

        // Cancel only sets the flags and wakes the waiter; login keeps its previous values.
        if (e.getActionCommand().equals("Cancel")) {
	    cancelled = true;
            synchronized (lock) {
                released = true;
                lock.notify();
            }
            return;
        }

        // All fields are stored before the waiter is released, so the caller of promptForLogin
        // sees the new values as soon as it returns.
        login.setUserName (usernameField.getText());
        login.setPassword (passwordField.getText());
        login.setHostname (hostnameField.getText());
        login.setProtocol ((String)protocolField.getSelectedObjects()[0]);
        try {
            // A port that is not a whole number, such as "70a", is ignored, and login keeps its
            // previous port while the other fields are still stored.
            login.setPort(Integer.parseInt(portField.getText()));
        }
        catch (NumberFormatException ne) { }

        synchronized (lock) {
            released = true;
            lock.notify();
        }
    }

    // Empty events, being listeners

    public void windowActivated (WindowEvent event) { }

    public void windowClosed (WindowEvent event) { }

    // This will reactivate the thread, specified in promptForLogin

    public void windowClosing (WindowEvent event) {
	// A title-bar close counts the same as Cancel.
	cancelled = true;
        synchronized (lock) {
            released = true;
            lock.notify();
        }
    }

    public void windowDeactivated (WindowEvent event) { }

    public void windowDeiconified (WindowEvent event) { }

    public void windowIconified (WindowEvent event) { }

    public void windowOpened (WindowEvent event) { }

    // Constants

    private static final int W = 380; // Window width
    private static final int H = 330; // Window height
}
