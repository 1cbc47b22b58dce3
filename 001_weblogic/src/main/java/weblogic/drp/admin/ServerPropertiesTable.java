package weblogic.drp.admin;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * This class is a table which contains information about a server the
 * packages are published to: its host, its port and whether a login is kept for it.
 */

public class ServerPropertiesTable extends JTable
{
	HostItem hi;

	String[] labels = {"Host", "Port", "Login"};

	public ServerPropertiesTable()
	{
		super();

		setModel(new AbstractTableModel() {
			public int getColumnCount()
			{
				return 2;
			}

			public int getRowCount()
			{
				return labels.length;
			}

			public Object getValueAt(int row, int col)
			{
				if (col == 0) {
					return labels[row];
				}
				if (hi == null) {
					return "";
				}
				switch (row) {
				case 0: return hi.getHost();
				case 1: return String.valueOf(hi.getPort());
				default: return hi.getLogin() == null ? "none" : "set";
				}
			}

			public String getColumnName(int col)
			{
				return col == 0 ? "Properties" : "";
			}
		});

		setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
		setRowSelectionAllowed(false);
		setColumnSelectionAllowed(false);
	}

	public void setServer(HostItem hi)
	{
		this.hi = hi;
		setPreferredScrollableViewportSize(getPreferredSize());
		repaint();
	}

	public boolean isFocusTraversable()
	{
		return false;
	}
}
