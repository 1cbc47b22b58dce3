package weblogic.html;

import java.awt.Color;
import java.io.IOException;
import java.io.OutputStream;
import java.sql.SQLException;
import java.util.Dictionary;
import java.util.Enumeration;

import weblogic.common.ParamSet;
import weblogic.common.ParamValue;
import weblogic.common.internal.QuickSort;
import weblogic.db.jdbc.DataSet;
import weblogic.db.jdbc.DataSetException;

/**
 * The TableElement class is an HtmlElement type designed to hold various HTML
 * Table elements. Default constructor generates empty table. The HTML printout is of the
 * following format:
 *<br>
 *<pre>
 *&lt;TABLE&gt; TableRowElements &lt;/TABLE&gt;
 *</pre>
 * A TableElement hangs its own TableRowElements.
 */
public class TableElement extends MultiPartElement
{
	protected String getHtmlCode()
	{
		return "TABLE";
	}

    protected boolean printCR()
    {
        return true;
    }

	//
	// Internals
	//
	private HtmlContainer	top = new HtmlContainer();

	/**
	 * The column groups and the three sections are printed only in the sectioned layout chosen by
	 * usenew.
	 */
	private THeadElement	thead = new THeadElement();
	private TBodyElement	tbody = new TBodyElement();
	private TFootElement	tfoot = new TFootElement();
	/**
	 * Set by every section or column-group getter, reset and adder, even a plain read. Nothing
	 * clears it. Once set, printBody stops writing the plain row list.
	 */
	private boolean			usenew = false;

	//
	// Defaults
	//
	public static int						default_border 		= Integer.MAX_VALUE;
	/**
	 * Integer.MAX_VALUE marks an int default as unset, and null does so for the others. These are
	 * static, so changing them affects every table built afterwards by the DataSet, ParamSet or
	 * Dictionary constructors. The no-arg constructor ignores them.
	 */
	public static int						default_cellspacing = Integer.MAX_VALUE;
	public static int						default_cellpadding = Integer.MAX_VALUE;
	public static String					default_width 		= null;
	/**
	 * Every table that picks this up shares the same caption instance.
	 */
	public static TableCaptionElement		default_caption 	= null;


	public TableElement()
	{
	}


	/**
	 * Constructs a table for a <b>schema</b> with a header row, calling the second form. 
	 */
	public TableElement(
		DataSet				schema
	)
		throws	DataSetException, SQLException
	{
		this( schema, true );
	}


	/**
	 * Constructs a table with one row per record of <b>schema</b>, preceded by a
	 * header row if <b>schemaHeader</b> is set.
	 */
	public TableElement(
		DataSet				schema,
		boolean				schemaHeader
	)
		throws	DataSetException, SQLException
	{
		// Defaults are applied before any row is added.
		setDefaults();
	
		if ( schemaHeader )
			addElement( new TableRowElement( schema.schema() ) );

		// Records are indexed from 0 here. The optional header row comes first.
		for ( int i = 0; i < schema.size(); i++ )
			addElement( new TableRowElement( schema.getRecord( i ) ) );
	}


	public TableElement(
		ParamSet	ps
	)
	{
		this( ps, true, true );
	}


	public TableElement(
		ParamSet	ps,
		boolean		schemaHeader
	)
	{
		this( ps, schemaHeader, true );
	}


	public TableElement(
		ParamSet	ps,
		boolean		schemaHeader,
		boolean		sorted
	)
	{
		this( ps, schemaHeader, sorted, null );
	}


	public TableElement(
		ParamSet	ps,
		boolean		schemaHeader,
		boolean		sorted,
		String		fontFace
	)
	{
		setDefaults();

		if ( schemaHeader )
		{
			// With a font face, the header cells are set in that font as well as in italics.
			if ( fontFace != null )
				addElement( new TableRowElement().addElement(
					new FontElement( "Name" ).setFontFace( fontFace ).asItalicElement() ).addElement(
					new ItalicElement( "Value" ).asFontElement( 3 ).setFontFace( fontFace ) ) );
			else
				addElement( new TableRowElement().addElement( new ItalicElement( "Name" ) ).addElement( new ItalicElement( "Value" ) ) );
		}

		// Only non-null slots are copied. Their count must equal ps.used(), or keys ends up with
		// null slots or overflows.
		String[]	keys = new String[ ps.used() ];
		int			len = ps.size();

		int			idx = 0;

		for ( int i = 0; i < len; i++ )
		{
			ParamValue	entry = ps.get( i );
			if ( entry != null )
				keys[idx++] = entry.name();
		}
		
		// Sorted by name when asked. Otherwise rows follow slot order.
		if ( sorted ) QuickSort.sort( keys );

		for ( int i = 0; i < keys.length; i++ )
		{
			ParamValue		pv = ps.getValue( keys[i] );
			
			if ( fontFace != null )
			{
				addElement( new TableRowElement().addElement( 
					new FontElement( keys[i] ).setFontFace( fontFace ) ).addElement( 
					new FontElement( pv.toString() ).setFontFace( fontFace ) ) );
			}
			else
			{
				addElement( new TableRowElement().addElement( keys[i] ).addElement( pv.toString() ) );
			}
		}
	}


	public TableElement(
		Dictionary	d
	)
	{
		this( d, true, true );
	}


	public TableElement(
		Dictionary	d,
		boolean		schemaHeader
	)
	{
		this( d, schemaHeader, true );
	}


	public TableElement(
		Dictionary	d,
		boolean		schemaHeader,
		boolean		sorted
	)
	{
		setDefaults();
		
		if ( schemaHeader )
			addElement( new TableRowElement().addElement( "Key" ).addElement( "Value" ) );

		String[]	keys = new String[ d.size() ];
		int			idx = 0;
		Object		value = null;

		// Keys are stored in their toString() form.
		for ( Enumeration e = d.keys(); e.hasMoreElements(); )
			keys[idx++] = e.nextElement().toString();
		
		if ( sorted ) QuickSort.sort( keys );

		for ( int i = 0; i < keys.length; i++ )
		{
			value = valueFor( d, keys[i] );
			addElement( new TableRowElement().addElement( keys[i] ).addElement( value.toString() ) );
		}
	}


	private static Object valueFor(
		Dictionary	d,
		String		key
	)
	{
		for ( Enumeration e = d.keys(); e.hasMoreElements(); )
		{
			Object	k = e.nextElement();
			if ( k.toString().equals( key ) ) return d.get( k );
		}
		return null;
	}


	public THeadElement getTHead()
	{
		usenew = true;
		return thead;
	}


	/**
	 * Drops every row previously added through getTHead.
	 */
	public TableElement resetTHead()
	{
		usenew = true;
		thead = new THeadElement();
		return this;
	}


	public TBodyElement getTBody()
	{
		usenew = true;
		return tbody;
	}


	/**
	 * Drops every row previously added through getTBody.
	 */
	public TableElement resetTBody()
	{
		usenew = true;
		tbody = new TBodyElement();
		return this;
	}


	public TFootElement getTFoot()
	{
		usenew = true;
		return tfoot;
	}


	/**
	 * Drops every row previously added through getTFoot.
	 */
	public TableElement resetTFoot()
	{
		usenew = true;
		tfoot = new TFootElement();
		return this;
	}


	public TableElement addElement(
		TableRowElement	row
	)
	{
		addMultiElement( row );
		return this;
	}


	/**
	 * Column groups go into top, not into the row list.
	 */
	public TableElement addElement(
		ColGroupElement	val
	)
	{
		usenew = true;
		top.addElement( val );
		return this;
	}


	public TableElement addElement(
		THeadElement	val
	)
	{
		// The section replaces the thead field that printBody writes.
		usenew = true;
		thead = val;
		return this;
	}


	public TableElement addElement(
		TBodyElement	val
	)
	{
		usenew = true;
		tbody = val;
		return this;
	}


	public TableElement addElement(
		TFootElement	val
	)
	{
		usenew = true;
		tfoot = val;
		return this;
	}


	/**
	 * Adds a row sized to <b>num_cols</b> to <b>this</b> table and returns
	 * <b>this</b> table.
	 */
	public TableElement addRow(
		int		num_cols
	)
	{
		// Adds one row of num_cols cells.
		return addElement( new TableRowElement( num_cols ) );
	}
 

	/**
	 * Returns the number of rows in <b>this</b> table element.
	 * @see weblogic.html.TableElement#getElementAt
	 */
	public int getNumRows()
	{
		// Counts everything in the row list.
		return getNumElements();
	}


	/**
	 * Returns the row at <i>index</i>. 
	 */
	public TableRowElement getRowAt(
		int		index
	)
	{
		return getElementAt( index );
	}
	

	/**
	 * Returns the row at <i>index</i>. 
	 */
	public TableRowElement getElementAt(
		int		index
	)
	{
		// Every entry is cast to TableRowElement.
		return (TableRowElement)getMultiElementAt( index );
	}


	private void setDefaults()
	{
		// Each default is applied only when it differs from its unset marker.
		if ( default_border != Integer.MAX_VALUE ) 		setBorder( default_border );
		if ( default_width != null ) 					setWidth( default_width );
		if ( default_cellspacing != Integer.MAX_VALUE ) setCellSpacing( default_cellspacing );
		if ( default_cellpadding != Integer.MAX_VALUE ) setCellPadding( default_cellpadding );
		if ( default_caption != null ) 					setCaption( default_caption );
	}


	public TableElement setAlign(
		AlignType	value
	)
	{
		setElementAttribute( "ALIGN", value );
		return this;
	}


	/**
	 * Places a contents in a cell at <b>row</b>, <b>col</b>.
	 */
	public TableElement setCellAt(
		int				row, 
		int				col, 
		HtmlElement		contents
	)
	{
		TableRowElement	the_row = getElementAt( row );
		// The row and column must already exist. Only that cell's element is replaced.
		the_row.getElementAt( col ).setElement( contents );

		return this;
	}


	/**
	 * Places a String in a cell at <b>row</b>, <b>col</b>.
	 */
	public TableElement setCellAt(
		int				row, 
		int				col, 
		String			contents
	)
	{
		return setCellAt( row, col, new StringElement( contents ) );
	}


	public TableDataElement getCellAt( 
		int row, int col )
	{
		TableRowElement	the_row = getElementAt( row );
		return the_row.getElementAt( col );
	}


	/**
	 * Sets the attributes for this TableElement and returns a reference to itself.
	 *
	 * @param 	num_pixels	The border width in pixels.
	 * @return	<b>this</b> for chaining commands.
	 *
	 */
	public TableElement setBorder(
		int	num_pixels
	)
	{
		setElementAttribute( "border", num_pixels );
		return this;
	}


	/**
	 * Sets the attributes for this TableElement and returns a reference to itself.
	 *
	 * @param 	style	The border style; BorderstyleType object.
	 * @return	<b>this</b> for chaining commands.
	 *
	 */
	public TableElement setBorderstyle(
		BorderstyleType	style
	)
	{
		setElementAttribute( "borderstyle", style );
		return this;
	}


	/**
	 * Sets the attributes for this TableElement and returns a reference to itself.
	 *
	 * @param 	frame 	The border frame constraints; FrameType object.
	 * @param 	rules 	The border rule constraints; RulesType object.
	 * @return	<b>this</b> for chaining commands.
	 *
	 */
	public TableElement setFramework(
		FrameType 	frame,
		RulesType 	rules
	)
	{
		setElementAttribute( "frame", frame );
		setElementAttribute( "rules", rules );
		return this;
	}


	/**
	 * Sets the attributes for this TableElement and returns a reference to itself.
	 *
	 * @param 	bgcolor	The background color for the table.
	 * @return	<b>this</b> for chaining commands.
	 *
	 */
	public TableElement setBgColor(
		String	bgcolor
	)
	{
		setQuotedAttribute( "bgcolor", bgcolor );
		return this;
	}


	/**
	 * Sets the attributes for this TableElement and returns a reference to itself.
	 *
	 * @param 	value	The background color for the table.
	 * @return	<b>this</b> for chaining commands.
	 *
	 */
	public TableElement setBgColor(
		Color	value
	)
	{
		// Same hex form as TableDataElement.setBgColor. Color(255,0,0) gives "#ff0000".
		String r = Integer.toString( value.getRGB() & 0x00FFFFFF, 16 );
		while ( r.length() < 6 ) r = "0"+r;

        setBgColor( "#"+r );
        return this;
    }


	public TableElement setBackground(
		String		value
	)
	{
		setElementAttribute( "background", value );
		return this;
	}


	public TableElement setCellSpacing(
		int			value
	)
	{
		setElementAttribute( "cellspacing", value );
		return this;
	}


	public TableElement setCellPadding(
		int			value
	)
	{
		setElementAttribute( "cellpadding", value );
		return this;
	}


	public TableElement setWidth(
		String		value
	)
	{
		setElementAttribute( "width", value );
		return this;
	}


	public TableElement setWidth(
		int			value
	)
	{
		setWidth( String.valueOf( value ) );
		return this;
	}


	/**
	 * Set the currently bound caption of this table.
	 * @param value New caption.
	 */
	public TableElement setCaption(
		String		value
	)
	{
		// Going through the String constructor applies TableCaptionElement.default_align.
		setCaption( new TableCaptionElement( value ) );
		return this;
	}


	/**
	 * Set the currently bound caption of this table.
	 * @param value New caption.
	 */
	public TableElement setCaption(
		HtmlElement		value
	)
	{
		setCaption( new TableCaptionElement( value ) );
		return this;
	}


	/**
	 * Set the currently bound caption of this table.
	 * @param value New caption.
	 */
	public TableElement setCaption(
		TableCaptionElement		value
	)
	{
		// Stored as a local variable. printBody reads it back through getCaption.
		setLocalVar( "caption", value );
		return this;
	}


	/**
	 * Get the currently bound caption of this table.
	 */
	public TableCaptionElement getCaption()
	{
		return (TableCaptionElement)getLocalVar( "caption" );
	}


	public HtmlContainer getColGroup()
	{
		usenew = true;
		return top;
	}


	public TableElement resetColGroup()
	{
		usenew = true;
		top = new HtmlContainer();
		return this;
	}


	protected void printBody(
		OutputStream	out
	)
		throws IOException
	{
		// Uses the codeset this element already carries.
		printBody( out, codeset );
	}


	protected void printBody(
		OutputStream	out,
		String			codeset
	)
		throws IOException
	{
		// The sectioned layout writes the caption, then column groups, then thead, tbody and
		// tfoot.
		HtmlContainer	hc = new HtmlContainer();
		TableCaptionElement caption = getCaption();

		if ( caption != null ) hc.addElement( caption );
		if ( top != null ) hc.addElement( top );
		
		if ( usenew )
		{
			// Empty sections are left out so no empty group tags are written.
			if ( thead.getNumElements() > 0 ) hc.addElement( thead );
			if ( tbody.getNumElements() > 0 ) hc.addElement( tbody );
			if ( tfoot.getNumElements() > 0 ) hc.addElement( tfoot );

			hc.output( out, codeset );
		}
		else
		{
			// The default layout writes the rows added through addElement, in insertion order.
			int	sz = getNumRows();
			
			hc.output( out, codeset );
			for ( int i = 0; i < sz; i++ )
				getElementAt( i ).output( out, codeset );
		}
	}
}
