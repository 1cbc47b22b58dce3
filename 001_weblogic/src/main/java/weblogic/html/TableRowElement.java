package weblogic.html;

import java.awt.Color;
import java.sql.SQLException;

import weblogic.db.jdbc.DataSetException;
import weblogic.db.jdbc.Record;
import weblogic.db.jdbc.Schema;

/**
 * This class handles the <TR> tag.
 */
public class TableRowElement extends MultiPartElement
{	
	
	/**
	 * Default Constructor.
	 */
	public TableRowElement()
	{}

	
	/**
	 * Constructs an TableRow based on the schema.
	 * The schema is used to provide Table Headings for
	 * each of the columns.
	 * @param schema The schema of the DataSet.
	 */
	public TableRowElement(Schema schema) 
	throws SQLException, DataSetException
	{
		int numberOfColumns = schema.numberOfColumns();
		// Schema columns are numbered from 1, so the loop runs 1 to numberOfColumns inclusive.
		// Each column name becomes one heading cell.
		for (int i = 1; i <= numberOfColumns; i++)
		{
			addElement(new TableHeadingElement(schema.column(i).name()));
		}
	}


	/**
	 * Constructs a TableRowElement from a list of text strings.
	 */
	public TableRowElement(String [] s)
	{
		// One cell per string. A null array throws NullPointerException here, before any cell is
		// added.
		this(s, s.length);
	}


	/**
	 * Constructs a TableRowElement from the first length text strings of a list.
	 */
	public TableRowElement(String [] s, int length)
	{
		// length must not exceed s.length, or ArrayIndexOutOfBoundsException is thrown. A length
		// of zero or less leaves the row empty.
		for (int i = 0; i<length; i++)
		{
			addElement(new TableDataElement(s[i]));
		}
	}

	
	/**
	 * Constructs a new TableRowElement based on a string.
	 */	
	public TableRowElement(String s)
	{
		addElement(new TableDataElement(s));
	}
	
	/**
	 * Constructs a new TableRowElement of the given size with empty cells.
	 */	
	public TableRowElement(int size)
	{
		// A size of zero or less adds no cells.
		for (int i = 1; i <= size; i++)
		{
			addElement(new TableDataElement(""));
		}
	}
	
	/**
	 * Constructs the new row based on an existing element
	 */
	public TableRowElement (HtmlElement e)
	{
		addElement(e);
	}


	/**
	 * Constructs the TableRow based on a returned DataSet record.
	 */
	public TableRowElement(Record r) 
	throws SQLException, DataSetException
	{
		int size = r.size();
		// Record values are indexed from 1, like the schema. If getValue returns null, the
		// toString call throws NullPointerException.
		for (int i = 1; i <= size; i++)
		{
			addElement(new TableDataElement(
					r.getValue(i).toString()
				));
		}
	}

	
	/**
	 * Get the tag of the HTML element.
	 * @return the string representing the tag.
	 */
	protected String getHtmlCode()
	{
		return "TR";
	}



	/**
	 * Returns true if printCR should be called.
	 */
	protected boolean printCR()
	{
		return true;
	}

	
	/**
	 * Add a text cell to the TR tag.
	 */
	public TableRowElement addElement(String s)
	{
		addElement(new TableDataElement(s));
		return this;
	}

	
	/**
	 * Add an element to the TR tag, wrapping it in a cell if needed.
	 * @param e the element to add.
	 * @return this row
	 */
	public TableRowElement addElement(HtmlElement e)
	{
		// An existing data cell is added as it is, and anything else is wrapped in a new cell.
		// Every child added through these methods is therefore a TableDataElement, which the cast
		// in getElementAt relies on.
		if (e instanceof TableDataElement)
		{
			// The cast selects the TableDataElement overload. Without it this call would recurse
			// into this same method.
			addElement((TableDataElement)e);
		} else {
			addElement(new TableDataElement(e));
		}
		return this;
	}
	
	public TableRowElement addElement(TableDataElement e)
	{
		addMultiElement(e);
		return this;
	}
	
	public TableDataElement getCellAt(int index) 
	{
		return getElementAt(index);
	}
	
	public TableDataElement getElementAt(int index) 
	{
		// Throws ClassCastException if the child at index is not a TableDataElement.
		return (TableDataElement)getMultiElementAt(index);
	}
	
	
	/**
	 * Attribute : align:  assigned AlignType
	 * @param align
	 */
	public TableRowElement setAlign(AlignType align)
	{
		setElementAttribute("ALIGN", align);
		return this;
	}
	
	/**
	 * Attribute : bgcolor assigned aString
	 * @param aString
	 */
	public TableRowElement setBgColor(String aString)
	{
		setQuotedAttribute("BGCOLOR", aString);
		return this;
	}
	
	/**
	 * Attribute : bgcolor assigned the hex form of c
	 * @param c
	 */
	public TableRowElement setBgColor(Color c)
	{
	   // The mask drops the alpha byte, and the hex string is padded to six digits. For example,
	   // Color(0,0,255) gives 0xff, then "ff", then "#0000ff".
	   String temp = Integer.toString((c.getRGB() & 0x00ffffff),16);
	   while (temp.length() < 6) temp = "0" + temp;
	   setQuotedAttribute("BGCOLOR", "#"+temp);
	   return this;
	}
	
	/**
	 * Attribute : valign:  assigned AlignType
	 * @param align
	 */
	public TableRowElement setVAlign(AlignType align)
	{
		setElementAttribute("VALIGN", align);
		return this;
	}


	/**
	 * Returns the number of cells; same as getNumElements.
	 */
	public int getNumCells()
	{
		return getNumElements();
	}

}
