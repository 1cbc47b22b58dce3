package weblogic.cmp.rdbms.ui;

import com.sun.java.util.collections.Map;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import weblogic.cmp.rdbms.RDBMSBean;
import weblogic.cmp.rdbms.finders.Finder;
import weblogic.cmp.rdbms.finders.InvalidFinderException;

/**
 * Modal dialog that edits the query of the finder selected in a
 * FinderTable. OK applies a query that parses; one that does not is
 * reported and the dialog stays open.
 */
public class FinderDialog extends JDialog implements DeployerPanelConstants {

  private FinderTable finderTable;
  private Finder finder;
  private JLabel signature = new JLabel();
  private JTextField expression = new JTextField(40);

  public FinderDialog(JFrame frame, FinderTable finderTable) {
    super(frame, EDIT_EXPRESSION_LABEL, true);
    this.finderTable = finderTable;
    JPanel fields = new JPanel(new GridLayout(4, 1));
    fields.add(new JLabel(FINDER_SIGNATURE_LABEL));
    fields.add(signature);
    fields.add(new JLabel(FINDER_EXPRESSION_LABEL));
    fields.add(expression);
    JButton ok = new JButton("OK");
    JButton cancel = new JButton("Cancel");
    ok.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) { apply(); }
    });
    cancel.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) { dispose(); }
    });
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    buttons.add(ok);
    buttons.add(cancel);
    getContentPane().add(fields, BorderLayout.CENTER);
    getContentPane().add(buttons, BorderLayout.SOUTH);
    pack();
  }

  /**
   * Shows the finder that finderMap holds under its display string.
   */
  public void setEditState(String display, Map finderMap, RDBMSBean bean) {
    finder = (Finder) finderMap.get(display);
    signature.setText(display);
    expression.setText(finder.getQuery());
  }

  private void apply() {
    try {
      finder.setQuery(expression.getText());
    } catch (InvalidFinderException e) {
      JOptionPane.showMessageDialog(this, e.getMessage(), EDIT_EXPRESSION_LABEL,
                                    JOptionPane.ERROR_MESSAGE);
      return;
    }
    finderTable.validateAll();
    finderTable.repaint();
    dispose();
  }
}
