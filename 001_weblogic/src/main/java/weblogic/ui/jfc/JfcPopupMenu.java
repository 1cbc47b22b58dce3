package weblogic.ui.jfc;

import java.awt.Component;
import java.awt.event.ComponentEvent;

import javax.swing.JPopupMenu;

import weblogic.ui.def.ComponentDef;
import weblogic.ui.def.NamingDef;
import weblogic.ui.def.PopupMenuDef;
import weblogic.ui.impl.AWTComponentHelper;
import weblogic.utils.ObjectNotFoundException;
import weblogic.utils.model.I18nStringDef;

/**
 * Implementation class to handle intercepting method calls and passing them to
 * the toolkit specific pop up menu.
 */
public class JfcPopupMenu extends JPopupMenu implements PopupMenuDef {		
	/**
	 * Never read in the code shown.
	 */
	private final static boolean debug = false;

    /**
     * Constructor
     */
    public JfcPopupMenu() {
        // A null title leaves the label unset.
        this(null);
    }
    
    /**
     * Constructor taking a local title
     */
    public JfcPopupMenu(I18nStringDef title) {
        // Set the title
        if (title != null) {
            // Only a non-null title is applied, so the JPopupMenu default label stays when none is
            // given.
            setTitle(title);
        }            
    }

    /**
     * Set the title
     */
    public void setTitle(I18nStringDef title) {
        // Unlike the constructor, a null title here is passed on and clears any existing label.
        String newTitle = null;
        if (title != null) {
            newTitle = title.getLocalizedString();
        }
        setTitle(newTitle);            
    }
    
    public void setTitle(String title) {
        // The title is stored as the JPopupMenu label.
        setLabel(title);
    }
    
    /**
     * Display the pop up menu at the given x, y location relative to 
     * the component it is associated with.
     */
    public void show(ComponentDef parent, int x, int y) {
        // parent must be a java.awt.Component, or the cast throws ClassCastException. x and y are
        // in parent's coordinate space.
        show((Component)parent, x, y);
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
        // Throws whatever idx is, even when getChildCount reports entries. Use the name-based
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
     * Pop up menus are not supported on this component.
     */
    public synchronized void setPopupMenu(PopupMenuDef popupMenu) {
    }

    /**
     * Ignore tool tip text for this component.
     */
    public void setToolTipText(String s) {
    }
    
    /**
     * Add a component to this menu.
     */
    public void add(ComponentDef cd, Object constraints) {        
        // Null constraints appends cd at the end through the plain add. Otherwise the constraints
        // go to Container.add(Component, Object).
        if (constraints != null) {
            add((Component)cd, constraints);
        }
        else {
            add((Component)cd);
        }        
    }

    /**
     * Remove the given component from this menu.
     */
    public void remove(ComponentDef cd) {
        // cd must be a java.awt.Component, or the cast throws ClassCastException.
        remove((Component)cd);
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
}
