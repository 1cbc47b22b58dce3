/*
 * Parses a parenthesised filter string with prefix operators into a tree of Filter objects, then
 * delegates matching to the root. Parsing is recursive descent: filter() reads '(' and an
 * operator, and(), or() and not() collect children, and item() builds presence, substring or
 * comparison leaves. Each token reader brackets its work with startMatch() and then success() or
 * failure(), which commit or rewind the shared idx/peek positions, so a failed alternative can be
 * retried from the same spot. Reading past the end of the text surfaces as
 * MalformedFilterException.
 */
package weblogic.jndi.toolkit.rfc1960;

import java.io.DataInputStream;

import javax.naming.NamingException;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;

import weblogic.jndi.toolkit.Filter;
import weblogic.utils.StringUtils;

public class RFC1960Filter implements Filter {

    private Filter filter;
    private Object[] filterArgs;

    /**
     * Without filterArgs, any '{n}' placeholder in the string makes parsing throw
     * MalformedFilterException.
     */
    public RFC1960Filter(String filterString) throws MalformedFilterException {
        filter = parse(filterString);
    }

    public RFC1960Filter(String filterString, Object[] filterArgs)
	throws MalformedFilterException {

	// Assigned before parse because param() reads filterArgs during parsing.
	this.filterArgs = filterArgs;

	filter = parse(filterString);
    }

    public boolean matches(Attributes attrs) throws NamingException {
        return filter.matches(attrs);
    }

    /**
     * buf holds the filter text; idx is the last committed position and peek the lookahead
     * position, which failure() resets to idx.
     */
    private char[] buf;
    private int idx, peek;

    private Filter parse(String str) throws MalformedFilterException {
        int len = str.length();
        buf = new char[len];
        str.getChars(0, len, buf, 0);
        // An unterminated string makes a reader index past buf. A string not starting with '('
        // yields null, and text after the outermost closing ')' is never read.
        try {
            return filter();
        }
        catch (ArrayIndexOutOfBoundsException e) {
            throw new MalformedFilterException();
        }
    }

    private Filter filter() throws MalformedFilterException {
        // Returns null without consuming anything when the next char is not '('; and() and or()
        // use this to find the end of their child list, leaving ')' for the caller.
        if (!match('('))
            return null;

        Filter result = null;

        // Reads the operator char without startMatch, so idx stays before it until the next
        // successful match commits both.
        switch (buf[peek++]) {
        case '&':
            result = and();
            break;
        case '|':
            result = or();
            break;
        case '!':
            result = not();
            break;
        default:
		 peek--; //we did a 'look ahead'
            result = item();
        }

        boolean right = match(')');

        if (!right)
            throw new MalformedFilterException();

        // Null means an operator with no child, as in '(&)' or '(!)', where the child filter()
        // meets ')' and returns null.
        if (result == null)
            throw new MalformedFilterException();

        return result;
    }

    private Filter and() throws MalformedFilterException {
        // At least one child is required; children are read until the next char is not '('.
        Filter child = filter();

        if (child == null)
            return null;

        FilterComponent and = new AndFilter();

        do {
            and.addFilter(child);
        } while ((child = filter()) != null);

        return and;
    }

    private Filter or() throws MalformedFilterException {

        Filter child = filter();

        if (child == null)
            return null;

        FilterComponent or = new OrFilter();

        do {
            or.addFilter(child);
        } while ((child = filter()) != null);

        return or;
    }

    private Filter not() throws MalformedFilterException {
        // Takes exactly one child; '(!(a=1)(b=2))' fails because the caller's match(')') then
        // meets the second '('.
        Filter child = filter();

        if (child == null)
            return null;

        NotFilter not = new NotFilter();

        not.setFilter(child);

        return not;
    }

    private Filter item() throws MalformedFilterException {
        // The attribute name is the run of ordinary characters up to the first syntax char such as
        // '=' or '~'.
        if (!attr())
            throw new MalformedFilterException();

        String attr = sval;

        if (present()) {
            return new PresentItemFilter(attr);
        }

        else if (match('=')) {
            startMatch();

            // nullable() always succeeds, so any() decides: the value must contain an unescaped
            // '*'. For '(foo=b*)' nullable reads 'b', any reads '*', and success() pops the mark
            // pushed above, so sval is the raw text 'b*' between '=' and ')'.
            if (nullable() && any() && nullable()) {
                success();
                return new SubstringItemFilter(attr, sval);
            }
		  else {
			   
			   // Rewinds to just after '=' and retries as a plain value; for '(foo=bar)' any()
			   // fails at ')', then value() reads 'bar'.
			   failure();
			   startMatch();
			   
			   if (value()) {
				success();
				// oval rather than sval is passed, so a '{n}' argument keeps its own type.
				return new SimpleItemFilter(attr,
							    SimpleItemFilter.EQUALS, oval);
			   }
			   
			   else {
				failure();
				return null;
			   }
		  }
	 }
	 else if (approx() || greater() || less()) {

	     startMatch();

	     if (value()) {
		  success();
		  return new SimpleItemFilter(attr, tok_type, oval);
	     }

	     failure();
	     return null;
	 }
	 else
	     throw new MalformedFilterException();
    }

    private boolean present() {
        startMatch();

        // Only '=*' directly followed by ')' is presence; '(a=*x)' rewinds and is parsed as a
        // substring pattern.
        if (match('=') && match('*') && buf[peek] == ')')
            return success();

        return failure();
    }

    private boolean approx() {
        startMatch();

        if (match('~') && match('=')) {
            tok_type = SimpleItemFilter.APPROX;
            return success();
        }

        return failure();
    }

    private boolean greater() {
        startMatch();

        if (match('>') && match('=')) {
            tok_type = SimpleItemFilter.GREATER;
            return success();
        }

        return failure();
    }

    private boolean less() {
        startMatch();

        if (match('<') && match('=')) {
            tok_type = SimpleItemFilter.LESS;
            return success();
        }

        return failure();
    }

    /**
     * Consumes zero or more ordinary characters and always returns true.
     */
    private boolean nullable() {
        while (matchStringChar());

        return true;
    }

    private boolean any() throws MalformedFilterException {
        StringBuffer sb = new StringBuffer();

        // Fails without consuming if there is no leading '*'; otherwise consumes alternating
        // values and '*'s and returns true.
        if (!match('*'))
            return false;

        while (value()) {
            sb.append(sval);
            if (match('*'))
                sb.append('*');
            else
                break;
        }

        return true;
    }

    /**
     * Reads either a '{n}' placeholder or a run of ordinary characters in which a backslash before
     * '*', '(' or ')' stands for that char, so 'a\*b' gives oval 'a*b'; returns false when nothing
     * was read.
     */
    private boolean value() throws MalformedFilterException {
	 startMatch();

	 // After this success() sval holds the raw placeholder text such as '{0}'; the argument itself
	 // stays in oval.
	 if (param()) {
	     sval = String.valueOf(oval);
	     return success();
	 }
	 else
	     failure();

	 StringBuffer sb = new StringBuffer();

	 while (true) {
	     startMatch();
	 
	     while (matchStringChar());
	 
	     success();
	 
	     sb.append(sval);
	 
	     if (escape())
		 sb.append(sval);
	     else
		 break;
	 }

	 if (sb.length() > 0) {
	     sval = sb.toString();
	     oval = sval;
	     return true;
	 }
		  
	 return false;
    }

    // Replaces a '{n}' placeholder with the n-th entry of filterArgs.
    private boolean param() throws MalformedFilterException {
        if (!match('{'))
            return false;

        startMatch();
        // When '{' is not followed by digits and '}', value() rewinds and reads the text
        // literally, so '{x}' is an ordinary value.
        if (!matchDigit())
            return failure();

        while (matchDigit());

        success();
        String num = sval;
        if (!match('}'))
            return false;

        if (filterArgs == null)
            throw new MalformedFilterException("Can't use '{}' params without filterArgs array.");
        
        try {
            // The digits select the argument: with two filterArgs, '{1}' picks the second and
            // '{2}' throws MalformedFilterException.
            oval = filterArgs[ Integer.parseInt(num) ];
            return true;
        }
        catch (ArrayIndexOutOfBoundsException e) {
            throw new MalformedFilterException("Can't fill in '{" + num + "}': " +
                                               "only " + filterArgs.length + " args in filterArgs");
        }
    }

    private boolean escape() {
        if (!match('\\'))
            return false;

        // A backslash before any other char is consumed but yields false, ending the value there.
        if (match('*') || match('(') || match(')')) {
            sval = String.valueOf(buf[peek - 1]);

            return true;
        }
        return false;
    }

    private boolean attr() {

        startMatch();

        if (!matchStringChar())
            return failure();

        while (matchStringChar());

        return success();
    }

    // Stack implementation
    private IndexStack idxStack = new IndexStack();

    private String sval;
    private Object oval;
    private int tok_type;

    private final void startMatch() {
	 idxStack.push(idx);
    }

    private final boolean success() {
	 int first = idxStack.pop();
	 // sval becomes all text consumed since the matching startMatch(), including what nested
	 // matches committed.
	 sval = new String(buf, first, peek - first);
	 idx = peek;
	 return true;
    }

    private final boolean failure() {
	 // Rewinds both positions to the saved mark, undoing any nested successes.
	 idx = idxStack.pop();
	 peek = idx;
	 return false;
    }

    private boolean match(char ch) {

        startMatch();

        // peek advances even on a mismatch; failure() then restores it.
        if (buf[peek++] == ch)
            return success();

        return failure();
    }

    private boolean matchStringChar() {

        startMatch();

        // Every char except the filter syntax characters below counts as ordinary.
        char ch = buf[peek++];

        switch (ch) {
        case '(':
        case ')':
        case '*':
        case '&':
        case '|':
        case '!':
        case '~':
        case '=':
        case '<':
        case '>':
        case '\\':
            return failure();

        default:
            return success();
        }
    }

    private boolean matchDigit() {
        startMatch();

        switch (buf[peek++]) {
        case '0':
        case '1':
        case '2':
        case '3':
        case '4':
        case '5':
        case '6':
        case '7':
        case '8':
        case '9':
            return success();
        default:
            return failure();
        }
    }

    //
    // test harness
    //

    public static void main(String[] args)
        throws Exception {
        
        // Reads lines of 'filter<TAB>expected' from standard input, with expected Y or N, and
        // checks each filter against foo=bar and qux=quacks.
        BasicAttributes attrs = new BasicAttributes();
        
        attrs.put(new BasicAttribute("foo", "bar"));
        attrs.put(new BasicAttribute("qux", "quacks"));
        
        DataInputStream in = new DataInputStream(System.in);
        
        String line;

        RFC1960Filter f = null;
        String[] parse = null;
        String result = null;
        
        int cnt = 0;

        
        while ((line = in.readLine()) != null) {

            parse = StringUtils.split(line, '\t');
            
            f = new RFC1960Filter(parse[0]);

            result = f.matches(attrs) ? "Y" : "N";

            System.out.println((++cnt) + " ... " + (result.equals(parse[1]) ? "ok." : "not ok."));
        }
    }
}
