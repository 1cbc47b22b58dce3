package weblogic.ui.awt;

import java.awt.AWTEventMulticaster;
import java.awt.Dimension;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import weblogic.ui.def.ComponentDef;
import weblogic.ui.def.NamingDef;
import weblogic.ui.def.PopupMenuDef;
import weblogic.ui.def.StringCmpDef;
import weblogic.ui.def.UsesPopupMenuDef;
import weblogic.ui.impl.AWTComponentHelper;
import weblogic.utils.ObjectNotFoundException;
import weblogic.utils.model.I18nStringDef;

/**
 * A Label that fires an ActionEvent on a plain click and shows its PopupMenuDef when a release is
 * the popup trigger. Its preferred height is scaled down from the peer's.
 */
public class StdLabel
extends Label
implements ComponentDef, StringCmpDef,
		MouseListener, MouseMotionListener
{
	private static final boolean _debug = false;

	// Mouse tracking state variables.
	private static final int _ModifierMask = ActionEvent.SHIFT_MASK|ActionEvent.CTRL_MASK|
		ActionEvent.META_MASK|ActionEvent.ALT_MASK;
	private static final int _btnDown = 0x1;
	private static final int _inComponent = 0x2;
	private static final int _drag = 0x4;
	private static final int _popupTrigger = 0x8;


	// My local State

	private ActionListener _actionListener;
	private String _cmd;
	private PopupMenuDef _popup;
	private byte _state;

	// Cache the "natural" dimensions for this component
	// so that we can scale with respect to them
	private int myPrefWidth;
	/**
	 * Both stay 0 until addNotify, so getPreferredSize reports 0 x 0 before a peer exists.
	 */
	private int myPrefHeight;


	public StdLabel()
	{
		// The cast selects the String constructor. A bare null would match both it and the
		// I18nStringDef constructor.
		this((String) null);
	}

	public StdLabel(String str)
	{
		super(str);
		init();
	}
	  /**
	   * str must not be null, because setText calls getLocalizedString on it.
	   */
	  public StdLabel(I18nStringDef str)
	{
		super();
		init();
		setText(str);
	}
	private final void init()
	{
		_actionListener = null;
		_cmd = null;
		_state = 0;

		// The motion listener is what delivers mouseDragged, which sets the _drag bit.
		this.addMouseListener(this);
		this.addMouseMotionListener(this);
	}

	public void setText(I18nStringDef s)
	{
		// A null s throws NullPointerException.
		setText(s.getLocalizedString());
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
		// A label has no children, so every index is out of range.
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
	 * Gets the Named ancestor of this component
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
	// methods to support ComponentDef and ActionDef interfaces
	//


	public synchronized void addActionListener(ActionListener l)
	{
		_actionListener = AWTEventMulticaster.add(_actionListener,l);
	}

	public synchronized void removeActionListener(ActionListener l)
	{
		_actionListener = AWTEventMulticaster.remove(_actionListener,l);
	}

	public void setActionCommand(String cmd)
	{
		_cmd = cmd;
	}

	public String getActionCommand()
	{
		return _cmd;
	}

	public synchronized void setPopupMenu(PopupMenuDef popup)
	{
		_popup = popup;
	}

	public synchronized void mousePressed(MouseEvent e)
	{
		_state = _btnDown|_inComponent;
		if (e.isPopupTrigger())
			_state |= _popupTrigger;
	}

	public synchronized void mouseReleased(MouseEvent e)
	{
		if (e.isPopupTrigger())
			_state |= _popupTrigger;

		// The popup is shown only when the release is the trigger. The bit is then kept, so the
		// following mouseClicked fires no action.
		if ((_state & _popupTrigger) != 0 && e.isPopupTrigger())
		{
			if (_popup != null)
			{
			if (this instanceof UsesPopupMenuDef)
				((UsesPopupMenuDef)this).prePopup(e);
			_popup.show(this, e.getX(), e.getY());
			}
		}
		else
			_state &= ~_popupTrigger;

		// A press, drag and release all inside the label counts as a click. Any set popup bit
		// makes this equality fail.
		if (_state == (_btnDown|_inComponent|_drag))
		{
			mouseClicked(e);
			_state = 0;
		}

		// Keeps only the popup bit, for the click event that follows.
		_state &= ~(_btnDown|_inComponent|_drag);
	}

	public synchronized void mouseClicked(MouseEvent e)
	{
		// The right button shares META_MASK and the middle button shares ALT_MASK, so only an
		// unmodified left click fires.
		if (_actionListener != null
			&& (e.getModifiers() & _ModifierMask) == 0
			&& (_state & _popupTrigger) == 0)
		{
			_actionListener.actionPerformed(new ActionEvent(this,
				ActionEvent.ACTION_PERFORMED, _cmd));
		}

		_state = 0;
	}

	public synchronized void mouseEntered(MouseEvent e)
	{
		_state |= _inComponent;
	}

	public synchronized void mouseExited(MouseEvent e)
	{
		_state &= ~_inComponent;
	}

	public synchronized void mouseDragged(MouseEvent e)
	{
		_state |= _drag;
	}

	public synchronized void mouseMoved(MouseEvent e)
	{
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

	public Dimension getPreferredSize() {
	// Cached by addNotify. Later changes to text or font leave this size unchanged until addNotify
	// runs again.
	return new Dimension(myPrefWidth, myPrefHeight);
	}

	public void addNotify() {
		// The peer must exist before super.getPreferredSize can measure the text.
		super.addNotify();
		myPrefWidth = super.getPreferredSize().width;
		// The height is cut to three quarters and truncated. A peer height of 21 gives 15 (15.75
		// rounded down).
		myPrefHeight = (int)((float) super.getPreferredSize().height * 0.75);
	}

	//
	// Tool tips are not supported; intentionally does nothing
	//
	public void setToolTipText( String tipText ) { }


}
