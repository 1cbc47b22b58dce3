package weblogic.admin.managedobject_ui.impl;

import java.io.File;

/**
 * A file choice whose chooser selects directories only.
 * This widget requires a data input field and a browse button
 * for popping up a Directory chooser window.
 */
public class ManagedPropertyDirectoryChoice
    extends ManagedPropertyFileChoice
{
    // ====================================================================    
    //    D a t a                                                            
    // ====================================================================    
    private static final boolean debug = false;

    // ====================================================================
    //    M e t h o d s                                                      
    // ====================================================================    

    /**
     * Create a new instance.
     */
    public ManagedPropertyDirectoryChoice()
    {
        super();
        setDirectoryOnly(true);
    }

    /**
     * Unlike the parent's version, a directory is shown from its parent so it is listed there, and
     * a root with no parent opens itself with nothing selected. An existing file opens its parent
     * with no selection. A nonexistent path stays selected, and the current directory is left as
     * it was.
     */
    protected void setContext(File initialSelection)
    {
        // Compute initial selection and normalize
        if (initialSelection != null)
        {
            File newDirectory=null;
            String temp;

            if ( initialSelection.isDirectory())
            {
                // A directory: go up a level so it shows in its parent
                // (not exactly the same thing as getCanonicalPath()).
                if ((temp=initialSelection.getParent()) != null)
                {
                    newDirectory=new File( temp);
                } else {
                    newDirectory=initialSelection;
                    initialSelection=null;
                }
            } else {
                if (initialSelection.exists())
                {
                    // An existing file: open its parent directory
                    newDirectory = initialSelection.getAbsoluteFile().getParentFile();
                    initialSelection = null;
                }
            }

            // Now set up the context
            this.getSelectionDialog().setSelectedFile( initialSelection);
            if (newDirectory != null)
            { 
                this.getSelectionDialog().setCurrentDirectory( newDirectory);
            }

        } // end of !=null

    }
}
