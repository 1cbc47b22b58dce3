/*
 * Turns bytes from an input stream into chars, one byte per char, and folds backslash-u escapes
 * into a single char. Every char read is kept in a circular buffer, and its line, column and byte
 * offset are stored at the same index in parallel arrays. A token scanner calls BeginToken to mark
 * a token start, reads on with readChar, rewinds with backup, and then takes the text or positions
 * from tokenBegin through bufpos. Raw bytes arrive in 4096-byte chunks through fillBuff and
 * readByte, and ReInit resets every position so one instance can serve many inputs.
 */
package COM.dradevo._52;

import java.io.IOException;
import java.io.InputStream;

/**
 * Character stream over a byte input stream, with processing of
 * unicode escape sequences.
 */
public final class CharStream
{
  public static final boolean staticFlag = false;
  /**
   * Count of raw input bytes consumed so far; each char's byteOffset entry takes the value this
   * has when that char is read.
   */
  int byteCnt;
  int[] byteOffset;
  private int[] bufLine;
  private int[] bufColumn;
  
  private boolean prevCR = false;
  private boolean prevLF = false;

  private char[] buffer;
  /**
   * Index of the last char returned, or -1 before any read; it wraps from bufsize - 1 to 0.
   */
  public int bufpos = -1;
  int bufsize;
  /**
   * Limit that bufpos may reach before adjustBuffSize must make room, so that the chars of the
   * current token are not overwritten.
   */
  int available;
  int tokenBegin;
  /**
   * Number of backed-up chars still waiting in buffer; these are returned again before any new
   * byte is read.
   */
  private int inBuf = 0;
  
  private int column;
  private int line = 1;

  private InputStream inputStream;
  private byte[] nextCharBuf;
  /** this is the number of bytes in the next Char buffer */       
  private int maxNextCharInd;
  /** this is the pointer to the next byte in the next Char buffer */
  private int nextCharInd = -1; 
    
  /** Returns hex value of char c */
  static final int hexValue(char c) throws IOException {
    // Accepts one hex digit in either case; any other char throws IOException, which readChar
    // turns into an Error.
    switch (c) {
    case '0':
      return 0;
    case 'a':
    case 'A':
      return 10;
    case 'b':
    case 'B':
      return 11;
    case 'c':
    case 'C':
      return 12;
    case 'd':
    case 'D':
      return 13;
    case 'e':
    case 'E':
      return 14;
    case 'f':
    case 'F':
      return 15;
    case '1':
      return 1;
    case '2':
      return 2;
    case '3':
      return 3;
    case '4':
      return 4;
    case '5':
      return 5;
    case '6':
      return 6;
    case '7':
      return 7;
    case '8':
      return 8;
    case '9':
      return 9;
    }

    throw new IOException();
  }

  /**
   * Grows all four parallel arrays by 2048 and moves the current token to index 0. With wrapAround
   * the token runs from tokenBegin to the end of the array and then from 0, so both pieces are
   * copied in order. Example: bufsize 128, tokenBegin 100, bufpos 10 copies 28 chars and then 10,
   * and bufpos becomes 38.
   */
  private final void expandBuff(boolean wrapAround) {
    char[] newbuffer = new char[bufsize + 2048];
    int[] newbufLine = new int[bufsize + 2048];
    int[] newbufColumn = new int[bufsize + 2048];
    int[] newByteOffset = new int[bufsize + 2048];

    try {
      if (wrapAround) {
        System.arraycopy(buffer, tokenBegin, newbuffer, 0, bufsize - tokenBegin);
        System.arraycopy(buffer, 0, newbuffer, bufsize - tokenBegin, bufpos);
        buffer = newbuffer;

        System.arraycopy(bufLine, tokenBegin, newbufLine, 0, bufsize - tokenBegin);
        System.arraycopy(bufLine, 0, newbufLine, bufsize - tokenBegin, bufpos);
        bufLine = newbufLine;

        System.arraycopy(bufColumn, tokenBegin, newbufColumn, 0, bufsize - tokenBegin);
        System.arraycopy(bufColumn, 0, newbufColumn, bufsize - tokenBegin, bufpos);
        bufColumn = newbufColumn;

        System.arraycopy(byteOffset, tokenBegin, newByteOffset, 0, bufsize - tokenBegin);
        System.arraycopy(byteOffset, 0, newByteOffset, bufsize - tokenBegin, bufpos);
        byteOffset = newByteOffset;

        bufpos += (bufsize - tokenBegin);
      } else {
        System.arraycopy(buffer, tokenBegin, newbuffer, 0, bufsize - tokenBegin);
        buffer = newbuffer;

        System.arraycopy(bufLine, tokenBegin, newbufLine, 0, bufsize - tokenBegin);
        bufLine = newbufLine;

        System.arraycopy(bufColumn, tokenBegin, newbufColumn, 0, bufsize - tokenBegin);
        bufColumn = newbufColumn;

        System.arraycopy(byteOffset, tokenBegin, newByteOffset, 0, bufsize - tokenBegin);
        byteOffset = newByteOffset;

        bufpos -= tokenBegin;
      }
    } catch (Throwable t) {
      throw new Error(t.getMessage());
    } 
    // After growing, the whole new array may be written and the token starts at 0.
    available = (bufsize += 2048);
    tokenBegin = 0;
  }

  private final void fillBuff() throws IOException {
    int i;
    // Once the byte buffer is full to its end, reading starts again at index 0; otherwise new
    // bytes are appended after those already held.
    if (maxNextCharInd == 4096) {
      nextCharInd = maxNextCharInd = 0;
    }

    try {
      // At end of input the stream is closed and the end is reported as an IOException.
      if ((i = inputStream.read(nextCharBuf, maxNextCharInd,
                                         4096 - maxNextCharInd)) == -1) {
        inputStream.close();
        throw new IOException();
      }
      else {
          maxNextCharInd += i;
      }
      return; 
    } catch(IOException e) { 
      // The slot taken for the char that could not be read is given back by stepping bufpos back
      // one, wrapping if needed, while backup(0) queues nothing for replay. At index 0 the current
      // line and column are recorded instead.
      if (bufpos != 0)  
        { --bufpos; backup(0); }
      else  
      {
        bufLine[bufpos] = line; 
	bufColumn[bufpos] = column; 
      }
      
      throw e;
    }
  }

  /**
   * When nextCharInd reaches the number of bytes held, a refill puts new bytes at that same index,
   * or at 0 after a wrap, so the index points at the next new byte.
   */
  private final byte readByte() throws IOException {
    if (++nextCharInd >= maxNextCharInd) {
      fillBuff();
    }    
    return nextCharBuf[nextCharInd];
  }

  /**
   * If backed-up chars are waiting, the next one starts the token in place. Otherwise the buffer
   * restarts at 0, because nothing older needs to be kept.
   */
  public final char BeginToken() throws IOException {
    if (inBuf > 0)
    {
      --inBuf;
      return buffer[(tokenBegin = (bufpos == bufsize - 1 ? bufpos = 0 : ++bufpos))];
    }
    tokenBegin = 0;
    bufpos = -1;
    return readChar();
  }
    
  /**
   * Runs when bufpos reaches available. When the whole array is in use, writing wraps to 0 up to
   * tokenBegin if the token starts past 2048; otherwise the array grows. A limit that lies after
   * tokenBegin is raised to bufsize. If it lies before tokenBegin and less than 2048 slots are
   * free there, the array grows with the wrapped token; otherwise writing may go up to tokenBegin.
   */
  private final void adjustBuffSize() 
  { 
    if (available == bufsize) 
    { 
      if (tokenBegin > 2048) 
        { bufpos = 0; available = tokenBegin; } 
      else
        {expandBuff(false); } 
    } 
    else if (available > tokenBegin) 
      {available = bufsize; } 
    else if ((tokenBegin - available) < 2048) 
      { expandBuff(true); } 
    else 
      {available = tokenBegin; } 
  }

  /**
   * A line break is counted on the char after it, so CR followed by LF advances the line only
   * once.
   */
  private final void updateLineColumn(char c) {
    column++;
 
    if (prevLF) 
    { 
      prevLF = false; 
      line += (column = 1); 
    } 
    else if (prevCR) 
    { 
      prevCR = false; 
      if (c == '\n') 
      { 
        prevLF = true; 
      } 
      else 
        line += (column = 1); 
    } 

    switch (c) 
    { 
      case '\r' : 
           prevCR = true; break; 
      case '\n' : 
           prevLF = true; break; 
      case '\t' : 
           // Moves the column to the next tab stop: column 3 becomes 3 + (8 - 2) = 9, giving stops
           // 1, 9, 17 and so on.
           column += (8 - ((column - 1) & 07)); 
           break; 
    }

    bufLine[bufpos] = line; 
    bufColumn[bufpos] = column; 
    
  }

  public final char readChar() throws IOException {
    char c;

    if (inBuf > 0) {
        --inBuf; 
	return (buffer[(bufpos == bufsize - 1 ? bufpos = 0 : ++bufpos)]);
    }
    
    if (++bufpos == available) {
        adjustBuffSize(); 
    }
    
    // The byte is masked to 0-255 and widened, so no charset decoding takes place.
    if ((buffer[bufpos] = c = (char)(0xff & readByte())) != '\\') {
        // not an unicode escape sequence
        byteOffset[bufpos] = byteCnt++;
	updateLineColumn(c);
        return c;
    } 
    
    byteOffset[bufpos] = byteCnt++;
    updateLineColumn(c);

      int backSlashCnt = 1;
      for(;;) {
	// Read all the \'s; an odd number of them followed by a 'u'
	// starts an escape, otherwise backup and return \
	++bufpos;
        if (bufpos == available) { 
	  adjustBuffSize(); 
	} 
	try {
	  if ((buffer[bufpos] = c = (char)(0xff & readByte())) != '\\') {
	    byteOffset[bufpos] = byteCnt++;
	    updateLineColumn(c);
	    // An even run, or one not followed by 'u', is no escape. The first backslash is returned,
	    // and the remaining backslashes plus the char just read are replayed.
	    if (c != 'u' || (backSlashCnt & 1) != 1) {
	      backup(backSlashCnt);
	      return '\\';
	    }
	    // The 'u' is not kept; bufpos steps back to the last backslash, whose slot the decoded
	    // char overwrites.
	    if (--bufpos < 0) {
	      bufpos = bufsize - 1; 
	    }
            break;
	  } 
	} catch(IOException e) {
	  if (backSlashCnt > 1)
	  {
  	    backup(backSlashCnt);
	  }
	  return '\\';
	}
	byteOffset[bufpos] = byteCnt++;
        updateLineColumn(c);
        backSlashCnt++;
      }

      // The 'u' bypassed updateLineColumn, so its column is counted here.
      column++; //deal with the 'u' read.

      try { 
	// skip any further u's following the first one
	while ((c = (char)(0xff & readByte())) == 'u') {
	  column++;
	  byteCnt++;
	}
	// The four hex digits are combined highest first, so the digits 0, 0, 4, 1 give (4 << 4) | 1 =
	// 65.
	buffer[bufpos] = c = ((char)(((hexValue(c) << 12) |
		      (hexValue((char)(0xff & readByte())) << 8) |
		      (hexValue( (char)(0xff & readByte())) << 4) |
		      (hexValue((char)(0xff & readByte())))))); 
        byteCnt+=4;
        bufLine[bufpos] = line; 
	bufColumn[bufpos] = (column += 4); 
      } catch(IOException e) {
	throw new Error("Invalid escape character at line " + line + 
					" column " + column + ".");
      } 

      // With one backslash the decoded char is returned. With a longer odd run, such as three
      // backslashes, a backslash is returned now, and the second backslash and then the decoded
      // char are replayed.
      if (backSlashCnt == 1)
	return c;
      else
      {
	backup(backSlashCnt - 1);
        return '\\';
      }
  }
  
  public final int getColumn() { 
    return bufColumn[bufpos]; 
  } 
  public final int getLine() { 
    return bufLine[bufpos]; 
  } 
  public final int getEndColumn() { 
    return bufColumn[bufpos]; 
  } 
  public final int getEndLine() { 
    return bufLine[bufpos]; 
  } 
  public final int getBeginColumn() { 
    return bufColumn[tokenBegin]; 
  } 
  public final int getBeginLine() { 
    return bufLine[tokenBegin]; 
  } 
  /**
   * Offsets count raw input bytes, so a decoded escape spans more offsets than its one char.
   */
  public final int getBeginOffset() { 
    return byteOffset[tokenBegin]; 
  } 

  public final int getEndOffset() { 
    return byteOffset[bufpos]; 
  } 

  /**
   * Example: bufsize 128, bufpos 2 and amount 5 give bufpos 125 and five chars to replay.
   */
  public final void backup(int amount) {
    inBuf+=amount;
    if ((bufpos -= amount) < 0)
      bufpos += bufsize;
  }

  /**
   * Column starts one lower because updateLineColumn increments it before recording, so the first
   * char gets startcolumn.
   */
  public CharStream(InputStream dstream, int startline,
 int startcolumn, int buffersize) {
    if (inputStream != null)
      throw new Error("ERROR: Second call to constructor of ASCII_CharStream. Use ReInit() to reinitialize the variables.");

   inputStream = dstream;
   line = startline;
   column = startcolumn - 1;

   bufsize = buffersize;
   available = bufsize;
   buffer = new char[bufsize];
   bufLine = new int[bufsize];
   bufColumn = new int[bufsize];
   byteOffset = new int[bufsize];
   nextCharBuf = new byte[4096];
  }

  public CharStream(InputStream dstream, 
    int startline,  int startcolumn) {
    if (inputStream != null)
      throw new Error("ERROR: Second call to constructor of ASCII_CharStream. " + 
	"Use ReInit() to reinitialize the variables.");

    inputStream = dstream;
    line = startline;
    column = startcolumn - 1;

    bufsize = 4096;
    available = bufsize;
    buffer = new char[4096];
    nextCharBuf = new byte[4096];
    bufLine = new int[4096];
    bufColumn = new int[4096];
    byteOffset = new int[4096];
  }

  /**
   * The arrays are reallocated only when the requested size differs; positions, byte count and
   * CR/LF flags are always reset.
   */
  public void ReInit(InputStream dstream, int startline,
 int startcolumn, int buffersize) {
    inputStream = dstream;
    line = startline;
    column = startcolumn - 1;

    if (buffer == null || buffersize != buffer.length)
    {
      bufsize = buffersize;
      available = bufsize;
      buffer = new char[bufsize];
      bufLine = new int[bufsize];
      bufColumn = new int[bufsize];
      byteOffset = new int[bufsize];
      nextCharBuf = new byte[4096];
    }
    prevCR = prevLF = false;
    maxNextCharInd = inBuf = tokenBegin = byteCnt = 0;
    bufpos = -1;
    nextCharInd = -1;
  }

  public void ReInit(InputStream dstream,  int startline,
 int startcolumn) {
    inputStream = dstream;
    line = startline;
    column = startcolumn - 1;

    if (buffer == null || buffer.length != 4096)
    {
      bufsize = 4096;
      available = 4096;
      buffer = new char[4096];
      nextCharBuf = new byte[4096];
      bufLine = new int[4096];
      bufColumn = new int[4096];
      byteOffset = new int[4096];
    }
    prevCR = prevLF = false;
    maxNextCharInd = inBuf = tokenBegin = byteCnt = 0;
    bufpos = -1;
    nextCharInd = -1;
  }

  /**
   * When the token wraps, the tail of the array is joined to its head: tokenBegin 126, bufpos 1
   * and bufsize 128 give 2 + 2 chars.
   */
  public final String GetImage() {
    if (bufpos >= tokenBegin)
      return new String(buffer, tokenBegin, bufpos - tokenBegin + 1);
    else
      return new String(buffer, tokenBegin, bufsize - tokenBegin) +
                            new String(buffer, 0, bufpos + 1);
  }

  /**
   * Returns the last len chars ending at bufpos: bufpos 1, len 5 and bufsize 128 copy 3 chars from
   * 125 and then 2 from 0.
   */
  public final char[] GetSuffix(int len) {
    char[] ret = new char[len];

    if ((bufpos + 1) >= len)
      System.arraycopy(buffer, bufpos - len + 1, ret, 0, len);
    else
    {
      System.arraycopy(buffer, bufsize - (len - bufpos - 1), ret, 0,
                                                        len - bufpos - 1);
      System.arraycopy(buffer, 0, ret, len - bufpos - 1, bufpos + 1);
    }

    return ret;
  }

  /**
   * Frees the arrays; a later ReInit reallocates them because buffer is null.
   */
  public void Done() {
    nextCharBuf = null;
    buffer = null;
    bufLine = null;
    bufColumn = null;
    byteOffset = null;
  }
}
