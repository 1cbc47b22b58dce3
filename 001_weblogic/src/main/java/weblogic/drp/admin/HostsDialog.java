/*
 * Shows a modal dialog that edits the list of publishing hosts held by a PublishProperties. The
 * constructor takes the hosts Vector from pp.getHosts() and shows that same Vector in a JList. Add
 * and Remove change the Vector in place and then refresh the list. run() packs the dialog, centres
 * it on the parent and shows it. Because the dialog is modal, show() returns only after quit hides
 * it, and the Vector is then written back with pp.setHosts unless Cancel cleared shouldSave.
 */
package weblogic.drp.admin;

import java.awt.Container;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;

import weblogic.gui.AWTUtils;
import weblogic.gui.Fonts;

/**
 * This is the dialog used to edit publishing hosts list.
 *
 */

public class HostsDialog 
  extends JDialog
  implements ActionListener, Runnable, Fonts
{
  /*
   * Data members
   */  
  
  JList list;
  JTextField hostname, hostport;
  JButton ok, cancel;
  JButton remove, add;
  PublishProperties pp;
  Vector hosts;
  /**
   * Only Cancel sets this to false, so OK keeps it true and the edits are saved. Closing the
   * window with the default hide-on-close also keeps it true.
   */
  boolean shouldSave = true;
  Frame parent;

  /*
   * Methods
   */

  /**
   * Hides the dialog.
   */

  private void quit() {
    // Hiding the modal dialog is what lets the blocked show() call in run return.
    setVisible(false);
  }

  /**
   * Runnable implementation. When placed in AWT thread,
   * will show the dialog modally.
   */

  public void run() {
    pack();
    AWTUtils.centerOnWindow(this, parent);
    // show() blocks here until the user presses OK or Cancel, so setHosts runs only after editing
    // ends.
    show();
    if (shouldSave) {
      pp.setHosts(hosts);
    }
  }

  /**
   * Adds the host and port from the text fields to the list.
   */

  private void add() {
    String host;
    // Host and port are both required after trimming; any blank field returns early and keeps the
    // text for correction.
    if ((host = hostname.getText()) == null) return;
    if (((host = host.trim()).length()) == 0) return;

    String port;
    if ((port = hostport.getText()) == null) return;
    if ((port = port.trim()).length() == 0) return;

    int p;

    try {
      // A non-numeric port such as "70o1" also returns early, with both fields left as typed.
      p = Integer.parseInt(port);
    } catch (Exception e) { return; }

    HostItem hostitem = new HostItem(host, p);

    // Duplicates are found with HostItem.equals, which compares host and port. Adding "a" and
    // "7001" twice stores it once, but the fields are cleared either way.
    if (!hosts.contains(hostitem)) {
      hosts.addElement(hostitem);
      // The list data is set again from the changed Vector so the JList shows the new element.
      list.setListData(hosts);
      list.repaint();
    }

    hostname.setText("");
    hostport.setText("");
  }

  /**
   * Removes the selected host from the list.
   */
  private void remove() {
    Object literal = list.getSelectedValue();
    // With no selection, Remove does nothing.
    if (literal == null) return;

    // Removes the first element equal to the selection, and HostItem equality means host and port.
    hosts.removeElement(literal);
    list.setListData(hosts);
    list.repaint();
  }

  /**
   * Event listener
   */

  public void actionPerformed(ActionEvent ae) {
    Object source = ae.getSource();

    // OK only hides the dialog and leaves shouldSave true, so run saves the hosts.
    if (source == ok) {
      quit();
    } else

    if (source == cancel) {
      shouldSave = false;
      quit();
    } else

    if (source == add) {
      add();
    } else

    if (source == remove) {
      remove();

    }
  }

  /**
   * Construct with a properties handle
   */

  public HostsDialog(Frame parent, PublishProperties pp) {
    super(parent, "Edit hosts", true);

    this.parent = parent;
    this.pp = pp;

    Container content = getContentPane();
    content.setLayout(new GridBagLayout());

    GridBagConstraints gc = new GridBagConstraints();
    gc.insets = new Insets(5, 5, 5, 5);
    gc.weighty = 1.0; gc.weightx = 1.0;
    gc.fill = GridBagConstraints.BOTH;
    gc.gridwidth = 2;
    // The list spans every row in columns 0-1. Labels sit at gridx 2
    // and fields at gridx 4.
    gc.gridy = 0; gc.gridx = 0; gc.gridheight = GridBagConstraints.REMAINDER;

    // The JList and the add and remove methods share this one Vector.
    hosts = pp.getHosts();
    list = new JList(hosts);

    JScrollPane jsp = new JScrollPane(list, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    jsp.setViewportBorder(new BevelBorder(BevelBorder.LOWERED));

    content.add(jsp, gc);

    // The list fills columns 0–1 on every row, so the labels go in column 2 and the fields in
    // column 4.
    gc.gridheight = 1; gc.gridx += 2;
    gc.anchor = GridBagConstraints.EAST; gc.fill = GridBagConstraints.NONE;
    { JLabel lb = new JLabel("Host", JLabel.RIGHT); lb.setFont(Fonts.SMALLBOLD);
    content.add(lb, gc); }
    gc.gridx += 2;

    hostname = new JTextField("", 14);
    gc.anchor = GridBagConstraints.WEST; gc.fill = GridBagConstraints.HORIZONTAL;
    content.add(hostname, gc);
    // Steps back to the label column and down one row for the next label and field pair.
    gc.gridx -= 2; gc.gridy++;

    gc.anchor = GridBagConstraints.EAST; gc.fill = GridBagConstraints.NONE;
    { JLabel lb = new JLabel("Port", JLabel.RIGHT); lb.setFont(Fonts.SMALLBOLD);
    content.add(lb, gc); }
    gc.gridx += 2;

    gc.anchor = GridBagConstraints.WEST;
    hostport = new JTextField("", 5);
    content.add(hostport, gc);
    gc.gridx -= 2; gc.gridy++;

    // Remove sits under the labels and Add under the fields; OK and Cancel take the next row in
    // the same columns.
    gc.anchor = GridBagConstraints.CENTER;
    remove = new JButton("Remove");
    remove.setFont(Fonts.SMALLBOLD);
    remove.addActionListener(this);
    content.add(remove, gc); gc.gridx += 2;
    add = new JButton("Add");
    add.setFont(Fonts.SMALLBOLD);
    add.addActionListener(this);
    content.add(add, gc); gc.gridx -= 2; gc.gridy++;

    ok = new JButton("OK");
    ok.addActionListener(this);
    ok.setFont(Fonts.SMALLBOLD);
    content.add(ok, gc); gc.gridx += 2;

    cancel = new JButton("Cancel");
    cancel.addActionListener(this);
    cancel.setFont(Fonts.SMALLBOLD);
    content.add(cancel, gc);

  }
}
