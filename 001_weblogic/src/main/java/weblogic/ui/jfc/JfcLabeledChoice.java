/*
 * Adapts a Swing check box to the TwoStateCmpDef interface. Callers set its label from a localized
 * string, and setState and getState map straight onto the check box's selection. The NamingDef
 * queries that place it in a named component tree are handed to AWTComponentHelper with this
 * component as the subject. It reports no children by index.
 */
package weblogic.ui.jfc;

import javax.swing.JCheckBox;

import weblogic.ui.def.NamingDef;
import weblogic.ui.def.PopupMenuDef;
import weblogic.ui.def.TwoStateCmpDef;
import weblogic.ui.impl.AWTComponentHelper;
import weblogic.utils.ObjectNotFoundException;
import weblogic.utils.model.I18nStringDef;

public class JfcLabeledChoice
	extends		JCheckBox
	implements	TwoStateCmpDef 
{

	private final static boolean 	debug = false;

	private PopupMenuDef myPopup;

	public JfcLabeledChoice() {
		super();
		this.init();
	}

	public JfcLabeledChoice( String  label, boolean state ) {
		// The null is the icon argument, so only the label text and the initial selection are set
		// here.
		super(label,null,state);
		this.init();
	}

	private final void init() {
		myPopup = null;
	}

	// TwoStateCmpDef methods:
	public void setLabel(I18nStringDef s) {
		// The localized text is read once here, so a later locale change does not reach the label
		// unless setLabel is called again.
		setText(s.getLocalizedString());
	}

	public void setState(boolean onoff) {
		setSelected(onoff);
	}

	public boolean getState() {
		return isSelected();
	}

	// NamingDef - for context scoping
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
		// Every index, including zero, throws, whatever getChildCount reports.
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

	public synchronized void setPopupMenu(PopupMenuDef o) {
		myPopup = o;
	}
}
