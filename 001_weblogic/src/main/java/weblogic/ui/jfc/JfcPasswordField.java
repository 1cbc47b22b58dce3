package weblogic.ui.jfc;

import java.awt.event.ComponentEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JPasswordField;

import weblogic.ui.def.NamingDef;
import weblogic.ui.def.PopupMenuDef;
import weblogic.ui.def.StringCmpDef;
import weblogic.ui.impl.AWTComponentHelper;
import weblogic.utils.ObjectNotFoundException;
import weblogic.utils.model.I18nStringDef;

/**
 * Implementation of a jfc Password Field that matches the weblogic toolkit
 * model.
 */
public class JfcPasswordField extends JPasswordField implements StringCmpDef,
                                                            FocusListener {
    /**
     * Never read in the code shown.
     */
    private final static boolean debug = false;
    private PopupMenuDef myPopup;
    /**
     * Holds the field's text as it stood when focus was last gained. It is refreshed on every
     * FOCUS_GAINED event.
     */
    private String myText;
    private String myCmd;
    
    /**
     * Default Constructor
     */
    public JfcPasswordField() {
        super();
        // Every constructor must end in init(), so that each instance handles its own focus events
        // (select-all on gain, clear on loss).
        init();
    }
    
    /**
     * Create a JfcPasswordField with an initial value.
     */
    public JfcPasswordField(String initValue) {
        super(initValue);
        init();
    }
    
    /**
     * Create a JfcPasswordField with a number of columns specified.
     */
    public JfcPasswordField(String initValue, int numCols) {
        super(initValue, numCols);
        init();
    }
    
    /**
     * Create a JfcPasswordField with an initial value specified using an
     * I18nStringDef object.
     */
    public JfcPasswordField(I18nStringDef text) {
        super();
        // init() runs before the localized text is applied. If text is null,
        // setText(I18nStringDef) throws NullPointerException.
        init();
        setText(text);
    }

	/**
	 * Do common setup for all our constructors
	 */
	private final void init() {
        // Both start out null: no popup is attached, and getActionCommand returns null until
        // setActionCommand is called.
        myPopup = null;
        myCmd = null;
        // The field listens to its own focus changes. Without this, focusGained and focusLost
        // below would never run.
        addFocusListener(this);
    }
    
    /**
     * Set the intial text value of the field using an I18nStringDef object.
     */
    public void setText(I18nStringDef text) {
        // text must be non-null; its localized string becomes the field's value.
        setText(text.getLocalizedString());
    }
    
    /**
     * Returns the full name of this object, this object's name will be at
     * the beginning followed by the name of its ancestors followed by a dot.
     */
    public String getFullName() {
        return AWTComponentHelper.getFullName(this);
    }

    /**
     * Set name to a <b>INTERNED</b> string. <b>BE CAREFUL USING THIS ROUTINE.</b><br>
     * This method is to be used whenever the name is extracted from a
     * resource bundle using the string as a unique identifier of the
     * component.<br>
     * <br>
     * For example:<br>
     * <br>
     * <code>pushButton.setInternedName("OK");</code><br>
     * <br>
     * The only reason it's used in the code above is because OK is a
     * fixed string and is used in other places to reference the
     * same component. 
     */
    public void setInternedName(String myName) {
        AWTComponentHelper.setInternedName(this, myName);
    }
    
    /**
     * Set the name and return the interned value e.g. 
     * setName("myButton") 
     */
    public String setNameAndIntern(String myName) {
        return AWTComponentHelper.setNameAndIntern(this, myName);
    }

    /**
     * Get the child with the given name.
     */
    public NamingDef getChildByName(String name)
        throws ObjectNotFoundException {
        return AWTComponentHelper.getChildByName(this, name);
    }
    
    /**
     * Children are not accessible by index; always throws
     * ArrayIndexOutOfBoundsException.
     */
    public NamingDef getChildByIndex(int idx) {
        // Throws whatever idx is, even when getChildCount reports children. Use the name-based
        // lookups instead.
        throw new ArrayIndexOutOfBoundsException();
    }

    /**
     * Get the number of children this component has.
     */
    public int getChildCount() {
        return AWTComponentHelper.getChildCount(this);
    }

    /**
     * Get the child that matches the given name.
     */    
	public NamingDef getDescendantByName(String name)
	                                              throws ObjectNotFoundException
	{
	    return AWTComponentHelper.getDescendantByName(this, name);
    }

    /**
     * Gets my parent
     */
    public NamingDef getMyParent() {
        return AWTComponentHelper.getMyParent(this);
    }
    
    /**
     * Get my parent by class name, if this class does not have a
     * parent it's first ancestor, then it's parent's ancestor, etc.
     * until a component is found who's class name matches, if one is
     * not found an ObjectNotFoundException will be thrown.
     */
    public NamingDef getAncestorByName(String parentClassName)
        throws ObjectNotFoundException
    {
        return AWTComponentHelper.getAncestorByName(this, parentClassName);
    }
    
    /**
     * Get my parent by a class name, if my parent does
     * not match the class, then it's first ancestor, then it's
     * parent's ancestor, etc. until a component is found who's
     * class matches.
     */
    public NamingDef getAncestorDerivedFrom(String className) 
        throws ClassNotFoundException, ObjectNotFoundException {
        return AWTComponentHelper.getAncestorDerivedFrom(this, className);
    }
    
    /**
     * Get my parent by a class, if my parent does
     * not match the class, then it's first ancestor, then it's
     * parent's ancestor, etc. until a component is found who's
     * class matches, if one is not found an ObjectNotFoundException
     * will be thrown.
     */
    public NamingDef getAncestorDerivedFrom(Class base)
        throws ObjectNotFoundException {
        return AWTComponentHelper.getAncestorDerivedFrom(this, base);
    }
	

    /**
     * Is the given object an ancestor (parent, parent's parent, etc)
     * of the this object?
     */
    public boolean isDescendant(NamingDef possibleAncestor) {
        return AWTComponentHelper.isDescendant(this, possibleAncestor);
    }

    /**
     * Associate a pop up menu with this text component.
     */
    public synchronized void setPopupMenu(PopupMenuDef popup) {
        // Only stored here; nothing in this class reads myPopup.
        myPopup = popup;
    }

    /**
     * Invoked when the component has been made visible.
     */
    public void componentShown(ComponentEvent ev) {
        AWTComponentHelper.componentShown(this, ev);
    }
    
    /**
     * Invoked when the component has been made invisible.
     */
    public void componentHidden(ComponentEvent ev) {
        AWTComponentHelper.componentHidden(this, ev);
    }
    
    /**
     * Invoked when the component's position changes.
     */
    public void componentMoved(ComponentEvent ev) {
        AWTComponentHelper.componentMoved(this, ev);
    }
    
    /**
     * Invoked when the component's size changes.
     */
    public void componentResized(ComponentEvent ev) {
        AWTComponentHelper.componentResized(this, ev);
    }
    
    /**
     * Called when a focus event is dispatched to this component.
     * Remembers the current text when the focus is gained.
     */
    protected void processFocusEvent(FocusEvent ev) {
        // The text is captured before super.processFocusEvent, so myText holds the value from
        // before any focus listener runs. That includes this class's focusGained, which selects
        // all the text.
        if (ev.getID() == FocusEvent.FOCUS_GAINED) {
            myText = getText();
        }
        
        // Without this call, registered focus listeners, this object included, would not be
        // notified.
        super.processFocusEvent(ev);
    }
    
    /**
     * Set the command associated with this text field.
     */
    public void setActionCommand(String cmd) {
        // Held only in myCmd; the JTextField superclass's setActionCommand is not called.
        myCmd = cmd;
    }
    
    /**
     * Get the command associated with this text field.
     */
    public String getActionCommand() {
        return myCmd;
    }
    
    /**
     * Invoked when this text field gains the focus.
     */
    public void focusGained(FocusEvent ev) {
        // With the whole value selected, the first keystroke replaces it rather than inserting
        // into it.
        selectAll();
     }
    
    /**
     * Invoked when this text field loses the focus.
     */
    public void focusLost(FocusEvent ev) {
    	// Start and end both go to 0, leaving an empty selection at the start. The select-all from
    	// focusGained does not stay highlighted after focus leaves.
    	setSelectionStart(0);
    	setSelectionEnd(0);
	}
    
}
