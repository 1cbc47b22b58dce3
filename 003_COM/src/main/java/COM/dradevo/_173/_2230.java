/*
 * Backs a versioned table with two pairs of conglomerates, one pair per schema 0 and 1, each a
 * heap with a BTREE index over it. On create it builds both pairs and stores their ids in the
 * properties. Otherwise it parses the ids from the properties. The truncater, appender and query
 * objects are built on the ids of the requested schema, each with fresh row definitions. Schema 0
 * rows hold a UUID, schema 1 rows hold a publisher and a UUID, and index rows add an instant.
 */
package COM.dradevo._173;

import COM.dradevo._126._1804;
import COM.dradevo._126._2057;
import COM.dradevo._126._2058;
import COM.dradevo._126._2060;
import COM.dradevo._146._1925;
import COM.dradevo._157._1884;
import COM.dradevo._157._1893;
import COM.dradevo._157._1959;
import COM.dradevo._39._1117;
import COM.dradevo._39._202;
import COM.dradevo._73._324;

import java.util.NoSuchElementException;
import java.util.Properties;
import java.util.StringTokenizer;

public class _2230 implements _1804
{
    private final static String CONGLOM_IDS_PROPERTY = "StageVTableConglomIds";

    /**
     * Slot i holds the ids for schema i.
     */
    long[] baseIds = new long[2];
    long[] indexIds = new long[2];

    public _2230( boolean create, _1117 tc, Properties p) throws _324
    {
        if( create)
        {
            for( int i = 0; i < 2; ++i)
                createConglomerates( tc, i);
            // Ids are stored in the caller's properties, so a later construction with create false
            // can find them.
            p.put( CONGLOM_IDS_PROPERTY, formatConglomIds());
        }
        else
        {
            parseConglomIds( p.getProperty( CONGLOM_IDS_PROPERTY));
        }
    }

    /**
     * Expects base,index pairs in schema order: "5,6,7,8" gives baseIds {5,7} and indexIds {6,8}.
     * Fewer than four values, or a non-number, raises badConglomIdFormat. Extra values are
     * ignored.
     */
    private void parseConglomIds( String ids) throws _324
    {
        StringTokenizer values = new StringTokenizer( ids, ",");
        try
        {
            for( int i = 0; i < 2; ++i)
            {
                baseIds[i] = Long.parseLong( values.nextToken());
                indexIds[i] = Long.parseLong( values.nextToken());
            }
        }
        catch( NumberFormatException e)
        {
            throw _1925.badConglomIdFormat();
        }
        catch( NoSuchElementException e)
        {
            throw _1925.badConglomIdFormat();
        }
    }

    private String formatConglomIds()
    {
        StringBuffer out = new StringBuffer();
        for( int i = 0; i < 2; ++i)
        {
            out.append( baseIds[i]);
            out.append( ",");
            out.append( indexIds[i]);
            out.append( ",");
        }
        // Drops the trailing comma, giving for example "5,6,7,8".
        out.setLength( out.length() - 1);
        return out.toString();
    }

    /**
     * The heap must exist first, because the index row takes its row location from the opened base
     * and its properties name the base id. The base is closed only after the index is created.
     */
    private void createConglomerates( _1117 tc, int schema) throws _324
    {
        _1893 rowDef = new _1893();
        baseIds[schema] = tc.createConglomerate( "heap",
                                                 rowDef.getRowArray(),
                                                 null, // default properties
                                                 0);

        // Now create the index.
        _202 base = tc.openConglomerate( baseIds[schema], 0, 7, 3);
        _1884 indexRow = newIndexRowDefinition( schema);
        indexRow.defineRowLoc( base);

        // The index refers back to its base conglomerate.
        Properties indexProps = indexRow.getProps();
        indexProps.put( "baseConglomerateId", String.valueOf( baseIds[schema]));

        indexIds[schema] = tc.createConglomerate( "BTREE",
                                                  indexRow.getRowArray(),
                                                  indexProps,
                                                  0);

        base.close();
    }

    // opens the versioned table for truncate
    public _2057 getVersionedTableTruncater( int schema) throws _324
    {
        return new _2419( baseIds[schema], indexIds[schema],
            newIndexRowDefinition( schema), newIndexRowDefinition( schema));
    }

    // opens the versioned table for insert
    public _2058 getVersionedTableAppender( int schema) throws _324
    {
        return new _2420( baseIds[schema], indexIds[schema],
            newIndexRowDefinition( schema), newIndexRowDefinition( schema),
            newIndexRowDefinition( schema), newIndexRowDefinition( schema));
    }

    public _2060 getVersionedTableQuery( _1117 trans, int schema) throws _324
    {
        return new _2417( trans, baseIds[schema], indexIds[schema],
                             newIndexRowDefinition( schema),
                             newIndexRowDefinition( schema),
                             newIndexRowDefinition( schema),
                             newBaseRowDefinition( schema));
    }

    /**
     * Index row layout is the base row layout plus an instant.
     */
    private _1884 newIndexRowDefinition( int schema)
    {
        _1884 r = newBaseRowDefinition( schema);
        r.defineInstant();
        return r;
    }

    private _1884 newBaseRowDefinition( int schema)
    {
        _1884 r = new _1884( new _1959());
        switch( schema)
        {
        case 0:
            r.defineUUID();
            break;
        case 1:
            r.definePublisher();
            r.defineUUID();
            break;
        default: break;
        }
        return r;
    }
}
