/*
 * Wraps a ManagedPropertyVertJfcTable in a scroll pane, using the table's header as the column
 * header view. Almost every interface method is forwarded to that table. The pane itself handles
 * sizing and headers. adjustToMaxText sets each column to the larger of its header text width plus
 * button insets and the table's preferred width, then sizes the viewport to the sum. populate and
 * update take column headers from a TableInfoManagedPropertyDef, and update keeps the vertical
 * scroll position across refreshes.
 */
package weblogic.admin.managedobject_ui.impl;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JScrollBar;
import javax.swing.JViewport;
import javax.swing.UIManager;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import weblogic.admin.AdminColors;
import weblogic.admin.PropertiesContainerDef;
import weblogic.admin.managedobject_ui.def.ModifiablePropertyDisplayDef;
import weblogic.admin.managedobject_ui.def.ModifiablePropertyDisplayListener;
import weblogic.admin.managedobject_ui.def.TableMPUIDef;
import weblogic.common.managedobject.BaseManagedPropertyDef;
import weblogic.common.managedobject.DisplayType;
import weblogic.common.managedobject.TableInfoManagedPropertyDef;
import weblogic.ui.jfc.JfcScrollPane;
import weblogic.utils.model.I18nStringDef;

public class ManagedPropertyTableInScrollPane extends	JfcScrollPane implements TableMPUIDef, ModifiablePropertyDisplayListener  {



	private	static final boolean  debug = false;

	private ManagedPropertyVertJfcTable myTable = new ManagedPropertyVertJfcTable();
	/**
	 * True when headers were known but the column model had no columns yet, so update retries
	 * setHeaders.
	 */
	private boolean 			myNeedsHeaders;
	/**
	 * Headers from the last TableInfoManagedPropertyDef seen; they are reapplied even if a later
	 * property is not of that type.
	 */
	private I18nStringDef[] 	myColHeaders;
	/**
	 * Extra pixels added to the summed column width for the viewport's preferred width.
	 */
	private static final int WIDTH_FUDGE_FACTOR          = 5;

	/**
	 * Create a ManagedPropertyTableInScrollPane to be used in a MP UI--connects an object in the UI to
	 * 	a ManagedProperty.
	 */
	public ManagedPropertyTableInScrollPane() {
		super();
		setColumnHeaderView( myTable.getTableHeader());
		getViewport().setBackingStoreEnabled(true);

		setBorder(UIManager.getBorder("Table.scrollPaneBorder"));
		getViewport().add(myTable);
	}


	/**
	 * After the native peer exists, graphics are available, so the measuring in adjustToMaxText
	 * can take effect.
	 */
	public void addNotify() {
		super.addNotify();
		myTable.addNotify();
		adjustToMaxText();
	}

	public void adjustToMaxText() {
		JViewport vp = this.getViewport();
		FontMetrics fm;
		TableColumnModel tcm = myTable.getColumnModel();
		int tableWidth = 0;
		int numColumns = tcm.getColumnCount();
		myTable.adjustToMaxText();

		int min_wid = 0, pref_wid = 0;

		// Without graphics no column is measured, tableWidth stays 0, and the viewport's preferred
		// width is only the fudge factor.
		Graphics g = this.getViewport().getGraphics();
		if (g != null) {
			fm = g.getFontMetrics();
			// A throwaway JButton supplies the insets used as header padding.
			JComponent c = new JButton();
			Insets i = c.getInsets();
			int pad_mar_wid_left  = i.left;
			int pad_mar_wid_right = i.right;
			for (int col=0; col<numColumns; col++) {
				TableColumn tc = tcm.getColumn(col);
				min_wid = fm.stringWidth( tc.getHeaderValue().toString() ) +
					pad_mar_wid_left + pad_mar_wid_right;
				pref_wid = myTable.getPreferredWidth(col);

				// For example, header text of 50 px with insets of 7 + 7 gives 64; if the table
				// prefers 80, the column gets 80 as both preferred and minimum width.
				int use_wid = Math.max(min_wid, pref_wid);
				// This sets the preferred size width
				tc.setPreferredWidth( use_wid );
				// And this makes sure we dont shrink smaller then
				// the minimum calculated above
				tc.setMinWidth(use_wid);

				// Sums the column's actual current width plus horizontal intercell spacing.
				tableWidth += tcm.getColumn(col).getWidth() + myTable.getIntercellSpacing().width;
			}
			g.dispose();
		}

		// Height is rows × (row height + vertical spacing); for example, 10 rows of 16 px with
		// spacing 1 give 170.
		vp.setPreferredSize(new Dimension(tableWidth + WIDTH_FUDGE_FACTOR, myTable.getRowCount() * (myTable.getRowHeight() + myTable.getIntercellSpacing().height)));
		// Limits the pane's maximum preferred width to the viewport width and keeps its height
		// limit.
		this.setMaxPreferredSize(vp.getPreferredSize().width, this.getMaxPreferredSize().height);
		vp.setSize(vp.getPreferredSize());
	}

	public void populate(BaseManagedPropertyDef mp) {

		myTable.setBackground(AdminColors.adminColors[0]);
		myTable.populate(mp);
		setHeaders( mp );
	}

	/**
	 * update Managed Property
	 * @return true if value changed, false if not
	 */
	public boolean update(BaseManagedPropertyDef mp) {
		// Maintain the scrollbar where it is
		int value = 0;
		// The scroll position is saved before the table refresh and resize, which can move it.
		JScrollBar scrollBar = this.getVerticalScrollBar();
		if(scrollBar != null)
			value = scrollBar.getValue();

		boolean retVal = myTable.update(mp);
		if ( myNeedsHeaders ) {
			setHeaders( mp );
		}

		adjustToMaxText();
		// Restored only when nonzero, because a pane scrolled to the top needs no restoring.
		if (value != 0) {
			scrollBar = this.getVerticalScrollBar();
			if (scrollBar != null) {
				validate();  // Make the scrollbar's extents current
				scrollBar.setValue(value);
			}
		}
		return retVal;
	}


	private	void setHeaders( BaseManagedPropertyDef mp ) {
		if (mp instanceof TableInfoManagedPropertyDef) {
			TableInfoManagedPropertyDef TproPDef = (TableInfoManagedPropertyDef) mp;
			myColHeaders = TproPDef.getColumnHeaders();
		}

		if (myColHeaders != null ) {
			TableColumnModel tcm = myTable.getColumnModel();
			// Bounded by both counts: extra headers are ignored, and extra columns keep their
			// current header.
			for (int i = 0; i < tcm.getColumnCount() && i < myColHeaders.length; i++) {
				tcm.getColumn(i).setHeaderValue(myColHeaders[i].getLocalizedString());
			}
			// With columns present the headers have been applied; otherwise update retries them
			// later.
			if ( tcm.getColumnCount() > 0 ) {
				myNeedsHeaders = false;
			} else {
				myNeedsHeaders = true;
			}
		}
	}

	/**
	 * The remaining methods forward straight to the inner table.
	 */
	public BaseManagedPropertyDef getProperty() {
		return myTable.getProperty();
	}


	public void configure(DisplayType type) {
		myTable.configure(type);
	}


  public void stopUpdating() {
	myTable.stopUpdating();
  }

  public boolean hasLabel() { return myTable.hasLabel(); }

  public String getLabelText() { return myTable.getLabelText(); }

  public String getValueAsText() { return myTable.getValueAsText(); }

  public I18nStringDef getDisplayName() { return myTable.getDisplayName(); }

  public void setPropertiesContainer( PropertiesContainerDef pc ) {
  	myTable.setPropertiesContainer(pc);
  }

	public boolean		stretchesHorizontally() { return true; }

  public boolean isValueUserModifiable() { return myTable.isValueUserModifiable(); }

  public void setActionCommand( String cmd ) { myTable.setActionCommand(cmd); }

  public String getActionCommand() { return myTable.getActionCommand(); }

  public void addActionListener( ActionListener lsnr ) { myTable.addActionListener(lsnr); }

  public void removeActionListener( ActionListener lsnr ) { myTable.removeActionListener(lsnr); }

	public void
	addModifiablePropertyDisplayListener(ModifiablePropertyDisplayListener l){
		myTable.addModifiablePropertyDisplayListener(l);
	}

	public void
	removeModifiablePropertyDisplayListener(ModifiablePropertyDisplayListener l){
		myTable.removeModifiablePropertyDisplayListener(l);
	}

	public Object
	getValue(){
		return myTable.getValue();
	}

	public void
	undo(){
		myTable.undo();
	}

	public void
	setModifiableBackground(Color col){
		myTable.setModifiableBackground(col);
	}

	public int
	getEditingState(){
		return myTable.getEditingState();
	}
	public void
	propertyStateChange(ModifiablePropertyDisplayDef source, int state, String reason) {
		myTable.propertyStateChange(source, state, reason);
	}
}
