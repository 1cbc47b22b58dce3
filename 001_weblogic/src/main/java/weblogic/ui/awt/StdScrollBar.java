package weblogic.ui.awt;

import java.awt.Scrollbar;

import weblogic.ui.Orientation;
import weblogic.ui.def.NamingDef;
import weblogic.ui.def.PopupMenuDef;
import weblogic.ui.def.ScrollBarDef;
import weblogic.ui.impl.AWTComponentHelper;
import weblogic.utils.ObjectNotFoundException;

/**
 * This is Scrollbar class which subclasses the AWT Scrollbar.
 */
public class StdScrollBar
extends Scrollbar
implements ScrollBarDef
{

	private static final boolean myDebug = false;


	/**
	 * Only Orientation.Horizontal, compared by identity, gives a horizontal bar. Null or any other
	 * value gives vertical. No constructor is declared, so a new bar starts vertical, as Scrollbar
	 * does by default.
	 */
	public void setOrientation(Orientation o)
	{
		if (o == Orientation.Horizontal)
			setOrientation(Scrollbar.HORIZONTAL);
		else
			setOrientation(Scrollbar.VERTICAL);
	}

	//
	// methods to support NamingDef interface
	//

	public String getFullName()
	{
		return AWTComponentHelper.getFullName(this);
	}

	public void setInternedName(String nm)
	{
		AWTComponentHelper.setInternedName(this,nm);
	}

	public String setNameAndIntern(String nm)
	{
		return AWTComponentHelper.setNameAndIntern(this,nm);
	}

	public NamingDef getChildByName(String nm)
		throws ObjectNotFoundException
	{
		return AWTComponentHelper.getChildByName(this,nm);
	}
	public NamingDef getChildByIndex(int nm)
	{
		// A scrollbar has no children, so every index is out of range.
		throw new ArrayIndexOutOfBoundsException();
	}
	public int getChildCount()
	{
		return AWTComponentHelper.getChildCount(this);
	}
	public NamingDef getDescendantByName(String nm)
		throws ObjectNotFoundException
	{
		return AWTComponentHelper.getDescendantByName(this,nm);
	}


	public NamingDef getMyParent()
	{
		return AWTComponentHelper.getMyParent(this);
	}

	/**
	 * Gets the Named ancestor of this Scrollbar
	 *
	 * @param nm  The Name of the ancestor to search for
	 *
	 * @return The first ancestoral container with a matching name
	 *
	 * @exception ObjectNotFoundException Thrown if the ancestor cannot
	 * be found
	 */
	public NamingDef getAncestorByName(String nm)
		throws ObjectNotFoundException
	{
		return AWTComponentHelper.getAncestorByName(this,nm);
	}

	/**
	 * Gets the first ancestoral Container derived from the Class
	 * named in <tt>className</tt>.  Traverses up the containment heirachy
	 * at runtime to do this test.
	 *
	 * @param className The name of the Class to search for
	 *
	 * @return The first ancestoral container who's Class is derived
	 * from the Class named by <tt>className</tt>
	 *
	 * @exception ObjectNotFoundException Thrown if the ancestor cannot
	 * be found.
	 */
	public NamingDef getAncestorDerivedFrom(String className)
	throws ClassNotFoundException, ObjectNotFoundException
	{
		return AWTComponentHelper.getAncestorDerivedFrom(this,className);
	}

	public NamingDef getAncestorDerivedFrom(Class c)
		throws ObjectNotFoundException
	{
		return AWTComponentHelper.getAncestorDerivedFrom(this,c);
	}

	public boolean isDescendant(NamingDef c)
	{
		return AWTComponentHelper.isDescendant(this,c);
	}

	//
	// Popup menus are not supported; intentionally does nothing
	//
	public synchronized void setPopupMenu(PopupMenuDef pm)
	{
	}

	//
	// Tool tips are not supported; intentionally does nothing
	//
	public void setToolTipText( String tipText ){ }
}
