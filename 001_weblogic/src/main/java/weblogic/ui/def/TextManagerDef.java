package weblogic.ui.def;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * <P/>
 * Provides a standard definition that allows classes to
 * maintain text objects in a very specific way. Due to the
 * archictecture requirements of the toolkit,we maintain an
 * SweblogicView.Renderers rely on this class for both Input
 * and output.
 * </P>
 *    <pre><code>
 *               J A V A     E X A M P L E
 *               -------------------------
 *
 *    &lt;P ALIGN="center"&gt;&lt;CENTER&gt;           &lt;TABLE BORDER="1"
 *    BGCOLOR=#ffffff&gt; &lt;TR VALIGN="top"&gt;&lt;TD ALIGN="left"&gt;Style&lt;/TD&gt;
 *    &lt;TD ALIGN="left"&gt;&lt;STRONG&gt;&lt;FONT COLOR="#800000"&gt;  &lt;FONT
 *    SIZE="+3"&gt;&lt;FONT FACE="Arial, Helvetica, sans-serif"&gt;
 *    &lt;DIV ALIGN="center"&gt; &lt;B&gt;&lt;FONT COLOR="#FFFFFF"&gt;Code
 *    &lt;/FONT&gt;&lt;/B&gt; &lt;/DIV&gt; &lt;/FONT&gt;&lt;/FONT&gt;&lt;/FONT&gt;&lt;/STRONG&gt;  
 *    &lt;/TR&gt;          &lt;TR&gt;             &lt;TD COLSPAN="2"&gt;
 *    WebLogic.ui.def.TextManagerDef contentFile =              
 *    weblogicApplication.getTextManager(
 *                  "Alarm.Help.overview");               
 *    WebLogicView.Text helpView = new WebLogicView.Text(areaToDraw,
 *          oid,            contentFile)       &lt;/TD&gt;    
 *    &lt;/TR&gt;      &lt;/TABLE&gt;    &lt;br&gt; &lt;br&gt; &lt;br&gt;&lt;/CENTER&gt; &lt;/P&gt;</pre></code>
 * &lt;p&gt;
 * The text manager can understand or use a couple of different
 * file formats depending on the calling method. All files or text
 * strings are expected to be formatted as lines of text data. No
 * data processing of any kind is performed on any text (this
 * includes tab expansion, attribute processing, or any other type
 * of preprocessing.)
 * &lt;/p&gt;
 */
public interface TextManagerDef {


  /**
   * <P/>
   * Retrieves a handle to the file used to append to the current text space.
   * This value may be null if no file was specified. Note that
   * this routine does not guarantee validity of the handle.
   * </P>
   *
   * @return The File instance of the last appended file or null
   *         if no file was ever appended
   * @see #appendFile
   * @see #setTextToFile
   * @see #lastFileRead
   */
  public File lastFileAppended();

  /**
   * <P/>
   * Retrieves a handle to the file used to set the current text. NOTE: This
   * value may be null if no file was specified. Also note that this routine
   * does not guarantee validity of the handle.
   * </P>
   *
   * @return The File instance of the last read file or null
   *         if no file was set
   * @see #lastFileAppended
   * @see #appendFile
   * @see #setTextToFile
   */
  public File lastFileRead();

  /**
   * <P/>
   * Appends the text items within the specified file
   * and to its internal I/O buffer, and inserts the
   * appended test space into the graphical view.
   * </P>
   *
   * @param origin   The object originating this request
   * @param inputFile The open input file from which the text will
   *                  be pulled.
   * @see #setTextToFile
   * @see #setText
   * @see #getText()
   * @see #getText(int)
   */
  public void appendFile(TextManagerListener origin, File inputFile)
  throws FileNotFoundException;

  /**
   * <P/>
   * Appends the text items to the existing text buffer
   * within a stream, and inserts the get
   *
   * @param origin     The object originating this request
   * @param inputStream The stream from which to read the string. 
   * This stream should only be read from
   *                   one line at a time
   * @see #setTextToFile
   */
  public void appendStream(TextManagerListener origin, 
                           InputStream inputStream);

  /**
   * <P/>
   * Sets the input data to be received for the text space.
   * </P>
   *
   * @param origin The object originating this request
   * @param textStr The text to be placed in the buffer
   * @see #appendText
   */
  public void appendText(TextManagerListener origin, String textStr, 
                         boolean honorLF);


  /**
   * <P/>
   * Sets the input data to be received for the text space. NOTE: This routine
   * assumes that all text handled within the text manager is local unless an
   * "I18N" tag is explicitly set or the style from the calling rutine instructs
   * the text manager to treat the text as I18N.
   * </P>
   *
   * @param origin The object originating this request
   * @param inputFile The open input file stream from which the text
   *                  will be pulled.
   * @see #appendFile
   * @see #getText( )
   * @see #setText
   * @see #getText( )
   * @see #getText( )
   */
  public void setTextToFile(TextManagerListener origin, File inputFile) 
    throws FileNotFoundException;

  /**
   * <P/>
   * Sets the input data to be received for the text space.
   * </P>
   *
   * @param origin The object originating this request
   * @param inputStream The input stream from which the text data
   * will be pulled. The stream should only be read one line 
   * at a time
   * @see #setTextToFile
   */
  public void setTextToStream (TextManagerListener origin, 
                               InputStream inputStream);
  /**
   * <P/>
   * Sets the input data to be received for the text space.
   * </P>
   *
   * @param origin The object originating this request
   * @param textStr The text to be placed in the buffer
   * @see #setTextToFile
   */
  public void setText (TextManagerListener origin, String textStr);
  
  /**
   * Returns the number of bytes stored in the current row
   *
   * @param lineNumber the line number being returned
   * @return the size of the line. Lines are zero based in this object
   * @exception IndexOutOfBoundsException the line doesn't exist in
   *                                      this object
   * @see #getText( )
   */
  public int getLength(int lineNumber);
  
  /**
   * Returns the text row corresponding to the line number passed.
   *
   * @param line the line number being returned
   * @return the String contents of the line. Lines are zero based
   * in this object
   * @see #getLength(int)
   */
  public String getText(int line) throws IndexOutOfBoundsException; 
                                                 
  
  /**
   * Returns the text row corresponding to the line number passed.
   *
   * @return the String contents of the line. Lines are zero based
   * in this object
   */
  public String getText();
  
  /**
   * Returns the total number of lines in the text buffer.
   */
  public int getRows();

  /**
   * <P/>
   * Returns the length of the longest line in the text buffer. The length
   * is technically capped to the length of the viewIt's active and non-visible 
   * Note that this is <f><i>not</i></f> the total size of the data, only the 
   * size of the longest instance.
   * <br/>
   * @return the length of the text space
   */
  public int getColumns();
  
  /**
   * Locks the given zero-based row and returns its contents as a mutable StringBuffer, so the line
   * can be edited in place instead of through replaceLine. Rows follow the same numbering as
   * getText(int) and getLength(int), so row must lie between 0 and getRows() - 1. Every lock must
   * be followed by unlockLine. unlockLine releases whatever line is currently locked, so only one
   * line is meant to be held at a time. Locking a second row before unlocking the first leaves the
   * first row's lock to be released by that single unlockLine call. Unlike insertLine, removeLine
   * and replaceLine, this method takes no origin. The listener is therefore named only when the
   * line is unlocked, and edits made to the buffer in between are not tied to any originator.
   * Callers should keep the buffer only until unlockLine and should not hand it to other code,
   * because it is the line's live content and not a copy the caller owns.
   */
  public StringBuffer lockLine(int row);
  
  
  /**
   * <P/>
   * Inserts a line into the message text and updates the text view,
   * causing the views to requery the model when draw() is next
   * called.
   * </P>
   *
   * @param origin     The object originating this request
   * @param lineNumber The positional location for the line to be placed
   * @param lineTxt   The text to insert at the specified location
   */
  public void insertLine(TextManagerListener origin, int lineNumber, 
                         String lineTxt);

 
  /**
   * <P/>
   * Removes a specified line from the message text.
   * <br/> Note: This routine has a very limited scope and is under
   * active development.
   * </P>
   *
   * @param origin The object originating this request
   * @param lineNum The positional location for the line to be deleted
   */
  public void removeLine(TextManagerListener origin, int lineNum);

  /**
   * <P/>
   * Replaces a specified line within the message text.
   * <br/> Note: This routine has a very limited scope and is under
   * active development.
   * </P>
   *
   * @param origin The object originating this request
   * @param lineNum The positional location for the line to be replaced
   * @param charBuf The new content of the modified line
   */
  public void replaceLine(TextManagerListener origin, int lineNum, String charBuf);

  /**
   * <P/>
   * Unlocks a specified line within the message text.
   * <br/> Note: This routine has a very limited scope and is under
   * active development. It releases whatever line is currently
   * locked.
   * </P>
   *
   * @param origin The object originating this request
   */
  public void unlockLine(TextManagerListener origin, int lineNum);


  /**
   * Sets the listener for this object. Unlike integrating the
   * TextManagerDef interface into a Swing [i.e. WeblogicUI.beans]
   * interface, this object has a single listener.
   *
   * @param origin The object to be added as a listener for text
   *               change events
   * @returns the object as it was searched out in the ancestor
   *          chain
   * @see #removeTextManagerListener
   */
  public TextManagerListener setTextManagerListener (TextManagerListener origin);

  /**
   * Called to take a listener out of the list of listeners. This object
   * only maintains a single listener for all fire events.  [i.e 
   * WeblogicUI.beans]
   *
   * @param origin The listener to be removed.
   * @return The listener removed from the list
   */
    public TextManagerListener removeTextManagerListener (TextManagerListener origin);
}
