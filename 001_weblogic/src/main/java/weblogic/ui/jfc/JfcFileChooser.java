package weblogic.ui.jfc;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileSystemView;

import weblogic.ui.def.FileChooserDef;
import weblogic.ui.def.PopupMenuDef;
import weblogic.ui.impl.DialogFrame;
import weblogic.utils.model.I18nStringDef;

/** The JfcFileChooser implements the <code>FileChooserDef</code> interface
* for a Swing <<strong>JFileChooser</strong> contained in a DialogFrame.
*
* @see DialogFrame
*/

public class JfcFileChooser extends DialogFrame
	implements FileChooserDef {
	/**
	 * Debug
	 */
	static private final boolean debug = false;

	/**
	 * Popup for this Container
	 */
	private PopupMenuDef myPopup;

	/**
	 * Command fired when Approve Button is selected
	 */
	private String myApproveCmd;

	/**
	 * Where we really display ourselves.
	 */
	private Component myVisualParent;

	/**
	 * Synch Object we wait on.
	 */
	private Object myWaiter;

	/**
	 * The FileChooser itself.
	 */
	private JFileChooser myFileChooser;

	/**
	 * Constructor
	 */
	public JfcFileChooser() {
		// The no-argument constructor builds the chooser with DialogFrame's defaults.
		initFileChooser();
	}

	/**
	 * Constructor
	 * @param frame Top level
	 * @param title Title string
	 */
	public JfcFileChooser(Frame frame, I18nStringDef title) {
		super(frame, frame, title);
		initFileChooser();
	}


	/**
	 * Shared by both constructors; it is final, so a subclass cannot change it while construction
	 * is still running.
	 */
	private final void initFileChooser() {
		myPopup = null;
		myApproveCmd = null;

		// Instantiate the file chooser
		myFileChooser = new WLFileChooser(this);

		// Add file chooser to dialog frame
		Container cp = getContentPane();
		// A single-cell GridLayout makes the chooser fill the whole content pane.
		cp.setLayout(new GridLayout());
		cp.add(myFileChooser);

		// Monitor actions coming out of the file chooser
		myFileChooser.addActionListener(this);
	}

	/**
	* Contains the  FileSystem we are browsing
	* @return FileSystemView
	*/
	public FileSystemView getFileSystemView() {
		return myFileChooser.getFileSystemView();
	}

	/**
	* Sets file system view
	*
	* @param fsView the FileSystemView
	*
	*/
	public void setFileSystemView(FileSystemView fsView) {
		myFileChooser.setFileSystemView(fsView);
	}

	/**
	 * Sets the command fired when Approve Button is selected
	 * @param approveCmd Command to fire
	 */
	public void setApproveCommand(String approveCmd) {
		// Only stored here; nothing in this class fires it.
		myApproveCmd = approveCmd;
	}
	/**
	 * Gets the command fired when Approve Button is selected
	 * @see setApproveCommand
	 */
	public String getApproveCommand() {
		return myApproveCmd;
	}

	/**
	 * Sets the text of the approve button
	 * @param label of the button
	 */
	public void setApproveLabel(I18nStringDef label) {
		myFileChooser.setApproveButtonText(label.getLocalizedString());
	}

	/**
	 * N.B this method is unsupported and does nothing.
	 * @param label of the button
	 */
	public void setCancelLabel(I18nStringDef label) {
	}

	/**
	 * Returns the current directory.
	 *
	 * @return the current directory
	 */
	public File getCurrentDirectory() {
		return myFileChooser.getCurrentDirectory();
	}

	/**
	 * Sets the current directory. Passing in <code>null</code>
	 * sets the file chooser to point to the user's default directory.
	 *
	 * @param dir the current directory to point to
	 */
	public void setCurrentDirectory(File dir) {
		myFileChooser.setCurrentDirectory(dir);
	}

	/**
	 * Sets whether files, directories or both can be selected.
	 * @param mode the type of files being selected
	 */
	public void setFileSelectionMode(int mode) {
		// mode takes the JFileChooser constants FILES_ONLY, DIRECTORIES_ONLY or
		// FILES_AND_DIRECTORIES.
		myFileChooser.setFileSelectionMode(mode);
	}

	/**
	 * Gets the full qualified name of the file chosen by the approve
	 * button.
	 *
	 * @return The filesystem path of the file
	 */
	public String getSelectedFilePath() {
		// Returns null when no file has been selected.
		String path = null;
		File file = myFileChooser.getSelectedFile();
		if (file != null)
			path = file.getPath();
		return path;
	}

	/**
	 * Sets the selected file
	 *
	 * @param newSelection the file to select
	 */
	public void setSelectedFile(File newSelection) {
		myFileChooser.setSelectedFile(newSelection);
	}

	/**
	 * Registers a listener for the actions fired by the file chooser.
	 * @param listener Action listener
	 * @see ActionListener
	 */
	public void addActionListener(ActionListener listener) {
		// The listener goes directly onto the inner chooser and receives the same actions this
		// frame does.
		myFileChooser.addActionListener(listener);
	}

	/**
	 * Packs the frame and posts it.
	 * @param visParent Component to display at center
	 * @param dispose Whether to dispose after dismissal
	 * @param wait Synchronization object
	 */
	public void post(Component visParent, boolean dispose, Object wait) {
		// pack comes first so the frame has its real size before post centers it.
		pack();
		super.post(visParent, dispose, wait);
	}
}
