package weblogic.ui.awt;

import java.awt.AWTEvent;
import java.awt.AWTEventMulticaster;
import java.awt.Component;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import weblogic.ui.def.ActionDef;
import weblogic.ui.def.ComponentDef;
import weblogic.ui.def.ContainerDef;
import weblogic.ui.def.NamingDef;
import weblogic.ui.def.PopupMenuDef;
import weblogic.ui.def.UsesPopupMenuDef;
import weblogic.ui.impl.AWTComponentHelper;
import weblogic.utils.ObjectNotFoundException;

/**
 * A Panel that keeps ContainerDef children in AWT's own child list and fires an ActionEvent on a
 * plain click. It shows its PopupMenuDef on whichever of press or release is the popup trigger.
 */
public class StdPanel
extends Panel
implements ContainerDef, ActionDef,
		MouseListener, MouseMotionListener
{

	private final boolean _debug = false;

	// Mouse tracking state variables.
	private static final int _ModifierMask = ActionEvent.SHIFT_MASK|ActionEvent.CTRL_MASK|
		ActionEvent.META_MASK|ActionEvent.ALT_MASK;
	private static final int _btnDown = 0x1;
	private static final int _inComponent = 0x2;
	private static final int _drag = 0x4;
	private static final int _popupTrigger = 0x8;

	private ActionListener _actionListener = null;
	private String _cmd = null;
	private PopupMenuDef _popup;
	private byte _state = 0;

	public StdPanel()
	{
		super();
		// Mouse events reach processMouseEvent, which hands them to the panel itself as its own
		// MouseListener, so its mouse handlers below see its clicks.
		this.enableEvents(AWTEvent.MOUSE_EVENT_MASK);
		this.addMouseListener(this);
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
		// getComponent throws ArrayIndexOutOfBoundsException for a bad index. A child that is not
		// a ComponentDef throws ClassCastException.
		return (ComponentDef)getComponent(nm);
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
	 * Gets the Named ancestor of this Panel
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
	// methods to support ContainerDef and ActionDef interfaces
	//
	public void add(ComponentDef comp, Object constraints)
	{
		// The cast makes this resolve to Container.add. With a ComponentDef argument the call
		// would otherwise pick this method again and recurse. A comp that is not a Component
		// throws ClassCastException.
		this.add((Component)comp, constraints);
	}
	public void remove(ComponentDef comp)
	{
		// Same cast as in add, so Container.remove is called rather than this method.
		this.remove((Component)comp);
	}
	public synchronized void setPopupMenu(PopupMenuDef popup)
	{
		_popup = popup;
	}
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

	public synchronized void mousePressed(MouseEvent e)
	{
		_state = _btnDown|_inComponent;
		if (e.isPopupTrigger())
			_state |= _popupTrigger;

		// The popup may open on the press. The return keeps the popup bit so the later click fires
		// no action. With no popup set, the bit also stays set.
		if ((_state & _popupTrigger) != 0 && e.isPopupTrigger())
		{
			if (_popup != null)
			{
				if (this instanceof UsesPopupMenuDef)
					((UsesPopupMenuDef)this).prePopup(e);
				_popup.show(this, e.getX(), e.getY());
				return;
			}
		}
		else
			_state &= ~_popupTrigger;
	}

	public synchronized void mouseReleased(MouseEvent e)
	{
		if (e.isPopupTrigger())
			_state |= _popupTrigger;

		// On platforms where the release is the trigger, the popup opens here instead.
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

		// A press, drag and release all inside the panel counts as a click. Any set popup bit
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
		// The right button shares META_MASK, so a right click fires no action even after the popup
		// bit was cleared.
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

	//
	// Tool tips are not supported; intentionally does nothing
	//
	public void setToolTipText( String tipText ){ }
}
