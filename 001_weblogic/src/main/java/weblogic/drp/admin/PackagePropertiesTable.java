package weblogic.drp.admin;

import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

import weblogic.drp.common.PackageProperties;
import weblogic.osd.Implementation;
import weblogic.osd.Pakage;

/**
 * This class is a table which contains information about a Pakage.
 * The first column is the name of the package property.
 *
 */

public class PackagePropertiesTable extends JTable
{
	Pakage pack;

	PackageDescriptor pd;

	Implementation imp;



	public PackagePropertiesTable()
	{
		super();

		setModel(new AbstractTableModel() {
			public int getColumnCount()
			{
				return 2;
			}

			public int getRowCount()
			{
				// This must hide exactly the properties that translateRow skips: 4 without a
				// descriptor, 2 for non-Applet types, and 1 for Library.
				int rtrn = labels.length;

				// show all rows if the pakage type has not yet been defined.
				if (pack == null || pack.getPackageType() == null) {
					return rtrn;
				}
				if (pd == null) {
					rtrn -= 4;
				}

				if (!pack.getPackageType().equals("Applet")) {
					rtrn -= 2;
				}

				if (pack.getPackageType().equals("Library")) {
					rtrn -= 1;
				}

				return rtrn;
			}

			public Object getValueAt(int row, int col)
			{
				row = translateRow(row);

				if (col == 0) {
					return labels[row];
				}

				// A new PackageProperties is built for every cell read, so each cell reflects the
				// current pack, pd and imp.
				return new PackageProperties(pack, pd, imp)
							.getPackageProperty(row);
			}

			public String getColumnName(int col)
			{
				if (col == 0) {
					return "Properties";
				} else {
					return "";
				}
			}
		});

		setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
		setRowSelectionAllowed(false);
		setColumnSelectionAllowed(false);

		JLabel comp = new JLabel();
		int width = 0;
		// pack is still null here, so every label is measured, and the first column is sized to
		// the widest label plus 20 pixels.
		for (int i = 0; i < getRowCount(); i++) {
			comp.setText((String) getValueAt(i, 0));
			width = Math.max(comp.getMinimumSize().width, width);
		}

		getColumnModel().getColumn(0).setMinWidth(width + 20);
	}


	/** the labels of the package properties **/

	String[] labels = PackageProperties.getLabels();



	public PackagePropertiesTable(PackageDescriptor pd)
	{
		this();
		setPackage(pd);
	}


	/**
	 * Sets the current pacakge descriptor to the one specified.
	 */
	public void setPackage(PackageDescriptor pd)
	{
		if (pd == null) {
			setPackage((Pakage) null);
		} else {
			setPackage(pd.getPackage());
		}
		// This must come after setPackage(Pakage), which clears pd.
		this.pd = pd;
	}


	public void setPackage(Pakage pack)
	{
		this.pd = null;
		this.pack = pack;

		if (this.pack != null) {
			Vector i = this.pack.getImplementations();
			imp = null;
			// The first implementation is shown. A package without implementations leaves imp
			// null.
			if (i.size() != 0) {
				imp = (Implementation) i.firstElement();
			}
		}

		setPreferredScrollableViewportSize(getPreferredSize());

		// this causes the rows to repaint properly
		repaint();
	}


	/**
	 * Translates a visible row number to the index of the package property
	 * it shows, skipping the properties hidden for this package.
	 */
	final int translateRow(int row)
	{
		if (pack == null || pack.getPackageType() == null) {
			return row;
		}

		// For example, a Library package with a descriptor: visible row 11 becomes 13 after the
		// non-Applet shift, then 14 after the Library shift.
		if (pd == null && row >= 5) {
			row += 2;
		}


		if (!pack.getPackageType().equals("Applet") && row >= 11) {
			row += 2;
		}

		if (pack.getPackageType().equals("Library") && row >= 10) {
			row += 1;
		} 

		return row;
	}


	public boolean isFocusTraversable()
	{
		return false;
	}

}
