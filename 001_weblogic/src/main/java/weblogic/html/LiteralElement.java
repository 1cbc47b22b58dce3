/*
 * Renders preformatted text in a PRE tag, either from given text or from a DataSet laid out as
 * fixed-width columns. The DataSet constructor writes an optional bold header of padded column
 * names, then adds one StringElement per record. Header and rows are collected in an HtmlContainer
 * that becomes the element's body.
 */
package weblogic.html;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.sql.SQLException;

import weblogic.db.jdbc.DataSet;
import weblogic.db.jdbc.DataSetException;
import weblogic.utils.StringUtils;

public class LiteralElement
    extends SinglePartElement
{

    public LiteralElement () {
	super("");
    }

    public LiteralElement (String string) {
	super(string);
    }

    public LiteralElement (HtmlElement element) {
	super(element);
    }

    public LiteralElement (DataSet ds)
	    throws SQLException, DataSetException, HtmlException, IOException
    {
	this(ds, true);
    }

    public LiteralElement (DataSet ds, boolean showColumnNames)
	throws SQLException, DataSetException, HtmlException, IOException
    {
        ByteArrayOutputStream bos = new ByteArrayOutputStream ();
        DataOutputStream dos = new DataOutputStream(bos);
        // The widths share the schema's 1-based column index, so columnWidths[i] pads the name of
        // column i below.
        int[] columnWidths = ds.maxColumnWidths(showColumnNames);
        HtmlContainer container = new HtmlContainer();

        if (showColumnNames) {
	    int numColumns = ds.schema().numberOfColumns();
	    dos.writeBytes("<B>");
	    for (int i=1; i<=numColumns; i++) {
	        dos.write(StringUtils.padStringWidth(ds.schema().column(i).name(),
		    columnWidths[i]).getBytes(codeset));
		// Three spaces go between names, and none follows the last one.
		if (i<numColumns)
		    dos.writeBytes("   ");
	    }
	    dos.writeBytes("</B><BR>");
            container.addElement(bos.toString());
        }

        int numRows = ds.size();
	// Records are 0-based; an empty DataSet leaves only the header, if one was asked for.
	for (int i=0; i<numRows; i++) {
	    container.addElement(new StringElement(ds.getRecord(i), 
	        columnWidths));
	}

	setElement(container);
    }

    public LiteralElement setWidth( int width )
    {
        setElementAttribute( "WIDTH", width );
        return this;
    }

    protected String getHtmlCode() {
	return "PRE";
    }

    protected boolean printCR() { return true; }

}
