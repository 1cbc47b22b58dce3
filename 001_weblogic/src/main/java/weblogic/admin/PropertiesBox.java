/*
 * Shows a managed object's properties as rows of property displays inside a scroll pane, with
 * Apply and Revert buttons for properties that can be changed. init builds the scroll pane and a
 * hidden button box; populate then creates one display per property picked by a client-side
 * gatherer, starts gathering, and shows the buttons when a modifiable property is present. Change
 * events from the managed object are moved onto the Swing event thread, where propertyChange adds,
 * updates or removes displays and realigns the columns. Edits come back through
 * propertyStateChange, and Apply writes validated values through setPropertyValue, which shows
 * failures in an error box.
 */
package weblogic.admin;

import com.sun.java.util.collections.ArrayList;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Method;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JViewport;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import weblogic.admin.managedobject_ui.def.ModifiablePropertyDisplayDef;
import weblogic.admin.managedobject_ui.def.ModifiablePropertyDisplayListener;
import weblogic.admin.managedobject_ui.def.PropertyDisplayDef;
import weblogic.admin.managedobject_ui.impl.ManagedPropertyPanelJfcTable;
import weblogic.common.managedobject.BaseManagedPropertyDef;
import weblogic.common.managedobject.DisplayTypeDictionary;
import weblogic.common.managedobject.GathererDef;
import weblogic.common.managedobject.HelpInfoDef;
import weblogic.common.managedobject.HelpSetDef;
import weblogic.common.managedobject.ImplementationException;
import weblogic.common.managedobject.IncompatibleValueException;
import weblogic.common.managedobject.InvalidTypeException;
import weblogic.common.managedobject.InvalidValueException;
import weblogic.common.managedobject.ManagedObjectDef;
import weblogic.common.managedobject.ManagedObjectEvent;
import weblogic.common.managedobject.ManagedObjectTablePropertiesDef;
import weblogic.common.managedobject.ManagedPropertyDef;
import weblogic.common.managedobject.ManagedPropertyEvent;
import weblogic.common.managedobject.ModifyFailedException;
import weblogic.common.managedobject.ModifyType;
import weblogic.common.managedobject.NotModifiableException;
import weblogic.common.managedobject.NotifyChangeType;
import weblogic.common.managedobject.PropertyChangeException;
import weblogic.rmi.RemoteException;
import weblogic.ui.Factory;
import weblogic.ui.FrameStyle;
import weblogic.ui.def.ButtonDef;
import weblogic.ui.def.ComponentDef;
import weblogic.ui.def.ContainerDef;
import weblogic.ui.def.NamingDef;
import weblogic.ui.def.PopupMenuDef;
import weblogic.ui.def.ScrollPaneDef;
import weblogic.ui.def.TabFolderDef;
import weblogic.ui.impl.ErrorBox;
import weblogic.ui.jfc.JfcButton;
import weblogic.ui.jfc.JfcPanel;
import weblogic.ui.jfc.JfcPopupMenu;
import weblogic.ui.jfc.JfcScrollPane;
import weblogic.ui.jfc.JfcTable;
import weblogic.ui.layout.WLGridBagLayout;
import weblogic.utils.I18nDescriptor;
import weblogic.utils.I18nString;
import weblogic.utils.ObjectNotFoundException;
import weblogic.utils.RunnableMethod;
import weblogic.utils.UnsyncHashtable;
import weblogic.utils.collections.WLArrayList;
import weblogic.utils.model.I18nDef;
import weblogic.utils.model.I18nStringDef;

/**
 * This manages one or more property boxes.
 * It serves as a context for the property boxes for a managed object.
 */
public class PropertiesBox
extends DisplayBaseBox
implements ModifiablePropertyDisplayListener,
           PropertiesContainerDef,
           ActionListener,
           HelpInfoDef 
{

	private static final boolean debug = false;
	private static final boolean debugValidate = false;
	private static final boolean debugLayout = false;
	private static final boolean debugExceptions = debug || false;
	private static final boolean verbose = debug || true;

	/**
	 * Left and right inset in pixels for each property row and the header row; it is also added to
	 * the fade-glyph column width.
	 */
	private static final int myHorzIndent = 10;
	/**
	 * Top and bottom inset in pixels for the same rows.
	 */
	private static final int myVertIndent = 1;
	/**
	 * Property names equal to this interned string are skipped by stopGathering, so no display
	 * lookup is made for them.
	 */
	private static final String myStarProps = "*Props".intern();

	/**
	 * Resolved reflectively in the constructor and shared by all instances. actionPerformed and
	 * managedObjectChange pass these methods to a work dispatcher or a RunnableMethod instead of
	 * calling them directly.
	 */
	private static Method myApplyPropertyChangesMethod = null;
	private static Method myCancelPropertyChangesMethod = null;
	private static Method myPropertyChangeMethod = null;
	private static final int SHUTDOWN_LOG_WAIT_SEC = 20;
	/**
	 * Widest line that extractMessage leaves alone before it turns a space into a line break.
	 */
	private static final int MAX_CHARS_ALLOWABLE_IN_LINE = 120;
	/**
	 * Extra pixels added to the property container's preferred height when propertyChange resizes
	 * the scroll pane. For a container 300 pixels tall, the pane asks for 312.
	 */
	private static final int myPrefHeightFudge = 12;

  /**
   * Both arrays come from the client-side gatherer in populate, and stopGathering walks them to
   * stop each matching display. They stay set after gathering stops.
   */
  private ManagedPropertyDef[] myTimedProps = null;
  private ManagedPropertyDef[] myDemandProps = null;
  /**
   * Set by populate. alignPropertyDisplays, setPropertyValue and propertyStateChange all read it,
   * so populate must run before any of them.
   */
  private ManagedObjectNode myMONode = null;
  /**
   * The scroll pane's scrolled object. It holds the column header row at grid row 0 (table objects
   * only) and one property display per row from row 1.
   */
  private ContainerDef myPropBoxContainer = null;
  private ScrollPaneDef myPropScrollPane = null;
	private GathererDef myGatherer = null;
	/**
	 * Non-null only after setUpColumnHeaders has run for a table-style object. propertyChange and
	 * alignPropertyDisplays use it to decide whether table column widths must be recomputed.
	 */
	private JfcTable myHeadersTable = null;
  private ContainerDef myButtonBox = null;
  private ButtonDef myApplyButton = null;
  private ButtonDef myCancelButton = null;
  /**
   * Column titles from the table-properties object, filled by setUpColumnHeaders and returned by
   * getColumnTitles.
   */
  private I18nStringDef[] myColTitles = null;
	private PopupMenuDef myPropertyDisplayPopup = null;
	/**
	 * Created in populate and cleared in stopGathering; null means no gathering is running.
	 */
	private ManagedObjectGathererClient myClientSideGatherer = null;


	public I18nStringDef[] getColumnTitles() {
		return this.myColTitles;
	}
	public PopupMenuDef getPropertyDisplayPopup() {
		return myPropertyDisplayPopup;
	}
  
  /**
   * Create a new PropertiesBox.
   */
  public PropertiesBox() 
	{
		// The lookup runs only while the shared static field is still unset. If a lookup fails,
		// the exception is printed and any fields not yet reached stay null.
		if (myApplyPropertyChangesMethod == null) {
			try {
        Class[] args = {};
				myApplyPropertyChangesMethod = PropertiesBox.class
				.getMethod("applyPropertyChanges", args);
				myCancelPropertyChangesMethod = PropertiesBox.class
				.getMethod("cancelPropertyChanges", args);
        // propertyChange takes one ManagedObjectEvent, so the lookup must name exactly that
        // parameter type.
        Class[] prCeArgs = { ManagedObjectEvent.class };
				myPropertyChangeMethod = PropertiesBox.class
				.getMethod("propertyChange", prCeArgs);
			} catch (NoSuchMethodException e) {
				 e.printStackTrace();
			} catch (SecurityException e) {
					e.printStackTrace();
			}
		}
    myTimedProps = null;
    myDemandProps = null;
	  myGatherer = null;
    myButtonBox = null;
		myHeadersTable = null;
		// The popup menu is built per instance and added as a child here, so property displays can
		// fetch it through getPropertyDisplayPopup.
		myPropertyDisplayPopup = new JfcPopupMenu(I18nString.create(ConsoleI18nKey.PROP_DISPLAY_OPTIONS_TITLE));
		add((JfcPopupMenu) myPropertyDisplayPopup);
  }

  /**
   * Must run before populate. It creates the scroll pane and property container that populate
   * fills, and the Apply/Revert box that populate may make visible.
   */
  public void init(ConsolePanel console) 
	{
		this.setConsole(console);
		setFrameStyle(FrameStyle.None);
		setFrameBreadth(0);
		setHeader((ComponentDef) null);
		myPropScrollPane = new PropertiesScrollPane();
		myPropScrollPane.setNameAndIntern("propScrollPane");
		// The container is taken from the scroll pane itself because getPropertyBoxContainer and
		// every later lookup by child name work on this object.
		myPropBoxContainer = (ContainerDef) myPropScrollPane.getScrolledObject();
    ContainerDef p = getInterior();
	  // have the prop panes fill this space, width-wise.
	  p.setLayout(new WLGridBagLayout());
    GridBagConstraints g = new GridBagConstraints();
	  g.gridx = g.gridy = 0;
	  g.gridheight = g.gridwidth = 1;
		g.weightx = 1.0;
		g.weighty = 1.0;
	  g.fill = GridBagConstraints.HORIZONTAL;
	  g.anchor = GridBagConstraints.NORTHWEST;
    // Row 0 has both weights at 1.0, so the scroll pane gets all spare space; it stretches only
    // horizontally and is pinned to the top-left.
    p.add(myPropScrollPane, g);
    myButtonBox = buildApplyCancelButtonBox();
    if (myButtonBox != null) {
      // The button box takes row 1 with zero weight and no fill, so it keeps its preferred size at
      // the bottom. It starts hidden until populate finds a modifiable property.
      g.gridy++;
		  g.fill = GridBagConstraints.NONE;
		  g.weightx = g.weighty = 0.0;
      g.anchor = GridBagConstraints.SOUTH;
      myButtonBox.setVisible(false);
      p.add(myButtonBox, g);
    }
		myClientSideGatherer = null;
	}

	/**
	 * Both buttons start disabled. propertyStateChange enables them when an edit is reported, and
	 * applyPropertyChanges or cancelPropertyChanges disable them again. Their action commands are
	 * the exact strings that actionPerformed matches.
	 */
	protected ContainerDef buildApplyCancelButtonBox() 
	{
    Factory factory = getConsole().getFactory();
    JfcPanel buttonBox = new JfcPanel();
    buttonBox.setNameAndIntern("buttonBox");
    buttonBox.setLayout(new FlowLayout());
    myApplyButton = (ButtonDef) factory.createObject("ButtonDef",
                                                     "applyPropChanges");
    myApplyButton.setText(I18nString.create(ConsoleI18nKey.APPLY));
    myApplyButton.setActionCommand("applyPropChanges");
    myApplyButton.addActionListener(this);
    myApplyButton.setEnabled(false);
		((JfcButton) myApplyButton).setFocusPainted(false);
    buttonBox.add(myApplyButton, null);
    myCancelButton = (ButtonDef) factory.createObject("ButtonDef",
                                                      "cancelPropChanges");
    myCancelButton.setText(I18nString.create(ConsoleI18nKey.REVERT));
    myCancelButton.setActionCommand("cancelPropChanges");
    myCancelButton.addActionListener(this);
    myCancelButton.setEnabled(false);
		((JfcButton) myCancelButton).setFocusPainted(false);
    buttonBox.add(myCancelButton, null);
    return (ContainerDef) buttonBox;
  }

	protected ContainerDef getPropertyBoxContainer() {
		return myPropBoxContainer;
	}

	public ManagedObjectNode getManagedObjectNode() 
	{
		return myMONode;
	}

  /**
   * Fetches the property definitions from the managed object and passes them to the two-argument
   * populate. If the remote fetch fails, the trace is printed and false is returned with nothing
   * built.
   */
  public boolean populate(ManagedObjectNode MONode) 
	{
		ManagedObjectDef managedObject = (ManagedObjectDef) MONode.getManagedObject();
		BaseManagedPropertyDef[] defs = null;
		boolean rv = false;
    try {
       defs = managedObject.getManagedProperties();
			 rv = this.populate(MONode, defs);
		} catch (RemoteException e) {
       e.printStackTrace();
		}
		
    return(rv);
	}   // ..populate(ManagedObjectNode)

    /**
     * Initialize this object with the specified property definitions.
		 * @param  props   the properties definitions 
		 * @return     true if the property definitions were not null
     */
	public boolean populate(ManagedObjectNode MONode, 
													BaseManagedPropertyDef[] props) 
	{
		// Stored first because the gatherer and later callbacks read the node through this field.
		this.myMONode = MONode;
		ManagedObjectDef managedObject = (ManagedObjectDef) MONode.getManagedObject();
		int propsLen;
		int propsIdx;
		ManagedPropertyDef propDef = null;
    boolean modifiableProps = false;
	  ContainerDef propTable = getPropertyBoxContainer();
    PropertyDisplayDef propDisplay;
    Factory factory = getConsole().getFactory();
		UnsyncHashtable h = null;
		ContainerDef vBox;
	  GridBagConstraints g;
		// A new gatherer is made on every populate call, using the console's update interval.
		// findUpdatingProperties returns a table keyed by property name, and only names found in
		// it get a display below.
		myClientSideGatherer = new ManagedObjectGathererClient(this, 
																												myMONode,
																												getConsole().getPropertyUpdateInterval());
		h = myClientSideGatherer.findUpdatingProperties(MONode, props);
		myTimedProps = myClientSideGatherer.getTimedProps();
		myDemandProps = myClientSideGatherer.getDemandProps();
			// With null properties no display is built and gathering is not started, although the
			// gatherer above has already been created.
			if (props != null)  {
				if (managedObject instanceof ManagedObjectTablePropertiesDef) {
					// get column heading names
					vBox = setUpColumnHeaders(managedObject);
					g = new GridBagConstraints();
					g.gridx = 0;
					g.gridy = 0;
					g.anchor = GridBagConstraints.NORTHWEST;
					g.weightx = 1.0;
					g.insets = new Insets(myVertIndent, myHorzIndent, myVertIndent, myHorzIndent);
					if (vBox != null) {
						propTable.add(vBox, g);
					}
				}
        // Property rows start at row 1, below the optional header row. gridy rises once per added
        // display, so skipped properties leave no gaps.
        g = new GridBagConstraints();
		  	g.gridx = 0;
			  g.gridy = 1;
	      g.anchor = GridBagConstraints.NORTHWEST;
			  g.weightx = 1.0;
        g.insets = new Insets(myVertIndent, myHorzIndent, myVertIndent, myHorzIndent);
				propsLen = props.length;
				for ( propsIdx = 0; propsIdx < propsLen; ++propsIdx) 
				{
					// The cast assumes every non-null element is a ManagedPropertyDef.
					propDef = (ManagedPropertyDef) props[propsIdx];
          if (propDef == null) {
            continue;
          }
          // ModifyChange in the modify type marks a modifiable property. It is tested before the
          // updating-properties filter, so the Apply/Revert box can appear even if that property
          // is not displayed.
          if ((propDef.getModifyType() & ModifyType.ModifyChange) != 0) {
            modifiableProps = true;
          }
					if (h.get(propDef.getName()) == null) {
							continue;
					}
					// For example, with five properties of which three names are in the gatherer's
					// table, three displays are added at rows 1, 2 and 3.
					propDisplay = buildPropertyDisplay(managedObject, propDef);
          propTable.add(propDisplay,g);
				  g.gridy++;
				}
        if (modifiableProps && myButtonBox != null) {
          // show the apply/revert buttons
          myButtonBox.setVisible(true);
        }
       // Gathering starts only after all displays exist, so updates can find their displays by
       // name.
       myClientSideGatherer.startPropsGathering();
	    }  // .. if props != null

    return props == null ? false : true;

	}   // ..populate(Props)

  /**
   * Always returns false and changes nothing.
   */
  public boolean update(ManagedObjectNode node) 
	{
   return(false);
  }  

  /**
   * Build the appropriate PropertyDisplayDef for the specified property.
   * @param type the managed object type
   * @param propDef the property definition
   * @return the new PropertyDisplayDef
   */
  private PropertyDisplayDef buildPropertyDisplay(ManagedObjectDef type,
                                                  ManagedPropertyDef propDef) 
	{
    PropertyDisplayDef propDisplay;
    Factory factory = getConsole().getFactory();
    if (type != null && type instanceof ManagedObjectTablePropertiesDef) {
      propDisplay = (PropertyDisplayDef)
              factory.createObject("PropertyTableContainer",
              propDef.getName());
    } else {
      // Build the property fields.  Pass it the property definition instance.
      if (propDef.getNotifyType() == NotifyChangeType.NotifyManual) {
        // manually updated properties get their own container
        propDisplay = (PropertyDisplayDef)
                factory.createObject("ManualUpdatePropertyContainer",
                propDef.getName());
      } else {
        // get a regular property display
        propDisplay = (PropertyDisplayDef)
                factory.createObject("PropertyContainer",
                propDef.getName());
      }
    }  // .. process property
    // The properties container is set before populate so the display can reach this box, for
    // example for the popup menu or the column titles.
    propDisplay.setPropertiesContainer(this);
    propDisplay.populate(propDef);
    // Only displays that let the user edit the value are registered with this box as listener.
    // Without the listener, edits never reach propertyStateChange and the Apply/Revert buttons
    // never turn on.
    if (propDisplay.isValueUserModifiable()) {
      // A user-editable display is accepted when the property has the ModifyChange bit or is shown
      // as a command button. Otherwise a stack trace is printed and no listener is added.
      if ((propDef.getModifyType() & ModifyType.ModifyChange) == 0 &&
          propDef.getDefaultDisplayType() != DisplayTypeDictionary.commandButton) {
        new Exception("ImplementationError, modifiable display for non-modifiable property").printStackTrace();
      } else {
        // NotifyNone still gets the listener after the error is shown.
        if (propDef.getNotifyType() == NotifyChangeType.NotifyNone) {
          Object[] params = { propDef.getDisplayName().getLocalizedString()};
          String msg =
                  I18nString.create(ConsoleI18nKey.PROP_INVALID_NOTIFY_TYPE, params)
                  .getLocalizedString();
          postErrorAndWait(msg, null);
        }
        ModifiablePropertyDisplayDef modDispl =
                (ModifiablePropertyDisplayDef) propDisplay;
        // Listener will keep track of modifications
        modDispl.addModifiablePropertyDisplayListener((ModifiablePropertyDisplayListener) this);
      } // .. if modifiable
    } // .. if value user modifiable
		return propDisplay;
	}   // ..propertyDisplay

	/**
	 * Builds a header-only table with one 40-pixel column per title, inside a named scroll pane
	 * with both scrollbars off; alignPropertyDisplays and adjustTableColumnWidths find the pane by
	 * that name. With four titles the viewport prefers 160 by 0 pixels until
	 * adjustTableColumnWidths sets real widths. Returns null if the titles cannot be fetched
	 * remotely.
	 */
	public ContainerDef setUpColumnHeaders(ManagedObjectDef mpodef) 
	{
		JfcScrollPane columnHeadingsScrollPane = null;
		try {
			String colHeadingString = null;
			// get names of headers
			ManagedObjectTablePropertiesDef mptpdef = (ManagedObjectTablePropertiesDef) mpodef;
			this.myColTitles = mptpdef.getPropertyColumnTitles();
			columnHeadingsScrollPane = new JfcScrollPane();
			columnHeadingsScrollPane.setNameAndIntern("ColumnHeaderScrollPane");
			myHeadersTable = new JfcTable();
			// Columns are added by hand below, so automatic column creation from the model is
			// turned off.
			myHeadersTable.setAutoCreateColumnsFromModel(false);
			for(int i = 0; i < myColTitles.length; i++) 
			{
				colHeadingString = myColTitles[i].getLocalizedString();
				TableColumn tc = new TableColumn(i, 40);
				tc.setHeaderValue(colHeadingString);
				myHeadersTable.addColumn(tc);
			}
			JTableHeader hdr = myHeadersTable.getTableHeader();
			// Resizing and reordering are off so these headers stay lined up with the columns in
			// each property's table.
			hdr.setResizingAllowed(false);
			hdr.setReorderingAllowed(false);
			// Only the header component goes into a viewport set as the column header; the table
			// body is never shown.
			JViewport columnHeaders = new JViewport();
			columnHeaders.setLayout(new BoxLayout(columnHeaders, BoxLayout.X_AXIS));
			columnHeaders.add(hdr);
			columnHeadingsScrollPane.setColumnHeader(columnHeaders);
			columnHeadingsScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
			columnHeadingsScrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
			JViewport p = columnHeadingsScrollPane.getViewport();
			p.setPreferredSize(new Dimension(40 * myHeadersTable.getColumnCount(), 0));
			p.setSize(p.getPreferredSize());
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return (ContainerDef) columnHeadingsScrollPane;
	}

  /**
   * Alignment needs real preferred sizes, so it runs right after the superclass has made the
   * component displayable.
   */
  public void addNotify() 
	{
    super.addNotify();
    alignPropertyDisplays();
  }

  /**
   * Arrange property displays into tabular format.
   */
  public void alignPropertyDisplays() 
	{
		ContainerDef p = getPropertyBoxContainer();
		int numKids = p.getChildCount();

		// Find the widths of fade glyph, name, and value columns
		int nameWidth = 0;
		int valueWidth = 0;
    int[] colWidths = { 0, 0, 0};
    Dimension d;
    Component kid;
		ContainerDef propBoxContainer = null;
		ContainerDef columnHeaders = null;
		Insets insets = null;
		LayoutManager layoutManager = null;
		GridBagLayout gbl = null;
    GridBagConstraints gbc = null;
    ManagedObjectDef def = (ManagedObjectDef) myMONode.getManagedObject();
    // For table-style objects, the header and table column widths are settled first, before the
    // value widths are read below.
    if (def instanceof ManagedObjectTablePropertiesDef && myHeadersTable != null) {
      adjustTableColumnWidths();
    }
		for(int i = 0; i < numKids; i++) 
		{
			kid = ((Container) p).getComponent(i);
			if (kid instanceof ContainerDef) 
			{
				propBoxContainer = (ContainerDef) kid;
        try {
          if (colWidths[0] == 0
							&&
											(propBoxContainer instanceof PropertyBox)
      							) 
					{
						colWidths[0] = ((PropertyBox) propBoxContainer).getFadeGlyphWidth();
						colWidths[0] += myHorzIndent;
          }
          d = ((ComponentDef) propBoxContainer.getChildByName("name")).getPreferredSize();
          nameWidth = colWidths[1];
          if (nameWidth < d.width) {
            nameWidth = d.width;
            colWidths[1] = nameWidth;
          }
          d = ((ComponentDef) propBoxContainer.getChildByName("value")).getPreferredSize();
          valueWidth = colWidths[2];
          if (valueWidth < d.width) {
            valueWidth = d.width;
            colWidths[2] = valueWidth;
          }
        } catch (ObjectNotFoundException e) {
          // ignore
        }
      }
    }   // .. find truest width

		// Row up columns to match widest
		if (def instanceof ManagedObjectTablePropertiesDef) {
			try {
				columnHeaders = (ContainerDef) p.getChildByName("ColumnHeaderScrollPane");
				layoutManager = p.getLayout();
				gbl = (GridBagLayout) layoutManager;
				gbc = gbl.getConstraints((Component) columnHeaders);
				insets = new Insets(myVertIndent,
														colWidths[0] + colWidths[1] + myHorzIndent*2 - 2,
														myVertIndent, myHorzIndent);
				gbc.insets = insets;
				gbl.setConstraints((Component) columnHeaders, gbc);
			} catch (ObjectNotFoundException e) {
				// ignore
			}
		}

		// Every grid-bag row layout gets the same array object, so all rows lay out with identical
		// column widths.
		for (int i = 0; i < numKids; ++i) 
		{
			kid = ((Container) p).getComponent(i);
			if (kid instanceof ContainerDef) 
			{
				layoutManager = ((ContainerDef) kid).getLayout();
        if (layoutManager instanceof WLGridBagLayout) {
          ((WLGridBagLayout) layoutManager).columnWidths = colWidths;
        }
			}
		}

		// make the scroll pane's viewport prefer this box's size
		((JfcScrollPane) myPropScrollPane).getViewport().setPreferredSize(getPreferredSize());
  } // ..alignPropertyDisplays()

  /**
   * Each header column's width is the larger of its header text width and the preferred or minimum
   * width of that column in every property table. The result is applied to the header table and to
   * each property table. Widths are held in a 30-slot array, so column indexes must stay below 30.
   */
  private void adjustTableColumnWidths() 
	{
    ContainerDef propBoxContainer = null;
    ContainerDef p = getPropertyBoxContainer();
    int numKids = p.getChildCount();
    Component kid;
    ManagedPropertyPanelJfcTable table;
    int colCount;
    int col;
    int[] colWidths = new int[30];
    int kidIndex;
    colCount = myHeadersTable.getColumnCount();

    // A throwaway JButton supplies the left and right insets added to each header's text width.
    // For example, text 42 pixels wide with insets of 14 and 14 gives 70.
    JComponent testTableHActDimensions = new JButton();
    int hl = 0;
    int hr = 0;
    try {
      JfcScrollPane columnHeadingsScrollPane =(JfcScrollPane)
                      p.getChildByName("ColumnHeaderScrollPane");
      // Font metrics come from the header viewport's Graphics, which is disposed as soon as the
      // metrics are taken. If the header pane is not found, every header width stays 0.
      Graphics gr = columnHeadingsScrollPane.getViewport().getGraphics();
      FontMetrics fm = gr.getFontMetrics();
      gr.dispose();
      TableColumn tc;
      for (col = 0; col < colCount; ++col) {
        // get the column header size:
        hl = testTableHActDimensions.getInsets().left;
        hr = testTableHActDimensions.getInsets().right;
        tc = myHeadersTable.getColumnModel().getColumn(col);
        String colHeader = tc.getHeaderValue().toString();
        colWidths[col] = fm.stringWidth(colHeader) + hl + hr;
      }

    } catch (ObjectNotFoundException e) {
      // ignore
    }


    int kidWidth = 0;
    for ( kidIndex = 0; kidIndex < numKids; ++kidIndex) {
      kid = ((Container) p).getComponent(kidIndex);
      if (kid instanceof ContainerDef) {
        propBoxContainer = (ContainerDef) kid;
        try {
          ComponentDef pdef = (ComponentDef) propBoxContainer.getChildByName("value");
          if (pdef instanceof ManagedPropertyPanelJfcTable) 
					{
						table = (ManagedPropertyPanelJfcTable) pdef;
						for (col = 0; col < table.getColumnCount(); col++) 
						{
							// Each table column gets at least its minimum width, even when its
							// preferred width is smaller.
							kidWidth = Math.max( table.getPreferredWidth(col), table.getMinimumWidth(col));
	            if (colWidths[col] < kidWidth) 
							{
  	              colWidths[col] = kidWidth;
              }
            }
          }
        } catch (ObjectNotFoundException e) {
          // ignore
        }
      }   // ..if child is container
    } // ..for each child
    // at this point column widths has the width to make each column
    // force column widths

    int columnHeadingsTotalWidth = 0;
    kidWidth = 0;
    for (col=0; col < colCount; col++) 
		{
			myHeadersTable.getColumnModel().getColumn(col).setWidth(colWidths[col]);
      // For example, three columns of 50, 60 and 70 give a total of 183.
      columnHeadingsTotalWidth += colWidths[col]+1;   // add gap of 1
    }
    try {
      JfcScrollPane columnHeadings = (JfcScrollPane) p.getChildByName("ColumnHeaderScrollPane");
      JComponent columnHeadingsViewport = columnHeadings.getViewport();
      columnHeadingsViewport.setPreferredSize(new Dimension(columnHeadingsTotalWidth, 0));
      // The preferred width is also set as the maximum preferred size, so the header pane does not
      // grow past the table columns it labels.
      columnHeadings.setMaxPreferredSize(columnHeadingsViewport.getPreferredSize().width,
                                         columnHeadingsViewport.getPreferredSize().height);
    } catch (ObjectNotFoundException e) {
      // ignore
    }
    // A second pass is needed because the final widths are known only after every table has been
    // measured.
    for (kidIndex = 0; kidIndex < numKids; ++kidIndex) {
      kid = ((Container) p).getComponent(kidIndex);
      if (kid instanceof ContainerDef) {
        propBoxContainer = (ContainerDef) kid;
        try {
          ComponentDef pdef = (ComponentDef) propBoxContainer.getChildByName("value");
          if (pdef instanceof ManagedPropertyPanelJfcTable) 
					{
						table = (ManagedPropertyPanelJfcTable) pdef;
						for (col = 0; col < table.getColumnCount(); col++) 
						{
            table.setColumnWidth(col, colWidths[col]);
            }
          }
        } catch (ObjectNotFoundException e) {
          // ignore
        }
      }   // ..if child is container
    }
  } // ..adjustTableColumnWidths()

	/**
	 * Stops each timed and demand property's display by name, skipping the special name and any
	 * display that is missing. It then stops and drops the client-side gatherer, so a second call
	 * skips the gatherer because the field is null.
	 */
	public void stopGathering() {
		int idx;
		int propLen;
		String propName = null;
		if ((myTimedProps != null) || (myDemandProps != null) ) {
			PropertyDisplayDef propDisplay;
			ContainerDef propTable = getPropertyBoxContainer();
			if (myTimedProps != null) {
				propLen = myTimedProps.length;
				for (idx = 0; idx < propLen; ++idx) {
					propName = myTimedProps[idx].getName();
					if ( ! propName.equals(myStarProps)) {
						try	{
							propDisplay = (PropertyDisplayDef) propTable.getChildByName(propName);
							propDisplay.stopUpdating();
						} catch (ObjectNotFoundException e) {
						}
					}
				}
			}   // ..if there are timed props
			if (myDemandProps != null) {
				propLen = myDemandProps.length;
				for (idx = 0; idx < propLen; ++idx) {
					propName = myDemandProps[idx].getName();
					if ( ! propName.equals(myStarProps)) {
						try	{
							propDisplay = (PropertyDisplayDef) propTable.getChildByName(propName);
							propDisplay.stopUpdating();
						} catch (ObjectNotFoundException e) {
						}
					}
				}
			}   // ..if there are demand props
		}   // ..if there are props
		if(myClientSideGatherer != null) {
			myClientSideGatherer.stopPropsGathering();
			myClientSideGatherer = null;
		}
	} // ..stopGathering()
	
	/**
	 * Each event in the array is handled in order through the single-event overload.
	 */
	public void managedObjectChange(ManagedObjectEvent[] evts) 
			throws RemoteException 
	{
		for (int i = 0; i < evts.length; i++) {
			this.managedObjectChange(evts[i]);
		}
	}

	/**
	 * Only property events are handled; other event kinds are dropped. Property events are handed
	 * to the Swing event thread through RunnableMethod and the reflected propertyChange, because
	 * propertyChange changes components.
	 */
	public void managedObjectChange(ManagedObjectEvent evt) 
			throws RemoteException 
	{
		if (evt instanceof ManagedPropertyEvent) {
			SwingUtilities.invokeLater(
					new RunnableMethod(this, myPropertyChangeMethod, evt));
		}
	}
	
	/**
	 * Runs on the event thread. For each property in the event that belongs here, it removes,
	 * updates or adds a display according to the flags the event reports, and one event can report
	 * several. Afterwards it realigns columns when needed, resizes the scroll pane and revalidates
	 * the enclosing tab folder.
	 */
	public void propertyChange(ManagedObjectEvent evt) {
		// walk through the properties, tracking differences and changing values
		boolean doAlign = false;
		ContainerDef propTable = getPropertyBoxContainer();
	  WLGridBagLayout layout = ((WLGridBagLayout) 
          propTable.getLayout());
		ManagedPropertyEvent propEvent = (ManagedPropertyEvent) evt;
		BaseManagedPropertyDef[] evtProps = propEvent.getProperties();
		ManagedPropertyDef oldProp = null;
		PropertyDisplayDef propDisp = null;
		int newPosn = 0;
		int evtPropsLen = evtProps.length;
		int propMark = 0;

    // Holding the AWT tree lock keeps layout from running while children and row constraints
    // change.
    synchronized(getTreeLock()) {
		for (propMark = 0; propMark < evtPropsLen; ++propMark) {
			oldProp = (ManagedPropertyDef) evtProps[propMark];
			if (! propertyBelongs(oldProp, propEvent)) {
				// object not interested, don't process it.
				continue;
			}
			if (propEvent.isReportingDelete()) {
				try	{
					propDisp = (PropertyDisplayDef) propTable.getChildByName(oldProp.getName());
					// The removed row's gridy is read before removal, and adjustRowConstraints
					// then moves later rows up by one. For example, removing row 3 of 6 moves rows
					// 4 to 6 into rows 3 to 5.
					newPosn = layout.getConstraints((Component) propDisp).gridy;
					propTable.remove(propDisp);
					layout.adjustRowConstraints(newPosn, -1);
				} catch (ObjectNotFoundException e) {
					// component not found to delete, ignore it.
				}
			} // ..if delete request
			if (propEvent.isReportingChange()) {
				try	{
					propDisp = (PropertyDisplayDef) propTable.getChildByName(oldProp.getName());
					propDisp.update(oldProp);
				} catch (ObjectNotFoundException e) {
					// component not found to change, ignore it.
				}
			} // ..if update request
			if (propEvent.isReportingAdd()) {
			  GridBagConstraints c = new GridBagConstraints();
				c.gridx = 0;
				// New rows go after the last existing row, so added properties appear at the end.
				c.gridy = layout.getNumRows();
				c.anchor = GridBagConstraints.WEST;
				c.weightx = 1.0;
				c.insets = new Insets(0, myHorzIndent, 0, myHorzIndent);
				try	{
					// An add for a property that is already shown is handled as an update.
					propDisp = (PropertyDisplayDef) propTable.getChildByName(oldProp.getName());
					propDisp.update(oldProp);
				} catch (ObjectNotFoundException e) {
					// not displayed yet, add it in a new row
					propTable.add(buildPropertyDisplay(null, oldProp), c);
					c.gridy++;
					doAlign = true;
				}
			} // ..if update or add request
		}   // ..loop through all possible objects that are reported here as changed.
    }   // ..loop lock

		// realign the properties
		if (isValid() && (myHeadersTable == null)) {
			return;
		}
		if (doAlign || myHeadersTable != null) {
			alignPropertyDisplays();
		}
		// Scroll positions are saved before the resize and validate and restored afterwards, so
		// the view does not jump.
		int scrollVal =  myPropScrollPane.getVerticalPosition();
		int horizVal =  myPropScrollPane.getHorizontalPosition();
		Dimension prefDim = myPropBoxContainer.getPreferredSize();
		// adjust for prefheightfudge
		((JfcScrollPane) myPropScrollPane ).setPreferredSize(new Dimension(prefDim.width, prefDim.height+myPrefHeightFudge));
		try {
			TabFolderDef folder = (TabFolderDef) getAncestorDerivedFrom(ManagedObjectTabFolder.class);
			folder.validate();
			folder.repaint();
			myPropScrollPane.setPosition(scrollVal, horizVal);
		} catch (ObjectNotFoundException e) {
			// Without a tab-folder ancestor, the box is not revalidated and the scroll position is
			// not restored.
			return;
		}
	}   // ..propertyChange(ManagedObjectEvent) 

	/**
	 * A delete is accepted only for a property that currently has a display. For any other event,
	 * every property is accepted except those shown as command buttons.
	 */
	protected boolean propertyBelongs(ManagedPropertyDef oldProp, ManagedObjectEvent evt) 
	{
		boolean rv = true;
		if ((evt != null) && (evt.isReportingDelete()) )  {
			try {
				getPropertyBoxContainer().getChildByName(oldProp.getName());
			} catch (ObjectNotFoundException e) {
				rv = false;
			}
		} else if (oldProp.getDefaultDisplayType().equals(DisplayTypeDictionary.commandButton)) {
				rv = false;
		}
		return rv;
	}   // ..propertyBelongs

	/**
	 * Collects the children of the property container that are property displays, in child order.
	 * Returns null rather than an empty array when there are none.
	 */
	public PropertyDisplayDef[] getPropertyDisplays() 
	{
		WLArrayList propDisps = new WLArrayList();
		NamingDef propPanel = getPropertyBoxContainer();
		int count = propPanel.getChildCount();
		NamingDef c;
		for (int i = 0; i < count; i++) {
			c = propPanel.getChildByIndex(i);
			if (c instanceof PropertyDisplayDef) {
				((ArrayList) propDisps).add(c);
			}
		}
	
		PropertyDisplayDef[] retVal;
		if (((ArrayList) propDisps).size() > 0) {
		retVal = (PropertyDisplayDef[]) propDisps.toArray(PropertyDisplayDef.class);
		}
		else {
			retVal = null;
		}
		return retVal;
	}

	/**
	 * Matches on the property's id, not its display name. The first match wins, and a missing id
	 * raises ObjectNotFoundException naming that id.
	 */
	public PropertyDisplayDef getPropertyDisplay(Object propId) 
			throws ObjectNotFoundException 
	{
		PropertyDisplayDef[] props = getPropertyDisplays();
		int len = props.length;
		PropertyDisplayDef result = null;
		for (int i = 0; i < len; i++) {
			if (props[i].getProperty().getId().equals(propId)) {
				result = props[i];
				break;
			}
		}
		if (result == null) {
			Object[] params = { propId.toString()};
			throw new ObjectNotFoundException("noSuchPropBox", "No property box for property {0}", params);
		}
		return result;
	}

	/**
	 * Runs through the work dispatcher. Every display is cast to the modifiable type, and the
	 * collected values are written together in one setPropertyValues call.
	 */
	public void applyPropertyChanges() 
	{
		boolean success = true;
		PropertyDisplayDef[] props = getPropertyDisplays();
		int len = props.length;
		ModifiablePropertyDisplayDef pdd;
		BaseManagedPropertyDef pd;
		Object value;
		ArrayList propIds = new WLArrayList();
		ArrayList values = new WLArrayList();
		for (int i = 0; i < len; i++) {
			pdd = (ModifiablePropertyDisplayDef)props[i];
			int state = pdd.getEditingState();
			switch (state) {
				// VALIDATED is a modified value. An INVALID value makes the whole apply fail even if
				// other values are saved.
				case PropertyDisplayDef.VALIDATED:
					// modified: collect the new value
					pd = pdd.getProperty();
					value = pdd.getValue();
					// A null value is not sent, so it is neither written nor counted as a failure.
					if (value != null) {
						propIds.add(pd.getId());
						values.add(value);
					}
					break;
				case PropertyDisplayDef.INVALID:
					// invalid value
					success = false;
					break;
				default:
					break;
			}

		}
		int size = 0;
		if ((size = propIds.size()) > 0) {
			// &= keeps an earlier INVALID failure even if every write here succeeds.
			success &= setPropertyValues(propIds.toArray(), values.toArray());
		}
		// On success both buttons turn off. On failure only Apply turns off, so Revert stays
		// available to undo the rejected edits.
		if (success) {
      myApplyButton.setEnabled(false);
      myCancelButton.setEnabled(false);
			((JfcButton) myApplyButton).setFocusPainted(false);
			((JfcButton) myCancelButton).setFocusPainted(false);
		} else {
      myApplyButton.setEnabled(false);
			((JfcButton) myApplyButton).setFocusPainted(false);
		}
		} // ..applyPropertyChanges()

  /**
   * Undoes each display whose editing state is neither STABLE nor RECENT, then disables both
   * buttons in every case.
   */
  public void cancelPropertyChanges() 
	{
		PropertyDisplayDef[] props = getPropertyDisplays();
		int len = props.length;
		ModifiablePropertyDisplayDef pdd;

		for (int i = 0; i < len; i++) {
			pdd = (ModifiablePropertyDisplayDef)props[i];
			int state = pdd.getEditingState();

			switch (state) {
				// STABLE and RECENT are left as they are. Every other state is undone.
				case PropertyDisplayDef.STABLE:
				case PropertyDisplayDef.RECENT:
					break;
        default:
          // bring back the previous display
          pdd.undo();
			}

		}
    myApplyButton.setEnabled(false);
    myCancelButton.setEnabled(false);
	((JfcButton) myApplyButton).setFocusPainted(false);
	((JfcButton) myCancelButton).setFocusPainted(false);
		} // ..cancelPropertyChanges()

  /**
   * Apply and Revert run through the console's work dispatcher, using the reflected methods with
   * no arguments, instead of running directly on the event thread. Unknown commands go to the
   * superclass.
   */
  public void actionPerformed(ActionEvent ae) 
	{
		String aeCmd = ae.getActionCommand();
		if (aeCmd.equals("applyPropChanges")) {
				getConsole().getWorkDispatcher().submitWork(this,
								myApplyPropertyChangesMethod, null);
		} else if (aeCmd.equals("cancelPropChanges")) {
				getConsole().getWorkDispatcher().submitWork(this,
								myCancelPropertyChangesMethod, null);
		}
    else {
			super.actionPerformed(ae);
		}
	} // ..actionPerformed(ActionEvent)

	/**
	 * Called by a modifiable display when its editing state changes. For INVALID it shows an
	 * error, building a generic message from the display name when none is given, and then enables
	 * only Revert.
	 */
	public void propertyStateChange(ModifiablePropertyDisplayDef mpdd, int state, String message) 
	{
		// The two immediate dispatch states send the value to the managed object immediately.
		// Other states only update the Apply/Revert buttons.
		if (state != PropertyDisplayDef.VALIDATED_IMMEDIATE_DISPATCH
				&& state != PropertyDisplayDef.IMMEDIATE_DISPATCH)
		{
			if (state == PropertyDisplayDef.INVALID) {
				if (message == null) {
					Object[] params = new Object[1];
					BaseManagedPropertyDef pd = mpdd.getProperty();
					if ( pd instanceof ManagedPropertyDef)  {
						params[0] = ((ManagedPropertyDef) pd).getDisplayName().getLocalizedString();
					} else
						params[0] = "";
					message = I18nString.create(ConsoleI18nKey.PROP_INVALID_VALUE, params).getLocalizedString();
				}
				postErrorAndWait(message, null);
				if (myCancelButton != null) {
					myCancelButton.setEnabled(true);
					((JfcButton) myCancelButton).setFocusPainted(true);
				}
			} else {
				// Any other non-immediate state, such as a validated edit, enables both buttons.
				if (myApplyButton != null) {
					myApplyButton.setEnabled(true);
					myCancelButton.setEnabled(true);
			    ((JfcButton) myApplyButton).setFocusPainted(true);
			    ((JfcButton) myCancelButton).setFocusPainted(true);
				}
			}
		} else {
			// The class display key identifies server nodes, which are handed to T3SrvrSpecial and
			// not written here.
			ManagedObjectNode mon = getManagedObjectNode();
			I18nDef classDisplayName = mon.getClassDisplayName();
			String nodeKey = classDisplayName == null ? null : classDisplayName.getKey();
			// server nodes are handled separately
			if (nodeKey != null && nodeKey.equals("WebLogicServer")) {
				new T3SrvrSpecial(getConsole(), mon).propertyStateChange(mpdd, state);
				return;
			}
			// Values that are property definitions marked nonSettableText are removed before
			// writing. A single such definition becomes null, and an array keeps only its other
			// entries.
			Object val = mpdd.getProperty().getValue();
			if (val != null && val instanceof ManagedPropertyDef) {
				ManagedPropertyDef vmpd = (ManagedPropertyDef) val;
				if (vmpd.getDisplayTypes() != null
						&& vmpd.getDisplayTypes().equals(DisplayTypeDictionary.nonSettableText)) {
					// non settable text is not sent
					val = null;
				}
			} else if (val != null && val instanceof Object[] ) {
				// remove non SettableText items
				Object[] origValues = (Object[])val;
				// The first pass only counts what to keep. For example, three entries with one
				// nonSettableText give keepCount 2, and only then is a two-slot array filled.
				int keepCount = origValues.length;
				for (int i = 0; i < origValues.length; i++) {
					if (origValues[i] instanceof ManagedPropertyDef) {
						ManagedPropertyDef mPDef = (ManagedPropertyDef) origValues[i];
						if (mPDef.getDisplayTypes() != null &&
							 mPDef.getDisplayTypes().equals(
												DisplayTypeDictionary.nonSettableText)) {
							keepCount--;
						}
					}
				}
				if (keepCount < origValues.length) {
					// copy only the ones we want to keep
					Object[] keepObjects = new Object[keepCount];
					int kIx = 0;
					for (int i = 0; i < origValues.length; i++) {
						if (origValues[i] instanceof ManagedPropertyDef) {
							ManagedPropertyDef mPDef = (ManagedPropertyDef) origValues[i];
							if (mPDef.getDisplayTypes() == null ||
								 ! mPDef.getDisplayTypes().equals(
													DisplayTypeDictionary.nonSettableText)) {
								keepObjects[kIx++] = origValues[i];
							}
						} else {
							keepObjects[kIx++] = origValues[i];
						}
					}

					val = keepObjects;
				} // .. end copying non NonSettableText items
			} // .. end special processing of NonSettableText items
			// The result is not checked here because setPropertyValue reports its own failures.
			setPropertyValue(mpdd.getProperty().getId(), val);
			// After the "Disconnect" property is written, the node is removed from the console's
			// top level.
			if (mpdd.getProperty().getId().equals("Disconnect")) 
			{
				getConsole().removeTopLevelNode(mon);
			}
		}
	} // ..propertyStateChange(...)

	/**
	 * Writes one value to the managed object and returns true only if the call returns normally.
	 * Each PropertyChangeException subtype picks its own localized message key and is shown with
	 * its details. The specific catches must stay ahead of the PropertyChangeException catch,
	 * which handles any other subtype. ObjectNotFoundException and RemoteException only print a
	 * trace and show no dialog.
	 */
	private boolean setPropertyValue(Object propId, Object val) {
		ManagedObjectDef managedObj = (ManagedObjectDef) myMONode.getManagedObject();
		PropertyChangeException f_eState = null;
		I18nDescriptor localiz_E = null;
    boolean propValSet = false;
		try {
			managedObj.setManagedPropertyValue(propId, val);
			propValSet = true;
		} catch (InvalidTypeException e) {
			localiz_E = ConsoleI18nKey.PROP_INVALID_TYPE;
			f_eState = e;
		} catch (InvalidValueException e) {
			// display error message
			localiz_E = ConsoleI18nKey.PROP_INVALID_VALUE;
			f_eState = e;
		} catch (IncompatibleValueException e) {
			// display exception
			localiz_E = ConsoleI18nKey.PROP_INCOMPATIBLE_VALUE;
			f_eState = e;
		} catch (ImplementationException e) {
			// display exception
			localiz_E = ConsoleI18nKey.PROP_IMPLEMENTATION;
			f_eState = e;
		} catch (NotModifiableException e) {
			// display exception
			localiz_E = ConsoleI18nKey.PROP_NOT_MODIFIABLE;
			f_eState = e;
		} catch (ModifyFailedException e) {
			// display exception
			localiz_E = ConsoleI18nKey.PROP_MODIFY_FAILED;
			f_eState = e;
		} catch (PropertyChangeException e) {
			// display exception
			localiz_E = ConsoleI18nKey.PROP_CHANGE_ERR;
			f_eState = e;
		} catch (ObjectNotFoundException e) {
		     e.printStackTrace();
		} catch (RemoteException e) {
				e.printStackTrace();
		}
		if (f_eState != null) {
			Object[] params = new Object[1];
			params[0] = propId.toString();
			postErrorAndWait(I18nString.create(localiz_E, params).getLocalizedString(), f_eState);
    }
		return propValSet;
	}
	/**
	 * Writes every pair in order, even after a failure, because each result is combined with &=
	 * only after its call. Returns true only if all writes succeed.
	 */
	private boolean setPropertyValues(Object[] propIds, Object[] values) {
		Object propId = null;
		boolean propValSet = true;
    ModifiablePropertyDisplayDef mpddDisp = null;

		for (int i = 0; i < propIds.length; i++) 
		{
			propId = propIds[i];
			boolean oneSet = setPropertyValue(propId, values[i]);
			propValSet &= oneSet;
			// Now update a component if it is modifiable
			if (! oneSet) {
				try {
        	// If no display has this id, the lookup throws, and the trace below is printed.
        	mpddDisp = (ModifiablePropertyDisplayDef) getPropertyDisplay(propId);  
					// A display that listens for itself is marked INVALID when its value is rejected.
					if (mpddDisp instanceof ModifiablePropertyDisplayListener) {
						((ModifiablePropertyDisplayListener) mpddDisp)
													.propertyStateChange(mpddDisp,
																		PropertyDisplayDef.INVALID, null);
					}
				} catch (ObjectNotFoundException e) {
					   e.printStackTrace();
		 		} 
			} // ..end backing a property
		} // ..for each property id
  	return propValSet;
	}     // ..setPropertyValues(Object[], Object[])

	/**
	 * When an exception is given, its trimmed and wrapped message is appended on a new line before
	 * the error box is posted on the console's dialog parent.
	 */
	private void postErrorAndWait(String msg, Exception eState) {
		if (eState != null) {
			msg = msg + "\n" + extractMessage(eState);
		}
		ErrorBox eb = new ErrorBox(getConsole().getT3Console().getDialogParent());
    eb.setErrorMessage(msg);
    eb.post(null, true, null);

	} // ... postErrorAndWait(String,  Exception) 

	/**
	 * Cleans an exception message for a dialog in two passes. The first cuts everything after the
	 * newline that starts the first line shaped like a stack frame. Such a line holds "at ", then
	 * a dot, then an open paren, then either ".java:" or "Compiled Code", followed by a closing
	 * paren, all on that line. The second pass wraps long lines.
	 */
	private String extractMessage(Exception eState ) {
		String finalMessage = eState.getLocalizedMessage();
		String nextLine = "\n";
		// truncate the message at the first stack trace line, one with ".java:" or "Compiled Code"

		int targetNewLine = 0;
		int li0 = 0;
		int atX = 0;
		int classX = 0;
		int parenX = 0;
		int javaX = 0;
		int endOfParenX = 0;
		int compiledPos = 0;
			// Scanning starts at the first newline, so text before it is always kept. li0 is the
			// newline that begins the line under test, and a cut keeps that newline.
			li0 = finalMessage.indexOf(nextLine, 0);
			while (li0 >= 0) {
				targetNewLine = finalMessage.indexOf("\n", li0 + 1);

				atX = finalMessage.indexOf("at ", li0);
				if (  (atX  >=  0)  &&  ( (atX < targetNewLine) || (targetNewLine < 0) )
								) {
					classX = finalMessage.indexOf(".", atX);
						if ((classX  > 0) &&  ( (classX < targetNewLine) || (targetNewLine < 0)) ) {
						parenX = finalMessage.indexOf("(", classX);
						if ((parenX  > 0) && 	 ( (parenX < targetNewLine) || (targetNewLine < 0)) ) {
							javaX = finalMessage.indexOf(".java:", parenX);
							if ((javaX > 0) && ( (javaX < targetNewLine) || (targetNewLine < 0)) ) {
								// line number of source file. got the line, truncate the rest
								javaX = finalMessage.indexOf(")", javaX);
								if ((javaX > 0) && ( (javaX < targetNewLine) || (targetNewLine < 0))    ) {
									 // Example: for "Bad value\n at a.B.c(B.java:12)\n..." the
									 // line after the first newline matches, so the result is "Bad
									 // value\n".
									 finalMessage = finalMessage.substring(0, li0 + 1);
                   break;
								}
							}
							compiledPos = finalMessage.indexOf("Compiled Code", javaX);
							if ((compiledPos > 0) && ( (compiledPos < targetNewLine) || (targetNewLine < 0)) ) {
								// got the line, truncate the rest
								endOfParenX = finalMessage.indexOf(")", compiledPos);
								if ((endOfParenX > 0) && ( (endOfParenX < targetNewLine) || (targetNewLine < 0))    ) {
									 finalMessage = finalMessage.substring(0, li0 + 1);
									 break;
								}
							}
						}   // found an open paren after the class, looking good
					}     // found a class, looking good
				} // ..end search ultimate source statement
				li0 = targetNewLine;
			}   // .. end loop looking through lines

		// Each wrap restarts the scan from the top, and the loop ends when a full scan makes no
		// change.
		boolean someLineHasTooManyCharsOnOrgoing =  true;
		int lastIndexOfSpace = -1;
		int targetNewLinePosition = -1;
		while (someLineHasTooManyCharsOnOrgoing) {
			someLineHasTooManyCharsOnOrgoing = false;
			li0 = finalMessage.indexOf(nextLine, 0);
			while (li0 >= 0) {
			targetNewLine = finalMessage.indexOf("\n", li0 + 1);
				// Only lines that end in a newline are measured, and text before the first newline
				// is never wrapped. For example, a line from li0 10 to a newline at 200 is 190
				// long, so it breaks at the last space at or before position 130, and that space
				// becomes a newline.
				if (targetNewLine - li0 > MAX_CHARS_ALLOWABLE_IN_LINE) {
					targetNewLinePosition = li0 + MAX_CHARS_ALLOWABLE_IN_LINE;
					// lastIndexOf searches back from li0 + 120. A space found at or before li0
					// belongs to an earlier line, so in that case the line is left long.
					lastIndexOfSpace = finalMessage.lastIndexOf(' ', targetNewLinePosition);
					// only wrap at a space inside this line
					if (lastIndexOfSpace > li0) {
						someLineHasTooManyCharsOnOrgoing = true;
						finalMessage = finalMessage.substring(0, lastIndexOfSpace) +
											nextLine +
											finalMessage.substring(lastIndexOfSpace + 1, finalMessage.length());
						break;
					}
				}
				li0 = targetNewLine;
			} // ..end loop long lines
		}   //... end weed out long lines 
		return finalMessage;
	} // ..extractMessage(Exception)

	public HelpSetDef getHelpSet() throws RemoteException {
		return getConsole().getHelpSet();
	}

	/**
	 * Returns the class name as the help id only for a null context; any other context gets null.
	 */
	public String getHelpId(Object context) throws RemoteException {

				return context != null ? null :
											getClass().getName();
	}
}
