/*
 * Builds a small form with a heading naming the host, a user name field and a password field, then
 * shows it in a modal OK/Cancel dialog. It returns null when the user cancels or leaves either
 * field empty. Otherwise it returns the text "username:password" encoded in Base64, with leading
 * and trailing whitespace trimmed from the encoded result. Focus starts in the user name field,
 * and pressing Enter in either field goes to the same shared action listener.
 */
package weblogic.drp.admin;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import weblogic.utils.encoders.BASE64Encoder;
import weblogic.gui.DefaultButtonAction;
import weblogic.gui.JOptionPaneFocusInitializer;

class Login 
{
  public static String showLoginDialog(Component parent, String host) {

    Container cont = new JPanel();
    // Layout: the heading spans the full width, then comes a blank spacer, then one row per field
    // with the label in column 0, the field in column 1 and a filler in column 2.
    cont.setLayout(new GridBagLayout()); GridBagConstraints gc = new GridBagConstraints();
    gc.insets = new Insets(3, 3, 3, 3);
    gc.gridy = 0; gc.gridx = 0;
    gc.anchor = GridBagConstraints.CENTER;
    gc.weightx = 1.0; gc.gridwidth = GridBagConstraints.REMAINDER;
    cont.add( new JLabel("Login for ZAC publishing on WebLogic host " + host), gc);
    gc.gridy++;

    DefaultButtonAction dba = new DefaultButtonAction();

    // 1. creating dialog with field for username and password
    
    {
      // The empty label with weighty 1.0 takes up extra vertical space above the field rows.
      gc.weighty = 1.0; cont.add( new JLabel(""), gc);
      // The weights are reset so the field rows do not take that extra height.
      gc.weightx = 0.0; gc.weighty = 0.0;
      // username
      gc.gridy++;
      JLabel label = new JLabel("User name"); gc.gridwidth = 1;
      cont.add(label, gc);
      JTextField username = new JTextField("", 15);
      // listen to username action so we can activate default button (OK)
      username.addActionListener(dba);
      gc.gridx++; gc.fill = GridBagConstraints.HORIZONTAL;
      gc.weightx = 1.0; cont.add(username, gc);
      gc.fill = GridBagConstraints.NONE; gc.gridx++;
      // The blank filler label shares extra width with the field, so the field does not stretch
      // across the whole dialog.
      gc.weightx = 1.0; cont.add(new JLabel("      "), gc);
      // password
      gc.weightx = 0.0; gc.gridy++; gc.gridx = 0;
      cont.add(new JLabel("Password"), gc); gc.gridx++;
      JTextField password = new JPasswordField("", 15);
      // activate default button, if someone hits enter
      password.addActionListener(dba);
      gc.fill = GridBagConstraints.HORIZONTAL; gc.weightx = 1.0;
      cont.add(password, gc);
      gc.gridx++; gc.weightx = 1.0; cont.add(new JLabel(), gc);

      // make username selected
      JOptionPaneFocusInitializer.setDefaultFocus(username);
      
      // 2. show the dialog; cancel means no login
      if ( JOptionPane.showConfirmDialog(parent, cont, "Login", JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE) != JOptionPane.OK_OPTION ) {
	// Cancel or closing the dialog returns null, the same value as an empty field, so callers
	// cannot tell the two apart.
	return null;
      }

      // 3. both username and password are required
      if ( username.getText() == null || username.getText().length() == 0 ||
	   password.getText() == null || password.getText().length() == 0 ) return null;

      // encode the username+password
      return new BASE64Encoder().encodeBuffer(new StringBuffer(username.getText()).append(":").append(password.getText()).toString().getBytes()).trim();
    }
  }
}
