package weblogic.ejb.ui.common;

import java.awt.Rectangle;
import java.util.Enumeration;

import javax.swing.JScrollPane;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

/**
 *
 * "Lean" scroll pane for a LeanTable.  Adjusts the table's autoResize mode
 * based on the visible width of the table and the minimum width of the table's
 * columns.
 *
 */

public class LeanScrollPane
extends JScrollPane
{

  private LeanTable table;
    
  public LeanScrollPane(LeanTable l)
  {
    super(l);
    table = l;
  }

  /**
   * Runs on every move or resize, so the table mode follows the viewport width.
   */
  public void reshape(int x, int y, int w, int h) 
  {   
    super.reshape(x,y,w,h);
        
    // Determine the clipped table Width
    Rectangle clipRect = getViewportBorderBounds();     
    int tableWidth = getMinimumColumnWidth();
    int newMode;
    // If the viewport fits the summed column minima, columns stretch to fill it; otherwise
    // resizing is off and the table scrolls sideways. For example, three columns of min 15 with
    // margin 1 need 48.
    if (clipRect.width - tableWidth >= 0)
      {
	newMode = table.AUTO_RESIZE_ALL_COLUMNS;
      }
    else
      {
	newMode = table.AUTO_RESIZE_OFF;
      }
    // Set only on change, so repeated reshapes cause no extra table updates.
    if (newMode != table.getAutoResizeMode())
      {
	table.setAutoResizeMode(newMode);
      }
  }

  private int getMinimumColumnWidth()
  {   
    // Requires the table's column model to be a DefaultTableColumnModel.
    DefaultTableColumnModel dtcm = (DefaultTableColumnModel)table.getColumnModel();
    int displacement = 0;
    for(Enumeration tableColumns = dtcm.getColumns();
	tableColumns.hasMoreElements();)
      {
	TableColumn tc = (TableColumn)tableColumns.nextElement();
	displacement += tc.getMinWidth() + dtcm.getColumnMargin();
      }
    return displacement;
  }
}
