package weblogic.ui.jfc;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileSystemView;

class WLFileChooser extends JFileChooser 
{
    private static final boolean debug = false;

	private JfcFileChooser myFileChooser;

	public WLFileChooser(JfcFileChooser fileChooser) 
	{
		super();
		myFileChooser = fileChooser;
	}

	/** Sets the default FileSystemView and updates the UI. */
	protected void init() 
	{
		setFileSystemView(FileSystemView.getFileSystemView());
		updateUI();
	}
    
    /*
     * Notify all listeners that have registered interest for
     * notification on this event type. An "ApproveSelection"
     * command is replaced by the approve command of the
     * JfcFileChooser, if it has one.
     */
		
    protected void fireActionPerformed(String command) 
	{
		// myFileChooser must be non-null here, or every action event fails.
		String approveCommand = myFileChooser.getApproveCommand();
		// Only the approve command is replaced; cancel and other commands pass through unchanged.
		if((command != null && command.equals("ApproveSelection")) && (approveCommand != null))
			command = approveCommand;
		
		super.fireActionPerformed(command);
	}
}
