/*
 * Reads a jsptaglib document held in a char array and reports it as SAX events to a document
 * handler. parse scans the top level, skipping whitespace, comments, the XML declaration and
 * DOCTYPE, and hands each jsptaglib element to readJsptaglib. readJsptaglib reads tag children
 * through readTag, which in turn reads attribute and doc children. Each read method first calls
 * its matching attributes method to collect attributes up to '>', then fires startElement, scans
 * the content and fires endElement on the shared handler. All methods move the inherited cursor
 * current and line counter in place, so each one resumes exactly where the previous one stopped.
 */
package weblogic.servlet.jsp.wltag;

import com.sun.java.util.collections.Map;

import java.io.File;
import java.io.IOException;

import org.xml.sax.InputSource;
import org.xml.sax.Parser;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.ParserFactory;

import weblogic.xml.dtdc.BaseParser;
import weblogic.xml.dtdc.Handler;
import weblogic.xml.dtdc.NullHandler;

/**
 * The scanning states are built on BaseParser's cursor, line tracking, attribute buffer and
 * character-data helpers, which this class uses as inherited fields and methods.
 */
public class JsptaglibParser extends BaseParser
{

    /**
     * ParserFactory creates this class by name through its public no-argument constructor, and a
     * Handler for this package is attached. args[0] is then parsed as a system identifier; on a
     * SAXParseException the line and column are printed before the exception is rethrown.
     */
    public static void main( String[] args )
      throws Exception
    {
      try
      {
        Parser parser = ParserFactory.makeParser(
          "weblogic.servlet.jsp.wltag.JsptaglibParser" );
        parser.setDocumentHandler( new Handler( "weblogic.servlet.jsp.wltag", true ) );
        parser.parse( args[0] );
      }
      catch( SAXParseException e ) {
        System.out.println("Line: "+e.getLineNumber()+" Column: "+e.getColumnNumber());
        throw e;
      }
    }

    // Parse
    public void parse( char[] c )
      throws SAXException
    {
      // line keeps the line where parsing began, so every error message below reports that start
      // line rather than the place the failure was found.
      int line;
      boolean beenHere;
      line = currentLine;
      // beenHere is set only when a '<' is followed by a character the top level does not handle;
      // it stops the loop and becomes the error after it.
      beenHere = false;

      // A NullHandler stands in when no handler was set, so the handler calls below need no null
      // checks.
      if ( dh == null ) {
        dh = new NullHandler();
      }
      // The parser itself serves as the Locator the handler can query for positions.
      dh.setDocumentLocator( this );
      dh.startDocument();
      // Scanning stops at the end of the array or at the first unhandled '<'. After a jsptaglib
      // element returns the loop continues, so trailing whitespace and comments are consumed here
      // too.
      while ( current != c.length && beenHere == false ) {
          switch (c[current++]) {
            case '\t':  // to ignore
            case '\r':
            case ' ':
  break;
            case '\n':  // to count
              nextLine();
              break;
            case '<':	// element start
				  // Dispatches on the character after '<': '<!--' is a comment, '<!DOCTYPE' and
				  // '<?xml' are skipped up to the next '>', and '<jsptaglib' starts the root
				  // element.
				  switch( c[current++] ) {
	                case '!' :
	                  switch( c[current++] ) {
		                case '-' :
		                  match( c, "-", "jsptaglib", line );
		                  eatComment( c );
		                  break;
		                case 'D' :
			              // The DOCTYPE is not interpreted; everything up to the first '>' is
			              // discarded.
			              match( c, "OCTYPE", "jsptaglib", line );
			              while( c[current++] != '>' );
			              break;
		      		    default :
		                  throw new SAXParseException( "Could not parse: jsptaglib starting at line "+line, this);
	                  }
	                  break;
	                case '?' :
	                  // eat up xml directive
		              match( c, "xml", "jsptaglib", line );
		              while( c[current++] != '>' );
		              break;
	                case 'j'  : // jsptaglib
		              match( c, "sptaglib", "jsptaglib", line );
		              // 10 is the length of '<jsptaglib', the text consumed by the two reads and
		              // match before sendCharacters is called.
		              sendCharacters( c, 10 );
		              readJsptaglib( c );
		              break;
	                default :
    		          // Moves current back over the '<' and the character after it and flushes
    		          // pending text. For example, '<foo>' at the top level lands here and ends
    		          // with the bad close tag error below.
    		          current-=2;
    		          sendCharacters(c, 0);
    		          beenHere = true;
    		          break;
				  }
			  break;
			default:
			  // A startCharacterData of -1 means no text run is open; the first non-markup
			  // character opens one at its own index, current - 1, because current was already
			  // advanced.
			  if( startCharacterData == -1 ) {
			    startCharacterData = current - 1;
			  }
          } // end switch
      }
      if( beenHere == true ) {
        throw new SAXParseException( "Could not parse (bad close tag): starting at line "+line, this );
      }
      // endDocument is reached only when the whole array was consumed without an unhandled tag.
      dh.endDocument();
    }


  //--------
  // States:
  //--------

  public void readTag( char[] c )
    throws SAXException
  {
    // Reads one tag element after '<tag' was consumed. It reads attributes up to '>', then
    // attribute and doc children, comments, CDATA, escapes and text, until '</tag>' or any other
    // tag.
    int line = currentLine;
    boolean finished = false;
    try {
      // reset clears the attribute buffer left by the previous element before readTagAttributes
      // fills it and startElement is handed this parser.
      reset();  // resets the attributes
      readTagAttributes( c );
      dh.startElement( "tag", this );
      while( finished == false ) {
	    try {
          switch( c[current++] ) {
            case '\t':	// to ignore
            case '\r':
            case ' ':
              break;
            case '\n':	// to count
              nextLine();
              break;
            case '<' : // probably a solidus; if so, finished
	            switch( c[current++] ) {
	              case 'a' : // attribute
		            match( c, "ttribute", "tag", line );
		            sendCharacters( c, 10 );
                    readAttribute( c );
		            break;
	              case 'd' : // doc
		            match( c, "oc", "tag", line );
		            sendCharacters( c, 4 );
		            readDoc( c );
		            break;
	              case '!' :
		            switch( c[current++] ) {
			          case '-' :
			            match( c, "-", "tag", line );
			            eatComment( c );
			            break;
		              case '[' :
			            match( c, "CDATA[", "tag", line );
		                handleCDATA( c );
			            break;
		      		  default :
		                throw new SAXParseException( "Could not parse: tag starting at line "+line, this );
	                }
	                break;
	              // A '</' that is not '</tag>' also ends the element without error, with current
	              // moved back by 2 for the enclosing loop to re-read. For example, in '<tag
	              // name="a" class="b"></jsptaglib>' the tag ends here and readJsptaglib then
	              // meets '</jsptaglib>'.
	              case '/' :
	                try {
	                  match( c, "tag>", "tag", line );
			          // 6 is the length of '</tag>'.
			          sendCharacters( c, 6 );
			          finished = true;
			        } catch( Exception e ) {
			          current -= 2; // put solidus back
			          sendCharacters( c, 0 );
			          finished = true;
    			    }
			        break;
	              // Any other child tag ends this element without error, leaving '<' and its next
	              // character for the enclosing reader.
	              default :
	                // this is allowed!
			        current -= 2; // put stuff back
			        sendCharacters( c, 0 );
    			    finished = true;
  			        break;
				}
              break;
            // '&' starts an entity or character reference, which handleEscapes consumes.
            case '&':
              handleEscapes( c );
              break;
            default:
              if( startCharacterData == -1 ) {
                startCharacterData = current - 1;
              }
          } // end switch

        } catch (ArrayIndexOutOfBoundsException e) {
          throw new SAXParseException( "tag not closed, starts at line "+line, this );
        }
      } // end while
      dh.endElement( "tag" );
    } catch (ArrayIndexOutOfBoundsException e) {
      throw new SAXParseException( "tag not closed, starts at line "+line, this );
    }
  } // end readTag
  public void readTagAttributes( char[] c )
    throws SAXException
  {
    // Picks each attribute by its first letter: 't' must continue as 'ype', 'c' as 'lass' and 'n'
    // as 'ame', and _readAttribute reads the value. Any other non-whitespace character before '>',
    // including the '/' of '/>', throws.
    int line = currentLine;
    boolean finished = false;
    boolean foundclass = false, foundname = false;
    String s;
    while( finished == false ) {
          switch( c[current++] ) {
	        case 't' : // type
	          match( c, "ype", "tag", line );
	          s = _readAttribute( c );
	          // type is optional but checked against three values before storing, so type="Body"
	          // is rejected.
	          if( s.equals("empty") || s.equals("body") || s.equals("both") ) {
  	            putAttribute( "type", "ENUMERATION", s );
	          } else {
	            throw new SAXParseException( "Not a valid attribute value: ["+s+"]", this );
	          }
	          break;
	        case 'c' : // class
	          match( c, "lass", "tag", line );
	          foundclass = true;
	          putAttribute( "class", "CDATA", _readAttribute( c ) );
	          break;
            case 'n' : // name
	          match( c, "ame", "tag", line );
	          foundname = true;
	          putAttribute( "name", "CDATA", _readAttribute( c ) );
	          break;
	        // Newlines inside a start tag update currentLine and lastLinePosition directly instead
	        // of calling nextLine.
	        case '\n':	// to count
	          currentLine++;
              lastLinePosition = current;
	          break;
	        case '\t':	// to ignore
	        case '\r':
	        case ' ' :
              break;
	        case '>' :
	          finished = true;
              break;
	        default :
              throw new SAXParseException( "Could not parse: tag starting at line "+line, this );
  	      }
      }
      // Required attributes are checked only after '>', so their order in the start tag does not
      // matter.
      if( foundclass == false ) throw new SAXParseException( "Required attribute class not found", this );
      if( foundname == false ) throw new SAXParseException( "Required attribute name not found", this );
  }
  public void readJsptaglib( char[] c )
    throws SAXException
  {
    // Follows the same scheme as readTag for the root element. A tag child is handed to readTag
    // after '<tag' (4 characters), and '</jsptaglib>' (12 characters) closes the element.
    int line = currentLine;
    boolean finished = false;
    try {
      reset();  // resets the attributes
      readJsptaglibAttributes( c );
      dh.startElement( "jsptaglib", this );
      while( finished == false ) {
	    try {
          switch( c[current++] ) {
            case '\t':	// to ignore
            case '\r':
            case ' ':
              break;
            case '\n':	// to count
              nextLine();
              break;
            case '<' : // probably a solidus; if so, finished
	            switch( c[current++] ) {
	              case 't' : // tag
		            match( c, "ag", "jsptaglib", line );
		            sendCharacters( c, 4 );
                    readTag( c );
		            break;
	              case '!' :
		            switch( c[current++] ) {
			          case '-' :
			            match( c, "-", "jsptaglib", line );
			            eatComment( c );
			            break;
		              case '[' :
			            match( c, "CDATA[", "jsptaglib", line );
		                handleCDATA( c );
			            break;
		      		  default :
		                throw new SAXParseException( "Could not parse: jsptaglib starting at line "+line, this );
	                }
	                break;
	              case '/' :
	                try {
	                  match( c, "jsptaglib>", "jsptaglib", line );
			          sendCharacters( c, 12 );
			          finished = true;
			        } catch( Exception e ) {
			          current -= 2; // put solidus back
			          sendCharacters( c, 0 );
			          finished = true;
    			    }
			        break;
	              default :
	                // this is allowed
			        current -= 2; // put stuff back
			        sendCharacters( c, 0 );
    			    finished = true;
  			        break;
				}
              break;
            case '&':
              handleEscapes( c );
              break;
            default:
              if( startCharacterData == -1 ) {
                startCharacterData = current - 1;
              }
          } // end switch
        } catch (ArrayIndexOutOfBoundsException e) {
          throw new SAXParseException( "jsptaglib not closed, starts at line "+line, this );
        }
      } // end while
      dh.endElement( "jsptaglib" );
    } catch (ArrayIndexOutOfBoundsException e) {
      throw new SAXParseException( "jsptaglib not closed, starts at line "+line, this );
    }
  } // end readJsptaglib
  public void readJsptaglibAttributes( char[] c )
    throws SAXException
  {
    // name is the only attribute accepted and it is required; any other attribute letter throws.
    int line = currentLine;
    boolean finished = false;
    boolean foundname = false;
    while( finished == false ) {
          switch( c[current++] ) {
            case 'n' : // name
	          match( c, "ame", "jsptaglib", line );
	          foundname = true;
	          putAttribute( "name", "CDATA", _readAttribute( c ) );
	          break;
	        case '\n':	// to count
	          currentLine++;
              lastLinePosition = current;
	          break;
	        case '\t':	// to ignore
	        case '\r':
	        case ' ' :
              break;
	        case '>' :
	          finished = true;
              break;
	        default :
              throw new SAXParseException( "Could not parse: jsptaglib starting at line "+line, this );
  	      }
      }
      if( foundname == false ) throw new SAXParseException( "Required attribute name not found", this );
  }
  public void readAttribute( char[] c )
    throws SAXException
  {
    // attribute is treated as empty: after its attributes the element is started and ended at
    // once, and the while body runs exactly once.
    int line = currentLine;
    boolean finished = false;
    try {
      reset();  // resets the attributes
      readAttributeAttributes( c );
      dh.startElement( "attribute", this );
      while( finished == false ) {
        // empty element: there is no content to read
        finished = true;
      } // end while
      dh.endElement( "attribute" );
    } catch (ArrayIndexOutOfBoundsException e) {
      // Reaching the end of the array while reading attributes is reported as an unclosed
      // attribute.
      throw new SAXParseException( "attribute not closed, starts at line "+line, this );
    }
  } // end readAttribute
  public void readAttributeAttributes( char[] c )
    throws SAXException
  {
    // Accepts type (required, optional or any) and name, which is required, and ends at '/>' or
    // '>'. After '>' nothing here consumes a following '</attribute>'; readTag meets it as a '</'
    // that is not '</tag>' and ends the tag.
    int line = currentLine;
    boolean finished = false;
    boolean foundname = false;
    String s;
    while( finished == false ) {
          switch( c[current++] ) {
	        case 't' : // type
	          match( c, "ype", "attribute", line );
	          s = _readAttribute( c );
	          if( s.equals("required") || s.equals("optional") || s.equals("any") ) {
  	            putAttribute( "type", "ENUMERATION", s );
  	          } else {
  	            throw new SAXParseException( "Not a valid attribute value: ["+s+"]", this );
  	          }
	          break;
            case 'n' : // name
	          match( c, "ame", "attribute", line );
	          foundname = true;
	          putAttribute( "name", "CDATA", _readAttribute( c ) );
	          break;
	        case '\n':	// to count
	          currentLine++;
              lastLinePosition = current;
	          break;
	        case '\t':	// to ignore
	        case '\r':
	        case ' ' :
              break;
            case '/':
              try {
                // '/' must be followed by '>'. If match fails, current goes back by 2 and the
                // attribute list ends without an error.
                match( c, ">", "attribute", line );	// closing attribute tag: '/>'
                finished = true;
              } catch( Exception e ) {
			    current -= 2; // put stuff back
			    sendCharacters( c, 0 );
                finished = true;
              }
              break;
	        case '>' :
	          finished = true;
              break;
	        default :
              throw new SAXParseException( "Could not parse: attribute starting at line "+line, this );
  	      }
      }
      if( foundname == false ) throw new SAXParseException( "Required attribute name not found", this );
  }
  public void readDoc( char[] c )
    throws SAXException
  {
    // doc content may hold only text, escapes, comments and CDATA. '</doc>' (6 characters) closes
    // it, and any other tag ends it early for readTag to re-read.
    int line = currentLine;
    boolean finished = false;
    try {
      reset();  // resets the attributes
      readDocAttributes( c );
      dh.startElement( "doc", this );
      while( finished == false ) {
	    try {
          switch( c[current++] ) {
            case '\t':	// to ignore
            case '\r':
            case ' ':
              break;
            case '\n':	// to count
              nextLine();
              break;
            case '<' : // probably a solidus; if so, finished
	            switch( c[current++] ) {
	              case '!' :
		            switch( c[current++] ) {
			          case '-' :
			            match( c, "-", "doc", line );
			            eatComment( c );
			            break;
		              case '[' :
			            match( c, "CDATA[", "doc", line );
		                handleCDATA( c );
			            break;
		      		  default :
		                throw new SAXParseException( "Could not parse: doc starting at line "+line, this );
	                }
	                break;
	              case '/' :
	                try {
	                  match( c, "doc>", "doc", line );
			          sendCharacters( c, 6 );
			          finished = true;
			        } catch( Exception e ) {
			          current -= 2; // put solidus back
			          sendCharacters( c, 0 );
			          finished = true;
    			    }
			        break;
	              default :
	                // this is allowed
			        current -= 2; // put stuff back
			        sendCharacters( c, 0 );
    			    finished = true;
  			        break;
				}
              break;
            case '&':
              handleEscapes( c );
              break;
            default:
              if( startCharacterData == -1 ) {
                startCharacterData = current - 1;
              }
          } // end switch
        } catch (ArrayIndexOutOfBoundsException e) {
          throw new SAXParseException( "doc not closed, starts at line "+line, this );
        }
      } // end while
      dh.endElement( "doc" );
    } catch (ArrayIndexOutOfBoundsException e) {
      throw new SAXParseException( "doc not closed, starts at line "+line, this );
    }
  } // end readDoc
  public void readDocAttributes( char[] c )
    throws SAXException
  {
    // doc takes no attributes: only whitespace may appear before '>', and anything else throws.
    int line = currentLine;
    boolean finished = false;
    while( finished == false ) {
          switch( c[current++] ) {
	        case '\n':	// to count
	          currentLine++;
              lastLinePosition = current;
	          break;
	        case '\t':	// to ignore
	        case '\r':
	        case ' ' :
              break;
	        case '>' :
	          finished = true;
              break;
	        default :
              throw new SAXParseException( "Could not parse: doc starting at line "+line, this );
  	      }
      }
  }

  //-------
  // Public
  //-------

  public static Jsptaglib makeJsptaglib( String f , Map entitiesMap, boolean validate )
    throws IOException, SAXException
  {
    // Builds a Handler with the caller's entity map and validate flag and parses the string source
    // through the inherited parse overload. It returns the handler's top-level object, and the
    // cast throws ClassCastException if that object is not a Jsptaglib.
    Handler docHandler = new Handler( entitiesMap, "weblogic.servlet.jsp.wltag", validate );
    JsptaglibParser p = makeParser( docHandler );
    p.parse( f );
    return (Jsptaglib)docHandler.getTopLevel();
  }
  public static Jsptaglib makeJsptaglib( File f , Map entitiesMap, boolean validate )
    throws IOException, SAXException
  {
    // Same as the String overload, for a File.
    Handler docHandler = new Handler( entitiesMap, "weblogic.servlet.jsp.wltag", validate );
    JsptaglibParser p = makeParser( docHandler );
    p.parse( f );
    return (Jsptaglib)docHandler.getTopLevel();
  }
  public static Jsptaglib makeJsptaglib( InputSource inps , Map entitiesMap, boolean validate )
    throws IOException, SAXException
  {
    // Same as the String overload, for a SAX InputSource.
    Handler docHandler = new Handler( entitiesMap, "weblogic.servlet.jsp.wltag", validate );
    JsptaglibParser p = makeParser( docHandler );
    p.parse( inps );
    return (Jsptaglib)docHandler.getTopLevel();
  }
  private static JsptaglibParser makeParser( Handler docHandler )
    throws IOException, SAXException {
    // Goes through the constructor below, so the attribute type table is filled before parsing.
    JsptaglibParser parser = new JsptaglibParser();
    parser.setDocumentHandler( docHandler );
    return parser;
  }

  public JsptaglibParser()
  {
    // Registers the declared type of each attribute name the elements here use.
    htypes.put("class", "CDATA" );
    htypes.put("name", "CDATA" );
    htypes.put("type", "ENUMERATION" );
    // Three slots fit the most attributes any element here takes: tag has type, class and name.
    names = new String[3];
    types = new String[3];
    values = new String[3];
  }

}
