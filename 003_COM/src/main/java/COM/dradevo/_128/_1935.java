package COM.dradevo._128;

import COM.telvarel.types.UUID;
import COM.dradevo._10._904;
import COM.dradevo._24._568;
import COM.dradevo._4._129;
import COM.dradevo._4._141;
import COM.dradevo._4._718;
import COM.dradevo._60._219;
import COM.dradevo._73._324;
import COM.dradevo._84._661;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Logged operation that creates a restorable instant from two generation names. generateUndo pairs
 * it with _1761.
 */
public final class _1935 implements _141 {

    protected UUID prevGenerationName; 
    protected UUID newGenerationName;


    /* reserved format id for this class
     */
    public		    static final	int		FORMAT_NUMBER = 16551;
    static final public	String			CLASS_NAME =
     "COM.dradevo._128._1935";
    private 	    static final byte[]		formatId = _904.getFormatId(FORMAT_NUMBER);

    /**
     * Both names are kept as given and copied into the undo operation.
     */
    public _1935(UUID prevGenerationName, UUID newGenerationName) {

	this.prevGenerationName = prevGenerationName;
	this.newGenerationName = newGenerationName;
		
    }


    /**
     * @return the format id for this class
     */

    public byte[] getFormatId() { 
        return formatId; 
    }

    /**
     * No-argument constructor for Externalizable; readExternal fills the fields.
     */
    public _1935() { }


    // Externalizable

    public void writeExternal(ObjectOutput out) throws IOException {
        // Write order must match the read order in readExternal.
        out.writeObject(prevGenerationName);
        out.writeObject(newGenerationName);
    }

    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        prevGenerationName = (UUID)in.readObject();
        newGenerationName = (UUID)in.readObject();
    }


    /**
     * xact must be a _661, or the cast throws ClassCastException.
     */
    public void doMe(_129 xact, _219 ms, InputStream in) 
	throws _324 {
	((_661 )xact).createRestorableInstant(ms, prevGenerationName, newGenerationName);
    }

    public _568 getPreparedLog() { return null;	}

    /**
     * Always redone, whatever the transaction.
     */
    public boolean needsRedo(_129 myXact) {
        return true;

    }

    /*
    ** _141 interface
    */
    
    // release any resources that might be held on to by this _718.
    public void		releaseResource(_129 c) { }

    public int		group() { return 1048832; }

    // generate the operation that undoes this one
    public _718 generateUndo
    ( _129 t, InputStream in)
	throws _324, IOException, ClassNotFoundException
    {
	// The undo copies its generation names from this operation.
	return new _1761(this);
    }
   
}
