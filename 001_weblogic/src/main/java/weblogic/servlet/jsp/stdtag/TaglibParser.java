/*
 * Parses a tag library descriptor held in a char array by recursive descent and reports it to a
 * SAX 1 DocumentHandler. parse walks the document prolog and hands the root element to readTaglib.
 * Each readX method first reads its element's attributes through the matching readXAttributes,
 * then calls startElement with this parser as the attribute list. It then dispatches on the one to
 * three characters after each '<' to the reader for a child element, until it meets a close tag.
 * All methods share one cursor (current), the line counters and the pending character-data start,
 * so each reader resumes exactly where the previous one stopped. The static makeTaglib methods
 * connect a Handler to a new parser and return the handler's top-level object as a Taglib.
 */
package weblogic.servlet.jsp.stdtag;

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
  The generated parser
*/
public class TaglibParser extends BaseParser {

    /**
     * Command-line entry point. args[0] is required and is passed to the SAX parse method as a
     * system identifier, so running with no arguments ends in ArrayIndexOutOfBoundsException.
     * ParserFactory loads this class by its name, and the Handler is given the package name and
     * true.
     */
    public static void main(String[] args) throws Exception {
	try {
	    Parser p = ParserFactory.makeParser("weblogic.servlet.jsp.stdtag.TaglibParser");
	    p.setDocumentHandler(new Handler("weblogic.servlet.jsp.stdtag",true));
	    p.parse(args[0]);
	} catch (SAXParseException se) {
	    // A parse error prints its line and column and is then rethrown, so the failure still
	    // reaches the caller.
	    System.out.println("Line: " + se.getLineNumber() + " Column: " +se.getColumnNumber());
	    throw se;
	}
    }
    /**
     * Scans the prolog and the root of a whole document, from the shared cursor current to the end
     * of buf; this method does not reset current. The handler gets startDocument before any
     * element, and gets endDocument only if the scan reaches the end without meeting unexpected
     * markup.
     */
    public void parse(char[] buf) throws SAXException {
	boolean notDone 	= false;
	// The line is captured at entry so error messages name the line where this scan began, while
	// this.currentLine keeps advancing through nextLine.
	int currentLine		= this.currentLine;
	// A NullHandler takes the place of a missing handler, so every dh call below can run without a
	// null check.
	if (dh==null) dh = new NullHandler();
	// The parser passes itself as the SAX Locator. The SAXParseExceptions built below with this
	// also take their position from it.
	dh.setDocumentLocator(this);
	dh.startDocument();
	while (current != buf.length && !notDone) {
	    switch(buf[current++]) {
		case '<':
			switch (buf[current++]) {
				// At top level '<t' can only open the root. The 7 passed to sendCharacters is the
				// length of the markup just consumed, '<' plus 'taglib'.
				case 't':
					match(buf,"aglib","taglib", currentLine);
					sendCharacters(buf,7);
					readTaglib(buf);
					continue;
				case '!':
					switch (buf[current++]) {
						// '<!-' must be followed by a second '-' to form a comment opener. CDATA
						// is not accepted outside the root.
						case '-':
							match(buf,"-","taglib", currentLine);
							eatComment(buf);
							continue;
						// A DOCTYPE declaration is skipped up to and including the first '>', and
						// nothing in it is reported to the handler.
						case 'D':
							match(buf,"OCTYPE","taglib", currentLine);
							while (buf[current++]!= '>');
							continue;
						default:
							throw new SAXParseException("Could not parse: taglib starting at line " +
								currentLine,this);
					}
				// The XML declaration is the only processing instruction accepted here. match
				// requires 'xml', and the rest is skipped up to '>'.
				case '?':
					match(buf,"xml","taglib", currentLine);
					while (buf[current++]!= '>');
					continue;
				// Any other markup at top level, such as a stray close tag, steps the cursor back
				// over '<' and the character after it. It then stops the loop, which leads to the
				// bad-close-tag exception below.
				default:
					current -= 2;
					sendCharacters(buf,0);
					notDone = true;
					continue;
			}
		// A newline advances the line counter through nextLine. Other whitespace between top-level
		// items is ignored.
		case '\n' :
			nextLine();
			continue;
		case ' ' : 
		case '\t' : 
		case '\r' :	
			continue;
		// The first non-whitespace character records its own index. That index is current - 1,
		// because current has already moved past the character. Later characters leave the value
		// alone while it is not -1.
		default: 
			if (startCharacterData == -1)
				startCharacterData = current  - 1;
			continue;
	    }
	}
	// Only the default branch above sets notDone, so reaching here with it true means unexpected
	// markup stopped the scan.
	if(notDone) {
		throw new SAXParseException("Could not parse (bad close tag): starting at line " + currentLine,this);
	}
	dh.endDocument();


    }

    /**
     * Reads one tag element after '<tag' has been consumed: its id attribute, then the children
     * tagclass, teiclass, info, name, attribute and bodycontent, in any order and any number,
     * until '</tag>'. Each child reader returns with current just past its own close tag, so this
     * loop simply resumes from there.
     */
    public void readTag(char[] buf) throws SAXException {
	boolean notDone			= false;
	// The start line is kept for the 'not closed' and 'Could not parse' messages; this.currentLine
	// moves on as the body is read.
	int currentLine			= this.currentLine;
	try {
	    // reset runs before the attribute scan, and startElement runs only after that scan,
	    // because this parser itself is the attribute list handed to the handler.
	    reset();
	    readTagAttributes(buf);
	    dh.startElement("tag",this);
	    while (!notDone) {
		switch(buf[current++]) {
		    case '<':
			    switch (buf[current++]) {
				case 't':
				    // The third character tells '<tagclass' from '<teiclass'. 9 is the length of
				    // either opener.
				    switch (buf[current++]) {
					    case 'a':
						match(buf,"gclass","tag", currentLine);
						sendCharacters(buf,9);
						readTagclass(buf);
						continue;
					    case 'e':
						match(buf,"iclass","tag", currentLine);
						sendCharacters(buf,9);
						readTeiclass(buf);
						continue;
					// Any other '<t...' child is rejected at once instead of being handed back to
					// the caller.
					default:
						throw new SAXParseException("Could not parse: tag starting at line " +
							currentLine,this);
					 }
				case 'i':
					match(buf,"nfo","tag", currentLine);
					sendCharacters(buf,5);
					readInfo(buf);
					continue;
				case 'n':
					match(buf,"ame","tag", currentLine);
					sendCharacters(buf,5);
					readName(buf);
					continue;
				case 'a':
					match(buf,"ttribute","tag", currentLine);
					sendCharacters(buf,10);
					readAttribute(buf);
					continue;
				case 'b':
					match(buf,"odycontent","tag", currentLine);
					sendCharacters(buf,12);
					readBodycontent(buf);
					continue;
				// Comments are dropped by eatComment, and '<![CDATA[' sections go to handleCDATA.
				// Any other '<!' form is an error.
				case '!':
					switch (buf[current++]) {
						case '-':
							match(buf,"-","tag", currentLine);
							eatComment(buf);
							continue;
						case '[':
							match(buf,"CDATA[","tag", currentLine);
							handleCDATA(buf);
							continue;
						default:
							throw new SAXParseException("Could not parse: tag starting at line " +
								currentLine,this);
					}
				case '/':
					try {
					    // The catch below relies on match throwing when the text after '</' is not
					    // 'tag>'. On success, 6 is the length of '</tag>'.
					    match(buf,"tag>","tag", currentLine);
					    sendCharacters(buf,6);
					    notDone = true;
					    continue;
					} catch (Exception e) {
					    // not this element's close tag: step back and end the element here
					    current -= 2;
					    sendCharacters(buf,0);
					    notDone = true;
					    continue;
					}
				// An opening tag that is not a child of tag ends this element without being
				// consumed: current steps back over '<' and the next character, so the caller
				// re-reads the same markup.
				default:
					current -= 2;
					sendCharacters(buf,0);
					notDone = true;
					continue;
			    }
		    // Entity and character references in the text are passed to handleEscapes.
		    case '&' :
			handleEscapes(buf);
			continue;
		    case '\n' :
			nextLine();
			continue;
		    case ' ' : 
		    case '\t' : 
		    case '\r' :	
			continue;
		    default: 
			if (startCharacterData == -1)
				startCharacterData = current  - 1;
			continue;
	    }
	}
	// Reached only after notDone is set, either by the matching close tag or by markup handed back
	// to the caller.
	dh.endElement("tag");
	return;
	} catch(ArrayIndexOutOfBoundsException e) {
	throw new SAXParseException("tag not closed, starts at line " + currentLine,this);
}     

    }


    
    /**
     * Reads the attributes between '<tag' and '>'. Only id is allowed, and any other
     * non-whitespace character throws. The method ends with current just past '>'.
     */
    public void readTagAttributes(char[] buf) throws SAXException {
	boolean done		= false;
	int currentLine		= this.currentLine;
	String tmp;
	while(!done) {
	    switch(buf[current++]) {
	    	case 'i':
		    match(buf,"d","tag", currentLine);
		    tmp = _readAttribute(buf);
		    // ids is keyed by the attribute value, so a non-null result from put means this id
		    // value was already registered in ids.
		    if(ids.put(tmp,this) != null)
		    	throw new SAXParseException("Duplicate ID found: " + tmp, this);
		    putAttribute("id","ID",tmp);
		    continue;
		case '>':
		    done = true;
		    continue;
		// A newline inside the start tag updates the line counter and lastLinePosition directly.
		// At that point current already points at the first character of the next line.
		case '\n':
		    this.currentLine++;
		    lastLinePosition = current;
		    continue;
		case ' ':
		case '\t':
		case '\r':
		    continue;
		default:
		    throw new SAXParseException("Could not parse: tag starting at line " +
			    currentLine,this);
	    }
	}
    }

    /**
     * Reads the text content of shortname. It has no child elements, so any opening tag inside it
     * ends the element and hands the markup back. 12 is the length of '</shortname>'.
     */
    public void readShortname(char[] buf) throws SAXException {
	boolean notDone			= false;
	int currentLine			= this.currentLine;
	try {
	    reset();
	    readShortnameAttributes(buf);
	    dh.startElement("shortname",this);
	    while (!notDone) {
		switch(buf[current++]) {
		    case '<':
			    switch (buf[current++]) {
				case '!':
					switch (buf[current++]) {
						case '-':
							match(buf,"-","shortname", currentLine);
							eatComment(buf);
							continue;
						case '[':
							match(buf,"CDATA[","shortname", currentLine);
							handleCDATA(buf);
							continue;
						default:
							throw new SAXParseException("Could not parse: shortname starting at line " +
								currentLine,this);
					}
				case '/':
					try {
					    // If the close tag belongs to an enclosing element, match throws, and the
					    // catch returns the '</' to the caller.
					    match(buf,"shortname>","shortname", currentLine);
					    sendCharacters(buf,12);
					    notDone = true;
					    continue;
					} catch (Exception e) {
					    // not this element's close tag: step back and end the element here
					    current -= 2;
					    sendCharacters(buf,0);
					    notDone = true;
					    continue;
					}
				default:
					current -= 2;
					sendCharacters(buf,0);
					notDone = true;
					continue;
			    }
		    case '&' :
			handleEscapes(buf);
			continue;
		    case '\n' :
			nextLine();
			continue;
		    case ' ' : 
		    case '\t' : 
		    case '\r' :	
			continue;
		    default: 
			if (startCharacterData == -1)
				startCharacterData = current  - 1;
			continue;
	    }
	}
	dh.endElement("shortname");
	return;
	} catch(ArrayIndexOutOfBoundsException e) {
	throw new SAXParseException("shortname not closed, starts at line " + currentLine,this);
}     

    }


    
    /**
     * The same id-only attribute scan as for tag, with shortname named in the error messages.
     */
    public void readShortnameAttributes(char[] buf) throws SAXException {
	boolean done		= false;
	int currentLine		= this.currentLine;
	String tmp;
	while(!done) {
	    switch(buf[current++]) {
	    	case 'i':
		    match(buf,"d","shortname", currentLine);
		    tmp = _readAttribute(buf);
		    if(ids.put(tmp,this) != null)
		    	throw new SAXParseException("Duplicate ID found: " + tmp, this);
		    putAttribute("id","ID",tmp);
		    continue;
		case '>':
		    done = true;
		    continue;
		case '\n':
		    this.currentLine++;
		    lastLinePosition = current;
		    continue;
		case ' ':
		case '\t':
		case '\r':
		    continue;
		default:
		    throw new SAXParseException("Could not parse: shortname starting at line " +
			    currentLine,this);
	    }
	}
    }

    /**
     * Reads the text content of uri. It has no child elements, so comments, CDATA and escapes are
     * the only markup handled inside. 6 is the length of '</uri>'.
     */
    public void readUri(char[] buf) throws SAXException {
	boolean notDone			= false;
	int currentLine			= this.currentLine;
	try {
	    reset();
	    readUriAttributes(buf);
	    dh.startElement("uri",this);
	    while (!notDone) {
		switch(buf[current++]) {
		    case '<':
			    switch (buf[current++]) {
				case '!':
					switch (buf[current++]) {
						case '-':
							match(buf,"-","uri", currentLine);
							eatComment(buf);
							continue;
						case '[':
							match(buf,"CDATA[","uri", currentLine);
							handleCDATA(buf);
							continue;
						default:
							throw new SAXParseException("Could not parse: uri starting at line " +
								currentLine,this);
					}
				case '/':
					try {
					    match(buf,"uri>","uri", currentLine);
					    sendCharacters(buf,6);
					    notDone = true;
					    continue;
					} catch (Exception e) {
					    // not this element's close tag: step back and end the element here
					    current -= 2;
					    sendCharacters(buf,0);
					    notDone = true;
					    continue;
					}
				default:
					current -= 2;
					sendCharacters(buf,0);
					notDone = true;
					continue;
			    }
		    case '&' :
			handleEscapes(buf);
			continue;
		    case '\n' :
			nextLine();
			continue;
		    case ' ' : 
		    case '\t' : 
		    case '\r' :	
			continue;
		    default: 
			if (startCharacterData == -1)
				startCharacterData = current  - 1;
			continue;
	    }
	}
	dh.endElement("uri");
	return;
	} catch(ArrayIndexOutOfBoundsException e) {
	throw new SAXParseException("uri not closed, starts at line " + currentLine,this);
}     

    }


    
    /**
     * The id-only attribute scan for uri. A duplicate value throws before putAttribute stores it.
     */
    public void readUriAttributes(char[] buf) throws SAXException {
	boolean done		= false;
	int currentLine		= this.currentLine;
	String tmp;
	while(!done) {
	    switch(buf[current++]) {
	    	case 'i':
		    match(buf,"d","uri", currentLine);
		    tmp = _readAttribute(buf);
		    if(ids.put(tmp,this) != null)
		    	throw new SAXParseException("Duplicate ID found: " + tmp, this);
		    putAttribute("id","ID",tmp);
		    continue;
		case '>':
		    done = true;
		    continue;
		case '\n':
		    this.currentLine++;
		    lastLinePosition = current;
		    continue;
		case ' ':
		case '\t':
		case '\r':
		    continue;
		default:
		    throw new SAXParseException("Could not parse: uri starting at line " +
			    currentLine,this);
	    }
	}
    }

    /**
     * Reads the root element after '<taglib': the xmlns and id attributes, then the children uri,
     * tag, tlibversion, shortname, info and jspversion, in any order, until '</taglib>'. parse
     * calls it and resumes its own scan after it returns.
     */
    public void readTaglib(char[] buf) throws SAXException {
	boolean notDone			= false;
	int currentLine			= this.currentLine;
	try {
	    reset();
	    readTaglibAttributes(buf);
	    dh.startElement("taglib",this);
	    while (!notDone) {
		switch(buf[current++]) {
		    case '<':
			    switch (buf[current++]) {
				// '<u' can only be uri here. 4 counts '<uri'.
				case 'u':
					match(buf,"ri","taglib", currentLine);
					sendCharacters(buf,4);
					readUri(buf);
					continue;
				case 't':
				    // '<ta' goes to readTag and '<tl' goes to readTlibversion. 4 is the length of
				    // '<tag' and 12 is the length of '<tlibversion'.
				    switch (buf[current++]) {
					    case 'a':
						match(buf,"g","taglib", currentLine);
						sendCharacters(buf,4);
						readTag(buf);
						continue;
					    case 'l':
						match(buf,"ibversion","taglib", currentLine);
						sendCharacters(buf,12);
						readTlibversion(buf);
						continue;
					default:
						throw new SAXParseException("Could not parse: taglib starting at line " +
							currentLine,this);
					 }
				// 10 counts '<shortname' and 5 counts '<info'. info has the same reader here as
				// under tag.
				case 's':
					match(buf,"hortname","taglib", currentLine);
					sendCharacters(buf,10);
					readShortname(buf);
					continue;
				case 'i':
					match(buf,"nfo","taglib", currentLine);
					sendCharacters(buf,5);
					readInfo(buf);
					continue;
				case '!':
					switch (buf[current++]) {
						case '-':
							match(buf,"-","taglib", currentLine);
							eatComment(buf);
							continue;
						case '[':
							match(buf,"CDATA[","taglib", currentLine);
							handleCDATA(buf);
							continue;
						default:
							throw new SAXParseException("Could not parse: taglib starting at line " +
								currentLine,this);
					}
				// 11 is the length of '<jspversion'.
				case 'j':
					match(buf,"spversion","taglib", currentLine);
					sendCharacters(buf,11);
					readJspversion(buf);
					continue;
				case '/':
					try {
					    // 9 is the length of '</taglib>'. A mismatch falls to the catch and hands
					    // '</' back to parse.
					    match(buf,"taglib>","taglib", currentLine);
					    sendCharacters(buf,9);
					    notDone = true;
					    continue;
					} catch (Exception e) {
					    // not this element's close tag: step back and end the element here
					    current -= 2;
					    sendCharacters(buf,0);
					    notDone = true;
					    continue;
					}
				// A child that is not listed here is not consumed. parse re-reads it and decides
				// what to do with it.
				default:
					current -= 2;
					sendCharacters(buf,0);
					notDone = true;
					continue;
			    }
		    case '&' :
			handleEscapes(buf);
			continue;
		    case '\n' :
			nextLine();
			continue;
		    case ' ' : 
		    case '\t' : 
		    case '\r' :	
			continue;
		    default: 
			if (startCharacterData == -1)
				startCharacterData = current  - 1;
			continue;
	    }
	}
	dh.endElement("taglib");
	return;
	} catch(ArrayIndexOutOfBoundsException e) {
	throw new SAXParseException("taglib not closed, starts at line " + currentLine,this);
}     

    }


    
    /**
     * Accepts xmlns and id on the root. The xmlns value must equal one fixed namespace string
     * exactly (String.equals), otherwise it throws before the attribute is stored.
     */
    public void readTaglibAttributes(char[] buf) throws SAXException {
	boolean done		= false;
	int currentLine		= this.currentLine;
	String tmp;
	while(!done) {
	    switch(buf[current++]) {
	    	case 'x':
		    match(buf,"mlns","taglib", currentLine);
		    tmp = _readAttribute(buf);
		    if(!tmp.equals("http://java.sun.com/j2ee/dtds/web-jsptaglibrary_1_1.dtd"))
			    throw new SAXParseException("Not a valid attribute value: [" + tmp + "]",this);
		    putAttribute("xmlns","CDATA",tmp);
		    continue;
	    	case 'i':
		    match(buf,"d","taglib", currentLine);
		    tmp = _readAttribute(buf);
		    if(ids.put(tmp,this) != null)
		    	throw new SAXParseException("Duplicate ID found: " + tmp, this);
		    putAttribute("id","ID",tmp);
		    continue;
		case '>':
		    done = true;
		    continue;
		case '\n':
		    this.currentLine++;
		    lastLinePosition = current;
		    continue;
		case ' ':
		case '\t':
		case '\r':
		    continue;
		default:
		    throw new SAXParseException("Could not parse: taglib starting at line " +
			    currentLine,this);
	    }
	}
    }

    /**
     * Reads the text content of tlibversion, with no child elements. 14 is the length of
     * '</tlibversion>'.
     */
    public void readTlibversion(char[] buf) throws SAXException {
	boolean notDone			= false;
	int currentLine			= this.currentLine;
	try {
	    reset();
	    readTlibversionAttributes(buf);
	    dh.startElement("tlibversion",this);
	    while (!notDone) {
		switch(buf[current++]) {
		    case '<':
			    switch (buf[current++]) {
				case '!':
					switch (buf[current++]) {
						case '-':
							match(buf,"-","tlibversion", currentLine);
							eatComment(buf);
							continue;
						case '[':
							match(buf,"CDATA[","tlibversion", currentLine);
							handleCDATA(buf);
							continue;
						default:
							throw new SAXParseException("Could not parse: tlibversion starting at line " +
								currentLine,this);
					}
				case '/':
					try {
					    match(buf,"tlibversion>","tlibversion", currentLine);
					    sendCharacters(buf,14);
					    notDone = true;
					    continue;
					} catch (Exception e) {
					    // not this element's close tag: step back and end the element here
					    current -= 2;
					    sendCharacters(buf,0);
					    notDone = true;
					    continue;
					}
				default:
					current -= 2;
					sendCharacters(buf,0);
					notDone = true;
					continue;
			    }
		    case '&' :
			handleEscapes(buf);
			continue;
		    case '\n' :
			nextLine();
			continue;
		    case ' ' : 
		    case '\t' : 
		    case '\r' :	
			continue;
		    default: 
			if (startCharacterData == -1)
				startCharacterData = current  - 1;
			continue;
	    }
	}
	dh.endElement("tlibversion");
	return;
	} catch(ArrayIndexOutOfBoundsException e) {
	throw new SAXParseException("tlibversion not closed, starts at line " + currentLine,this);
}     

    }


    
    /**
     * The id-only attribute scan for tlibversion.
     */
    public void readTlibversionAttributes(char[] buf) throws SAXException {
	boolean done		= false;
	int currentLine		= this.currentLine;
	String tmp;
	while(!done) {
	    switch(buf[current++]) {
	    	case 'i':
		    match(buf,"d","tlibversion", currentLine);
		    tmp = _readAttribute(buf);
		    if(ids.put(tmp,this) != null)
		    	throw new SAXParseException("Duplicate ID found: " + tmp, this);
		    putAttribute("id","ID",tmp);
		    continue;
		case '>':
		    done = true;
		    continue;
		case '\n':
		    this.currentLine++;
		    lastLinePosition = current;
		    continue;
		case ' ':
		case '\t':
		case '\r':
		    continue;
		default:
		    throw new SAXParseException("Could not parse: tlibversion starting at line " +
			    currentLine,this);
	    }
	}
    }

    /**
     * Reads the text content of bodycontent, with no child elements. 14 is the length of
     * '</bodycontent>'.
     */
    public void readBodycontent(char[] buf) throws SAXException {
	boolean notDone			= false;
	int currentLine			= this.currentLine;
	try {
	    reset();
	    readBodycontentAttributes(buf);
	    dh.startElement("bodycontent",this);
	    while (!notDone) {
		switch(buf[current++]) {
		    case '<':
			    switch (buf[current++]) {
				case '!':
					switch (buf[current++]) {
						case '-':
							match(buf,"-","bodycontent", currentLine);
							eatComment(buf);
							continue;
						case '[':
							match(buf,"CDATA[","bodycontent", currentLine);
							handleCDATA(buf);
							continue;
						default:
							throw new SAXParseException("Could not parse: bodycontent starting at line " +
								currentLine,this);
					}
				case '/':
					try {
					    match(buf,"bodycontent>","bodycontent", currentLine);
					    sendCharacters(buf,14);
					    notDone = true;
					    continue;
					} catch (Exception e) {
					    // not this element's close tag: step back and end the element here
					    current -= 2;
					    sendCharacters(buf,0);
					    notDone = true;
					    continue;
					}
				default:
					current -= 2;
					sendCharacters(buf,0);
					notDone = true;
					continue;
			    }
		    case '&' :
			handleEscapes(buf);
			continue;
		    case '\n' :
			nextLine();
			continue;
		    case ' ' : 
		    case '\t' : 
		    case '\r' :	
			continue;
		    default: 
			if (startCharacterData == -1)
				startCharacterData = current  - 1;
			continue;
	    }
	}
	dh.endElement("bodycontent");
	return;
	} catch(ArrayIndexOutOfBoundsException e) {
	throw new SAXParseException("bodycontent not closed, starts at line " + currentLine,this);
}     

    }


    
    /**
     * The id-only attribute scan for bodycontent.
     */
    public void readBodycontentAttributes(char[] buf) throws SAXException {
	boolean done		= false;
	int currentLine		= this.currentLine;
	String tmp;
	while(!done) {
	    switch(buf[current++]) {
	    	case 'i':
		    match(buf,"d","bodycontent", currentLine);
		    tmp = _readAttribute(buf);
		    if(ids.put(tmp,this) != null)
		    	throw new SAXParseException("Duplicate ID found: " + tmp, this);
		    putAttribute("id","ID",tmp);
		    continue;
		case '>':
		    done = true;
		    continue;
		case '\n':
		    this.currentLine++;
		    lastLinePosition = current;
		    continue;
		case ' ':
		case '\t':
		case '\r':
		    continue;
		default:
		    throw new SAXParseException("Could not parse: bodycontent starting at line " +
			    currentLine,this);
	    }
	}
    }

    /**
     * Reads the text content of info. Both readTag and readTaglib call it, so the same leaf rules
     * apply in both places. 7 is the length of '</info>'.
     */
    public void readInfo(char[] buf) throws SAXException {
	boolean notDone			= false;
	int currentLine			= this.currentLine;
	try {
	    reset();
	    readInfoAttributes(buf);
	    dh.startElement("info",this);
	    while (!notDone) {
		switch(buf[current++]) {
		    case '<':
			    switch (buf[current++]) {
				case '!':
					switch (buf[current++]) {
						case '-':
							match(buf,"-","info", currentLine);
							eatComment(buf);
							continue;
						case '[':
							match(buf,"CDATA[","info", currentLine);
							handleCDATA(buf);
							continue;
						default:
							throw new SAXParseException("Could not parse: info starting at line " +
								currentLine,this);
					}
				case '/':
					try {
					    match(buf,"info>","info", currentLine);
					    sendCharacters(buf,7);
					    notDone = true;
					    continue;
					} catch (Exception e) {
					    // not this element's close tag: step back and end the element here
					    current -= 2;
					    sendCharacters(buf,0);
					    notDone = true;
					    continue;
					}
				default:
					current -= 2;
					sendCharacters(buf,0);
					notDone = true;
					continue;
			    }
		    case '&' :
			handleEscapes(buf);
			continue;
		    case '\n' :
			nextLine();
			continue;
		    case ' ' : 
		    case '\t' : 
		    case '\r' :	
			continue;
		    default: 
			if (startCharacterData == -1)
				startCharacterData = current  - 1;
			continue;
	    }
	}
	dh.endElement("info");
	return;
	} catch(ArrayIndexOutOfBoundsException e) {
	throw new SAXParseException("info not closed, starts at line " + currentLine,this);
}     

    }


    
    /**
     * The id-only attribute scan for info.
     */
    public void readInfoAttributes(char[] buf) throws SAXException {
	boolean done		= false;
	int currentLine		= this.currentLine;
	String tmp;
	while(!done) {
	    switch(buf[current++]) {
	    	case 'i':
		    match(buf,"d","info", currentLine);
		    tmp = _readAttribute(buf);
		    if(ids.put(tmp,this) != null)
		    	throw new SAXParseException("Duplicate ID found: " + tmp, this);
		    putAttribute("id","ID",tmp);
		    continue;
		case '>':
		    done = true;
		    continue;
		case '\n':
		    this.currentLine++;
		    lastLinePosition = current;
		    continue;
		case ' ':
		case '\t':
		case '\r':
		    continue;
		default:
		    throw new SAXParseException("Could not parse: info starting at line " +
			    currentLine,this);
	    }
	}
    }

    /**
     * Reads the text content of teiclass, with no child elements. 11 is the length of
     * '</teiclass>'.
     */
    public void readTeiclass(char[] buf) throws SAXException {
	boolean notDone			= false;
	int currentLine			= this.currentLine;
	try {
	    reset();
	    readTeiclassAttributes(buf);
	    dh.startElement("teiclass",this);
	    while (!notDone) {
		switch(buf[current++]) {
		    case '<':
			    switch (buf[current++]) {
				case '!':
					switch (buf[current++]) {
						case '-':
							match(buf,"-","teiclass", currentLine);
							eatComment(buf);
							continue;
						case '[':
							match(buf,"CDATA[","teiclass", currentLine);
							handleCDATA(buf);
							continue;
						default:
							throw new SAXParseException("Could not parse: teiclass starting at line " +
								currentLine,this);
					}
				case '/':
					try {
					    match(buf,"teiclass>","teiclass", currentLine);
					    sendCharacters(buf,11);
					    notDone = true;
					    continue;
					} catch (Exception e) {
					    // not this element's close tag: step back and end the element here
					    current -= 2;
					    sendCharacters(buf,0);
					    notDone = true;
					    continue;
					}
				default:
					current -= 2;
					sendCharacters(buf,0);
					notDone = true;
					continue;
			    }
		    case '&' :
			handleEscapes(buf);
			continue;
		    case '\n' :
			nextLine();
			continue;
		    case ' ' : 
		    case '\t' : 
		    case '\r' :	
			continue;
		    default: 
			if (startCharacterData == -1)
				startCharacterData = current  - 1;
			continue;
	    }
	}
	dh.endElement("teiclass");
	return;
	} catch(ArrayIndexOutOfBoundsException e) {
	throw new SAXParseException("teiclass not closed, starts at line " + currentLine,this);
}     

    }


    
    /**
     * The id-only attribute scan for teiclass.
     */
    public void readTeiclassAttributes(char[] buf) throws SAXException {
	boolean done		= false;
	int currentLine		= this.currentLine;
	String tmp;
	while(!done) {
	    switch(buf[current++]) {
	    	case 'i':
		    match(buf,"d","teiclass", currentLine);
		    tmp = _readAttribute(buf);
		    if(ids.put(tmp,this) != null)
		    	throw new SAXParseException("Duplicate ID found: " + tmp, this);
		    putAttribute("id","ID",tmp);
		    continue;
		case '>':
		    done = true;
		    continue;
		case '\n':
		    this.currentLine++;
		    lastLinePosition = current;
		    continue;
		case ' ':
		case '\t':
		case '\r':
		    continue;
		default:
		    throw new SAXParseException("Could not parse: teiclass starting at line " +
			    currentLine,this);
	    }
	}
    }

    /**
     * Reads the text content of required, which readAttribute reaches through '<re'. 11 is the
     * length of '</required>'.
     */
    public void readRequired(char[] buf) throws SAXException {
	boolean notDone			= false;
	int currentLine			= this.currentLine;
	try {
	    reset();
	    readRequiredAttributes(buf);
	    dh.startElement("required",this);
	    while (!notDone) {
		switch(buf[current++]) {
		    case '<':
			    switch (buf[current++]) {
				case '!':
					switch (buf[current++]) {
						case '-':
							match(buf,"-","required", currentLine);
							eatComment(buf);
							continue;
						case '[':
							match(buf,"CDATA[","required", currentLine);
							handleCDATA(buf);
							continue;
						default:
							throw new SAXParseException("Could not parse: required starting at line " +
								currentLine,this);
					}
				case '/':
					try {
					    match(buf,"required>","required", currentLine);
					    sendCharacters(buf,11);
					    notDone = true;
					    continue;
					} catch (Exception e) {
					    // not this element's close tag: step back and end the element here
					    current -= 2;
					    sendCharacters(buf,0);
					    notDone = true;
					    continue;
					}
				default:
					current -= 2;
					sendCharacters(buf,0);
					notDone = true;
					continue;
			    }
		    case '&' :
			handleEscapes(buf);
			continue;
		    case '\n' :
			nextLine();
			continue;
		    case ' ' : 
		    case '\t' : 
		    case '\r' :	
			continue;
		    default: 
			if (startCharacterData == -1)
				startCharacterData = current  - 1;
			continue;
	    }
	}
	dh.endElement("required");
	return;
	} catch(ArrayIndexOutOfBoundsException e) {
	throw new SAXParseException("required not closed, starts at line " + currentLine,this);
}     

    }


    
    /**
     * The id-only attribute scan for required.
     */
    public void readRequiredAttributes(char[] buf) throws SAXException {
	boolean done		= false;
	int currentLine		= this.currentLine;
	String tmp;
	while(!done) {
	    switch(buf[current++]) {
	    	case 'i':
		    match(buf,"d","required", currentLine);
		    tmp = _readAttribute(buf);
		    if(ids.put(tmp,this) != null)
		    	throw new SAXParseException("Duplicate ID found: " + tmp, this);
		    putAttribute("id","ID",tmp);
		    continue;
		case '>':
		    done = true;
		    continue;
		case '\n':
		    this.currentLine++;
		    lastLinePosition = current;
		    continue;
		case ' ':
		case '\t':
		case '\r':
		    continue;
		default:
		    throw new SAXParseException("Could not parse: required starting at line " +
			    currentLine,this);
	    }
	}
    }

    /**
     * Reads the text content of tagclass, which readTag reaches through '<ta'. 11 is the length of
     * '</tagclass>'.
     */
    public void readTagclass(char[] buf) throws SAXException {
	boolean notDone			= false;
	int currentLine			= this.currentLine;
	try {
	    reset();
	    readTagclassAttributes(buf);
	    dh.startElement("tagclass",this);
	    while (!notDone) {
		switch(buf[current++]) {
		    case '<':
			    switch (buf[current++]) {
				case '!':
					switch (buf[current++]) {
						case '-':
							match(buf,"-","tagclass", currentLine);
							eatComment(buf);
							continue;
						case '[':
							match(buf,"CDATA[","tagclass", currentLine);
							handleCDATA(buf);
							continue;
						default:
							throw new SAXParseException("Could not parse: tagclass starting at line " +
								currentLine,this);
					}
				case '/':
					try {
					    match(buf,"tagclass>","tagclass", currentLine);
					    sendCharacters(buf,11);
					    notDone = true;
					    continue;
					} catch (Exception e) {
					    // not this element's close tag: step back and end the element here
					    current -= 2;
					    sendCharacters(buf,0);
					    notDone = true;
					    continue;
					}
				default:
					current -= 2;
					sendCharacters(buf,0);
					notDone = true;
					continue;
			    }
		    case '&' :
			handleEscapes(buf);
			continue;
		    case '\n' :
			nextLine();
			continue;
		    case ' ' : 
		    case '\t' : 
		    case '\r' :	
			continue;
		    default: 
			if (startCharacterData == -1)
				startCharacterData = current  - 1;
			continue;
	    }
	}
	dh.endElement("tagclass");
	return;
	} catch(ArrayIndexOutOfBoundsException e) {
	throw new SAXParseException("tagclass not closed, starts at line " + currentLine,this);
}     

    }


    
    /**
     * The id-only attribute scan for tagclass.
     */
    public void readTagclassAttributes(char[] buf) throws SAXException {
	boolean done		= false;
	int currentLine		= this.currentLine;
	String tmp;
	while(!done) {
	    switch(buf[current++]) {
	    	case 'i':
		    match(buf,"d","tagclass", currentLine);
		    tmp = _readAttribute(buf);
		    if(ids.put(tmp,this) != null)
		    	throw new SAXParseException("Duplicate ID found: " + tmp, this);
		    putAttribute("id","ID",tmp);
		    continue;
		case '>':
		    done = true;
		    continue;
		case '\n':
		    this.currentLine++;
		    lastLinePosition = current;
		    continue;
		case ' ':
		case '\t':
		case '\r':
		    continue;
		default:
		    throw new SAXParseException("Could not parse: tagclass starting at line " +
			    currentLine,this);
	    }
	}
    }

    /**
     * Reads an attribute element: the children name, rtexprvalue and required, plus comments and
     * CDATA text, until '</attribute>', whose length is 12.
     */
    public void readAttribute(char[] buf) throws SAXException {
	boolean notDone			= false;
	int currentLine			= this.currentLine;
	try {
	    reset();
	    readAttributeAttributes(buf);
	    dh.startElement("attribute",this);
	    while (!notDone) {
		switch(buf[current++]) {
		    case '<':
			    switch (buf[current++]) {
				case '!':
					switch (buf[current++]) {
						case '-':
							match(buf,"-","attribute", currentLine);
							eatComment(buf);
							continue;
						case '[':
							match(buf,"CDATA[","attribute", currentLine);
							handleCDATA(buf);
							continue;
						default:
							throw new SAXParseException("Could not parse: attribute starting at line " +
								currentLine,this);
					}
				case '/':
					try {
					    match(buf,"attribute>","attribute", currentLine);
					    sendCharacters(buf,12);
					    notDone = true;
					    continue;
					} catch (Exception e) {
					    // not this element's close tag: step back and end the element here
					    current -= 2;
					    sendCharacters(buf,0);
					    notDone = true;
					    continue;
					}
				// name uses the same reader as under tag. 5 counts '<name'.
				case 'n':
					match(buf,"ame","attribute", currentLine);
					sendCharacters(buf,5);
					readName(buf);
					continue;
				// '<r' is split on the third character: '<rt' is rtexprvalue (12 characters with
				// '<') and '<re' is required (9). Any other third character throws.
				case 'r':
				    switch (buf[current++]) {
					    case 't':
						match(buf,"exprvalue","attribute", currentLine);
						sendCharacters(buf,12);
						readRtexprvalue(buf);
						continue;
					    case 'e':
						match(buf,"quired","attribute", currentLine);
						sendCharacters(buf,9);
						readRequired(buf);
						continue;
					default:
						throw new SAXParseException("Could not parse: attribute starting at line " +
							currentLine,this);
					 }
				default:
					current -= 2;
					sendCharacters(buf,0);
					notDone = true;
					continue;
			    }
		    case '&' :
			handleEscapes(buf);
			continue;
		    case '\n' :
			nextLine();
			continue;
		    case ' ' : 
		    case '\t' : 
		    case '\r' :	
			continue;
		    default: 
			if (startCharacterData == -1)
				startCharacterData = current  - 1;
			continue;
	    }
	}
	dh.endElement("attribute");
	return;
	} catch(ArrayIndexOutOfBoundsException e) {
	throw new SAXParseException("attribute not closed, starts at line " + currentLine,this);
}     

    }


    
    /**
     * The id-only attribute scan for attribute.
     */
    public void readAttributeAttributes(char[] buf) throws SAXException {
	boolean done		= false;
	int currentLine		= this.currentLine;
	String tmp;
	while(!done) {
	    switch(buf[current++]) {
	    	case 'i':
		    match(buf,"d","attribute", currentLine);
		    tmp = _readAttribute(buf);
		    if(ids.put(tmp,this) != null)
		    	throw new SAXParseException("Duplicate ID found: " + tmp, this);
		    putAttribute("id","ID",tmp);
		    continue;
		case '>':
		    done = true;
		    continue;
		case '\n':
		    this.currentLine++;
		    lastLinePosition = current;
		    continue;
		case ' ':
		case '\t':
		case '\r':
		    continue;
		default:
		    throw new SAXParseException("Could not parse: attribute starting at line " +
			    currentLine,this);
	    }
	}
    }

    /**
     * Reads the text content of name, for both tag and attribute. 7 is the length of '</name>'.
     */
    public void readName(char[] buf) throws SAXException {
	boolean notDone			= false;
	int currentLine			= this.currentLine;
	try {
	    reset();
	    readNameAttributes(buf);
	    dh.startElement("name",this);
	    while (!notDone) {
		switch(buf[current++]) {
		    case '<':
			    switch (buf[current++]) {
				case '!':
					switch (buf[current++]) {
						case '-':
							match(buf,"-","name", currentLine);
							eatComment(buf);
							continue;
						case '[':
							match(buf,"CDATA[","name", currentLine);
							handleCDATA(buf);
							continue;
						default:
							throw new SAXParseException("Could not parse: name starting at line " +
								currentLine,this);
					}
				case '/':
					try {
					    match(buf,"name>","name", currentLine);
					    sendCharacters(buf,7);
					    notDone = true;
					    continue;
					} catch (Exception e) {
					    // not this element's close tag: step back and end the element here
					    current -= 2;
					    sendCharacters(buf,0);
					    notDone = true;
					    continue;
					}
				default:
					current -= 2;
					sendCharacters(buf,0);
					notDone = true;
					continue;
			    }
		    case '&' :
			handleEscapes(buf);
			continue;
		    case '\n' :
			nextLine();
			continue;
		    case ' ' : 
		    case '\t' : 
		    case '\r' :	
			continue;
		    default: 
			if (startCharacterData == -1)
				startCharacterData = current  - 1;
			continue;
	    }
	}
	dh.endElement("name");
	return;
	} catch(ArrayIndexOutOfBoundsException e) {
	throw new SAXParseException("name not closed, starts at line " + currentLine,this);
}     

    }


    
    /**
     * The id-only attribute scan for name.
     */
    public void readNameAttributes(char[] buf) throws SAXException {
	boolean done		= false;
	int currentLine		= this.currentLine;
	String tmp;
	while(!done) {
	    switch(buf[current++]) {
	    	case 'i':
		    match(buf,"d","name", currentLine);
		    tmp = _readAttribute(buf);
		    if(ids.put(tmp,this) != null)
		    	throw new SAXParseException("Duplicate ID found: " + tmp, this);
		    putAttribute("id","ID",tmp);
		    continue;
		case '>':
		    done = true;
		    continue;
		case '\n':
		    this.currentLine++;
		    lastLinePosition = current;
		    continue;
		case ' ':
		case '\t':
		case '\r':
		    continue;
		default:
		    throw new SAXParseException("Could not parse: name starting at line " +
			    currentLine,this);
	    }
	}
    }

    /**
     * Reads the text content of jspversion, with no child elements. 13 is the length of
     * '</jspversion>'.
     */
    public void readJspversion(char[] buf) throws SAXException {
	boolean notDone			= false;
	int currentLine			= this.currentLine;
	try {
	    reset();
	    readJspversionAttributes(buf);
	    dh.startElement("jspversion",this);
	    while (!notDone) {
		switch(buf[current++]) {
		    case '<':
			    switch (buf[current++]) {
				case '!':
					switch (buf[current++]) {
						case '-':
							match(buf,"-","jspversion", currentLine);
							eatComment(buf);
							continue;
						case '[':
							match(buf,"CDATA[","jspversion", currentLine);
							handleCDATA(buf);
							continue;
						default:
							throw new SAXParseException("Could not parse: jspversion starting at line " +
								currentLine,this);
					}
				case '/':
					try {
					    match(buf,"jspversion>","jspversion", currentLine);
					    sendCharacters(buf,13);
					    notDone = true;
					    continue;
					} catch (Exception e) {
					    // not this element's close tag: step back and end the element here
					    current -= 2;
					    sendCharacters(buf,0);
					    notDone = true;
					    continue;
					}
				default:
					current -= 2;
					sendCharacters(buf,0);
					notDone = true;
					continue;
			    }
		    case '&' :
			handleEscapes(buf);
			continue;
		    case '\n' :
			nextLine();
			continue;
		    case ' ' : 
		    case '\t' : 
		    case '\r' :	
			continue;
		    default: 
			if (startCharacterData == -1)
				startCharacterData = current  - 1;
			continue;
	    }
	}
	dh.endElement("jspversion");
	return;
	} catch(ArrayIndexOutOfBoundsException e) {
	throw new SAXParseException("jspversion not closed, starts at line " + currentLine,this);
}     

    }


    
    /**
     * The id-only attribute scan for jspversion.
     */
    public void readJspversionAttributes(char[] buf) throws SAXException {
	boolean done		= false;
	int currentLine		= this.currentLine;
	String tmp;
	while(!done) {
	    switch(buf[current++]) {
	    	case 'i':
		    match(buf,"d","jspversion", currentLine);
		    tmp = _readAttribute(buf);
		    if(ids.put(tmp,this) != null)
		    	throw new SAXParseException("Duplicate ID found: " + tmp, this);
		    putAttribute("id","ID",tmp);
		    continue;
		case '>':
		    done = true;
		    continue;
		case '\n':
		    this.currentLine++;
		    lastLinePosition = current;
		    continue;
		case ' ':
		case '\t':
		case '\r':
		    continue;
		default:
		    throw new SAXParseException("Could not parse: jspversion starting at line " +
			    currentLine,this);
	    }
	}
    }

    /**
     * Reads the text content of rtexprvalue, with no child elements. 14 is the length of
     * '</rtexprvalue>'.
     */
    public void readRtexprvalue(char[] buf) throws SAXException {
	boolean notDone			= false;
	int currentLine			= this.currentLine;
	try {
	    reset();
	    readRtexprvalueAttributes(buf);
	    dh.startElement("rtexprvalue",this);
	    while (!notDone) {
		switch(buf[current++]) {
		    case '<':
			    switch (buf[current++]) {
				case '!':
					switch (buf[current++]) {
						case '-':
							match(buf,"-","rtexprvalue", currentLine);
							eatComment(buf);
							continue;
						case '[':
							match(buf,"CDATA[","rtexprvalue", currentLine);
							handleCDATA(buf);
							continue;
						default:
							throw new SAXParseException("Could not parse: rtexprvalue starting at line " +
								currentLine,this);
					}
				case '/':
					try {
					    match(buf,"rtexprvalue>","rtexprvalue", currentLine);
					    sendCharacters(buf,14);
					    notDone = true;
					    continue;
					} catch (Exception e) {
					    // not this element's close tag: step back and end the element here
					    current -= 2;
					    sendCharacters(buf,0);
					    notDone = true;
					    continue;
					}
				default:
					current -= 2;
					sendCharacters(buf,0);
					notDone = true;
					continue;
			    }
		    case '&' :
			handleEscapes(buf);
			continue;
		    case '\n' :
			nextLine();
			continue;
		    case ' ' : 
		    case '\t' : 
		    case '\r' :	
			continue;
		    default: 
			if (startCharacterData == -1)
				startCharacterData = current  - 1;
			continue;
	    }
	}
	dh.endElement("rtexprvalue");
	return;
	} catch(ArrayIndexOutOfBoundsException e) {
	throw new SAXParseException("rtexprvalue not closed, starts at line " + currentLine,this);
}     

    }


    
    /**
     * The id-only attribute scan for rtexprvalue.
     */
    public void readRtexprvalueAttributes(char[] buf) throws SAXException {
	boolean done		= false;
	int currentLine		= this.currentLine;
	String tmp;
	while(!done) {
	    switch(buf[current++]) {
	    	case 'i':
		    match(buf,"d","rtexprvalue", currentLine);
		    tmp = _readAttribute(buf);
		    if(ids.put(tmp,this) != null)
		    	throw new SAXParseException("Duplicate ID found: " + tmp, this);
		    putAttribute("id","ID",tmp);
		    continue;
		case '>':
		    done = true;
		    continue;
		case '\n':
		    this.currentLine++;
		    lastLinePosition = current;
		    continue;
		case ' ':
		case '\t':
		case '\r':
		    continue;
		default:
		    throw new SAXParseException("Could not parse: rtexprvalue starting at line " +
			    currentLine,this);
	    }
	}
    }

    /**
     * Creates a parser bound to h, so each makeTaglib call gets its own parser instance and its
     * own cursor.
     */
    private static TaglibParser makeParser(Handler h) throws IOException, SAXException {
	TaglibParser p = new TaglibParser();
	p.setDocumentHandler(h);
	return p;
    }
    /**
     * Parses the descriptor named by name, using a Handler built from files, the package name and
     * validating, and then returns the handler's top-level object. The cast throws
     * ClassCastException if that object is not a Taglib.
     */
    public static Taglib makeTaglib(String name, Map files, boolean validating) throws IOException, SAXException {
	Handler h = new Handler(files,"weblogic.servlet.jsp.stdtag",validating);
	makeParser(h).parse(name);
	return((Taglib)h.getTopLevel());
    }
    

    /**
     * The same as the String overload, but the parse reads from a File.
     */
    public static Taglib makeTaglib(File file, Map files, boolean validating) throws IOException, SAXException {
	Handler h = new Handler(files,"weblogic.servlet.jsp.stdtag",validating);
	makeParser(h).parse(file);
	return((Taglib)h.getTopLevel());
    }
    

    /**
     * The same as the String overload, but the parse reads from a SAX InputSource.
     */
    public static Taglib makeTaglib(InputSource source, Map files, boolean validating) throws IOException, SAXException {
	Handler h = new Handler(files,"weblogic.servlet.jsp.stdtag",validating);
	makeParser(h).parse(source);
	return((Taglib)h.getTopLevel());
    }
    

    /**
     * Registers attribute types that match the putAttribute calls above: id as ID and xmlns as
     * CDATA. It sizes the attribute arrays to 2, the largest number of distinct attributes any
     * element here accepts (xmlns and id on taglib).
     */
    public TaglibParser() {
	htypes.put("id",     "ID");
	htypes.put("xmlns",     "CDATA");names = new String[2];
	types  = new String[2];
	values = new String[2];
    }
}
