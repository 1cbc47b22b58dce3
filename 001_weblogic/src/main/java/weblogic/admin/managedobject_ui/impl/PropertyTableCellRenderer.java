package weblogic.admin.managedobject_ui.impl;

import java.awt.Color;
import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.TableCellRenderer;

import weblogic.admin.ConsolePanel;
import weblogic.admin.ManagedObjectNode;
import weblogic.common.managedobject.BaseManagedObjectDef;
import weblogic.common.managedobject.BaseManagedPropertyDef;
import weblogic.ui.jfc.JfcLabel;
import weblogic.ui.jfc.JfcLabeledChoice;

/**
 * One component is reused for every cell, so each call resets its colours and content and nothing
 * carries over from the previous cell.
 */
public class PropertyTableCellRenderer implements TableCellRenderer
{
  private static final boolean debug = false;

  protected class ValueProperty
  {
	protected Object value;

	// this method is for overridding
	public void setValue( Object _value )
	{
	  value = _value;
	}
 	ValueProperty()
	{
	}
  }

  private static final Color selectionColor = new Color( 0, 0, 128 );
  private JComponent component;
  private ValueProperty value;
  private ManagedPropertyJfcTable myTable;

  // code for custom setBackground setForeground methods
  private Color backgroundColor;
  private Color foregroundColor;
  private Color selectedBackgroundColor;
  private Color selectedForegroundColor;

  /**
	* This method is used to set the local backgroundColor variable
	* @param c Color
	*/
  public void setBackgroundColor(Color c)
  {
	backgroundColor = c;
  }

  /**
	* This method is used to expose the local backgroundColor variable
	* @returns Color
	*/
  public Color getBackgroundColor()
  {
	return backgroundColor;
  }

  /**
	* This method is used to set the local foregroundColor variable
	* @param c Color
	*/
  public void setForegroundColor(Color c)
  {
	foregroundColor = c;
  }

  /**
	* This method is used to expose the local foregroundColor variable
	* @returns Color
	*/
  public Color getForegroundColor()
  {
	return foregroundColor;
  }

  /**
	* This method is used to set the local selectedBackgroundColor variable
	* @param c Color
	*/
  public void setSelectedBackgroundColor(Color c)
  {
	selectedBackgroundColor = c;
  }

  /**
	* This method is used to expose the local selectedBackgroundColor variable
	* @returns Color
	*/
  public Color getSelectedBackgroundColor()
  {
	return selectedBackgroundColor;
  }

  /**
	* This method is used to set the local selectedForegroundColor variable
	* @param c Color
	*/
  public void setSelectedForegroundColor(Color c)
  {
	selectedForegroundColor = c;
  }

  /**
	* This method is used to expose the local selectedForegroundColor variable
	* @returns Color
	*/
  public Color getSelectedForegroundColor()
  {
	return selectedForegroundColor;
  }

  /**
	* This method sets the tooltip of the JComponent being used as a cell renderer
	* @param text String
	*/
  public void setToolTipText(String text)
  {
	// component is declared as a JComponent, so this test only skips the call when component is
	// null.
	if ( component instanceof JComponent ) {
	  component.setToolTipText(text);
	}
  }

  /**
	* This method returns the JComponent used as the cell renderer
	* @returns Component
	*/
  public Component getComponent()
  {
	return component;
  }

  public Component getTableCellRendererComponent(JTable table, Object objValue,
												 boolean isSelected, boolean hasFocus, int row, int column)
  {
	// Selected cells use the configured selection colours, or the look-and-feel highlight colours
	// when none are set. Unselected cells take the configured colours as they are, even when those
	// are null.
	if ( isSelected ) {
	  if ( selectedBackgroundColor == null ) {
		component.setBackground( UIManager.getColor("textHighlight") );
	  } else {
		component.setBackground(selectedBackgroundColor);
	  }
	  if ( selectedForegroundColor == null ) {
		component.setForeground( UIManager.getColor("textHighlightText") );
	  } else {
		component.setForeground(selectedForegroundColor);
	  }
	} else {
	  component.setBackground(backgroundColor);
	  component.setForeground(foregroundColor);
	}
	// set modifiable color
	if ( myTable instanceof ManagedPropertyVertJfcTable ) {
	  VertTableModel model = (VertTableModel)( myTable.getModel() );
	  if ( model.anyRowsModifiable() && model.isCellEditable(row, column) ) {
		component.setBackground( ( (ManagedPropertyVertJfcTable)myTable).getModifiableColor() );
	  }
	}

	value.setValue(objValue);
	return component;
  }

  public PropertyTableCellRenderer( ManagedPropertyJfcTable parentTable, JfcLabel l )
  {
	myTable = parentTable;
	component = l;
	// Opaque, so the background colour set per cell is actually painted.
	l.setOpaque(true);
	// interpret incoming objects, not just string labels
	value = new ValueProperty() {
		public void setValue(Object _value)
		{
		  // Null is shown as empty text.
		  if (_value == null)
			_value = "";
		  // The stored value is the raw input, taken before a property definition is unwrapped
		  // below.
		  super.setValue(_value);
		  // display managed objects by their node name and icon rather than
		  // by value.toString()
		  if (_value instanceof Icon) {
			((JfcLabel)component).setIcon((Icon)_value);
			((JfcLabel)component).setText((String)null);
		  }
		  else {
			// A property definition shows its value, and that value may itself be a managed
			// object.
			if (_value instanceof BaseManagedPropertyDef) {
			  _value = ((BaseManagedPropertyDef)_value).getValue();
			}

			if (_value instanceof BaseManagedObjectDef) {
			  setValueAsManagedObject((BaseManagedObjectDef)_value);
			}
			else {
			  ((JfcLabel)component).setIcon(null);
			  ((JfcLabel)component).setText(_value.toString());
			}
		  }
		}
	  };
  }
  public PropertyTableCellRenderer( ManagedPropertyJfcTable parentTable, JfcLabeledChoice c )
  {
	myTable = parentTable;
	component = c;
	value = new ValueProperty() {
		  public void setValue(Object _value)
		  {
			if (_value == null)
			  _value = "";

			super.setValue(_value);
			// Booleans select directly. Strings select only for "true" in any letter case, as
			// Boolean(String) parses it. Null, other strings and other types leave the choice
			// unselected.
			if (_value instanceof Boolean) {
				((JfcLabeledChoice)component).setSelected((Boolean)_value);
			} else if (_value instanceof String) {
				Boolean bool = new Boolean((String)_value);
				((JfcLabeledChoice)component).setSelected(bool);
			}
			else {
				((JfcLabeledChoice)component).setSelected(false);
			}
		  }
		};
  }

  /**
   * Shows the node's localized name. A node without an icon falls back to the console's default
   * icon.
   */
  private void setValueAsManagedObject(BaseManagedObjectDef mo)
  {
	ConsolePanel console = myTable.getPropertiesContainer().getConsole();
	ManagedObjectNode moNode = console.getNode(mo, myTable.getPropertiesContainer().getManagedObjectNode(), true);
	((JfcLabel)component).setText(moNode.getLocalizedInstanceName());
	Icon icon = moNode.getIcon();
	if (icon == null) {
	  icon = console.getDefaultMOIcon();
	}
	((JfcLabel)component).setIcon(icon);
  }
}
