package weblogic.ejb.ui.deployer;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;

import weblogic.ejb.ui.common.Util;
import weblogic.gui.Button;

/**
 * AboutDialog displays the splash image loaded from imageName together
 * with a button to close the dialog.<p>
 */
class AboutDialog extends JDialog {
  private static String imageName = "/weblogic/graphics/ejbgui/splash.gif";

  AboutDialog(JFrame parent) {
    // The dialog is modal: showing it blocks the caller until Close hides it.
    super(parent, "About the WebLogic EJB Deployer", true);

    // Create the ok button
    setResizable(false);
    Button ok = new Button("Close", "Dismiss this window", 'C') {
        public boolean isDefaultButton() {return true;}
    };
    ok.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
            // Hides instead of disposing, so the same dialog can be shown again.
            setVisible(false);
        }
      });

    GridBagLayout gbag = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();
    getContentPane().setLayout(gbag);

    gbc.gridy = 0; gbc.gridx = 0;

    // get a URL for the splash image
    URL splash = Util.getResourceURL(imageName);
    ImageIcon logoIcon = new ImageIcon(splash);
    JLabel logo = new JLabel(logoIcon);

    getContentPane().add(logo, gbc);
    // Make the button be below image

    gbc.gridy++;
    gbc.insets = new Insets(2, 2, 2, 2);
    getContentPane().add(ok, gbc);
    // With Close as the root pane's default button, Enter closes the dialog.
    getRootPane().setDefaultButton(ok);
    pack();

    // pack() has run, so the dialog has its final size when it is positioned.
    Util.frontAndCenter(this);

    // Give the close button the focus once the dialog is laid out.
    ok.requestFocus();
  }
}
