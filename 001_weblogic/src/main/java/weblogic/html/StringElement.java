package weblogic.html;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.sql.SQLException;
import java.util.StringTokenizer;
import java.util.Vector;

import weblogic.db.jdbc.DataSetException;
import weblogic.db.jdbc.Record;
import weblogic.utils.FileUtils;
import weblogic.utils.StringUtils;

/**
 * A StringElement is a generic HtmlElement wrapper for String objects. It holds
 * HTML as a String and writes it to the underlying OutputStream.
 *
 * @see EntityEscape
 */
public class StringElement extends HtmlElement
{
	/**
	 * Starts non-null so a no-arg instance can be searched, measured and written at once.
	 * setContents may still store null later.
	 */
	protected String	contents = "";


	public StringElement()
	{
		this( "" );
	}

	/**
	 * A null argument is stored as "" so replace and output always have a String to work on.
	 */
	public StringElement( 
		String contents 
	)
	{
		if ( contents == null ) 
			setContents( "" ); 
		else				
			setContents( contents );
	}


    /**
     * Wraps HtmlElement into a StringElement. This is done by storing the String version
     * of the HtmlElement into the contents field of this class.
     *
     * @param	contents	The HtmlElement to wrap in a StringElement.
     */
	public StringElement( 
		HtmlElement contents 
	)
    {
		// Keeps the element's text as it is now. Later changes to the wrapped element do not show
		// up here.
		setContents( contents.toString() );
	}


	/**
	 * Builds one text line from a record. Each field is padded to widths[i] and fields are joined
	 * with " | ", ending in "<BR>". widths uses the same 1-based field index, so it needs size()+1
	 * entries and widths[0] is never read.
	 */
	public StringElement( 
		Record 		contents, 
		int[]		widths
	)
		throws	SQLException, DataSetException, IOException
	{
        ByteArrayOutputStream	baos = new ByteArrayOutputStream();
        DataOutputStream		out = new DataOutputStream( baos );

		/* 
		 * 	getValue()s are indexed starting from 1 rather than 0.
		 */
        int				len = contents.size();
		String			str = null;

		for ( int i = 1; i <= len; i++ )
		{
			str = StringUtils.padStringWidth( contents.getValue( i ).toString(), widths[i] );
			out.write( str.getBytes( codeset ) );
			// The separator goes only between fields. Three fields give "a | b | c<BR>".
			if ( i < len ) out.writeBytes( " | " );
		}
		out.writeBytes( "<BR>" );
		
		setContents( baos.toString() );
	}


	/**
	 * Same layout as the padded form, but fields keep their natural width and no "<BR>" is added.
	 */
	public StringElement( 
		Record contents 
	)
		throws	SQLException, DataSetException, IOException
	{
        ByteArrayOutputStream	baos = new ByteArrayOutputStream();
        DataOutputStream		out = new DataOutputStream( baos );

		/* 
		 * 	getValue()s are indexed starting from 1 rather than 0.
		 */
        int				len = contents.size();

		for ( int i = 1; i <= len; i++ )
		{
			out.write( contents.getValue( i ).toString().getBytes( codeset ) );
			if ( i < len ) out.writeBytes( " | " );
		}
		
		setContents( baos.toString() );
	}


	/**
	 * Loads weblogic.html.elementName, which needs a public no-arg constructor and must be a
	 * SinglePartElement. Every failure inside the try, including one raised while replacing,
	 * surfaces as the same HtmlException message.
	 */
	public StringElement replaceWithElement( 
		String	replacementID, 
		String	elementName 
	)
		throws	HtmlException
	{
		try
		{
			/* Load the HTML element class and initialize it via reflection. */
			Object o = Class.forName( "weblogic.html."+elementName ).newInstance();
			
			/* If it shouldn't have been created, throw the exception. */
			if ( !(o instanceof SinglePartElement) ) throw new Exception();

			SinglePartElement elem = (SinglePartElement)o;

			// Need a nonnull value
			if ( replacementID == null ) replacementID = "";

			// Each occurrence of replacementID is swapped for the text of the element built around
			// it. A null or empty ID replaces nothing, because replace ignores empty search
			// strings.
			return this.replace( replacementID, elem.setElement( replacementID ).toString() );
		}
		catch ( Exception e )
		{
			throw new HtmlException( "Class name must inherit from SinglePartElement" );
		}
	}


	/**
	 * Replaces all occurances of <b>searchFor</b> in the StringElement with <b>replacement</b>.
	 *
	 * @param		searchFor	The string to search for.
	 * @param		replacement	The string to replace <b>searchFor</b> with.
	 * @return		<b>this</b>
	 */
	public StringElement replace(
		String			searchFor,
		HtmlElement		replacement
	)
		throws	IOException
	{
		return replace( searchFor, replacement.toString() );
	}


	/**
	 * Replaces all occurances of <b>searchFor</b> in the StringElement with <b>replacement</b>.
	 *
	 * @param		searchFor	The string to search for.
	 * @param		replacement	The string to replace <b>searchFor</b> with.
	 * @return		<b>this</b> for chaining commands.
	 * @see			weblogic.html.StringElement#replace
	 * @see			java.lang.StringBuffer#replace
	 */
	public StringElement replace( 
		String	searchFor, 
		String	replacement
	)
		throws	IOException
	{
		int start = -1;

		// check for this before we set to empty string
		if ( ( searchFor == null ) || ( searchFor.length() == 0 ) ) return this;
		
		// Need a nonnull value
		if ( replacement == null ) replacement = "";
		
		int contLen = contents.length();
		
		// Collect the positions of all matches, followed by the end of the contents
		Vector v = new Vector();

		int wordLen = searchFor.length();

		start = 0;

		// The search resumes after each match, so matches never overlap. Finding "aa" in "aaa"
		// gives only position 0.
		while ( ( start = contents.indexOf( searchFor, start ) ) != -1 )
		{
			v.addElement( new Integer( start ) );
			start += wordLen;
		}

		// contLen acts as a sentinel. The last pass copies the tail after the final match and adds
		// no replacement there.
		v.addElement( new Integer( contLen ) );

		/* Get output on a byte-by-byte basis. */
        ByteArrayOutputStream	baos = new ByteArrayOutputStream();
        DataOutputStream		out = new DataOutputStream( baos );

		start = 0;
        
		int sz = v.size();

		int lineStart = -1;

		// For "a-b-c" with "-" replaced by "+", positions are [1,3,5]. The passes write "a+", "b+"
		// and then "c", giving "a+b+c".
		for ( int i = 0; i < sz; i++ )
		{
			lineStart = ((Integer)v.elementAt( i )).intValue();

			out.write( contents.substring( start, lineStart ).getBytes( codeset ) );
			if ( lineStart < contLen )
				out.write( replacement.getBytes( codeset ) ); 
			start = lineStart + wordLen;
		}

		setContents( baos.toString( codeset ) );

		return this;
	}


	/**
	 * Returns the length of the longest line of the contents.
	 */
	public int widthAsLiteral()
	{
		// contents can be null after setContents(null). That counts as zero width.
		if ( contents == null ) return 0;

		int ret = 0;

		// Empty lines are skipped by the tokenizer, and markup characters count toward the width.
		// For "ab\ncde" the result is 3.
		StringTokenizer st = new StringTokenizer( contents, "\n" );

		while ( st.hasMoreTokens() )
			ret = Math.max( st.nextToken().length(), ret );

		return ret;
	}


	/**
	 * Sets the contents of this StringElement to <b>value</b>.
	 *
	 * @param	value	The new contents of the StringElement container.
     * @return	<b>this</b> for chaining commands.
	 */
	public StringElement setContents( 
		String value 
	)
	{
		// The value is stored as given, null included. Only the String constructor turns null into
		// "".
		contents = value;
		return this;
	}


    /**
     * Sets the contents of the StringElement to the file pointed to by <b>filename</b>.
     * If any errors occur, it throws an HtmlException.
     *
     * @param	filename	Name of the file for StringElement contents.
     * @return	<b>this</b> for chaining commands.
     * @exception	HtmlException	Thrown if there is an error reading the file.
     */
    public StringElement setContentsWithFile(
    	String	filename
    )
        throws  HtmlException
    {
        // The name is normalized before opening, so any error message shows the normalized name.
        filename = FileUtils.normalizeFileName( filename );

        /* Read the contents of the file into this element. */
        try
        {
            FileInputStream	fis = new FileInputStream( filename );

            try
            {
            // available() is used as the file size. A size of 0 leaves the previous contents
            // untouched rather than clearing them.
            int len = fis.available();

			if ( len > 0 )
			{
				byte[]			buf = new byte[ len ];

				fis.read( buf );
				
            	// The hibyte form of the String constructor, with 0, turns each byte into the char
            	// 0 to 255. The element's codeset plays no part here.
            	setContents( new String( buf, 0, 0, len ) );
			}
            }
            finally
            {
                fis.close();
            }
        }
        catch ( IOException ioe )
        {
            throw new HtmlException( "Unable to read file: "+filename );
        }

        return this;
    }


	public void output( 
		OutputStream	out 
	)
		throws	IOException
	{
		// Uses the codeset this element already carries.
		output( out, codeset );
	}


	public void output( 
		OutputStream	out,
		String			codeset
	)
		throws	IOException
	{
		DataOutputStream		dout = null;

		// An existing DataOutputStream is reused instead of wrapped again. The stream is neither
		// flushed nor closed here.
		if ( out instanceof DataOutputStream )
			dout = (DataOutputStream)out;
		else
			dout = new DataOutputStream( out );

		// writeBytes keeps only the low byte of each char, which equals 8859_1 output for chars up
		// to U+00FF. This branch runs only when the caller passes that very String instance. Other
		// strings go through getBytes.
		if ( codeset == "8859_1" )
			dout.writeBytes( contents );
		else
			dout.write( contents.getBytes( codeset ) );
	}


	public void output( 
		PrintWriter	out 
	)
		throws	IOException
	{
		// A PrintWriter gets chars, so the codeset is not used and the writer's own encoding
		// applies.
		out.write( contents );
	}
	
	public StringElement escape()
	{
		contents = EntityEscape.escapeString( contents );
		return this;
	}
}
