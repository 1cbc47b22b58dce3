/*
 * Builds a Swing form for a jar's display name, small and large icon paths and description, and
 * packs the values with the jar's name and path into a JarEntry. setContext takes the name and
 * path and shows the path; getEntry reads the fields back; reset clears only the editable fields.
 * Both Browse buttons share one file chooser dialog, created on the first click. The panel listens
 * to the buttons and to the chooser, and remembers which button opened it so an approved file
 * lands in the matching field. Other actions fall through to the inherited help handling.
 */
package weblogic.ejb.ui.jarbuilder;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

import weblogic.ejb.ui.common.Util;
import weblogic.utils.I18nDescriptor;

/** <B>Functional Area</B><BR>JarBuilder

    <P><B>Design Description</B><BR>Entry panel for the basic properties
    of a jar: display name, icons and description.

    <P><B>Design Pattern</B><BR>Factored method<P>A method is factored out apart from
other methods to enable other developers to make more reliable
assumptions about their operation.
*/
public class BasicJarPanel
    extends BaseEntryPanel
    implements ActionListener
{
  /////////////////////////////////////////////////////////////////////////////
  //                                  DATA                                   //
  /////////////////////////////////////////////////////////////////////////////

  private static final boolean debug = false;

	private static final int ENTRY_LENGTH = 20;
	private static final int DESCRIPTION_ROWS = 4;
	private static final int DESCRIPTION_COLUMNS = 20;
	/**
	 * Action commands for the two Browse buttons; these same string objects are later compared by
	 * reference to route a chosen file to its field.
	 */
	private static final String CHOOSE_SMALL_ICON = "ChooseSmallIconFile";
	private static final String CHOOSE_LARGE_ICON = "ChooseLargeIconFile";
	private static final String BASIC_JAR_IMAGE = "/weblogic/graphics/ejbgui/basicJar.gif";
	/**
	 * Heading icon shared by every instance; it is loaded from the resource on the first populate
	 * and reused after that.
	 */
	private static ImageIcon myBasicJarIcon = null;

	// HELP TOPICS --------------------------------------------------

	private static final String DISPLAY_NAME_HELP = "BasicJar_DisplayName";
	private static final String SMALL_ICON_HELP = "BasicJar_SmallIcon";
	private static final String LARGE_ICON_HELP = "BasicJar_LargeIcon";
	private static final String DESCRIPTION_HELP = "BasicJar_Description";

	// GUTS ---------------------------------------------------------

	private String myJarId;
	/**
	 * Jar name and path from the last setContext, returned untouched by getEntry; both are null
	 * until setContext runs.
	 */
	private String myJarPath;

	/**
	 * Shows the jar path and cannot be edited; reset leaves it alone.
	 */
	private JLabel myJarFileNameField;
	private LTextField myDisplayNameField;
	private LTextField mySmallIconField;
	private LTextField myLargeIconField;
	private LTextArea myDescriptionField;	// multiple lines
	private JButton mySmallIconBtn;
	private JButton myLargeIconBtn;

	/**
	 * The chooser and its dialog are built on the first Browse click and then reused;
	 * myFileChooserBtn records which button opened them last.
	 */
	private JFileChooser myFileChooser;
	private LDialog myFileChooserDialog;
	private JButton myFileChooserBtn;


	// CONSTRUCTOR ---------------------------------------------------

	public BasicJarPanel ()
	{
		populate();
	}


	// METHODS -------------------------------------------------------

	/**
	    Builds the panel's components.
	*/
	private void populate ()
	{
		// Starts from an emptied panel with constraints at column 0, row 0; each addRow then moves
		// to the start of the next row.
		GridBagConstraints c = populateSetup();

		// row 0 -- heading
		if (myBasicJarIcon == null)
		{
			URL url = Util.getResourceURL(BASIC_JAR_IMAGE);
			myBasicJarIcon = new ImageIcon(url);
		}
		LLabel basicJarLabel = new LLabel(EJBJarBuilderI18nKey.BASIC_JAR, myBasicJarIcon, SwingConstants.LEFT);
		// The heading spans all three columns and is centered; width and anchor are set back for
		// the rows that follow.
		c.gridwidth = 3;
		c.anchor = GridBagConstraints.CENTER;
		addRow(basicJarLabel, c);

		// row 1 -- jar file name
		c.gridwidth = 1;
		c.anchor = GridBagConstraints.WEST;
		LLabel jarFileNameLabel = new LLabel(EJBJarBuilderI18nKey.JAR_FILE_NAME);
		setupHelp(jarFileNameLabel, "NewJar_JarName");
		myJarFileNameField =
			new JLabel("");
		addRow(jarFileNameLabel,
                       myJarFileNameField,
		       c);

		// row 2 -- jar display name
		LLabel displayNameLabel = new LLabel(EJBJarBuilderI18nKey.JAR_DISPLAY_NAME);
		setupHelp(displayNameLabel, DISPLAY_NAME_HELP);
		myDisplayNameField = new LTextField(ENTRY_LENGTH);
		myDisplayNameField.setToolTipText(EJBJarBuilderI18nKey.JAR_DISPLAY_NAME);
		addRow(displayNameLabel,
		     myDisplayNameField,
		     c);

		// row 3 -- small icon
		LLabel smallIconLabel = new LLabel(EJBJarBuilderI18nKey.JAR_SMALL_ICON);
		setupHelp(smallIconLabel, SMALL_ICON_HELP);
		mySmallIconField = new LTextField(ENTRY_LENGTH);
		mySmallIconField.setToolTipText(EJBJarBuilderI18nKey.JAR_SMALL_ICON);
		// The button's action command, not its label, identifies it in actionPerformed.
		mySmallIconBtn =
			new LButton(EJBJarBuilderI18nKey.CHOOSE_SMALL_ICON_FILE);
		mySmallIconBtn.setActionCommand(CHOOSE_SMALL_ICON);
		mySmallIconBtn.addActionListener(this);
		addRow(smallIconLabel,
		     mySmallIconField,
		     mySmallIconBtn,
		     c);

		// row 4 -- large icon
		LLabel largeIconLabel = new LLabel(EJBJarBuilderI18nKey.JAR_LARGE_ICON);
		setupHelp(largeIconLabel, LARGE_ICON_HELP);
		myLargeIconField = new LTextField(ENTRY_LENGTH);
		myLargeIconField.setToolTipText(EJBJarBuilderI18nKey.JAR_LARGE_ICON);
		myLargeIconBtn =
			new LButton(EJBJarBuilderI18nKey.CHOOSE_LARGE_ICON_FILE);
		myLargeIconBtn.setActionCommand(CHOOSE_LARGE_ICON);
		myLargeIconBtn.addActionListener(this);
		addRow(largeIconLabel,
		     myLargeIconField,
		     myLargeIconBtn,
		     c);

		// row 5 -- description
		LLabel descriptionLabel = new LLabel(EJBJarBuilderI18nKey.JAR_DESCRIPTION);
		setupHelp(descriptionLabel, DESCRIPTION_HELP);
		myDescriptionField = new LTextArea(DESCRIPTION_ROWS, DESCRIPTION_COLUMNS);
		myDescriptionField.setToolTipText(EJBJarBuilderI18nKey.JAR_DESCRIPTION);
		JScrollPane scrollPane = new JScrollPane(myDescriptionField);
		// A zero minimum lets the grid bag layout shrink the scroll pane below its 250 by 100
		// preferred size when space is short.
		scrollPane.setMinimumSize(new Dimension(0,0));
		scrollPane.setPreferredSize(new Dimension(250,100));

		// This row is placed by hand rather than through addRow so that only the scroll pane gets
		// weight 1 and fill BOTH, taking any extra space in the panel.
		add(descriptionLabel, c);
		c.gridx++;
		c.weighty = 1.0;
		c.weightx = 1.0;
		c.fill = GridBagConstraints.BOTH;
		add(scrollPane, c);
		// Weights and fill return to their defaults and the cursor moves to the next row, as
		// addRow would leave it.
		c.weighty = 0.0;
		c.weightx = 0.0;
		c.fill = GridBagConstraints.NONE;
		c.gridx = 0;
		c.gridy++;

		// knickknacks
		myFileChooser = null;
		myFileChooserDialog = null;
		myFileChooserBtn = null;
	}


	// @param entry JarEntry instance describing this basic jar.
	public void  setContext (JarEntry entry)
	{
		// Only name and path are taken; the entry's display name, icons and description are not
		// loaded into the fields.
		myJarId = entry.getName();
		myJarPath = entry.getPath();

		myJarFileNameField.setText(entry.getPath());
	}

	public JarEntry  getEntry ()
	{
		// A new JarEntry is built on each call from the current field text, so later edits do not
		// change earlier results.
		return new JarEntry(myJarId, myJarPath,
			myDisplayNameField.getText(),
			mySmallIconField.getText(),
			myLargeIconField.getText(),
			myDescriptionField.getText());
	}

	/**
	 * Clears only the four editable fields; the jar name, the path and the file name label keep
	 * their values.
	 */
	public void reset ()
	{
		myDisplayNameField.setText("");
		mySmallIconField.setText("");
		myLargeIconField.setText("");
		myDescriptionField.setText("");
	}


	// EVENT HANDLING ------------------------------------------------

	/**
	    This class will listen to both Browse... buttons and to the
	    file chooser itself to know when to close it down.
	*/
	public void  actionPerformed (ActionEvent e)
	{
		String cmd = e.getActionCommand();

		// Browse commands open the chooser, approve and cancel arrive from the chooser itself, and
		// any other command goes to the base panel, which answers clicks on help labels.
		if (cmd != null)
		{
			if (cmd.equals(CHOOSE_SMALL_ICON) ||
			    cmd.equals(CHOOSE_LARGE_ICON) )
			{
				// initialize chooser
				if (myFileChooser == null)
				{
					myFileChooser = new JFileChooser();
					// Listening to the chooser is how approve and cancel reach this method.
					myFileChooser.addActionListener(this);
					myFileChooser.setMultiSelectionEnabled(false);
					myFileChooser.setFileSelectionMode(
						JFileChooser.FILES_ONLY);

					// initialize dialog to house chooser
					Window ancestor =
						(Window) getTopLevelAncestor();
					// LDialog needs a Frame owner, so the loop climbs from the top-level window
					// through dialog parents until it reaches a Frame.
					while (ancestor instanceof Window && !(ancestor instanceof Frame))
						ancestor = (Window) ((Dialog) ancestor).getParent();
					// The title given here is replaced before each showing.
					myFileChooserDialog =
						new LDialog(
							(Frame) ancestor,
							EJBJarBuilderI18nKey.CHOOSE_SMALL_ICON_TITLE,
							true);
					myFileChooserDialog.getContentPane().add(
						myFileChooser);
					myFileChooserDialog.pack();
				}

				// Remembered so that an approved file goes to the field beside the button that was
				// clicked.
				myFileChooserBtn = (JButton) e.getSource();

				// customize according to the requester
				I18nDescriptor title = null;
				IconFileFilter iconFileFilter = null;
				// Both icon kinds get a new IconFileFilter; only the dialog title differs.
				if (cmd.equals(CHOOSE_SMALL_ICON))
				{
					title = EJBJarBuilderI18nKey.CHOOSE_SMALL_ICON_TITLE;
					iconFileFilter = new IconFileFilter();
				}
				else if (cmd.equals(CHOOSE_LARGE_ICON))
				{
					title = EJBJarBuilderI18nKey.CHOOSE_LARGE_ICON_TITLE;
					iconFileFilter = new IconFileFilter();
				}
				myFileChooserDialog.setTitle(title);
				myFileChooser.setFileFilter(iconFileFilter);

				// and pop it up
				myFileChooserDialog.setVisible(true);
			}

			// tasks from myFileChooser itself
			else if (cmd.equals(JFileChooser.APPROVE_SELECTION))
			{
				myFileChooserDialog.setVisible(false);
				File file = myFileChooser.getSelectedFile();
				if (file != null)
				{
					// Compares by reference, relying on getActionCommand returning the same
					// constant object set in populate; a selection with no file leaves both fields
					// unchanged.
					if (myFileChooserBtn.getActionCommand() == CHOOSE_SMALL_ICON)
						mySmallIconField.setText(file.getPath());
					else if (myFileChooserBtn.getActionCommand() == CHOOSE_LARGE_ICON)
						myLargeIconField.setText(file.getPath());
				}
			}
			else if (cmd.equals(JFileChooser.CANCEL_SELECTION))
			{
				// Cancel hides the dialog and leaves the fields as they were.
				myFileChooserDialog.setVisible(false);
			}

			// pass anything else on to the help handling
			else
				super.actionPerformed(e);
		}
	}
}
