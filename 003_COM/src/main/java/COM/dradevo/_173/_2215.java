/*
 * Copies one publication's changes in a stage, from a start instant to an end instant, into a
 * transaction token writer. copy builds the execution row from the publication signature in effect
 * at the start instant. It then scans the stage token by token. Row tokens are filtered by the
 * current DML statement and written through the replica stack, context tokens open and close stack
 * levels, and metadata tokens update the signature, the metadata cache and the set of tear-off
 * tables. After the main range, each tear-off table that playback yields gets its own scan,
 * starting where the previous range ended.
 */
package COM.dradevo._173;

import COM.telvarel.types.DatabaseInstant;
import COM.telvarel.types.UUID;
import COM.dradevo._12._537;
import COM.dradevo._126._2060;
import COM.dradevo._140._1819;
import COM.dradevo._140._1832;
import COM.dradevo._140._1834;
import COM.dradevo._140._1865;
import COM.dradevo._140._1866;
import COM.dradevo._140._1867;
import COM.dradevo._140._1903;
import COM.dradevo._140._2023;
import COM.dradevo._140._2030;
import COM.dradevo._140._2033;
import COM.dradevo._140._2034;
import COM.dradevo._140._2370;
import COM.dradevo._142._2048;
import COM.dradevo._164._2358;
import COM.dradevo._166._2021;
import COM.dradevo._24._1737;
import COM.dradevo._24._1929;
import COM.dradevo._39._1117;
import COM.dradevo._49._2170;
import COM.dradevo._73._324;
import COM.dradevo._89._700;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

class _2215 implements _2358
{
    _1117 tc;
    private DatabaseInstant startInstant;
    /**
     * Upper bound of the range being scanned. copy moves it forward once per tear-off table, so
     * after copy it holds the end of the last range.
     */
    DatabaseInstant end;
    private _2393 tokenScan;
    private _2394 stage;
    private _2259 filterCache;
    private _2187 metadataCache;
    private _2217 replicaStack;
    /**
     * Taken from the main scan's metadata cache, because each tear-off scan replaces metadataCache
     * with a new one.
     */
    private _1832[] obsoleteSignatures;
    _2191 execRow;
    _2178 tearOffs;
    /**
     * Statement of the innermost open context. It is null when that context is not a statement, or
     * when the statement's table is a pending tear-off; in both cases row tokens are skipped.
     */
    _2033 dmlStmt;
    private _1929 rowTokenWriter;
    private UUID publicationId;
    private UUID targetDatabaseId;

    _2215( _1117 tc, _2394 stage, DatabaseInstant startInstant, DatabaseInstant end, _2259 filterCache)
        throws _324
    {
        this.tc = tc;
        this.stage = stage;
        this.startInstant = startInstant;
        this.end = end;
        this.filterCache = filterCache;
    }

    public void copy( _1929 txnTokenWriter, UUID pubId, _537[] currRow, UUID targetDatabaseId) throws _324, IOException
    {
        this.publicationId = pubId;
        this.targetDatabaseId = targetDatabaseId;

        // A versioned-table query on schema 0 finds the publication signature at startInstant. The
        // query is closed and the context lock released before the scan begins.
        _2260 ctx = stage.getFilteredCopyContext( tc);
        _2060 vtq = ctx.getConstants().getVFact().getVersionedTableQuery( tc, 0);
        vtq.setUUID( pubId);
        execRow = new _2191( currRow, (_1834) vtq.lookUp( startInstant));
        vtq.close();
        ctx.releaseLock();

        // Context tokens go through the replica stack, and row tokens go through its row writer,
        // which writes into the same stream once a context is pushed through.
        replicaStack = new _2217( txnTokenWriter);
        rowTokenWriter = replicaStack.getRowTokenWriter();
        tearOffs = new _2178( pubId, execRow, replicaStack);

        scanStage( ctx, startInstant, end);

        // Read here, before the tear-off loop replaces metadataCache.
        obsoleteSignatures = metadataCache.getObsoleteSignatures();

        // Copy tearoff tables.
        Enumeration enumeration = tearOffs.playback( tc);
        while( enumeration.hasMoreElements())
        {
            UUID table = (UUID)enumeration.nextElement();
            // Ranges are chained: if the main scan ended at E, table T is scanned from E up to the
            // instant push(T) returns, and the next table starts from there.
            DatabaseInstant start = end;
            end = tearOffs.push( table);
            // A fresh context is fetched for each range, because scanStage ends with a commit.
            scanStage( stage.getFilteredCopyContext( tc), start, end);
        }
    }

    /**
     * Builds a new metadata cache positioned at start, then walks the tokens of each transaction
     * in the range. Token types 3 to 5 are row tokens, and every other type goes to handleToken.
     */
    private void scanStage( _2260 ctx, DatabaseInstant start, DatabaseInstant end) throws _324, IOException
    {
        metadataCache = new _2187( ctx, publicationId, start);
        tokenScan = stage.getTokenScan( ctx, start, end);

        DatabaseInstant thisTxn;
        while( (thisTxn = tokenScan.nextTxn()) != null)
        {
            _1867 token;
            while( (token = tokenScan.nextToken()) != null)
            {
                switch( token.getTokenType())
                {
                // row tokens
                case 3:
                case 4:
                case 5:
                    // A row is written only while a statement is current and in the publication.
                    // Otherwise the row token is dropped.
                    if( dmlStmt != null && dmlStmt.inPublication())
                        writeRowToken();
                    break;
                default:
                    handleToken( token);
                }
            }
        }

        // The scan and the cache are closed before the commit, which ends the transaction used for
        // this range.
        tokenScan.close();
        metadataCache.close();
        tc.commit();
    }

    /**
     * The statement's filter returns a signature, or null when the row is filtered out, in which
     * case nothing is written. For a kept row, the signature is pushed through first, which also
     * flushes any unwritten context tokens. Then each column goes out as its own token, a null
     * column as a null token, followed by an end-of-row token.
     */
    private void writeRowToken() throws _324, IOException
    {
        Vector value = tokenScan.thisRow();
        _1903 sig = dmlStmt.filter( value);
        if( sig != null)
        {
            replicaStack.pushThrough( sig);
            while( dmlStmt.hasMoreColumns())
            {
                _1737 o = rowTokenWriter.getTokenOutputStream();
                byte[] array = dmlStmt.getNextColumn();
                if( array == null)
                    o.writeNullToken();
                else
                    o.write( array);
                o.close();
            }
            rowTokenWriter.writeNoMoreTokensToken();
        }
    }

    private void handleToken( _1867 token) throws _324, IOException
    {
        // Type 13 marks metadata. For other types, the parse sense picks the action: 0 opens a
        // context, 1 closes one, 2 always writes, and 4 writes only if every open context has
        // already been written.
        short type = token.getTokenType();

        // metadata token
        if( type == 13)
        {
            handleMetadataToken( token);
        }
        else
        {
            switch( token.getParseSense())
            {
            case 0:
                if( type == 1)
                {
                    // A statement becomes current unless its table is a pending tear-off. Tear-off
                    // tables are copied later by their own range scans.
                    dmlStmt = (_2033) token;
                    if( tearOffs.isPending( dmlStmt.getUUID()))
                    {
                        dmlStmt = null;
                    }
                    else
                    {
                        dmlStmt.replicate( this,
                                           _700.getFactory().getCurrentContextManager());
                    }
                }
                // Every opening token is stacked. It is written only when something inside the
                // context forces a push through.
                replicaStack.openContext( token);
                if( type == 0)
                {
                    // Type 0 contexts are forced out only when their target database matches the
                    // copy's target. Type 2 contexts are forced out only when their publication
                    // matches.
                    if( targetDatabaseId.equals( ((_1866) token).getTargetDatabaseId()))
                        replicaStack.pushThrough();
                }
                else if( type == 2)
                {
                    if( ((_2034) token).getPublicationID().equals( publicationId))
                        replicaStack.pushThrough();
                }
                break;
            case 1:
                replicaStack.closeContext( token);
                // After a close, the new top decides the current statement. If the top is a
                // statement, its signature info is recompiled. If the stack is empty or the top is
                // not a statement, no statement is current.
                token = (_1867) replicaStack.getTop();
                if( token == null || token.getTokenType() != 1)
                {
                    dmlStmt = null;
                }
                else
                {
                    dmlStmt = (_2033) token;
                    if( tearOffs.isPending( dmlStmt.getUUID()))
                        dmlStmt = null;
                    else
                        dmlStmt.recompileSigInfo();
                }
                break;
            case 2:
                replicaStack.pushThrough( token);
                break;
            case 4:
                replicaStack.pushConditionally( token);
                break;
            default: break;
            }
        }
    }

    private void handleMetadataToken( _1867 token) throws _324, IOException
    {
        // A signature for this publication replaces the one in execRow, unless it is a drop, which
        // aborts the copy with droppedPub.
        if( token instanceof _1834)
        {
            _1834 sig = (_1834) token;
            if( sig.getObjectId().equals( publicationId))
            {
                if( sig.isDrop())
                    throw _2256.droppedPub();
                execRow.setPublicationSignature( sig);
            }
        }
        else if( token instanceof _1865)
        {
            if( token instanceof _1819)
            {
                _1819 pubTable = (_1819) token;
                if( pubTable.getPublication().equals( publicationId))
                {
                    // Dropping a publication table also takes it out of the tear-off set. The
                    // token is still applied to the metadata cache.
                    if( pubTable.isDrop())
                        tearOffs.remove( pubTable.getTable());
                    metadataCache.adjustMetadata( (_1865) token);
                }
            }
            else
            {
                metadataCache.adjustMetadata( (_1865) token);
            }
        }
        else if( token instanceof _2370)
        {
            _2370 pubTearOff = (_2370) token;
            if( pubTearOff.getPublication().equals( publicationId))
            {
                // The first tear-off seen, when the set is empty, pushes a super-transaction token
                // through before the table is recorded.
                if( tearOffs.isEmpty())
                {
                    _2048 msgFact = ((_2021)
                        _700.getContextOrNull("RepDbContext")).
                        getRepMessagesFactory();
                    _2030 superTxn = msgFact.getSuperTxn();
                    replicaStack.pushThrough( superTxn);
                }
                tearOffs.add( pubTearOff.getTable());
            }
        }
    }

    public _1832[] getObsoleteSignatures()
    {
        // Null until copy has finished its main scan.
        return obsoleteSignatures;
    }

    public _2170 getFilter( String schemaName, String objectId) throws _324
    {
        _2170 filterInstance = filterCache.getFilter(schemaName, objectId);
        // Each filter handed out is initialized with the current execRow, so it sees the latest
        // publication signature.
        filterInstance.init( execRow);
        return filterInstance;
    }

    public _2023 lookUp( UUID baseTableId) throws _324
    {
        return metadataCache.lookUp( baseTableId);
    }
}
