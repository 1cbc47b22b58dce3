/*
 * Shows one managed property as a grid row: a spacer, an optional name label and a value display
 * object built by the console factory from the property's display type. populate builds the row,
 * and update, stopUpdating and most queries pass through to the value object. Items in the label's
 * popup let the user pick another display type; changeDisplayObject then swaps a new value object
 * into the same grid cell. Enter-action listeners are saved in a list so each replacement value
 * object gets them again. populate reads myContainer when it reports a property, so
 * setPropertiesContainer needs to run first.
 */
package weblogic.admin;

import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.Vector;

import weblogic.admin.managedobject_ui.def.ModifiablePropertyDisplayDef;
import weblogic.admin.managedobject_ui.def.ModifiablePropertyDisplayListener;
import weblogic.admin.managedobject_ui.def.PropertyDisplayDef;
import weblogic.admin.managedobject_ui.def.UnderstandsEnterActionDef;
import weblogic.common.managedobject.BaseManagedPropertyDef;
import weblogic.common.managedobject.DisplayType;
import weblogic.common.managedobject.DisplayTypeDictionary;
import weblogic.common.managedobject.ManagedPropertyDef;
import weblogic.common.managedobject.ModifyType;
import weblogic.common.managedobject.NotifyChangeType;
import weblogic.common.managedobject.TableInfoManagedPropertyDef;
import weblogic.ui.Alignment;
import weblogic.ui.Factory;
import weblogic.ui.def.ComponentDef;
import weblogic.ui.def.ContainerDef;
import weblogic.ui.def.PopupMenuDef;
import weblogic.ui.def.ScrollPaneDef;
import weblogic.ui.def.StringCmpDef;
import weblogic.ui.def.UsesPopupMenuDef;
import weblogic.ui.impl.Spacer;
import weblogic.ui.jfc.JfcMenuItem;
import weblogic.ui.jfc.JfcPanel;
import weblogic.ui.layout.WLGridBagLayout;
import weblogic.utils.I18nString;
import weblogic.utils.ObjectNotFoundException;
import weblogic.utils.model.I18nStringDef;

public class SimplePropertyBox
    extends JfcPanel
    implements ModifiablePropertyDisplayDef,     
               ActionListener,
               UsesPopupMenuDef, 
	       ModifiablePropertyDisplayListener,
	       UnderstandsEnterActionDef {

    private static final boolean debug = false;
    private static final boolean debugValidate = false;
    private static final boolean validateMO = true;

    /**
     * The inner value display; most methods delegate to it and rely on populate having set it.
     */
    private PropertyDisplayDef myValObj = null;
    private PropertiesContainerDef myContainer = null;

    private PopupMenuDef myPopup;

    /**
     * getVDOListeners returns this same Vector, so changes made through it affect which listeners
     * later value objects receive.
     */
    private Vector myEnterListeners = new Vector(2);
    private ManagedObjectNode myMONode;

    /**
     * Static, so the label anchor is worked out once from the console's alignment setting and
     * shared by every box; -1 means not yet set.
     */
    private static int myLabelAlignment = -1;

    public Vector getVDOListeners() {
	return myEnterListeners;
    }

    public PropertyDisplayDef getValueObject() {
	return myValObj;
    }

    public SimplePropertyBox() {
	super();
	setLayout(new WLGridBagLayout(this));
    }

    public BaseManagedPropertyDef getProperty() {
        return myValObj.getProperty();
    }

    public void configure(DisplayType dPlay) {
        if (myValObj != null)
           myValObj.configure(dPlay);
    }

    /**
     * Arguments that are not ManagedPropertyDef are ignored. The row has the spacer in column 0,
     * the name label in column 1 and the value object in column 2 with a 10-pixel left inset.
     */
    public void populate(BaseManagedPropertyDef p) {
	if (p instanceof ManagedPropertyDef) {
	    ManagedPropertyDef property = (ManagedPropertyDef)p;

	    if (validateMO) {
	       // user-modifiable properties with a static notify type are reported
	       if (((property.getModifyType() & ModifyType.ModifyChange) != 0) 
		   && property.getNotifyType() == NotifyChangeType.NotifyNone) {
	            // The exception is only built for its localized message, which is printed to
	            // System.err; populate carries on normally.
	            Object[] args = { property.getDisplayName().getLocalizedString(),
		                      myContainer.getManagedObjectNode().getLocalizedClassName() };
		    Exception e;
		    e = new ServerInstrumentationException ("WrongNotifyChangeType",
		             "A ManagedProperty which is user modifiable must have a dynamic NotifyChangeType. "
			     + "Property: {0}    Managed Object: {1}",
		             args);
		    System.err.println (e.getLocalizedMessage());

	       }
            } 

	    ConsolePanel consolePanel = T3Cnsl.getDefaultConsole().getConsoleTopPanel();
	    Factory factory = consolePanel.getFactory();
	    if (myLabelAlignment == -1) {
	        if (consolePanel.getPropertyLabelAlignment() == Alignment.Right) {
		    myLabelAlignment = GridBagConstraints.NORTHEAST;
	        } else {
		    myLabelAlignment = GridBagConstraints.NORTHWEST;
	        }
            }
	    GridBagConstraints c = new GridBagConstraints();
	    c.gridy= 0;
	    c.gridx= 0;
	    c.anchor = myLabelAlignment;
	    c.fill = GridBagConstraints.NONE;
	    c.weightx = 0.0;
	    add((ComponentDef)new Spacer(), c);
	    c.gridx++;
            
	    myValObj = generateValueDisplayObject(factory, property);

            // Only properties with the ModifyChange bit whose value object is modifiable get the
            // modifiable background, and command buttons keep their own.
            if (((property.getModifyType() & ModifyType.ModifyChange) != 0)
	         && (myValObj instanceof ModifiablePropertyDisplayDef) ) {
		if (property.getDefaultDisplayType() != DisplayTypeDictionary.commandButton) 
                    myValObj.setBackground(consolePanel.getModifiablePropertyBackgroundColor());
	    }

	    StringCmpDef name = null;
	    // When the value object draws its own label, no "name" child is created, and getLabelText
	    // then uses the value object's text alone.
	    boolean nameFromValObj = myValObj.hasLabel();
	    if (!nameFromValObj) {
	        String nameStr = property.getName();
	        I18nStringDef internationalizedName = property.getDisplayName();
		// The child is named "name" so getLabelText can find it later by that name.
		name = (StringCmpDef)
                   factory.createObject("PropertyLabel", "name");
		name.setText(internationalizedName);
		name.addMouseListener(this);
                I18nStringDef helpStringDef = property.getHelpString();
                if ((helpStringDef != null) && (helpStringDef.getLocalizedString() != null) )
		    name.setToolTipText(helpStringDef.getLocalizedString());

		// myPopup is assigned only here, and prePopup fills it each time the popup opens.
		if (property.getDisplayTypes() != null && myContainer != null) {
		   // the popup menu comes from the properties container
		   myPopup = myContainer.getPropertyDisplayPopup();
		   name.setPopupMenu(myPopup);
            	}
		add(name, c);
	    }
            // The column advances even with no label, so the value object always lands in column
            // 2.
            c.gridx++;

	    // Initialize the value object.
	    myValObj.populate(property);

	    // Saved enter listeners are attached before the value object is added to the panel.
	    if (myValObj != null) {
		c.anchor = GridBagConstraints.WEST;
		addEnterListenersToValue();
                c.insets = new Insets(0, 10, 0, 0);
                add(myValObj, c);
            }

	    // The box listens to its own value object, so state changes reach setPropertyDisplayState.
	    if (myValObj instanceof ModifiablePropertyDisplayDef) {
		((ModifiablePropertyDisplayDef)myValObj).
		    addModifiablePropertyDisplayListener(this);
            }
	}
    }

    /**
     * An array-valued property that is not a command button gets a table, scrolling for
     * TableInfoManagedPropertyDef and vertical otherwise, configured with a null display type; any
     * other property gets the factory object named by its default display type's category. A plain
     * ManagedPropertyDef holding a String[] becomes a PropertyVerticalTableValue.
     * BaseManagedPropertyDef[] is itself an Object[], so the second array test covers the first.
     */
    public PropertyDisplayDef generateValueDisplayObject(Factory factory, ManagedPropertyDef pDef) {
        PropertyDisplayDef result;

        DisplayType dPlay = pDef.getDefaultDisplayType();
        if ( (dPlay != DisplayTypeDictionary.commandButton) &&
	     ( ( pDef.getValue() instanceof BaseManagedPropertyDef[]) ||
	       ( pDef.getValue() instanceof Object[]) 
             )
           ) {
          if (pDef instanceof TableInfoManagedPropertyDef){

	     result = (PropertyDisplayDef)
	       factory.createObject("PropertyTableInScrollPaneValue","value");
          }
          else {
	     result = (PropertyDisplayDef)
	       factory.createObject("PropertyVerticalTableValue","value");
          }
          result.setPropertiesContainer(myContainer);
          result.configure(null);

        } else {

	    result = (PropertyDisplayDef)
	       factory.createObject(dPlay.getCategoryName(), "value");
	    result.setPropertiesContainer(myContainer);
	    result.configure(dPlay);
        }

        return result;
    }

    /**
     * Returns whether the value object accepted the new value; a successful update sets display
     * state RECENT.
     */
    public synchronized boolean update(BaseManagedPropertyDef p) {
	boolean result = false;
	if (p instanceof ManagedPropertyDef) {
	    ManagedPropertyDef property=(ManagedPropertyDef)p;
	    // The display state is set only when the value object reports that it accepted the value.
	    result = myValObj.update(property);
	    if (result) {
		int state = RECENT;
		setPropertyDisplayState(state);
	    }
	}
	return result;
    }

    public int getEditingState() {
        return 0;
    }

    private void setPropertyDisplayState(int state) {
    }

    public void stopUpdating() {
	myValObj.stopUpdating();
    }

    public I18nStringDef getDisplayName() {
        if (myValObj != null) {
           return myValObj.getDisplayName();
        } else {
           return null;
        }
    }

    /**
     * The container must be non-null, since its managed object node is read and cached at once.
     */
    public void setPropertiesContainer(PropertiesContainerDef container) {
	myContainer = container;
	myMONode = myContainer.getManagedObjectNode();
    }

    public boolean hasLabel() {
        return true;
    }

    /**
     * Returns the value object's label text, or else the text of the "name" label.
     */
    public String getLabelText() {
        String retVal = null;
        if (myValObj.hasLabel()) {
            retVal = myValObj.getLabelText();
        }

        // An empty string counts as no label, so the "name" child is tried next.
        if (retVal == null || retVal.equals("")) {
            try {
                // With no "name" child, the lookup fails quietly and the value object's null or
                // empty text is returned.
                retVal = ((StringCmpDef)this.getChildByName("name")).getText();
            }
            catch (ObjectNotFoundException onf) {

            }
        }
        return retVal;
    }

    public String getValueAsText() {
        String retVal;
        retVal = myValObj.getValueAsText();
        return retVal;
    }

    public boolean stretchesHorizontally() {
        return myValObj.stretchesHorizontally();
    }


    ////////////////////////////////////////////////////////////////////////////
    //    ModifiablePropertyDisplayDef
    ////////////////////////////////////////////////////////////////////////////

    /**
     * Value object either does or doesn't allow user modification.
     */
    public boolean isValueUserModifiable() {
        return myValObj.isValueUserModifiable();
    }

    /**
     * Adds value object listener.
     */
    public void addModifiablePropertyDisplayListener(ModifiablePropertyDisplayListener listener) {
        if (myValObj instanceof ModifiablePropertyDisplayDef) {
            ((ModifiablePropertyDisplayDef)myValObj).addModifiablePropertyDisplayListener(listener);
        }
    }

    /**
     * Removes value object listener.
     */
    public void removeModifiablePropertyDisplayListener(ModifiablePropertyDisplayListener listener) {
        if (myValObj instanceof ModifiablePropertyDisplayDef) {
            ((ModifiablePropertyDisplayDef)myValObj).removeModifiablePropertyDisplayListener(listener);
        }
    }

    /**
     * Undoes user modification
     */
    public void undo() {
        if (myValObj instanceof ModifiablePropertyDisplayDef) {
            ((ModifiablePropertyDisplayDef)myValObj).undo();
        }
        setPropertyDisplayState(STABLE);
    }

    /**
     * Sets the background color of this box.
     */
    public void setModifiableBackground(Color color) {
        setBackground(color);
    }

    /**
     * The value object has to be a ModifiablePropertyDisplayDef, or this cast throws
     * ClassCastException.
     */
    public Object getValue() {
        return ((ModifiablePropertyDisplayDef)myValObj).getValue();
    }

    public void propertyStateChange(ModifiablePropertyDisplayDef display, int state, String reason) {
        setPropertyDisplayState(state);
    }



    // Rebuilds the popup with one menu item per display type of the property.
    public void prePopup(MouseEvent event) {
	if (getProperty() instanceof ManagedPropertyDef) {
	    ManagedPropertyDef property = (ManagedPropertyDef)getProperty();
	    // Emptying first keeps items from piling up across openings; each item's action command is
	    // its category name, which actionPerformed passes to changeDisplayObject.
	    myPopup.removeAll();  // Clear it!

	    DisplayType dpTable[];
	    if ( (dpTable = property.getDisplayTypes()) != null ) {
	        // Create a popup with menu items showing popup options
	        for (int i=0; i<dpTable.length; i++) {
		    // The item text is looked up from the category name, with the display type's default
		    // string as the fallback text.
		    I18nStringDef label = I18nString.create(dpTable[i].getCategoryName(),
			dpTable[i].getDefaultDisplayString());

		    JfcMenuItem menuChoice = new JfcMenuItem(label);
		    menuChoice.addActionListener(this);
		    menuChoice.setActionCommand(dpTable[i].getCategoryName());
		    myPopup.add(menuChoice, null); 
                }
	    }
	}
    }



    public void actionPerformed(ActionEvent arg) {
        changeDisplayObject(arg);
        return;
    }

    private void changeDisplayObject(ActionEvent event) {
        // The action command is the category name of a display type.

        String categoryName = event.getActionCommand();
	PropertyDisplayDef newValObj = null;
        WLGridBagLayout layout = null;
        GridBagConstraints constraints = null;
	Factory factory = T3Cnsl.getDefaultConsole().getFactory();
        ManagedPropertyDef property = (ManagedPropertyDef)getProperty();

        // The swap runs under the AWT tree lock, so layout never sees the box without a value
        // object.
        synchronized (getTreeLock()) {
            // The old value object stops updating before it is replaced; if the factory returns
            // null it stays in place but no longer updates.
            stopUpdating();
           
	    newValObj = (PropertyDisplayDef)
                factory.createObject(categoryName, "value");
        
	    if (newValObj != null) {
               if (myValObj != null) {
		   layout = (WLGridBagLayout)getLayout();
        	   // The old object's grid constraints are reused, so the new object sits in the same
        	   // cell with the same inset.
        	   constraints = layout.getConstraints((Component)myValObj);
		   remove(myValObj);
               }

	       myValObj = newValObj;
	       myValObj.setPropertiesContainer(myContainer);

               add(myValObj, constraints);

	       DisplayType dPlays[] = property.getDisplayTypes();

               // Only the display type whose category matches the chosen command configures the
               // new object; with no match it is populated unconfigured.
               for (int i = 0; i < dPlays.length; i++) {
                  if (dPlays[i].getCategoryName().equals(categoryName)) {
		      myValObj.configure(dPlays[i]);
	              break;
                  }
               }

	       myValObj.populate(property);
	       // The new object gets every saved enter listener again, since the old object held the
	       // only attached copies.
	       addEnterListenersToValue();
	       if (myValObj instanceof ModifiablePropertyDisplayDef) {
		   ((ModifiablePropertyDisplayDef)myValObj).addModifiablePropertyDisplayListener(this);
               }
            }
	    // Resizing the enclosing collection pane to its preferred size and revalidating the scroll
	    // pane lets the new object's size show; if either ancestor is missing the exception is
	    // ignored and nothing is resized.
	    try {
	        ScrollPaneDef scrollPane = (ScrollPaneDef)getAncestorDerivedFrom
                             (scrollPaneDefClass != null ? scrollPaneDefClass : (scrollPaneDefClass = loadClass("weblogic.ui.def.ScrollPaneDef")));
		ContainerDef collectionPane = (ContainerDef)getAncestorDerivedFrom
                             (managedObjectCollectionDefClass != null ? managedObjectCollectionDefClass : (managedObjectCollectionDefClass = loadClass("weblogic.admin.ManagedObjectCollectionDef")));
		collectionPane.setSize(collectionPane.getPreferredSize());
		scrollPane.validate();
            } catch (ObjectNotFoundException ex) { 
	    }

        
        }
        return;
    }

     /**
      * The listener goes to the current value object when it understands enter actions, and to the
      * saved list; adding the same listener twice stores it twice.
      */
     public synchronized void addEnterActionListener (ActionListener listener){
         // Add it to the inner object if we can
         if (myValObj != null && myValObj instanceof UnderstandsEnterActionDef) {
                ((UnderstandsEnterActionDef)myValObj).addEnterActionListener(listener);
         }
         // Save a list for future objects
         myEnterListeners.addElement(listener);
     }
     
     /**
      * Called after each value object is created, so it receives every saved listener in the order
      * they were added.
      */
     private void addEnterListenersToValue(){
         if (myValObj instanceof UnderstandsEnterActionDef) {
             for (int i = 0; i < myEnterListeners.size(); i++) {
                 ((UnderstandsEnterActionDef)myValObj).addEnterActionListener(
                              (ActionListener)(myEnterListeners.elementAt(i)));
             }
         }
     }

     /**
      * removeElement drops only the first matching entry, so a listener added twice stays saved
      * once.
      */
     public synchronized void removeEnterActionListener(ActionListener listener){
         // Remove it from the inner object if we can
         if (myValObj != null && myValObj instanceof UnderstandsEnterActionDef) {
                ((UnderstandsEnterActionDef)myValObj).removeEnterActionListener(listener);
         }
         // Remove it from the list for future objects
         myEnterListeners.removeElement(listener);
     }

     public void validateResults(){
          // this will work for simple change boxes
          if (myValObj instanceof UnderstandsEnterActionDef) {
              ((UnderstandsEnterActionDef)myValObj).validateResults();
          }
     }

    /**
     * Class objects cached on first use by changeDisplayObject.
     */
    static Class scrollPaneDefClass;
    static Class managedObjectCollectionDefClass;

    static Class 
    loadClass(String className) {
	try {
	    return Class.forName(className);
	} catch (ClassNotFoundException e) {
	    throw new NoClassDefFoundError(e.getMessage());
	}
    }

}
