/*
 * Descriptor generator for the replication dictionary; ReplicationDataDictionary.boot installs it
 * when no generator is set. Table descriptors come out as PublishedTableDescriptor and dictionary
 * descriptors as PublicationDescriptor. The four published-table and property descriptor methods
 * throw the not-implemented error for any arguments.
 */
package COM.dradevo._174;

import COM.telvarel.types.UUID;
import COM.dradevo._109._848;
import COM.dradevo._12._1138;
import COM.dradevo._12._468;
import COM.dradevo._12._534;
import COM.dradevo._144._2343;
import COM.dradevo._144._2356;
import COM.dradevo._144._2382;
import COM.dradevo._2._818;
import COM.dradevo._33._1998;
import COM.dradevo._73._1011;
import COM.dradevo._73._324;

public class ReplicationDescriptorFactory extends _818 implements _2382
{
    public  ReplicationDescriptorFactory()               { super(); }

    public _2356 newRepPublishedTableDescriptor
    (
        String         tableName,
        _468           sd,
        int                    uuidOpt,
        String        pubFilter,
        int                     flags,
        int[]                      pc
    )
        throws _324
    { throw _1011.featureNotImplemented(); }

    public _2356 newRepPublishedTableDescriptor
    (
        String         tableName,
        _468           sd,
        int                    flags,
        _1998       descBuilder
    )
        throws _324
    { throw _1011.featureNotImplemented(); }

    public _2343 newRepPropertyDescriptor(
        String    key,
        String    value )
        throws _324
    { throw _1011.featureNotImplemented(); }

    public _2343 newRepPropertyDescriptor(
        UUID      id,
        String    key,
        String    value )
        throws _324
    { throw _1011.featureNotImplemented(); }
    
    //
    // Overrides basic table descriptor (_806) instance creation, so that
    // we present a specific type of descriptor.
    //
    public _848	newTableDescriptor
    (
        String			name,
        _468			sd,
        int										tableType
    )
    {
        // Every table descriptor made here is a PublishedTableDescriptor, so its publication
        // queries report no publication and return empty arrays.
        return new PublishedTableDescriptor( name, sd, tableType );
    }
    
    public _1138 newDataDictionaryDescriptor
    (
        _468			sd,
        String                  name,
        _534			dd,
        UUID                                   oid
    )
        throws _324
    {
        // The new descriptor starts neither valid nor updateable; makeValid and makeUpdateable
        // must be called to change either flag.
        return new PublicationDescriptor( sd, name, dd, oid );
    }

}
