/*
 * Adapts a Swing JButton to ButtonDef. Labels and tool tips arrive as I18nStringDef values and are
 * localized once, when they are set. Images are ImageDef objects handed straight to Swing as
 * icons. Naming and tree queries go to AWTComponentHelper with this button as the component. Each
 * overloaded constructor ends in either the text-and-tool-tip form or the text-and-image form.
 */
package weblogic.ui.jfc;

import java.net.URL;

import javax.swing.JButton;

import weblogic.ui.def.ButtonDef;
import weblogic.ui.def.ImageDef;
import weblogic.ui.def.NamingDef;
import weblogic.ui.def.PopupMenuDef;
import weblogic.ui.impl.AWTComponentHelper;
import weblogic.utils.ObjectNotFoundException;
import weblogic.utils.model.I18nStringDef;

public class JfcButton extends JButton implements ButtonDef 
{
    private static final boolean debug = false;

    public JfcButton() 
    {
	// The casts pick the text-and-tool-tip constructor; a bare null would match both two-argument
	// constructors and not compile.
	this( (I18nStringDef)null, (I18nStringDef)null );
    }

    public JfcButton( ImageDef img )
    {
	// Because img is typed ImageDef, the null text resolves to the text-and-image constructor.
	this( null, img );
    }

    public JfcButton( I18nStringDef text )
    {
	this( text, (I18nStringDef)null );
    }

    /**
     * Sets no icon. The second argument only supplies tool-tip text, and either argument may be
     * null to leave that property unset.
     */
    public JfcButton( I18nStringDef text, I18nStringDef toolTipImgDescription)
    {
	if (text != null)
	    setText(text);
        if (toolTipImgDescription != null)
	    setToolTipText(toolTipImgDescription.getLocalizedString());
    }

    /**
     * The image reaches JButton as the icon before the text is set, and a null text clears the
     * label. A non-null image must carry a description, because its localized text becomes the
     * tool tip.
     */
    public JfcButton( I18nStringDef text, ImageDef img )
    {
	super( img );  
	setText( text );
	if (img != null)
	    setToolTipText( img.getI18nDescription().getLocalizedString() );

    }

    public void setText( I18nStringDef text ) 
    {
	String str = null;
	if (text != null) 
	    str = text.getLocalizedString();
	setText( str );
    }

    public void setToolTipText( I18nStringDef toolTipText ) 
    {
	String tip = null;
	if (toolTipText != null) 
	    tip = toolTipText.getLocalizedString();
	super.setToolTipText( tip );
    }

    /**
     * The image must be non-null. The tool tip is replaced only when the image has a description;
     * otherwise the earlier tool tip stays.
     */
    public void setImage( ImageDef img )
    {
	setIcon( img );
	if (img.getI18nDescription() != null)
	    setToolTipText( img.getI18nDescription().getLocalizedString() );
    }

    /**
     * The String and URL forms create an image with no description and leave the tool tip as it
     * was.
     */
    public void setImage( String urlPathToImage )
    {
	ImageDef img = JfcImage.createImage( urlPathToImage, (I18nStringDef) null );
	setIcon( img );
    }

    public void setImage( URL urlPathToImage )
    {
	ImageDef img = JfcImage.createImage( urlPathToImage, (I18nStringDef) null );
	setIcon( img );
    }
    
    /**
     * Returns null when no icon is set. Throws ClassCastException if the icon was set through
     * Swing with an Icon that is not an ImageDef.
     */
    public ImageDef getImage()  
    {
	return (ImageDef)getIcon();
    }

    public void setPressedImage( ImageDef img )
    {
	setPressedIcon( img );
    }
    
    public void setPressedImage( String urlPathToImage )
    {
       setPressedIcon( JfcImage.createImage( urlPathToImage, (I18nStringDef) null ) );
    }

    public void setPressedImage( URL urlPathToImage )
    {
       setPressedIcon( JfcImage.createImage( urlPathToImage, (I18nStringDef) null ) );
    }
    
    public ImageDef getPressedImage()  
    {
	return (ImageDef)getPressedIcon();
    }

    public String getFullName() 
    {
	return AWTComponentHelper.getFullName( this );
    }

    public void setInternedName( String name ) 
    {
	AWTComponentHelper.setInternedName( this, name );
    }

    public String setNameAndIntern( String name ) 
    {
	return AWTComponentHelper.setNameAndIntern( this, name );
    }

    public NamingDef getChildByName( String name ) throws ObjectNotFoundException 
    {
	return AWTComponentHelper.getChildByName( this, name );
    }

    /**
     * Throws for every index, even when getChildCount reports children.
     */
    public NamingDef getChildByIndex( int index ) 
    {
	throw new ArrayIndexOutOfBoundsException();
    }

    public int getChildCount() 
    {
	return AWTComponentHelper.getChildCount( this );
    }

    public NamingDef getDescendantByName( String name ) throws ObjectNotFoundException 
    {
	return AWTComponentHelper.getDescendantByName( this, name );
    }

    public NamingDef getMyParent() 
    {
	return AWTComponentHelper.getMyParent( this );
    }

    public NamingDef getAncestorByName( String name ) throws ObjectNotFoundException 
    {
	return AWTComponentHelper.getAncestorByName( this, name );
    }

    public NamingDef getAncestorDerivedFrom( String classname ) throws ClassNotFoundException, ObjectNotFoundException 
    {
	return AWTComponentHelper.getAncestorDerivedFrom( this, classname );
    }

    public NamingDef getAncestorDerivedFrom( Class class_obj ) throws ObjectNotFoundException 
    {
	return AWTComponentHelper.getAncestorDerivedFrom( this, class_obj );
    }

    // Predicates on this naming object

    public boolean isDescendant( NamingDef possAnc ) 
    {
	return AWTComponentHelper.isDescendant( this, possAnc );
    }

    public synchronized void setPopupMenu( PopupMenuDef menu ) 
    {
    }

}
