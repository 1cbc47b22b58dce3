/*
 * Builds a Swing login window pre-filled from a Login object and blocks the calling thread until
 * the user connects, cancels or closes the window. createDisplayableScreen builds the frame and
 * registers this object as its action and window listener. promptForLogin then shows the frame and
 * waits on lock until released is set. Connect copies the field values back into login before
 * releasing. Cancel and window closing set cancelled instead, so promptForLogin returns false. The
 * two sides hand over through released and notify under lock, so the prompt must run on a thread
 * other than the Swing event thread.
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

public class LoginFrame implements ActionListener, WindowListener
{
	/**
	 * Supplies the initial field values and, on Connect, receives the edited ones.
	 */
	private Login login;

	private JFrame myFrame;
	private JComboBox protocolField;
	private JTextField hostnameField, portField, usernameField;
	private JPasswordField passwordField;
	private JButton connectButton, cancelButton;
    /**
     * Monitor shared by the wait in promptForLogin and the notify in the listener callbacks.
     */
    private Object lock = new Object();
    /**
     * Set true by Cancel or by closing the window; promptForLogin clears it before each showing
     * and returns its negation.
     */
    private boolean cancelled;
    /**
     * Set under lock by the listener paths before they notify, so promptForLogin also sees a
     * release that came before it started waiting.
     */
    private boolean released;


    /**
     * Choices for the protocol drop-down, in display order; the first one added becomes the
     * default selection.
     */
    private static final String[] VALID_PROTOCOLS =
        new String[] { "T3", "T3S", "HTTP", "HTTPS", "IIOP" };
	/**
	 * Frame width and height in pixels, used both for the size and for centering.
	 */
	private static final int W = 380;
	private static final int H = 330;


	/**
	 * Only stores login; createDisplayableScreen must run before promptForLogin, which uses
	 * myFrame without a null check.
	 */
	public LoginFrame(Login login) {
		this.login = login;
	}

	public void createDisplayableScreen() {

		myFrame = new JFrame("WebLogic Application Server Login");
		myFrame.setBackground(Color.lightGray);
		// Can be null, because loadImage swallows every exception.
		Image image =
			loadImage("/weblogic/graphics/W32x32.gif");
		myFrame.setIconImage(image);

		// center it
		Toolkit tk = Toolkit.getDefaultToolkit();
		Dimension screenSize = tk.getScreenSize();
		// Centers the frame: on a 1024x768 screen it lands at x (1024-380)/2 = 322, y (768-330)/2
		// = 219.
		myFrame.setBounds((screenSize.width - W) / 2,
					(screenSize.height - H) / 2, W, H);

		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new GridBagLayout());
		// This one constraints object is reused and changed for every component below, so each
		// setting carries over until it is changed.
		GridBagConstraints gridBag = new GridBagConstraints();
		gridBag.insets = new Insets(25, 3, 3, 3);

		JLabel startLabel = new JLabel();
		startLabel.setIcon(new ImageIcon(getClass().getResource("/weblogic/graphics/logo-trans.gif")));
		gridBag.anchor = GridBagConstraints.CENTER;
		gridBag.weightx = 1;
		gridBag.gridwidth = GridBagConstraints.REMAINDER;
		mainPanel.add(startLabel, gridBag);

		gridBag.fill = GridBagConstraints.HORIZONTAL;
		gridBag.insets = new Insets(3, 3, 3, 3);

		JPanel userPanel = new JPanel();
		userPanel.setLayout(new GridBagLayout());

    // first row - the username
		JLabel usernameLabel = new JLabel("User name");
		// RELATIVE followed by REMAINDER puts each label and its field on one row, with the field
		// ending the row.
		gridBag.gridwidth = GridBagConstraints.RELATIVE;
		userPanel.add(usernameLabel, gridBag);
		usernameField = new JTextField(login.getUserName(), 15);
		gridBag.gridwidth = GridBagConstraints.REMAINDER;
		userPanel.add(usernameField, gridBag);

    // second row - the password
		JLabel passwordLabel = new JLabel("Password");
		gridBag.gridwidth = GridBagConstraints.RELATIVE;
		userPanel.add(passwordLabel, gridBag);
		passwordField = new JPasswordField(login.getPassword(), 15);
		passwordField.setFont(new Font("monospaced",
									   userPanel.getFont().getStyle(),
									   userPanel.getFont().getSize()));
		gridBag.gridwidth = GridBagConstraints.REMAINDER;
		userPanel.add(passwordField, gridBag);

    // third row - the DNS host name
		JLabel dnsLabel = new JLabel("DNS host name");
		gridBag.gridwidth = GridBagConstraints.RELATIVE;
		userPanel.add(dnsLabel, gridBag);
		hostnameField = new JTextField(login.getHostname(), 15);
		gridBag.gridwidth = GridBagConstraints.REMAINDER;
		userPanel.add(hostnameField, gridBag);

    // fourth row - the port number
    JLabel portLabel = new JLabel("Port");
		gridBag.gridwidth = GridBagConstraints.RELATIVE;
		userPanel.add(portLabel, gridBag);
		portField = new JTextField(String.valueOf(login.getPort()), 15);
		gridBag.gridwidth = GridBagConstraints.REMAINDER;
		userPanel.add(portField, gridBag);

    // fifth row - the protocol dropdown list
		JLabel protocolLabel = new JLabel("Protocol");
		gridBag.gridwidth = GridBagConstraints.RELATIVE;
		userPanel.add(protocolLabel, gridBag);
		protocolField = new JComboBox();

		for (int i = 0, len = VALID_PROTOCOLS.length; i < len; i++) {
			protocolField.addItem(VALID_PROTOCOLS[i]);
		}
		// In this non-editable combo box, a protocol not in the list leaves the selection
		// unchanged, so it stays on T3.
		protocolField.setSelectedItem(login.getProtocol());

		gridBag.gridwidth = GridBagConstraints.REMAINDER;
		userPanel.add(protocolField, gridBag);

		// The wider side insets indent the whole field panel, and they stay on the shared
		// constraints for the spacer too.
		gridBag.insets = new Insets(3, 25, 3, 25);
		mainPanel.add(userPanel, gridBag);

    // fill in the space
    JComponent spacer = new JPanel();
    spacer.setOpaque(false);
    // With weighty 1 the spacer takes all extra vertical space, which pushes the buttons to the
    // bottom.
    gridBag.fill = GridBagConstraints.BOTH;
    gridBag.weightx = 1.0;
    gridBag.weighty = 1.0;
    mainPanel.add(spacer, gridBag);

		JPanel buttonsPanel = new JPanel();
		connectButton = new JButton("Connect");
		buttonsPanel.add(connectButton);
		cancelButton = new JButton("Cancel");
		buttonsPanel.add(cancelButton);

		// A fresh constraints object, so the buttons do not inherit the spacer's BOTH fill or its
		// vertical weight.
		GridBagConstraints bagGroup = new GridBagConstraints();
		bagGroup.fill = GridBagConstraints.HORIZONTAL;
		bagGroup.gridwidth = GridBagConstraints.REMAINDER;
		bagGroup.weightx = 1.0;
		bagGroup.insets = new Insets(0, 0, 25, 0);
		mainPanel.add(buttonsPanel, bagGroup);

		// add to the Frame
		myFrame.getContentPane().add(mainPanel, BorderLayout.CENTER);

    // Closing the window reaches windowClosing, which counts as a cancel.
    myFrame.addWindowListener(this);

    // actionPerformed tells Cancel apart from every other command by these strings.
    connectButton.setActionCommand("Connect");
    cancelButton.setActionCommand("Cancel");
    connectButton.addActionListener(this);
    cancelButton.addActionListener(this);
    // Enter in any text field fires actionPerformed and is handled like Connect; the combo box is
    // not registered.
    usernameField.addActionListener(this);
    passwordField.addActionListener(this);
    hostnameField.addActionListener(this);
    portField.addActionListener(this);
	}

  public boolean promptForLogin()
  {
    // Cleared so that a cancel from an earlier showing is not reported again.
    cancelled = false;
    synchronized (lock)
    {
      released = false;
    }
    // setVisible returns at once and the wait below does the blocking, so a caller on the event
    // thread would block the listeners that release it.
    myFrame.setVisible(true);
    synchronized (lock)
    {
      // The loop on released guards against spurious wakeups; an interrupt ends the wait early,
      // and the result then depends only on cancelled.
      try
      {
        while (!released) lock.wait();
      }
      catch (InterruptedException ie)
      {
        // done
      }
    }
    // Hidden rather than disposed, so a later promptForLogin can show it again.
    myFrame.setVisible(false);

    if (cancelled)
      return false;

    return true;
  }

	// .....................................................................
	// UTILITY
	// .....................................................................
	public Image loadImage( String imagePath ) {
		// Any failure, such as a missing resource whose null URL throws on getContent or content
		// that is not an ImageProducer, gives null instead of an exception.
		try {
			URL url = getClass().getResource( imagePath );
			ImageProducer prod = (ImageProducer) url.getContent();
			Image image =
				Toolkit.getDefaultToolkit().createImage(prod);
			return image;
		} catch ( Exception ex ) {
			return null;
		}
	}

	public void show() {
		// Does nothing until createDisplayableScreen has built the frame, and unlike
		// promptForLogin it does not wait.
		if (myFrame != null)
			myFrame.show();
	}

  /**
   * Implement the ActionListener Interfaces :
   *
   * this method is triggered by one of three events :
   * - the 'connect' button has been clicked
   * - the 'cancel' button has been clicked
   * - the <ENTER> key has been pressed in a text field
   */
  public void actionPerformed(java.awt.event.ActionEvent ae)
  {
    // Cancel releases the prompt without copying any field values into login.
    if ( ae.getActionCommand().equals("Cancel") )
    {
      cancelled = true;
      synchronized (lock)
      {
        released = true;
        lock.notify();
      }
      return;
    }

    // retrieve the values
    login.setUserName(usernameField.getText());
    login.setPassword(passwordField.getText());

    login.setHostname(hostnameField.getText());
    login.setProtocol((String) protocolField.getSelectedObjects()[0]);
    // A port that does not parse as an integer leaves login's port as it was.
    try { login.setPort(Integer.parseInt(portField.getText())); } catch (NumberFormatException nfe) {}

    // wake up the waiting promptForLogin
    synchronized (lock)
    {
      // The values are copied before this release, so they are already in login when
      // promptForLogin returns.
      released = true;
      lock.notify();
    }
  }

  /**
   * - Implement the WindowListener Interfaces :
   *
   * Only window closing events matter: closing the window cancels the login.
   */
  public void windowActivated(WindowEvent we) {}
  public void windowClosed(WindowEvent we) {}
  public void windowClosing(WindowEvent we)
  {
    // Same release as Cancel, with no fields copied.
    cancelled = true;
    synchronized (lock)
    {
      released = true;
      lock.notify();
    }
  }
  public void windowDeactivated(WindowEvent we) {}
  public void windowDeiconified(WindowEvent we
) {}
  public void windowIconified(WindowEvent we) {}
  public void windowOpened(WindowEvent we) {}
}
