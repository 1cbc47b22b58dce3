package weblogic.admin.managedobject_ui.impl;

import javax.swing.DefaultCellEditor;
import javax.swing.border.EtchedBorder;
import javax.swing.table.TableColumn;

import weblogic.admin.AdminColors;
import weblogic.admin.ConsoleI18nKey;
import weblogic.common.managedobject.BaseManagedPropertyDef;
import weblogic.common.managedobject.ManagedPropertyDef;
import weblogic.common.managedobject.ModifyType;
import weblogic.ui.jfc.JfcLabel;
import weblogic.utils.I18nString;

/**
 * An implementation of ManagedPropertyJfcTable that shows an array value
 * as a single row, one column per element.
 */
public class ManagedPropertyHorzJfcTable extends ManagedPropertyJfcTable
{
	private HorzTableModel myDataModel;

	public ManagedPropertyHorzJfcTable()
	{
		super();
		setBackground(AdminColors.adminColors[0]);
	}

	/**
	 * Builds the one-row model from the property's array value and sets up
	 * a column per element. ModifyChange in the modify type allows editing cells.
	 */
	public void populate(BaseManagedPropertyDef prop)
	{
		super.populate(prop);
		if (prop instanceof ManagedPropertyDef)
		{
			ManagedPropertyDef def = (ManagedPropertyDef)prop;
			Object dataObj = def.getValue();
			if (dataObj instanceof Object[])
			{
				myDataModel = new HorzTableModel(this, (Object[])dataObj,
				                                 ((def.getModifyType() & ModifyType.ModifyChange) != 0));
				setAutoCreateColumnsFromModel(false);
				setModel(myDataModel);
				JfcLabel label = new JfcLabel();
				label.setBorder(new EtchedBorder());
				for (int i = 0; i < myDataModel.getColumnCount(); i++)
				{
					PropertyTableCellRenderer cellRenderer = new PropertyTableCellRenderer(this, label);
					cellRenderer.setBackgroundColor(getBackground());
					ManagedPropertyJfcTextField mpjText = new ManagedPropertyTextForCellEditor(this, def);
					if ((def.getModifyType() & ModifyType.ModifyChange) != 0)
					{
						cellRenderer.setToolTipText(I18nString.create(ConsoleI18nKey.DOUBLE_CLICK_TO_EDIT).getLocalizedString());
					}
					DefaultCellEditor cellEditor = new DefaultCellEditor(mpjText);
					cellEditor.setClickCountToStart(2);
					addColumn(new TableColumn(i, 20, cellRenderer, cellEditor));
				}
			}
		}
	}

	/**
	 * Refills the row from the property's value; true when a value changed.
	 */
	public boolean update(BaseManagedPropertyDef prop)
	{
		Object dataObj = ((ManagedPropertyDef)prop).getValue();
		if (myDataModel == null || !(dataObj instanceof Object[]))
		{
			return false;
		}
		boolean changed = myDataModel.setCols((Object[])dataObj);
		if (changed)
		{
			myDataModel.tableChanged();
			repaint();
		}
		return changed;
	}

	public void undo()
	{
		myDataModel.restoreValues();
		repaint();
	}

	public Object getValue()
	{
		return myDataModel.reconstituteCols();
	}
}
