/*
 * Adapts a Swing menu to the MenuDef interface. It can be built from a plain or localized title,
 * with or without tear-off. It adds or inserts items from localized strings by resolving them to
 * text before handing them to JMenu. Pop-up menus are ignored, and NamingDef lookups are delegated
 * to AWTComponentHelper with this menu as the subject.
 */
package weblogic.ui.jfc;

import javax.swing.JMenu;

import weblogic.ui.def.MenuDef;
import weblogic.ui.def.NamingDef;
import weblogic.ui.def.PopupMenuDef;
import weblogic.ui.impl.AWTComponentHelper;
import weblogic.utils.ObjectNotFoundException;
import weblogic.utils.model.I18nStringDef;

public class JfcMenu
	extends		JMenu
	implements	MenuDef
{
	private final static boolean debug = false;

	public JfcMenu() {
		super();
	}

	public JfcMenu( I18nStringDef label) {
		// label must not be null, since getLocalizedString is called on it, and the title text is
		// fixed at construction.
		super(label.getLocalizedString());
	}

	public JfcMenu( I18nStringDef label, boolean tearoff ) {
		super(label.getLocalizedString(), tearoff);
	}

        public JfcMenu(String label) {
		super(label);
	}

	public JfcMenu(String label, boolean tearoff) {
		super(label, tearoff);
	}

	// MenuDef methods
	public synchronized void setPopupMenu(PopupMenuDef o) {
		//-- ignore
	}

	/**
	 * A null label is allowed and reaches JMenu.add as a null string, so an item with no text is
	 * still appended.
	 */
	public void add( I18nStringDef label ) {
		String		data;
		if( label != null ) {
			data = label.getLocalizedString();
		} else data = null;
		super.add( data );
	}

	public void insert( I18nStringDef label, int idx ) {
		String	data;
		if( label != null ) {
			data = label.getLocalizedString();
		} else data = null;
		// idx is passed to JMenu.insert unchecked, so that method's range rules apply; a null
		// label inserts an item with no text.
		super.insert( data, idx);
	}

	// NamingDef - to be context sensitive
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
		// No child is returned by index, for any value.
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
