package weblogic.ui.jfc;

import java.net.URL;

import javax.swing.JRadioButton;

import weblogic.ui.def.ImageDef;
import weblogic.ui.def.NamingDef;
import weblogic.ui.def.PopupMenuDef;
import weblogic.ui.def.ToggleButtonDef;
import weblogic.ui.impl.AWTComponentHelper;
import weblogic.utils.ObjectNotFoundException;
import weblogic.utils.model.I18nStringDef;

/**
 * Implementation of a radio button that matches the
 * weblogic toolkit model.
 */
public class JfcRadioButton extends JRadioButton implements ToggleButtonDef {
    /**
     * Never read in the code shown.
     */
    private final static boolean debug = true;
    
    /**
     * Default Constructor
     */
    public JfcRadioButton() {
        // No text, no icon and not selected.
        this(null, null, false);
    }

    /**
     * Constructor
     */
    public JfcRadioButton(I18nStringDef label, ImageDef image, boolean selected) {
        // ImageDef is handed to Swing as the button's Icon; null gives a button without an icon.
        super(image);
        // Applied after the superclass constructor; a null label leaves the text null.
        setText(label);
        
        if (image != null) {
            // image.getI18nDescription() must be non-null for any non-null image, or construction
            // throws NullPointerException.
            setToolTipText(image.getI18nDescription().getLocalizedString());
        }
        
        if (selected) {
            // A new JRadioButton starts unselected, so only true needs to be applied.
            setSelected(selected);
        }
        
        // JRadioButton does not paint its border by default; this turns border painting on.
        setBorderPainted(true);
    }
    
    /**
     * Sets the text using an I18nStringDef object
     */
    public void setText(I18nStringDef label) {
        String newLabel = null;
        if (label != null) {
            newLabel = label.getLocalizedString();
        }
        setText(newLabel);
    }

    /**
     * Sets the image used with this radio button and uses its
     * description as the tool tip.
     */
    public void setImage(ImageDef image) {
        // Unlike the constructor, this path has no null check; a null image throws
        // NullPointerException on the tooltip line.
        setIcon(image);
        setToolTipText(image.getI18nDescription().getLocalizedString());
    }

    /**
     * Sets the image used with this radio button.
     */
    public void setImage(String loc) {
        // Only the icon changes; the tooltip is left as it was, unlike setImage(ImageDef).
        setIcon(JfcImage.createImage(loc, null));
    }

    /**
     * Sets the image used with this radio button.
     */
    public void setImage(URL loc) {
        setIcon(JfcImage.createImage(loc, null));
    }

    /**
     * Get the image used with this radio button
     */
    public ImageDef getImage() {
        // Throws ClassCastException if the current icon was set to something that is not an
        // ImageDef.
        return (ImageDef)getIcon();
    }    

    /**
     * Set the image used with this radio button when it
     * is pressed.
     */
    public void setPressedImage(ImageDef image) {
        setPressedIcon(image);
    }

    /**
     * Set the image used with this radio button when it
     * is pressed.
     */
    public void setPressedImage(String loc) {
        setPressedIcon(JfcImage.createImage(loc, null));
    }
    
    /**
     * Sets the image used with this radio button when is pressed.
     */
    public void setPressedImage(URL loc) {
        setPressedIcon(JfcImage.createImage(loc, null));
    }

    /**
     * Get the image when this radio button is pressed.
     */
    public ImageDef getPressedImage() {
        // Throws ClassCastException if the pressed icon is not an ImageDef.
        return (ImageDef)getPressedIcon();
    }
    
    /**
     * Set the image when this radio button is selected.
     */
    public void setSelectedImage(ImageDef image) {
        setSelectedIcon(image);
    }

    /**
     * Set the image when this radio button is selected.
     */
    public void setSelectedImage(String loc) {
        setSelectedIcon(JfcImage.createImage(loc, null));
    }
    
    /**
     * Set the image when this radio button is selected.
     */
    public void setSelectedImage(URL loc) {
        setSelectedIcon(JfcImage.createImage(loc, null));
    }

    /**
     * Get the image when this radio button is selected.
     */
    public ImageDef getSelectedImage() {
        // Throws ClassCastException if the selected icon is not an ImageDef.
        return (ImageDef)getSelectedIcon();
    }
    
    /**
     * Determines the state of the button.
     */
    public boolean getState() {
        // The toggle state is the Swing selection state; getState and isSelected always agree.
        return isSelected();
    }
    
    /**
     * Sets the state of the button.
     */
    public void setState(boolean state) {
        setSelected(state);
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
     * Set the name and return the newly interned value e.g. 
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
        // Throws whatever idx is, even when getChildCount reports entries.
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
}
