package weblogic.ui.awt;

import java.awt.AWTEventMulticaster;
import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import weblogic.ui.def.ActionDef;
import weblogic.ui.def.ComponentDef;
import weblogic.ui.def.NamingDef;
import weblogic.ui.def.PopupMenuDef;
import weblogic.ui.def.UsesPopupMenuDef;
import weblogic.ui.impl.AWTComponentHelper;
import weblogic.utils.ObjectNotFoundException;

/**
 * A Canvas that turns a plain click into an ActionEvent carrying the action command, and shows its
 * PopupMenuDef when a mouse release is the platform's popup trigger.
 */
public class StdCanvas
extends Canvas
implements ComponentDef, ActionDef,
	MouseListener
{
    private static final boolean _debug = false;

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
    /**
     * Holds the flag bits above, which all fit in a byte. mousePressed resets it, and so does
     * every click.
     */
    private byte _state = 0;

    public StdCanvas()
    {
        super();
	// Registers only the MouseListener callbacks. The _drag bit is set only if mouseDragged is
	// delivered through a separate MouseMotionListener registration.
	this.addMouseListener(this);
    }

    /**
     * Drops button, hover, drag and popup state, so the next release cannot complete an earlier
     * gesture.
     */
    public void clearMouseButtons()
    {
        _state = 0;
    }


    //
    // methods to support NamingDef interface
    //

    public String getFullName()
    {
        return AWTComponentHelper.getFullName(this);
    }

    public void setInternedName(String itsName)
    {
	AWTComponentHelper.setInternedName(this, itsName);
    }

    public String setNameAndIntern(String itsName)
    {
        return AWTComponentHelper.setNameAndIntern(this, itsName);
    }

    public NamingDef getChildByName(String itsName)
    throws ObjectNotFoundException
    {
        return AWTComponentHelper.getChildByName(this, itsName);
    }

    public NamingDef getChildByIndex(int idx)
    {
        // A canvas holds no children, so every index is out of range.
        throw new ArrayIndexOutOfBoundsException();
    }

    public int getChildCount()
    {
        return AWTComponentHelper.getChildCount(this);
    }

    public NamingDef getDescendantByName(String itsFullName)
    throws ObjectNotFoundException
    {
        return AWTComponentHelper.getDescendantByName(this, itsFullName);
    }

    public NamingDef getMyParent()
    {
        return AWTComponentHelper.getMyParent(this);
    }


    /**
     * Gets the Named ancestor of this component
     *
     * @param ancestorName The Name of the ancestor to search for
     *
     * @return The first ancestoral container with a matching name
     *
     * @exception ObjectNotFoundException Thrown if the ancestor cannot
     * be found
     */
    public NamingDef getAncestorByName(String ancestorName)
    throws ObjectNotFoundException
    {
        return AWTComponentHelper.getAncestorByName(this, ancestorName);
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
        return AWTComponentHelper.getAncestorDerivedFrom(this, className);
    }

    public NamingDef getAncestorDerivedFrom(Class klass)
    throws ObjectNotFoundException
    {
        return AWTComponentHelper.getAncestorDerivedFrom(this, klass);
    }

    public boolean isDescendant(NamingDef des)
    {
        return AWTComponentHelper.isDescendant(this, des);
    }


    //
    // methods to support ComponentDef and ActionDef interfaces
    //

    public synchronized Dimension getPreferredSize()
    {
	// Layout managers are given the minimum size as the preferred size.
	return getMinimumSize();
    }

    public synchronized void addActionListener(ActionListener listener)
    {
	// AWTEventMulticaster leaves the field null while no listener is registered, and mouseClicked
	// tests for that null.
	_actionListener = AWTEventMulticaster.add(_actionListener, listener);
    }

    public synchronized void removeActionListener(ActionListener listener)
    {
	_actionListener = AWTEventMulticaster.remove(_actionListener, listener);
    }

    public synchronized void setPopupMenu(PopupMenuDef popup)
    {
	_popup = popup;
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
	// A press starts a new gesture. Earlier drag and popup bits are discarded, and the pointer is
	// taken to be inside.
	_state = _btnDown|_inComponent;
	if (e.isPopupTrigger())
	    _state |= _popupTrigger;
    }

    public synchronized void mouseReleased(MouseEvent e)
    {
	// Platforms differ on whether the press or the release is the popup trigger. Here the popup is
	// shown only when the release is.
	if (e.isPopupTrigger())
	    _state |= _popupTrigger;

	// The popup bit stays set, so the mouseClicked that AWT delivers after this release fires no
	// action.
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

	// A press, drag and release all inside the canvas is treated as a click. A set popup bit makes
	// this equality fail.
	if (_state == (_btnDown|_inComponent|_drag))
	{
	    mouseClicked(e);
	    _state = 0;
	}

	// Only the popup bit survives, for the click event that may follow.
	_state &= ~(_btnDown|_inComponent|_drag);
    }

    public synchronized void mouseClicked(MouseEvent e)
    {
	// In mouse modifiers the right button shares META_MASK and the middle button shares ALT_MASK.
	// So only an unmodified left click with no popup gesture fires.
	if (_actionListener != null
	    && (e.getModifiers() & _ModifierMask) == 0
	    && (_state & _popupTrigger) == 0)
	{
	    _actionListener.actionPerformed(new ActionEvent(this,
		ActionEvent.ACTION_PERFORMED, _cmd));
	}

	// Reset even when no action fires, so no stale bit reaches the next gesture.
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

    public void componentShown(ComponentEvent event)
    {
    }

    public void componentHidden(ComponentEvent event)
    {
    }

    public void componentMoved(ComponentEvent event)
	{
		AWTComponentHelper.componentMoved(this,event);
	}

    public void componentResized(ComponentEvent event)
	{
		AWTComponentHelper.componentResized(this,event);
	}

	//
	// Tool tips are not supported; intentionally does nothing
	//
	public void setToolTipText( String tipText ){ }

}
