package COM.dradevo._127;

import COM.dradevo._140._1832;
import COM.dradevo._140._1865;
import COM.dradevo._140._2031;
import COM.dradevo._73._324;

/**
 * A _1780 built from an obsolete _1832 signature; the incoming
 * columns are those of the signature.
 */
class ObsoleteSigProjection extends _1780 {
  
    _1832 sig;

    ObsoleteSigProjection( _1865 sig ) throws _324 {
        // The argument must be a _1832; the superclass is keyed by its object id.
        super( ((_1832) sig).getObjectId( ) );
        this.sig = (_1832) sig;
        return;
    }
    
    /**
     * Checks that all columns in the projection exist in the table.
     */
    public int[] project( int[] projection, _2031 td )
        throws _324 {

        // make sure all columns in the projection exist
        for ( int i = 0; i < projection.length; i++ ) {
            // Every column must exist; the first missing one throws, otherwise the projection is
            // returned unchanged.
            int col = projection[i];
            if ( td.getColumnDescriptor( col ) == null ) {
                throw _1778._4444( col );
            }
        }
        
        return projection;
    }

    protected int incomingLength( ) {
        return sig.getColumnCount( );
    }

    protected int incomingColId( int i ) {
        // Incoming column ids are positions taken from the signature.
        return sig.getColumnDescriptor( i ).getColumnPosition( );
    }

}
