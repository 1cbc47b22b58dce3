/*
 * Lays out a form of labelled fields for host, port, user name and password and serves as the body
 * of a modal OK/Cancel dialog through one shared static instance. showPropertiesDialog first calls
 * setHostItem, which resets every field and, when an existing item is given, fills in and locks
 * its host and port. It then shows the dialog and, on OK, calls getHostItem to build a new
 * HostItem or update the given one. The hostItem field carries the edited item from setHostItem to
 * getHostItem, so the two calls must run in that order.
 */
package weblogic.drp.admin;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.WindowAdapter;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import weblogic.gui.DefaultButtonAction;
import weblogic.gui.FixOptionPane;
import weblogic.gui.JOptionPaneFocusInitializer;

public class HostPane 
  extends JPanel
{
  /**
   * One shared instance backs every showPropertiesDialog call, so its field text and hostItem stay
   * from one call to the next until setHostItem resets them.
   */
  static  HostPane modalHostPane = new HostPane();

  JTextField hostName, hostPort;
  JTextField username, userpass;
  JCheckBox savepass;

  /**
   * Null when adding a new host. getHostItem creates it once and updates the login of that same
   * object on later calls.
   */
  HostItem hostItem;

  WindowAdapter listener;

  private static final int DEFAULT_PORT = 7001;

  /** Construct a host pane */
  public HostPane() {
    super(new GridBagLayout());

    GridBagConstraints gc = new GridBagConstraints(); gc.insets = new Insets(5, 5, 5, 5);
    // One action listener instance is attached to all four text fields below.
    gc.gridy = 0; gc.gridx = 0; DefaultButtonAction handles = new DefaultButtonAction(); 

    {
      gc.gridheight = 1; 
      gc.anchor = GridBagConstraints.EAST; gc.fill = GridBagConstraints.NONE;
      add(new JLabel("Host", JLabel.RIGHT), gc); gc.gridy++;
      add(new JLabel("Port", JLabel.RIGHT), gc); gc.gridy++;
      add(new JLabel("User name", JLabel.RIGHT), gc); gc.gridy++;
      add(new JLabel("Password", JLabel.RIGHT), gc); 
    }

    // Second column: weights of 1.0 and fill BOTH give the fields all extra space, while the
    // labels in column 0 keep their natural size, anchored EAST.
    gc.gridy = 0; gc.gridx++;
    gc.weighty = 1.0; gc.weightx = 1.0;
    gc.fill = GridBagConstraints.BOTH; gc.anchor = GridBagConstraints.WEST;
    {
      hostName = new JTextField("", 14);
      hostName.addActionListener(handles);
      add(hostName, gc); gc.gridy++;
      hostPort = new JTextField("", 5);
      hostPort.addActionListener(handles);
      add(hostPort, gc); gc.gridy++;

      username = new JTextField("", 14);
      username.addActionListener(handles);
      add(username, gc); gc.gridy++;
      userpass = new JPasswordField("", 14);
      userpass.addActionListener(handles);
      add(userpass, gc); gc.gridy++;
      savepass = new JCheckBox("Store login information");
      savepass.setEnabled(false);
      add(savepass, gc);
    }
  }

  /** get the host name */
  public String getHost() {
    // Empty text maps to null, and getHostItem treats a null host as no host at all.
    if (hostName.getText().length() == 0) return null;
    return hostName.getText();
  }
  public void setHost(String host) {
    hostName.setText(host);
  }
  /** get the port from the port field */
  public int getPort() throws NumberFormatException {
    // Throws NumberFormatException on empty or non-numeric text such as "70x1"; getHostItem
    // catches it.
    return Integer.parseInt( hostPort.getText() );
  }
  /** set the port field */
  public void setPort(int port) {
    hostPort.setText(Integer.toString(port));
  }
  public String getPortField() { return hostPort.getText(); }
  public void setPortField(String portstring) { hostPort.setText(portstring); }

  /** get the user name */
  private String getUsername() {
    // Same empty-to-null rule as getHost; a login is built only when both this and getPassword are
    // non-null.
    if (username.getText().length() == 0) return null;
    return username.getText();
  }
  private void setUsername(String uname) { 
    username.setText(uname); 
  }

  private String getPassword() {
    if (userpass.getText().length() == 0) return null;
    return userpass.getText();
  }
  private void setPassword(String passwd) {
    userpass.setText(passwd);
  }

  /** The default focus component for properties dialogs */
  public JComponent getDefaultFocusItem() { 
    return hostName; 
  }

  public void setHostItem(HostItem hi) {
    hostItem = hi;
    // reset runs first, so a null item gives a blank, fully editable form with the default port. A
    // non-null item then fills and disables host and port, leaving only the login editable.
    reset();
    // set values from host item
    if ( hostItem != null ) {
      setHost(hostItem.getHost());
      setPort(hostItem.getPort());

      hostName.setEnabled(false);
      hostPort.setEnabled(false);
    }
  }
  public HostItem getHostItem() {
    if ( getHost() == null ) return null;

    boolean hasLogin = false;
    // A login counts only when both fields are non-empty; otherwise an existing item keeps its old
    // login.
    if ( getUsername() != null && getPassword() != null ) hasLogin = true;

    if ( hostItem == null ) {
      // The port is parsed here. A bad port throws, the empty catch swallows it, hostItem stays
      // null and null is returned.
      try {
	if ( hasLogin ) hostItem = new HostItem(getHost(), getPort(), getUsername(), getPassword());
	else hostItem = new HostItem(getHost(), getPort());
      } catch ( Exception e ) {}
    } else {
      // just override the old username and password
      if ( hasLogin ) hostItem.setLogin(getUsername(), getPassword());
    }

    // When editing, this is the same object passed to setHostItem, so the caller's item now
    // carries the new login.
    return hostItem;
  }

  /** Reset the values of these fields */
  public void reset() {
    setHost("");
    // The port field is reset to 7001, not left blank.
    setPort(DEFAULT_PORT);
    hostName.setEnabled(true); hostPort.setEnabled(true);
    username.setText("");
    userpass.setText("");
  }

  /** Show the properties dialog; returns HostItem selected if user pressed
   * OK, or null if user pressed Cancel or closed dialog */
  public static HostItem showPropertiesDialog(Frame parent, HostItem current) {
    // A null current makes this an add dialog with editable host and port.
    modalHostPane.setHostItem(current);
    JOptionPaneFocusInitializer.setDefaultFocus(modalHostPane.getDefaultFocusItem());

    // Even on OK_OPTION the result can be null, see getHostItem.
    if ( FixOptionPane.showConfirmDialog(parent, modalHostPane, "Add Server", 
      JOptionPane.OK_CANCEL_OPTION, 
      JOptionPane.PLAIN_MESSAGE) == JOptionPane.OK_OPTION ) {
      return modalHostPane.getHostItem();
    }
    return null;
  }

}
