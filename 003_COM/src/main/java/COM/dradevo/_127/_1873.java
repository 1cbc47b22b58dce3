package COM.dradevo._127;

import COM.telvarel.types.DatabaseInstant;
import COM.dradevo._10._904;
import COM.dradevo._10._911;
import COM.dradevo._140._1832;
import COM.dradevo._142._1982;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.StreamCorruptedException;

/**
 * A wrapper for catalog and other information
 * sent to a replication target after the normal catalog information by a
 * replication refresh source.
 */
public class _1873 implements _1982 {
    
    private DatabaseInstant sourceCopyInstant;
    private _1832[]obsoleteSigs; // may be null
    
    public static final int FORMAT_NUMBER = 16456;
    
    public static final String CLASS_NAME = "COM.dradevo._127._1873";
    private static final byte[] formatId = _904.getFormatId( FORMAT_NUMBER );
    
    /** Formatable reconstruction constructor */
    public _1873( ) { return; };
    
    /** Normal constructor */
    public _1873( DatabaseInstant sourceCopyInstant, _1832[]obsoleteSigs ) {
        this.sourceCopyInstant = sourceCopyInstant;
        this.obsoleteSigs = obsoleteSigs;
    }
    
    /**
     * Get the instant of the source database when this source copy
     * was generated.
     */
    public DatabaseInstant getSourceCopyInstant( ) { return sourceCopyInstant; }
    
    /** Get the array of _1832s */
    public _1832[] getObsoleteSigs( ) { return obsoleteSigs; }
    
    // ------- Formatable methods -----------

    public void readExternal( ObjectInput in )
        throws IOException, ClassNotFoundException {

        try {
            sourceCopyInstant = (DatabaseInstant) in.readObject( );
            
            // A flag precedes the array so that a null array survives the round trip; the order
            // instant, flag, length, items must match writeExternal exactly.
            if ( in.readBoolean( ) ) {
                int length = _911.readArrayLength( in );
                obsoleteSigs = new _1832[length];
                _911.readArrayItems( in, obsoleteSigs );
            }
            else {
                obsoleteSigs = null;
            }
        }
        catch ( ClassCastException e ) { throw new StreamCorruptedException( e.getMessage( ) ); }
        return;
    }
    
    public void writeExternal( ObjectOutput out ) throws IOException {
        out.writeObject( sourceCopyInstant );
        // For an empty array the flag is true and the length written is zero, so it reads back as
        // an empty array, not as null.
        if ( obsoleteSigs == null ) { out.writeBoolean( false ); }
        else {
            out.writeBoolean( true );
            _911.writeArrayLength( out, obsoleteSigs );
            _911.writeArrayItems( out, obsoleteSigs );
        }
        return;
    }

    public byte[] getFormatId( ) { return formatId; }

}
