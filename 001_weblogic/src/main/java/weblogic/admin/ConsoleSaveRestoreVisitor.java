/*
 * Saves the console's displayed managed objects to a file as a stream of serialized MODisplaySpec
 * objects, and later rebuilds the display from such a stream. Every public entry point except
 * saveConfiguration(ObjectOutputStream) checks for the Swing event thread and, if it is on it,
 * resubmits itself through the console's work dispatcher using a reflected Method, so the chooser,
 * file I/O and error dialogs run off that thread. Saving walks the console's managed objects with
 * this visitor and writes one spec per node to the shared output stream. Restoring clears the
 * console and reads specs until the stream ends. File choosers report the user's choice through
 * actionPerformed, which records the command that the dialog code checks after waitForDismiss.
 */
package weblogic.admin;

import com.sun.java.util.collections.ArrayList;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.lang.reflect.Method;

import javax.swing.SwingUtilities;

import weblogic.ui.FactoryNameMapException;
import weblogic.ui.def.FileChooserDef;
import weblogic.ui.impl.ErrorBox;
import weblogic.utils.I18nString;
import weblogic.utils.collections.WLArrayList;
import weblogic.utils.model.I18nStringDef;

public class ConsoleSaveRestoreVisitor implements ManagedObjectVisitor, ActionListener {

  private static final boolean debug = false;
  private static final String DEF_CONFIG_FILE_NAME = "WebLogicConsoleConfiguration.jos";
  /**
   * Approve command given to the restore chooser; actionPerformed turns an approval of that
   * chooser into this value.
   */
  private static final String RESTORE_CMD = getRestoreCommand();
  private static final String SAVE_CMD = getSaveCommand();
  /**
   * Reflected handles to the public overloads, handed to the work dispatcher so that a call made
   * on the event thread is run again elsewhere.
   */
  private static Method mySaveConfigurationMethod = null;
  private static Method mySaveConfigurationMethod2 = null;
  private static Method myRestoreConfigurationMethod = null;
  private static Method myRestoreConfigurationMethod2 = null;
  private static Method myRestoreConfigurationMethod3 = null;
  private ConsolePanel myConsole = null;
  private ObjectOutputStream myOutput = null;
  private ObjectInputStream myInput = null;
  /**
   * Last command seen by actionPerformed; a save or restore goes ahead only when this matches that
   * operation's command after the chooser closes.
   */
  private String myLastCmd = null;

  static String getRestoreCommand()
  {
    return "restoreConfiguration";
  }

  static String getSaveCommand()
  {
    return "saveConfiguration";
  }

  public ConsoleSaveRestoreVisitor(  ConsolePanel console,
				     ObjectOutputStream output,
				     ObjectInputStream input ) {
    // The static handles are looked up only while the first one is still null, so normally only on
    // the first construction; lookup failures are printed and the handles stay null.
    if( mySaveConfigurationMethod == null )
    {
      try {
	Class[] args0 = new Class[ 0 ];
	Class[] args2 = new Class[ 1 ];
	if( stringClass == null )
	  stringClass = classForName( "java.lang.String" );
	args2[ 0 ] = stringClass;
	if( visitorClass == null )
	  visitorClass = classForName( "weblogic.admin.ConsoleSaveRestoreVisitor" );
	mySaveConfigurationMethod = visitorClass.getMethod( "saveConfiguration", args0 );
	mySaveConfigurationMethod2 = visitorClass.getMethod( "saveConfiguration", args2 );
	// Parameter list of the stream overload of restoreConfiguration, used to look up the third
	// restore handle.
	Class[] args1 = new Class[ 1 ];
	if( objectInputStreamClass == null )
	  objectInputStreamClass = classForName( "java.io.ObjectInputStream" );
	args1[ 0 ] = objectInputStreamClass;
	myRestoreConfigurationMethod = visitorClass.getMethod( "restoreConfiguration", args0 );
	myRestoreConfigurationMethod2 = visitorClass.getMethod( "restoreConfiguration", args2 );
	myRestoreConfigurationMethod3 = visitorClass.getMethod( "restoreConfiguration", args1 );
      }
      catch( NoSuchMethodException ex ) {
	ex.printStackTrace();
      }
      catch( SecurityException ex ) {
	ex.printStackTrace();
      }
    }
    myConsole = console;
    myOutput = output;
    myInput = input;
  }

  public ConsoleSaveRestoreVisitor( ConsolePanel console ) {
    this( console,
	  ( ObjectOutputStream )null,
	  ( ObjectInputStream )null );
  }

  public void saveConfiguration() {
    FileChooserDef fc = null;
    // On the event thread the call is queued with no argument and returns at once; the chooser
    // below then runs on the dispatcher's thread.
    if( SwingUtilities.isEventDispatchThread() ) {
      myConsole.getWorkDispatcher().submitWork( this, mySaveConfigurationMethod, null );
    }
    else {
      try {
	fc =(FileChooserDef) myConsole.getFactory().createObject( "FileChooserDef", "saveConfigDialog" );
      }
      catch( FactoryNameMapException e ) {
	e.printStackTrace();
	return;
      }
      fc.setTitle( I18nString.create( ConsoleI18nKey.SAVE_CONFIG_TITLE ) );
      fc.addActionListener( this );
      fc.setApproveCommand( SAVE_CMD );
      fc.setApproveLabel( I18nString.create( ConsoleI18nKey.SAVE ) );
      fc.setSelectedFile( new File( DEF_CONFIG_FILE_NAME ) );
      fc.post( myConsole.getDialogParent(), true, null );
      fc.waitForDismiss();
      // A cancelled or closed chooser leaves a command other than SAVE_CMD, so nothing is written.
      if( myLastCmd != null && myLastCmd.equals( SAVE_CMD ) )
      {
	String path = fc.getSelectedFilePath();
	if( path != null )
	  saveConfiguration( path );
      }
    }
  }

  public void saveConfiguration( String filePath ) {
    ObjectOutputStream output = null;
    // A null path falls back to the default file name, which resolves against the working
    // directory.
    if( filePath == null )
      filePath = DEF_CONFIG_FILE_NAME;
    if( SwingUtilities.isEventDispatchThread() ) {
      myConsole.getWorkDispatcher().submitWork( this, mySaveConfigurationMethod2, filePath );
    }
    else {
      try {
	output = new ObjectOutputStream( new FileOutputStream( filePath ) );
      }
      catch( IOException ex ) {
	ErrorBox eb = new ErrorBox( myConsole.getDialogParent() );
	I18nStringDef msg1 = I18nString.create( ConsoleI18nKey.CANNOT_WRITE,
						new Object[] { filePath } );
	eb.setErrorMessage( msg1.getLocalizedString() + "\n" + ex.getMessage() );
	eb.post( null, true );
	eb.waitForDismiss();
	output = null;
      }
      if( output != null )
	saveConfiguration( output );
    }
  }

  /**
   * The stream is stored in myOutput because visitManagedObject writes each node to it during the
   * traversal; it is flushed and closed here, so the caller cannot reuse it.
   */
  public void saveConfiguration( ObjectOutputStream output ) {
    myOutput = output;
    // The traversal calls visitManagedObject with SAVE_CMD as its parameter.
    myConsole.traverseManagedObjects( this, SAVE_CMD );
    try {
      myOutput.flush();
      myOutput.close();
    }
    catch( IOException ex ) {
      ex.printStackTrace();
      ErrorBox eb = new ErrorBox( myConsole.getDialogParent() );
      eb.setErrorMessage( ex.getMessage() );
      eb.post( null, true, null );
      eb.waitForDismiss();
    }
  }

  public void restoreConfiguration() {
    if( SwingUtilities.isEventDispatchThread() ) {
      myConsole.getWorkDispatcher().submitWork( this, myRestoreConfigurationMethod, null );
    }
    else {
      // A null argument makes the chooser preselect the default file; a null result means the user
      // cancelled or no chooser could be created.
      String path = getRestoreConfigurationSource(  null );
      if( path != null )
	restoreConfiguration( path );
    }
  }

  public void restoreConfiguration( String filePath ) {
    ObjectInputStream input = null;
    if( SwingUtilities.isEventDispatchThread() ) {
      myConsole.getWorkDispatcher().submitWork( this, myRestoreConfigurationMethod2, filePath );
    }
    else
    {
      // Retry loop: success clears filePath and breaks. On failure the error is shown and the user
      // picks another file, and a cancel returns null and ends the loop.
      while( filePath != null ) {
        String errMsg = null;
        FileInputStream fis = null;
        try {
	  fis = new FileInputStream( filePath );
	  input = new ObjectInputStream( fis );
          if( input != null )
          {
	    restoreConfiguration( input );
            filePath = null;
            break;
          }
	}
	catch( FileNotFoundException ex ) {
	  I18nStringDef msg1 = I18nString.create( ConsoleI18nKey.CANNOT_OPEN,
						  new Object[] { filePath } );
          errMsg = msg1.getLocalizedString();
	}
	catch( IOException ex ) {
	  I18nStringDef msg1 = I18nString.create( ConsoleI18nKey.CANNOT_READ,
						  new Object[] { filePath } );
          errMsg = msg1.getLocalizedString() + "\n" + ex.getMessage();
	}
	finally {
	  // The file is closed only after the stream overload has finished reading it, or after a
	  // failed open.
	  if( fis != null ) {
	    try {
	      fis.close();
	    }
	    catch( IOException ex ) {
	    }
	  }
	}
        if( errMsg != null )
        {
	  ErrorBox eb = new ErrorBox( myConsole.getDialogParent() );
	  eb.setErrorMessage( errMsg );
	  eb.post( null, true, null );
          eb.waitForDismiss();
          // The failed path is preselected in the chooser, so a user can correct it rather than
          // start from the default.
          filePath = getRestoreConfigurationSource( filePath );
        }
      }
    }
  }

  public void restoreConfiguration(  ObjectInputStream input ) {
    if( SwingUtilities.isEventDispatchThread() ) {
      myConsole.getWorkDispatcher().submitWork( this, myRestoreConfigurationMethod3, input );
    }
    else
    {
      // The console is cleared first so the restored specs replace the current display rather than
      // adding to it.
      myConsole.clear();
      myInput = input;
      // Separate-thread loading is turned off while specs are restored and set back to its earlier
      // state afterwards.
      boolean oldSeparateLoadState = myConsole.isSeparateLoadThread();
      myConsole.setSeparateLoadThread( false );
      // Paths of objects whose restore failed; any later spec that depends on one of them is
      // skipped without being restored.
      ArrayList failedRestores = new WLArrayList();
      NEW_SPEC:
      while( true ) {
	MODisplaySpec spec = null;
	try {
	  spec = ( MODisplaySpec )myInput.readObject();
	  // Skip specs that depend on an object which already failed to restore
	  for( int i = 0; i < failedRestores.size(); i++ )
	  {
	    if( spec.dependsOn( ( ManagedObjectPath )failedRestores.get( i ) ) )
	      continue NEW_SPEC;
	  }
	  // A null result counts as a failed restore; its failed path, if any, is recorded for the
	  // dependency check above.
	  if( spec.restore( myConsole ) == null )
	  {
	    ManagedObjectPath mop = spec.getFailedRestorePath();
	    if( mop != null )
	      failedRestores.add( mop );
	  }
	}
	catch( ClassNotFoundException ex ) {
	  ex.printStackTrace();
	}
	catch( OptionalDataException ex ) {
	  ex.printStackTrace();
	  break;
	}
	catch( EOFException eofex ) {
	  break;
	}
	catch( IOException ex ) {
	  ex.printStackTrace();
	  break;
	}
      }
      myConsole.setPlaceMode( myConsole.getDefaultPlaceMode() );
      myConsole.setSeparateLoadThread( oldSeparateLoadState );
    }
  }

  /**
   * Returns the path the user approved, or null if the chooser was cancelled or could not be
   * created; the given path, or the default, is preselected.
   */
  private String getRestoreConfigurationSource( String path ) {
    FileChooserDef fc = null;
    if( path == null )
      path = DEF_CONFIG_FILE_NAME;
    try {
      fc =(FileChooserDef) myConsole.getFactory().createObject( "FileChooserDef", "restoreConfigDialog" );
    }
    catch( FactoryNameMapException e ) {
      e.printStackTrace();
    }
    if( fc != null ) {
      fc.setTitle( I18nString.create( ConsoleI18nKey.RESTORE_TITLE ) );
      fc.addActionListener( this );
      fc.setApproveCommand( RESTORE_CMD );
      fc.setApproveLabel( I18nString.create( ConsoleI18nKey.RESTORE ) );
      fc.setSelectedFile( new File( path ) );
      fc.post( myConsole.getDialogParent(), true, null );
      fc.waitForDismiss();
      if( myLastCmd != null && myLastCmd.equals( RESTORE_CMD ) )
      {
        path = fc.getSelectedFilePath();
      }
      else {
        path = null;
      }
    }
    else {
      path = null;
    }
    return( path );
  }

  public void visitManagedObject(  ManagedObjectNode currentNode,
				   Object param ) {
    // Only the save command acts; a write failure for one node shows an error naming its full
    // path, and the traversal goes on with the remaining nodes.
    if( param.equals( SAVE_CMD ) ) {
      MODisplaySpec spec = new MODisplaySpec( myConsole, currentNode );
      try {
	myOutput.writeObject( spec );
      } catch (IOException ex) {
        ErrorBox eb = new ErrorBox(myConsole.getDialogParent());
        I18nStringDef msg1 = I18nString.create(ConsoleI18nKey.CANNOT_SAVE_OBJECT, new Object[] { currentNode.getFullPath().toString() });
        eb.setErrorMessage(msg1.getLocalizedString() + "\n" + ex.getMessage());
        eb.post(null, true, null);
        eb.waitForDismiss();
      }
    }
  }

  public void actionPerformed( ActionEvent event ) {
    String cmd = event.getActionCommand();
    Object src = event.getSource();
    // A chooser reports approval as "ApproveSelection"; that is mapped to the chooser's approve
    // command, SAVE_CMD or RESTORE_CMD, while other commands are stored unchanged.
    if( src instanceof FileChooserDef &&
        cmd.equals( "ApproveSelection" ) )
      cmd = ((FileChooserDef)src).getApproveCommand();
    myLastCmd = cmd;
  }

  /**
   * Turns ClassNotFoundException into NoClassDefFoundError, so a failed lookup surfaces as an
   * unchecked error.
   */
  static Class classForName(String name)
  {
    try {
      return(Class.forName(name));
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Class objects cached lazily by the constructor for the reflective method lookups.
   */
  static Class stringClass;
  static Class visitorClass;
  static Class objectInputStreamClass;

}
