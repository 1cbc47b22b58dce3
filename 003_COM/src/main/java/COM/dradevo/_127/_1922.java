/*
 * Carries a replication refresh to the target. Only the peer version, user name and database name
 * are serialized; the other fields are gathered from the context stack when doIt runs. doIt looks
 * up the contexts and commits. With no stage, it then applies the refresh transactions from the
 * stream in the current context. With a stage, refreshFromStage runs on a new ContextManager: it
 * applies the refresh transactions, updates sync instants, replays the stage's stranded
 * transactions through StrandedTransactionReader and truncates the stage. The source copy read
 * after the refresh transactions supplies the obsolete signatures that lookUp searches during
 * replay.
 */
package COM.dradevo._127;

import COM.telvarel.system.UUIDFactory;
import COM.telvarel.types.DatabaseInstant;
import COM.telvarel.types.ErrorInfo;
import COM.telvarel.types.UUID;
import COM.dradevo._10._2115;
import COM.dradevo._10._288;
import COM.dradevo._10._904;
import COM.dradevo._109._1014;
import COM.dradevo._109._848;
import COM.dradevo._111._1193;
import COM.dradevo._12._2160;
import COM.dradevo._12._2232;
import COM.dradevo._12._525;
import COM.dradevo._12._534;
import COM.dradevo._12._566;
import COM.dradevo._129._1716;
import COM.dradevo._139._1764;
import COM.dradevo._139._2071;
import COM.dradevo._140._1832;
import COM.dradevo._140._1865;
import COM.dradevo._140._2034;
import COM.dradevo._142._1982;
import COM.dradevo._142._2048;
import COM.dradevo._142._2190;
import COM.dradevo._144._1798;
import COM.dradevo._145._1803;
import COM.dradevo._154._1855;
import COM.dradevo._154._1933;
import COM.dradevo._154._1942;
import COM.dradevo._154._1943;
import COM.dradevo._154._1997;
import COM.dradevo._164._1994;
import COM.dradevo._164._2007;
import COM.dradevo._166._2021;
import COM.dradevo._28._91;
import COM.dradevo._39._1117;
import COM.dradevo._39._157;
import COM.dradevo._49._402;
import COM.dradevo._65._709;
import COM.dradevo._68._984;
import COM.dradevo._73._324;
import COM.dradevo._89._506;
import COM.dradevo._89._700;
import COM.dradevo._89._701;
import COM.dradevo._91._784;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.StreamCorruptedException;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * A replication refresh: applies the refresh stream from the source to
 * the target database and, when there is a stage, replays the stranded
 * transactions from it.
 */
public class _1922 implements _1997, _1943, _1994 {
    
    //----------- data types ----------------------
    
    public static final int FORMAT_NUMBER = 16559;
    public static final String CLASS_NAME = "COM.dradevo._127._1922";
    private static final byte[] formatId = _904.getFormatId( FORMAT_NUMBER );
    
    /**
     * writeExternal writes only these three strings. The transient fields stay null on a read
     * object until doIt fills them.
     */
    private String peerVersion;
    private String userName; // for _91.getConnection( )
    private String databaseName; // for _1193.findService( )
    private transient UUID sourceDatabaseId;
    private transient UUIDFactory uuidFactory;
    private transient _709 languageConnection;
    private transient _2007 stage;
    private transient _784 messageRepository;
    private transient _1798 dataDictionary;
    private transient _506 factory;
    private transient _1982 sourceCopy; // must be extracted from the main stream
    
    //----------- construction ----------------
    
    public _1922( ) {
        // The three-argument constructor chains here, so factory is set on every construction
        // path; refreshFromStage uses it.
        factory = _700.getFactory( );
        return;
    }

    public _1922( String peerVersion, String databaseName, String userName ) {
            this( );
            this.peerVersion = peerVersion;
            this.databaseName = databaseName;
            this.userName = userName;
            return;
    }
    
    //------------ accessors --------------------

    public String getDatabaseName( ) { return databaseName; }
    
    public String getUserName( ) { return userName; }
    
    //------- _1997 and _1943 methods --------------

    /**
     * Do this replication refresh.  Without a stage (true partial mode) the
     * refresh transactions are applied in the current context; otherwise the
     * refresh is done from the stage on a separate ContextManager.
     */
    public void doIt( InputStream rawStream, _1933 inMsg ) 
        throws _324, IOException {

        // This local factory shadows the field; both come from _700.getFactory( ).
        _506 factory = _700.getFactory( );
        _701 LCM = factory.getCurrentContextManager( );
        _2021 repDbContext = (_2021) LCM.getContext( "RepDbContext" );
        uuidFactory = repDbContext.getUUIDFactory( );
        stage = repDbContext.getStage( ); // can be null in true partial mode
        dataDictionary = (_1798) ( (_525) LCM.getContext( "DataDictionaryContext" ) ).getDataDictionary( );

        _1854 repFactory = (_1854) repDbContext.getRepMessagesFactory( );
                    
        messageRepository = repFactory.getMessageServiceFactory( ).getMessageRepository( );
        // The peer version is checked before anything touches the database, so a failure from this
        // check comes before the commit and apply below.
        repFactory.checkPeerVersion( peerVersion );
        
        languageConnection = (_709) LCM.getContext( "LanguageConnectionContext" );

        _1117 tc = languageConnection.getTransaction( );
        // The source database ID comes from the transaction's properties. applyRefreshTransactions
        // uses it to read and then set the source's sync instant.
        sourceDatabaseId = (UUID) tc.getProperty( "sysinfo.sourceDatabaseID" );
            
        // Commits any open work on the connection before the refresh starts.
        languageConnection.languageCommit( true );
        
        if ( stage == null ) { // true partial mode refresh
            // Inline mode with transaction type 1, applied through _1815 in the caller's own
            // transaction. The following commit ends it in this context.
            applyRefreshTransactions( rawStream, 1,
                new _1815( languageConnection, sourceDatabaseId, 8, dataDictionary ),
                languageConnection, repDbContext, tc, true );
            languageConnection.languageCommit( true );
            
        }
        else {
            refreshFromStage( rawStream, repFactory.getRawStoreFactory( ),
                repFactory.getAccessFactory( ), repDbContext );
        }

    }
    
    private void refreshFromStage( InputStream rawStream, _1764 rsf,
            _157 af, _2021 repDbContext ) throws _324 {
        DatabaseInstant logEndInstant;
        
        _1716 logSniffFactory = repDbContext.getLogSniffFactory( );

        /* Collect the context information from this context stack, to be used
        on the completion of the refresh. */
        _701 thisStack = factory.getCurrentContextManager( );
        // The caller's message context is taken before the switch, because after
        // setCurrentContextManager the current manager is the new one. Its state is copied back
        // into this context at the end.
        _2190 callerRepMsgContext = (_2190)  thisStack.getContext( "RepMessageContext" );
        _2048 repMessagesFactory = repDbContext.getRepMessagesFactory( );

        /* Create the new ContextManager on the new stack. */
        _701 newContextManager = factory.newContextManager( );
        // The finally block restores thisStack as the current manager, whether the refresh
        // succeeds or throws.
        factory.setCurrentContextManager( newContextManager );
        try {
            /* Push a rep message context for the refresh; its state is
             * transferred back to the calling context when the refresh completes. */
            _2190 newRepMsgContext =
                (_2190) repMessagesFactory.pushRepMessageContext( callerRepMsgContext );

            _91 database = (_91)
                _1193.findService( "COM.telvarel.database.Database", databaseName );
            // The connection is opened on the new stack before the RepDbContext and
            // LanguageConnectionContext are looked up below.
            database.getConnection( userName );

            _2021 dbDbContext = (_2021)
                _700.getContext( "RepDbContext" );
            _709 targetLCC = (_709) newContextManager.getContext(
                    "LanguageConnectionContext" );


            // User transactions are excluded and the log is flushed and suspended. logEndInstant
            // marks where the stranded replay stops, and finally always resumes the log sniffer.
            rsf.excludeUserTransactions( 1001 );
            logEndInstant = logSniffFactory.flushLogAndSuspend2( );
            
            _2071 transactionSnapshot;
            // The snapshot is restored to the current restorable instant. The transaction from af
            // is bound to it and becomes the target connection's transaction, so both the refresh
            // and the replay run in it.
            transactionSnapshot = rsf.restoreToInstant( 0, rsf.getCurrentRestorableInstant( ) );
            _1117 unexcludedTransaction = af.getTransaction( );
            unexcludedTransaction.setTransactionForRRR( transactionSnapshot );
        
            targetLCC.setTransaction( unexcludedTransaction );
        
            UUID targetDatabaseUUID = (UUID) unexcludedTransaction
                .getProperty( "cloudscape.databaseID" );
        
            _1746 target = 
                new _1746( targetDatabaseUUID, targetLCC );
                
            applyRefreshTransactions( rawStream, 2,
                target, targetLCC, dbDbContext, unexcludedTransaction, false );
            // If the target recorded no commit of its own during the refresh, replay starts from
            // the stored sync instant. Otherwise the target's last commit instant becomes both the
            // replay start and the new sync instant.
            DatabaseInstant lastSyncInterUpdate
                =(DatabaseInstant) target.getLastCommitInstantFromThisTarget( );
            DatabaseInstant syncInstant = dataDictionary.getSyncInstant( targetDatabaseUUID );
                        
            if ( lastSyncInterUpdate == null ) {
                lastSyncInterUpdate = syncInstant;
            } 
            else {
                dataDictionary.setSyncInstant( targetDatabaseUUID, lastSyncInterUpdate, null );
            }

            // The restorable instant is marked after the refresh apply and before the stranded
            // replay.
            transactionSnapshot.markRestorableInstant( );

            _1965 nt = new _1722( targetLCC );
            applyStrandedTransactions( lastSyncInterUpdate, logEndInstant,
                nt, targetLCC, dbDbContext );

            // syncInstant here is the value read before any setSyncInstant above. logEndInstant is
            // the point up to which the replay ran.
            stage.truncateAndMark( unexcludedTransaction, logEndInstant, syncInstant );
            targetLCC.languageCommit( true );
            // The transaction is destroyed only after its work is committed.
            unexcludedTransaction.destroy( );
            
            callerRepMsgContext.transferState( newRepMsgContext );

            // Success also goes through cleanupOnError, with a normal-close exception, so the new
            // manager is cleaned up the same way as on failure.
            newContextManager.cleanupOnError( _2104.normalClose( ) );
        }
        catch ( _324 e ) {
            // A _324 with severity below 40000 is downgraded to a mild exception before cleanup; a
            // higher severity is passed on as it is. Either way the caller gets a refreshFailed
            // wrapper.
            if ( e.getSeverity( ) < 40000 ) {
                e = _2104.mildException( e );
            }
            newContextManager.cleanupOnError( e );
            throw _1713.refreshFailed( e );
        }
        catch ( IOException e2 ) {
            // An IOException becomes a mild exception, is used for cleanup and is then wrapped as
            // a refresh failure.
            _2104 stdError = _2104.mildException( e2 );
            newContextManager.cleanupOnError( stdError );
            throw _1713.refreshFailed( stdError );
        }
        catch ( RuntimeException e3 ) {
            // Runtime exceptions and errors clean up the new manager and are rethrown unchanged.
            newContextManager.cleanupOnError( e3 );
            throw e3;
        }
        catch ( Error e4 ) {
            newContextManager.cleanupOnError( e4 );
            throw e4;
        }
        finally {
            logSniffFactory.resume( );
            factory.setCurrentContextManager( thisStack );
        }
        thisStack = null;
    }

    // ---------------- cleanUp( ) for _1997 --------------

    /**
     * This is designed to be invoked on one of these objects that has logged some
     * kind of error on the remote side.  It will rethrow that locally.
     */
    public void cleanUp( ErrorInfo sdesrv ) throws _324 {
        // Never returns normally: the remote error is always rethrown here as a local exception.
        _324 e = _1855.remoteError( sdesrv );
        throw e;
    }

    // ------------ refresh apply -------
    
    /**
     * Apply the refresh transactions from the stream, then read the source
     * copy information and update the sync instant of the source database.
     */
    private void applyRefreshTransactions( InputStream in,
                    int transactionType,
                    _1965 txnTarget,
                    _709 targetLCC,
                   _2021 sourceRepDbContext,
                   _1117 tc,
                   boolean inline) throws _324, IOException {
    
        // inline is true from the partial-mode path and false from refreshFromStage.
        _2090 txnSource =
            new _2090( in, tc, inline );
                
        _1779 commitPoint = new _1779( transactionType );
        _1816 txnApplier = new _1816( txnSource, commitPoint,
                                    txnTarget, dataDictionary, messageRepository, targetLCC );
                                            
        try {
            // Step 4 is set while applying, and finally resets it to 1 even on failure.
            sourceRepDbContext.setRefreshStep( 4 );
            DatabaseInstant lastSyncDbInst =
                dataDictionary.getSyncInstant( sourceDatabaseId );
            // The transactions are applied from the source's last sync instant, and deferred
            // foreign keys are compiled next. Only then is the source copy read from the same
            // stream, where it is expected right after the transactions.
            txnApplier.applyTransactions( lastSyncDbInst );
            applyDeferredForeignKeys( sourceRepDbContext, targetLCC.getTransaction( ) );
            InputStream sci = in;
            sci = new _288( sci );
            // sourceCopy is kept in a field because applyStrandedTransactions and lookUp read it
            // later.
            sourceCopy = (_1982) ( (_288) sci ).readObject( );
            DatabaseInstant scid = sourceCopy.getSourceCopyInstant( );
            // The source's sync instant moves to the instant at which the source copy was made.
            dataDictionary.setSyncInstant( sourceDatabaseId, scid, null );
        }
        catch ( EOFException eofe ) { throw _1942.chopped( eofe ); }
        catch ( ClassNotFoundException e2 )
            { throw _2115.unableToFindClassExc( e2 ); }
        finally {
            sourceRepDbContext.setRefreshStep( 1 );
        }
    }
    
    /**
     * Replay the stranded transactions from the stage between the given
     * instants.
     */
    private void applyStrandedTransactions( DatabaseInstant lastSyncInstant,
            DatabaseInstant endOfLog, _1965 rts,
            _709 targetLCC, _2021 dbDbcontext ) throws _324, IOException {
        
        // _1835 is created only when the source copy carries obsolete signatures. It is given this
        // object, whose lookUp searches those signatures, and it is closed after the replay.
        _1835 obsoletePhylum = null;
        if ( sourceCopy.getObsoleteSigs( ) != null ) {
            obsoletePhylum = new _1835( this, 1 );
        }
        
        // The replay reads the stage from lastSyncInstant to endOfLog in the target connection's
        // transaction.
        StrandedTransactionReader replayTxnSource = new StrandedTransactionReader(
            targetLCC.getTransaction( ),
            stage, lastSyncInstant, endOfLog );
            
        _1779 commitPoint = new _1779( 3 );
        _1816 txnApplier = new _1816( replayTxnSource, commitPoint,
                                    rts, dataDictionary, messageRepository, targetLCC );
                                            
        try {
            dbDbcontext.setRefreshStep( 8 );
            // Unlike the refresh apply, no starting instant is passed here. Step 8 marks the
            // replay and is reset to 1 afterwards.
            txnApplier.applyTransactions( null );
        }
        finally {
            dbDbcontext.setRefreshStep( 1 );
        }
        
        if ( obsoletePhylum != null ) {
            obsoletePhylum.close( );
        }
    }
    

    /**
     * Compiles and applies the deferred foreign keys for the tables that
     * have been added via replication. */
    private void applyDeferredForeignKeys(_2021 sourceRepDbContext, _1117 tc)
        throws _324 {
        
        // The IDs of tables added by replication come from the RepMessageContext. When none are
        // recorded there is nothing to compile.
        Hashtable addedIds =
            ((_2190)
                _700.getContext( "RepMessageContext" )
            ).getAddedTableIDs();

        if ( addedIds == null ) { return; }

        // Dependents are invalidated before compiling, so references between existing and new
        // tables get compiled again.
        invalidateAddedTables( sourceRepDbContext, addedIds );
        
        _402 stmt =
             ((_1803) languageConnection.getLanguageConnectionFactory().
               getNodeFactory().getRefreshCompiler(factory.getCurrentContextManager()))
               .compileDeferredForeignKeys(addedIds);
        
        // A null statement means there are no deferred foreign keys to apply.
        if (stmt == null)
            return;
        
        // The publication ID is passed as both IDs for the DDL statement. The statement is applied
        // through _1795 with no read container.
        UUID pubVTIDUUID = 
            (UUID) tc.getProperty( "sysinfo.publicationID" );
        _2034 rs = 
            sourceRepDbContext.getRepContainerFactory().getRepDDLStatement( 
                                            pubVTIDUUID, pubVTIDUUID, stmt);
        _1795 csics = new _1795();
        csics.setReadContainer( null );
        csics.apply( rs );
    }

    /** Make sure references to new tables from existing tables get compiled. */
    private void invalidateAddedTables( _2021 repDbContext, Hashtable addedTableIds ) throws _324 {
        _534 dd = languageConnection.getDataDictionaryContext().getDataDictionary();
        _984 dp = languageConnection.getDependencyContext().getDependencyManager();
        
        // For example, if added table A has a foreign key to existing B and existing C references
        // A, allIds holds A, B and C. Each of them that still has a descriptor is invalidated.
        Hashtable allIds = collectTableIds( dd, addedTableIds );
        Enumeration e = allIds.elements( );
        while ( e.hasMoreElements( ) ) {
            UUID tableID = (UUID) e.nextElement( );
            _848 td = dd.getTableDescriptor( tableID );
            if ( td != null )
                dp.invalidateFor( td, 20, languageConnection );
        }
    }

    /**
     * Collect all the objects that are likely to have FKs out to the newly
     * created ones.
     */
    private Hashtable collectTableIds( _534 dd, Hashtable addedTableIds ) throws _324 {
        // Used as a set: each UUID is both key and value, so a table reached more than once is
        // stored once.
        Hashtable relevantTableIds = new Hashtable();
        Enumeration e = addedTableIds.elements( );
        while ( e.hasMoreElements( ) ) {
            UUID aid = (UUID) e.nextElement( );
            _848 td = dd.getTableDescriptor( aid );
            if ( td != null ) {
                // Only added tables that still have a descriptor are kept and scanned.
                relevantTableIds.put( aid, aid ); // catch self-references
                collectReferencedTableIds( dd, td, relevantTableIds );
            }
        }
        return relevantTableIds;
    }

    /**
     * Scans table <tt>td</tt> for foreign key references to and from other tables. */
    private void collectReferencedTableIds( _534 dd, _848 td,
     Hashtable relevantTableIds ) throws _324 {

        _566 cdli = dd.getConstraintDescriptors( td ).getConstraintDescriptorIterator( );
        while ( ! cdli.atEnd( ) ) {
            _1014 cd = cdli.get( );
            if ( cd instanceof _2232 ) { // outgoing fk
                // For an outgoing foreign key, the table it references is recorded.
                UUID tid = ( (_2232) cd ).getReferencedConstraint( ).getTableId( );
                relevantTableIds.put( tid, tid );
            }
            else if ( cd instanceof _2160 ) { // incoming fk
                // For a key referenced from elsewhere, the table of each referencing foreign key
                // is recorded.
                _566 ksdli = ( (_2160) cd ).getForeignKeyConstraints( 1 )
                    .getConstraintDescriptorIterator( );
                while ( ! ksdli.atEnd( ) ) {
                    // this does not find table itself if self-referencing
                    // handled above
                    UUID tid = ((_2232) ksdli.get( )).getTableId();
                    relevantTableIds.put( tid, tid );
                    ksdli.advance( );
                }
            }
            cdli.advance( );
        }
        
        return;
    }
    
    //------------ lookup of obsolete signatures ----
    
    public _1865 lookUp( UUID oid ) {
        // A linear search by object ID over the source copy's signatures, returning null when
        // nothing matches. _1835, which is built only when the array is non-null, is given this
        // object.
        _1832[] obsoleteSigs = sourceCopy.getObsoleteSigs( );
        for ( int i = 0; i < obsoleteSigs.length; i++ ) {
            if ( obsoleteSigs[i].getObjectId( ).equals( oid ) ) {
                return obsoleteSigs[i];
            }
        }
        return null;
    }

    public void close( ) { return; }
    
    //--------- Formatable methods ----------------------------
    
    public void readExternal( ObjectInput in )
        throws IOException, ClassNotFoundException {

        try {
            // Reads the fields in the same order writeExternal writes them. A value of the wrong
            // type becomes a StreamCorruptedException.
            peerVersion = (String) in.readObject( );
            userName = (String) in.readObject( );
            databaseName = (String) in.readObject( );
        }
        catch ( ClassCastException e ) { throw new StreamCorruptedException( e.getMessage( ) ); }
        return;
    }
    
    public void writeExternal( ObjectOutput out ) throws IOException {
        out.writeObject( peerVersion );
        out.writeObject( userName );
        out.writeObject( databaseName );
        return;
    }
    
    public byte[] getFormatId( ) { return formatId; }

}
