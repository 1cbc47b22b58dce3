package weblogic.ejb.ui.jarbuilder;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

/** <B>Functional Area</B><BR>Overall EJB Deployment Wizard framework

    <P><B>Design Description</B><BR>BaseEntryPanel is a JPanel subclass, with methods that help in adding components to the top panel, in a grid bag fashion.

    <P><B>Design Pattern</B><BR>Factored method<P>A method is factored out apart from
other methods to enable other developers to make more reliable
assumptions about their operation.
*/
public class BaseEntryPanel
    extends JPanel
    implements AncestorListener,
	       HelpSource,
	       ActionListener
{
  /////////////////////////////////////////////////////////////////////////////
  //                                  DATA                                   //
  /////////////////////////////////////////////////////////////////////////////

  private static final boolean debug = false;

	private static final int VERT_SPACE = 2;
	private static final int HORZ_SPACE = 2;

	// GUTS ----------------------------------------------------------

	private JComponent myFirstFocusObj = null;
	private HelpListener myHelpListener = null;


	// CONSTRUCTOR ---------------------------------------------------

	protected BaseEntryPanel ()
	{
		this.addAncestorListener(this);
	}

	// METHODS -------------------------------------------------------

	/**
	    Reinitialize this panel to a fresh, empty state.

	    @return An instance of GridBagConstraints that the caller can
	    use to immediately begin adding components to the panel.
	*/
	protected GridBagConstraints  populateSetup ()
	{
		this.removeAll();
		this.setLayout(new GridBagLayout());
		GridBagConstraints  c = new GridBagConstraints();

		c.gridy = 0;
		c.gridx = 0;
		c.gridheight = 1;
		c.gridwidth = 1;
		c.weighty = 0.0;
		c.weightx = 0.0;
		c.insets = new Insets(VERT_SPACE, HORZ_SPACE, VERT_SPACE, HORZ_SPACE);
		c.anchor = GridBagConstraints.WEST;

		myFirstFocusObj = null;

		return c;
	}


	/**
	    Add a row consisting of two components of different widths.
	    You should use the GridBagConstraints.gridwidth of your choice
	    prior to calling this for maximum control.

	    @param leftComp the component that goes in the left column.
	    Can be null to pass through to the right component.
	    @param rightComp the component that goes in the right column.
	    Can be null simply to leave a blank space on the right.
	    @param c a GridBagConstraints instance in its "current" state,
	    as set by the previous call to populateSetup() or addRow().
	*/
	protected void  addRow (JComponent leftComp, JComponent rightComp,
	GridBagConstraints c)
	{
		addRow(leftComp, rightComp, null, c);
	}

	/**
	    Add a row consisting of a single component.
	    You should set the GridBagConstraints.gridwidth of your choice
	    prior to calling this for maximum control.

	    @param leftComp the component to be placed, starting at gridx=0.
	    Can be null simply to leave a blank space on the right.
	    @param c a GridBagConstraints instance in its "current" state,
	    as set by the previous call to populateSetup() or addRow().
	*/
	protected void  addRow (JComponent leftComp, GridBagConstraints c)
	{
		addRow(leftComp, null, null, c);
	}

	/**
	    Add a row consisting of three components.
	    You should set the GridBagConstraints.gridwidth of your choice
	    prior to calling this for maximum control.

	    @param leftComp the component that goes in the left column.
	    Can be null to pass through to the right components.
	    @param midComp the component that goes in the middle column.
	    Can be null to pass through to the right button.
	    @param rightComp the component that goes in the right column.
	    Can be null simply to leave a blank space on the right.
	    @param c a GridBagConstraints instance in its "current" state,
	    as set by the previous call to populateSetup() or addRow().
	*/
	protected void  addRow (
		JComponent leftComp,
		JComponent midComp,
		JComponent rightComp,
		GridBagConstraints  c)
	{
		addObject(leftComp, c);
		addObject(midComp, c);
		addObject(rightComp, c);
		c.gridx = 0;
		c.gridy++;
	}

	/**
	    Add a singe component.  Like addRow(), but for when you don't
	    want to end the row.  The row is ended by calling addRow()
	    with either no component(s), or null.

	    @param comp the component to add at the current column.
	    Can be null simply to leave a blank space.
	    @param c a GridBagConstraints instance in its "current" state,
	    as set by the previous call to populateSetup() or addRow().
	*/
	protected void  addObject (JComponent comp, GridBagConstraints  c)
	{
		if (comp != null)
		{
			this.add(comp, c);
			if (myFirstFocusObj == null && comp.isFocusTraversable())
			{
				myFirstFocusObj = comp;
			}
		}
		c.gridx++;
	}


	// EVENT HANDLING METHODS ----------------------------------------

        /**
	    Request the focus necessary when invoked.<P>
		 */
	public void  ancestorAdded (AncestorEvent e)
	{
		if (myFirstFocusObj != null) myFirstFocusObj.requestFocus();
	}

	/**
	    This method satisfies a requirement of the AncestorListener interface.
	    <P>
	 */
	public void  ancestorMoved (AncestorEvent e)
	{
	}

	/**
	    This method satisfies a requirement of the AncestorListener interface.
	    <P>
	 */
	public void  ancestorRemoved (AncestorEvent e)
	{
	}

	/**
	    Register a HelpListener to respond to clicks on any and all
	    help-sensitive components on this panel.

	    @throws IllegalArgumentException if addHelpListener() has already
	    been called on this instance.
	*/
	public void addHelpListener (HelpListener listener)
	{
		if (myHelpListener == null)
			myHelpListener = listener;
		else
			throw new IllegalArgumentException(
				"Only one HelpListener may be registered.");
	}

	/**
	    Alas, there is no way to enforce that panels using
	    this interface implement this method correctly.

	    @throws IllegalArgumentException if listener was not previously
	    registered.
	*/
	public void removeHelpListener (HelpListener listener)
	{
		if (myHelpListener == listener)
			myHelpListener = null;
		else
			throw new IllegalArgumentException(
				"HelpListener not registered.");
	}

	/**
	    Instruct this panel to put its specified label into the help-
	    sensitive mode, to be used by every subclass implementing
	    the HelpSource interface to be consistent.
	    <P>
	    This method, utilized through the HelpSource abstraction, is used to:<BR>
	    1) set the foreground of the label appropriately,<BR>
	    2) add the action listener so clicks in the main application get fielded,<BR>
	    3) and set the subclass-specified help topic.
	*/
	protected void setupHelp (LLabel label, String helpTopic)
	{
		label.addActionListener(this);
		label.setHelpTopic(helpTopic);
		label.setForeground(JarBuilderConstants.HELP_COLOR);
	}

	/**
	    This method implements our bidirectional communication with LLabels.
	    <p>

	    @param e an ActionEvent instance.<P>
	 */
	public void  actionPerformed (ActionEvent e)
	{
		String cmd = e.getActionCommand();
		JComponent source = (JComponent) e.getSource();

		if (cmd != null && source instanceof LLabel)
		{
			String helpTopic = ((LLabel) source).getHelpTopic();
			if (helpTopic != null && myHelpListener != null)
				myHelpListener.help(helpTopic);
		}
	}
}
