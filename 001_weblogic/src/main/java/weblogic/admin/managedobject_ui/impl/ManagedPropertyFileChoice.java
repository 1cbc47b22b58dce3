package weblogic.admin.managedobject_ui.impl;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Vector;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import weblogic.admin.ConsoleI18nKey;
import weblogic.admin.ConsolePanel;
import weblogic.admin.ManagedObjectNode;
import weblogic.admin.PropertiesContainerDef;
import weblogic.admin.T3Cnsl;
import weblogic.admin.managedobject_ui.def.ModifiablePropertyDisplayDef;
import weblogic.admin.managedobject_ui.def.ModifiablePropertyDisplayListener;
import weblogic.admin.managedobject_ui.def.TextFieldMPUIDef;
import weblogic.admin.managedobject_ui.def.UnderstandsEnterActionDef;
import weblogic.common.T3Exception;
import weblogic.common.T3ServicesDef;
import weblogic.common.managedobject.BaseManagedPropertyDef;
import weblogic.common.managedobject.DisplayType;
import weblogic.common.managedobject.InputValidatorDef;
import weblogic.common.managedobject.InvalidValueException;
import weblogic.common.managedobject.ManagedPropertyDef;
import weblogic.common.managedobject.ManagedPropertyFileInfoDef;
import weblogic.gui.ConnectInfo;
import weblogic.io.common.T3FileSystem;
import weblogic.io.common.internal.T3FileLocal;
import weblogic.rmi.RemoteException;
import weblogic.rmi.extensions.RemoteObjectHelperFactory;
import weblogic.ui.FactoryNameMapException;
import weblogic.ui.def.FileChooserDef;
import weblogic.ui.impl.ErrorBox;
import weblogic.ui.impl.Spacer;
import weblogic.ui.jfc.JfcButton;
import weblogic.ui.jfc.JfcFileSystemView;
import weblogic.ui.jfc.JfcPanel;
import weblogic.ui.jfc.JfcTextField;
import weblogic.utils.I18nString;
import weblogic.utils.ObjectNotFoundException;
import weblogic.utils.RunnableMethod;
import weblogic.utils.model.I18nStringDef;

/**
 * Specifies the characteristics of a MPUI
 * pattern, which displays the data value.  
 * This widget requires a data input field and a browse button
 * for popping up a file chooser window.
 *
 * @see ModifiablePropertyDisplayDef
 * @see ModifiablePropertyDisplayListener
 */
public class ManagedPropertyFileChoice
    extends JfcPanel
    implements TextFieldMPUIDef, DocumentListener, FocusListener, UnderstandsEnterActionDef, ActionListener
{
    // ====================================================================    
    //    D a t a                                                            
    // ====================================================================    
    private static final boolean debug = false;
    private static final boolean debugExceptions = true;
    private static final boolean debugLayout = false;

    // STATIC
    // Minimum and maximum widths for the text field
    private static final int MINIMUM_LENGTH= 200;
    private static final int MAXIMUM_LENGTH= 400;

    /**
     * This command is set on the chooser's approve button and on the event sent back to the
     * chooser after validation. actionPerformed treats every command except "Browse" as an
     * approval.
     */
    private static final String APPROVE_CMD = "OK";

    private static final I18nStringDef myDisplayName = I18nString.create(ConsoleI18nKey.TEXT);
    
    /**
     * These Method handles let browse, waitForBrowse and syncSelection be scheduled on other
     * threads. They are shared by all instances and resolved by the first constructor call.
     */
    private static Method myBrowseMethod = null;
    private static Method myWaitForBrowseMethod = null;
    private static Method mySyncSelectionMethod = null;

    // END STATIC

    private Vector myMPDListeners;
    /**
     * myOldValue is the value undo restores. myValid is the last accepted value, and null means
     * the text is unvalidated or failed validation.
     */
    private Object myOldValue;
    private Object myValid;
    private BaseManagedPropertyDef myProp;
    // From here on, it's new for this instance
    private Dimension myTextPrefSize;
    /**
     * This is true only while setText runs, so document events from the panel's own text change
     * are not reported as user edits.
     */
    private boolean myProgrammaticallySettingText;

    /**
     * This records whether the last populate saw a value unequal to the previous one. update
     * returns it.
     */
    private boolean myWasNew;

    // Our local components
    // Display and allow input
    private JfcTextField myTextField;
    private JfcButton myBrowseButton;
    private ConsolePanel myConsole;
    // My own layout so I don't clobber anyone else's
    private FlowLayout myLayout;
    private FileChooserDef myFileDialog;

    // Pseudo-properties
    private boolean myDirectoryOnly;
    private PropertiesContainerDef myPropertiesBox;    

    private T3ServicesDef myServices;
    /**
     * These are the file systems found by the last browse. When the array is non-empty and its first
     * entry was found, that one replaces the local file system view.
     */
    private T3FileSystem[] myFileSystems;


    // ====================================================================    
    //    M e t h o d s                                                      
    // ====================================================================    

    // From ModifiablePropertyDisplayDef
    public Vector getMPDListeners() { return myMPDListeners;}
    public Object getOldValue() { return myOldValue;}
    public Object getValidValue() { return myValid;}
    public String getText()
    {
        return myTextField.getText();
    }

    protected FileChooserDef getSelectionDialog() { return myFileDialog;}

    // From ModifiablePropertyDisplayDef
    public void setMyProperty( BaseManagedPropertyDef newProp) { this.myProp = newProp;}
    public void setOldValue( Object newOldVal) { this.myOldValue = newOldVal;}
    public void setValidValue( Object newValidVal) { this.myValid = newValidVal;}
   
    /**
     * Create a new instance.
     */
    public ManagedPropertyFileChoice() 
    {
        super();

        // getMethod finds only public methods. If the lookup fails, the handles stay null and the
        // error is only printed.
        if (myBrowseMethod == null)
        {
            try
            {
                // Create our pre-generated Methods
                Class[] args = {};
                myBrowseMethod = ManagedPropertyFileChoice.class.getMethod("browse", args);
                myWaitForBrowseMethod = ManagedPropertyFileChoice.class.getMethod("waitForBrowse", args);

                Class[] stringArgs = {String.class};

                mySyncSelectionMethod = ManagedPropertyFileChoice.class.getMethod("syncSelection",
                                                                                  stringArgs);
            }
            catch(NoSuchMethodException e)
            {
                e.printStackTrace();
            }
            catch(SecurityException e)
            {
                e.printStackTrace();
            }
        }

        // Find out who to schedule work on
        myConsole = T3Cnsl.getDefaultConsole().getConsoleTopPanel();

        myWasNew= false; // new is false unless proven otherwise

        // Set our layout
        myLayout= new FlowLayout( FlowLayout.LEFT, 0, 0);
        setLayout( myLayout);
        
        // Build the widget
        myTextField = new JfcTextField();
        // addEnterActionListener removes and re-adds this listener, so it stays registered after
        // every listener added there.
        myTextField.addActionListener(this);
        myBrowseButton = new JfcButton(I18nString.create(weblogic.admin.ConsoleI18nKey.BROWSE));
        setEllipsis(myBrowseButton);
        // Opens the file chooser
        myBrowseButton.setActionCommand("Browse");
        
        myBrowseButton.addActionListener(this);

        // Now assemble the components
        add(myTextField);
        // This 5-pixel spacer is the only gap between field and button, because the FlowLayout
        // itself uses zero gaps.
        JComponent sp = new Spacer();
        sp.setPreferredSize(new Dimension(5, 1));
        add(sp);
        add(myBrowseButton);

        // MPUI listener management
        myMPDListeners = new Vector(2);
        // Nothing validated yet
        myValid = null;
        myProp = null;
        myOldValue = null;

        // Listen to me:
        myTextField.getDocument().addDocumentListener(this);

        // The preferred width starts at 200 and can only grow, through setText, up to 400.
        myTextPrefSize = new Dimension( MINIMUM_LENGTH, myTextField.getPreferredSize().height);

        // Listen to what happens to me -- ActionListener done above
        myTextField.addFocusListener(this);
        myBrowseButton.addFocusListener(this);

        // END From here on, it's new for this instance

        // Defaults for pseudo-properties
        myPropertiesBox = null;

        // Initialize FileChooserDef widget now to set unvarying things
        try
        {
            myFileDialog = (FileChooserDef)(myConsole.getFactory().createObject("FileChooserDef", "browseDialog"));
            myFileDialog.setTitle(I18nString.create(weblogic.admin.ConsoleI18nKey.WEBLOGIC_HOME_DIR));
            // The panel also listens to the chooser, so an approval arrives as "OK" and goes
            // through validateResults in actionPerformed.
            myFileDialog.addActionListener(this);
            myFileDialog.setApproveCommand(APPROVE_CMD);
            myFileDialog.setApproveLabel(I18nString.create(weblogic.admin.ConsoleI18nKey.OK_CAPS));
        } 
        catch(FactoryNameMapException fnme)
        {
            fnme.printStackTrace();
        }
    }

    /** 
     * Set whether the chooser is for selecting directories only.  
     *
     * @param newValue whether the file chooser selects only directories
     */
    public void setDirectoryOnly( boolean newValue)
    {
        myDirectoryOnly = newValue;
        // Passing false does not change the chooser's mode, so it keeps whatever mode it had.
        if (myDirectoryOnly == true)
        {
            this.myFileDialog.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);    
        }
    }

    // ====================================================================    
    // Lay claim to all the widget's children
    // ====================================================================    

    /**
     * Applies the background to the text field once it exists.
     */
    public void setBackground(Color newColor)
    {	
        // A call made before the field is built, for example during a superclass constructor, sets
        // the panel's own background instead.
        if (myTextField != null)
        { myTextField.setBackground(newColor);}
        else
        { super.setBackground(newColor);}
    }

    // ====================================================================    
    //    From ModifiablePropertyDisplayListener                              
    // ====================================================================    

    public BaseManagedPropertyDef getProperty() { return myProp;}

    public void configure( DisplayType type)
    {
    }

    /**
     * myWasNew is set only when a previous value exists and the new one differs by equals. A null
     * value clears the text and myValid but keeps myOldValue and myWasNew.
     */
    public void populate(BaseManagedPropertyDef prop)
    {
        // Save.  If called directly as opposed to through update(),
        // the state will not have specified the property,
        // and it needs to be specified.
        if (this.myProp == null)
        {
            this.myProp = prop;
        }

        if (prop instanceof ManagedPropertyDef)
        {
            Object value = ((ManagedPropertyDef)prop).getValue();
            if (value != null)
            {
                // N.B.  myValid may not be != null here!
                // Dif by identity, but "equals" so return indicates no change
                if ((myOldValue != null) && !value.equals(myOldValue))
                {
                    myWasNew = true;
                }
                else
                { myWasNew = false;}

                // When a previous value exists, the last accepted value becomes the undo baseline.
                // If myValid is null at this point, myOldValue becomes null, and updateValue then
                // sets it to the new value.
                if (myOldValue != null)
                {
                    myOldValue= myValid;
                }
                // Sets the text (myValid) and initializes myOldValue if null
                updateValue( value);
                ((ManagedPropertyDef)myProp).setValue(value);
            }
            else
            {
                setText("");
                this.myValid= null;
            }
        }
    }
 
    /**
     * If decodeObject rejects the value, the text and myOldValue stay untouched and myValid is
     * null. myOldValue is set only while it is still null.
     */
    protected void updateValue( Object value)
    {
        // Sets the text (myValid) 
        String stringValue;
        try
        { 
            stringValue= decodeObject( value);
            myValid= value;
        }
        catch( IllegalArgumentException e)
        {
            stringValue= null;
            myValid= null;
        }
        if (myValid != null)
        {
            // Update original value
            if (myOldValue == null)
            {
                myOldValue= myValid;
            }

            // Update being displayed
            setText( stringValue);
            myValid= value;
        }
    }

    /**
     * Should never be thrown for this type
     * @exception IllegalArgumentException msg comes from inside
     * @returns decoded value string      
     * @see updateValue.
     */
    protected String decodeObject( Object value)
        throws IllegalArgumentException
    {
        // This returns null only for a null value, for example when undo runs before any value was
        // populated.
        String outValue;

        if (value instanceof String)
        {
            outValue= (String)value;
        }
        else if (value instanceof Number)
        {
            // Currently all Numbers can be converted to strings
            outValue= value.toString();
            // Will always be good
        }
        else if (value instanceof I18nStringDef)
        {
            outValue= ((I18nStringDef)value).getLocalizedString();
        }
        else
        {
            // May not be legal!
            outValue= (value != null) ? value.toString() : null;
        }

        return outValue;
    }

    /**
     *
     * returns true if value changed (this may only mean it's
     *         different from the last read value)
     */
    public boolean update(BaseManagedPropertyDef prop)
    {
        // When prop is not a ManagedPropertyDef or its value is null, populate leaves myWasNew
        // unchanged, so the previous result is returned.
        populate( prop);
        return myWasNew;
    }
	
    public void stopUpdating()
    {
    }

    public boolean hasLabel()
    {
        return false;
    }

    public String getLabelText()
    {
        return null;
    }

    public String getValueAsText()
    {
        return getText();
    }

    public I18nStringDef getDisplayName()
    {
        return myDisplayName;
    }

    public void setPropertiesContainer(PropertiesContainerDef propsPanl)
    {
        this.myPropertiesBox= propsPanl;
    }

    public boolean stretchesHorizontally()
    {
        return false;
    }

    // ====================================================================    
    //    From ModifiablePropertyDisplayDef
    // ====================================================================    

    public boolean isValueUserModifiable() { return true;}

    /**
     * Register a new listener on this property's activities.  It will be
     * sent notice when significant changes occur, such as user input.
     */
    public void addModifiablePropertyDisplayListener( ModifiablePropertyDisplayListener newlis)
    {
        myMPDListeners.addElement(newlis);
    }

    public void removeModifiablePropertyDisplayListener( ModifiablePropertyDisplayListener dellis)
    {
        myMPDListeners.removeElement( dellis);
    }

    /**
     * The value is null until validation succeeds, and it is null again after any user edit or
     * undo.
     */
    public Object getValue()
    {	
        return myValid;
    }
    public int getEditingState()
    {
        // Default when no ancestor display is found
        int state= ManagedPropertyFileChoice.STABLE;

        try
        {
            ModifiablePropertyDisplayDef ui= (ModifiablePropertyDisplayDef)getAncestorDerivedFrom("ModifiablePropertyDisplayDef");
            state= ui.getEditingState();

        }
        catch( ClassNotFoundException ce)
        {
        }
        catch( ObjectNotFoundException one)
        {
        }

        return state;
    }

    /**
     * Gives notification that an attribute or set of attributes changed.
     */
    public void changedUpdate(DocumentEvent e)
    {
        // Unlike insertUpdate and removeUpdate, this clears the value even during setText and
        // sends no notice.
        myValid= null;
    }
        
    /**
     * Gives notification that there was an insert into the document.  
     */
    public void insertUpdate(DocumentEvent e)
    {
        // Programmatic setText changes are skipped here. A user edit reports EDITING and clears
        // myValid, so the next focus loss or Enter validates again.
        if (!myProgrammaticallySettingText)
        {
            for (int i = 0; i < myMPDListeners.size(); ++i) 
            {
                ((ModifiablePropertyDisplayListener)myMPDListeners.elementAt(i)).	
                    propertyStateChange(this,
                                        ManagedPropertyFileChoice.EDITING, // user modification
                                        null); 
            }
	    this.myValid= null;               
        }
    }

    /**
     * Gives notification that a portion of the document has been 
     * removed.  The range is given in terms of what the view last
     * saw (that is, before updating sticky positions).
     */
    public void removeUpdate(DocumentEvent e)
    {
        if (!myProgrammaticallySettingText)
        {
            for (int i = 0; i < myMPDListeners.size(); ++i) 
            {
                ((ModifiablePropertyDisplayListener)myMPDListeners.elementAt(i)).	
                    propertyStateChange(this,
                                        ManagedPropertyFileChoice.EDITING, // user modification
                                        null); 
            }
            this.myValid= null;               
        }
    }	
        
    /**
     * myValid is cleared so the restored text is validated again. If myOldValue is null, the field
     * is cleared.
     */
    public void undo()
    {
        // Replace display with old value, set valid to null
        setText( decodeObject(myOldValue));
        myValid = null;
    }

    public void setModifiableBackground(Color bc)
    {
        this.setBackground(bc);
    }

    // ====================================================================    
    //    From FocusListener
    // ====================================================================    

    /**
     * Called when the component gains the focus.
     */
    public void  focusGained(FocusEvent  e ) 
    {
        // Not used.
    }

    /**
     * Called when the component loses the focus.
     */
    public void  focusLost(FocusEvent  e) 
    {
        // Verify as valid.
        this.myValid= null;
        // validateResults does nothing while myValid is non-null, so clearing it first forces a
        // fresh check.
        validateResults();
    }

    // ====================================================================    
    //    From TextFieldMPUIDef
    // ====================================================================    

    public void setText( I18nStringDef message)
    {
        setText( message.getLocalizedString());
    }
    /**
     * Replacing the field's text fires document events, and the flag keeps them from counting as
     * user edits.
     */
    public void setText( String message)
    {
        // Set and do geometry negotiation
        myProgrammaticallySettingText= true;

        Dimension oldSize= myTextField.getSize();
        myTextField.setText(message);
        Dimension newSize= myTextField.getPreferredSize();
        // For example, with a current width of 200, a text width of 150 gives 200 and a text width
        // of 550 gives min(550, 400) = 400. Deleting text never shrinks the field.
        Dimension targetSize=  new Dimension( Math.max(newSize.width, myTextPrefSize.width),
                                              newSize.height);
        // Grow with the text, but no wider than the maximum
        myTextPrefSize= new Dimension( Math.min( targetSize.width, MAXIMUM_LENGTH),
                                       targetSize.height);
        myTextField.setPreferredSize(myTextPrefSize);
        // Layout is invalidated only when the new preferred size differs from the size currently
        // on screen.
        if (myTextPrefSize.width != oldSize.width ||
            myTextPrefSize.height != oldSize.height)
        { this.invalidate();}
        this.repaint();
        myProgrammaticallySettingText= false;        
    }

    // ====================================================================    
    //    From UnderstandsEnterActionDef
    // ====================================================================    

    /**
     * Set the action to occur when enter is pressed while
     * in editing view.
     * This panel's own listener is kept last.
     */
    public void addEnterActionListener( ActionListener al)
    {
        myTextField.removeActionListener(this);
        myTextField.addActionListener(al);
        myTextField.addActionListener(this);
    }
    public void removeEnterActionListener( ActionListener al)
    {
        myTextField.removeActionListener(al);
    }

    // ====================================================================    
    //    Other methods                                                      
    // ====================================================================    

    public void validateResults()
    {
        String errMsg = null;

        // This runs only when the text is unvalidated, so a still-valid value sends no second
        // notice.
        if (myValid == null)
        {
            // This requires myProp to be a ManagedPropertyDef. A null property or another
            // BaseManagedPropertyDef fails here.
            InputValidatorDef validator = ((ManagedPropertyDef)this.myProp).getValidator();
            // Without a validator the text itself is the value.
            if (validator != null)
            {
                try
                {
                    myValid = validator.validateResult( myProp, getText());
                }
                catch (InvalidValueException e)
                {
                    errMsg =  e.getLocalizedMessage();
                }
                
                //
                // In the event that the typed message is valid, but not exactly
                // as the model's internal value, change it to the model's value.
                if ((myValid != null) && !decodeObject(myValid).equals( getText()))
                { 
                    // If the validator returns a normalized form, such as trimmed text, the field
                    // is rewritten to match. That rewrite goes through setText, so it is not
                    // reported as a user edit.
                    updateValue( myValid);
                }
            }
            else
            {
                myValid= getText();
            }
            
            if (myValid != null)
            {
                for (int i = 0; i < myMPDListeners.size(); ++i)
                {
                    ((ModifiablePropertyDisplayListener)myMPDListeners.elementAt(i)).	
                        propertyStateChange(this, 
                                            ManagedPropertyFileChoice.VALIDATED, // local validation succeeded
                                            null);
                }
            }	
            else
            {
                for (int i = 0; i < myMPDListeners.size(); ++i)
                {
                    ((ModifiablePropertyDisplayListener)myMPDListeners.elementAt(i)).	
                        propertyStateChange(this, 
                                            ManagedPropertyFileChoice.INVALID, // local validation failed
                                            errMsg);
                }
            }
        }
    }    

    private static void setEllipsis(JfcButton button)
    {
        String text= button.getText();
        button.setText(text + "...");
    }
    
    public void actionPerformed (ActionEvent ev)
    {
        String actionCmd= ev.getActionCommand();
        ev.getSource();

        if (actionCmd.equals("Browse"))
        {
            browse();
        }
        else // Enter in the text field or approval in the file selection dialog
        {
            this.validateResults();
            
            // On success the chooser receives an OK event from this panel, so myFileDialog must
            // implement ActionListener or the cast fails.
            if (myValid != null)
            {
                // Post another ActionEvent as coming from this MPUI
                ActionEvent reEvent= new ActionEvent(this, ActionEvent.ACTION_PERFORMED, APPROVE_CMD);
                ((ActionListener)myFileDialog).actionPerformed(reEvent);
            }
            else
            {
                // Report failed verification
                ErrorBox errorBox= new ErrorBox( myConsole.getDialogParent());
                errorBox.setErrorMessage("Invalid home directory:");
                errorBox.post( null, true);
            }
        }
    }

    /**
     * Called off the event thread, this reschedules itself there. After posting the chooser, it
     * hands waiting to the console's work dispatcher, which returns the result to the event thread
     * through syncSelection.
     */
    public void browse()
    {
        // Make sure we are on the AWT thread to post dialog
        if (!SwingUtilities.isEventDispatchThread())
        {
            Runnable newWork= new RunnableMethod(this, myBrowseMethod, null);
            SwingUtilities.invokeLater(newWork);
            return;
        }

        // Set up the dialog
        myFileSystems = getFileSystems();
        File startDir= null;
        // use the file system specified if it is defined, otherwise use
        // the local file system.
        if (myFileSystems != null && myFileSystems.length != 0 && myFileSystems[0] != null)
        {
            // Override the local file system view
            myFileDialog.setFileSystemView(JfcFileSystemView.getFileSystemView(myFileSystems[0]));
            // The typed text is resolved against the first file system to choose the initial file.
            startDir=(File)myFileSystems[0].getFile("");
            myFileDialog.setCurrentDirectory( startDir);
            File selectedDir =
                (File) myFileSystems[0].getFile(myTextField.getText());            
            startDir= selectedDir;
        }
        else if ( !myTextField.getText().equals("") )
        {
            // An empty field with no remote file system leaves startDir null, so setContext
            // changes nothing.
            startDir=new T3FileLocal(myTextField.getText());
        }

        setContext( startDir);

        myFileDialog.post( myConsole.getDialogParent(), true, null);

        // Wait for the dialog to close on another thread
        myConsole.getWorkDispatcher().submitWork( this, myWaitForBrowseMethod, null);
    }

    /**
     * Override this for File/Directory choosers who want to have their own contextual
     * settings.
     */
    protected void setContext( File initialFile)
    {
        // Compute initial selection and normalize

        if (initialFile != null)
        {
            // A directory opens itself. An existing file opens its parent and is selected. A path
            // that does not exist is treated as a directory to open.
            File newDirectory = null;

            if (initialFile.isDirectory())
            {
                // A directory: open the directory itself
                newDirectory=initialFile;
                initialFile=new File(newDirectory,"");
            }
            else if (initialFile.exists())
            {
                // An existing file: open its parent directory
                newDirectory = initialFile.getAbsoluteFile().getParentFile();
            }

            if (newDirectory == null)
            {
                // Nonexistent path: treat it as the directory
                newDirectory = initialFile;
                initialFile=new File(newDirectory,"");
            }

            if (newDirectory != null)
            {                 
                this.myFileDialog.setCurrentDirectory( newDirectory);
            }

            if (initialFile != null)
            {
                this.myFileDialog.setSelectedFile(initialFile);            
            }

        } // end of !=null
    }
        
    /**
     * This blocks until the chooser is dismissed, so it must not run on the event thread. The text
     * update is passed back to that thread.
     */
    public void waitForBrowse()
    {
        this.myFileDialog.waitForDismiss();
        String interimResults;
        if (myFileSystems != null && myFileSystems.length>0 && myFileSystems[0] != null)
        {
            // Use our File System root
            interimResults= "//" + myFileSystems[0].getName();
        }
        else
        {
            try
            {
                // On failure the path becomes empty, and syncSelection then produces the separator
                // followed by the selected name.
                interimResults= myFileDialog.getCurrentDirectory().getCanonicalPath();
            }
            catch( IOException ie)
            {
                ie.printStackTrace();
                interimResults= "";
            }
        }
        Runnable newWork= new RunnableMethod(this, mySyncSelectionMethod, interimResults);
        SwingUtilities.invokeLater(newWork);
    }

    /**
     * This joins the directory path with the last element of the chooser's selection. For example,
     * with '/' as separator, "/home/wl" and a selection of "/x/config" give "/home/wl/config",
     * while no selection leaves "/home/wl".
     */
    public void syncSelection( String canonicalPath)
    {
        String tail= myFileDialog.getSelectedFilePath();
        if (tail != null)
        {
            // Only the platform separator is searched, so a path using another separator is kept
            // whole.
            int sepIdx= tail.lastIndexOf( java.io.File.separatorChar);
            if (sepIdx>=0)
            {
                tail= tail.substring(sepIdx+1);
            }
        }
        else
        {
            tail= "";
        }

        if (!canonicalPath.endsWith( java.io.File.separator)            &&
            !tail.equals(""))
        {
            canonicalPath= canonicalPath + java.io.File.separatorChar;
        }
        this.setText( canonicalPath + tail);
        myValid= null;
    }

    /**
     * This returns the file system names the services report, or null when listing fails. It
     * returns an empty Vector when there are none.
     */
    private Vector listFileSystems(T3ServicesDef t3services) 
    {
        Enumeration keys = null;
        try 
        {
            keys = t3services.io().listFileSystems();
        }
        catch(T3Exception ex) 
        {
            System.err.println("Unable to list file systems");
            return null;
        }

        int index = 1;
        
        Vector fileSystemKeys = new Vector();
        while( keys.hasMoreElements() ) 
        {
            fileSystemKeys.addElement((String)keys.nextElement());
        }

        return fileSystemKeys;
    }

	/**
	 * Once myServices is set, this returns the file systems found before. Otherwise it returns null
	 * unless the property is a ManagedPropertyFileInfoDef and the remote lookup finds
	 * "weblogic.fileSystem".
	 */
	private T3FileSystem[] getFileSystems()
	{	
	    // We connected to a remote instance of the domain, now we'd like to discover
	    // the local file system or remote one if that is the Property I'm editing's
	    // preference

	    // Only look for a remote file system when the property does not ask for the local one
	    T3FileSystem[] fileSystems=myFileSystems;
	    if (myProp instanceof ManagedPropertyFileInfoDef)
	    {
		if (!"local".equals(((ManagedPropertyFileInfoDef)myProp).getFileSystemInfo()))
		{
		    // Hunt for our one and only remote file system
		    // Lookup weblogic.fileSystem

		    // Walk up the tree until we find a Connect Info to use
		    ManagedObjectNode ourNode= myPropertiesBox.getManagedObjectNode();	    
		    if (myServices == null && ourNode != null)
		    {
			ManagedObjectNode current= ourNode;
			ConnectInfo myConnect;
			// The walk starts at this panel's node and goes up through parents until a node has
			// connection info.
			do
			{
			    myConnect= current.getConnectInfo();
			    current= (ManagedObjectNode)current.getParent();
			}
			while (myConnect==null && current != null);

			Context jndiContext = myConnect.getJndiContext();
			Object wlfs= null;

			try
			{
			    wlfs= jndiContext.lookup("weblogic.fileSystem");
			}
			catch(NamingException ne)
			{
			    ne.printStackTrace();
			}

			if (wlfs != null)
			{
			    try
			    {
				myServices = (T3ServicesDef)RemoteObjectHelperFactory.getRemoteObjectHelper(wlfs).getRemoteVM().getT3Services();
				Vector fsystems= listFileSystems(myServices);
				if (fsystems != null)
				{
				    // An entry whose lookup throws stays null, so the array length always equals
				    // the number of names listed.
				    fileSystems=new T3FileSystem[fsystems.size()];
				    
				    for (int idx=0; idx<fsystems.size(); ++idx)
				    {
					try
					{
					    fileSystems[idx]=myServices.io().getFileSystem((String)fsystems.elementAt( idx));
					}
					catch(T3Exception te)
					{
					    te.printStackTrace();
					}
				    }
				}
			    }
			    catch(RemoteException ne)
			    {
				ne.printStackTrace();
			    }
			    catch(T3Exception te)
			    {
				te.printStackTrace();
			    }
			}
		    }
		}
	    }

	    return fileSystems;
	}


}
