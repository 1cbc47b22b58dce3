package COM.dradevo._127;

import COM.dradevo._140._1819;
import COM.dradevo._140._1865;
import COM.dradevo._140._2031;
import COM.dradevo._73._324;

/**
 * A projection that maps column positions of a published table onto the
 * column ids of its base table.
 */
class PublishedColumnProjection extends _1780
{
    /**
     * zero-based array of ColIds in the order they are published
     * relative to their order in the base table
     */
    int[]	publishedColIds;

    PublishedColumnProjection( _1865 table) 
        throws _324
    {
        super( ((_1819) table).getTable() );
        // publishedColIds is zero-based and indexed by published position minus one.
        publishedColIds = ((_1819) table).getTableProjection();
    }

    /**
     * Map a set of published column positions to base table column ids.
     *
     * @param columns 	array of 1-based published column positions.
     *
     * @param other 	table whose descriptor must contain every mapped
     * column.
     *
     * @return 		a new array of the same length holding the base
     * column ids.
     *
     * @exception _324 if a mapped column is not found in other
     */
    public int[] project( int[] columns, _2031 other)
        throws _324
    {
        int[]      newCols = new int[ columns.length];
        int		pos, baseStart;
        int		baseColId;

        for( pos=0; pos < columns.length; pos++)
        {
            baseStart = columns[ pos];
            // Positions are 1-based: position 1 reads publishedColIds[0]. A position of 0 or past
            // the array length throws ArrayIndexOutOfBoundsException.
            baseColId = publishedColIds[ baseStart - 1];

            // Every mapped column must exist in other; the first missing one ends the call and no
            // partial array is returned.
            if ( other.getColumnDescriptor( baseColId) == null)
            {
                throw _1778._4444( baseColId);
            }

            newCols[ pos] = baseColId;
        }

        return newCols;
    } // end of project

    protected int incomingLength()
    {
        return publishedColIds.length;
    }

    protected int incomingColId( int colPosition)
    {
        // Uses the same 1-based position convention as project.
        return publishedColIds[ colPosition - 1];
    }
    
}
