/*
 * Adapts a Swing menu item to the ButtonDef and MenuItemDef interfaces, so menu entries take their
 * text, tool tip and icons from localized strings and ImageDef objects. Every constructor funnels
 * into one of two: one sets text and an explicit tool tip, the other sets an icon whose localized
 * description becomes the tool tip. Null localized strings clear the text or tool tip rather than
 * failing. Pop-up menus are ignored, and naming lookups go to AWTComponentHelper.
 */
package weblogic.ui.jfc;

import java.net.URL;

import javax.swing.JMenuItem;

import weblogic.ui.def.ButtonDef;
import weblogic.ui.def.ImageDef;
import weblogic.ui.def.MenuItemDef;
import weblogic.ui.def.NamingDef;
import weblogic.ui.def.PopupMenuDef;
import weblogic.ui.impl.AWTComponentHelper;
import weblogic.utils.ObjectNotFoundException;
import weblogic.utils.model.I18nStringDef;

public class JfcMenuItem 
	extends		JMenuItem
	implements	ButtonDef, MenuItemDef
{
	private final static boolean debug = false;

	public JfcMenuItem() {
	    // The casts select the text-and-tool-tip constructor; two bare nulls would be ambiguous
	    // against the constructor taking an ImageDef.
	    this((I18nStringDef)null, (I18nStringDef)null);
	}

	public JfcMenuItem(ImageDef iconImage) {
	    // The null text goes through setText(I18nStringDef), which turns it into a null string
	    // rather than failing.
	    this(null,iconImage);
	}

	public JfcMenuItem(I18nStringDef s) {
	    this(s, (I18nStringDef)null);
	}

	public JfcMenuItem(I18nStringDef s, I18nStringDef toolTip) {
	    super();
	    if (s != null) {
	        this.setText(s);
	    }
	    if (toolTip != null) {
	        this.setToolTipText(toolTip.getLocalizedString());
	    }
	}

	public JfcMenuItem(I18nStringDef s, ImageDef iconImage) {
	    // The ImageDef serves as the item's Icon, and when it carries a localized description that
	    // text becomes the tool tip.
	    super(iconImage);
	    this.setText(s);
	    if (iconImage != null) {
		I18nStringDef desc = iconImage.getI18nDescription();
		if (desc != null)
		   this.setToolTipText(desc.getLocalizedString());
	    }
	}
	
/**
 * ButtonDef  - methods for setting text. strings.
 */
    public void setText(I18nStringDef s) {

	String theString;

	if (s != null) {
	    theString = s.getLocalizedString();
	} else {
	    theString = null;
	}

	this.setText(theString);
    }

    public void setToolTipText(I18nStringDef s) {

	String theString;

	if (s != null) {
	    theString = s.getLocalizedString();
	} else {
	    theString = null;
	}

	// A null string here turns the tool tip off.
	super.setToolTipText(theString);
    }

/**
 * ButtonDef methods
 */
	public void setImage(ImageDef image) {
		setIcon(image);
		// image must not be null, since its description is read; without a description the
		// previous tool tip stays in place.
		I18nStringDef desc = image.getI18nDescription();
		if (desc != null)
			setToolTipText(desc.getLocalizedString());
	}

	public void setImage(String imgName) {
		setIcon(JfcImage.createImage( imgName, null));
	}

	public void setImage(URL imgURL) {
		setIcon(JfcImage.createImage( imgURL, null));
	}

	public ImageDef getImage() {
		// The cast assumes the icon was set through an ImageDef; any other Icon makes this throw
		// ClassCastException.
		return ((ImageDef)getIcon());
	}

	public void setPressedImage(ImageDef image) {
		setPressedIcon(image);
	}

	public void setPressedImage(String imgName) {
		setPressedIcon(JfcImage.createImage( imgName, null));
	}

	public void setPressedImage(URL imgURL) {
		setPressedIcon(JfcImage.createImage( imgURL, null));
	}

	public ImageDef getPressedImage() {
		return ((ImageDef)getPressedIcon());
	}

	// MenuItemDef methods
	public synchronized void setPopupMenu(PopupMenuDef o) {
		// -- ignore
	}

	// NamingDef - context dependencies
	public String getFullName() {
		return AWTComponentHelper.getFullName(this);
	}
	public void setInternedName( String a_name ) {
		AWTComponentHelper.setInternedName( this, a_name );
	}
	public String setNameAndIntern( String a_name ) {
		return AWTComponentHelper.setNameAndIntern( this, a_name );
	}

	public NamingDef getChildByName(String a_name)
	  throws ObjectNotFoundException
	{
		return AWTComponentHelper.getChildByName(this, a_name);
	}

	public NamingDef getChildByIndex(int a_index) {
		throw new ArrayIndexOutOfBoundsException();
	}

	public int getChildCount() {
		return AWTComponentHelper.getChildCount(this);
	}

        // finds the descendant named a_name
        public NamingDef getDescendantByName( String a_name )
	  throws ObjectNotFoundException
	{
		return AWTComponentHelper.getDescendantByName( this, a_name );
	}

        public NamingDef getMyParent() {
		return AWTComponentHelper.getMyParent(this);
	}

        public NamingDef getAncestorByName( String a_name )
	  throws ObjectNotFoundException
	{
		return AWTComponentHelper.getAncestorByName( this, a_name );
	}

        public NamingDef getAncestorDerivedFrom( String a_className )
		throws ClassNotFoundException, ObjectNotFoundException
	{
		return AWTComponentHelper.getAncestorDerivedFrom( this, a_className );
	}

        public NamingDef getAncestorDerivedFrom( Class a_derivedClass )
	  throws ObjectNotFoundException
	{
		return AWTComponentHelper.getAncestorDerivedFrom(this,a_derivedClass);
	}

	public boolean isDescendant( NamingDef a_def ) {
		return AWTComponentHelper.isDescendant( this, a_def );
	}
}
