/*
 * Shows an array-valued managed property as a row of tables. populate reads the property value as
 * an Object[]. If the first element is a ManagedPropertyDef[], a String[] or a Boolean, each
 * element gets its own vertical table with a rotating background colour, built from a freshly made
 * ManagedProperty. Otherwise one horizontal table shows the whole property. Sizing, update, value,
 * undo and text methods branch on whether the child is the vertical kind: they either use the
 * column's own table or column col of table 0. populate uses the managed object and container
 * stored by setPropertiesContainer, so that call must come first.
 */
package weblogic.admin.managedobject_ui.impl;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.LayoutManager;
import java.util.Vector;

import weblogic.admin.AdminColors;
import weblogic.admin.ConsoleI18nKey;
import weblogic.admin.PropertiesContainerDef;
import weblogic.admin.managedobject_ui.def.ModifiablePropertyDisplayDef;
import weblogic.admin.managedobject_ui.def.ModifiablePropertyDisplayListener;
import weblogic.admin.managedobject_ui.def.PanelMPUIDef;
import weblogic.admin.managedobject_ui.def.TableMPUIDef;
import weblogic.common.managedobject.BaseManagedObjectDef;
import weblogic.common.managedobject.BaseManagedPropertyDef;
import weblogic.common.managedobject.DisplayType;
import weblogic.common.managedobject.ManagedObjectTablePropertiesDef;
import weblogic.common.managedobject.ManagedProperty;
import weblogic.common.managedobject.ManagedPropertyDef;
import weblogic.common.managedobject.ModifyType;
import weblogic.rmi.RemoteException;
import weblogic.ui.jfc.JfcPanel;
import weblogic.utils.I18nString;
import weblogic.utils.ObjectNotFoundException;
import weblogic.utils.model.I18nStringDef;

public class ManagedPropertyPanelJfcTable extends		JfcPanel implements TableMPUIDef,	PanelMPUIDef, ModifiablePropertyDisplayListener {


	private	static final boolean  debug = false;
	private	static final I18nStringDef myDisplayName = I18nString.create(ConsoleI18nKey.PANEL_TABLE);
	/**
	 * Palette cycled by column index to colour the per-column tables.
	 */
	private	static final Color[] myColors	= AdminColors.adminColors;

	public int getColumnCount() {
		return myNumCols;
	}

	public Vector getMPDListeners() {
		return myMPDListeners;
	}

	/**
	 * Child tables: one per value element in the vertical layout, or only slot 0 in the horizontal
	 * layout; room for 30.
	 */
	private	ManagedPropertyJfcTable myTb[] = new ManagedPropertyJfcTable[30] ;
	/**
	 * Length of the property's value array as seen by populate; it is set in both layouts and
	 * bounds every per-column loop below.
	 */
	private	int	myNumCols;
	/**
	 * Property adopted on the first populate; later calls with a different def copy their value
	 * into this one.
	 */
	private BaseManagedPropertyDef myProp		= null;
    private Vector			myMPDListeners	= new Vector(2);
    private PropertiesContainerDef myPropertiesContainer = null;
	/**
	 * Set when the first value element is a Boolean; each column then becomes a one-row table
	 * wrapping that single value.
	 */
	private boolean 		iAmBoolean = false;

	private	BaseManagedObjectDef	myMO;
	/**
	 * Per-column editable flags read from the managed object during populate and indexed by column
	 * position.
	 */
	private boolean[]		myIsColEditable;


	public BaseManagedPropertyDef getProperty() {
		return myProp;
	}

	public void configure(DisplayType type) {
 	}


	/**
	 * For a vertical table this is the whole table's minimum width; otherwise it is column col of
	 * table 0; 0 when col >= myNumCols.
	 */
	public int getMinimumWidth(int col) {
		int rval = 0;
		if (myNumCols > col) {
			if (myTb[col] instanceof ManagedPropertyVertJfcTable ) {
				rval = myTb[col].getMinimumTableWidth();
			} else {
				rval = myTb[0].getMinimumWidth(col);
			}
		}
		return rval;
	}

	public int getPreferredWidth(int col) {
		int rval = 0;
		if (myNumCols > col) {
			if (myTb[col] instanceof ManagedPropertyVertJfcTable ) {
				rval = myTb[col].getPreferredTableWidth();
			} else {
				rval = myTb[0].getPreferredWidth(col);
			}
		}
		return rval;
	}

	/**
	 * Uses the same dispatch as the width getters, and does nothing for an out-of-range column.
	 */
	public void setColumnWidth(int col, int width) {
		if (myNumCols > col) {
			if (myTb[col] instanceof ManagedPropertyVertJfcTable ) {
				myTb[col].setTableWidth(width);
			} else {
				myTb[0].setColumnWidth(col, width);
			}
		}
	}
	/**
	 * Reports the current laid-out width, not the preferred one, so update can restore it after a
	 * refresh.
	 */
	public int getColumnWidth(int col) {
    	int width = 0;
		if (myNumCols > col) {
			if (myTb[col] instanceof ManagedPropertyVertJfcTable ) {
       			width = myTb[col].getSize().width;
			} else {
       			width = myTb[0].getColumnModel().getColumn(col).getWidth();
			}
		}
		return width;

	}

	public void populate(BaseManagedPropertyDef mp) {

		ManagedPropertyDef prop;
		Object[]	 value 		= null;
		Object[]	 array 		= null;
		int			modifyType	= ModifyType.ModifyNone;
		// Only the first call adopts mp; later calls leave myProp in place and copy values into it
		// at the end.
		if ( myProp == null ){
			myProp = mp;
		}


		if (mp instanceof ManagedPropertyDef) {
			prop	= (ManagedPropertyDef) mp;
			/*
			 * Since ManagedPropertyDef can't be fully populated when Panels ( arrays) of properties are displayed
			 * We have to retrieve the columns Editable True False information from elsewhere.  We accomplish this by
			 * querying the ManagedObjectTablePropertiesDef for the values
			 */
			try {
				// The managed object is cast to the table-properties interface; on RemoteException
				// the trace is printed and myIsColEditable keeps its previous contents.
				myIsColEditable = ((ManagedObjectTablePropertiesDef) myMO).getPropertyColumnsEditable();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
			// If we are laying out a panel load the layout with no Gaps
			LayoutManager lm = getLayout();
			// With zero gaps the per-column tables sit flush against each other, like one table.
			if( lm instanceof FlowLayout ) {
				((FlowLayout) lm).setHgap(0);
				((FlowLayout) lm).setVgap(0);
			}

			value 	= (Object[]) prop.getValue();
			if (value != null) {
				// Counts value elements even when the horizontal branch is taken below.
				myNumCols = value.length;

				// Only the first element's type is checked, and the layout chosen applies to every
				// element.
				if ( value[0] instanceof Boolean )  {
					iAmBoolean = true;
					// One-element buffer reused for each column's Boolean.
					array = new Object[1];
				}

				if ( (value[0] instanceof ManagedPropertyDef[] ) || (value[0] instanceof String[] ) || (iAmBoolean) )  /* handle Panel and List */{
					// Place each column into its own ManagedPropertyVertJfcTable and add it to the display.
					int numRows;
					if ( iAmBoolean ) {
						numRows = 1;
					} else {
						// Every column table starts with the row count of the first element; for
						// example, String[3] elements give three rows each.
						numRows = ((Object[])value[0]).length;
					}
					for (int i = 0; i < value.length; i++) {
						myTb[i] = new ManagedPropertyVertJfcTable();
						myTb[i].setFixedColWidths(true);
						// The colour index wraps: with a four-colour palette, column 5 would get
						// colour 1.
						myTb[i].setBackground(myColors[ i % myColors.length ]);
						myTb[i].setOrigNumRows(numRows);
						this.add(myTb[i]);
						myTb[i].setPropertiesContainer(myPropertiesContainer);
						ManagedProperty thisProp = null;
						// Reset per column so an editable column does not carry its modify type
						// over to the next one.
						modifyType = ModifyType.ModifyNone;
						if (iAmBoolean) {
							array[0] = value[i];
							// ModifyChange in the panel's modify type must be set and the column must be
							// marked editable. modifyType is reset for each column.
							if( ((prop.getModifyType() & ModifyType.ModifyChange) != 0) &&
									(myIsColEditable[i])){
								modifyType = ModifyType.ModifyChange;
							}
							thisProp =	new ManagedProperty( prop.getId(),
										array ,
										prop.getNotifyType(), modifyType,
										prop.getDisplayTypes()	);
						} else {
							 // For Panel, use the modify type from the subcomponent rather than the panel
							if( value[i] instanceof ManagedPropertyDef[] ) {
								// Panel columns take the modify type of the first def in their
								// sub-array and ignore the editable flags.
								modifyType = ((ManagedPropertyDef[])(value[i]))[0].getModifyType();
							} else {
								if( ((prop.getModifyType() & ModifyType.ModifyChange) != 0) &&
									(myIsColEditable[i])){
									modifyType = ModifyType.ModifyChange;
								}
							}
							thisProp =	new ManagedProperty( prop.getId(),
										null,
										value[i] ,
										prop.getNotifyType(), modifyType,
										prop.getDisplayTypes(), null, (String) null,
										prop.getValidator()	);
						}

						myTb[i].populate(thisProp);
						// The panel listens to each child so that propertyStateChange can pass
						// child events on to its own listeners.
						myTb[i].addModifiablePropertyDisplayListener(this);
					}
				} else {
					// All other element types are shown by one horizontal table that receives the
					// whole property.
					myTb[0] = new ManagedPropertyHorzJfcTable();
					this.add(myTb[0]);
					myTb[0].setPropertiesContainer(myPropertiesContainer);
					myTb[0].populate(prop);
					myTb[0].addModifiablePropertyDisplayListener(this);
				}
			}
			if (myProp != mp) {
				// the requested property is not ours, so copy its
				// value into our own property
				((ManagedPropertyDef)myProp).setValue(prop.getValue());
			}
		}
	}

	/**
	 * Rebuilds each column's ManagedProperty from the new value and updates the child. Each column
	 * gets the property's own modify type. The result is true if any child reported true.
	 */
	public boolean update(BaseManagedPropertyDef mp) {
		ManagedPropertyDef prop = null;
		Object[] propVal = null;
		boolean retVal = false;
		Object[] array = new Object[1];
		if (mp instanceof ManagedPropertyDef) {
			prop	= (ManagedPropertyDef) mp;
			propVal = (Object[]) prop.getValue();
			ManagedProperty thisProp = null;
			if (myTb[0] instanceof ManagedPropertyVertJfcTable) {
				for (int i = 0; i < myNumCols; i++) {
					// Width is captured before the child update and put back afterwards, so a
					// refresh does not resize the column.
					int w = this.getColumnWidth(i);

					if (iAmBoolean) {
						array[0] = propVal[i];
						thisProp =	new ManagedProperty(prop.getId(),
										array,
										prop.getNotifyType(), prop.getModifyType(),
										prop.getDisplayTypes() );
					} else if (propVal[i] instanceof String[]) {
						thisProp =	new ManagedProperty( prop.getId(),
										null,
										propVal[i] ,
										prop.getNotifyType(), prop.getModifyType(),
										prop.getDisplayTypes(), null, (String) null,
										prop.getValidator()	);
					} else {
						// It is already an array
						thisProp = new ManagedProperty( mp.getId(),
										(BaseManagedPropertyDef[]) propVal[i],
										prop.getNotifyType(), prop.getModifyType(),
										prop.getDisplayTypes() );
					}
					boolean retval2 = myTb[i].update(thisProp);
					// The child update has already run before this OR, so no column is skipped
					// once retVal becomes true.
					retVal = retval2 || retVal;
					this.setColumnWidth(i, w);
				}
			} else {
				retVal =  myTb[0].update(prop);
			}
		}
		return retVal;
	}

  public void stopUpdating() {
  }
  public boolean hasLabel() { return false; }
  public String getLabelText() { return null; }
  /**
   * Joins the column texts with CRLF; for example, columns "a" and "b" give "a\r\nb".
   */
  public String getValueAsText() {
	String retval = "";
	if (myTb[0] instanceof ManagedPropertyVertJfcTable ) {
		// An array of components, each of which is at this point an array of valueAsText
		// so lets compile them all into a string
		for ( int i = 0; i < myNumCols; i++) {
			if ( i > 0 ) {
				retval = retval + "\r\n";
			}
			retval = retval + myTb[i].getValueAsText();
		}
	} else {
		retval = myTb[0].getValueAsText();
	}
	return retval;
  }

  public I18nStringDef getDisplayName() { return myDisplayName; }

	/**
	 * The managed object stored here is queried in populate for editable flags, and the container
	 * is handed to every child table.
	 */
	public void setPropertiesContainer( PropertiesContainerDef pc ) {
		// Need to see if this is MO and if we support it..
		myMO	= pc.getManagedObjectNode().getManagedObject();
		myPropertiesContainer = pc;
	}

	public boolean		stretchesHorizontally() { return false; }

  	/**
  	 * True if any child is modifiable; the scan stops at the first empty slot or at myNumCols.
  	 */
  	public boolean isValueUserModifiable() {

	boolean ans = false;
	int i	= 0;

	while( (i < myNumCols)  && (myTb[i] != null)) {
		if (myTb[i].isValueUserModifiable()) {
			ans = true;
			break;
		}
		i++;
	}
	return ans;
  }


	// Paint without clearing the background first
	public void update(Graphics g) {
		paint(g);
	}

	/**
	 * Forwards the event unchanged, with the original source, to each listener in registration
	 * order.
	 */
	public void propertyStateChange(ModifiablePropertyDisplayDef source,
								    int state, String reason) {
		Vector v = getMPDListeners();
		for (int i = 0; i < v.size(); i++) {
			ModifiablePropertyDisplayListener mpdl;
			mpdl = (ModifiablePropertyDisplayListener) v.elementAt(i);
			mpdl.propertyStateChange(source, state, reason);
		}
	}

	public void
	addModifiablePropertyDisplayListener(ModifiablePropertyDisplayListener l) {
		myMPDListeners.addElement(l);
	}

	public void
	removeModifiablePropertyDisplayListener(ModifiablePropertyDisplayListener l) {
		myMPDListeners.removeElement(l);
	}

	/**
	 * The vertical layout returns an Object[] of child values in column order; the horizontal
	 * layout returns table 0's value as is.
	 */
	public Object
	getValue() {
		Object retval = null;
		if (myTb[0] instanceof ManagedPropertyVertJfcTable ) {
			Object[] array = new Object[myNumCols];
			for ( int i = 0; i < myNumCols; i++) {
				 array[i] = myTb[i].getValue();
			}
			retval = (Object) array;
		} else {
			retval = myTb[0].getValue();
		}
		return retval;
	}

	/**
	 * Stops at the first empty slot, so a partly built panel is undone only up to that point.
	 */
	public void
	undo() {
		for ( int i = 0; i < myNumCols; i++) {
			if (myTb[i] != null ) {
				myTb[i].undo();
			} else {
				break;
			}
		}
	}

	public void
	setModifiableBackground(Color col) {
		for ( int i = 0; i < myNumCols; i++) {
			if (myTb[i] != null ) {
				// Each child is asked about its own column index i; Boolean columns get a plain
				// background, others use the child's modifiable-background handling.
				if ( myTb[i].getIsColEditable(i) ) {
    				if ( iAmBoolean ) {
         				myTb[i].setBackground(col);
    				} else {
						myTb[i].setModifiableBackground(col);
					}
				}
			} else {
				break;
			}
		}
	}
	
	public void adjustToMaxText() {
		return;
	}

	public int
	getEditingState() {
		// STABLE is returned when no ModifiablePropertyDisplayDef ancestor is found.
		int retVal = ManagedPropertyPanelJfcTable.STABLE;
		try {
			ModifiablePropertyDisplayDef mpd = (ModifiablePropertyDisplayDef)
				getAncestorDerivedFrom("ModifiablePropertyDisplayDef");
			retVal = mpd.getEditingState();
		} catch (		ClassNotFoundException cnfx	) {
		} catch (		ObjectNotFoundException onfx ) {
		}
		return retVal;
	}
}
