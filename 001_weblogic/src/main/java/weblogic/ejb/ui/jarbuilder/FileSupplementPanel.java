package weblogic.ejb.ui.jarbuilder;

import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.Collection;
import com.sun.java.util.collections.Iterator;

import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.Enumeration;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.BevelBorder;

/**
 * The FileSupplementPanel manages the addition and deletion of files 
 * to or from an EJB JAR file.  The <code>OK</code>
 * and <code>Cancel</code> buttons have been broken out into a 
 * separate container <code>FileSupplementDialog</code>
 * <p>
 * The panel shows the files of the given <code>EJBJarSpec</code> in a list;
 * files and directories can be added through a file chooser, directories
 * being expanded into the files they contain.
 */
public class FileSupplementPanel extends BaseEntryPanel 
    implements ActionListener, WindowListener
{
    private static final boolean debug = false;

    private static final String ADD_FILES = "AddFiles";
    private static final String REMOVE_FILES = "RemoveFiles";
    
    private static final int   BTN_VERT_SPACE = 2;
    private static final int   BTN_HORZ_SPACE = 2;
    
    private EJBJarSpec           myEJBJarSpec;

    private JButton              myAddFilesBtn;
    private JButton              myRemoveFilesBtn;

    private DefaultListModel     myListModel;
    private JList                myFileList;
    
    private JFileChooser         myFileChooser;
    private LDialog                myFileChooserDialog;
    
    public FileSupplementPanel(EJBJarSpec myESpec)
    {
	myEJBJarSpec = myESpec;

	setBorder(new BevelBorder(BevelBorder.LOWERED));

	// set up the dialog	
	populate();
    }

    /**
     * All the setup code that creates and allocates the GUI components
     * for this dialog.
     */
    private void populate() 
    {
	GridBagConstraints gbc = populateSetup();
	Container cp = this;
	
	myListModel = new DefaultListModel();
	myFileList = new JList(myListModel);
	
	try {
	    Collection fileSet = myEJBJarSpec.getAllFiles();

	    if(fileSet != null) {
		for(Iterator itr = fileSet.iterator(); itr.hasNext();) {
		    myListModel.addElement((File)itr.next());
		}
	    }
	}
	catch(FileNotFoundException fnfe) {
	    // If the spec cannot list its files, the error is printed and the list starts empty.
	    fnfe.printStackTrace();
	}
	
	JScrollPane sPane = new JScrollPane(myFileList);
	sPane.setMinimumSize(new Dimension(100,100));
	sPane.setPreferredSize(new Dimension(300, 200));
	
	myAddFilesBtn = new LButton(EJBJarBuilderI18nKey.ADD_FILES);
	myAddFilesBtn.setActionCommand(ADD_FILES);
	myAddFilesBtn.addActionListener(this);
	
	myRemoveFilesBtn = new LButton(EJBJarBuilderI18nKey.REMOVE_FILES);
	myRemoveFilesBtn.setActionCommand(REMOVE_FILES);
	myRemoveFilesBtn.addActionListener(this);

	JPanel btnPanel = new JPanel();
	btnPanel.setLayout(new GridBagLayout());
		
	GridBagConstraints gbc2 = new GridBagConstraints();
	gbc2.gridy = 0;
	gbc2.gridx = 0;
	gbc2.gridheight = 1;
	gbc2.gridwidth = 1;
	gbc2.weighty = 0.0;
	gbc2.weightx = 0.0;
	gbc2.insets = new Insets(BTN_VERT_SPACE, 
	    BTN_HORZ_SPACE, BTN_VERT_SPACE, BTN_HORZ_SPACE);
	gbc2.anchor = GridBagConstraints.WEST;

	btnPanel.add(myAddFilesBtn, gbc2);
	gbc2.gridy = gbc2.gridy + 1;
	btnPanel.add(myRemoveFilesBtn, gbc2);


	// The list takes all spare space, while the button column keeps its preferred size.
	gbc.weightx = 1.0;
	gbc.weighty = 1.0;
	gbc.fill = gbc.BOTH;

	cp.add(sPane, gbc);

	gbc.gridx+= 1;
	gbc.weightx = 0.0;
	gbc.weighty = 0.0;
	gbc.fill = gbc.NONE;

	cp.add(btnPanel, gbc);
	
	gbc.gridx += 1;
	
	myFileChooserDialog = null;
	myFileChooser = null;
    }
    
    public Collection getFileSet() {
	// The result is a snapshot copy; later list edits do not change it.
	Enumeration fileList = myListModel.elements();
	Collection fileSet = new ArrayList();
		
	while(fileList.hasMoreElements()) {
	    fileSet.add(fileList.nextElement());
	}
	
	return fileSet;
    }
    

    /**
     * Handles adding files and directories to, and removing files from,
     * the list model of <code>myFileList</code>, as well as the events
     * of the file chooser.
     * @param e The button event.
     */
    public void actionPerformed(ActionEvent e) {
	String cmd = e.getActionCommand();
	if (cmd != null) {
		    
	    if(cmd.equals(ADD_FILES)) {

		// The chooser and its dialog are built once and reused; later calls only rescan so newly
		// created files appear.
		if(myFileChooser == null) {
		    // Only want to create and popup the file chooser widget once...
		    myFileChooser = new KFileChooser();
		    // Approve and cancel from the chooser come back into this same actionPerformed.
		    myFileChooser.addActionListener(this);
		    myFileChooser.setMultiSelectionEnabled(true);
		    myFileChooser.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
		    
		    // LDialog needs a Frame owner, so the walk climbs out of enclosing dialogs to the
		    // nearest Frame.
		    Container container =  getTopLevelAncestor();
		    while(container instanceof Window && !(container instanceof Frame)) {
			container = ((Dialog)container).getParent();
		    }

		    myFileChooserDialog = 
			new LDialog((Frame)container,
			EJBJarBuilderI18nKey.SELECT_JAR_FILES_TITLE,
			true);
					 
		    myFileChooserDialog.getContentPane().add(myFileChooser);
		    myFileChooserDialog.addWindowListener(this);
		    myFileChooserDialog.pack();
		}
		else {
		    myFileChooser.rescanCurrentDirectory();
		}
			    
		// The dialog is modal, so this blocks until the approve or cancel branch hides it.
		myFileChooserDialog.setVisible(true);
	    }
	    else if(cmd.equals(REMOVE_FILES)) {
		
		
		int [] selections = myFileList.getSelectedIndices();
		Collection toDeleteFiles = new ArrayList();

		// Removal runs from the highest selected index down, because getSelectedIndices is
		// ascending and each removal shifts later items. With 1 and 3 selected, removing 1 first
		// would move item 3 to index 2.
		for(int i = selections.length; i > 0; i--) {
		    int sel = selections[i-1];
			    
		    toDeleteFiles.add(myListModel.get(sel));
		    myListModel.remove(sel);
		}
	    }
	    else if(cmd.equals(JFileChooser.APPROVE_SELECTION)) {
		File [] files = myFileChooser.getSelectedFiles();
			    
		if(files != null && files.length > 0) {
		    for(int i = 0; i < files.length; i++) {

			// Only plain files reach the model; directories are expanded first.
			if(files[i].isDirectory()) {
			    Collection expandList = new ArrayList();
			    FileSet.expandDirs(expandList, files[i]);
					
			    for(Iterator itr = expandList.iterator(); itr.hasNext();) {
				addFileToModel((File)itr.next());
			    }
			}
			else {
			    addFileToModel(files[i]);
			}
		    }
		}
			    
		myFileChooserDialog.setVisible(false);
	    }
	    else if(cmd.equals(JFileChooser.CANCEL_SELECTION)) {
		myFileChooserDialog.setVisible(false);
	    }
	    else {
		// Any other command is handed to BaseEntryPanel.
		super.actionPerformed(e);
	    }
	}
    }
	    
    //
    // Add a single file into the model.  Do not add the file if it 
    // already exists.
    //
    private void addFileToModel(File file) {
	// Duplicates are detected with File.equals, a path comparison, so differently spelled paths to
	// one file both get added.
	if(!myListModel.contains(file))
	    myListModel.addElement(file);
    }
	    
    /**
     * WindowListener activated method.
     */
    public void windowActivated(WindowEvent e) {
    }
    
    /**
     * WindowListener closed method.
     */
    public void windowClosed(WindowEvent e) {
    }
    
    /**
     * WindowListener closing method.
     * When the user closes the window, it should be just like 
     * the Cancel button.
     */
    public void windowClosing(WindowEvent e) {
	// Closing the chooser dialog just hides it, exactly like Cancel in the chooser.
	actionPerformed(new ActionEvent( (Object) this,
	    ActionEvent.ACTION_PERFORMED,
	    JFileChooser.CANCEL_SELECTION));
    }
    
    /**
     * WindowListener deactivated method.
     */
    public void windowDeactivated(WindowEvent e) {
    }
    
    /**
     * WindowListener deiconified method.
     */
    public void windowDeiconified(WindowEvent e) {
    }
    
    /**
     * WindowListener iconified method.
     */
    public void windowIconified(WindowEvent e) {
    }
    
    /**
     * WindowListener open method.
     */
    public void windowOpened(WindowEvent e) {
    }
    

}
