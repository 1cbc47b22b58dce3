package weblogic.ui.awt;

import java.awt.AWTEventMulticaster;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusEvent;

import weblogic.ui.def.ComponentDef;
import weblogic.ui.def.NamingDef;
import weblogic.ui.def.PopupMenuDef;
import weblogic.ui.def.TextCmpDef;
import weblogic.ui.impl.AWTComponentHelper;
import weblogic.utils.ObjectNotFoundException;
import weblogic.utils.model.I18nStringDef;

/**
 * This is TextArea class which subclasses the AWT TextArea.
 */
public class StdTextArea
extends TextArea
implements ComponentDef, TextCmpDef
{

	private static final boolean debug = false;
	private static final int myModifierMask = ActionEvent.SHIFT_MASK|ActionEvent.CTRL_MASK|
		ActionEvent.META_MASK|ActionEvent.ALT_MASK;

	// My local State

	private ActionListener       myActionListener;
	private String       myCmd;
	private PopupMenuDef myPopup;
	private byte         myState;
	/**
	 * Snapshot of the text taken at each FOCUS_GAINED. It is null until the area first gains
	 * focus.
	 */
	private String       myText;

	/**
	* Constructs a new TextArea.
	*/
	public StdTextArea()
	{
		super();
		init();
	}

	/**
	* Constructs a new TextArea initialized with the specified text.
	* Use <code>setFont</code> to set the font of the new TextArea to a specific font type, size, or style.
	* @param	t		The initial text for the text area.
	*/
	public StdTextArea(String t)
	{
		super(t);
		init();
	}

	/**
	* Constructs a new TextArea with the specified number of rows and columns.
	* Use <code>setFont</code> to set the font of the new TextArea to a specific font type, size, or style.
	* @param	rows		rows in the text area.
	* @param	cols		columns in the text area.
	*/
	public StdTextArea(int rows, int cols)
	{
		super(rows, cols);
		init();
	}

	/**
	* Constructs a new TextArea initialized with the specified text, and with the specified number of rows and columns.
	* Use <code>setFont</code> to set the font of the new TextArea to a specific font type, size, or style.
	* @param	txt		The initial text for the text area.
	* @param	rows		rows in the text area.
	* @param	cols		columns in the text area.
	*/
	public StdTextArea(String txt, int rows, int cols)
	{
		super(txt, rows, cols);
		init();
	}

	/**
	 * txt must not be null, because setText calls getLocalizedString on it.
	 */
	public StdTextArea(I18nStringDef txt)
	{
		super();
		init();
		setText(txt);
	}

	private final void init()
	{
		// Runs after the TextArea constructor in every constructor. It resets popup, state and
		// command, and leaves myActionListener at its default null.
		myPopup = null;
		myState = 0;
		myCmd = null;
	}

	public void setText(I18nStringDef txt)
	{
		// Chosen by the argument's static type: a String argument goes to TextArea.setText
		// instead. A null txt throws NullPointerException.
		setText(txt.getLocalizedString());
	}

	public void append(I18nStringDef txt)
	{
		// Same as setText: a String argument goes to TextArea.append, and a null txt throws
		// NullPointerException.
		append(txt.getLocalizedString());
	}

	//
	// methods to support ActionDef interface
	//

	/**
	* Registers an ActionListener with this TextArea
	* @param	l		ActionListener to be registered
	*/
	public synchronized void addActionListener(ActionListener l)
	{
		// AWTEventMulticaster keeps the field null while no listener is registered. Removing a
		// listener that was never added leaves the chain unchanged.
		myActionListener = AWTEventMulticaster.add(myActionListener, l);
	}

	/**
	* Unregisters an ActionListener with this TextArea
	* @param	l		ActionListener to be unregistered
	*/
	public synchronized void removeActionListener(ActionListener l)
	{
		myActionListener = AWTEventMulticaster.remove(myActionListener, l);
	}

	/**
	* Sets the ActionCommand of this TextArea
	* @param	cmd		The ActionCommand
	*/
	public void setActionCommand(String cmd)
	{
		myCmd = cmd;
	}

	/**
	* Gets the ActionCommand of this TextArea
	* @return		The ActionCommand String
	*/
	public String getActionCommand()
	{
		return myCmd;
	}

	//
	// methods to support NamingDef interface
	//

	/**
	* Gets the fully qualified name for this component.
	* @return 	the fully qualified component name as a String.
	*/
	public String getFullName()
	{
		return AWTComponentHelper.getFullName(this);
	}

	/**
	* Sets a short, descriptive name for this component.
	* This name need not be unique within a Container.
	* @param 	name  name for the component
	*/
	public void setInternedName(String name)
	{
		AWTComponentHelper.setInternedName(this, name);
	}

	/**
	* Sets the short, descriptive name for this component
	* and interns it.
	* This name need not be unique within a Container.
	*
	* @param 	nm  name for the component
	* @return 	the interned name.
	*/
	public String setNameAndIntern(String nm)
	{
		return AWTComponentHelper.setNameAndIntern(this, nm);
	}

	/**
	* Returns the first component found matching the specified name.
	* This method throws an <code>ObjectNotFoundException</code>
	* if no such component is found.
	* @param 	name  component name
	* @return 	component with the specified name.
	*/
	public NamingDef getChildByName(String name)
		throws ObjectNotFoundException
	{
		return AWTComponentHelper.getChildByName(this, name);
	}

	/**
	* Always throws an <code>ArrayIndexOutOfBoundsException</code>,
	* since a text area has no children.
	*/
	public NamingDef getChildByIndex(int index)
	{
		throw new ArrayIndexOutOfBoundsException();
	}

	/**
	* Returns the number of child components of this TextArea.
	*/
	public int getChildCount()
	{
		return AWTComponentHelper.getChildCount(this);
	}

	/**
	* Returns the descendant component with the specified fully-qualified
	* name by navigating the containment hierarchy.
	* This method throws an <code>ObjectNotFoundException</code>
	* if no such component is found.
	* @param 	name  component name
	* @return 	component with the specified name.
	*/
	public NamingDef getDescendantByName(String name)
		throws ObjectNotFoundException
	{
		return AWTComponentHelper.getDescendantByName(this, name);
	}

	/**
	* Returns the parent container that holds this component.
	* @return 	parent container.
	*/
	public NamingDef getMyParent()
	{
		return AWTComponentHelper.getMyParent(this);
	}

	/**
	* Gets the Named ancestor of this TextArea
	* @param   nm  The Name of the ancestor to search for
	* @return The first ancestoral container with a matching name
	* @exception ObjectNotFoundException Thrown if the ancestor cannot be found
	*/
	public NamingDef getAncestorByName(String nm)
		throws ObjectNotFoundException
	{
		return AWTComponentHelper.getAncestorByName(this, nm);
	}

	/**
	* Gets the first ancestoral Container derived from the Class
	* named in <tt>className</tt>.  Traverses up the containment heirachy
	* at runtime to do this test.
	* @param className the name of the Class to search for
	* @return the first ancestoral container who's Class is derived from the Class named by <tt>className</tt>
	* @exception java.lang.ClassNotFoundException
	*/
	public NamingDef getAncestorDerivedFrom(String className)
	throws ClassNotFoundException, ObjectNotFoundException
	{
		return AWTComponentHelper.getAncestorDerivedFrom(this, className);
	}

	/**
	* Gets the first ancestoral Container derived from the Class given.
	* Traverses up the containment heirachy.
	* @param c the Class to search for
	* @return the first ancestoral container who's Class is derived from the Class given
	*/
	public NamingDef getAncestorDerivedFrom(Class c)
		throws ObjectNotFoundException
	{
		return AWTComponentHelper.getAncestorDerivedFrom(this, c);
	}

	/**
	* Tests if a component is a descendant of this component.
	* This method navigates the containment hierarchy to compute the result.
	* Descendants include children, children of children, etc.,
	* to an arbitrary level.
	* @param		c the component to test
	* @return		<code>true</code> if the component is a descendant;
	*				otherwise, <code>false</code>.
	*/
	public boolean isDescendant(NamingDef c)
	{
		return AWTComponentHelper.isDescendant(this, c);
	}




	//
	// methods to support ActionDef interface
	//

	/**
	* Sets the Popup Menu of this TextArea
	* @param	popup		The PopupMenuDef
	*/
	public synchronized void setPopupMenu(PopupMenuDef popup)
	{
		myPopup = popup;
	}

	public void componentShown(ComponentEvent e)
	{
		AWTComponentHelper.componentShown(this,e);
	}

	public void componentHidden(ComponentEvent e)
	{
		AWTComponentHelper.componentHidden(this,e);
	}

	public void componentMoved(ComponentEvent e)
	{
		AWTComponentHelper.componentMoved(this,e);
	}

	public void componentResized(ComponentEvent e)
	{
		AWTComponentHelper.componentResized(this,e);
	}

	protected void processFocusEvent(FocusEvent e)
	{
		// remember the text as it was when focus arrived
		if(e.getID() == FocusEvent.FOCUS_GAINED)
		{
			// Taken before super.processFocusEvent, so focus listeners already find the snapshot
			// updated.
			myText = getText();
		}
		else if(e.getID() == FocusEvent.FOCUS_LOST)
		{
			// notify action listeners when the text differs from the focus-gained snapshot
			ActionListener l = myActionListener;
			if(l != null && myText != null && !myText.equals(getText()))
			{
				l.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, myCmd));
			}
		}
		// Must run for every focus event, because Component.processFocusEvent passes them to the
		// registered FocusListeners.
		super.processFocusEvent(e);
	}

	//
	// Tool tips are not supported; intentionally does nothing
	//
	public void setToolTipText( String tipText ){ }
}
