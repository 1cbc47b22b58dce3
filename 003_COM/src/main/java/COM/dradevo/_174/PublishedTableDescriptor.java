/*
 * Table descriptor that always reports a table as unpublished. Every publication query returns
 * false or a shared empty array, and the status hook does nothing, so no publication data is ever
 * read from the dictionary.
 */
package COM.dradevo._174;

import COM.telvarel.types.UUID;
import COM.dradevo._12._468;
import COM.dradevo._12._534;
import COM.dradevo._144._2286;
import COM.dradevo._2._806;
import COM.dradevo._73._324;

/**
 * This descriptor extends the base table descriptor to add attributes related to Replication.
 */
public class PublishedTableDescriptor extends _806 implements _2286
{
    //
    // dummy values.
    //
    protected static UUID[] dummyPublicationIDs = new UUID[ 0 ];
    /**
     * These zero-length arrays are created once and returned to every caller, so a call costs no
     * allocation and always yields no entries.
     */
    protected static int[] dummyPublishedColumns = new int[ 0 ];
    protected static int[] dummyFilteredColumns = new int[ 0 ];

    //
    // Basic descriptor.
    //
    public PublishedTableDescriptor( String tableName, _468 sd, int tableType )
    {
        super( tableName, sd, tableType );
    }

    /**
     * Returns false for every table, without reading the dictionary argument.
     */
    public  boolean isPublished( _534 dd ) throws _324
    { return false; }

    public  UUID[] getPublicationIDs( _534 dd ) throws _324
    { return dummyPublicationIDs; }

    public  int[] getPublishedColumns( _534 dd ) throws _324
    { return dummyPublishedColumns; }

    public  int[] getFilteredColumns( _534 dd ) throws _324
    { return dummyFilteredColumns; }

    public  void    muddlePublishedStatus()
    { }
}
