package weblogic.servlet.jhtmlc;

import java.io.BufferedReader;
import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Vector;

import weblogic.utils.ParsingException;
import weblogic.utils.RecursiveDescentParser;

/**
 * Class JhtmlParser
 *
 * Notes:
 * - Use backquotes to splice in arbitrary expressions:
 *      <html>Hello `username`</html>
 */
public class JhtmlParser extends RecursiveDescentParser
    implements PageCompileParser {
    /**
     * Tried first in matchEOL, ahead of the fixed CRLF, LF and CR forms.
     */
    private static final String EOL = System.getProperty("line.separator");
    public static final String PARSE_ERROR = "Bad input.";

    /**
     * When false, backticks in plain text stay literal. Backticks inside ordinary tags and the
     * opening script tag are expanded either way.
     */
    private boolean backticksInHtml = false;

    public void setBackticksInHtml(boolean b) {
        this.backticksInHtml = b;
    }

    public JhtmlParser() {
        super();
        setSkipWhiteSpace(true);  // skip safe white space
    }

    /* Here are the outputs from the parser. We make the various decisions
     * when we find a terminal '<java>' section.  This way, I just build a
     * stream of sections, then I should be able to use them very
     * straightforwardly.
     */
    private JavaSection packageSection;
    private JavaSection extendsSection;
    private JavaSection methodSection;
    /**
     * Repeatable section kinds, kept in page order. The getters copy them into new arrays, so
     * callers cannot alter these lists.
     */
    private Vector implementsSections = new Vector();
    private Vector importSections = new Vector();
    private Vector classSections = new Vector();
    /**
     * Interleaves HTML text with print and service code in page order.
     */
    private Vector serviceSections = new Vector();

    public JavaSection getPackageSection() {
        return packageSection;
    }

    public JavaSection getExtendsSection() {
        return extendsSection;
    }

    public JavaSection getMethodSection() {
        return methodSection;
    }

    public JavaSection []getImplementsSections() {
        JavaSection js[] = new JavaSection[implementsSections.size()];
        implementsSections.copyInto(js);
        return js;
    }

    public JavaSection []getImportSections() {
        JavaSection js[] = new JavaSection[importSections.size()];
        importSections.copyInto(js);
        return js;
    }

    public JavaSection []getClassSections() {
        JavaSection js[] = new JavaSection[classSections.size()];
        classSections.copyInto(js);
        return js;
    }

    public Section []getServiceSections() {
        Section ss[] = new Section[serviceSections.size()];
        serviceSections.copyInto(ss);
        return ss;
    }

    public void parse(InputStream in) throws ParsingException {
        this.parse(new InputStreamReader(in));
    }

    /**
     * The whole input is read into buf first. All matchers then work on positions in that array.
     */
    public void parse(Reader r) throws ParsingException {
        try {
            if (!(r instanceof BufferedReader))
                r = new BufferedReader(r);
            CharArrayWriter chw = new CharArrayWriter();
            for (int i;(i = r.read()) != -1;)
                chw.write(i);
            buf = chw.toCharArray();
            int pos = 0;
            // Empty input consumes nothing, so it also fails here.
            if (!parse())
                throw new ParsingException(PARSE_ERROR);
        }
        catch (IOException ex) {
            throw new ParsingException(PARSE_ERROR+": "+ex);
        }
    }

    /**
     * Repeats the three matchers until none of them advances. Succeeds only if at least one
     * character was consumed.
     */
    public boolean parse() throws ParsingException {
	startMatch();
	int z = peek;
	while (matchHtml() || matchScriptBlock() || matchJava());
	if (peek > z)
	    return success();
	else
	    return failure();
    }

    private boolean matchJava() throws ParsingException {
	startMatch();
	// A java tag without a matching close tag fails, and its section is dropped.
	if (matchJavaTag()) {
	    JavaSection si = (JavaSection) oval;
	    if (!matchCode())
		return failure();
	    si.setCode(sval);
            if (matchCloseJavaTag()) {
                // Package, extends and method may each appear once; a second one throws. Code and
                // print sections join the service sections in page order. Unknown types are matched and
                // then dropped.
                switch (si.getType()) {
                case JavaSection.PACKAGE:
                    // Only have one of these.
                    if (packageSection != null)
                        throw new ParsingException("Can only have one <java type=package> section.");
                    packageSection = si;
                    break;
                case JavaSection.EXTENDS:
                    // Only have one of these.
                    if (extendsSection != null)
                        throw new ParsingException("Can only have one <java type=extends> section.");
                    extendsSection = si;
                    break;
                case JavaSection.IMPLEMENTS:
                    implementsSections.addElement(si);
                    break;
                case JavaSection.IMPORT:
                    importSections.addElement(si);
                    break;
                case JavaSection.CLASS:
                    classSections.addElement(si);
                    break;
                case JavaSection.CODE:
		    serviceSections.addElement(si);
                    break;
                case JavaSection.PRINT:
		    serviceSections.addElement(si);
		  break;
                case JavaSection.METHOD:
                    // Only have one of these.
                    if (methodSection != null)
                        throw new ParsingException("Can only have one <java type=method> section.");
                    methodSection = si;
                    break;
                default:
                    break;
                }
                return success();
            }
	}
	return failure();
    }

    private boolean matchScriptBlock() throws ParsingException {
        startMatch();
        int z = peek;
        // z marks the start of HTML not yet emitted as a section.
        if (match("<") && matchIgnoreCase("script")) {
            // backticks inside the opening script tag itself
            for (;true;) {
                if (matchBacktickString()) {
                    Backtick tagTicks = (Backtick)oval;
                    if (tagTicks.start > z)
                        serviceSections.addElement(new HtmlSection(capture(z,tagTicks.start)));
                    serviceSections.addElement(new JavaSection("print",tagTicks.value));
                    z = tagTicks.end;
                    continue;
                }
                if (!notMatch('>'))
                    break;
            }
            Backtick bticks;
            while (true) {
                if (backticksInHtml && matchBacktickString()) {
                    bticks = (Backtick)oval;
                    if (bticks.start > z)
                        serviceSections.addElement(new HtmlSection(capture(z,z=bticks.start)));
                    serviceSections.addElement(new JavaSection("print",bticks.value));
                    z = bticks.end;
                }
                if (!notMatch('<')) {
                    if (peek >= buf.length)
                        break;
                    // A java tag inside the script body becomes a section of its own. The HTML
                    // before it is flushed first to keep order.
                    if (lookingAtIgnoreCase("<java") ||
                        lookingAtIgnoreCase("<!--java") ||
                        lookingAtIgnoreCase("<!--<java")) {
                        if (peek > z)
                            serviceSections.addElement(new HtmlSection(capture(z,peek)));
                        z = peek;
                        if (matchJava())
                            z = peek;
                        else
                            ++peek;
                        continue;
                    }
                    // Only a closing script tag ends the block. Any other '<' stays part of the
                    // script text.
                    if (match('<') && matchIgnoreCase("/script") && match('>')) {
                        if (peek > z)
                            serviceSections.addElement(new HtmlSection(capture(z,peek)));
                        return success();
                    }
                    continue;
		}
	    }
        }
        return failure();
    }

    private boolean matchHtml() {
	// z2 marks the start of pending HTML, and each backtick splits it. For "a<b x=`v`>c" this
	// gives HTML "a<b x=", print "v", then HTML ">c".
	int z2 = peek;
	startMatch();
	boolean foundStuff = false;
Outer:  for (;true;) {
	    if (matchNonJavaTag()) {
                foundStuff = true;
                Tag tg = (Tag)oval;
                int nb = tg.numBackticks();
                for (int i=0; i<nb; i++) {
                    Backtick bticks = tg.getBacktick(i);
                    if (bticks.start > z2)
                        serviceSections.addElement(new HtmlSection(capture(z2,bticks.start)));
                    serviceSections.addElement(new JavaSection("print",bticks.value));
                    z2 = bticks.end;
                }
                continue Outer;
	    }

            if (backticksInHtml && matchBacktickString()) {
                foundStuff = true;
                Backtick bticks = (Backtick)oval;
                if (bticks.start > z2)
                    serviceSections.addElement(new HtmlSection(capture(z2,bticks.start)));
                serviceSections.addElement(new JavaSection("print",bticks.value));
                z2 = bticks.end;
                continue Outer;
            }

	    if (matchNonTagText()) {
                foundStuff = true;
                continue Outer;
            }

            break;  // Time to go!
        }
        // Text after the last backtick is flushed here.
        if (foundStuff) {
            if (peek > z2)
		serviceSections.addElement(new HtmlSection(capture(z2, peek)));
	} else
            return failure();
	return success();
    }

    /**
     *
     * Well, kind of.  This is really akin to "Did not match local java or script tags"
     */
    private boolean matchNonJavaTag() {
	startMatch();
	int z = peek;
	// Java and script tags are left to their own matchers. A tag that runs out before its '>'
	// fails.
	if (match('<') &&
            !lookingAtIgnoreCase("java") &&
            !lookingAtIgnoreCase("!--java") &&
            !lookingAtIgnoreCase("!--<java") &&
            !lookingAtIgnoreCase("script")) {
            Tag tg = new Tag(z);
            for (;true;) {
                // Backtick strings are taken whole, so a '>' inside one does not close the tag.
                if (matchBacktickString()) {
                    tg.addBacktick((Backtick)oval);
                    continue;
                }
                if (!notMatch('>')) {
                    if (match('>')) {
                        tg.end = peek;
                        oval = tg;
                        return success();
                    }
                    break;  // Not closed properly, bail like else.
                }
	    }
	}
	return failure();
    }

    private boolean matchBacktickString() {
        startMatch();
        int z = peek;
        if (match('`')) {
            // Escapes are consumed as pairs, so an escaped backtick does not end the string.
            for (;matchEsc() || notMatch('`');)
                ;
            if (match('`')) {
                // The value excludes both backticks. Escapes inside it are kept as written.
                oval = new Backtick(z, peek, capture(z+1,peek-1));
                return success();
            }
            ++peek;  // Go past, in lieu of unget() allowing multi char rollbacks
        }
        return failure();
    }

    private boolean matchNonTagText() {
	startMatch();
	int z = peek;
        // Also stops at a backtick so matchHtml can expand it. The end of buf is checked directly
        // because this loop does not go through notMatch.
        if (backticksInHtml) {
            for (; ; ++peek) {
                if (peek >= buf.length) break;
                char c = buf[peek];
                if (c == '<' || c == '`')
                    break;
            }
        } else {
            for (;notMatch('<');)
                ;
        }
	if (peek > z)
	    return success();
	else
	    return failure();
    }

    /**
     *
     * Need to be able to match the following:
     *
     * <java type="foo">
     * <java>
     * <java type=foo>
     * <!--<java type="foo">-->
     *
     */
    private boolean matchJavaTag() {
        startMatch();
        String type = null;
        if (matchIgnoreCase("<java") ||
            matchIgnoreCase("<!--java") ||
            matchIgnoreCase("<!--<java")) {
            // Without a type attribute the section type stays null.
            if (matchTypeAttr())
                type = sval.intern();
            if (match('>')) {
                oval = new JavaSection(type, null);
                return success();
            }
        }
        return failure();
    }

    private boolean matchCloseJavaTag() {
        startMatch();
        if (matchIgnoreCase("</java>") || matchIgnoreCase("</java-->")) {
            // Also eats a trailing "-->", so the commented form <!--<java>...</java>--> closes in
            // full.
            matchIgnoreCase("-->");
            return success();
        } else
            return failure();
    }

    private boolean matchTypeAttr() {
        startMatch();
        if (matchIgnoreCase("type") && match('=')) {
            if (matchId() || matchStringLiteral())
                return success(sval);
        }
        return failure();
    }                             
    
    /**
     *
     * goofy, pathological, and unrelated to real meaning of id
     */
    private boolean matchId() {
        startMatch();
        int z = peek;
        // Any Java identifier character counts, so type=foo-bar yields "foo".
        while (peek < buf.length && Character.isJavaIdentifierPart(buf[peek]))
            ++peek;
        if (peek > z)
            return success();
        else
            return failure();
    }

    private boolean matchCode() {
	// code is stuff inside a <java> that we don't look at.  As such,
	// we need to be careful about the good stuff.

	// We definitely need to watch for strings and chars.  If they go
	// wrong, we can get into trouble on all sorts of </java> matches.
	// Ditto for backslash on those.
	// Possibly the most important thing is trying to find </java> at the
	// right place -- where we're not inside a string or char.
        try {
            startMatch();
	    // Whitespace in code must be kept. Skipping stays off until the finally block restores it,
	    // even on an exception.
	    skipWhiteSpace = false;
	    while (peek < buf.length) {
	        int cz = buf[peek];
	        // Char literals, string literals and comments are consumed whole, so a "</java>"
	        // inside them does not end the code.
	        switch (cz) {
	        case '<':
		    // Might be a </java> tag.
		    startMatch();
		    if (matchCloseJavaTag()) {
		        // Just ate it, so we're good
		        failure();
                        return success();
		    }
		    failure();
		    ++peek;
		    break;
	        default:
		    if (matchCharLiteral())
		        break;
		    if (matchComment())
		        break;
		    if (matchStringLiteral())
		        break;
		    ++idx;
		    peek = idx;
		    break;
	        }
	    }
	    return failure();
        } finally {
	    skipWhiteSpace = true;
        }
    }

    /**
     *
     * Matches a character literal such as 'c' or an escaped character.
     */
    private boolean matchCharLiteral() {
        startMatch();
	// Exactly one character or one escape between the quotes.
	if (match('\'')
	    && (matchEsc() || notMatch('\''))
	    && match('\''))
	    return success();
	else
	    return failure();
    }

    /**
     *
     * Matches slash-star and slash-slash comments.
     */
    private boolean matchComment() {
        startMatch();
	if (matchSlashStarComment() || matchSlashSlashComment())
	    return success();
	else
	    return failure();
    }

    /**
     *
     * Matches a sequence of stuff enclosed in slash-star and star-slash.
     */
    private boolean matchSlashStarComment() {
        startMatch();
	if (match("/*")) {
	    do {
		if (match("*/"))
		    return success();
                ++idx;
	    } while (!eof());
	    return failure();
	} else
	    return failure();
    }

    /**
     *
     * Matches a slash-slash comment up to the end of the line.
     */
    private boolean matchSlashSlashComment() {
        startMatch();
	if (match("//")) {
	    // The line end is consumed together with the comment.
	    while (!matchEOL() && !eof())
                ++idx;
	    return success();
	} else
	    return failure();
    }

    /**
     *
     * Match a string literal -- need to be careful with backslash escapes
     * in there.
     */
    private boolean matchStringLiteral() {
        startMatch();
	int z = peek;
	// The result excludes the quotes. Escapes are left as written.
	if (match('"')) {
	    for (;matchEsc() || notMatch('"');)
		;
	    if (match('"'))
		return success(capture(z+1,peek-1));
	    else
		return failure();
	} else
	    return failure();
    }

    /**
     *
     * Matches a backslash and then one of t, n, r, backslash, quote,
     * double quote or backtick.
     */
    private boolean matchEsc() {
        startMatch();
	if (match('\\') && peek < buf.length) {
            // Only these seven escapes are accepted. Any other character after a backslash fails,
            // including 'u'.
            switch(buf[peek++]) {
            case 't':
            case 'n':
            case 'r':
            case '\\':
            case '\"':
            case '\'':
            case '`':
                return success();
            default:
                break;
            }
	}
        return failure();	    
    }

    private boolean matchEOL() {
        startMatch();
	if (match(EOL))
	    return success();
        // CRLF is tried before lone LF or CR, so it is consumed as one line end rather than two.
        if (match("\r\n"))
            return success();
        if (match('\n'))
            return success();
        if (match('\r'))
            return success();
	return failure();
    }
    
    public static final boolean debug = false;
}
