package weblogic.ui.impl;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.StringTokenizer;
import java.util.Vector;

import weblogic.ui.def.TextManagerDef;
import weblogic.ui.def.TextManagerListener;

/**
 * Keeps a text as one Vector element per line, each a String or, once handed out by lockLine, a
 * StringBuffer. A parallel int array caches each line's length, and _max_n_chars holds the widest
 * line seen. Every change notifies the attached listeners except the one passed as the cause.
 */
public class TextManager implements TextManagerDef {

    /**
     * Starting capacity of both the line vector and the length array; the length array doubles
     * when it fills.
     */
    private final static int DefaultVectorSize = 1024;

    public TextManager (){
        super();
        initializeTextVector();
    }
    
    private File _lastFileRead = null;
    private File _lastFileAppended = null;
    private Vector _rawText;
    /**
     * _textLength[i] is the cached length of line i; _szTextLength is the array's capacity, not
     * the line count.
     */
    private int [] _textLength;
    private int _szTextLength;
    private int _max_n_chars;

    /**
     * Listeners told of changes; the same listener may appear more than once.
     */
    private Vector _managedTexts = new Vector();


    /**
     * Constructs a text manager object and attaches a listener object to the
     * text manager.
     * @param  listener the object that needs to be linked to the text manager.
     */
    public TextManager( TextManagerListener listener){
        this();
	_managedTexts.addElement( listener );
    }

    
    /**
     * Explicitly called to initialize or reset the internal vector
     * as this instance of text manager/reader gets initialized once but is used
     * multiple times, by different TextHolder instances.  This method clears
     * all elements within the vector and re-initializes the other internal
     * members.
     */
    private void initializeTextVector(){
        // Also clears both last-file fields, so a set operation forgets earlier file history.
        _max_n_chars = 0;
        _rawText = new Vector(DefaultVectorSize);
        _szTextLength = DefaultVectorSize;
        _textLength = new int[_szTextLength];
        _lastFileRead = null;
        _lastFileAppended = null;
    }


    /**
     * inserts a mark in the elements corresponding to the lines of text in the
     * internal vector.
     * @param  index  the index in the vector at which this mark would be
     *                inserted.
     * @param  length  the length of the internal element.
     */
    private void insertTextLength( int index, int length ){
        int i;
        // Callers insert into _rawText first, so rows already counts the new line.
        int rows = this.getRows();
        
        // Growth copies the entries before index unchanged and shifts the rest up by one in the
        // same pass, leaving slot index free.
        if( rows >= _szTextLength ){
           int newsize = _szTextLength * 2;
           int [] tmp_tl = new int[ newsize ];

           for( i = 0; i < index; i++)
             tmp_tl[i] = _textLength[i];

           for( i = rows; --i >= index; )
	     tmp_tl[i+1] = _textLength[i];

           _textLength = null;
	   _textLength = tmp_tl;
	   _szTextLength = newsize;
        }
        else {
	    // The shift runs from the top down so no entry is overwritten before it is copied.
	    // Example: index 2 with rows 5 moves entries 2..4 to 3..5, then slot 2 takes the new
	    // length.
	    for( i = rows; --i >= index; )
	      _textLength[i+1] = _textLength[i];
        }

        _textLength[index] = length;
    }


    /**
     * This method associates the length of the row/line to the index
     * (line number) pass as the first parameter
     * @param  index  the line number/index within the vector
     * @param  length the length of the line/row corresponding to the index.
     */
    private void saveTextLength( int index, int length ){

	// Grows by a single doubling, so index must stay below twice the capacity. Example: capacity
	// 1024 and index 1024 gives a 2048 array with the first 1024 entries copied.
	if( index >= _szTextLength ){
	   int newsize = _szTextLength * 2;
	   int [] tmp_tl = new int[ newsize ];

	   for( int i = 0; i < _szTextLength; i++ )
	     tmp_tl[i] = _textLength[i];

	   _textLength = null;
	   _textLength = tmp_tl;
	   _szTextLength = newsize;
	}

        _textLength[index] = length;
    }


    /**
     * This method returns the file which has previously been used to set the
     * text
     * @return <code>File</code> the file that was used to set the text.
     *         otherwise returns null.
     *
     * @see #lastFileAppended
     */
    public File lastFileRead(){
        return _lastFileRead;
    }


    /**
     * This method returns the file which has previously been used to append the
     * text to existing one.
     * @return <code>File</code> the file that was used to append the text.
     *         otherwise returns null.
     *
     * @see #lastFileRead
     */
    public File lastFileAppended(){
        return _lastFileAppended;
    }    
    

    /**
     * This method appends text into the internal vector using stream 
     * passed into this method.
     * @param  stream <code>DataInputStream</code> the stream from which text
     *                has to be set.
     * @see weblogic#ui#impl#TextManager#setTextToStream
     */
    private void readStream( DataInputStream stream, int max_n_chars ){
                                 // if appending, pass _max_n_chars
        String line;
        // The reader decodes with the platform default charset; readLine strips line terminators,
        // so stored lengths exclude them.
        BufferedReader in = new BufferedReader( new InputStreamReader(stream) );
        // Starting from the caller's maximum lets an append keep the widest earlier line as the
        // column count.
        int length, max = max_n_chars;

        try {
            while( (line = in.readLine()) != null ){
                length = line.length();
                _rawText.addElement( line );
                saveTextLength( _rawText.size() - 1, length );

                if( length > max ) max = length;
            }
	} catch( IOException e ){
	    e.printStackTrace();
	}

        _max_n_chars = max;
    }


    /**
     * This method appends/copies text into internal vector using the file passed
     * into this method.
     * @param  file <code>File</code> the file to be used to append text.
     * @see weblogic#ui#impl#TextManager#appendFile
     * @see weblogic#ui#impl#TextManager#setTextToFile
     */
    private void readFile( File file, int max_n_chars ) 
      throws FileNotFoundException {
          
	// A missing file throws here before anything is read. The set path has already cleared the
	// text by then, and no listener is notified.
	DataInputStream stream = 
          new DataInputStream( new FileInputStream( file ) );

	readStream( stream, max_n_chars );
	// Close failures are only printed; the text already read is kept.
	try{
	    stream.close();
	} catch ( IOException e ){
	    e.printStackTrace();
	}

    }


    /**
     * This method creates a new vector and copies text into it using the file
     * passed into this method.  It then assigns this vector to its (instance)
     * internal vector.
     * @param  listener   the listener object to be notified.
     * @param  file <code>File</code> the file to be read.
     * @see weblogic#ui#impl#TextManager#appendFile
     * @see weblogic#ui#impl#TextManager#readFile
     */
    public void setTextToFile( TextManagerListener listener, File file )
      throws FileNotFoundException {

        // The reset comes first so the widest-line count starts at 0; _lastFileRead is recorded
        // only after the read returns.
        initializeTextVector();
	readFile( file, 0 );
	notifyManagedTexts( listener );
        _lastFileRead = file;
    }


    /**
     * This method appends text into the internal vector using the file passed
     * into this method.
     * @param  listener   the listener object to be notified.
     * @param  file <code>File</code> the file to be used for
     *              append operation.
     * @see weblogic#ui#impl#TextManager#setTextToFile
     * @see weblogic#ui#impl#TextManager#readFile
     */
    public void appendFile( TextManagerListener listener, File file )
      throws FileNotFoundException {

	// Passing the current maximum keeps the column count valid across appended content.
	readFile( file, _max_n_chars );
	notifyManagedTexts( listener );
        _lastFileAppended = file;
    }


    /**
     * This method creates a new vector and copies text into it using stream
     * passed into this method.  It then assigns this vector to its (instance)
     * internal vector.
     * <p>
     * Note: that even though the input stream is of class <code>InputStream</code>, an
     * instance of <code>DataInputStream</code> will be created internally and used for
     * this operation.
     * </p>
     * @param  listener   the listener object to be notified.     
     * @param  stream <code>InputStream</code> the stream to be read 
     *                from this object.
     * @see weblogic#ui#impl#TextManager#setTextToStream
     */
    public void setTextToStream( TextManagerListener listener, InputStream stream ){
	DataInputStream keyStream;
  	// Wraps only when needed. The stream is never closed here, so the caller keeps ownership of
  	// it.
  	if(stream instanceof DataInputStream) {
	  keyStream = (DataInputStream) stream;
  	} else {
	  keyStream = new DataInputStream(stream);
  	}
        
	initializeTextVector();
	// After the reset _max_n_chars is 0, so the count starts fresh.
	readStream( keyStream, _max_n_chars );
	notifyManagedTexts( listener );
    }


    /**
     * This method adds or copies text into the internal vector using stream
     * passed into this method.
     * <p>
     * Note: that even though the input stream is of class <code>InputStream</code>, an
     * instance of <code>DataInputStream</code> will be created internally and used for
     * this operation.
     * </p>
     * @param  listener   the listener object to be notified.     
     * @param  stream <code>InputStream</code> the stream to be read 
     *                fron this object.
     * @see weblogic#ui#impl#TextManager#setTextToStream
     */
    public void appendStream( TextManagerListener listener, InputStream stream ){
	DataInputStream keyStream;
  	if(stream instanceof DataInputStream) {
	  keyStream = (DataInputStream) stream;
  	} else {
	  keyStream = new DataInputStream(stream);
  	}
	readStream( keyStream, _max_n_chars );
	notifyManagedTexts( listener );
    }


    /**
     * This method appends the string passed into this method into the internal
     * vector, one element per newline-separated line.  Maximum number of
     * characters in a line is also computed.
     * @param  text        the text string to be added to this object.
     * @param  append_mode when false, the first line is joined to the last
     *                     existing line and a trailing newline adds an empty line.
     * @see weblogic#ui#impl#TextManager#appendText
     */
    private void readString( String text, int max_n_chars, boolean append_mode  ){

        // StringTokenizer skips empty tokens, so runs of newlines collapse: "a\n\nb" gives two
        // lines, not three. A null text changes nothing and leaves the maximum as it was.
        boolean first = false;
        if( text != null ){

            StringTokenizer tokenizer = new StringTokenizer( text, "\n" );
            // In join mode the first token is appended to the current last line unless the text
            // starts with a newline. Example: last line "ab" plus "cd\nef" gives "abcd" and a new
            // line "ef".
            if( !append_mode && text.indexOf("\n") != 0 )
                first = true;

            int max = max_n_chars;

	    if( tokenizer.hasMoreTokens() ){
	        String line;
		int length;
		
		while( tokenizer.hasMoreTokens() ){
		    line = tokenizer.nextToken();
                    
                    if( first ){
                        int lineno = getRows() - 1;
                        
                        // With no lines yet, lockLine at 0 creates the first line to join onto.
                        if( lineno < 0 ) 
                        lineno = 0;
                   
                        // lockLine stores the line as a StringBuffer, so appending edits the
                        // stored line in place.
                        StringBuffer buffer = lockLine( lineno );
                        buffer.append( line );
                        
                        length = buffer.length();

                        // Now update this Element or add new one as necessary.
                        unlockLine( null, lineno );

                        first = false;
                    } else{
                        length = line.length();
                        _rawText.addElement( line );
                    }

                    // In the join case this slot is the joined last line, and this rewrites the
                    // length unlockLine just cached.
                    saveTextLength( _rawText.size() - 1, length );

		    if( length > max ) max = length;
		}
		
		// A trailing newline in join mode adds an empty last line so the next join starts a fresh
		// line. Example: "ab\n" gives "ab" and "".
		if( !append_mode && text.lastIndexOf("\n") == text.length()-1 ){
		    _rawText.addElement( "" );
		    saveTextLength( _rawText.size() - 1, 0 );
		}
	    }
	    else{
                // No tokens means the text is empty or only newlines. Example: "\n\n" in join mode
                // adds two empty lines; in append mode nothing is added.
                if( text.length() > 0 && !append_mode ){
		    int count = text.length();
		    // text holds only newlines: one empty line per character
		    for( int i = 0; i < count; i++ ){
                        _rawText.addElement( "" );    // add Empty 
                        saveTextLength( _rawText.size() - 1, 0 );
                    }
                }
	    }

	    _max_n_chars = max;
	}
    }


    /**
     * This method creates a new vector and copies text into it using the string
     * passed into this method.  It then assigns this vector to its (instance)
     * internal vector.
     * @param  listener    the listener object to be notified.
     * @param  text <code>String</code> text string to be set to this object.
     * @see weblogic#ui#impl#TextManager#readString
     * @see weblogic#ui#impl#TextManager#appendText
     */
    public void setText( TextManagerListener listener, String text ){
	initializeTextVector();
	// Passes append mode true: no joining, and a trailing newline adds no empty line.
	readString( text, 0, true);
	notifyManagedTexts( listener );
    }


    /**
     * This method appends/copies text into the internal vector using the string
     * passed into this method.
     * @param  listener    the listener object to be notified.
     * @param  text <code>String</code> text string to be set to this object.
     * @see weblogic#ui#impl#TextManager#readString
     * @see weblogic#ui#impl#TextManager#setText
     */
    public void appendText( TextManagerListener listener, String text, boolean append_mode ){
	// append_mode false joins onto the last line; true adds every token as a new line.
	readString( text, _max_n_chars, append_mode );
	notifyManagedTexts( listener );
    }

    

    /**
     * This method returns the maximum length of the line computed so far.
     * @return int maximum line length computed 
     * @see weblogic#ui#impl#TextManager#getRows 
     */   
    public int getColumns(){ 
        return _max_n_chars; 
    }


    /**
     * This method returns the length of a line within the element (vector),
     * given the line number in the vector.
     * @param  line int the line number withhin the vector.
     * @return int length of the line pointed to by the count passed into the
     *             method.
     */
    public int getLength( int line ){ 
        // Returns the cached length; edits made through a buffer from lockLine show only after
        // unlockLine.
        return _textLength[line]; 
    }


    /**
     * This method returns the number of rows in the internal vector containing
     * the text.
     * @return int number of text rows counted.
     * @see weblogic#ui#impl#TextManager#getColumns
     */
    public int getRows(){ 
        return _rawText.size(); 
    }   


    /**
     * This method return a StringBuffer corresponding to the line number passed
     * into it.
     * @param  line_number <code>int</code> the line number that identifies the
     *                     <code>StringBuffer</code> of interest within the
     *                     vector.
     * @return StringBuffer representing the line number given by line_number.
     * @see weblogic#ui#impl#TextManager#unlockLine
     */
    public StringBuffer lockLine( int line_number ){
    
        // Any index at or past the end appends exactly one empty line and returns that. Example:
        // with 3 lines, lockLine(10) creates and returns line 3. The length array is not touched
        // until unlockLine.
        if( line_number >= this.getRows() ){
           StringBuffer strbuf = new StringBuffer( "" );
           _rawText.addElement( strbuf );
           line_number = this.getRows() - 1;  // new line number now
        }
        
        Object line = _rawText.elementAt( line_number );

        // A null element is replaced by an empty buffer and reported on standard error.
        if( line == null ){
        
            System.err.println(
                "Error: TextManager.lockLine( line " + line_number + " ) == NULL  ---> autopatch " );
            line = new StringBuffer("");     
            _rawText.setElementAt (line, line_number );
        }

        // A String line is replaced by an equal StringBuffer so the caller's edits land in the
        // vector; getText reads either type.
        if( !(line instanceof StringBuffer) ){
            line = new StringBuffer( (String)line );
            _rawText.setElementAt (line, line_number );
        }
        
        return (StringBuffer)line;
    }


    /**
     * This method updates the stored length of the line given by line_number
     * after its <code>StringBuffer</code> has been edited.
     * @param  listener    the listener object to be notified.     
     * @param  line_number <code>int</code> the line number that identifies the
     *                     <code>StringBuffer</code> of interest within the
     *                     vector.
     * @see weblogic#ui#impl#TextManager#lockLine
     */
    public void unlockLine( TextManagerListener listener, int line_number ){

        // As in lockLine, an index at or past the end first appends one empty line.
        if( line_number >= this.getRows() ){
           StringBuffer strbuf = new StringBuffer( "" );
           _rawText.addElement( strbuf );
           line_number = this.getRows() - 1;  // new line number now
        }


        Object e = _rawText.elementAt( line_number );
        
	// Only buffer lines refresh the cached length; a String line keeps the one already saved.
	if( e instanceof StringBuffer ){
	  saveTextLength( line_number, ((StringBuffer)e).length() );
	  if( ((StringBuffer)e).length() > _max_n_chars ) _max_n_chars = ((StringBuffer)e).length();
	}

	// A null listener skips notification; readString relies on this to notify once at the end.
	if( listener != null )
	  notifyManagedTexts( listener );
    }


    /**
     * This method gets the text at a given line/row number in the internal
     * vector.
     * @param line_number <code>int</code> the element number of the vector
     *                    corresponding to the text we want.
     * @return String    the text of that line.
     * @exception IndexOutOfBoundsException if line_number exceeds the vector's
     *                                      current size (i.e. the maximum no.
     *                                      of rows).
     */
    public String getText( int line_number ) throws IndexOutOfBoundsException {

        // Negative indexes are left to Vector.elementAt, which throws
        // ArrayIndexOutOfBoundsException, a subclass of the declared exception.
        if( line_number >= this.getRows() )
           throw new IndexOutOfBoundsException();
	
	String text;
	Object line = _rawText.elementAt( line_number );

	if( line instanceof StringBuffer ){
	    text = ((StringBuffer)line).toString();
        }
	else{
	    text = (String)line;
       }
	
	return text;
    }


    /**
     * This method returns the entire text in the internal vector as one
     * concatenated String.  Each line in the concatenated string is separated
     * (delimited) by a newline character.
     * @return <code>String</code> the one concatenated string of text.
     * @see weblogic#ui#impl#TextManager#getText(int line_no)
     */
    public String getText(){

        // Lines are joined with "\n" and no trailing newline; no lines gives "". Because
        // readString drops empty tokens, passing this result to setText loses blank lines.
        String txt = "";
        int count = _rawText.size();

        if( count > 0 ){
            StringBuffer strbuf = new StringBuffer();

            for( int i = 0; i < count; i++ ){
                if( i > 0 ) strbuf.append("\n");
                strbuf.append( this.getText( i ) );
	    }

	    txt = strbuf.toString();
	}
	
	return txt;
    }


    /**
     * This method removes the element (row) of the internal vector corresponding
     * to line_number.
     * @param  listener    the listener object to be notified.     
     * @param int line_number the element number within the vector (row position)
     *                        to be removed.
     * @see weblogic#ui#impl#TextManager#insertLine
     */
    public void removeLine( TextManagerListener listener, int line_number ){

	// An index past the end is ignored without notifying anyone. The length shift below covers the
	// whole array capacity, not only the live lines.
	if( line_number < _rawText.size() ){
	    _rawText.removeElementAt( line_number );

	    // Shift remainder of elements
	    for( int i = line_number; i < _szTextLength - 1; i++ )
	      _textLength[i] = _textLength[i+1];

 	    notifyManagedTexts( listener );
	}
    }


    /**
     * This method inserts a line (string) within the internal vector of strings.
     *
     * @param  listener   the listener object to be notified.
     * @param line_number <code>int</code> the index of insertion.
     * @param content <code>String</code> the String to be inserted within the
     *                vector.
     * @see weblogic#ui#impl#TextManager#removeLine
     */
    public void insertLine( TextManagerListener listener, int line_number, String content ){
	String str = content;

        // The line goes into the vector before insertTextLength, which reads a row count that
        // includes it.
        _rawText.insertElementAt( str, line_number );
        insertTextLength( line_number, str.length() );
        if( str.length() > _max_n_chars ) _max_n_chars = str.length();
	notifyManagedTexts( listener );
    }


    /**
     * This method replaces/overwrite the String in the vector corresponding to
     * line_number with the String passed into this
     * method.  This method also notifies listeners of the change in content.
     * @param  listener   the listener object to be notified.     
     * @param  line_number <code>int</code> the line to be replaced.
     * @param  content <code>String</code> the String that will take the place of the
     *                 element in line_number.
     */
    public void replaceLine( TextManagerListener listener, int line_number, String content ){
	String str = content;

        // The stored element becomes a String, so a buffer earlier returned by lockLine for this
        // line is no longer part of the text.
        _rawText.setElementAt( str, line_number );
	_textLength[line_number] = str.length();
	if( str.length() > _max_n_chars ) _max_n_chars = str.length();
	notifyManagedTexts( listener );
    }


    /**
     * This method attaches a new listener object to this text manager and
     * tells it that the text has changed.
     * @param  listener <code>TextManagerListener</code> the listener object to be added.
     * @see weblogic#ui#impl#TextManager#removeTextManagerListener
     */
    public TextManagerListener setTextManagerListener( TextManagerListener listener ){
	// Duplicates are not checked. The new listener is told of a change at once, and the same
	// object is returned.
	_managedTexts.addElement( listener );
	listener.textChanged();
	return listener;
    }


    /**
     * This method is the manager responsible for removing a listener object from
     * this text manager.
     * @param  listener <code>TextManagerListener</code> the listener object to be removed.
     * @see weblogic#ui#impl#TextManager#setTextManagerListener
     */
    public TextManagerListener removeTextManagerListener( TextManagerListener listener ){
	// Removes only the first occurrence of a listener added more than once.
	_managedTexts.removeElement( listener );
	return listener;
    }


    /**
     * This method notifies every attached listener, except the one passed in,
     * that the text has changed.
     * @param  listener    the listener object that is not notified.     
     * @see weblogic#ui#impl#TextManager#removeTextManagerListener
     * @see weblogic#ui#impl#TextManager#setTextManagerListener
     */
    private void notifyManagedTexts( TextManagerListener listener ){
	int n = _managedTexts.size();
	TextManagerListener tml;

	for( int i = 0; i < n; i++ ){
	    tml = (TextManagerListener) _managedTexts.elementAt( i );
	    // Compared by identity: passing null notifies every listener, and a listener added twice
	    // is called twice.
	    if( tml != listener )
	      tml.textChanged();
	}
    }

}
