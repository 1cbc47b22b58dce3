package COM.dradevo._51;

import COM.dradevo._10._904;
import COM.dradevo._13._928;
import COM.dradevo._4._129;
import COM.dradevo._60._219;
import COM.dradevo._73._324;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * The update of the status of a page.
 */

public final class _934 extends _1107 {

	//--- Constants ---------------------------------
    /**
     * Format number associated with this class.
     */
    public static final int FORMAT_NUMBER = 16497;

	/**
     * Class name.
     */
    public static final String CLASS_NAME = "COM.dradevo._51._934";

    /**
     * Format-Id associated with this class.
     */
    private final static byte[] formatId = _904.getFormatId(FORMAT_NUMBER);

    //--- Constructors ------------------------------

    /**
     * Constructor.
     */
    public _934(_928 page) {
		// The page passed here becomes the page that doMe changes.
		super(page);
    }
    
    /**
     * Constructor.
     */
    public _934() {
		super();
    }
    
	/**
     * Write the state of the instance to the object output stream.
     */
    public void writeExternal(ObjectOutput out) throws IOException {
        // This class has no state of its own, so its stream format is exactly the superclass's;
        // readExternal must read what this writes, in the same order.
        super.writeExternal(out);
    }
    
	/**
     * Read the state of the instance from the object input stream.
     */
    public void readExternal(ObjectInput in)
    	throws IOException, ClassNotFoundException {
		super.readExternal(in);        
    }
            
	/**
     * Return the corresponding class format identifier stored 
     * as array of bytes for further processing.
     */
    public byte[] getFormatId ( ) {
        return( formatId );
    }

    /**
     * Changes the status of the page to 2 for the given transaction.
     */
    public void doMe(_129 log, _219 transID,
    				InputStream inByteStream)
    	throws _324, IOException {
		// This uses the page held by the instance, not a parameter, and ignores the log and the
		// stream. undoMe sets the status back to 1.
		page.setPageStatus(transID, (byte) 2);
    }
        
	/**
     * Revert this update: the status of the given page is changed back to 1
     * for the given transaction.
     * 
     * @see #doMe(_129, _219, InputStream)
     * @see #restoreMe(_129, _928, _219, InputStream)
     */
    public void undoMe ( _129 log, _928 page, _219 transID,
                         InputStream inByteStream )
    	throws _324, IOException {
      	// This uses the page argument rather than the field, so it also works on an instance made
      	// by the no-arg constructor, which Externalizable requires.
      	page.setPageStatus(transID, (byte) 1);
    }
    
    /**
    * Restore this update during recovery; this is the same as undoing it.
    *
    * @see #undoMe(_129, _928, _219, InputStream)
    */
    public void restoreMe ( _129 log, _928 page, _219 transID,
                            InputStream inByteStream )
    throws _324, IOException {
       	// Recovery and undo share one path, so a change to undoMe changes recovery too.
       	undoMe(log, page, transID, inByteStream);
    }

    public String toString() {
        return(null);
    }
        
}
