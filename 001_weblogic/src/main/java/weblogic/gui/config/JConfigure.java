package weblogic.gui.config;

import java.awt.BorderLayout;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Edits a set of properties in a two-column table. save() puts the edited
 * values back into the properties and writes them to the file configName.
 */
public class JConfigure extends JPanel {

  private String configName;
  private Properties properties;
  private DefaultTableModel model;
  private JTable table;

  public JConfigure(String configName, Properties properties) throws IOException {
    super(new BorderLayout());
    this.configName = configName;
    this.properties = properties;
    Vector rows = new Vector();
    Enumeration e = properties.propertyNames();
    while (e.hasMoreElements()) {
      String key = (String) e.nextElement();
      Vector row = new Vector();
      row.addElement(key);
      row.addElement(properties.getProperty(key));
      rows.addElement(row);
    }
    Vector cols = new Vector();
    cols.addElement("Property");
    cols.addElement("Value");
    model = new DefaultTableModel(rows, cols) {
      public boolean isCellEditable(int row, int col) {
        return col == 1;
      }
    };
    table = new JTable(model);
    add(new JScrollPane(table), BorderLayout.CENTER);
  }

  public void save() throws IOException {
    if (table.isEditing()) {
      table.getCellEditor().stopCellEditing();
    }
    for (int i = 0; i < model.getRowCount(); i++) {
      Object v = model.getValueAt(i, 1);
      properties.put(model.getValueAt(i, 0), v == null ? "" : v.toString());
    }
    OutputStream out = new FileOutputStream(configName);
    try {
      properties.store(out, null);
    } finally {
      out.close();
    }
  }
}
