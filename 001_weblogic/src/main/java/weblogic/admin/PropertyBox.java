/*
 * Shows one managed property as a row made of a fade glyph, an optional label and a value display
 * built by the console factory. setPropertiesContainer should be called before populate(), which
 * builds the row. update() either refreshes the value display in place or swaps it for a display
 * of another category, and the label's popup lets the user swap it by hand. After each change the
 * glyph steps through fade images on the default timer, while editing and validation states
 * reported by the value display pin it to fixed images. Enter-key listeners are kept in a list so
 * they can be reattached to each new value display.
 */
package weblogic.admin;

import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.lang.reflect.Method;
import java.util.Dictionary;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import weblogic.admin.managedobject_ui.def.ModifiablePropertyDisplayDef;
import weblogic.admin.managedobject_ui.def.ModifiablePropertyDisplayListener;
import weblogic.admin.managedobject_ui.def.PropertyDisplayDef;
import weblogic.admin.managedobject_ui.def.TableMPUIDef;
import weblogic.admin.managedobject_ui.def.UnderstandsEnterActionDef;
import weblogic.common.managedobject.BaseManagedPropertyDef;
import weblogic.common.managedobject.DisplayType;
import weblogic.common.managedobject.DisplayTypeDictionary;
import weblogic.common.managedobject.HelpInfoDef;
import weblogic.common.managedobject.HelpSetDef;
import weblogic.common.managedobject.ManagedObjectDef;
import weblogic.common.managedobject.ManagedPropertyDef;
import weblogic.common.managedobject.ModifyType;
import weblogic.common.managedobject.TableInfoManagedPropertyDef;
import weblogic.rmi.RemoteException;
import weblogic.ui.Alignment;
import weblogic.ui.Factory;
import weblogic.ui.Timer;
import weblogic.ui.TimerEvent;
import weblogic.ui.def.GlyphDef;
import weblogic.ui.def.ImageDef;
import weblogic.ui.def.PopupMenuDef;
import weblogic.ui.def.StringCmpDef;
import weblogic.ui.def.TimerListener;
import weblogic.ui.def.UsesPopupMenuDef;
import weblogic.ui.jfc.JfcMenuItem;
import weblogic.ui.jfc.JfcPanel;
import weblogic.ui.layout.WLGridBagLayout;
import weblogic.utils.I18nString;
import weblogic.utils.ObjectNotFoundException;
import weblogic.utils.model.I18nStringDef;

public class PropertyBox
	extends JfcPanel
	implements ModifiablePropertyDisplayDef,
							TimerListener,
							ActionListener,
							UsesPopupMenuDef,
							ModifiablePropertyDisplayListener,
							DisplayHelpInfoDef,
							UnderstandsEnterActionDef
{
	private static final boolean debug = false;
	private static final boolean debugExceptions = true;
	private static final boolean debugValidate = false;

	/**
	 * Shared by all boxes: -1 until the first populate() reads the console's label alignment, then
	 * fixed to NORTHEAST for right alignment or NORTHWEST otherwise.
	 */
	private static int myLabelAlignment = -1;

    /**
     * Tooltip text placed on the glyph on the first frame of a fade.
     */
    private static final String myFadeExplanation =
	I18nString.create(ConsoleI18nKey.FADE_HINT).getLocalizedString();

	/**
	 * Reflective handle to manualUpdate(), looked up by a constructor while still null and handed
	 * to the console's work dispatcher.
	 */
	private static Method myManualUpdateMethod = null;

    private PropertyDisplayDef   myValObj;
    /**
     * Position in the highlight fade sequence; any value above the console's highlight fade count
     * means the fade has finished or is pinned to a fixed image.
     */
    private int                 myFadeIdx;
    /**
     * True while this box is registered with the default timer, so that starting a new fade does
     * not register it a second time.
     */
    private boolean             myTimerAdded;
    private Color               myNormalBkg;
    private PropertiesContainerDef myContainer;
    private PopupMenuDef myPopup;
    private boolean myFadeToolTipPlaced;
    private GlyphDef myFadeGlyph;
    private int		   myFadeGlyphWidth;
    /**
     * Last state passed to setPropertyDisplayState, reported by getEditingState().
     */
    private int		   myState;
    /**
     * Enter-action listeners given to this box, kept so that addEnterListenersToValue can attach
     * them again to a replacement value display.
     */
    private Vector		myEnterListeners;

    /** Creates an empty PropertyBox; populate() fills it.
     */
    public PropertyBox() {
	// A lookup failure is printed and leaves the field null, so the next construction tries the
	// lookup again.
	if (myManualUpdateMethod == null) {
	    try {
		myManualUpdateMethod =
		    (propertyBoxClass != null
		     ? propertyBoxClass
		     : (propertyBoxClass = classForName("weblogic.admin.PropertyBox")))
		    .getMethod("manualUpdate", null);
	    } catch (NoSuchMethodException e) {
		e.printStackTrace();
	    } catch (SecurityException e) {
		e.printStackTrace();
	    }
	}
	myFadeIdx = -1;
	myTimerAdded = false;
	myNormalBkg = null;
	myContainer = null;
	myFadeToolTipPlaced = false;
	myValObj = null;
	myEnterListeners = new Vector(2);

	setLayout(new WLGridBagLayout(this));
    }

	public BaseManagedPropertyDef getProperty()
	{
		// Delegates to the value display, so populate() must already have created it.
		return myValObj.getProperty(); 
	}

    public void configure(DisplayType dt) {
	if (myValObj != null) {
	    myValObj.configure(dt);
	}
    }

    static Class propertyBoxClass;

    /** Builds the fade glyph, the label and the value display for a property.
     */
    public void populate(BaseManagedPropertyDef bmpd) {
	// Only a ManagedPropertyDef is rendered; any other property type leaves the box empty.
	if (bmpd instanceof ManagedPropertyDef) {
	    ManagedPropertyDef mpd = (ManagedPropertyDef)bmpd;

	    ConsolePanel topPanel = T3Cnsl.getDefaultConsole().getConsoleTopPanel();
	    Factory f = topPanel.getFactory();
	    if (myLabelAlignment == -1)
		if (topPanel.getPropertyLabelAlignment() == Alignment.Right)
		    myLabelAlignment = GridBagConstraints.NORTHEAST;
		else
		    myLabelAlignment = GridBagConstraints.NORTHWEST;

	    // Cells are placed left to right by bumping gridx: glyph in column 0, label in column 1,
	    // value in column 2; the value stays in column 2 even when no label is added.
	    GridBagConstraints c = new GridBagConstraints();
	    c.gridy = 0;
	    c.gridx = 0;

	    // The glyph starts out showing the stable image and only changes once update() or a state
	    // change arrives.
	    myFadeGlyph = (GlyphDef)f.createObject("FadeGlyph", "fadeGlyph");
	    myFadeGlyph.setBackground(topPanel.getBackground());
	    myFadeGlyph.setImage(topPanel.getStablePropertyImage());
	    c.anchor = myLabelAlignment;
	    c.fill = GridBagConstraints.NONE;
	    c.weightx = 0.0;
			add(myFadeGlyph, c);
			c.gridx++;

			// The value display is created before the label because its hasLabel() decides whether
			// this box adds a label of its own.
			myValObj = generateValueDisplayObject(f, mpd);

	    StringCmpDef name = null;
	    if (!myValObj.hasLabel()) {
		String aName = mpd.getName();
		I18nStringDef def = mpd.getDisplayName();

		name = (StringCmpDef)f.createObject("PropertyLabel", "name");
		name.setText(def);
		// The box listens for mouse events on the label so that its popup can be shown.
		name.addMouseListener(this);

		I18nStringDef toolTipText;
		// The help string becomes the tooltip only when it has localized text.
		if ((toolTipText = mpd.getHelpString()) != null &&
			toolTipText.getLocalizedString() != null)
		{
		    name.setToolTipText(toolTipText.getLocalizedString());
		}

		// Only properties that list alternative display types get the container's popup; prePopup
		// fills it with those types each time it opens.
		if (mpd.getDisplayTypes() != null) {
		    myPopup = myContainer.getPropertyDisplayPopup();
		    name.setPopupMenu(myPopup);
		}

		add(name, c);
	    }
	    c.gridx ++;

	    // Filled from the property before it is checked for the modifiable background.
	    myValObj.populate(mpd);
	    // ModifyChange in the modify type, on a display that is not a command button, gets the
	    // modifiable background.
	    if (((mpd.getModifyType() & ModifyType.ModifyChange) != 0)
		&& myValObj instanceof ModifiablePropertyDisplayDef
		&& mpd.getDefaultDisplayType() != 
			DisplayTypeDictionary.commandButton) {
		((ModifiablePropertyDisplayDef)myValObj).setModifiableBackground(
			topPanel.getModifiablePropertyBackgroundColor());
	    }

	    if (myValObj != null) {
		// Set constraints
		c.anchor = GridBagConstraints.WEST;
		// A stretching value display takes all spare width; otherwise it keeps its preferred size.
		if (myValObj.stretchesHorizontally()) {
		    c.weightx = 1.0;
		    c.fill = GridBagConstraints.HORIZONTAL;
		}
		else {
			c.weightx = 0.0;
		    c.fill = GridBagConstraints.NONE;
		}

		// Enter listeners added before populate() are attached to the new value display here.
		addEnterListenersToValue();

		// Leaves a 10-pixel gap between the label or glyph and the value.
		c.insets = new Insets(0, 10, 0, 0);

		add(myValObj, c);
	    }

	    // Registering as a listener lets editing and validation states from the value display
	    // reach propertyStateChange and drive the glyph.
	    if (myValObj instanceof ModifiablePropertyDisplayDef) {
		((ModifiablePropertyDisplayDef)myValObj)
		    .addModifiablePropertyDisplayListener(this);
	    }
	    myFadeGlyphWidth = myFadeGlyph.getPreferredSize().width;
	}
    }

    /**
     * Array or Dictionary values get a table unless the default type is a command button: a
     * scrolling table for a TableInfoManagedPropertyDef, otherwise a vertical table, both
     * configured with a null display type. Any other value gets the display named by the default
     * type's category, configured with that type. For example, a String[] value on a plain
     * ManagedPropertyDef with a text default type yields PropertyVerticalTableValue.
     */
    public PropertyDisplayDef generateValueDisplayObject(Factory f,
		ManagedPropertyDef mpd) {

	PropertyDisplayDef result;
	DisplayType dt = mpd.getDefaultDisplayType();
	Object val = mpd.getValue();
	if (dt != DisplayTypeDictionary.commandButton &&
		((val instanceof BaseManagedPropertyDef[])
		 || (val instanceof Object[])
		 || (val instanceof Dictionary))) {
	    if (mpd instanceof TableInfoManagedPropertyDef) {
		result = (PropertyDisplayDef)
		    f.createObject("PropertyTableInScrollPaneValue", "value");
	    } else {
		result = (PropertyDisplayDef)f.createObject(
		    "PropertyVerticalTableValue", "value");
	    }

	    result.setPropertiesContainer(myContainer);
	    result.configure(null);
	} else {
	    result = (PropertyDisplayDef)f.createObject(dt.getCategoryName(),
		"value");
	    result.setPropertiesContainer(myContainer);
	    result.configure(dt);
	}
	return result;
    }

    /** Update an instance of the display type for this object
     *
     *  @param  bmpd    -   BaseManagedPropertyDef corresponding to this object
     */

    synchronized public boolean update(BaseManagedPropertyDef bmpd) {
	boolean retVal = false;
	// categoryName stays null while the current display still suits the value. It is set only when
	// a table is needed but a non-table is showing, or when a table is showing but no longer
	// needed.
	if (bmpd instanceof ManagedPropertyDef) {
	    ManagedPropertyDef mpd = (ManagedPropertyDef)bmpd;


	    String    categoryName = null;
	    DisplayType dt = mpd.getDefaultDisplayType();
	    Object val = mpd.getValue();
	    if (dt != DisplayTypeDictionary.commandButton &&
		((val instanceof BaseManagedPropertyDef[])
		 || (val instanceof Object[])
		 || (val instanceof Dictionary))) {
		if (!(myValObj instanceof TableMPUIDef)) {
		    if (mpd instanceof TableInfoManagedPropertyDef) {
			categoryName = "PropertyTableInScrollPaneValue";
		    } else {
			categoryName = "PropertyVerticalTableValue";
		    }
		}
	    } else if (myValObj instanceof TableMPUIDef) {
		categoryName = dt.getCategoryName();
	    }

	    // Check to see if we should change display types
	    if (categoryName != null) {
		((ManagedPropertyDef)getProperty()).setValue(val);

		// changeDisplayObject rebuilds from getProperty(), which is why the new value is first
		// written onto that property; a swap always counts as a change.
		changeDisplayObject(categoryName);
		setPropertyDisplayState(RECENT);
		retVal = true;
	    } else {
		// Otherwise the current display updates in place and reports whether the value changed.
		retVal = myValObj.update(bmpd);
	    }

	    // RECENT restarts the change fade, and STABLE shows the stable image.
	    if (retVal)
		setPropertyDisplayState(RECENT);
	    else
		setPropertyDisplayState(STABLE);
	}
	return retVal;
    }

    public int getEditingState() {
	return myState;
    }

    // RECENT starts the fade animation; the other states show a fixed glyph image
    private void setPropertyDisplayState(int state) {
	myState = state;

	ConsolePanel topPanel = T3Cnsl.getDefaultConsole().getConsoleTopPanel();
	ImageDef[] fades = null;
	// A fade restarts at index 0 and shows the first fade image. It registers with the timer at
	// the console's fade interval only if not already registered. With no fade images, neither the
	// image nor the timer is touched.
	if (state == RECENT) {
	    myFadeIdx = 0;
	    fades = topPanel.getFadeImages();
	    if (fades != null) {
		myFadeGlyph.setImage(fades[myFadeIdx]);
		if (!myTimerAdded) {
		    Timer.getDefaultTimer().addTimerListener(this, null,
			topPanel.getFadeInterval());
		    myTimerAdded = true;
		}
	    }
	} else if (state == STABLE) {
	    // STABLE leaves myFadeIdx unchanged, so a fade that is still running carries on at its
	    // next tick.
	    myFadeGlyph.setImage(topPanel.getStablePropertyImage());
	} else if (state == EDITING) {
	    // This and the states below push the fade index past the highlight fade count, so a running
	    // fade timer stops at its next tick and leaves this fixed image showing. For example, with
	    // a count of 5 the index becomes 6.
	    myFadeIdx = topPanel.getHilightFadeCount() + 1;
	    myFadeGlyph.setImage(topPanel.getEditingPropertyImage());
	} else if (state == VALIDATED) {
	    myFadeIdx = topPanel.getHilightFadeCount() + 1;
	    myFadeGlyph.setImage(topPanel.getValidatedPropertyImage());
	} else if (state == INVALID) {
	    myFadeIdx = topPanel.getHilightFadeCount() + 1;
	    myFadeGlyph.setImage(topPanel.getInvalidPropertyImage());
	} else if (state == VALIDATED_IMMEDIATE_DISPATCH) {
	    myFadeIdx = topPanel.getHilightFadeCount() + 1;
	    myFadeGlyph.setImage(topPanel.getValidatedPropertyImage());
	} else if (state == IMMEDIATE_DISPATCH) {
	    myFadeIdx = topPanel.getHilightFadeCount() + 1;
	    myFadeGlyph.setImage(topPanel.getValidatedPropertyImage());
	}
    }

    /** Stop the display instance from updating its field contents
     */
    public void stopUpdating() {
	// The timer is unregistered before the value display stops, so no fade tick reaches a display
	// that is being replaced.
	if (myTimerAdded) {
	    Timer.getDefaultTimer().removeTimerListener(this, null);
	    myTimerAdded = false;
	}

	myValObj.stopUpdating();
    }

    public I18nStringDef getDisplayName() {
	if (myValObj != null)
	    return myValObj.getDisplayName();
	else
	    return null;
    }

    public void setPropertiesContainer(PropertiesContainerDef cont) {
	myContainer = cont;
    }

	/**
	 * Always true, because either the value display or this box supplies the label.
	 */
	public boolean hasLabel()
	{
		return true;
	}

	/**
	 * Prefers the value display's own label text; null or empty text falls back to the child named
	 * "name", and the result stays null if no such child exists.
	 */
	public String getLabelText()
	{
		String label = null;

		if ( myValObj.hasLabel() )
			label = myValObj.getLabelText();

		if ( label == null || label.equals("") ) {
			try {
				label = ((StringCmpDef)getChildByName("name")).getText();
			}
			catch (ObjectNotFoundException ignore) {}
		}

		return label;
	}

	public String getValueAsText()
	{
		return myValObj.getValueAsText(); 
	}

    public boolean stretchesHorizontally() {
	return myValObj.stretchesHorizontally();
    }

    public boolean isValueUserModifiable() {
	return myValObj.isValueUserModifiable();
    }

    public void addModifiablePropertyDisplayListener(
	    ModifiablePropertyDisplayListener l) {
	if (myValObj instanceof ModifiablePropertyDisplayDef) {
	    ((ModifiablePropertyDisplayDef)myValObj)
		.addModifiablePropertyDisplayListener(l);
	}
    }

    public void removeModifiablePropertyDisplayListener(
	    ModifiablePropertyDisplayListener l) {
	if (myValObj instanceof ModifiablePropertyDisplayDef) {
	    ((ModifiablePropertyDisplayDef)myValObj)
		.removeModifiablePropertyDisplayListener(l);
	}
    }

    public void undo() {
	if (myValObj instanceof ModifiablePropertyDisplayDef) {
	    ((ModifiablePropertyDisplayDef)myValObj).undo();
	}
	setPropertyDisplayState(STABLE);
    }

    public void setModifiableBackground(Color back) {
	setBackground(back);
    }

    /**
     * Requires the value display to be a ModifiablePropertyDisplayDef.
     */
    public Object getValue() {
	return ((ModifiablePropertyDisplayDef)myValObj).getValue();
    }

    /**
     * The state code sent by the value display is used directly as the glyph state.
     */
    public void propertyStateChange(ModifiablePropertyDisplayDef prop,
		int stateChange, String message) {
	setPropertyDisplayState(stateChange);
    }

    /**
     * The return value tells the timer whether to keep calling; false also clears the registration
     * flag.
     */
    public boolean timerTrigger(TimerEvent te) {
    	boolean retVal = updateChangeDecay();
    	if (!retVal)
    	    myTimerAdded = false;
	return retVal;
    }

    /**
     * Each tick shows highlight fade image myFadeIdx and advances the index; once the index passes
     * the highlight fade count the method returns false. With a count of 3, ticks one to four show
     * images 0 to 3 and the fifth tick ends the fade. The tooltip is placed on frame 0 and its
     * flag is cleared on the last frame, so the next fade places it again.
     */
    public synchronized boolean updateChangeDecay() {
	// Cleared first, so any tick that does not advance the fade reports the timer as finished.
	myTimerAdded = false;
    
	ConsolePanel topPanel = T3Cnsl.getDefaultConsole().getConsoleTopPanel();
	int hilightFadeCount = topPanel.getHilightFadeCount();
	if (myFadeIdx <= hilightFadeCount) {
	    myFadeGlyph.setImage(
		topPanel.getHilightFadeImage(myFadeIdx));

	    if (!myFadeToolTipPlaced && myFadeIdx == 0) {
		myFadeToolTipPlaced = true;
		myFadeGlyph.setToolTipText(myFadeExplanation);
	    } else {
		if (myFadeIdx == hilightFadeCount && 
			myFadeGlyph instanceof JComponent) {
		    myFadeToolTipPlaced = false;
		}
	    }
	    myFadeIdx ++;
	    myTimerAdded = true;
	}

	return myTimerAdded;
    }

    /**
     * Rebuilds the popup each time it opens, with one item per display type. Each item's action
     * command is the category name, which actionPerformed passes to changeDisplayObject.
     */
    public void prePopup(MouseEvent e) {
	if (getProperty() instanceof ManagedPropertyDef) {
	    ManagedPropertyDef mpd =
		(ManagedPropertyDef)getProperty();

	    myPopup.removeAll();

	    DisplayType[] types;
	    if ((types = mpd.getDisplayTypes()) != null) {
		for (int i = 0; i < types.length; i ++) {
		    I18nStringDef s = 
			I18nString.create(types[i].getCategoryName(), 
                                types[i].getDefaultDisplayString());
		    JfcMenuItem item = new JfcMenuItem(s);
		    item.addActionListener(this);
		    item.setActionCommand(types[i].getCategoryName());
		    myPopup.add(item, null);
		}
	    }
	}
    }

    /**
     * The object lock is taken only while the fade timer is registered, because updateChangeDecay
     * and update are synchronized on this box.
     */
    public void actionPerformed(ActionEvent e) {
	String newTypeName = e.getActionCommand();

	if (myTimerAdded) {
	    synchronized (this) {
		changeDisplayObject(newTypeName);
	    }
	} else {
	    changeDisplayObject(newTypeName);
	}
    }

    /**
     * Swaps the value display under the AWT tree lock. It stops updates, creates the new display
     * by category name, gives it the old display's grid cell, and configures it with the matching
     * display type, or with null when none matches. It then repopulates it, rewires its listeners
     * and revalidates the enclosing managed object collection. If the factory returns null, the
     * old display stays in place.
     */
    private void changeDisplayObject(String newTypeName) {
	GridBagConstraints gbc = null;
	Factory f = T3Cnsl.getDefaultConsole().getFactory();
	ManagedPropertyDef mpd = (ManagedPropertyDef)getProperty();

	synchronized (getTreeLock()) {
	    stopUpdating();

	    PropertyDisplayDef newDisplay = 
		(PropertyDisplayDef)f.createObject(newTypeName, "value");
	    if (newDisplay != null) {
		if (myValObj != null) {
		    // The old display's constraints are reused so the new display lands in the same grid
		    // cell.
		    gbc = ((WLGridBagLayout)getLayout()).getConstraints(
			(Component)myValObj);
		    remove(myValObj);
		}

		myValObj = newDisplay;

		// Set constraints
		if (myValObj.stretchesHorizontally()) {
		    gbc.weightx = 1.0;
		    gbc.fill = GridBagConstraints.HORIZONTAL;
		} else {
		    gbc.weightx = 0.0;
		    gbc.fill = GridBagConstraints.NONE;
		}
		add(myValObj, gbc);

		myValObj.setPropertiesContainer(myContainer);

		DisplayType[] types = mpd.getDisplayTypes();
		if (types != null) {
		    int i;
		    for (i = 0; i < types.length; i ++) {
			if (types[i].getCategoryName().equals(newTypeName)) {
			    myValObj.configure(types[i]);
			    break;
			}
		    }
		    // The loop ends with i equal to the array length only when no category name matched.
		    if (i == types.length) {
			myValObj.configure(null);
		    }
		} else {
		    myValObj.configure(null);
		}

		myValObj.populate(mpd);

		if (myValObj instanceof ModifiablePropertyDisplayDef) {
		    ((ModifiablePropertyDisplayDef)myValObj).
			addModifiablePropertyDisplayListener(this);
		}

		addEnterListenersToValue();

		ManagedObjectContainerDef mocd;
		try {
		    // The nearest ManagedObjectContainerDef ancestor identifies the top collection to
		    // validate; if there is no such ancestor, the error is printed and validation is
		    // skipped.
		    mocd = (ManagedObjectContainerDef)getAncestorDerivedFrom(
			(managedObjectContainerDefClass != null
			 ? managedObjectContainerDefClass
			 : (managedObjectContainerDefClass =
			    classForName
			    ("weblogic.admin.ManagedObjectContainerDef"))));
		    // Validate the collection to push position changes
		    ConsolePanel topPanel = 
			T3Cnsl.getDefaultConsole().getConsoleTopPanel();

		    topPanel.getTopCollection(mocd).validate();
		} catch (ObjectNotFoundException e) {
		    e.printStackTrace();
		}

		repaint();
	    }
	}
    }

    static Class managedObjectContainerDefClass;

    public HelpSetDef getHelpSet() throws RemoteException {
	return myContainer.getConsole().getHelpSet();
    }

    public String getHelpId(Object contextObj) throws RemoteException {
	String helpId = null;

	// Any non-null context object yields a null help id.
	if(contextObj == null) { // without a context object, the class name is the help id
		helpId = this.getClass().getName();
	}

	return helpId;
    }

    public HelpInfoDef getContentObject(int dataType, int info) {
	BaseManagedPropertyDef result;
	result = getProperty();

	// The property itself serves as help content only when it implements HelpInfoDef; otherwise
	// the result is null.
	if (!(result instanceof HelpInfoDef))
	    result = null;

	return (HelpInfoDef)result;
    }

    /**
     * The listener is attached to the current display if that display understands Enter, and it is
     * stored so later displays receive it too.
     */
    public synchronized void addEnterActionListener(ActionListener listener) {
	if (myValObj != null && myValObj instanceof UnderstandsEnterActionDef) {
	    ((UnderstandsEnterActionDef)myValObj).addEnterActionListener(
		listener);
	}
	myEnterListeners.addElement(listener);
    }

    /**
     * Each stored listener is attached to the current display. Callers run this once per newly
     * created display, so a display receives each listener once.
     */
    private void addEnterListenersToValue() {
	if (myValObj instanceof UnderstandsEnterActionDef) {
	    for (int i = 0; i < myEnterListeners.size(); i++) {
		((UnderstandsEnterActionDef) myValObj)
		    .addEnterActionListener(
			(ActionListener)myEnterListeners.elementAt(i));
	    }
	}
    }

    /**
     * Removes the listener both from the current display and from the stored list, so displays
     * created later do not receive it.
     */
    public synchronized void removeEnterActionListener(ActionListener listener)
    {
	if (myValObj != null && myValObj instanceof UnderstandsEnterActionDef) {
	    ((UnderstandsEnterActionDef)myValObj).removeEnterActionListener(
		listener);
	}
	myEnterListeners.removeElement(listener);
    }

    public void validateResults() {
	if (myValObj instanceof UnderstandsEnterActionDef) {
	    ((UnderstandsEnterActionDef)myValObj).validateResults();
	}
    }

	public PropertiesContainerDef getPropertiesContainer() 
	{
		return myContainer;
	}

	public Vector getEnterListeners() 
	{
		return myEnterListeners;
	}

	public int getFadeGlyphWidth()
	{
		return myFadeGlyphWidth;
	}

	/**
	 * Refreshes this property from its managed object. When called on the
	 * event thread, the call is handed to the console's work dispatcher
	 * instead.
	 */
   public void manualUpdate() {
		if ( SwingUtilities.isEventDispatchThread() ) {
		// On the event thread the dispatcher is given this box and the cached method with no
		// arguments, and the method returns at once without touching the display.
		myContainer.getConsole().getWorkDispatcher().submitWork(this,
			myManualUpdateMethod, null);
		return;
		}
		ManagedObjectDef mod;
		try
		{
			// Re-reads the property by id from the container's managed object and feeds it to
			// update(), which also sets the glyph state. Lookup or remote failures are printed and
			// leave the display unchanged.
			mod = (ManagedObjectDef)myContainer.getManagedObjectNode()
				.getManagedObject();
			update( mod.getManagedProperty(getProperty().getId()) );
		}
		catch ( ObjectNotFoundException onfe )
		{
			onfe.printStackTrace();
		}
		catch ( RemoteException re )
		{
			re.printStackTrace();
		}
   }

	/**
	 * A missing class becomes NoClassDefFoundError, which is unchecked, so the lazily cached Class
	 * lookups need no checked exception handling.
	 */
	static Class classForName(String className) {
		try {
		    return Class.forName(className);
		} catch (ClassNotFoundException e) {
		   throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
